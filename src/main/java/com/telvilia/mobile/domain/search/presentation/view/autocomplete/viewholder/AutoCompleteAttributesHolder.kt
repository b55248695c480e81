/*
 * Binds one attribute-keyword row in the autocomplete list. AutoCompleteAttributeDataBinderImpl
 * handles the visible content and the divider, while this holder adds logging, divider visibility
 * and click routing around it. bindSection takes the child at groupIndex.itemIndex from a
 * SearchHomeSection. A GHOST_LOG item only carries a log: the row shrinks to 1 px, and after
 * exposure it collapses to 0 and sends the log. Every other item is bound, gets a divider unless
 * it is last, logs its exposure, and forwards clicks to the listener when that listener is an
 * AutoCompleteEventListener.
 */
package com.telvilia.mobile.domain.search.presentation.view.autocomplete.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.GroupSection
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.enums.AutoComplete
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.widget.SearchHomeSection
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.util.EventListener
import com.telvilia.mobile.domain.search.common.dto.RecentKeywordWithCategoryVO
import com.telvilia.mobile.domain.search.databinding.ItemAutoCompleteAttributeKeywordBinding
import com.telvilia.mobile.domain.search.dto.AutoCompleteAttributeKeywordVO
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteAttributeDataBinder
import com.telvilia.mobile.domain.search.presentation.view.autocomplete.AutoCompleteAttributeDataBinderImpl
import com.telvilia.mobile.domain.search.presentation.view.searchhome.adapter.SearchKeywordRecyclerAdapter
import com.telvilia.mobile.domain.search.presentation.view.util.SearchKeywordViewExtensions
import com.telvilia.mobile.domain.search.presentation.viewmodel.autocomplete.AutoCompleteEventListener

class AutoCompleteAttributesHolder private constructor(
    private val binding: ItemAutoCompleteAttributeKeywordBinding,
    private val eventListener: EventListener
) : SearchKeywordRecyclerAdapter.BaseViewHolder(binding.root), AutoCompleteAttributeDataBinder {
    /**
     * Does the actual view binding; bind and setDivider on this holder only pass calls through to
     * it.
     */
    private val binder = AutoCompleteAttributeDataBinderImpl(binding)

    /**
     * applyViewPairState decides whether binding.divider or binding.dividerV2 is used, and the
     * code below treats the result as possibly null.
     */
    private val divider = SearchKeywordViewExtensions.applyViewPairState(
        binding.divider,
        binding.dividerV2
    )

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, eventListener: EventListener): AutoCompleteAttributesHolder {
            return AutoCompleteAttributesHolder(
                ItemAutoCompleteAttributeKeywordBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                ), eventListener
            )
        }
    }

    override fun bindSection(section: GroupSection?, groupIndex: GroupExpandableRecyclerAdapter.GroupIndex?) {
        // Also returns early when the section isn't a SearchHomeSection or the child isn't an
        // AutoCompleteAttributeKeywordVO, which leaves a recycled row as it was last bound.
        if (section == null || groupIndex == null) return
        (section as? SearchHomeSection ?: return).let { searchHomeSection ->
            if(searchHomeSection.getChild(groupIndex.itemIndex) !is AutoCompleteAttributeKeywordVO) return
            (searchHomeSection.getChild(groupIndex.itemIndex) as AutoCompleteAttributeKeywordVO).let {
                // 고스트 로그에 대한 처리를 한다
                if (it.type == AutoComplete.Type.GHOST_LOG) {
                    // 고스트 로그 설정
                    itemView.layoutParams?.let {
                        // The row is 1 px tall while it waits for exposure, and hideGhostLogItem
                        // later sets it to 0.
                        it.height = 1
                        itemView.layoutParams = it
                    }
                    // Without a logging VO there is no exposure tracking, so the ghost row stays 1
                    // px tall.
                    it.logging?.let { logVo ->
                        itemView.trackExposure(300L) {
                            hideGhostLogItem(logVo)
                        }
                    }
                    return
                }
                setDivider(divider)

                // Taps on delete and shortcut come back through these lambdas to the listener
                // helpers below.
                bind(
                    it,
                    bindingAdapterPosition,
                    { keyword, position -> onDeleteKeyword(keyword, position) },
                    { keyword, isGroupPin -> onShortcutClick(keyword, isGroupPin) }
                )

                // divider 셋팅
                updateDividerVisibility(searchHomeSection.childCount, groupIndex.itemIndex)

                // Uses the same trackExposure argument as ghost rows, but only sends the log and
                // leaves the row's size alone.
                it.logging?.let { logVo ->
                    itemView.trackExposure(300L) {
                        logAutoCompleteBrandExposure(logVo)
                    }
                }

                // Set again on every bind, so a recycled holder always clicks through with the
                // current item, groupIndex and section.
                ClickHookDispatcher.setOnClickListener(itemView) { v ->
                    onAttributedKeywordClick(it, groupIndex, section, v)
                }
            }
        }
    }

    /**
     * Hides the divider only on the last child: with 3 children, index 2 gets GONE while indices 0
     * and 1 get VISIBLE.
     */
    private fun updateDividerVisibility(itemCount: Int, index: Int) {
        // 마지막 아이템을 제외한 나머지 구분선 보이게
        if (itemCount - 1 == index) {
            divider?.visibility = View.GONE
        } else {
            divider?.visibility = View.VISIBLE
        }
    }

    private fun hideGhostLogItem(logVo: LoggingVO) {
        itemView.layoutParams?.let {
            // Height 0 collapses the ghost row once its exposure has fired.
            it.height = 0
            itemView.layoutParams = it
        }
        // 고스트 로그에 대한 처리를 한다
        ComponentLogFacade.sendExposureLogs(logVo)
    }

    /**
     * Does nothing if the listener isn't an AutoCompleteEventListener, and the shortcut and
     * item-click helpers behave the same way.
     */
    private fun onDeleteKeyword(keyword: RecentKeywordWithCategoryVO, position: Int) {
        (eventListener as? AutoCompleteEventListener)?.onClickDelete(keyword, position)
    }

    private fun onShortcutClick(shortcutKeyword: String, isGroupPin: Boolean) {
        (eventListener as? AutoCompleteEventListener)?.onClickShortcut(
            shortcutKeyword,
            isGroupPin
        )
    }

    private fun logAutoCompleteBrandExposure(logVo: LoggingVO) {
        ComponentLogFacade.sendExposureLogs(logVo)
    }

    private fun onAttributedKeywordClick(
        item: AutoCompleteAttributeKeywordVO,
        groupIndex: GroupExpandableRecyclerAdapter.GroupIndex,
        section: GroupSection,
        view: View
    ) {
        eventListener.takeIf { it is AutoCompleteEventListener }?.apply {
            val autoCompleteEventListener =
                eventListener as? AutoCompleteEventListener
                    ?: return

            // The section cast can't fail when called from bindSection, which sets this click only
            // after section passes its SearchHomeSection check.
            autoCompleteEventListener.onClickAttributedKeywordItem(
                item,
                groupIndex.itemIndex,
                (section as SearchHomeSection).sectionKey
            )
        }
    }

    /**
     * Pure pass-through to binder, so that this holder satisfies AutoCompleteAttributeDataBinder.
     */
    override fun bind(
        item: AutoCompleteAttributeKeywordVO,
        position: Int,
        onClickDelete: (RecentKeywordWithCategoryVO, Int) -> Unit,
        onClickShortcut: (String, Boolean) -> Unit
    ) {
        binder.bind(item, position, onClickDelete, onClickShortcut)
    }

    override fun setDivider(targetDivider: View?) {
        binder.setDivider(targetDivider)
    }
}
