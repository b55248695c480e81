/*
 * Measures how long each product unit in a search result list stays on screen and sends one
 * browse-duration event per search id. Each recordStart call closes positions that left since the
 * previous call, opens newly visible ones and stores the current positions for the next
 * comparison. Start times, end times and exit methods are kept per item position, and metadata is
 * grouped by search id. flush closes everything still visible, serializes per search id, sends the
 * events and clears the per-page state.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.productunit.logger.browsedurtion

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.uwidget.UWidgetEntity
import com.telvilia.mobile.common.dto.uwidget.getSearchId
import com.telvilia.mobile.common.dto.uwidget.isProductUnitEntity
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.tti.SystemElapsedTimeProvider
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo
import com.telvilia.mobile.domain.search.dto.Search
import com.telvilia.mobile.domain.search.monitoring.schema.SrpBrowseDuration

class ProductUnitBrowseDurationLoggerImpl(
    private val systemRelativeTimeProvider: SystemElapsedTimeProvider
) : ProductUnitBrowseDurationLogger {

    /**
     * Read once on first use, so a later flag change does not affect an existing instance; it
     * picks the metadata mapping in recordMetadata.
     */
    private val featureEnabled: Boolean by lazy { isLoggingEnabled() }

    /**
     * Only its keyword is read; clearState leaves it and pageStartTime untouched, so both carry
     * over across flushes.
     */
    private var search: Search? = null
    // searchId별 아이템 메타데이터 (key = searchId)
    private val metadataByKey = hashMapOf<String, MutableMap<Int, BrowsedProductUnitMetadata>>()
    // 포지션별 노출 시작 시각 (key = itemPosition)
    private val startTimesByPosition = hashMapOf<Int, MutableSet<Long>>()
    // 포지션별 노출 종료 시각 (key = itemPosition)
    private val endTimesByPosition = hashMapOf<Int, MutableSet<Long>>()
    // 포지션별 화면 이탈 이벤트 (key = itemPosition)
    private val endItemEventTypesByPosition = hashMapOf<Int, MutableList<ExitMethod>>()
    /**
     * Positions from the last recordStart call; while it is empty, recordStartTime opens every
     * position it sees.
     */
    private var previousVisiblePositions = mutableListOf<Int>()
    private var pageStartTime: Long = 0L

    // --- Initialization ---

    override fun init(search: Search?) {
        this.search = search
    }

    override fun setPageStartTime() {
        pageStartTime = systemRelativeTimeProvider.getTime()
    }

    // --- Lifecycle ---

    override fun recordStart(visibleCommonEntities: List<VisibleEntityInfo>) {
        // Only product vitamin entities and UWidget product units are tracked; other rows never
        // get start times or metadata.
        val productUnitOnly = visibleCommonEntities.filter {
            it.getDataItem() is ProductVitaminEntity ||
                (it.getDataItem() as? UWidgetEntity)?.isProductUnitEntity() == true
        }
        val currentPositions = productUnitOnly.map { it.getItemPosition() }
        // Exits must be recorded before starts and before previousVisiblePositions is replaced,
        // since both compare against the old list. Example: previous [3, 4, 5] and current [4, 5,
        // 6] give position 3 an end time with SCROLL and position 6 a start time.
        recordExitForPositions(currentPositions, ExitMethod.SCROLL)
        recordStartForEntities(productUnitOnly)
        setPreviousVisiblePositions(currentPositions)
    }

    override fun flush(
        exitMethod: ExitMethod,
        ixid: String,
        visibleCommonEntities: List<VisibleEntityInfo>
    ) {
        // With SRP, positions visible last time but not now are closed first, then everything
        // still visible is closed, and only then are events sent and state cleared.
        recordSrpExit(exitMethod, visibleCommonEntities)
        recordExitForEntities(visibleCommonEntities, exitMethod)
        submitDurations(exitMethod, ixid)
        clearState()
    }

    // --- Event Recording ---

    fun recordStartForEntities(currentVisibleEntities: List<VisibleEntityInfo>) {
        for (entityInfo in currentVisibleEntities) {
            recordStartTime(entityInfo)
        }
    }

    fun recordExitForPositions(
        currentVisiblePositions: List<Int>,
        exitMethod: ExitMethod
    ) {
        // Only positions that already have end-time and exit lists from recordStartTime are
        // updated; unknown positions are skipped by the safe calls.
        for (position in previousVisiblePositions) {
            if (!currentVisiblePositions.contains(position)) {
                endTimesByPosition[position]?.add(systemRelativeTimeProvider.getTime())
                endItemEventTypesByPosition[position]?.add(exitMethod)
            }
        }
    }

    fun recordSrpExit(
        exitMethod: ExitMethod,
        visibleCommonEntities: List<VisibleEntityInfo>
    ) {
        if (ExitMethod.SRP == exitMethod) {
            recordExitForPositions(visibleCommonEntities.map { it.getItemPosition() }, ExitMethod.SRP)
        }
    }

    fun recordExitForEntities(
        visibleCommonEntities: List<VisibleEntityInfo>,
        exitMethod: ExitMethod
    ) {
        visibleCommonEntities
            .filter {
                it.getDataItem() is ProductVitaminEntity ||
                    (it.getDataItem() as? UWidgetEntity)?.isProductUnitEntity() == true
            }
            .forEach { visibleEntityInfo ->
                endTimesByPosition[visibleEntityInfo.getItemPosition()]?.add(systemRelativeTimeProvider.getTime())
                endItemEventTypesByPosition[visibleEntityInfo.getItemPosition()]?.add(exitMethod)
            }
    }

    // --- Duration Building & Submission ---

    fun submitDurations(exitMethod: ExitMethod, ixid: String) {
        // One event per search id; units are sorted by position so the id lists and the time lists
        // line up by index.
        for ((searchId, itemMetadataMap) in metadataByKey) {
            val viewedUnits = itemMetadataMap.values
                .sortedBy { it.getPosition() }
                .toList()
            val duration = buildDuration(
                searchId = searchId,
                ixid = ixid,
                exitMethod = exitMethod,
                startTimes = formatStartTimes(viewedUnits),
                endTimes = formatEndTimes(viewedUnits),
                endItemEvents = formatEndItemEventTypes(viewedUnits),
                viewedProductUnits = viewedUnits
            )

            FluentLogger.createEventBuilder()
                .withSchema(duration)
                .send()
        }
    }

    fun buildDuration(
        searchId: String,
        ixid: String,
        exitMethod: ExitMethod,
        startTimes: String,
        endTimes: String,
        endItemEvents: String,
        viewedProductUnits: List<BrowsedProductUnitMetadata>
    ): SrpBrowseDuration {
        // Id lists are written with List.toString, such as "[11, 12]"; the end time is read at
        // build time, and a missing search gives an empty keyword.
        return SrpBrowseDuration.Builder(
            search?.keyword ?: "",
            searchId,
            ixid,
            viewedProductUnits.map { it.getProductId() }.toString(),
            viewedProductUnits.map { it.getItemId() }.toString(),
            viewedProductUnits.map { it.getVendorItemId() }.toString(),
            pageStartTime,
            systemRelativeTimeProvider.getTime(),
            startTimes,
            endTimes,
            exitMethod.name,
            endItemEvents
        )
            .setVendorItemCount(viewedProductUnits.size.toLong())
            .build()
    }

    // --- State Management ---

    fun recordStartTime(visibleEntityInfo: VisibleEntityInfo) {
        recordMetadata(visibleEntityInfo)
        val position = visibleEntityInfo.getItemPosition()

        // The set is created even when no time is added, so a position already visible last time
        // keeps its earlier start; a set also drops an equal timestamp.
        startTimesByPosition.getOrPut(position) { mutableSetOf() }
        if (previousVisiblePositions.isNotEmpty()) {
            if (!previousVisiblePositions.contains(position)) {
                startTimesByPosition[position]?.add(systemRelativeTimeProvider.getTime())
            }
        } else {
            startTimesByPosition[position]?.add(systemRelativeTimeProvider.getTime())
        }

        ensureEndTimes(position)
        // Runs on every start call, so a position's exit list is emptied whenever it is reported
        // visible, while its end times are kept.
        resetEndItemEventTypes(position)
    }

    fun recordMetadata(visibleEntityInfo: VisibleEntityInfo) {
        // Entities without a search id get timing entries but no metadata, so they never appear in
        // a submitted event.
        val searchId = resolveSearchId(visibleEntityInfo) ?: return
        // The first metadata for a position under a search id is kept; later sightings of that
        // position are ignored until clearState.
        metadataByKey.getOrPut(searchId) { mutableMapOf() }
            .takeIf { !it.containsKey(visibleEntityInfo.getItemPosition()) }
            ?.put(
                key = visibleEntityInfo.getItemPosition(),
                value = if (featureEnabled) visibleEntityInfo.fromVisibleEntityInfo()
                        else visibleEntityInfo.fromVitaminVisibleEntityInfo()
            )
    }

    fun ensureEndTimes(position: Int) {
        if (!endTimesByPosition.containsKey(position)) {
            endTimesByPosition[position] = mutableSetOf()
        }
    }

    fun resetEndItemEventTypes(position: Int) {
        endItemEventTypesByPosition[position] = mutableListOf()
    }

    fun setPreviousVisiblePositions(currentVisiblePositions: List<Int>) {
        previousVisiblePositions = currentVisiblePositions.toMutableList()
    }

    /**
     * Called after submitDurations so each event is sent once; search and pageStartTime are not
     * reset.
     */
    fun clearState() {
        metadataByKey.clear()
        startTimesByPosition.clear()
        endTimesByPosition.clear()
        endItemEventTypesByPosition.clear()
        previousVisiblePositions.clear()
    }

    // --- Serialization ---
    // The sort key is the entry's index, which is the same for every element, so the recorded order is kept.

    fun formatStartTimes(visibleEntities: List<BrowsedProductUnitMetadata>): String =
        visibleEntities
            .mapIndexedNotNull { index, info ->
                startTimesByPosition[info.getPosition()]
                    ?.sortedBy { index }
                    ?.toMutableList()
            }
            .toString()

    /**
     * Positions missing from the map are dropped, so this list can be shorter than the id lists.
     * Example: positions 2 and 5 with end sets {100} and {120, 400} give "[[100], [120, 400]]".
     */
    fun formatEndTimes(visibleEntities: List<BrowsedProductUnitMetadata>): String =
        visibleEntities
            .mapIndexedNotNull { index, info ->
                endTimesByPosition[info.getPosition()]
                    ?.sortedBy { index }
                    ?.toMutableList()
            }
            .toString()

    fun formatEndItemEventTypes(visibleEntities: List<BrowsedProductUnitMetadata>): String =
        visibleEntities
            .mapIndexedNotNull { index, info ->
                endItemEventTypesByPosition[info.getPosition()]
                    ?.sortedBy { index }
                    ?.toMutableList()
            }
            .toString()

    private fun resolveSearchId(visibleEntityInfo: VisibleEntityInfo): String? {
        return when (val dataItem = visibleEntityInfo.getDataItem()) {
            is UWidgetEntity -> dataItem.widget.getSearchId()
            is ProductVitaminEntity -> dataItem.getSearchId()
            else -> null
        }
    }

    private fun isLoggingEnabled(): Boolean =
        CommonFeatureFlag.isSdpePupMigrateClientLogsParamsEnabled()
}
