/*
 * Collects text lines one at a time: every line goes into the caller's list, and each line with a
 * colon also adds a trimmed key/value entry to the caller's map.
 */
package com.alvotia.internal

class KeyValueLineParser(
    val lines: ArrayList<String>,
    val normalizer: StreamParser,
    val pairs: LinkedHashMap<String, String>,
) : (String) -> Unit {
    override fun invoke(line: String) {
        lines.add(line)
        // The split is at the first colon, so "a: b:c" gives key "a" and value "b:c".
        val index = line.indexOf(":")
        if (index != -1) {
            val rawKey = line.substring(0, index).trim()
            val key = with(normalizer) {
                with(rawKey) { if (startsWith("[") && endsWith("]")) substring(1, length - 1) else rawKey }
            }
            val rawValue = line.substring(index + 1).trim()
            val value = with(normalizer) {
                with(rawValue) { if (startsWith("[") && endsWith("]")) substring(1, length - 1) else rawValue }
            }
            // A repeated key overwrites the earlier value.
            pairs[key] = value
        }
    }
}
