package com.telvilia.mobile.domain.home.presentation.view.widget.horizontallist

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.product.LabelVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade

/**
 * RecyclerView 아이템 Impression 로깅을 담당합니다.
 *
 * - [attachTo]로 RecyclerView에 스크롤 리스너를 등록합니다.
 * - 스크롤이 멈추거나 아직 로깅된 아이템이 없을 때, 마지막으로 로깅한 위치 다음부터
 *   가장 멀리 노출된 위치까지의 아이템을 Impression으로 로깅합니다.
 *
 * 사용법:
 * ```
 * val handler = ItemImpressionHandler().apply {
 *     productGroup = myProductGroup
 *     selectedTabProvider = { tab.getSelectedLabel() }  // 탭이 있는 경우
 *     attachTo(recyclerView)
 * }
 * ```
 */
class ItemImpressionHandler {

    /** 로깅 대상 아이템 목록을 포함하는 그룹 */
    var productGroup: MixedProductGroupEntity? = null

    /** 현재 선택된 탭 제공자. 탭이 없는 경우 null */
    var selectedTabProvider: (() -> LabelVO?)? = null

    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * NO_POSITION is -1, so the first log starts at item 0.
     */
    private var lastExposedPosition = RecyclerView.NO_POSITION
    private var lastVisiblePosition = RecyclerView.NO_POSITION

    /**
     * RecyclerView에 Impression 스크롤 리스너를 등록합니다.
     * 이전에 등록된 리스너가 있으면 자동으로 제거됩니다.
     */
    fun attachTo(recyclerView: RecyclerView) {
        // Reset so a reattached list, such as after a tab change, is logged again from the first
        // item.
        lastExposedPosition = RecyclerView.NO_POSITION
        lastVisiblePosition = RecyclerView.NO_POSITION

        // Removes the previous listener so the same list does not log twice.
        scrollListener?.let { recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) logExposedItems()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateLastVisiblePosition(recyclerView)
                // Until the first completed log, every scroll callback logs, so items visible
                // before the user scrolls are counted.
                if (lastExposedPosition < 0) {
                    logExposedItems()
                }
            }
        }
        recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun updateLastVisiblePosition(recyclerView: RecyclerView) {
        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val lastVisiblePos = lm.findLastVisibleItemPosition()
        // Keeps the furthest position ever seen, so scrolling back does not lower it.
        lastVisiblePosition = maxOf(lastVisiblePosition, lastVisiblePos)
    }

    private fun logExposedItems() {
        // For example, if items 0..3 are logged and item 6 is now visible, this logs 4..6 with
        // itemRank 5..7.
        val start = lastExposedPosition + 1
        val end = lastVisiblePosition
        // These early returns leave the positions untouched, so the same range is tried again
        // later.
        val selectedLabel = selectedTabProvider?.invoke() ?: return
        val group = productGroup ?: return
        val labelList = group.labelData?.labelList ?: return
        val tabRank = labelList.indexOf(selectedLabel)
        if (tabRank < 0) return
        val entities = group.productEntities ?: return

        if (start <= end) {
            for (i in start..end) {
                // Stops at the list end or at a null entry. Later positions up to end are still
                // marked as exposed below.
                if (i !in entities.indices) break
                val logging = entities[i] ?: break
                logging.loggingVO?.let { loggingVO ->
                    loggingVO.loggingBypass?.exposureSchema?.mandatory?.putAll(
                        mapOf(
                            "tabDisplayedName" to selectedLabel.title,
                            "tabRank" to tabRank + 1,
                            "itemRank" to i + 1,
                        )
                    )
                    ComponentLogFacade.log(loggingVO)
                }
            }
        }
        // Advances even when nothing was in range.
        lastExposedPosition = lastVisiblePosition
    }
}
