/*
 * Renders a radio-style list where each row shows a checked state, a badge and a flexbox
 * description. Badges come either from a server-driven widget or from an image. All rows share one
 * badge column width: computeBadgeWidth takes the widest badge in dp, measuring widget badges in
 * an offscreen container. That width is computed on the first onCreateViewHolder with a non-empty
 * list, or in setItems, and is converted to px when binding. Row padding depends on the item's
 * position, and the radio button forwards its clicks to the row.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.rocketmarket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.trackExposure
import com.telvilia.mobile.commonui.nova.bindWidget
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.databinding.ItemSwitchRocketMarketRadioBinding
import com.telvilia.mobile.domain.sdp.dto.SwitchRocketMarketWithPddItem
import com.telvilia.mobile.domain.sdp.presentation.view.util.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Px
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBox
import com.telvilia.mobile.rds.extension.service.RdsExtensionServiceProvider
import com.telvilia.mobile.rds.parts.util.dpToPx
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class RadioListAdapter(
    initialItems: List<SwitchRocketMarketWithPddItem>,
    private val rdsServiceProvider: RdsExtensionServiceProvider,
    private val onItemClick: (SwitchRocketMarketWithPddItem) -> Unit,
) : RecyclerView.Adapter<RadioListAdapter.VH>() {

    private var items: List<SwitchRocketMarketWithPddItem> = initialItems
    /**
     * Shared badge column width in dp; 0f means not computed yet or no badge had a width.
     */
    private var badgeWidth: Float = 0f

    override fun getItemCount(): Int {
        return this.items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val binding = ItemSwitchRocketMarketRadioBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        // Computed lazily from the first parent's context; if every badge width is 0, this repeats
        // on each new holder.
        if (this.badgeWidth == 0f && this.items.isNotEmpty()) {
            this.computeBadgeWidth(parent.context)
        }
        return VH(binding)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = this.items[position]
        val context = holder.binding.root.context
        val binding = holder.binding

        binding.radioButton.isChecked = item.isSelected

        binding.sduiBadge.bindWidget(ActivityUtil.findActivity(context), item.sduiDeliveryBadge)
        // bindWidget sets the widget's visibility; the image badge is loaded only when the widget
        // is not showing.
        if (binding.sduiBadge.visibility == View.VISIBLE) {
            binding.badgeImage.isVisible = false
        } else {
            ProductDetailUtil.loadImage(binding.badgeImage, item.badge, null)
        }
        binding.flexbox.bindFlexBox(
            flexBox = item.description,
            rdsServiceProvider = this.rdsServiceProvider,
        )

        // Converted from dp to px here; for example, 40dp at density 2 gives 80px, and 0 leaves
        // the container at WRAP_CONTENT.
        val badgeWidth = if (this.badgeWidth > 0) {
            context.dpToPx(this.badgeWidth).toInt()
        } else {
            0
        }
        val params = binding.badgeContainer.layoutParams
        if (params != null) {
            params.width = if (badgeWidth > 0) badgeWidth else ViewGroup.LayoutParams.WRAP_CONTENT
            binding.badgeContainer.layoutParams = params
        }

        val topMargin = context.dpToPxRounded(2)
        val bottomMargin = context.dpToPxRounded(8)
        // A single row gets 2dp top and bottom. The first row gets 2dp top and 8dp bottom, the
        // last gets 8dp top and 2dp bottom, and middle rows get 8dp on both sides.
        val paddingTop = when {
            items.size == 1 -> topMargin
            position == 0 -> topMargin
            position == items.lastIndex -> bottomMargin
            else -> bottomMargin
        }
        val paddingBottom = when {
            items.size == 1 -> topMargin
            position == 0 -> bottomMargin
            position == items.lastIndex -> topMargin
            else -> bottomMargin
        }
        binding.root.setPaddingRelative(
            binding.root.paddingStart,
            paddingTop,
            binding.root.paddingEnd,
            paddingBottom,
        )

        // A selected row ignores clicks, so re-choosing the current option sends no log or
        // callback.
        ClickHookDispatcher.setOnClickListener(holder.itemView) {
            if (item.isSelected) {
                return@setOnClickListener
            }
            ComponentLogFacade.sendClickLogs(item.logging)
            onItemClick.invoke(item)
        }

        // The radio button delegates to the row, so both paths share the same selected check and
        // logging.
        ClickHookDispatcher.setOnClickListener(binding.radioButton) {
            holder.itemView.performClick()
        }

        holder.itemView
            .trackExposure(onViewable = {
                ComponentLogFacade.sendExposureLogs(item.logging)
            })
    }

    fun setItems(context: Context, newItems: List<SwitchRocketMarketWithPddItem>) {
        this.items = newItems
        // Recomputed before notifying so that rebinding uses the new list's widest badge.
        this.computeBadgeWidth(context)
        this.notifyDataSetChanged()
    }

    // Widest badge of all items, in dp, so every row reserves the same badge column width.
    private fun computeBadgeWidth(context: Context) {
        // Keeps the running maximum from 0f; widths of 40, 56 and 0 give 56.
        this.badgeWidth = items.fold(0f) { badgeWidth, item ->
            val width = if (item.sduiDeliveryBadge != null) {
                this.measureBadgeWidth(context, item.sduiDeliveryBadge)
            } else {
                // An image badge's width is used as given, with 0f when there is no badge or no
                // width.
                item.badge?.width ?: 0f
            }
            if (width > badgeWidth) width else badgeWidth
        }
    }

    private fun measureBadgeWidth(context: Context, vo: UWidgetVO): Float {
        // A detached container measured with AT_MOST screen-size specs, so its measured width is
        // the widget's natural width capped at the screen width.
        val container = LegoContainerView(context)
        container.layoutParams =
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        container.bindWidget(ActivityUtil.findActivity(context), vo)

        val screenWidth = View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenWidth(context), View.MeasureSpec.AT_MOST)
        val screenHeight = View.MeasureSpec.makeMeasureSpec(DisplayUtil.getScreenHeight(context), View.MeasureSpec.AT_MOST)
        container.measure(screenWidth, screenHeight)

        // Converted to dp to match item.badge widths and the dpToPx conversion done at bind time.
        return Px.pxToDp(container.measuredWidth, context)
    }

    class VH(val binding: ItemSwitchRocketMarketRadioBinding) :
        RecyclerView.ViewHolder(binding.root)
}
