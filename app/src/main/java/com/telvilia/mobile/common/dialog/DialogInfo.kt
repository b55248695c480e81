/*
 * Describes one scanned dialog: where it came from, its texts and a key used to drop repeat
 * analyses.
 */
package com.telvilia.mobile.common.dialog

data class DialogInfo(
    val viewHashCode: Int,
    val dialogClass: String,
    val texts: List<String>,
    val timestamp: Long,
    val domain: String?,
    val activityName: String?,
    val fragmentName: String?
) {
    /**
     * Built from the root view's identity hash and the list's content hash, for example
     * "1234_567". The same view showing the same texts gives the same key.
     */
    val key: String = "${viewHashCode}_${texts.hashCode()}"
    
    fun describeSource(): String {
        val sources = mutableListOf<String>()
        activityName?.let { sources.add("Activity: $it") }
        fragmentName?.let { sources.add("Fragment: $it") }
        // With both names set the result is "Activity: X, Fragment: Y"; with neither it is
        // "Unknown".
        return if (sources.isEmpty()) "Unknown" else sources.joinToString(", ")
    }
}
