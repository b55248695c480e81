/*
 * Builds one analytics log record for a dynamic product-list page view. A Builder collects
 * optional field values, and build() passes them into the private constructor. The SchemaModel
 * members id, version, mandatory and extra then expose them to the logger. Reading mandatory
 * writes five fixed tags and all seventeen constructor fields into one map held by the instance,
 * and returns that same map. Fields left unset still appear in that map as keys with null values.
 */
package com.telvilia.mobile.domain.plp.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * The constructor is private, so instances come only from Builder.build().
 */
class PlpDynamicListPageView private constructor (
private val sectionName: String?,
private val title: String?,
private val categoryId: String?,
private val campaignId: String?,
private val sourceType: String?,
private val extraAttributes: String?,
private val componentId: String?,
private val vendorItemIds: String?,
private val isRocketInstall: Boolean?,
private val linkSource: String?,
private val categoryName: String?,
private val listVendorItemId: String?,
private val subSourceType: String?,
private val abGroup: String?,
private val abTestId: String?,
private val appliedFontScale: String?,
private val systemFontScale: String?,
override val extra: Map<String, Any?>,
// Filled with the fixed and per-event fields each time mandatory is read
private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
): SchemaModel {
// These are constant strings, so every instance of this schema reports the same id and version.
override val id: String = "294"
override val version: String = "10"
override val mandatory: Map<String, Any?>
get() {
// The fixed tags are written again on each read, and then the per-event fields are written, so
// repeated reads store the same keys again and never add new ones.
mandatoryMap["domain"] = "plp"
mandatoryMap["logCategory"] = "view"
mandatoryMap["logType"] = "page"
mandatoryMap["pageName"] = "dynamic_plp"
mandatoryMap["eventName"] = "page_view_plp_dynamic_list"
mandatoryMap["sectionName"] = sectionName
mandatoryMap["title"] = title
mandatoryMap["categoryId"] = categoryId
mandatoryMap["campaignId"] = campaignId
mandatoryMap["sourceType"] = sourceType
mandatoryMap["extraAttributes"] = extraAttributes
mandatoryMap["componentId"] = componentId
mandatoryMap["vendorItemIds"] = vendorItemIds
// This is the only Boolean value, and the rest are nullable strings.
mandatoryMap["isRocketInstall"] = isRocketInstall
mandatoryMap["linkSource"] = linkSource
mandatoryMap["categoryName"] = categoryName
mandatoryMap["listVendorItemId"] = listVendorItemId
mandatoryMap["subSourceType"] = subSourceType
mandatoryMap["abGroup"] = abGroup
mandatoryMap["abTestId"] = abTestId
mandatoryMap["appliedFontScale"] = appliedFontScale
mandatoryMap["systemFontScale"] = systemFontScale
// The getter returns the backing mutable map typed as a read-only Map, not a copy, so a caller
// keeps a live view of it.
return mandatoryMap
}

// Each setter uses apply to return the same Builder, so calls can be chained before build().
// Because Builder is a data class, copy() is shallow and the copies share one extra map.
@Suppress("MemberVisibilityCanBePrivate")
data class Builder(
private var sectionName: String? = null,
private var title: String? = null,
private var categoryId: String? = null,
private var campaignId: String? = null,
private var sourceType: String? = null,
private var extraAttributes: String? = null,
private var componentId: String? = null,
private var vendorItemIds: String? = null,
private var isRocketInstall: Boolean? = null ,
private var linkSource: String? = null,
private var categoryName: String? = null,
private var listVendorItemId: String? = null,
private var subSourceType: String? = null,
private var abGroup: String? = null,
private var abTestId: String? = null,
private var appliedFontScale: String? = null,
private var systemFontScale: String? = null,
private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) {
fun sectionName(sectionName: String?) = apply { this.sectionName = sectionName }
fun title(title: String?) = apply { this.title = title }
fun categoryId(categoryId: String?) = apply { this.categoryId = categoryId }
fun campaignId(campaignId: String?) = apply { this.campaignId = campaignId }
fun sourceType(sourceType: String?) = apply { this.sourceType = sourceType }
fun componentId(componentId: String?) = apply { this.componentId = componentId }
fun categoryName(categoryName: String?) = apply { this.categoryName = categoryName }
fun subSourceType(subSourceType: String?) = apply { this.subSourceType = subSourceType }
fun abGroup(abGroup: String?) = apply { this.abGroup = abGroup }
fun abTestId(abTestId: String?) = apply { this.abTestId = abTestId }
fun appliedFontScale(appliedFontScale: String?) = apply { this.appliedFontScale = appliedFontScale }
fun systemFontScale(systemFontScale: String?) = apply { this.systemFontScale = systemFontScale }
// Only non-null values are accepted. Putting the same key twice keeps the later value.
fun putExtra(key: String, value: Any) = apply { this.extra[key] = value }

// The builder's own extra map is passed in, not a copy, so putExtra calls made after build() also
// show up through the extra property of any record already built.
fun build() = PlpDynamicListPageView (
sectionName = sectionName,
title = title,
categoryId = categoryId,
campaignId = campaignId,
sourceType = sourceType,
extraAttributes = extraAttributes,
componentId = componentId,
vendorItemIds = vendorItemIds,
isRocketInstall = isRocketInstall,
linkSource = linkSource,
categoryName = categoryName,
listVendorItemId = listVendorItemId,
subSourceType = subSourceType,
abGroup = abGroup,
abTestId = abTestId,
appliedFontScale = appliedFontScale,
systemFontScale = systemFontScale,
extra = extra,
)
}
}
