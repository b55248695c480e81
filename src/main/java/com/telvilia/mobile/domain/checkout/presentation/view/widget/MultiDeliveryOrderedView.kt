/*
 * A card that shows the ordered items of a merged delivery in one row, separated by plus icons or
 * thin divider lines, with an optional see-more link that opens a bottom sheet listing the items.
 * bind is the entry point: it stores the theme, rebuilds the item row, wires the link and shows
 * the card, or hides the card when given null data. The theme field is read by item creation,
 * layout params and padding, so bind sets it before any of them run. Padding comes from init and
 * is replaced only for the RLUX theme, at the end of every bind.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.databinding.CheckoutViewMultiMergeDeliveryOrderedViewBinding
import com.telvilia.mobile.domain.checkout.dto.MergedOrderItemInfo
import com.telvilia.mobile.domain.checkout.dto.OrderedItemInfo
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.order.view.util.setPaddingDp
import com.telvilia.mobile.domain.order.view.util.setPaddingIfChanged
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.getDrawableSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import kotlin.jvm.JvmOverloads

class MultiDeliveryOrderedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts as a non-RLUX theme and is overwritten by bind before any item view is built; it is
     * also passed to the see-more popup.
     */
    var theme : Theme = Theme.COUPANG
    /**
     * Inflating with this card as parent attaches the layout's views directly under it.
     */
    private val binding = CheckoutViewMultiMergeDeliveryOrderedViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Defaults to 16dp top and 10dp bottom padding with no side padding; applyRluxPadding may
        // replace this with 12dp on every side.
        setPaddingIfChanged(0, 16.dpToPixels(context), 0, 10.dpToPixels(context))
        orientation = VERTICAL
        background = context.getDrawableSafely(R.drawable.checkout_bg_multi_merge_delivery_item_info)
        gravity = Gravity.CENTER
    }

    /**
     * Only the RLUX theme changes padding, and other themes keep the earlier value, so this must
     * run after bind has assigned theme.
     */
    private fun applyRluxPadding() {
        when(theme) {
            Theme.RLUX -> {
                setPaddingIfChanged(12.dpToPixels(context), 12.dpToPixels(context), 12.dpToPixels(context), 12.dpToPixels(context))
            }
            else -> {}
        }
    }

    /**
     * Rebuilds the row from scratch on each bind: it clears old children, then adds one view per
     * non-null item and a separator after each item that has a follower. A null or empty list
     * leaves the row empty.
     */
    private fun addOrderedItems(bind: MergedOrderItemInfo) {
        binding.orderedItemInfos.removeAllViews()
        bind.orderedItemInfos?.let { itemList ->
            if (itemList.isNotEmpty()) {
                // With three items, index 0 gets only a right margin, index 1 gets both margins
                // and index 2 only a left margin, giving item, separator, item, separator, item.
                itemList.filterNotNull().forEachIndexed { index: Int, item: OrderedItemInfo ->
                    val itemView = createItemView(item)
                    // A null divider flag fails this check and takes the equal-weight branch
                    // below, while the separator choice further down treats null as false and
                    // shows a plus icon.
                    if (bind.divider == false) {
                        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                        // Only edges that face a neighbour get a 14dp margin (12dp for RLUX), so a
                        // single item gets no margins at all.
                        if (index < (itemList.size - 1)) {
                            params.rightMargin = 14.dpToPixels(context)
                            params.gravity = Gravity.CENTER_VERTICAL or Gravity.AXIS_PULL_AFTER
                            if (theme == Theme.RLUX) {
                                // RLUX keeps wrap-content width, so the weight only shares out the
                                // space left after each item's own width.
                                params.weight = 1F
                                params.rightMargin = 12.dpToPixels(context)
                            } else if (CommonABTestMap.isMultiDeliveryItemWeightEnabled()) {
                                // A zero width with weight 1 makes items split the row width
                                // equally instead of sizing to their content.
                                params.weight = 1f
                                params.width = 0
                            }
                        }
                        if (index > 0) {
                            params.leftMargin = 14.dpToPixels(context)
                            params.gravity = Gravity.CENTER_VERTICAL or Gravity.AXIS_PULL_BEFORE
                            if (theme == Theme.RLUX) {
                                params.weight = 1F
                                params.leftMargin = 12.dpToPixels(context)
                            } else if (CommonABTestMap.isMultiDeliveryItemWeightEnabled()) {
                                params.weight = 1f
                                params.width = 0
                            }
                        }
                        binding.orderedItemInfos.addView(itemView, params)
                    } else {
                        // In divider mode every item takes an equal share of the row width.
                        binding.orderedItemInfos.addView(itemView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                    }

                    if (index < (itemList.size - 1)) {
                        // The separator sits in its own wrap-width, full-height container so the
                        // icon or line stays centered vertically between items.
                        val separatorLayout = LinearLayout(context).apply {
                            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                            gravity = Gravity.CENTER
                        }
                        val iconView = ImageView(context).apply {
                            val isDivider = bind.divider == true
                            background = context.getDrawableSafely(
                                if (isDivider)
                                    R.drawable.checkout_bg_multi_merge_delivery_divider_line
                                else R.drawable.rds_ic_plus_outline
                            )
                            // Divider mode draws a 1dp line as tall as the container; otherwise
                            // the separator is a 20dp square plus icon.
                            val (width, height) = if (isDivider) {
                                1.dpToPixels(context) to LayoutParams.MATCH_PARENT
                            } else {
                                20.dpToPixels(context) to 20.dpToPixels(context)
                            }
                            val params = LinearLayout.LayoutParams(width, height).apply {
                                gravity = Gravity.CENTER
                            }
                            layoutParams = params
                            setVisible()
                        }
                        separatorLayout.addView(iconView)
                        binding.orderedItemInfos.addView(separatorLayout)
                    }
                }
                // This side padding is applied whenever the experiment is on, regardless of theme
                // or divider mode.
                if (CommonABTestMap.isMultiDeliveryItemWeightEnabled()) {
                    binding.orderedItemInfos.setPaddingDp(
                        left = 6.dpToPixels(context), right = 6.dpToPixels(context)
                    )
                }
            }
        }
    }

    private fun bindSeeMore(bind: MergedOrderItemInfo) {
        CheckoutUIUtils.setTextAttributes(binding.seeMore, bind.seeMoreLink)
        // The divider above the link shows only when the link has text.
        binding.divider.visibility = if (!bind.seeMoreLink.isNullOrEmpty()) VISIBLE else GONE
        // The listener is set again on every bind so the click uses the latest data.
        ClickHookDispatcher.setOnClickListener(binding.seeMore) { onSeeMoreClick(bind, this@MultiDeliveryOrderedView, it) }
    }

    private fun onSeeMoreClick(bind: MergedOrderItemInfo, view: MultiDeliveryOrderedView, v: View) {
        // A click does nothing without bottom-sheet data; otherwise it logs the event if one is
        // given and opens a new popup in this card's current theme.
        bind.bottomSheetInfo?.let { bottomsheetInfo ->
            bind.seeMoreClickLogging?.let { ComponentLogFacade.logEvent(it) }
            val multiOrderedItemsPopup = MultiOrderedItemsPopup(view.context)
            multiOrderedItemsPopup.bind(bottomsheetInfo, view.theme)
            multiOrderedItemsPopup.show()
        }
    }

    private fun createItemView(itemInfo: OrderedItemInfo): View {
        // The theme picks the item view class, and both kinds are centered and filled through
        // setData.
        if (theme == Theme.RLUX) {
            return RluxMultiDeliveryOrderedItemView(context).apply {
                gravity = Gravity.CENTER
                setData(itemInfo)
            }
        } else {
            return MultiDeliveryOrderedItemView(context).apply {
                gravity = Gravity.CENTER
                setData(itemInfo)
            }
        }
    }

    fun bind(bind: MergedOrderItemInfo?, theme: Theme) {
        this.theme = theme
        // Null data hides the card, but the theme is still stored and the padding still applied.
        bind?.let { info ->
            addOrderedItems(info)
            bindSeeMore(info)
            setVisible()
        } ?: this.setGone()
        applyRluxPadding()
    }
}
