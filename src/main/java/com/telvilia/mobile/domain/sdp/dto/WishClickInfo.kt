/*
 * Pairs wish info with an optional share context and source type, with value equality over all
 * three.
 */
package com.telvilia.mobile.domain.sdp.dto

class WishClickInfo constructor(val wishInfo: WishInfo, val shareContext: ShareContext?, val sourceType: String?) {
    /**
     * Equal only when all three fields match; a null field matches only null.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || other !is WishClickInfo) return false


        if (wishInfo != other.wishInfo) return false
        if (shareContext != other.shareContext) return false
        if (sourceType != other.sourceType) return false

        return true
    }

    public override fun hashCode(): Int {
        // Null fields add 0, so with both null the result is 961 times wishInfo's hash.
        var result = wishInfo.hashCode()
        result = 31 * result + (shareContext?.hashCode() ?: 0)
        result = 31 * result + (sourceType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WishClickInfo(wishInfo=$wishInfo, shareContext=$shareContext, sourceType=$sourceType)"
    }
}
