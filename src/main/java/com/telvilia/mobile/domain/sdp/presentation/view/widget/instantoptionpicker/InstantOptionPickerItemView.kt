/*
 * Shows a titled list of options with an optional notice and a more button. setData stores the
 * info and clears scroll tracking, then sets up a grid or horizontal layout manager and updates
 * the notice, header and adapter, in that order. Finally it posts a scroll that brings the
 * selected option into view. The adapter instance is reused across setData calls, and
 * sendImpressionLog sends the logging of whatever info was set last.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.instantoptionpicker

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue.COMPLEX_UNIT_DIP
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecorationV2
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.CenterLayoutManager
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewInstantOptionPickerBinding
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItemInfo
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.TextButtonUtil

class InstantOptionPickerItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val binding =
        ProductDetailViewInstantOptionPickerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Highest last-visible position reported by the scroll listener; it only grows until setData
     * resets it to zero.
     */
    private var lastVisiblePosition: Int = 0
    private var scrolledByUser = false
    private var itemInfo: OptionPickerItemInfo? = null

    /**
     * Posting defers the scroll until the message queue reaches it, so it does not run in the
     * middle of setData against the list state from before the adapter refresh.
     */
    private fun scheduleScrollToSelected() {
        post {
            scrollToSelectedItem()
        }
    }

    private fun scrollToSelectedItem() {
        // GridLayoutManager extends LinearLayoutManager, so the cast also covers the grid; any
        // other manager skips scrolling.
        val layoutManager =
            (binding.optionList.layoutManager as? LinearLayoutManager) ?: return
        val selectedIndex = itemInfo?.items?.indexOfFirst { it?.selected == true } ?: -1
        // The index is -1 when nothing is selected or the info is null. With positions 2 to 5
        // visible, index 5 or 8 scrolls and index 3 does not. When nothing is laid out, both
        // visible positions are -1, so any found index scrolls.
        if (selectedIndex >= 0) {
            // Scroll only when the selected item sits at or beyond the visible edges.
            if (selectedIndex <= layoutManager.findFirstVisibleItemPosition() || selectedIndex >= layoutManager.findLastVisibleItemPosition()) {
                binding.optionList.scrollToPosition(selectedIndex)
            }
        }
    }

    private fun updateAutoChangedText(itemInfo: OptionPickerItemInfo?) {
        binding.changeOptionNotice.isVisible = itemInfo?.autoChanged == true
        // With a large font scale the size is 12 sp, so it follows the user's font setting;
        // otherwise it is fixed at 12 dip.
        if (FontScaleInfoProvider.isLargeFontScale(context)) {
            binding.changeOptionNotice.setTextSize(COMPLEX_UNIT_SP, 12f)
        } else {
            binding.changeOptionNotice.setTextSize(COMPLEX_UNIT_DIP, 12f)
        }
    }

    private fun setupRecyclerView() {
        with(binding.optionList) {
            // The column count falls back to 4 when info is null, matching the adapter's default,
            // and both spacing values are 8 dp.
            if (itemInfo?.optionType == "GRID") {
                layoutManager =
                    GridLayoutManager(
                        context,
                        itemInfo?.columnNumber ?: 4
                    )
                addItemDecoration(
                    GridSpaceItemDecorationV2(
                        itemInfo?.columnNumber ?: 4,
                        Dp.convertToPixels(context, 8),
                        Dp.convertToPixels(context, 8),
                    )
                )
            } else {
                layoutManager = CenterLayoutManager(context, LinearLayoutManager.HORIZONTAL, false, true)
                addItemDecoration(HorizontalItemDecoration(context))
            }
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Both the idle and dragging states record a new maximum: readings of 3, 7 and
                    // then 5 leave lastVisiblePosition at 7.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        scrolledByUser = true
                        lastVisiblePosition =
                            lastVisiblePosition.coerceAtLeast((layoutManager as LinearLayoutManager).findLastVisibleItemPosition())
                    }
                }
            })
        }
    }

    private fun bindAdapter(itemInfo: OptionPickerItemInfo?) {
        // Created once and kept, so later setData calls only rebind it.
        if (binding.optionList.adapter == null) {
            binding.optionList.adapter = InstantOptionPickerAdapter()
        }
        (binding.optionList.adapter as? InstantOptionPickerAdapter)?.bindOptionInfo(itemInfo)
    }

    private fun bindHeader(itemInfo: OptionPickerItemInfo?) {
        // The title is hidden when it is null or empty.
        binding.optionName.isVisible = itemInfo?.title.isNullOrEmpty().not()
        SdpTextUtil.setSpannableText(binding.optionName, itemInfo?.title, null, false, true)
        TextButtonUtil.bindTextButtonWithOptions(
            buttonView = binding.moreButton,
            label = itemInfo?.moreText,
            onClickListener = { _, action -> onMoreClicked(action) }
        )
    }

    /**
     * Only the scheme action type is routed, using its scheme string. Every action returns true,
     * whether it is handled or not.
     */
    private fun onMoreClicked(action: ActionVO?): Boolean {
        if (action is CoupangSchemeActionVO) {
            EventRouter.sendEvent(context, action.data?.scheme, null, null)
        }
        return true
    }

    fun sendImpressionLog() {
        ComponentLogFacade.sendExposureLogs(itemInfo?.logging)
    }

    fun setData(info: OptionPickerItemInfo?) {
        // The field is set first because setupRecyclerView and the posted scroll read it rather
        // than the parameter.
        itemInfo = info
        lastVisiblePosition = 0
        scrolledByUser = false
        setupRecyclerView()
        updateAutoChangedText(info)
        bindHeader(info)
        bindAdapter(info)
        scheduleScrollToSelected()
    }
}
