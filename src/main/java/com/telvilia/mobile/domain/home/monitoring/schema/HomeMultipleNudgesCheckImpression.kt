/*
 * Packages one impression log record. Builder collects two nullable flags and an optional banner
 * string, and build hands them to the private constructor. SchemaModel readers then take the
 * mandatory map, extra, id and version. Every mandatory key except the three passed values is a
 * fixed literal, so each record reports domain home and the same event name.
 */
package com.telvilia.mobile.domain.home.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class HomeMultipleNudgesCheckImpression private constructor(
        private val hasCCMNudge: Boolean?,
        private val hasWowFeeChangeNudge: Boolean?,
        private val bannerInfo: String?,
        override val extra: Map<String, Any?>,
        private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {
        // Refills the same map on every read.
        override val mandatory: Map<String, Any?>
            get() = mandatoryMap.apply {
                // Nulls are stored as real entries, so all eight keys are always present. For
                // example, Builder(true, null).build() maps hasWowFeeChangeNudge to null and
                // bannerInfo to null.
                put("domain", "home")
                put("logCategory", "impression")
                put("logType", "impression")
                put("pageName", "home")
                put("eventName", "home_multiple_nudges_check_impression")
                put("hasCCMNudge", hasCCMNudge)
                put("hasWowFeeChangeNudge", hasWowFeeChangeNudge)
                put("bannerInfo", bannerInfo)
            }

        override val id: String = "14371"
        override val version: String = "1"

        data class Builder(
                private var hasCCMNudge: Boolean?,
                private var hasWowFeeChangeNudge: Boolean?,
                private var bannerInfo: String? = null,
                private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
                private var ignoredField: Boolean? = null,
        ) {

                // Naming ignoredField makes this delegate to the primary constructor. A plain
                // two-argument call would resolve back to this constructor itself.
                constructor(hasCCMNudge: Boolean?, hasWowFeeChangeNudge: Boolean?) : this(
                        hasCCMNudge,
                        hasWowFeeChangeNudge,
                        ignoredField = null,
                )

                fun setBannerInfo(bannerInfo: String?): Builder {
                        this.bannerInfo = bannerInfo
                        return this
                }

                fun build(): HomeMultipleNudgesCheckImpression {
                        return HomeMultipleNudgesCheckImpression(
                                hasCCMNudge,
                                hasWowFeeChangeNudge,
                                bannerInfo,
                                extra,
                        )
                }
        }

        companion object
}
