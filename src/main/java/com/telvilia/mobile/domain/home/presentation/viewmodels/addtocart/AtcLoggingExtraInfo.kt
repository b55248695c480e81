/*
 * Holds three tracking strings and defines equality, hashing and the text form over all three of
 * them, so two instances with the same values compare equal.
 */
package com.telvilia.mobile.domain.home.presentation.viewmodels.addtocart

internal class AtcLoggingExtraInfo {
    private var trAid: String = ""
    private var trCid: String = ""
    private var feedId: String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AtcLoggingExtraInfo) return false

        if (trAid != other.trAid) return false
        if (trCid != other.trCid) return false
        if (feedId != other.feedId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three hashes in field order with the multiplier 31, the same order that
        // equals compares.
        var result = trAid.hashCode()
        result = 31 * result + trCid.hashCode()
        result = 31 * result + feedId.hashCode()
        return result
    }

    override fun toString(): String {
        return "AtcLoggingExtraInfo(trAid=$trAid, trCid=$trCid, feedId=$feedId)"
    }
}
