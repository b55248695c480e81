/*
 * Sends search-result-page filter and sort tracking events through FluentLogger by overriding the
 * hooks of FilterViewTrackingLogger. Events come from two sources: models built fresh with schema
 * builders from the call's arguments (drawer buttons, reset and apply buttons, sort chips and
 * sheets), and exposure or click schemas carried on the LoggingVO attached to a shortcut bar or
 * shortcut. The second kind have client values written into their mandatory map before sending,
 * either overwriting or filling only empty keys. A/B flags choose branches: CommonABTestMap
 * decides whether drawer impressions go through the base class or through
 * SearchDrawerFilterImpressionLogger, and SearchABTest changes which fields are overwritten.
 * Several overrides call the base implementation first and then send the server schema as an extra
 * event.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.filter

import android.content.Context

import com.telvilia.mobile.common.domainmodel.search.FilterPageInfo
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.commonui.filter.FilterViewTrackingLogger
import com.telvilia.mobile.commonui.filter.SearchDrawerFilterImpressionLogger
import com.telvilia.mobile.commonui.filter.schema.SrpSortFilter
import com.telvilia.mobile.commonui.filter.schema.SrpSortFilterClick
import com.telvilia.mobile.commonui.module.ViewInteractorGlue
import com.telvilia.mobile.domain.search.abtest.SearchABTest
import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.monitoring.schema.ClickSrpSelectedFilterOptionBarRefresh
import com.telvilia.mobile.domain.search.monitoring.schema.ListDrawerFilterRefreshClick
import com.telvilia.mobile.domain.search.monitoring.schema.ListDrawerFilterSubmitClick
import com.telvilia.mobile.domain.search.monitoring.schema.SrpVisibleFilterExpand
import com.telvilia.mobile.domain.search.schema.HorizontalFilterBarResetButtonClick
import com.telvilia.mobile.domain.search.schema.HorizontalFilterBottomSheetApplyButtonClick
import com.telvilia.mobile.domain.search.schema.HorizontalFilterBottomSheetResetButtonClick
import com.telvilia.mobile.foundation.util.CollectionUtil

/**
 * Search 쪽 FilterTrackingLogger 가 커스텀 해야하는 요소를 구현
 */
class SearchFilterTrackingLogger(
    context: Context,
    referrerStore: ReferrerStore,
    viewInteractorGlue: ViewInteractorGlue,
    private val searchDrawerFilterImpressionLogger: SearchDrawerFilterImpressionLogger,
    private val searchFilterRepository: SearchFilterRepository,
): FilterViewTrackingLogger(context, referrerStore, viewInteractorGlue) {

    /**
     * Matches the shortcut whose id equals the filter's id and takes the first match. The result
     * is null when the bar has no shortcuts, no id matches, or the matched shortcut carries no
     * loggingVO.
     */
    private fun findShortcutLoggingVO(filterShortcutBar: FilterShortcutBar, filter: Filter): LoggingVO? {
        return filterShortcutBar.shortcuts
            ?.firstOrNull { it.id == filter.id }
            ?.loggingVO
    }

    // 키가 이미 있고 값이 비어 있을 때만 값을 채움
    private fun MutableMap<String, Any?>.putIfEmpty(key: String, value: String) {
        // Never adds a key, so the schema's own key set decides which fields can be filled. A
        // value that is not a String casts to null and counts as empty, so it is replaced.
        // Example: {"visibleFilters": ""} becomes "a,b"; {"visibleFilters": "x"} stays "x"; a map
        // without the key is unchanged.
        if (containsKey(key)) {
            val current = get(key) as? String
            if (current.isNullOrEmpty()) {
                put(key, value)
            }
        }
    }

    /**
     * Each call builds a new model from the query alone; nothing from the filter state is
     * attached.
     */
    override fun logDrawerFilterClearButtonClick(query: String) {
        val eventModel = ListDrawerFilterRefreshClick.builder()
            .setQuery(query)
            .build()
        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logDrawerFilterSubmitButtonClick(query: String) {
        val eventModel = ListDrawerFilterSubmitClick.builder()
            .setQuery(query)
            .build()
        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    /**
     * The base drawer-open logging runs only while the search drawer impression flag is off. When
     * the flag is on, logImpressionDrawerFilterItems takes over, so the two paths never both log
     * for the same flag value.
     */
    override fun logDrawerOpen(filterPageInfo: FilterPageInfo?, filterGroups: MutableList<FilterGroup>?) {
        if(CommonABTestMap.isSearchDrawerFilterImpressionEnabled().not()) {
            super.logDrawerOpen(filterPageInfo, filterGroups)
        }
    }

    override fun logExposedFilterCustomClickEvent(
        logging: LoggingVO,
        visibleFilters: String,
        selectedFilters: String,
        buttonType: String
    ) {
        // The server exposure schema is only read here for its mandatory values; the event
        // actually sent is a newly built SrpVisibleFilterExpand. A missing schema or mandatory map
        // sends nothing.
        val model = logging.loggingBypass?.exposureSchema
            ?: return

        val mandatory = model.mandatory ?: return
        // Missing keys become "". A present value that is not a String makes the hard cast throw
        // instead of falling back.
        val query = (mandatory["query"] ?: "") as String
        val sourceType = (mandatory["sourceType"] ?: "") as String
        // A non-empty argument wins; an empty one falls back to the schema's visibleFilters.
        // Example: "" with mandatory visibleFilters "A,B" sends "A,B".
        val visibleFiltersToSend =
            visibleFilters.takeIf { it.isNotEmpty() } ?: (mandatory["visibleFilters"] ?: "") as String

        val eventModel = SrpVisibleFilterExpand.newBuilder()
            .setSourceType(sourceType)
            .setQuery(query)
            .setVisibleFilters(visibleFiltersToSend)
            .setSelectedFilters(selectedFilters)
            .setButtonType(buttonType)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    /**
     * A null result from the repository sends nothing. For each LoggingVO, its exposure logs are
     * sent before its A/B trackings.
     */
    override fun logFilterDrawerAbLogging() {
        searchFilterRepository.getFilterDrawerAbLogging()?.forEach { loggingVO ->
            ComponentLogFacade.sendExposureLogs(loggingVO)
            ComponentLogFacade.sendAbTrackings(loggingVO)
        }
    }

    override fun logHorizontalFilterBarImpression(
        filterShortcutBar: FilterShortcutBar,
        visibleFilterGroups: String,
        visibleFilters: String,
        visibleFilterIds: String,
        usableFilterGroups: String,
        filterScrollPos: Int
    ) {
        // Without an exposure schema on the bar, no impression is sent at all.
        val model = filterShortcutBar.logging
            ?.loggingBypass
            ?.exposureSchema
            ?: return

        // The scroll position is always written, and the key is created if absent.
        model.mandatory["scrollPos"] = filterScrollPos
        // Under consolidated filter V2 the three visible-filter fields are overwritten with the
        // current values. Otherwise they are filled only when the schema already has the key with
        // an empty value, so server-provided values survive.
        if(SearchABTest.isUseConsolidatedFilterV2()) {
            model.mandatory["visibleFilterGroups"] = visibleFilterGroups
            model.mandatory["visibleFilters"] = visibleFilters
            model.mandatory["visibleFilterIds"] = visibleFilterIds
        } else {
            model.mandatory.putIfEmpty("visibleFilterGroups", visibleFilterGroups)
            model.mandatory.putIfEmpty("visibleFilters", visibleFilters)
            model.mandatory.putIfEmpty("visibleFilterIds", visibleFilterIds)
        }

        // Filled only when empty in both branches, so a server value for usableFilterGroups is
        // never replaced here.
        model.mandatory.putIfEmpty("usableFilterGroups", usableFilterGroups)

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logHorizontalFilterBarResetButtonClick(query: String?) {
        val eventModel = HorizontalFilterBarResetButtonClick.Builder(query)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logHorizontalFilterBottomSheetApplyButtonClick(query: String?) {
        val eventModel = HorizontalFilterBottomSheetApplyButtonClick.Builder(query)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logHorizontalFilterBottomSheetClick(
        filterShortcut: FilterShortcut,
        selectedFilters: String,
        isSelecting: Boolean
    ) {
        // Only the first click schema is used; if there are no click schemas, nothing is sent.
        val model = filterShortcut.loggingVO?.loggingBypass?.clickSchemas?.firstOrNull()
            ?: return

        // With V2 on, a click schema whose id equals "10263" is sent without selectedFilters or
        // isSelecting being written. Any other id, or V2 off, gets both fields.
        if(SearchABTest.isUseConsolidatedFilterV2()) {
            if(model.id != "10263") {
                model.mandatory["selectedFilters"] = selectedFilters
                model.mandatory["isSelecting"] = isSelecting
            }
        } else {
            model.mandatory["selectedFilters"] = selectedFilters
            model.mandatory["isSelecting"] = isSelecting
        }

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logHorizontalFilterBottomSheetResetButtonClick(query: String?) {
        val eventModel = HorizontalFilterBottomSheetResetButtonClick.Builder(query)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logHorizontalFilterGroupBottomSheetImpression(
        filterShortcut: FilterShortcut,
        visibleFilterGroups: String?,
        visibleFilters: String?
    ) {
        // Nothing is sent without an exposure schema on the shortcut.
        val model = filterShortcut.loggingVO?.loggingBypass?.exposureSchema
            ?: return

        // Null arguments are stored as "", so both keys are always present in the sent model.
        model.mandatory["visibleFilterGroups"] = visibleFilterGroups ?: ""
        model.mandatory["visibleFilters"] = visibleFilters ?: ""

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logHorizontalFilterGroupClick(filterShortcut: FilterShortcut) {
        val model = filterShortcut.loggingVO?.loggingBypass?.clickSchemas?.firstOrNull()
            ?: return

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logImpressionDrawerFilterItems(
        filterPageInfo: FilterPageInfo?,
        filterGroups: MutableList<FilterGroup>?,
        filters: MutableSet<Filter>
    ) {
        // Runs only when the flag is on, the mirror image of logDrawerOpen. It builds the page and
        // group info with the base-class helper and passes it with the visible filters to the
        // drawer impression logger.
        if(CommonABTestMap.isSearchDrawerFilterImpressionEnabled()) {
            val filterInfo = getListDrawerFilterImpressionBuilder(filterPageInfo, filterGroups)
            searchDrawerFilterImpressionLogger.logSearchDrawerFilterItems(filterInfo, filters)
        }
    }

    override fun logSelectedFilterOptionBarImpression(filterShortcutBar: FilterShortcutBar) {
        val model = filterShortcutBar.logging?.loggingBypass?.exposureSchema
            ?: return

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logSelectedFilterOptionBarRefreshClick(
        viewType: String?,
        selectedFilters: List<String>,
        selectedFilterIds: List<String>
    ) {
        // Joins with a bare comma, and empty lists give "". Example: ["Red","Blue"] becomes
        // "Red,Blue".
        val selectedFilterText = selectedFilters.joinToString(",")
        val selectedFilterIdText = selectedFilterIds.joinToString(",")

        val eventModel = ClickSrpSelectedFilterOptionBarRefresh.Builder(selectedFilterText, selectedFilterIdText, viewType)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logSelectedFilterOptionBarRemoveFilterClick(filterShortcut: FilterShortcut) {
        val model = filterShortcut.loggingVO?.loggingBypass?.clickSchemas?.firstOrNull()
            ?: return

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logShortcutBarImpression(
        filterPageInfo: FilterPageInfo?,
        bar: FilterShortcutBar,
        filters: MutableList<FilterGroup>
    ) {
        // The base-class shortcut bar impression is always sent first. The bar's own exposure
        // schema is then sent unchanged as an extra event when present.
        super.logShortcutBarImpression(filterPageInfo, bar, filters)
        val model = bar.logging?.loggingBypass?.exposureSchema
            ?: return
        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logShortcutBarImpressionWithSrpType(
        filterPageInfo: FilterPageInfo?,
        bar: FilterShortcutBar,
        filters: MutableList<FilterGroup>,
        srpType: String?
    ) {
        // Same order as logShortcutBarImpression: base logging with the SRP type first, then the
        // bar's exposure schema if it exists.
        super.logShortcutBarImpressionWithSrpType(filterPageInfo, bar, filters, srpType)
        val model = bar.logging?.loggingBypass?.exposureSchema
            ?: return
        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logShortcutClickForFilterList(filterShortcut: FilterShortcut, filterGroup: FilterGroup, filter: Filter, viewType: String, filterPageInfo: FilterPageInfo?) {
        // do nothing
    }

    override fun logShortcutFilterClick(
        filterPageInfo: FilterPageInfo?,
        bar: FilterShortcutBar,
        filterGroup: FilterGroup,
        filter: Filter
    ) {
        super.logShortcutFilterClick(filterPageInfo, bar, filterGroup, filter)
        // The base click log always goes out first. The extra event uses the first click schema of
        // the shortcut matched by filter id, and only when CollectionUtil.hasIndex reports index
        // 0, so get(0) is reached only after that check.
        val model = findShortcutLoggingVO(bar, filter)
            ?.loggingBypass
            ?.clickSchemas
            .takeIf { CollectionUtil.hasIndex(it,0) }
            ?.get(0)
            ?: return

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logShortcutImpressionForFilterList(shortcutBar: FilterShortcutBar, offsets: List<Int>, searchId: String?) {
        // A bar without shortcuts logs nothing.
        val shortcuts = shortcutBar.shortcuts
            ?: return

        // Offsets pair with shortcuts by index. A size mismatch drops every impression, for
        // example 3 shortcuts with 2 offsets sends nothing.
        if(shortcuts.size != offsets.size) {
            return
        }

        for (i in shortcuts.indices) {
            // For a shortcut without an exposure schema, the safe-call apply yields null.
            // return@also then leaves only that lambda, and the loop moves on to the next
            // shortcut.
            shortcuts[i].loggingVO?.loggingBypass?.exposureSchema?.apply {
                mandatory["scrollPos"] = offsets[i]
                mandatory["searchId"] = searchId
            }.also { eventModel ->
                eventModel ?: return@also
                FluentLogger.createEventBuilder()
                    .withModel(eventModel)
                    .send()

            }
        }
    }

    override fun logSortBottomSheetImpression(query: String?, searchId: String?, sortFilters: String?) {
        // Comparing with the chip-list call, the third and fourth builder slots hold scrolled and
        // visible item counts. The bottom sheet leaves both null and adds "popup" as the last
        // argument.
        val eventModel = SrpSortFilter.Builder(query, sortFilters, null, null, searchId, "popup")
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logSortBottomSheetItemClick(filter: Filter, query: String?, searchId: String?) {
        // Sends the filter's isSelected value as it is at click time, with the "popup" argument
        // that logSortFilterClick does not pass.
        val eventModel = SrpSortFilterClick.Builder(query, filter.id, filter.isSelected, searchId, "popup")
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logSortDropdownListImpression(
        allFilters: String,
        numVisibleItems: Int,
        query: String?,
        searchId: String?
    ) {
        // The visible count is widened from Int to Long, and the scrolled-count slot is null.
        val eventModel = SrpSortFilter.Builder(query, allFilters, null, numVisibleItems.toLong(), searchId)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    /**
     * Dropdown item clicks and chip clicks share logSortFilterClick, so both send the same schema
     * without the "popup" argument.
     */
    override fun logSortDropdownListItemClick(filter: Filter, query: String?, searchId: String?) {
        logSortFilterClick(filter, query, searchId)
    }

    /**
     * topFeature is not included in the event.
     */
    override fun logSortFilterChipClick(filter: Filter, query: String?, searchId: String?, topFeature: String?) {
        logSortFilterClick(filter, query, searchId)
    }

    override fun logSortFilterChipListImpression(
        allFilters: String,
        numVisibleItems: Long,
        numScrolledItems: Long,
        query: String?,
        searchId: String?
    ) {
        // Unlike the dropdown impression, both the scrolled and the visible counts are sent.
        val eventModel = SrpSortFilter.Builder(query, allFilters, numScrolledItems, numVisibleItems, searchId)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    private fun logSortFilterClick(filter: Filter, query: String?, searchId: String?) {
        val eventModel = SrpSortFilterClick.Builder(query, filter.id, filter.isSelected, searchId)
            .build()

        FluentLogger.createEventBuilder()
            .withModel(eventModel)
            .send()
    }

    override fun logVisibleSubFilterItemClick(filterShortcut: FilterShortcut) {
        // Uses the second click schema (index 1); a shortcut with fewer than two click schemas
        // sends nothing. Other shortcut click handlers use the first schema.
        val model = filterShortcut.loggingVO?.loggingBypass?.clickSchemas
            ?.takeIf { it.size > 1 }
            ?.getOrNull(1)
            ?: return

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logVisibleSubFilterItemImpression(
        filterShortcut: FilterShortcut,
        visibleFilterGroups: String,
        visibleFilters: String,
        visibleFilterIds: String,
        usableFilterGroups: String,
        filterScrollPos: Int
    ) {
        val model = filterShortcut.loggingVO?.loggingBypass?.exposureSchema
            ?: return

        // scrollPos, visibleFilters and visibleFilterIds are always overwritten (put creates
        // missing keys). The two group fields are only filled when present and empty.
        model.mandatory.put("scrollPos", filterScrollPos)
        model.mandatory.putIfEmpty("visibleFilterGroups", visibleFilterGroups)
        model.mandatory.put("visibleFilters", visibleFilters)
        model.mandatory.put("visibleFilterIds", visibleFilterIds)
        model.mandatory.putIfEmpty("usableFilterGroups", usableFilterGroups)

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logShortcutClickForFilterList(filterShortcut: FilterShortcut,
                                               isSelection: Boolean,
                                               filterArea: String,
                                               selectedFilters: String,
                                               selectedFilterIds: String,
                                               searchId: String?) {
        // Nothing is sent when the shortcut has no first click schema.
        val model = filterShortcut.loggingVO?.loggingBypass?.clickSchemas
            ?.getOrNull(0)
            ?: return

        // All five fields are overwritten. A null searchId is stored as a null value rather than
        // leaving the key out.
        model.mandatory["isSelecting"] = isSelection
        model.mandatory["clickedArea"] = filterArea
        model.mandatory["selectedFilters"] = selectedFilters
        model.mandatory["selectedFilterIds"] = selectedFilterIds
        model.mandatory["searchId"] = searchId

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    /**
     * Nothing is sent when the shortcut has no first click schema.
     */
    override fun logShortcutFilterClick(filterShortcut: FilterShortcut, selectedFilters: String, isSelecting: Boolean?) {
        val model = filterShortcut.loggingVO?.loggingBypass?.clickSchemas
            ?.getOrNull(0)
            ?: return

        // selectedFilters is always overwritten.
        model.mandatory["selectedFilters"] = selectedFilters

        // A null isSelecting leaves whatever value the schema already held.
        if (isSelecting != null) {
            model.mandatory["isSelecting"] = isSelecting
        }

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    /**
     * Same pairing rule as the shortcut-bar overload, but it takes the shortcut list directly. A
     * mismatched offsets size again suppresses every event.
     */
    override fun logShortcutImpressionForFilterList(
        shortcuts: MutableList<FilterShortcut>,
        offsets: MutableList<Int>,
        searchId: String?
    ) {
        if(shortcuts.size != offsets.size) {
            return
        }
        for (i in shortcuts.indices) {
            // Shortcuts without an exposure schema are skipped, as in the other impression loop.
            shortcuts[i].loggingVO?.loggingBypass?.exposureSchema?.apply {
                mandatory["scrollPos"] = offsets[i]
                mandatory["searchId"] = searchId
            }.also { eventModel ->
                eventModel ?: return@also
                FluentLogger.createEventBuilder()
                    .withModel(eventModel)
                    .send()
            }
        }
    }

    override fun logShortcutClickForFilterList(
        shortcutScrollLoggingVO: LoggingVO?,
        isSelection: Boolean,
        filterArea: String,
        selectedFilters: String,
        selectedFilterIds: String,
        searchId: String?
    ) {
        // The click schema comes from a separate scroll-level LoggingVO, not from a shortcut; a
        // null VO or no click schemas sends nothing.
        val model = shortcutScrollLoggingVO?.loggingBypass?.clickSchemas
            ?.firstOrNull()
            ?: return

        // The schema's existing clickedFilter and clickedFilterId are kept only while selecting,
        // and are read before the selected fields below are rewritten.
        val clickedFilter = model.mandatory["clickedFilter"]?.takeIf { isSelection }?.toString()
        val clickedFilterId = model.mandatory["clickedFilterId"]?.takeIf { isSelection }?.toString()

        model.mandatory["isSelecting"] = isSelection
        model.mandatory["clickedArea"] = filterArea
        // While selecting, the clicked value is put in front of the passed list. Example:
        // clickedFilter "Red" with selectedFilters "Blue,Green" sends "Red,Blue,Green"; when
        // deselecting it sends "Blue,Green".
        model.mandatory["selectedFilters"] = listOfNotNull(clickedFilter).plus(selectedFilters).joinToString(",")
        model.mandatory["selectedFilterIds"] = listOfNotNull(clickedFilterId).plus(selectedFilterIds).joinToString(",")
        model.mandatory["searchId"] = searchId

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }

    override fun logShortcutClickForFilterList(
        filterShortcut: FilterShortcut,
        isSelection: Boolean,
        filterArea: String,
        selectedFilters: String,
        searchId: String?
    ) {
        // Same as the five-field overload but without selectedFilterIds, so any existing
        // selectedFilterIds value is left as it was.
        val model = filterShortcut.loggingVO?.loggingBypass?.clickSchemas
            ?.getOrNull(0)
            ?: return

        model.mandatory["isSelecting"] = isSelection
        model.mandatory["clickedArea"] = filterArea
        model.mandatory["selectedFilters"] = selectedFilters
        model.mandatory["searchId"] = searchId

        FluentLogger.createEventBuilder()
            .withModel(model)
            .send()
    }
}
