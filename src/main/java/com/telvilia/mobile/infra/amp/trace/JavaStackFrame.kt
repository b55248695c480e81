package com.telvilia.mobile.infra.amp.trace

/**
 * One "at a.b.C.method(C.java:12)" line of a Java stack trace. The line number is -1 when the
 * source gives none ("Native Method", "Unknown Source"). exceptionTrack is the exception line
 * ("x.Y: message" or "Caused by: ...") that the frame stands under, or "".
 */
class JavaStackFrame(
    private val className: String,
    val functionName: String,
    val fileName: String,
    val lineNumber: Int,
    private val exceptionTrack: String
) {
    val module: String
        get() = className

    val filePath: String
        get() = className.substringBeforeLast('.', "").replace('.', '/').let { if (it.isEmpty()) fileName else "$it/$fileName" }

    fun className(): String = className

    fun methodName(): String = functionName

    fun fileName(): String = fileName

    fun lineNumber(): Int = lineNumber

    fun exceptionTrack(): String = exceptionTrack
}
