/*
 * Extension functions over ModularWidgetEntity that find sections by id or type, search and
 * collect carousel entities, build a content signature, merge a single tab item between two
 * entities, and prepare sections for display. Display data flows in two steps:
 * toDisplayItemConversion reads rawSectionList back as a JSON tree and extracts DisplayItemVO
 * lists, then applyDisplayItemConversion assigns index tagIds, links carousel layouts, and writes
 * display items and commonViewType onto product entities, including those nested in FILL_TAB
 * actions. Lookups by type use only the first section of that type.
 */
package com.telvilia.mobile.common.widgetplatform.datamodel

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO
import com.telvilia.front.datamodel.common.definition.rds.units.TextTabVO
import com.telvilia.mobile.ads.dco.util.getAsJsonArrayOrNull
import com.telvilia.mobile.ads.dco.util.getAsJsonObjectOrNull
import com.telvilia.mobile.ads.dco.util.getAsStringOrNull
import com.telvilia.mobile.ads.dco.util.toJsonElement
import com.telvilia.mobile.common.dto.lego.LegoProductEntity
import com.telvilia.mobile.common.dto.modularwidget.ModularRenderSectionActionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionType
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.LegoPieceSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularBrickCarouselSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularCarouselSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularFillTabSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularProductCarouselSectionVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO.ModularUWidgetCarouselBaseSectionVO
import com.telvilia.mobile.common.dto.modularwidget.assignTagId
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.isEntityConvertedTo
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.legowidget.RdsProductUnitWidgetEntity
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

/**
 * Find if given [entity] is among any product list in any [ModularSectionType].
 *
 * Search order:
 * - [ModularSectionType.PRODUCT_CAROUSEL]
 * - [ModularSectionType.FILL_TAB]
 * - [ModularSectionType.UWIDGET_CAROUSEL]
 * - [ModularSectionType.UWIDGET_EMPTY_VIEW_CAROUSEL]
 */
internal fun ModularWidgetEntity.isEntityInAnySection(entity: ProductVitaminEntity): Boolean {
    // Only the first PRODUCT_CAROUSEL section is searched, using the entities' equality; the
    // return inside the inline let exits the whole function.
    indexOfSectionType(ModularSectionType.PRODUCT_CAROUSEL).takeIf { it >= 0 }?.let {
        (sectionList?.get(it) as? ModularSectionVO.ModularProductCarouselSectionVO)?.data?.productEntities?.let { entities ->
            if (entities.contains(entity)) return true
        }
    }

    // In the first FILL_TAB section, a tab item counts only when its action is a
    // ModularRenderSectionActionVO whose payload is a product carousel; other tab payloads are
    // skipped.
    indexOfSectionType(ModularSectionType.FILL_TAB).takeIf { it >= 0 }?.let {
        (sectionList?.get(it) as? ModularSectionVO.ModularFillTabSectionVO)?.data?.tabItems?.forEach { tabItem ->
            (tabItem?.data as? DefaultFillTabItemDataVO)?.action?.let { action ->
                ((action as? ModularRenderSectionActionVO)?.data as? ModularProductCarouselSectionVO)?.data?.productEntities?.let { entities ->
                    if (entities.contains(entity)) return true
                }
            }
        }
    }

    // Both UWidget section types are read through the shared base class and match by
    // isEntityConvertedTo rather than by equality.
    indexOfSectionType(ModularSectionType.UWIDGET_CAROUSEL).takeIf { it >= 0 }?.let {
        (sectionList?.get(it) as? ModularUWidgetCarouselBaseSectionVO)?.data?.entityList?.forEach { baseEntity ->
            if (baseEntity.isEntityConvertedTo(entity)) return true
        }
    }

    indexOfSectionType(ModularSectionType.UWIDGET_EMPTY_VIEW_CAROUSEL).takeIf { it >= 0 }?.let {
        (sectionList?.get(it) as? ModularUWidgetCarouselBaseSectionVO)?.data?.entityList?.forEach { emptyViewEntity ->
            if (emptyViewEntity.isEntityConvertedTo(entity)) return true
        }
    }

    // Also reached when sectionList is null or none of the four section types is present.
    return false
}

/**
 * Returns the position of the first section whose sectionId equals the argument, or -1. A null
 * argument matches the first null entry or the first section with a null sectionId.
 */
internal fun ModularWidgetEntity.indexOfSectionId(sectionId: String?): Int {
    sectionList?.forEachIndexed { index, sectionVO ->
        if (sectionVO?.sectionId == sectionId) {
            return index
        }
    }
    return -1
}

/**
 * Compares the section's type string with type.typeName and returns the first match, or -1 when
 * sectionList is null or has no such section.
 */
internal fun ModularWidgetEntity.indexOfSectionType(type: ModularSectionType) : Int {
    sectionList?.forEachIndexed { index, sectionVO ->
        if (sectionVO?.type == type.typeName) {
            return index
        }
    }
    return -1
}

/**
 * Build a signature of [ModularWidgetEntity] from the tagIds and contents of its sections.
 */
internal fun ModularWidgetEntity.buildSectionSignature(): String {
    // Each section adds "tagId_" followed by type-specific content, with nothing between sections.
    // For example, a product carousel with tagId 0, viewType V and dataType D adds "0_V_D".
    return StringBuilder().apply {
        // toList iterates over a copy, so the loop does not depend on the live list staying
        // unchanged.
        sectionList?.toList()?.forEach { sectionVO ->
            append("${sectionVO.tagId}_")
            // Only LEGO, PRODUCT_CAROUSEL and FILL_TAB sections add content after the tagId; other
            // types contribute their tagId alone.
            when(sectionVO.type) {
                // A failed cast or null data appends the text "null", since StringBuilder appends
                // null as that text.
                ModularSectionType.LEGO_SECTION.typeName -> append((sectionVO as? LegoPieceSectionVO)?.data?.hashCode())
                ModularSectionType.PRODUCT_CAROUSEL.typeName -> {
                    append("${sectionVO.resource?.viewType}_")
                    append(sectionVO.resource?.dataType)
                }
                // The cast assumes every FILL_TAB-typed section is a ModularFillTabSectionVO; the
                // key of each non-null tab item is appended in order.
                ModularSectionType.FILL_TAB.typeName -> {
                    (sectionVO as ModularFillTabSectionVO).data?.tabItems?.forEach { tabItem ->
                        tabItem?.let {
                            // Tab keys are appended back to back, so the signature changes when
                            // any tab's nested section tagId, resource or lego data changes.
                            append(buildFillTabItemKey(it))
                        }
                    }
                }
            }
        }
    }.toString()
}

/**
 * Only a DefaultFillTabItemVO whose action type is "RENDER_SECTION" produces text; any other item
 * yields an empty string.
 */
private fun buildFillTabItemKey(fillTabItemVO: FillTabItemVO<*>): String {
    return StringBuilder().apply {
        (fillTabItemVO as? DefaultFillTabItemVO)?.let { defaultItem ->
            if (defaultItem.data?.action?.type == "RENDER_SECTION") {
                // action is the nested section of the render action, or null when the payload is
                // not a ModularSectionVO.
                val action = defaultItem.data?.action?.data as? ModularSectionVO<*>
                if (action is ModularProductCarouselSectionVO) {
                    // Same object as action, cast again to reach the product-carousel fields; the
                    // key is "tagId_viewType_dataType".
                    val productCarousel = defaultItem.data?.action?.data as ModularProductCarouselSectionVO
                    append("${productCarousel.tagId}_")
                    append("${productCarousel.resource?.viewType}_")
                    append(productCarousel.resource?.dataType)
                } else if (action is LegoPieceSectionVO) {
                    // For a lego section the key is "tagId_" plus the data hash, or 0 when data is
                    // null.
                    val legoSection = defaultItem.data?.action?.data as LegoPieceSectionVO
                    append("${action.tagId}_")
                    append(legoSection.data?.hashCode() ?: 0)
                } else {
                    // Other nested section types add only their tagId; a non-section payload
                    // appends "null".
                    append(action?.tagId)
                }
            }
        }
    }.toString()
}

/**
 * Collect all entities inside a Widget that are [ProductVitaminEntity], [LegoProductEntity] or [UWidgetEntity].
 */
internal fun ModularWidgetEntity.collectCarouselEntities(): List<CommonListEntity> {
    // Collects entities from top-level sections in section order; sections nested inside FILL_TAB
    // actions are not visited.
    return mutableListOf<CommonListEntity>().apply {
        // The first matching branch wins, so product carousels, brick carousels and UWidget
        // carousels are checked in that order.
        sectionList?.forEach { sectionVO ->
            if (sectionVO is ModularProductCarouselSectionVO) {
                sectionVO.data?.productEntities?.let { entities ->
                    addAll(entities)
                }
            } else if (sectionVO is ModularBrickCarouselSectionVO) {
                sectionVO.data?.entityList?.let { entities ->
                    addAll(entities)
                }
            } else if (sectionVO is ModularUWidgetCarouselBaseSectionVO) {
                sectionVO.data?.entityList?.let { entities ->
                    addAll(entities)
                }
            }
        }
    }
}


/**
 * Replace old (existing) [ModularWidgetEntity]'s tab section with new (incoming) [ModularWidgetEntity]'s tab section matching a given sectionId.
 */
internal fun mergeTabSectionById(oldEntity: ModularWidgetEntity?, newEntity: ModularWidgetEntity?, tabSectionId: String?) {
    // Every early return leaves oldEntity unchanged; the only mutation happens inside the replace
    // helpers.
    if (oldEntity != null && newEntity != null) {
        // The tab section must exist under the same id in both entities.
        val sectionIndex1 = oldEntity.indexOfSectionId(tabSectionId).takeIf { it >= 0 } ?: return
        val sectionIndex2 = newEntity.indexOfSectionId(tabSectionId).takeIf { it >= 0 } ?: return
        val existingTabSection = oldEntity.sectionList?.getOrNull(sectionIndex1) ?: return
        val incomingTabSection = newEntity.sectionList?.getOrNull(sectionIndex2) ?: return
        if(existingTabSection.type != incomingTabSection.type) { return } // Make sure they are of the same type before merging
        // Dispatches on the existing data's class, and the incoming data must be the same class;
        // other tab kinds are ignored.
        when(val existingTabData = existingTabSection.data) {
            is FillTabVO -> {
                val incomingTabData = (incomingTabSection.data as? FillTabVO) ?: return
                replaceFillTabItem(existingTabData, incomingTabData)
            }
            is ImageTabVO -> {
                val incomingTabData = (incomingTabSection.data as? ImageTabVO) ?: return
                replaceImageTabItem(existingTabData, incomingTabData)
            }
            is TextTabVO -> {
                val incomingTabData = (incomingTabSection.data as? TextTabVO) ?: return
                replaceTextTabItem(existingTabData, incomingTabData)
            }
            else -> return
        }
    }
}

/**
 * Convert [ModularWidgetEntity] to [DisplayItemConversion] by parsing [ModularWidgetEntity.rawSectionList] serialized with [gson]
 */
internal fun ModularWidgetEntity.toDisplayItemConversion(gson: Gson) : DisplayItemConversion {
    // rawSectionList is serialized with gson and parsed back into a JsonElement tree; a null
    // rawSectionList yields an empty DisplayItemConversion.
    val jsonArrayRawSectionList = JsonParser.parseString(gson.toJson(rawSectionList ?: return DisplayItemConversion()))
    // The tree must be a JSON array of sections; anything else yields an empty conversion.
    if(jsonArrayRawSectionList.isJsonArray.not()) return DisplayItemConversion()

    // Unlike the fill-tab extraction, these lookups use direct accessors, so each section object
    // is expected to carry a "type" string and each product entity a "product" object with a
    // "type". Only entities whose product type is "PRODUCT_VITAMIN" and that have a "displayItem"
    // are kept.
    val displayItemJsonList = jsonArrayRawSectionList.asJsonArray.find { sectionJsonElement ->
        sectionJsonElement.isJsonObject &&
                sectionJsonElement.asJsonObject["type"].asString == ModularSectionType.PRODUCT_CAROUSEL.typeName &&
                sectionJsonElement.asJsonObject.has("data")
    }?.asJsonObject?.get("data")?.asJsonObject?.takeIf { productCarousalJsonObject ->
        productCarousalJsonObject.has("productEntities")
    }?.get("productEntities")?.takeIf { productEntitiesJsonElement ->
        productEntitiesJsonElement.isJsonArray
    }?.asJsonArray?.filter { jsonElement ->
        jsonElement.isJsonObject &&
                jsonElement.asJsonObject["product"].asJsonObject["type"].asString == "PRODUCT_VITAMIN" &&
                jsonElement.asJsonObject.has("displayItem")
    }?.map { it.asJsonObject["displayItem"] }?.takeIf { it.isNotEmpty() }?.toJsonElement()

    // Null when no matching display items were found, because the empty list was turned into null
    // by takeIf above.
    val displayItemVitaminList = displayItemJsonList?.let { jsonArrayDisplayItems ->
        gson.fromJson<List<DisplayItemVO>>(jsonArrayDisplayItems, object : TypeToken<List<DisplayItemVO?>?>() {}.type)
    }

    // The fill-tab items are read from the same parsed tree, so rawSectionList is serialized only
    // once.
    val displayItemListForFillTabList = extractFillTabDisplayItems(gson, jsonArrayRawSectionList)

    return DisplayItemConversion(
        displayItemVitaminList,
        displayItemListForFillTabList
    )
}

/**
 * Finds the FILL_TAB section in [sectionsElement] and, for each RDS_DEFAULT tab item,
 * parses the displayItems of the PRODUCT_CAROUSEL nested in its action.
 */
private fun extractFillTabDisplayItems(gson: Gson, sectionsElement: JsonElement?) : List<List<DisplayItemVO>> {
    // Every accessor here tolerates missing or mistyped JSON and yields null, so a malformed
    // section simply produces fewer results.
    val fillTabElement = sectionsElement.getAsJsonArrayOrNull()?.find { sectionElement ->
        sectionElement.getAsJsonObjectOrNull()?.get("type").getAsStringOrNull() == ModularSectionType.FILL_TAB.typeName
    }
    // Path read: FILL_TAB section, then "data", then "tabItems".
    val tabItemsJsonArray = fillTabElement.getAsJsonObjectOrNull()?.get("data").getAsJsonObjectOrNull()?.get("tabItems").getAsJsonArrayOrNull()
    // Only "RDS_DEFAULT" tab items that have a "data" object and an "action" object survive, so
    // result position n belongs to the n-th surviving item, not to the n-th tab item.
    val rdsDefaultTabsData = tabItemsJsonArray?.filter {
        it.getAsJsonObjectOrNull()?.get("type").getAsStringOrNull() == "RDS_DEFAULT"
    }?.mapNotNull { it.getAsJsonObjectOrNull()?.get("data") }.orEmpty()
    val rdsDefaultDataActions = rdsDefaultTabsData.mapNotNull { it.getAsJsonObjectOrNull()?.get("action").getAsJsonObjectOrNull() }
    // Produces one entry per surviving action; an action whose data is not a PRODUCT_CAROUSEL
    // still yields an entry, so entries stay one per action.
    return rdsDefaultDataActions.map { tabDataAction ->
        val data = tabDataAction["data"].getAsJsonObjectOrNull()?.takeIf {
            it["type"].getAsStringOrNull() == ModularSectionType.PRODUCT_CAROUSEL.typeName
        }
        val productCarouselDataJson = data?.get("data")
        val productArray = productCarouselDataJson.getAsJsonObjectOrNull()?.get("productEntities").getAsJsonArrayOrNull()
        // Product entities without a "displayItem" are dropped, so the list can be shorter than
        // the carousel's products.
        val displayItemsJsonList = productArray?.mapNotNull { jsonElement -> jsonElement.getAsJsonObjectOrNull()?.get("displayItem") }
        val displayItemJsonArray = displayItemsJsonList.toJsonElement()
        // A null parse result becomes an empty list, so no entry in the returned list is null.
        gson.fromJson<List<DisplayItemVO>>(displayItemJsonArray, object : TypeToken<List<DisplayItemVO?>?>() {}.type) ?: emptyList()
    }
}

/**
 * Assigns each [ModularSectionVO] a tagId based on its index in [ModularWidgetEntity.sectionList],
 * so that a section can be looked up by its tagId.
 */
internal fun ModularWidgetEntity.assignSectionIndexes() {
    // Null sections are skipped but still use up an index, so each tagId equals the section's
    // position in sectionList.
    sectionList?.forEachIndexed { index, sectionVO ->
        sectionVO?.assignTagId(index)
    }
}

/**
 * Applies the conversion to the nested VOs inside a [ModularWidgetEntity], associating each
 * [DisplayItemVO] with the [ProductVitaminEntity] it belongs to.
 *
 * @param displayItemConversion a wrapper for a list of List<DisplayItemVO>
 */
internal fun ModularWidgetEntity.applyDisplayItemConversion(displayItemConversion: DisplayItemConversion = DisplayItemConversion()) {
    // In order to lookup SectionVO by tagIds
    assignSectionIndexes()

    // Set the layoutTemplate of carousel items from their carousel's itemLayouts
    linkCarouselLayouts()

    // Apply to ProductVitaminEntities
    applyProductCarouselDisplayItems(displayItemConversion.displayItemList)

    // Apply to ProductVitaminEntities nested inside FillTabVO
    applyFillTabDisplayItems(displayItemConversion.displayItemsForFillTab)

    // Set up the subViewTypes of [ModularBrickCarouselSectionVO]
    applyBrickSubViewTypes()
}

/**
 * Replaces the tab item of [existingFillTabVO] that has the same id as the first tab item of [newFillTabVO].
 */
private fun replaceFillTabItem(existingFillTabVO: FillTabVO, newFillTabVO: FillTabVO) {
    // Only the first incoming tab item is used. For example, existing ids [a, b, c] with incoming
    // first id b become [a, new b, c]; with no matching id, nothing changes.
    val updatedTabItem = newFillTabVO.tabItems?.firstOrNull() ?: return
    // A copy is edited and assigned back to tabItems, instead of changing the original list in
    // place.
    val tabItemsList = existingFillTabVO.tabItems?.toMutableList() ?: return

    val targetIndex = tabItemsList.indexOfFirst { it?.id == updatedTabItem.id }

    if (targetIndex >= 0) {
        tabItemsList[targetIndex] = updatedTabItem
        existingFillTabVO.tabItems = tabItemsList
    }
}

/**
 * [ModularRenderSectionActionVO] of a [DefaultFillTabItemVO] holds a nested [ModularSectionVO] of various types.
 * Those nested sections get the same preparation as the top-level sections: layout templates, common view types,
 * the [displayItems] of their tab, brick subViewTypes and tagIds.
 */
private fun ModularWidgetEntity.applyFillTabDisplayItems(
    displayItems: List<List<DisplayItemVO>>
) {
    // Only the first FILL_TAB section is prepared, and the cast below assumes it is a
    // ModularFillTabSectionVO.
    val fillTabSectionIndex = this@applyFillTabDisplayItems.indexOfSectionType(ModularSectionType.FILL_TAB).takeIf { it >= 0 } ?: return

    val modularFillTabSectionVO = this@applyFillTabDisplayItems.sectionList?.get(fillTabSectionIndex) as ModularFillTabSectionVO
    val fillTabItems = modularFillTabSectionVO.data?.tabItems ?: return

    // index is the tab item's position among all tab items, including non-default ones; it selects
    // that tab's displayItems entry and becomes the nested section's tagId.
    fillTabItems.forEachIndexed { index, tabItem ->
        if (tabItem is DefaultFillTabItemVO) {
            val nestedAction = tabItem.data?.action?.data
            // Each nested section kind gets the same preparation as its top-level counterpart.
            when (nestedAction) {
                is ModularCarouselSectionVO -> {
                    // A product unit takes the itemLayouts entry for its layoutId; a missing entry
                    // leaves the current template.
                    nestedAction.data?.items?.forEach { item ->
                        if (item is RdsProductUnitWidgetEntity) {
                            val layoutContainer = nestedAction.data?.itemLayouts

                            layoutContainer?.let {
                                (layoutContainer[item.layoutId] as LegoPieceVO?)?.let {
                                    item.setLayoutTemplate(it)
                                }
                            }
                        }
                    }
                }
                is ModularProductCarouselSectionVO -> {
                    // The same object as nestedAction, read again through the tab item.
                    val targetProductSection = tabItem.data?.action?.data as ModularProductCarouselSectionVO
                    // commonViewType is set on every product even when no display items exist for
                    // this tab.
                    val commonViewType = CommonViewType.findCommonViewType(targetProductSection.resource?.dataType)

                    // The display items are then paired by position, and zip stops at the shorter
                    // list. For example, 5 products and 3 display items update only the first 3
                    // products.
                    targetProductSection.data?.productEntities?.forEach { item ->
                        item.commonViewType = commonViewType
                    }

                    (targetProductSection.data?.productEntities ?: emptyList()).zip(displayItems.getOrNull(index) ?: emptyList()).forEach { (product, displayItem) ->
                        product.displayItemVO = displayItem
                    }
                }
                is ModularBrickCarouselSectionVO -> {
                    // Each brick entity's subViewType comes from its own resource viewType, as in
                    // applyBrickSubViewTypes.
                    nestedAction.data?.entityList?.forEach { it.setSubViewTypeValue(it.resource?.viewType) }
                }
            }

            (nestedAction as? ModularSectionVO<*>)?.assignTagId(index)
        }
    }
}

/**
 * Covers only top-level ModularCarouselSectionVO sections; each product unit takes the itemLayouts
 * entry for its layoutId, and a missing entry leaves the current template in place.
 */
private fun ModularWidgetEntity.linkCarouselLayouts() {
    sectionList?.filterIsInstance<ModularCarouselSectionVO>()?.forEach { carouselSection ->
        carouselSection.data?.items?.forEach { item ->
            if (item is RdsProductUnitWidgetEntity) {
                carouselSection.data?.itemLayouts?.let {
                    val layoutTemplate = it[item.layoutId] as LegoPieceVO?
                    if(layoutTemplate != null) {
                        item.setLayoutTemplate(layoutTemplate)
                    }
                }
            }
        }
    }
}

/**
 * Apply a [List<DisplayItemVO>] to a section in [ModularWidgetEntity] with [ModularSectionType.PRODUCT_CAROUSEL] section
 */
internal fun ModularWidgetEntity.applyProductCarouselDisplayItems(displayItems: List<DisplayItemVO>?) {
    // Only the first PRODUCT_CAROUSEL section is updated, and the cast assumes it is a
    // ModularProductCarouselSectionVO.
    indexOfSectionType(ModularSectionType.PRODUCT_CAROUSEL).takeIf { it >= 0 }?.let { index ->
        val modularProductSection = sectionList?.get(index) as ModularProductCarouselSectionVO
        // Derived from the section's resource dataType, and shared by every product in the
        // section.
        val commonViewType = CommonViewType.findCommonViewType(modularProductSection.resource?.dataType)

        // This is always required regardless displayItems are available or not
        modularProductSection.data?.productEntities?.forEach { productEntity ->
            productEntity.commonViewType = commonViewType
        }

        // Each product takes the display item at its own position, so this step expects at least
        // as many display items as products; a null or empty list skips it.
        if(displayItems?.isNotEmpty() == true) {
            modularProductSection.data?.productEntities?.forEachIndexed { idx, productEntity ->
                productEntity.displayItemVO = displayItems.get(idx)
            }
        }
    }
}

/**
 * Setup the needed subViewType for [ModularBrickCarouselSectionVO]
 */
internal fun ModularWidgetEntity.applyBrickSubViewTypes() {
    // Covers top-level brick carousels only; bricks nested in fill tabs are set in
    // applyFillTabDisplayItems.
    sectionList?.filterIsInstance<ModularBrickCarouselSectionVO>()?.forEach {
        it.data?.entityList?.forEach { entity ->
            entity.setSubViewTypeValue(entity.resource?.viewType)
        }
    }
}

/**
 * Same id-based replacement as replaceFillTabItem: the first incoming item replaces the first
 * existing item with the same id, and nothing changes when there is no match.
 */
private fun replaceImageTabItem(existingImageTabVO: ImageTabVO, newImageTabVO: ImageTabVO) {
    val updatedTabItem = newImageTabVO.tabItems?.firstOrNull() ?: return
    val tabItemsList = existingImageTabVO.tabItems?.toMutableList() ?: return

    val targetIndex = tabItemsList.indexOfFirst { it?.id == updatedTabItem.id }

    if (targetIndex >= 0) {
        tabItemsList[targetIndex] = updatedTabItem
        existingImageTabVO.tabItems = tabItemsList
    }
}

/**
 * Same id-based replacement for text tabs; the edited copy is assigned back to tabItems only when
 * a matching id is found.
 */
private fun replaceTextTabItem(existingTextTabVO: TextTabVO, newTextTabVO: TextTabVO) {
    val updatedTabItem = newTextTabVO.tabItems?.firstOrNull() ?: return
    val tabItemsList = existingTextTabVO.tabItems?.toMutableList() ?: return

    val targetIndex = tabItemsList.indexOfFirst { it?.id == updatedTabItem.id }

    if (targetIndex >= 0) {
        tabItemsList[targetIndex] = updatedTabItem
        existingTextTabVO.tabItems = tabItemsList
    }
}
