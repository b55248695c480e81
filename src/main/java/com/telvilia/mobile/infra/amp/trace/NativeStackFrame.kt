package com.telvilia.mobile.infra.amp.trace

/**
 * One backtrace line of a tombstone, e.g. "#00 pc 000000000001a2b4  /system/lib64/libc.so (abort+164)".
 * The pc is the offset inside the library. A line that doesn't match gives null parts and offset 0.
 */
class NativeStackFrame(line: String) {
    private val match = FRAME.find(line)

    fun address(): String? = match?.groupValues?.get(1)

    fun offset(): Long = address()?.toLongOrNull(16) ?: 0L

    /** The library's file name without its folder. */
    fun fileName(): String? = match?.groupValues?.get(2)?.substringAfterLast('/')

    fun symbol(): String? = match?.groupValues?.get(3)?.takeIf { it.isNotEmpty() }

    /** Tombstone backtrace lines carry no source line. */
    fun lineNumber(): Int = -1

    companion object {
        private val FRAME = Regex("""#\d+\s+pc\s+([0-9a-fA-F]+)\s+(\S+)(?:\s+\(([^()+\s]+)\+\d+\))?""")
    }
}
