/*
 * Represents the click event for closing the widget by tapping the grey area. The Builder holds q,
 * searchId and extra until build() is called. After that the built object's values cannot change,
 * since q and searchId are vals. Its mandatory getter copies them, with five constants, into a map
 * that is reused across reads.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 신상 위젯 닫기 - 회색 영역 클릭
 */
class SdwNewSeasonWidgetBackGreyAreaClick private constructor(
        private val q: String?,
        private val searchId: String?,
        override val extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>,
        private val mandatoryMap: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?> = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { _ -> null },
) : SchemaModel {
    override val version: String = "1"
    override val id: String = "10835"
    // Because the values never change, repeated reads return the same seven entries.
    override val mandatory: kotlin.collections.Map<kotlin.String, kotlin.Any?>
    get() {
        mandatoryMap["domain"] = "srp"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "srp"
        mandatoryMap["eventName"] = "sdw_new_season_widget_back_grey_area_click"
        mandatoryMap["q"] = q
        mandatoryMap["searchId"] = searchId
        return mandatoryMap
    }

    companion object

    data class Builder(
        private var q: String? = null,
        private var searchId: String? = null,
        private val extra: kotlin.collections.Map<kotlin.String, kotlin.Any?> = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { null }
    ) {
        // Returns this, so setQ("a").setSearchId("b").build() works in one chain.
        fun setQ(q: String?): SdwNewSeasonWidgetBackGreyAreaClick.Builder {
            this.q = q
            return this
        }

        fun setSearchId(searchId: String?): SdwNewSeasonWidgetBackGreyAreaClick.Builder {
            this.searchId = searchId
            return this
        }

        // Only q, searchId and extra are passed, so mandatoryMap takes its default, a fresh map
        // for each object.
        fun build(): SdwNewSeasonWidgetBackGreyAreaClick = SdwNewSeasonWidgetBackGreyAreaClick(
                q = q,
                searchId = searchId,
                extra = extra,
         )
    }
}
