/*
 * Pairs an optional search with the request URL it came from, and gives the pair value equality
 * over both fields, like a data class.
 */
package com.telvilia.mobile.domain.search.dto

class SearchStateSnapshot(val search : Search? = null , val requestUrl : String? = null) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchStateSnapshot) return false

        if (search != other.search) return false
        if (requestUrl != other.requestUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so a snapshot with both fields null has a hash of 0.
        var result = search?.hashCode() ?: 0
        result = 31 * result + (requestUrl?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SearchStateSnapshot(search=$search, requestUrl=$requestUrl)"
    }
}
