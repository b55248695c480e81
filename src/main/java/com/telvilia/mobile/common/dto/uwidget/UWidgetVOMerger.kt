package com.telvilia.mobile.common.dto.uwidget

import com.telvilia.front.datamodel.common.definition.protocol.MultiUDynamicViewsVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicComponentItemVO
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO

object UWidgetVOMerger {
    /**
     * Merge changes from new [incoming] to [original] and assign the
     * change to given [destination].
     *
     * With a "PARTIAL_UPDATE" strategy in the metadata of [incoming], changes from
     * following fields will be merged, other fields fall back to [original] where
     * [incoming] has none:
     * - [UWidgetVO.data]
     * - [UWidgetVO.event]
     * - [UWidgetVO.componentLogging]
     * - [UWidgetVO.metadata]
     *
     * With a "FULL_UPDATE" strategy or none, fields are overwritten with those of
     * [incoming]. Any other strategy leaves [destination] unchanged.
     */
    fun mergeWidget(original: UWidgetVO, incoming: UWidgetVO, destination: UWidgetVO): UWidgetVO {
        val updateStrategy = incoming.metadata?.get("fieldUpdateStrategy")

        // No else branch, so a strategy other than these two returns destination untouched.
        when (updateStrategy) {
            "PARTIAL_UPDATE" -> mergePartialUpdate(original, incoming, destination)
            "FULL_UPDATE", null -> overwriteWithIncoming(original, incoming, destination)
        }

        return destination
    }

    private fun overwriteWithIncoming(original: UWidgetVO, incoming: UWidgetVO, destination: UWidgetVO) {
        destination.widgetId = incoming.widgetId
        destination.impression = incoming.impression
        destination.template = incoming.template
        destination.currentTemplate = incoming.currentTemplate
        destination.widgetLogging = incoming.widgetLogging

        destination.data = incoming.data
        destination.event = incoming.event
        destination.componentLogging = incoming.componentLogging

        // The reserved value comes from original and is written after incoming's metadata is
        // copied, so it replaces any "#androidReserved" sent in incoming.
        val androidReservedVal = getWidgetClientData(original)
        val metaData = incoming.metadata.orEmpty().toMutableMap()
        metaData["#androidReserved"] = androidReservedVal
        // Dropped so the merged metadata does not carry the strategy it was merged with.
        metaData.remove("fieldUpdateStrategy")
        destination.metadata = metaData
    }

    private fun mergePartialUpdate(original: UWidgetVO, incoming: UWidgetVO, destination: UWidgetVO) {
        destination.widgetId = incoming.widgetId ?: original.widgetId
        destination.impression = incoming.impression ?: original.impression
        destination.template = incoming.template ?: original.template
        destination.currentTemplate = incoming.currentTemplate ?: original.currentTemplate
        destination.widgetLogging = incoming.widgetLogging ?: original.widgetLogging

        // Key-level merge where incoming keys win and keys absent from incoming are kept, so
        // omission cannot delete a key. Null maps count as empty. Example: original {a:1, b:2}
        // plus incoming {b:3} gives {a:1, b:3}.
        destination.data = original.data.orEmpty().toMutableMap().also {
            it.putAll(incoming.data.orEmpty())
        }
        destination.event = original.event.orEmpty().toMutableMap().also {
            it.putAll(incoming.event.orEmpty())
        }
        destination.componentLogging = original.componentLogging.orEmpty().toMutableMap().also {
            it.putAll(incoming.componentLogging.orEmpty())
        }
        val androidReservedVal = getWidgetClientData(original)
        destination.metadata = original.metadata.orEmpty().toMutableMap().also {
            it.putAll(incoming.metadata.orEmpty())
            it["#androidReserved"] = androidReservedVal
            it.remove("fieldUpdateStrategy")
        }
    }

    /**
     * Prepends the items of the list component [listId] in [original] to those in
     * [incoming], dropping duplicate ids, then merges [incoming] into [original].
     */
    fun mergeDynamicItems(original: UWidgetVO, incoming: UWidgetVO, listId: String?): UWidgetVO {
        if (!listId.isNullOrEmpty()) {
            // The entry under listId must be a DynamicComponentItemVO or null; any other type
            // makes this cast throw.
            val incomingData = (incoming.data?.get(listId) as DynamicComponentItemVO?)?.data
            val originalData = (original.data?.get(listId) as DynamicComponentItemVO?)?.data
            if (incomingData is MultiUDynamicViewsVO && originalData is MultiUDynamicViewsVO) {
                (originalData.items.orEmpty() + incomingData.items.orEmpty()).distinctBy { it?.id }.also {
                    // Mutates incoming in place.
                    incomingData.items = it
                }
            }
        }
        // original is also the destination, so it is mutated and returned.
        return mergeWidget(original, incoming, original)
    }
}
