/*
 * Adds device network data to an event's mandatory map. The step is chosen by the event's id
 * through a table built once from the MetadataType entries.
 */
package com.telvilia.mobile.common.logger.fluent.newlog

import android.content.Context
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil

class EventModelDecorator : ModelDecorator {

    companion object {
        private val typesById = mutableMapOf<String, MetadataType>()

        init {
            MetadataType.values().forEach {
                typesById[it.id] = it
            }
        }
    }

    /**
     * An id with no entry leaves the model unchanged. If two entries shared an id, the later one
     * in declaration order would win.
     */
    override fun decorate(context: Context, model: EventModel) {
        val type = typesById[model.id]
        type?.decorator?.decorate(context, model)
    }

    /**
     * Each entry pairs an id with the decorator that fills its network fields: networkState for
     * 137, and isWiFi and carrier for 14449.
     */
    enum class MetadataType(var id: String, var decorator: ModelDecorator) {

        TTI("137", object : ModelDecorator {
            override fun decorate(context: Context, model: EventModel) {
                val networkState = NetworkInfoUtil.getNetworkState(context)
                model.mandatory["networkState"] = networkState
            } }),
        EatsTTI("14449", object : ModelDecorator {
            override fun decorate(context: Context, model: EventModel) {
                val isWifi = NetworkInfoUtil.isWifi(context)
                val carrer = NetworkInfoUtil.getCarrier(context)
                model.mandatory["isWiFi"] = isWifi
                model.mandatory["carrier"] = carrer
            } }),
        ;
    }
}
