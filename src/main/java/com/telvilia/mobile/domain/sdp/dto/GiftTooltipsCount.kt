package com.telvilia.mobile.domain.sdp.dto

class GiftTooltipsCount(private val source: String? = null) {
    var count: Int = 0
    var text: String = ""

    /**
     * Output like "3;hi" round-trips through parse, but text containing ';' is not read back.
     */
    fun serialize(): String = "${this.count};${this.text}"

    // Reads "count;text" from the source string; anything else leaves the current values.
    fun parse() {
        this.source?.takeIf { it.isNotEmpty() }?.let {
            it.split(";").takeIf { s -> s.size == 2 }?.let {
                // A non-numeric count becomes 0, yet the text is still taken.
                this.count = it[0].toIntOrNull() ?: 0
                this.text = it[1]
            }
        }
    }
}
