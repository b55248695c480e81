/*
 * Records the click event for closing the widget with its X button. A Builder gathers q and
 * searchId, and build() creates the object. mandatory then reports those two values beside the
 * constant keys domain, logCategory, logType, pageName and eventName.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 신상 위젯 닫기 - X 버튼 클릭
 */
class SdwNewSeasonWidgetBackXClick private constructor(
        private val q: String?,
        private val searchId: String?,
        override val extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>,
        private val mandatoryMap: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?> = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { _ -> null },
) : SchemaModel {
    override val version: String = "1"
    override val id: String = "10834"
    // The getter writes into and returns the instance's own map, so two reads give one shared
    // object, not separate snapshots.
    override val mandatory: kotlin.collections.Map<kotlin.String, kotlin.Any?>
    get() {
        mandatoryMap["domain"] = "srp"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "srp"
        mandatoryMap["eventName"] = "sdw_new_season_widget_back_x_click"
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
        // There is no validation, so empty or null strings go into the record unchanged.
        fun setQ(q: String?): SdwNewSeasonWidgetBackXClick.Builder {
            this.q = q
            return this
        }

        fun setSearchId(searchId: String?): SdwNewSeasonWidgetBackXClick.Builder {
            this.searchId = searchId
            return this
        }

        // Entries a caller later adds to the map it gave as extra also appear in the built
        // object's extra, since both hold the same map.
        fun build(): SdwNewSeasonWidgetBackXClick = SdwNewSeasonWidgetBackXClick(
                q = q,
                searchId = searchId,
                extra = extra,
         )
    }
}
