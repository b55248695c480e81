package com.telvilia.mobile.infra.amp.trace

/**
 * Reads the frames of a Java stack trace, given line by line, in their order. Lines that are no
 * frame and no "... n more" are taken as the exception line of the frames below them.
 */
class JavaStackTraceParser {

    fun parse(lines: List<String>): List<JavaStackFrame> {
        val frames = mutableListOf<JavaStackFrame>()
        var exception = ""
        for (line in lines) {
            val text = line.trim()
            val match = FRAME.matchEntire(text)
            if (match == null) {
                if (text.isNotEmpty() && !text.startsWith("...")) exception = text
                continue
            }
            val (qualifiedName, source) = match.destructured
            frames.add(
                JavaStackFrame(
                    qualifiedName.substringBeforeLast('.', ""),
                    qualifiedName.substringAfterLast('.'),
                    source.substringBefore(':'),
                    source.substringAfter(':', "").toIntOrNull() ?: -1,
                    exception
                )
            )
        }
        return frames
    }

    companion object {
        private val FRAME = Regex("""at (\S+)\((.*)\)""")
    }
}

/** The frame the trace starts at, or null for a trace with no frame. */
fun List<JavaStackFrame>.firstFrame(): JavaStackFrame? = firstOrNull()

/** Same as [firstFrame]: the top of the stack is the first frame written. */
fun List<JavaStackFrame>.topFrame(): JavaStackFrame? = firstFrame()
