/*
 * Parses a count and detail from "count;detail" text, but only once parse is called; serialize
 * writes them back in that form, e.g. "2;abc".
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

class GiftTooltipsCount(private val countInfo: String? = null) {
    private var count = 0
    private var detail: String = ""

    fun serialize(): String {
        return "$count;$detail"
    }

    fun getCount(): Int {
        return count
    }

    fun getDetail(): String {
        return detail
    }

    // countInfo has the form "<count>;<detail>"
    fun parse() {
        // Null, empty or not-exactly-two-part input leaves count 0 and detail empty.
        if (countInfo != null && countInfo.isNotEmpty()) {
            val split = countInfo.split(";")
            if (split.size == 2) {
                // Non-numeric counts become 0: "x;y" gives 0 and "y".
                setCount(split[0].toIntOrNull() ?: 0)
                setDetail(split[1])
            }
        }
    }


    fun setCount(count: Int) {
        this.count = count
    }

    fun setDetail(detail: String) {
        this.detail = detail
    }

}
