/*
 * Models the swipe event logged when the widget is dragged down to close. q and searchId are
 * collected by a Builder and passed through build() to the private constructor. The mandatory
 * getter merges five constant keys with those two values into one map. With only setSearchId("s1")
 * called, it yields searchId = "s1" and q = null.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 신상 위젯 닫기 - 밑으로 드래그 다운
 */
class SdwNewSeasonWidgetBackDragDown private constructor(
        private val q: String?,
        private val searchId: String?,
        override val extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>,
        private val mandatoryMap: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?> = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { _ -> null },
) : SchemaModel {
    override val version: String = "1"
    override val id: String = "10836"
    // Keys are put again on every read, and a getValue lookup for a missing key returns null
    // through withDefault.
    override val mandatory: kotlin.collections.Map<kotlin.String, kotlin.Any?>
    get() {
        mandatoryMap["domain"] = "srp"
        mandatoryMap["logCategory"] = "event"
        // logType is "swipe" here, while the other close records in this package log "click".
        mandatoryMap["logType"] = "swipe"
        mandatoryMap["pageName"] = "srp"
        mandatoryMap["eventName"] = "sdw_new_season_widget_back_drag_down"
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
        fun setQ(q: String?): SdwNewSeasonWidgetBackDragDown.Builder {
            this.q = q
            return this
        }

        // Passing null clears a searchId that was set earlier.
        fun setSearchId(searchId: String?): SdwNewSeasonWidgetBackDragDown.Builder {
            this.searchId = searchId
            return this
        }

        fun build(): SdwNewSeasonWidgetBackDragDown = SdwNewSeasonWidgetBackDragDown(
                q = q,
                searchId = searchId,
                extra = extra,
         )
    }
}
