/*
 * Shows a single link button for the cart reminder when bound to a link entity. It sets the
 * button's text and visibility and sends a click event through the supplied sender. Items of any
 * other type are ignored.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.databinding.CartReminderMessageButtonBinding
import com.telvilia.mobile.domain.cart.util.CartUtil

class CartMessageButtonLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with attachToRoot true adds the layout's views directly under this RelativeLayout.
     */
    private val binding = CartReminderMessageButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val messageButton = binding.cartReminderMessageButton


    fun bind(item: CommonListEntity?, viewEventSender: ViewEventSender?) {
        // A null item or one that is not a LinkEntity returns here, so the button keeps its
        // earlier text, visibility and click handler.
        if (item !is LinkEntity) return
        val link = item.getLink()
        val text = SpannedUtil.createSpannable(link?.getButtonText())
        messageButton.setText(text)
        // Visibility is set on every successful bind, so a button hidden earlier shows again.
        messageButton.setVisibility(VISIBLE)
        CartUtil.bindThrottledClick(messageButton) {
            // The event always carries position 0 and this layout as its source. With a null
            // sender, the click does nothing.
            viewEventSender?.send(ViewEvent(
                "event_reminder_fresh_home_link",
                this@CartMessageButtonLayout,
                item,
                0
            ))
        }
    }
}
