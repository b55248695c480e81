/*
 * Shows the best-seller ranking source types as a row of text tabs and keeps the selected tab in
 * step with a shortcut view model and an action proxy. setEntity binds the entity's tab data to
 * the TabLayout and, in the inline view, pushes the source type list and current source type to
 * the view model. User tab selections go through tabSelectedListener into logging, view model
 * updates and the entity's stored position. View model click events come back through
 * handleClickEvent, which either asks the proxy to scroll or selects a tab in code. The listener
 * is detached around code-driven selection and rebinding, so those changes are not treated as user
 * taps.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultTextTabItemDataVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.util.parseLoggingVo
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.dto.CategoryBestRankingTabEntity
import com.telvilia.mobile.domain.plp.databinding.BestSellerTabLayoutBinding
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutActionProxy
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyView
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryShortcutWithBottomSheetViewModel
import com.telvilia.mobile.domain.plp.presentation.viewstate.ClickEventState
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.parseColorOrDefault
import com.telvilia.mobile.rds.extension.bindTextTab
import com.google.android.material.tabs.TabLayout

/**
 * 카테고리 BEST 리스트 탭
 */
class CategoryBestSellerTabView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    private val inflatedSticky: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr), StickyableCommonListView {
    /**
     * A getter, so FIXED is returned on every read.
     */
    override val stickyType: StickyableCommonListView.StickyViewType get() = StickyableCommonListView.StickyViewType.FIXED
    override val stickyBehavior: StickyableCommonListView.StickyBehavior = StickyableCommonListView.StickyBehavior.STANDARD
    /**
     * Set only in the sticky copy, from isShown; it decides whether click schemas get section
     * "stickyTab".
     */
    private var sticky = false
    private val binding: BestSellerTabLayoutBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Passing this as parent attaches the layout's views directly under this LinearLayout.
        binding = BestSellerTabLayoutBinding.inflate(inflater, this)
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    private var shortcutViewModel: CategoryShortcutWithBottomSheetViewModel? = null
    /**
     * Shared entity; selectTab and the listener write selectedSourceType and selectedTabPosition
     * back into it, so a later setEntity or syncScrollAnchorTab restores the same tab.
     */
    private var rankingTab: CategoryBestRankingTabEntity? = null
    private var shortcutActionProxy: CategoryShortcutActionProxy? = null

    fun setShortcutActionProxy(proxy: CategoryShortcutActionProxy?) {
        this.shortcutActionProxy = proxy
    }

    fun setShortcutViewModel(vm: CategoryShortcutWithBottomSheetViewModel?) {
        shortcutViewModel = vm
        // Click events are observed only when the best-seller shortcut AB flag is on; otherwise
        // the view model only receives updates from this view.
        if (CommonABTestMap.isBestSellerShortcutEnabled()) {
            vm?.clickEvent?.observeLiveEvent(getOrCreateLifecycleOwner()) { state ->
                handleClickEvent(state)
            }
        }
    }

    /**
     * Both branches record the chosen source type first. ScrollToSection passes this view's height
     * along to the proxy. UpdateSourceTab selects the tab with scrollList true, which allows a
     * one-time scroll log.
     */
    private fun handleClickEvent(state: ClickEventState) {
        when (state) {
            is ClickEventState.ScrollToSection -> {
                rankingTab?.selectedSourceType = state.sourceType.sourceType
                shortcutActionProxy?.onBsrScrollToSection(state.sectionIndex, height)
            }
            is ClickEventState.UpdateSourceTab -> {
                rankingTab?.selectedSourceType = state.sourceType.sourceType
                selectTab(state.tabPosition, true)
            }
        }
    }

    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.let {
                val tabPosition = it.position
                updateSectionLogging(tabPosition)
                if (CommonABTestMap.isBestSellerShortcutEnabled()) sendTabClickLog(tabPosition)
                rankingTab?.sourceTypeInfo?.getOrNull(tabPosition)?.let { info ->
                    shortcutViewModel?.updateSourceTypeInfo(info)
                    // SCROLL is passed only for SCROLL_ANCHORING entities; any other behavior
                    // passes null.
                    shortcutViewModel?.selectSelectedItem(
                        if (rankingTab?.behavior == CategoryBestRankingTabEntity.BsrBehavior.SCROLL_ANCHORING)
                            ClickEventState.Type.SCROLL else null
                    )
                }
                rankingTab?.sourceTypeTab?.selectedTabPosition = tabPosition
            }
        }
        override fun onTabUnselected(tab: TabLayout.Tab?) {}
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * @param position 탭 위치
     * @param scrollList 스크롤로 인한 선택 여부, true 이면 스크롤 로그 전송 (기본값: false)
     */
    fun selectTab(position: Int, scrollList: Boolean = false) {
        // With 3 tabs, positions -1 and 3 return at once, as does the already selected one. This
        // is also how the -1 from syncScrollAnchorTab is ignored.
        if (position < 0 || position >= binding.textTab.tabCount || position == binding.textTab.selectedTabPosition) return
        // Detached so select() does not run the listener's logging and view model updates for a
        // code-driven change.
        ClickHookDispatcher.removeOnTabSelectedListener(binding.textTab, tabSelectedListener)
        val tab = binding.textTab.getTabAt(position)
        tab?.select()

        rankingTab?.apply {
            sourceTypeTab?.selectedTabPosition = position
            // Becomes null when no source type info exists at this position.
            selectedSourceType = sourceTypeInfo?.getOrNull(position)?.sourceType
        }
        if (scrollList) {
            sendScrollLog(position)
        }
        ClickHookDispatcher.addOnTabSelectedListener(binding.textTab, tabSelectedListener)
    }

    /**
     * The copy is flagged inflatedSticky and shares this view's view model and proxy. It gets no
     * entity here, so it shows tabs only after setEntity is called on it.
     */
    override fun inflateStickyView(withSticky: Boolean): StickyView {
        return CategoryBestSellerTabView(context, inflatedSticky = true).apply {
            setShortcutViewModel(this@CategoryBestSellerTabView.shortcutViewModel)
            this.setShortcutActionProxy(this@CategoryBestSellerTabView.shortcutActionProxy)
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // On becoming visible, the tab is realigned with the stored selectedSourceType in
        // anchoring mode.
        if (visibility == View.VISIBLE) {
            syncScrollAnchorTab()
        }
        // Only the sticky copy reports its shown state to the view model.
        if (!inflatedSticky) return
        sticky = isShown
        shortcutViewModel?.updateTabSticky(sticky)
    }

    override fun setEntity(entity: CommonListEntity?) {
        // True on the first bind, or when the previous entity was null; it limits the section name
        // update to that case.
        val initializeTab = rankingTab == null
        // Any other entity type leaves rankingTab null, so bindTextTab receives null.
        rankingTab = entity as? CategoryBestRankingTabEntity
        rankingTab?.apply {
            // Recomputes the tab position from selectedSourceType before binding; e.g. types [A,
            // B, C] with B selected gives position 1.
            syncSelectedTabPosition(this)
        }
        // Detached so that binding tabs and restoring the selection do not count as user
        // selections.
        ClickHookDispatcher.removeOnTabSelectedListener(binding.textTab, tabSelectedListener)

        binding.textTab.bindTextTab(rankingTab?.sourceTypeTab)
        rankingTab?.sourceTypeTab?.selectedItemTextColor?.let {
            binding.textTab.setSelectedTabIndicatorColor(parseColorOrDefault(it))
        }

        // The sticky copy only paints a white background and skips all view model pushes, so only
        // the inline view feeds the source type list.
        if (inflatedSticky) {
            setBackgroundResource(R.color.rds_white)
        } else {
            binding.textTab.setBackgroundResource(R.drawable.common_bg_rect_white_top_corner_underline)
            rankingTab?.style?.background?.let {
                setBackgroundColor(parseColorOrDefault(it))
            }
            shortcutViewModel?.setSourceTypeList(rankingTab?.sourceTypeInfo)

            // Falls back to index 0 when the tab data or its position is null.
            var sourceTypeInfo = rankingTab?.sourceTypeInfo?.getOrNull(rankingTab?.sourceTypeTab?.selectedTabPosition ?: 0)
            sourceTypeInfo?.let {
                shortcutViewModel?.updateSourceTypeInfo(it)
                if (initializeTab) {
                    shortcutActionProxy?.updateSectionName(it.sectionName)
                }
            }
        }

        ClickHookDispatcher.addOnTabSelectedListener(binding.textTab, tabSelectedListener)
    }

    /**
     * Edits the mandatory map of the click schema whose id is "19461" in place before sending. It
     * adds section "stickyTab" when sticky and removes it otherwise, then sets entryType. It
     * returns silently if the source type or its logging is missing.
     */
    private fun sendTabClickLog(tabPosition: Int, entryType: String = "Click") {
        val sourceType = rankingTab?.sourceTypeInfo?.getOrNull(tabPosition) ?: return
        val logging = sourceType.logging ?: return
        logging.loggingBypass?.apply {
            val clickSchema = clickSchemas?.find { item -> item?.id == "19461" }
            if (sticky) {
                clickSchema?.mandatory?.put("section", "stickyTab")
            } else {
                clickSchema?.mandatory?.remove("section")
            }
            clickSchema?.mandatory?.put("entryType", entryType)
        }
        ComponentLogFacade.sendClickLogs(logging)
    }

    /**
     * The isSentScrollLogging flag lives on the entity's item, so each source type sends at most
     * one scroll log while that entity is kept.
     */
    private fun sendScrollLog(index: Int) {
        rankingTab?.sourceTypeInfo?.getOrNull(index)?.apply {
            if (!this.isSentScrollLogging) {
                this.isSentScrollLogging = true
                sendTabClickLog(index, "scroll")
            }
        }
    }

    private fun syncScrollAnchorTab() {
        if (rankingTab?.behavior != CategoryBestRankingTabEntity.BsrBehavior.SCROLL_ANCHORING) return
        // indexOfFirst gives -1 when nothing matches, and a null list also becomes -1; selectTab
        // rejects both.
        val index = rankingTab?.sourceTypeInfo?.indexOfFirst { it.sourceType == rankingTab?.selectedSourceType } ?: -1
        selectTab(index)
    }

    private fun syncSelectedTabPosition(data: CategoryBestRankingTabEntity) {
        (data.sourceTypeInfo?.indexOfFirst { it.sourceType == data.selectedSourceType } ?: 0).also {
            // A -1 (no matching source type) leaves the stored position unchanged.
            if (it > -1) data.sourceTypeTab?.selectedTabPosition = it
        }
    }

    /**
     * 탭 체크 변경에 따라 로깅 업데이트
     */
    private fun updateSectionLogging(index: Int) {
        // The return inside let exits the whole method, so a missing item, wrong data type or
        // non-map logging ends it without changes.
        val loggingVo = rankingTab?.sourceTypeTab?.tabItems?.getOrNull(index)?.data?.let { item ->
            val data = item as? DefaultTextTabItemDataVO ?: return
            val logging = data.logging as? MutableMap<String, Any?> ?: return
            parseLoggingVo(logging)
        } ?: return

        loggingVo.loggingBypass?.apply {
            // Unlike sendTabClickLog, only the section key is adjusted here; entryType is left as
            // it is and nothing is sent.
            val clickSchema = clickSchemas?.find { item -> item?.id == "19461" } ?: return
            if (sticky) {
                clickSchema.mandatory?.put("section", "stickyTab")
            } else {
                clickSchema.mandatory?.remove("section")
            }
        }
    }
}
