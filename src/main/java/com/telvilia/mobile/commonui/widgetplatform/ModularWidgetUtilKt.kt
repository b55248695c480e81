/*
 * Maps section resources to view types and records scroll and visibility counts into the mutable
 * mandatory map of an exposure logging schema, for both sections and whole widget entities. The
 * recycler helpers take the last visible index plus one as a count and route it to setters that
 * pick keys by schema id; schema "2197" uses keyword keys. Scroll positions only grow, because
 * each update keeps the larger of the stored and new values. Per-tab values live in a
 * comma-separated string, which initScrolledToTabItems must create before the tab-position updates
 * can store anything.
 */
package com.telvilia.mobile.commonui.widgetplatform

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.common.dto.modularwidget.ModularSectionResourceVO
import com.telvilia.mobile.common.dto.modularwidget.ModularSectionVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.commonui.rds.findLastVisiblePosition

import kotlin.math.max

/**
 * Returns NONE unless both viewType and dataType are non-blank. Horizontal list types are looked
 * up by the combined "viewType_dataType" name and fall back to HORIZONTAL_LIST_LEGACY when that
 * name is unknown. Other types are looked up by viewType alone.
 */
fun ModularWidgetCarousel.Companion.resolveCommonViewType(vo: ModularSectionResourceVO?): CommonViewType {
    if (!vo?.viewType.isNullOrBlank() && !vo?.dataType.isNullOrBlank()) {
        if (CommonViewType.LIST_HORIZONTAL.value() == vo?.viewType ||
            CommonViewType.LIST_STYLED_HORIZONTAL.value() == vo?.viewType
        ) {
            val commonViewType = CommonViewType.findCommonViewType(vo.viewType + "_" + vo.dataType)
            return if (commonViewType == CommonViewType.NONE) CommonViewType.HORIZONTAL_LIST_LEGACY else commonViewType
        } else {
            return CommonViewType.findCommonViewType(vo?.viewType)
        }
    } else {
        return CommonViewType.NONE
    }
}

private fun getSectionMandatoryMap(vo: ModularSectionVO<*>): MutableMap<String, Any?>? {
    return vo.logging?.loggingBypass?.exposureSchema?.mandatory
}

private fun getEntityMandatoryMap(entity: ModularWidgetEntity): MutableMap<String, Any?>? {
    return entity.resource?.logging?.loggingBypass?.exposureSchema?.mandatory
}

/**
 * Reads an Int stored on the widget under a fixed tag key; it yields null when the tag is absent
 * or not an Int.
 */
fun ModularWidget.getIntTag(): Int? {
    return getTag(-2009338301) as? Int
}

fun ModularWidget.setIntTag(value: Int?) {
    setTag(-2009338301, value)
}

// Fills the per-tab counts with -1 when no value is stored yet.
fun ModularWidgetEntity.initScrolledToTabItems(count: Int) {
    val mandatoryMap = getEntityMandatoryMap(this) ?: return
    val key = "numScrolledToTabItems"
    val current = mandatoryMap[key] as? String
    // An existing non-blank value is kept, so binding again does not reset counts already
    // recorded. For example, count 3 on an empty key stores "-1,-1,-1".
    if (!current.isNullOrBlank()) return
    val initialValues = List(count) { -1 }
    mandatoryMap[key] = initialValues.joinToString(",")
}

fun ModularSectionVO<*>.updateSectionFromRecycler(ofRecyclerView: RecyclerView) {
    // Adding one turns the index into a count, so a last visible index of 4 records 5. A null
    // position records -1.
    val lastVisible = ofRecyclerView.findLastVisiblePosition()?.plus(1) ?: -1
    setSectionVisibleCount(lastVisible)
}

fun ModularWidgetEntity.updateEntityFromRecycler(ofRecyclerView: RecyclerView) {
    val lastVisible = ofRecyclerView.findLastVisiblePosition()?.plus(1) ?: -1
    setEntityVisibleCount(lastVisible)
}

// Schema "2197" reports keyword counts instead of item counts.
fun ModularSectionVO<*>.setSectionVisibleCount(count: Int) {
    val mandatoryMap = getSectionMandatoryMap(this) ?: return
    // The null-safe String equals treats a missing id as no match, so such sections fall through
    // to numVisibleItems.
    if (resource?.logging?.loggingBypass?.exposureSchema?.id.equals("2197")) {
        mandatoryMap["numScrolledToKeywords"] = count
    } else {
        mandatoryMap["numVisibleItems"] = count
    }
}

fun ModularWidgetEntity.setEntityVisibleCount(count: Int) {
    val mandatoryMap = getEntityMandatoryMap(this) ?: return
    val exposureSchemaId = resource?.logging?.loggingBypass?.exposureSchema?.id
    if (exposureSchemaId.equals("2197")) {
        mandatoryMap["numScrolledToKeywords"] = count
    } else {
        mandatoryMap["numVisibleItems"] = count
    }
}

fun ModularSectionVO<*>.updateSectionScrollState(
    ofRecyclerView: RecyclerView,
    tabPosition: Int?,
    loadingMore: Boolean
) {
    // While loading more, or with no visible position, 0 is passed. The max in the position
    // setters keeps 0 from lowering any value already stored.
    val scrollPosition = ofRecyclerView.findLastVisiblePosition()
        ?.plus(1)
        ?.takeIf { !loadingMore }
        ?: 0
    // A null tab position means the section has no tabs, so a single scroll value is kept instead
    // of the per-tab list.
    if (tabPosition == null) {
        updateSectionScrollPosition(scrollPosition)
    } else {
        updateSectionTabPosition(tabPosition, scrollPosition)
    }
}

fun ModularWidgetEntity.updateEntityScrollState(
    ofRecyclerView: RecyclerView,
    tabPosition: Int?,
    loadingMore: Boolean
) {
    val scrollPosition = ofRecyclerView.findLastVisiblePosition()
        ?.plus(1)
        ?.takeIf { !loadingMore }
        ?: 0
    if (tabPosition == null) {
        updateEntityScrollPosition(scrollPosition)
    } else {
        updateEntityTabPosition(tabPosition, scrollPosition)
    }
}

fun ModularSectionVO<*>.updateSectionScrollPosition(scrollPosition: Int) {
    val mandatoryMap = getSectionMandatoryMap(this) ?: return
    if (resource?.logging?.loggingBypass?.exposureSchema?.id.equals("2197")) {
        // A missing or non-Int value counts as -1, so the first update stores scrollPosition as
        // is. With 5 stored, a new 3 keeps 5.
        val current = mandatoryMap["numVisibleKeywords"] as? Int
        mandatoryMap["numVisibleKeywords"] = max(scrollPosition, current ?: -1)
    } else {
        val current = mandatoryMap["numScrolledToItems"] as? Int
        mandatoryMap["numScrolledToItems"] = max(scrollPosition, current ?: -1)
    }
}

fun ModularWidgetEntity.updateEntityScrollPosition(scrollPosition: Int) {
    val mandatoryMap = getEntityMandatoryMap(this) ?: return
    val exposureSchemaId = resource?.logging?.loggingBypass?.exposureSchema?.id
    if (exposureSchemaId.equals("2197")) {
        val current = mandatoryMap["numVisibleKeywords"] as? Int
        mandatoryMap["numVisibleKeywords"] = max(scrollPosition, current ?: -1)
    } else {
        val current = mandatoryMap["numScrolledToItems"] as? Int
        mandatoryMap["numScrolledToItems"] = max(scrollPosition, current ?: -1)
    }
}

// Keeps the highest scroll position per tab in a comma separated list.
fun ModularSectionVO<*>.updateSectionTabPosition(tabPosition: Int, scrollPosition: Int) {
    val mandatoryMap = getSectionMandatoryMap(this) ?: return
    val key = "numScrolledToTabItems"
    val current = (mandatoryMap[key] as? String)
        ?.split(",")
        ?.toMutableList()
    // tabPosition must index into the stored list, or get throws IndexOutOfBoundsException. Given
    // "-1,4,-1", tab 1 with scroll 2 keeps 4, and scroll 6 gives "-1,6,-1". With no string stored,
    // the key is set to null.
    val updated = (current?.get(tabPosition)?.toIntOrNull() ?: -1)
        .let { max(scrollPosition, it) }
    current?.set(tabPosition, updated.toString())
    mandatoryMap[key] = current?.joinToString(",")
}

fun ModularWidgetEntity.updateEntityTabPosition(tabPosition: Int, scrollPosition: Int) {
    val mandatoryMap = getEntityMandatoryMap(this) ?: return
    val key = "numScrolledToTabItems"
    val current = (mandatoryMap[key] as? String)
        ?.split(",")
        ?.toMutableList()
    val updated = (current?.get(tabPosition)?.toIntOrNull() ?: -1)
        .let { max(scrollPosition, it) }
    current?.set(tabPosition, updated.toString())
    mandatoryMap[key] = current?.joinToString(",")
    // Unlike the section version, this also records which tab is selected.
    mandatoryMap["selectedTabPosition"] = tabPosition
}

fun ModularWidgetEntity.hasImageTextTabSection(): Boolean {
    // Comparing with true makes a null sectionList count as false.
    return sectionList?.any { it is ModularSectionVO.ModularImageTextTabSectionVO } == true
}

fun ModularWidgetEntity.hasFillTabSection(): Boolean {
    return sectionList?.any { it is ModularSectionVO.ModularFillTabSectionVO } == true
}

fun ModularSectionVO<*>.hasExposureSchema(): Boolean {
    return logging?.loggingBypass?.exposureSchema != null
}
