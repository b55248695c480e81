/*
 * Masks a name string: input the regex accepts goes to maskName, which keeps a short prefix and
 * any spaces, and other input keeps only its first and last characters.
 */
package com.telvilia.mobile.platform.member.service.mask

internal class NameMaskExecutor : MaskExecutor {
    private fun hasLatinLetters(name: String): Boolean {
        return if (name.isBlank()) {
            false
        } else {
            // matches() must cover the whole string, so this holds only for two or more characters
            // that end in a Latin letter: "jo" passes, "a" does not.
            name.matches(Regex(".+[a-zA-Z]+"))
        }
    }

    private fun maskName(name: String): String {
        // e.g. james -> jam**, james roy -> jam** ***
        return if (name.isBlank()) {
            name
        } else if (!hasLatinLetters(name)) {
            name
        } else if (name.length <= 3) {
            name[0] + "*".repeat(name.length - 1)
        } else {
            val sb = StringBuilder(name.substring(0, 3))
            name.substring(3).forEach {
                if (Character.isSpaceChar(it)) {
                    sb.append(it)
                } else {
                    sb.append("*")
                }
            }
            sb.toString()
        }
    }

    override fun execute(input: String?): String? {
        input ?: return null

        if (hasLatinLetters(input)) {
            return maskName(input)
        } else if (input.length == 2) {
            return input[0] + "*"
        } else if (input.length >= 3) {
            // "abc1" ends in a digit, so the regex rejects it and it becomes "a**1". One-character
            // input is returned unchanged.
            return input[0] + "*".repeat(input.length - 2) + input[input.length - 1]
        } else {
            return input
        }
    }
}
