/*
 * Shows a tooltip with a rich-text title that can be tapped to expand or collapse a list of detail
 * texts. The view's width is capped at 240dp. bind resets the expanded state when a different item
 * arrives, seeds that state from expandByDefault, rebuilds the detail views and sends an exposure
 * log. updateContent re-renders the parts that depend on the state: the toggle icon, the click
 * handler, the title padding and background, and the detail visibility. A tap flips the state and
 * calls updateContent again without rebuilding the details.
 */
package com.telvilia.mobile.commonui.widget.tooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.front.datamodel.common.definition.business.ExpandableTooltipDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.business.ExpandableTooltipVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.LayoutExpandableTooltipBinding
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.extension.bindTextView
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImage
import com.telvilia.mobile.rds.extension.util.renderRichText

class ExpandableTooltipView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutExpandableTooltipBinding.inflate(LayoutInflater.from(context), this)
    /**
     * A null value means no choice has been made yet for the current item, so bind applies
     * expandByDefault.
     */
    private var expanded: Boolean? = null
    private var item: ExpandableTooltipDynamicViewItemVO? = null

    private fun updateContent(item: ExpandableTooltipVO) {
        val detailItems = item.detailItems
        val isDetailExist = detailItems.isNullOrEmpty().not()
        // The view counts as expanded only when there is at least one detail item, whatever the
        // stored state is.
        val isExpanded = expanded == true && isDetailExist

        val expandButton = when (isDetailExist) {
            false -> null
            true -> if (isExpanded) item.collapseIcon else item.expandIcon
        }

        binding.expandButton.setVisible(expandButton != null)
        binding.expandButton.loadImage(expandButton)
        binding.expandButton.constrainImageSize(expandButton)

        binding.titleContainer.apply {
            // With no details there is no toggle icon, so the title does not respond to taps and
            // gets 10dp of end padding instead of 8dp.
            if (expandButton == null) {
                setOnClickListener(null)
                setPadding(paddingLeft, paddingTop, 10.dpToPixels(context), paddingBottom)
            } else {
                WidgetUtil.setThrottledClickListener(this) {
                    // A null state counts as collapsed, so the first tap expands.
                    expanded = expanded != true
                    updateContent(item)
                    ComponentLogFacade.sendClickLogsForObject(expandButton.logging)
                }
                setPadding(paddingLeft, paddingTop, 8.dpToPixels(context), paddingBottom)
            }
            val background = when (isExpanded) {
                false -> R.drawable.bg_rectangle_blue_fill_100_border_400_corner_4
                true -> R.drawable.bg_rectangle_blue_fill_100_border_400_corner_top_4
            }
            setBackgroundResource(background)
        }

        binding.detailContainer.setVisible(isExpanded)
    }

    fun bind(item: ExpandableTooltipDynamicViewItemVO?) {
        // Items are compared with equals, so binding an equal item keeps the user's expanded or
        // collapsed choice.
        if (this.item != item) {
            this.expanded = null
        }

        this.item = item
        // A null item, or an item whose data is null, leaves the views already on screen
        // untouched.
        if (item == null) return

        val content = item.data
        if (content != null) {
            binding.title.renderRichText(content.titleExpression)

            if (expanded == null) {
                expanded = content.expandByDefault
            }

            updateContent(content)

            // Details are rebuilt on every bind with data. Null entries are skipped.
            binding.detailContainer.removeAllViews()
            content.detailItems?.forEach { detailItem ->
                if (detailItem == null) {
                    return@forEach
                }
                val textView = TextView(context)
                textView.bindTextView(detailItem)
                binding.detailContainer.addView(textView)
            }

            ComponentLogFacade.sendExposureLogsForObject(content.logging)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // max-width 제한
        if (MeasureSpec.getSize(widthMeasureSpec) <= 240.dpToPixels(context)) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        val width = 240.dpToPixels(context)
        val widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightMeasureSpec)
    }
}
