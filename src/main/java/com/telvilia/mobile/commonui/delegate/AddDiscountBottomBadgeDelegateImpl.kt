/*
 * Shows a discount badge below an item by inflating a ViewStub once and filling the container with
 * a Tag or a TextView built from the item's badge data. The container is kept in a field so later
 * binds reuse it. It is hidden when the badge is not listed (unless forced), when data is missing,
 * or when the type is unknown. A view event is logged once the badge is shown.
 */
package com.telvilia.mobile.commonui.delegate

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.Tag
import kotlin.Lazy

class AddDiscountBottomBadgeDelegateImpl : AddDiscountBottomBadgeDelegate {
    /**
     * Holds the inflated stub content between binds, because a ViewStub can be inflated only once.
     */
    private var badgeContainer: ViewGroup? = null

    override fun bindDiscountBottomBadge(
        viewStub: ViewStub,
        displayItemData: DisplayItemData,
        forceShow: Boolean,
        lazy: Lazy<TrackingLogger>?
    ) {
        // The "discountBottomBadge" flag defaults to false, so the badge shows only when it is
        // listed or forceShow is true.
        if (!forceShow && !displayItemData.isListedOrDefault("discountBottomBadge", false)) {
            badgeContainer?.visibility = View.GONE
            return
        }

        // Old badge views are removed before rebinding, so repeated binds don't stack views.
        badgeContainer?.removeAllViews()
        // A null parent means the stub was already inflated and replaced, so the stored container
        // is reused.
        if (viewStub.parent != null) {
            val viewGroup = viewStub.inflate() as ViewGroup
            badgeContainer = viewGroup
        }

        val container = badgeContainer
        val badgeData = displayItemData.badge
        val textAttributeList = badgeData?.text

        if (container == null || badgeData == null || textAttributeList.isNullOrEmpty()) {
            container?.visibility = View.GONE
            return
        }

        // For an unknown type, the old views are already removed and the container is hidden
        // without adding anything.
        val badgeView = when (badgeData.type) {
            "TAG" -> {
                val tag = Tag.create(viewStub.context, Tag.Style.BASE_XSMALL)
                TagUtil.bindBadge(tag, badgeData)
                tag.setTypeface(null, Typeface.BOLD)
                // Dimmed items draw the badge at 40% opacity.
                tag.alpha = if (displayItemData.isDimmed) 0.4F else 1.0F

                container.addView(tag)
                tag
            }
            "TEXT" -> {
                val textView = TextView(viewStub.context)
                WidgetUtil.setTextAppearanceSafe(textView, R.style.T5_Medium)
                textView.text = SpannedUtil.buildSpannableList(textView.context, textAttributeList)
                textView.alpha = if (displayItemData.isDimmed) 0.4F else 1.0F

                container.addView(textView)
                textView
            }
            else -> {
                container.visibility = View.GONE
                return
            }
        }

        container.visibility = View.VISIBLE
        // The lazy logger is resolved only when logging data exists; a null lazy passes a null
        // logger.
        badgeData.logging?.also {
            ViewEventLogHelper.logViewEvent(lazy?.value, badgeView, it)
        }
    }
}
