/*
 * Renders a product option table inside a list: an optional price toggle, a horizontal tab strip,
 * and the option list of the selected tab with see-more and see-all buttons. setData drives one
 * pass: style, toggle, tab arrows, tab building and selection, option rendering, then event
 * observers. Selection, remembered expanded tab IDs and per-tab shown counts are fields that
 * outlive each setData call, so rebinding keeps the user's tab and expansion. Tab clicks and body
 * refreshes arrive as LiveDataBus events keyed by event class, event name and product-detail
 * instance ID; a body refresh stops the next build from restoring the previous tab.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.annotation.common.CommonViewTypeInList
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewItemOptionTableBinding
import com.telvilia.mobile.domain.sdp.dto.BetterValueOption
import com.telvilia.mobile.domain.sdp.dto.OptionTableDTO
import com.telvilia.mobile.domain.sdp.dto.OptionTableDetailDTO
import com.telvilia.mobile.domain.sdp.dto.OptionTableEntity
import com.telvilia.mobile.domain.sdp.dto.OptionTableTabDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleForDeliveryFeeIncludedUnitPriceEntity
import com.telvilia.mobile.domain.sdp.dto.action.SdpCommonActionVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable.event.OptionTableViewEvent
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindTextButtonWithOptions
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

@CommonViewTypeInList(type = "PRODUCT_OPTION_TABLE")
@Deprecated("please use ToggleHeaderView, TabSelector and TableOptionListView")
class OptionTableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IViewHolder<OptionTableEntity>, ContextEventHelper {
    /**
     * Inflating with this view as parent attaches the layout directly to this ConstraintLayout.
     */
    private val binding = ProductDetailViewItemOptionTableBinding.inflate(LayoutInflater.from(context), this)
    private val tabAdapter: TableTabListAdapter
    private val optionAdapter: TableOptionListAdapter
    /**
     * Number of options a tab shows before counting as collapsed; bindTable overwrites it from the
     * detail, falling back to 4.
     */
    private var defaultShowSize: Int
    /**
     * Kept across setData calls so buildTabs can mark these tabs expanded again after a rebind.
     */
    private val expandedTabIds: MutableList<String> // 더보기 버튼으로 펼친 탭 ID 목록
    /**
     * Entries are written only by expandOptions, and only once the count exceeds defaultShowSize.
     */
    private val optionShownCounts: MutableMap<String?, Int> // 선택된 탭 중 아이템을 표시한 개수

    private var selectedTab: OptionTableTabDTO? = null
    /**
     * The ID is what buildTabs matches against, because the tab objects change on each setData.
     */
    private var selectedTabId: String? = null

    private val tabLayoutManager: CenterLinearLayoutManager = CenterLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    /**
     * True lets buildTabs restore selectedTabId; a body refresh sets it false for one build, and
     * buildTabs sets it back to true when it finishes.
     */
    private val tabReady = AtomicBoolean(true)

    init {
        tabAdapter = TableTabListAdapter()
        optionAdapter = TableOptionListAdapter()

        defaultShowSize = 4
        expandedTabIds = ArrayList()
        optionShownCounts = LinkedHashMap()

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

        binding.tabListView.adapter = tabAdapter
        binding.tabListView.layoutManager = tabLayoutManager

        binding.optionListView.adapter = optionAdapter
        // With nested scrolling off, scroll gestures on the option list are left to the enclosing
        // scrolling container.
        binding.optionListView.isNestedScrollingEnabled = false
        // Adds 16dp at the top while keeping the existing bottom padding.
        setPadding(0, dpToPixels(16, context), 0, paddingBottom)
    }

    /**
     * The adapter refresh must come after selection flags change so the strip redraws them before
     * scrolling to the selected tab.
     */
    private fun applyDetail(detail: OptionTableDetailDTO, tab: OptionTableTabDTO?, animateScroll: Boolean) {
        updateTabHeader(detail, tab)
        tabAdapter.notifyDataSetChanged()
        scrollToSelectedTab(detail, tab, animateScroll)
    }

    private fun updateTabHeader(detail: OptionTableDetailDTO, tab: OptionTableTabDTO?) {
        val tabStyle = detail.tabStyle
        val optionTitle = tab?.tabOptionTitle
        // Image tab styles show the selected tab's option title and a divider; every other style
        // hides both and always shows the strip.
        if ("OPTION_IMAGE" == tabStyle
            || "OPTION_IMAGE_TITLE" == tabStyle
        ) {
            binding.toggleOptionTitle.renderRichTextWithFlag(optionTitle)
            binding.toggleOptionTitle.setVisible()
            binding.tabDivider.setVisible()
            val tabList = detail.tabList
            val tabCount = tabList?.size ?: 0
            // With zero or one tab the strip is hidden and the title takes 14dp bottom padding
            // instead of 10dp.
            if (tabCount <= 1) { // 탭 1개는 compact visibility로 운영
                binding.tabListView.setGone()
                binding.toggleOptionTitle.setPadding(0, 0, 0, dpToPixels(14, context))
            } else {
                binding.tabListView.setVisible()
                binding.toggleOptionTitle.setPadding(0, 0, 0, dpToPixels(10, context))
            }
        } else {
            binding.toggleOptionTitle.setGone()
            binding.tabDivider.setGone()
            binding.tabListView.setVisible()
        }

        tabAdapter.setTabStyle(detail.tabStyle)
    }

    private fun scrollToSelectedTab(detail: OptionTableDetailDTO, selected: OptionTableTabDTO?, animate: Boolean) {
        val tabList = detail.tabList
        // Matches by equality; a null list, a null selection or a tab not in the list gives -1 and
        // no scroll.
        val position = tabList?.indexOfFirst { it == selected } ?: -1
        if (position != -1) {
            // Tab clicks pass true for a smooth scroll; buildTabs passes false, so a fresh bind
            // jumps to the tab first.
            if (animate) {
                tabLayoutManager.smoothScrollToPosition(binding.tabListView, RecyclerView.State(), position)
            } else {
                tabLayoutManager.scrollToPosition(position)
                tabLayoutManager.smoothScrollToPositionSilently(binding.tabListView, RecyclerView.State(), position)
            }
        }
    }

    private fun bindToggle(data: OptionTableEntity?) {
        val toggleEntity = data?.entity?.toggle
        if (toggleEntity != null) {
            // toggleView.setData takes the wrapper type, so the raw toggle is wrapped before
            // binding.
            val toggleForDeliveryFeeIncludedUnitPriceEntity = ToggleForDeliveryFeeIncludedUnitPriceEntity()
            toggleForDeliveryFeeIncludedUnitPriceEntity.entity = toggleEntity

            binding.toggleView.setData(toggleForDeliveryFeeIncludedUnitPriceEntity)
            binding.toggleView.setVisible()
        } else {
            binding.toggleView.setGone()
        }
    }

    private fun renderSelectedTab() {
        selectedTab?.let { tab ->
            if (tab.expandedStep != null) {
                expandOptions(tab, needFix = true) // 표시 개수를 늘리지 않고 다시 그린다
            } else {
                bindOptionList(tab)
            }
        }
    }

    private fun bindSeeAllButton(tab: OptionTableTabDTO) {
        binding.seeAllButton.bindTextButtonWithOptions(tab.seeAllButton)
        // Shown when the tab is not explicitly collapsed (expanded true or null) and has a button;
        // for example expanded false hides it even if seeAllButton exists.
        if (tab.expanded != false && tab.seeAllButton != null) {
            binding.seeAllButton.setVisible()
            ClickHookDispatcher.setOnClickListener(binding.seeAllButton, { v ->
                val action: ActionVO? = tab.seeAllButton?.action
                // SdpCommonActionVO 액션일 때만 랜딩한다
                val sdpCommonActionVo = action as? SdpCommonActionVO
                // Only SdpCommonActionVO actions are routed; other action types do nothing here,
                // but the click log below is still sent.
                sdpCommonActionVo?.let {
                    val data = sdpCommonActionVo.data as ActionInfo?
                    EventRouter.routeAction(context, data)
                }
                ComponentLogFacade.sendClickLogsForObject(tab.seeAllButton?.logging)
            })
        } else {
            binding.seeAllButton.setGone()
        }
    }


    private fun bindSeeMoreButton(tab: OptionTableTabDTO) {
        // applyClickAction is off because the click is handled by the listener registered below.
        binding.seeMoreButton.bindContainerButton(tab.seeMoreButton, applyClickAction = false)
        // Shown only while the tab is not marked expanded and has a button, so it disappears once
        // bindOptionList or expandOptions sets expanded to true.
        if (tab.expanded != true && tab.seeMoreButton != null) {
            binding.seeMoreButton.setVisible()
            ClickHookDispatcher.setOnClickListener(binding.seeMoreButton, {
                if (tab.expandedStep != null) {
                    expandOptions(tab, needFix = false)
                } else {
                    tab.expanded = true
                    // Remembering the ID lets buildTabs keep this tab expanded after the next
                    // setData.
                    tab.tabId?.let { expandedTabIds.add(it) }
                    bindOptionList(tab)
                    ComponentLogFacade.sendExposureLogsForObject(tab.seeMoreButton?.logging)
                }
                ComponentLogFacade.sendClickLogsForObject(tab.seeMoreButton?.logging)
            })
        } else {
            binding.seeMoreButton.setGone()
        }
    }

    private fun bindStyle(dto: OptionTableDTO?) {
        dto?.style?.let {
            optionAdapter.setStyle(it)
        }
    }

    private fun initTabArrow(context: Context, tabStyle: String?) {
        // Clearing first keeps repeated setData calls from stacking scroll listeners.
        binding.tabListView.clearOnScrollListeners()
        if ("OPTION_IMAGE" == tabStyle
            || "OPTION_IMAGE_TITLE" == tabStyle
        ) {
            binding.leftArrowLayout.setGone()
            binding.rightArrowLayout.setGone()
        } else {
            // Arrows react only after at least 20dp of scroll room on that side.
            val checkScrolledWidth = dpToPixels(20, context)
            binding.tabListView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // 스크롤 된 위치
                    val scrollX = recyclerView.computeHorizontalScrollOffset()
                    val recyclerViewWidth = recyclerView.width
                    val totalRange = recyclerView.computeHorizontalScrollRange()

                    // Example with width 300, range 800 and threshold 20: at scrollX 0 the left
                    // arrow hides and 300 <= 780 shows the right one; at scrollX 490, 790 > 780
                    // hides the right one.
                    if (scrollX >= checkScrolledWidth) {
                        binding.leftArrowLayout.setVisible()
                    } else {
                        binding.leftArrowLayout.setGone()
                    }

                    if (scrollX + recyclerViewWidth <= totalRange - checkScrolledWidth) {
                        binding.rightArrowLayout.setVisible()
                    } else {
                        binding.rightArrowLayout.setGone()
                    }
                }
            })

            // Each arrow scrolls the strip by half its visible width; arrow visibility changes
            // only inside onScrolled.
            ClickHookDispatcher.setOnClickListener(binding.leftArrow, { v: View? ->
                // left 스크롤을 할 만큼 데이터가 있을 때만 보여준다
                binding.tabListView.smoothScrollBy(-binding.tabListView.width / 2, 0)
            })

            ClickHookDispatcher.setOnClickListener(binding.rightArrow, { v: View? ->
                // right를 스크롤을 할 만큼 데이터가 있을 때만 보여준다
                binding.tabListView.smoothScrollBy(binding.tabListView.width / 2, 0)
            })
        }
    }

    private fun bindTable(detail: OptionTableDetailDTO?) {
        // With no tabs the whole view is gone and the table is not rebuilt.
        if (detail == null || detail.tabList == null || detail.tabList?.isEmpty() == true) {
            setGone()
        } else {
            setVisible()
            defaultShowSize = detail.defaultShowSize ?: 4
            buildTabs(detail)
        }
    }

    /**
     * Registers two observers, one for tab clicks and one for body refresh, each only when a
     * lifecycle owner exists.
     */
    private fun observeEvents(detail: OptionTableDetailDTO?) {
        if (detail == null) return

        // 상품 탭 선택
        val clickTabEvent = OptionTableViewEvent::clickTab
        // Clears the old selection flag, selects the clicked tab, scrolls the strip smoothly and
        // redraws options; a null tab only clears the old flag and leaves selectedTab unchanged.
        val onTabClicked: (OptionTableTabDTO?) -> Unit = { clickedTab ->
            selectedTab?.let { it.selected = false }
            clickedTab?.let { tab ->
                tab.selected = true
                selectedTab = tab
                selectedTabId = tab.tabId
                applyDetail(detail, selectedTab, true)
                if (tab.expandedStep != null) {
                    expandOptions(tab, needFix = true)
                } else {
                    bindOptionList(tab)
                }
            }
        }
        val tabClickOwner = lifecycleOwner
        if (tabClickOwner != null) {
            // A zero context hash gives no channel, so nothing is observed; otherwise the key is
            // canonical class name, event name and instance ID joined by "/", plus contextInfo
            // when the event class is annotated with fragment scope.
            val tabClickData: LiveDataBus.BusMutableLiveData<OptionTableTabDTO>? = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = OptionTableViewEvent::class.java.canonicalName + "/" + clickTabEvent.name + "/" + instanceId
                val annotation = OptionTableViewEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + OptionTableViewEvent::class.java.simpleName + "::" +
                        clickTabEvent.name + " [" + key + "]"
                )
                // The safe cast yields null for a channel of another type, which again means no
                // observer.
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<OptionTableTabDTO>
            }
            // LiveData ties the observer to the owner's lifecycle, so it stops receiving once the
            // owner is destroyed.
            tabClickData?.observe(tabClickOwner, Observer { onTabClicked(it) })
        }

        // 본문 새로고침 이후에는 이전에 선택한 탭 ID를 복원하지 않는다
        val refreshBodyEvent = BodyEvent::refreshBody
        // The payload is ignored; the only effect is that the next buildTabs ignores the
        // remembered tab ID.
        val onBodyRefreshed: (String?) -> Unit = {
            tabReady.set(false)
        }
        val refreshOwner = lifecycleOwner
        if (refreshOwner != null) {
            val refreshData: LiveDataBus.BusMutableLiveData<String>? = if (contextHash == 0) {
                L.d("EventHelper", "Invalid context hash")
                null
            } else {
                val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
                var key = BodyEvent::class.java.canonicalName + "/" + refreshBodyEvent.name + "/" + instanceId
                val annotation = BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)
                if (annotation?.scope == "SCOPE_FRAGMENT") {
                    key = key + "/" + contextInfo
                }
                L.info(
                    "EventHelper",
                    javaClass.simpleName + " observe " + BodyEvent::class.java.simpleName + "::" +
                        refreshBodyEvent.name + " [" + key + "]"
                )
                LiveDataBus.getInstance().getChannel(key) as? LiveDataBus.BusMutableLiveData<String>
            }
            refreshData?.observe(refreshOwner, Observer { onBodyRefreshed(it) })
        }
    }

    /**
     * Order matters: bindTable sets selectedTab through buildTabs before renderSelectedTab draws
     * its options, and initTabArrow resets listeners before the strip is filled.
     */
    override fun setData(data: OptionTableEntity?) {
        bindStyle(data?.entity)
        bindToggle(data)

        val tabStyle = data?.entity?.table?.tabStyle
        initTabArrow(context, tabStyle)

        bindTable(data?.entity?.table)

        renderSelectedTab()

        observeEvents(data?.entity?.table)
    }

    override fun adjustStyle(data: OptionTableEntity) {
    }

    /**
     * Decides expansion per tab and picks the selected tab, then fills the strip and header.
     */
    private fun buildTabs(detail: OptionTableDetailDTO) {
        val tabList = detail.tabList ?: return

        var defaultTab: OptionTableTabDTO? = null
        var readyTab: OptionTableTabDTO? = null
        var firstTab: OptionTableTabDTO? = null
        for (tab in tabList) {
            // A null tab ends the whole build, leaving the adapter, selection and tabReady as they
            // were.
            tab ?: return // null 탭이 있으면 탭 구성을 중단한다
            if (firstTab == null) {
                firstTab = tab
            }
            val optionSize = tab.optionList?.size ?: 0
            // Only tabs without expandedStep are affected; for example with defaultShowSize 4, a
            // tab of 3 options is marked expanded so its see-more button hides.
            if (tab.expandedStep == null && (optionSize <= defaultShowSize || expandedTabIds.contains(tab.tabId))) {
                tab.expanded = true // 기본 노출 개수 이하이거나 이미 펼친 탭은 펼친 상태로 둔다
            }
            if (tab.selected == true) {
                defaultTab = tab
            }
            // Restoring needs tabReady, a non-empty remembered ID and a matching tab; the data may
            // also mark another tab selected.
            if (tabReady.get() && !selectedTabId.isNullOrEmpty() && selectedTabId == tab.tabId) {
                tab.selected = true
                readyTab = tab
            }
        }

        // Priority: restored tab, then the tab the data marked selected, then the first tab.
        // Example: data selects B, remembered ID is A and tabReady is true, so A is selected and
        // B's flag is cleared.
        if (readyTab != null && defaultTab != readyTab) {
            defaultTab?.let {
                it.selected = false
            }
            selectedTab = readyTab
            selectedTabId = readyTab.tabId
        } else if (defaultTab != null) { // 유지
            selectedTab = defaultTab
            selectedTabId = defaultTab.tabId
        } else { // 첫 번째 탭 선택
            selectedTab = firstTab
            selectedTabId = firstTab?.tabId
        }

        // Restoration is skipped only for the one build that follows a body refresh.
        tabReady.set(true)
        tabAdapter.setItems(tabList)
        applyDetail(detail, selectedTab, false)
    }

    private fun expandOptions(tab: OptionTableTabDTO, needFix: Boolean) {
        val expandedStep = tab.expandedStep
        if (expandedStep != null) {
            val optionSize = tab.optionList?.size ?: 0
            // A tab with no stored count starts from 0.
            var shownCount = optionShownCounts[tab.tabId] ?: 0 // tab을 선택할 시 아이템을 표시한 개수만큼 보유해야 한다

            if (!needFix) { // 더보기 클릭 시 expandedStep만큼 더 표시
                // Example with step 5, 10 options and defaultShowSize 4: the first click gives 5,
                // the second 10, capped at the option count.
                shownCount = (shownCount + expandedStep).coerceAtMost(optionSize)
            }

            val renderCount: List<BetterValueOption?>?
            if (shownCount <= defaultShowSize) {
                renderCount = tab.optionList?.filter { it?.defaultShow == true }
                ComponentLogFacade.sendExposureLogs(tab.logging)
            } else {
                // Above the threshold the first shownCount options are shown and the count is
                // stored under the tab ID, or " " when the ID is null.
                renderCount = tab.optionList?.subList(0, shownCount) // 추가할 option list
                optionShownCounts[tab.tabId ?: " "] = shownCount
                // While options remain hidden, the first shown option's action logging is sent as
                // an exposure.
                val isExpendable = shownCount < optionSize
                if (isExpendable) {
                    ComponentLogFacade.sendExposureLogs(renderCount?.firstOrNull()?.action?.logging)
                }
            }

            optionAdapter.setOptions(renderCount)
            // Fully expanded when every option fits within defaultShowSize or the stored count has
            // reached the option count; in the example above this happens at 10.
            val isExpanded = optionSize <= defaultShowSize || (optionShownCounts[tab.tabId] ?: 0) >= optionSize
            if (isExpanded) {
                tab.expanded = true
                tab.seeMoreButton?.logging?.let {
                    ComponentLogFacade.sendExposureLogsForObject(it)
                } ?: run {
                    ComponentLogFacade.sendExposureLogs(tab.logging)
                }
            }
            optionAdapter.notifyDataSetChanged()
            // Buttons are rebound after expanded may have changed, so see-more hides once the tab
            // is fully expanded.
            bindSeeMoreButton(tab)
            bindSeeAllButton(tab)
        }
    }

    // 펼친 탭은 전체 옵션을, 아니면 기본 노출 옵션만 표시한다
    private fun bindOptionList(tab: OptionTableTabDTO) {
        // Exposure logging prefers the see-more button's logging and falls back to the tab's
        // logging when that is null.
        val renderCount: List<BetterValueOption?>? = if (tab.expanded == true) {
            tab.seeMoreButton?.logging?.let {
                ComponentLogFacade.sendExposureLogsForObject(it)
            } ?: run {
                ComponentLogFacade.sendExposureLogs(tab.logging)
            }

            tab.optionList
        } else {
            ComponentLogFacade.sendExposureLogs(tab.logging)
            // Collapsed tabs show only options flagged defaultShow; null entries are dropped by
            // the filter.
            tab.optionList?.filter { it?.defaultShow == true }
        }
        optionAdapter.setOptions(renderCount)
        optionAdapter.notifyDataSetChanged()
        bindSeeMoreButton(tab)
        bindSeeAllButton(tab)
    }
}
