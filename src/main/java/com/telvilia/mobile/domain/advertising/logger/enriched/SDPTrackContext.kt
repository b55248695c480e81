/*
 * Holds the entry and exit clocks, click event id and placement identifiers of one SDP visit, as a
 * mutable object whose equality and hash cover all six fields.
 */
package com.telvilia.mobile.domain.advertising.logger.enriched

internal class SDPTrackContext {

    /**
     * Only the two clock properties have synchronized accessors; the id and placement fields are
     * read and written without locking.
     */
    @get:Synchronized
    @set:Synchronized
    var enterClock: Long = 0 // SDP 진입 시각

    @set:Synchronized
    @get:Synchronized
    var quitClock: Long = 0 // SDP 이탈 시각
    var clickEventId: String? = null // Click event ID

    var korePlacement: String? = null
    var koreSubPlacement: String? = null
    var templateId: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SDPTrackContext) return false

        if (enterClock != other.enterClock) return false
        if (quitClock != other.quitClock) return false
        if (clickEventId != other.clickEventId) return false
        if (korePlacement != other.korePlacement) return false
        if (koreSubPlacement != other.koreSubPlacement) return false
        if (templateId != other.templateId) return false

        return true
    }

    /**
     * Folds every field with the usual multiplier of 31, using 0 for null strings. Because every
     * field is mutable, changing one after the object is placed in a hash-based collection changes
     * its hash and breaks lookups.
     */
    override fun hashCode(): Int {
        var result = enterClock.hashCode()
        result = 31 * result + quitClock.hashCode()
        result = 31 * result + (clickEventId?.hashCode() ?: 0)
        result = 31 * result + (korePlacement?.hashCode() ?: 0)
        result = 31 * result + (koreSubPlacement?.hashCode() ?: 0)
        result = 31 * result + (templateId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SDPTrackContext(enterClock=$enterClock, quitClock=$quitClock, clickEventId=$clickEventId, korePlacement=$korePlacement, koreSubPlacement=$koreSubPlacement, templateId=$templateId)"
    }


}
