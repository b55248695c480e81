/*
 * Renders a plan attribute group from item views that the caller's inflater builds. Each item is
 * restyled by its selected or dummy state, and the list can be capped with a see-more button.
 * updateView needs both the group and the inflater, clears and rebuilds the options on each call,
 * and shows only the first style.maxCount items when that cap is positive and exceeded. The
 * see-more button then forwards to onGroupSeeMoreClicked. In each item, a clickable view is found
 * by one of two ids; it is styled, and, unless the item is a dummy, a tap reports the change
 * through onDetailAttributeChanged and then logs an implicit click.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeDetailVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SdpAttributeVO
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag

class TelcoPlanV2MergedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CustomAttributeView {

    private val titleView: TextView
    private val optionsContainer: LinearLayout
    private val seeMoreButton: TextView
    private val seeMoreDescription: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.sdp_view_telco_plan_v2_merged, this, true)
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        optionsContainer = findViewById(R.id.plan_options_container)
        seeMoreButton = findViewById(R.id.see_more)
        seeMoreDescription = findViewById(R.id.see_more_description)
    }

    // 按 isDummy / isSelected / 其他 三态设置文字颜色与粗细
    private fun applyTextStyle(textView: TextView, attributeDetailVO: SdpAttributeDetailVO) {
        when {
            attributeDetailVO.isDummy -> {
                textView.setTextColor(0xFFAAB5C0.toInt())
                // Dummy and unselected items share the NORMAL style and differ only by color; only
                // the selected state is BOLD.
                textView.setTypeface(textView.typeface, Typeface.NORMAL)
            }
            attributeDetailVO.isSelected -> {
                textView.setTextColor(0xFF346AFF.toInt())
                textView.setTypeface(textView.typeface, Typeface.BOLD)
            }
            else -> {
                textView.setTextColor(0xFF212B36.toInt())
                textView.setTypeface(textView.typeface, Typeface.NORMAL)
            }
        }
    }

    // 按 isDummy / isSelected / 其他 三态设置文字颜色
    private fun applyTextColor(textView: TextView, attributeDetailVO: SdpAttributeDetailVO) {
        when {
            attributeDetailVO.isDummy -> {
                textView.setTextColor(0xFFAAB5C0.toInt())
            }
            attributeDetailVO.isSelected -> {
                textView.setTextColor(0xFF346AFF.toInt())
            }
            else -> {
                textView.setTextColor(0xFF212B36.toInt())
            }
        }
    }

    override fun updateView(
        attributeGroupVO: SdpAttributeVO?,
        attributeDetailViewInflater: ((context: Context, detailVO: SdpAttributeDetailVO) -> View)?,
        attributeGroupCallback: BundleAttributeGroupCallback?
    ) {
        // A null inflater also hides the view, because every item view is produced by that
        // inflater.
        if (attributeGroupVO == null || attributeDetailViewInflater == null) {
            visibility = GONE
            return
        }

        visibility = VISIBLE

        // An empty group name hides the title row instead of leaving a blank line.
        if (attributeGroupVO.name.isEmpty()) {
            titleView.setVisible(false)
        } else {
            titleView.setVisible(true)
            titleView.text = attributeGroupVO.name
        }

        optionsContainer.removeAllViews()

        // A missing style or a maxCount of 0 or less means no cap. With maxCount 3 and 5
        // attributes, the first 3 are shown and see-more reads "title (5)"; with exactly 3
        // attributes, all are shown and see-more is hidden.
        val maxCount = attributeGroupVO.style?.maxCount ?: 0
        val itemsToShow = if (maxCount > 0 && attributeGroupVO.attributes.size > maxCount) {
            bindSeeMore(
                attributeGroupVO = attributeGroupVO,
                maxCount = maxCount,
                attributeGroupCallback = attributeGroupCallback
            )
            attributeGroupVO.attributes.take(maxCount)
        } else {
            seeMoreButton.setVisible(false)
            seeMoreDescription.setVisible(false)
            attributeGroupVO.attributes
        }

        itemsToShow.forEach { detailVO ->
            val view = createOptionView(
                detailVO = detailVO,
                group = attributeGroupVO,
                attributeDetailViewInflater = attributeDetailViewInflater,
                attributeGroupCallback = attributeGroupCallback
            )
            optionsContainer.addView(view)
        }
    }

    private fun createOptionView(
        detailVO: SdpAttributeDetailVO,
        group: SdpAttributeVO,
        attributeDetailViewInflater: (context: Context, detailVO: SdpAttributeDetailVO) -> View,
        attributeGroupCallback: BundleAttributeGroupCallback?
    ): View {
        val view = attributeDetailViewInflater.invoke(context, detailVO)
        // The RelativeLayout id is tried first and card_container second; if neither exists, the
        // item is added as inflated, without styling or click handling.
        val clickableView: View? = view.findViewById<RelativeLayout>(R.id.clickable_bundle_attribute_item)
            ?: view.findViewById(R.id.card_container)

        clickableView?.let {
            // Every matched item gets this background, replacing whatever its layout set.
            it.setBackgroundResource(R.drawable.sdp_bg_bundle_attribute_v2_background)

            it.isSelected = detailVO.isSelected

            // The name gets both color and weight, while card_name below gets only color; either
            // is skipped if the layout lacks it.
            it.findViewById<TextView>(R.id.name)?.let { textView ->
                applyTextStyle(textView, detailVO)
            }

            it.findViewById<TextView>(R.id.card_name)?.let { cardName ->
                applyTextColor(cardName, detailVO)
            }

            // details_divider / details_wrapper 仅在选中时显示
            val dividerView = it.findViewById<View>(R.id.details_divider)
            val detailsWrapperView = it.findViewById<View>(R.id.details_wrapper)
            if (detailVO.isSelected) {
                dividerView?.setVisible(true)
                detailsWrapperView?.setVisible(true)
            } else {
                dividerView?.setVisible(false)
                detailsWrapperView?.setVisible(false)
            }

            if (!detailVO.isDummy) {
                // The listener's view argument is the tapped view, which is passed to the click
                // logging below.
                ClickHookDispatcher.setOnClickListener(it) { view ->
                    if (detailVO.isSelected) return@setOnClickListener

                    // The lookup runs over all attributes, not just the shown ones, so a selection
                    // hidden past maxCount still supplies its vendorItemId.
                    val currentSelection = group.attributes.firstOrNull { attribute -> attribute.isSelected }
                    val existingVendorItemId = currentSelection?.vendorItemId ?: 0L

                    attributeGroupCallback?.onDetailAttributeChanged(
                        existingVendorItemId,
                        detailVO,
                        isUseRequestDiscountApi = group.isUseRequestDiscountApi
                    )

                    // Logging runs only for taps on unselected items, after the callback; a null
                    // groupName is logged as an empty string.
                    ImplicitLoggingUtil.logImplicitClick(
                        view,
                        arrayOf("groupName" to (detailVO.groupName ?: "")),
                        "OPTION_ITEM",
                        detailVO.name
                    )
                }
            }
        }

        return view
    }

    private fun bindSeeMore(
        attributeGroupVO: SdpAttributeVO,
        maxCount: Int,
        attributeGroupCallback: BundleAttributeGroupCallback?
    ) {
        seeMoreButton.setVisible(true)
        // Falls back to a string resource when the group has no seeMoreText; the callback receives
        // the same title shown on the button.
        val seeMoreTitle = attributeGroupVO.seeMoreText
            ?: context.getString(R.string.sdp_bundle_item_see_more_telco_plan_v2_title)
        // The count is the full attribute total, not the number of hidden items.
        seeMoreButton.text = "$seeMoreTitle (${attributeGroupVO.attributes.size})"

        // The listener captures this call's group and maxCount, and each rebuild sets it again.
        ClickHookDispatcher.setOnClickListener(seeMoreButton) {
            attributeGroupCallback?.onGroupSeeMoreClicked(
                maxCount,
                seeMoreTitle,
                attributeGroupVO.index
            )
        }

        val richText = attributeGroupVO.seeMoreDescriptionRichText
        // An empty description hides only the description; the see-more button and its listener
        // stay active.
        if (richText.isNullOrEmpty()) {
            seeMoreDescription.setVisible(false)
            return
        }

        seeMoreDescription.setVisible(true)
        // tagName labels this rich-text render as the see-more description.
        seeMoreDescription.renderRichTextWithFlag(
            sourceValue = richText,
            tagName = "TELCO_PLAN_V2_SEE_MORE_DESCRIPTION"
        )
    }
}
