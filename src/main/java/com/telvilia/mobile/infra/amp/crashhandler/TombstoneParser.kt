package com.telvilia.mobile.infra.amp.crashhandler

import java.io.File
import java.io.IOException

/**
 * Splits a tombstone file into its sections: a line "name:" with nothing after the colon starts
 * section "name" ("backtrace", "java stacktrace", ...), which runs to the next blank line. Each
 * section's lines are joined with "\n", trimmed of their indent.
 */
object TombstoneParser {

    @Throws(IOException::class)
    fun parse(path: String): Map<String, String> {
        val sections = LinkedHashMap<String, String>()
        var name: String? = null
        val body = mutableListOf<String>()
        for (line in File(path).readLines() + "") {
            if (name == null) {
                if (line.isNotBlank() && line.endsWith(":") && !line[0].isWhitespace()) name = line.dropLast(1).trim()
            } else if (line.isBlank()) {
                sections[name] = body.joinToString("\n")
                body.clear()
                name = null
            } else {
                body.add(line.trim())
            }
        }
        return sections
    }
}
