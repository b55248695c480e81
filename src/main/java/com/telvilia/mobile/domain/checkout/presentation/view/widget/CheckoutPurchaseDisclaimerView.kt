/*
 * Renders a checkout purchase disclaimer as a vertical stack of TextViews, one per title entry,
 * each built by joining that title's text segments into a single spannable. Each call to
 * bindDisclaimer rebuilds the whole view from the VO, resolving visibility and margins first.
 * Tappable segments carry a LinkClickableSpan, which posts the help URL and the first click log
 * schema to LiveDataBus events scoped by the hosting activity's hash code.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.dto.CheckoutPurchaseDisclaimerVO
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutEventLanding
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisibleOrGone

class CheckoutPurchaseDisclaimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    fun bindDisclaimer(disclaimer: CheckoutPurchaseDisclaimerVO) {
        // Clearing first makes a repeated bind replace the earlier TextViews instead of appending
        // to them.
        removeAllViews()
        // The view is hidden when the title list is null or empty, but its margins are still
        // rebuilt below.
        setVisibleOrGone(this, disclaimer.disclaimerTitle?.isNotEmpty() == true)

        // Template margins take precedence over the margins already set on this view
        val left = disclaimer.templateStyle?.margin?.left?.let { Dp.toPixels(it, context) } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
        val top = disclaimer.templateStyle?.margin?.top?.let { Dp.toPixels(it, context) } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val right = disclaimer.templateStyle?.margin?.right?.let { Dp.toPixels(it, context) } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
        val bottom = disclaimer.templateStyle?.margin?.bottom?.let { Dp.toPixels(it, context) } ?: (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
        // Fresh MATCH_PARENT by WRAP_CONTENT params replace the old ones. For example, a template
        // that gives only left keeps the previous top, right and bottom margins, and those become
        // 0 when there were no prior MarginLayoutParams.
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also { it.setMargins(left, top, right, bottom) }

        disclaimer.disclaimerTitle?.map { title ->
            title.text?.map { text ->
                text.setAttributeClickable(text.helpUrl?.isNotEmpty() == true)
                SpannedUtil.buildClickableList(context, listOf(text), LinkClickableSpan(ActivityUtil.getActivityHashCode(context), text))
            }?.reduce { acc, spannableString -> SpannableString(SpannableStringBuilder(acc).append(spannableString)) }
        }?.forEach {
            addView(TextView(context).apply {
                text = it
                // Without LinkMovementMethod, the ClickableSpan would never receive taps.
                movementMethod = LinkMovementMethod.getInstance()
            }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private class LinkClickableSpan(private val scopeId: Int, private val linkText: TextAttributeVO) : ClickableSpan() {
        override fun onClick(widget: View) {
            if (linkText.helpUrl!!.isNotEmpty()) {
                // The activity hash code picks which scoped handleUrl event receives the URL.
                LiveDataBus.getInstance().getEvent(CheckoutExtBizEvent::class.java, scopeId).handleUrl().postValue(linkText.helpUrl)
            }
            // Only the first click schema is logged, whether or not a URL was posted.
            linkText.logging?.clickSchemas?.firstOrNull()?.let {
                LiveDataBus.getInstance().getEvent(CheckoutEventLanding::class.java, scopeId).sendLogging().postValue(it)
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            // Colour and underline come from the segment VO and override the default ClickableSpan
            // link styling.
            ds.color = WidgetUtil.parseColor(linkText.color)
            ds.isUnderlineText = linkText.isUnderline
        }
    }
}
