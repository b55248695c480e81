/*
 * Installs a runtime type adapter factory for EventVO that reads the JSON "type" field and maps
 * three EventType labels to WidgetEventVO, ProductUnitEventVO and PageEventVO. Unlike the other
 * factories built in this package, it registers no default subtype, and it takes no
 * caller-supplied map.
 */
package com.telvilia.mobile.common.network.data.extractor.json

import com.telvilia.front.datamodel.common.definition.search.event.EventVO
import com.telvilia.mobile.common.dto.events.EventType
import com.telvilia.mobile.common.dto.events.PageEventVO
import com.telvilia.mobile.common.dto.events.ProductUnitEventVO
import com.telvilia.mobile.common.dto.events.WidgetEventVO
import com.google.gson.GsonBuilder

object EventsTypeRegister {

    @JvmStatic
    fun registerEventSubtypes(gsonBuilder: GsonBuilder) {
        val eventVOTypeAdapterFactory: RuntimeTypeAdapterFactory<EventVO> =
            RuntimeTypeAdapterFactory.of(EventVO::class.java, "type", true)
        // Labels come from each EventType's type property rather than from the enum name.
        eventVOTypeAdapterFactory.registerSubtype(WidgetEventVO::class.java, EventType.WIDGET_EVENT.type)
        eventVOTypeAdapterFactory.registerSubtype(
            ProductUnitEventVO::class.java,
            EventType.PRODUCT_UNIT_EVENT.type
        )
        eventVOTypeAdapterFactory.registerSubtype(PageEventVO::class.java, EventType.PAGE_EVENT.type)
        gsonBuilder.registerTypeAdapterFactory(eventVOTypeAdapterFactory)
    }
}
