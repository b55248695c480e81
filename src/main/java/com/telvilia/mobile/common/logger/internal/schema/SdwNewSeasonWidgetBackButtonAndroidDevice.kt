/*
 * Describes a click event log record carrying the query q and searchId. Chained Builder setters
 * collect the values, and build() passes them with extra to the private constructor. Each read of
 * mandatory fills one map with five constant keys plus q and searchId. For example,
 * Builder().setQ("shoes").build().mandatory holds seven keys, with searchId present as null.
 */
package com.telvilia.mobile.common.logger.internal.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * 신상 위젯 닫기 - 안드로이드 기계 액션
 */
class SdwNewSeasonWidgetBackButtonAndroidDevice private constructor(
        private val q: String?,
        private val searchId: String?,
        override val extra: kotlin.collections.Map<kotlin.String, kotlin.Any?>,
        private val mandatoryMap: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?> = kotlin.collections.mutableMapOf<kotlin.String, kotlin.Any?>().withDefault { _ -> null },
) : SchemaModel {
    override val version: String = "1"
    override val id: String = "10860"
    // Every read rewrites the same seven keys in one map and returns that map, so a caller's edits
    // to those keys do not last.
    override val mandatory: kotlin.collections.Map<kotlin.String, kotlin.Any?>
    get() {
        mandatoryMap["domain"] = "srp"
        mandatoryMap["logCategory"] = "event"
        mandatoryMap["logType"] = "click"
        mandatoryMap["pageName"] = "srp"
        mandatoryMap["eventName"] = "sdw_new_season_widget_back_button_android_device"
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
        // Each setter changes this builder and returns it, so the last value set before build() is
        // the one used.
        fun setQ(q: String?): SdwNewSeasonWidgetBackButtonAndroidDevice.Builder {
            this.q = q
            return this
        }

        fun setSearchId(searchId: String?): SdwNewSeasonWidgetBackButtonAndroidDevice.Builder {
            this.searchId = searchId
            return this
        }

        // extra is passed by reference, so objects built from one Builder share it.
        fun build(): SdwNewSeasonWidgetBackButtonAndroidDevice = SdwNewSeasonWidgetBackButtonAndroidDevice(
                q = q,
                searchId = searchId,
                extra = extra,
         )
    }
}
