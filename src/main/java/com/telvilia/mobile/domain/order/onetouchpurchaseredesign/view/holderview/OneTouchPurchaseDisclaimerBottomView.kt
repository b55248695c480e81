/*
 * Shows the bottom disclaimers of the one-touch purchase screen as a vertical list of text lines
 * that carry links. bind passes the item's disclaimer list to bindDisclaimers, which rebuilds the
 * container with one TextView per entry and uses bindLinkText to fill each one. Link taps are not
 * handled here. They are posted to the OneTouchPurchaseEvent channels of LiveDataBus, where other
 * code observes them.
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
import com.telvilia.mobile.domain.checkout.databinding.CheckoutOneTouchPurchaseDisclaimerBottomViewBinding
import com.telvilia.mobile.domain.order.dto.LinkTextActionType
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.LinkTextVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseDisclaimerBottomItemVO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.event.OneTouchPurchaseEvent
import com.telvilia.mobile.foundation.util.view.Dp

class OneTouchPurchaseDisclaimerBottomView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    var binding: CheckoutOneTouchPurchaseDisclaimerBottomViewBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = CheckoutOneTouchPurchaseDisclaimerBottomViewBinding.inflate(inflater, this, true)
    }

    private fun bindLinkText(textView: TextView, linkText: LinkTextVO?) {
        // A new listener is created for each text view and captures its linkText, so every link
        // reports its own logging data and after-action.
        val helpLinkClickListener = object : ClickableSpanListener {
            override fun onClick(s: String) {
                // On each tap, the clicked link string is posted first, then the logging payload
                // if the item has one, and then a close request when afterAction is CLOSE_ALL.
                LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).handleSchemeUrl().postValue(s)
                linkText?.logging?.run {
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logClickEvent().postValue(this)
                }
                // The constant is on the left, so a null linkText or a null afterAction compares
                // as unequal and no close is posted.
                if (LinkTextActionType.CLOSE_ALL == linkText?.afterAction) {
                    LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).close().postValue(null)
                }
            }

            override fun onLongClick(s: String) {

            }
        }

        linkText?.run {
            textView.visibility = VISIBLE
            // Without LinkMovementMethod the clickable spans would still be drawn, but taps would
            // not reach the listener.
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.text = SpannedUtil.withClickableSpans(helpLinkClickListener, this.text, false)
        } ?: run {
            // A null link hides the view. bindDisclaimers checks this visibility to decide whether
            // to add the view.
            textView.visibility = GONE
        }
    }

    private fun bindDisclaimers(disclaimerArea: List<LinkTextVO>?) {
        // An empty list keeps the container's earlier visibility, because VISIBLE is set only
        // inside the loop. Only a null list hides the container.
        binding.disclaimerLayout.removeAllViews()
        disclaimerArea?.let {
            for (item in disclaimerArea) {
                binding.disclaimerLayout.visibility = View.VISIBLE

                val textView = TextView(context)
                textView.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                // A 6 dp bottom padding spaces consecutive disclaimers apart.
                textView.setPadding(0, 0, 0, Dp.toPx(6, textView.context))
                textView.gravity = Gravity.LEFT
                bindLinkText(textView, item)
                if (textView.visibility == View.VISIBLE)
                    binding.disclaimerLayout.addView(textView)
            }
        } ?: run {
            binding.disclaimerLayout.visibility = View.GONE
        }
    }

    fun bind(disclaimerBottomItemVO: OneTouchPurchaseDisclaimerBottomItemVO) {
        bindDisclaimers(disclaimerBottomItemVO.disclaimersBottomData)
    }
}
