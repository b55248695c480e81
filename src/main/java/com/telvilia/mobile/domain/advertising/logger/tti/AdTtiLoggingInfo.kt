/*
 * Holds the context attached to an ad's timing event: page, placement, ad type, network type and
 * launch ID. equals and hashCode use all five fields and treat null as equal to null. toString
 * lists the fields for the messages logged when a measurement is invalid.
 */
package com.telvilia.mobile.domain.advertising.logger.tti

class AdTtiLoggingInfo(
    val pageName: String?,
    val placementId: String?,
    val adType: String?,
    val networkType: String?,
    val launchId: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdTtiLoggingInfo) return false

        if (pageName != other.pageName) return false
        if (placementId != other.placementId) return false
        if (adType != other.adType) return false
        if (networkType != other.networkType) return false
        if (launchId != other.launchId) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields add 0, so an instance whose fields are all null hashes to 0.
        var result = pageName?.hashCode() ?: 0
        result = 31 * result + (placementId?.hashCode() ?: 0)
        result = 31 * result + (adType?.hashCode() ?: 0)
        result = 31 * result + (networkType?.hashCode() ?: 0)
        result = 31 * result + (launchId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AdTtiLoggingInfo(pageName=$pageName, placementId=$placementId, adType=$adType, networkType=$networkType, launchId=$launchId)"
    }
}
