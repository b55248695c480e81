/*
 * Sends search filter analytics through FluentLogger by overriding FilterViewTrackingLogger hooks.
 * Sort and filter events are built from schema builders, while shortcut events reuse schemas held
 * in a LoggingVO's loggingBypass, sometimes after writing extra fields into their mandatory map.
 * The shortcut-bar exposure and shortcut-filter click hooks call the superclass first and then
 * send the bypass schema as well. Each method returns without sending when a needed piece is
 * missing.
 */
package com.telvilia.mobile.domain.search.log

import android.content.Context

import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger
import com.telvilia.mobile.commonui.filter.schema.SrpSortFilter
import com.telvilia.mobile.commonui.filter.schema.SrpSortFilterClick
import com.telvilia.mobile.domain.search.schema.ListDrawerFilterRefreshClick
import com.telvilia.mobile.domain.search.schema.ListDrawerFilterSubmitClick
import com.telvilia.mobile.domain.search.schema.SrpVisibleFilterExpand
import com.telvilia.mobile.foundation.util.CollectionUtil

class SearchFilterTrackingLogger (context: Context) : FilterViewTrackingLogger(context) {

    /**
     * Linear scan comparing the Filter's id with each shortcut id; the first match wins, and a
     * null list or no match gives null.
     */
    private fun findLoggingVO(filterShortcutBar: FilterShortcutBar, shortcut: Filter) : LoggingVO? {
        filterShortcutBar.shortcuts?.forEach { fs ->
            if (fs.id == shortcut.id) {
                return fs.loggingVO
            }
         }
        return null
    }

    /**
     * Shared by item and option clicks; isSelected is recorded as the filter holds it when this is
     * called.
     */
    private fun logSortFilterClick(shortcut: Filter, query: String?, searchId: String?) {
        val schema = SrpSortFilterClick.Builder(query, shortcut.id, shortcut.isSelected, searchId).build()
        FluentLogger.builder().withSchema(schema).send()
    }

    override fun logSortFilterExposure(allFilters: String, numVisilbeItems: Int, keyword: String?, searchId: String?) {
        // The third builder slot, visible range, is null here, and the fourth carries the visible
        // item count where the range variant puts defaultVisibleRange.
        val schema = SrpSortFilter.Builder(keyword, allFilters, null, numVisilbeItems.toLong(), searchId).build()
        FluentLogger.builder().withSchema(schema).send()
    }

    override fun logSortFilterRangeExposure(allFilters: String, defaultVisibleRange: Long, visibleRange: Long, keyword: String?, searchId: String?) {
        val schema = SrpSortFilter.Builder(keyword, allFilters, visibleRange, defaultVisibleRange, searchId).build()
        FluentLogger.builder().withSchema(schema).send()
    }

    override fun logFilterItemClick(filter: Filter, keyword: String?, searchId: String?) {
        logSortFilterClick(filter, keyword, searchId)
    }

    override fun logFilterOptionClick(filter: Filter, keyword: String?, searchId:String?) {
        logSortFilterClick(filter, keyword, searchId)
    }

    override fun logShortcutExposures(shortcuts: List<FilterShortcut>, filterOffsets: List<Int>, searchId: String?) {
        val numShortcuts = shortcuts.size
        // Offsets are paired with shortcuts by index, so a size mismatch sends nothing; for
        // example, 3 shortcuts with 2 offsets logs none.
        if (numShortcuts != filterOffsets.size) return

        for (i in 0 until numShortcuts) {
            shortcuts[i].loggingVO?.loggingBypass?.exposureSchema?.let { log ->
                log.mandatory["scrollPos"] = filterOffsets[i]
                log.mandatory["searchId"] = searchId
                FluentLogger.builder().withSchema(log).send()
            }
        }
    }

    override fun logShortcutFilterClick(pageInfo: FilterPageInfo?, filterShortcutBar: FilterShortcutBar, filterGroup: FilterGroup, filter: Filter) {
        // Base logging runs first; the bypass click schema is then sent in addition.
        super.logShortcutFilterClick(pageInfo, filterShortcutBar, filterGroup, filter)
        val loggingVO = findLoggingVO(filterShortcutBar, filter) ?: return
        val loggingBypass = loggingVO.loggingBypass ?: return
        val schemas = loggingBypass.clickSchemas
        // Only the first click schema is ever sent.
        if (!CollectionUtil.isValidIndex(schemas, 0)) return
        val schema = schemas?.get(0) ?: return

        FluentLogger.builder().withSchema(schema).send()
    }

    override fun logShortcutBarExposure(pageInfo: FilterPageInfo?, filterShortcutBar: FilterShortcutBar, filters: List<Filter>) {
        super.logShortcutBarExposure(pageInfo, filterShortcutBar, filters)
        // Uses the bar's own logging, not any single shortcut's.
        val loggingVO = filterShortcutBar.logging ?: return
        val loggingBypass = loggingVO.loggingBypass ?: return
        val schema = loggingBypass.exposureSchema ?: return

        FluentLogger.builder().withSchema(schema).send()
    }

    override fun logVisibleFilterExpand(loggingVO: LoggingVO, visibleFilters: String, selectedFilters: String, buttonType: String) {
        val schema = loggingVO.loggingBypass?.exposureSchema ?: return
        // Here mandatory may be null and ends the call, unlike the other methods that index it
        // directly.
        val mandatory = schema.mandatory ?: return

        // Missing keys become empty strings; any present value must be a String or the cast
        // throws.
        val queryVal = (mandatory["query"] ?: "") as String
        val typeVal = (mandatory["sourceType"] ?: "") as String
        // A non-empty visibleFilters argument wins; an empty one falls back to the schema's stored
        // value, for example "" becomes mandatory["visibleFilters"].
        val visibleVal = if (visibleFilters.isEmpty()) (mandatory["visibleFilters"] ?: "") as String else visibleFilters

        val srpVisibleSchema = SrpVisibleFilterExpand.builder()
                .sourceType(typeVal)
                .query(queryVal)
                .visibleFilter(visibleVal)
                .selectedFilters(selectedFilters)
                .showType(buttonType)
                .build()

        FluentLogger.builder().withSchema(srpVisibleSchema).send()
    }

    override fun logShortcutClick(shortcut: FilterShortcut, isSelecting: Boolean, filterArea: String, selectedFilters: String, searchId: String?) {
        // Only the first click schema is sent; with none, nothing is logged.
        shortcut.loggingVO?.loggingBypass?.clickSchemas?.firstOrNull()?.let { log ->
            log.mandatory["isSelecting"] = isSelecting
            log.mandatory["clickedArea"] = filterArea
            log.mandatory["selectedFilters"] = selectedFilters
            log.mandatory["searchId"] = searchId

            FluentLogger.builder().withSchema(log).send()
        }
    }

    /**
     * Carries only the query string.
     */
    override fun logFilterRefreshClick(query: String) {
        val logKey = ListDrawerFilterRefreshClick.builder().query(query).build()
        FluentLogger.builder().withSchema(logKey).send()
    }


    /**
     * Built the same way as the refresh event, with a different schema.
     */
    override fun logFilterSubmitClick(query: String) {
        val logKey = ListDrawerFilterSubmitClick.builder().query(query).build()
        FluentLogger.builder().withSchema(logKey).send()
    }

}
