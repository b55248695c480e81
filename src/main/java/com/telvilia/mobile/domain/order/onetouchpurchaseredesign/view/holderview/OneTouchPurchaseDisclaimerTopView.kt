/*
 * Shows a vertical list of clickable disclaimer texts, building one TextView for each LinkTextVO
 * every time bind is called. bind passes the item's disclaimer list to showDisclaimers, which
 * clears the container and fills it again through bindLinkText. A tap on a link posts the link
 * string to the OneTouchPurchaseEvent bus as a scheme URL. It then posts the item's logging model,
 * if there is one, and posts a close event when the item's afterAction is CLOSE_ALL.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.view.holderview

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.telvilia.mobile.commonui.widget.spannable.ClickableSpanListener
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseDisclaimerTopViewBinding
import com.telvilia.mobile.domain.order.dto.LinkTextActionType
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.LinkTextVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDisclaimerTopItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.event.OneTouchPurchaseEvent
import com.telvilia.mobile.foundation.util.view.Dp

class OneTouchPurchaseDisclaimerTopView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    var binding: CheckoutOneTouchPurchaseDisclaimerTopViewBinding

    init {
        binding = CheckoutOneTouchPurchaseDisclaimerTopViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Hides the TextView when linkText is null. Otherwise it makes the view visible and fills it
     * with clickable text. The listener captures linkText, so every tap reports against the item
     * the view was built from.
     */
    private fun bindLinkText(textView: TextView, linkText: LinkTextVO?) {
        val listener: ClickableSpanListener = object : ClickableSpanListener {
            override fun onClick(s: String) {
                LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).handleSchemeUrl().postValue(s)
                linkText?.logging?.let { eventModel ->
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logClickEvent().postValue(eventModel)
                }
                // The close event is posted after the scheme URL and logging events, so bus
                // observers receive those events first.
                if(LinkTextActionType.CLOSE_ALL == linkText?.afterAction) {
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).close().postValue(null)
                }
            }

            // Long presses on a link do nothing.
            override fun onLongClick(s: String) {}
        }

        if (linkText == null) {
            textView.visibility = View.GONE
        } else {
            textView.visibility = View.VISIBLE
            // Without LinkMovementMethod the clickable spans in the text would not receive taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance())
            textView.text = SpannedUtil.buildClickableText(listener, linkText.text, false)
        }
    }

    private fun showDisclaimers(disclaimerArea: List<LinkTextVO>?) {
        // The container is cleared first, so a repeated bind replaces the old disclaimers instead
        // of adding to them.
        binding.disclaimerContainer.removeAllViews()
        // A null list hides the container. An empty list skips the loop and leaves the container's
        // visibility as it was.
        if (disclaimerArea == null) {
            binding.disclaimerContainer.visibility = View.GONE
        } else {
            disclaimerArea.forEach { linkTextVO ->
                binding.disclaimerContainer.visibility = View.VISIBLE
                val view = TextView(context)
                view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                // The 6dp bottom padding spaces each disclaimer from the next one.
                view.setPadding(0, 0, 0, Dp.toPx(6, view.context))
                view.gravity = Gravity.LEFT
                bindLinkText(view, linkTextVO)
                // Only views that bindLinkText left visible are added to the container.
                if (view.visibility == View.VISIBLE) {
                    binding.disclaimerContainer.addView(view)
                }
            }
        }
    }

    fun bind(disclaimerTopItemVO: OneTouchPurchaseDisclaimerTopItemVO) {
        showDisclaimers(disclaimerTopItemVO.disclaimersTopData)
    }
}
