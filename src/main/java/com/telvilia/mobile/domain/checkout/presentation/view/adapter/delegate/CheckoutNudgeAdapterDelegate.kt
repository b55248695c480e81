/*
 * Shows a checkout message-box row. It holds spannable message text with an optional downloaded
 * icon after it, a discount text button with a downloaded end icon, and an optional personal hint
 * message box. The delegate claims rows whose element is a CheckoutMsgBox and binds them with hard
 * casts. Tapping the text or the button posts a link to the CheckoutWebviewEvent for the current
 * activity, fetched from LiveDataBus by activity hash code, and then logs the click's event model
 * if there is one. Every bind also sends a data log.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.annotation.checkout.CheckoutDelegate
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutMsgBox
import com.telvilia.mobile.domain.checkout.dto.WowCcidDiscountButton
import com.telvilia.mobile.domain.checkout.mornitoring.logger.CheckoutLogInteractor
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.platform.rds.openplatform.component.messagebox.MessageBoxComponentView
import com.telvilia.mobile.rds.openplatform.adapter.toMessageBoxState
import com.telvilia.mobile.rds.parts.TextButton
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

@CheckoutDelegate(dataClass = CheckoutMsgBox::class, type = "CHECKOUT_MSG_BOX")
class CheckoutNudgeAdapterDelegate(context: Context) : BaseCheckoutDelegate(context) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        var view = layoutInflater.inflate(R.layout.checkout_view_item_nudge, parent, false)
        return CheckoutNudgeVH(view)
    }

    override fun isForPosition(items: MutableList<out Any>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutMsgBox
    }

    /**
     * Both casts are hard casts, so a wrong element or holder type throws instead of being
     * skipped.
     */
    override fun bindViewHolder(items: MutableList<out Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<out Any>) {
        val checkoutMsgBox: CheckoutMsgBox = items[position] as CheckoutMsgBox
        (holder as CheckoutNudgeVH).bind(checkoutMsgBox)
    }

    class CheckoutNudgeVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var messageText = itemView.findViewById<TextView>(R.id.checkout_template_msg_box_text)
        private var rightButton = itemView.findViewById<TextButton>(R.id.checkout_template_msg_box_rightbutton)
        private var personalCbBox = itemView.findViewById<MessageBoxComponentView>(R.id.personal_cb_box)
        private var layout = itemView.findViewById<RelativeLayout>(R.id.checkout_template_msg_box_layout)

        @SuppressWarnings("kotlin:S1144")
        fun bind(checkoutMsgBox: CheckoutMsgBox) {
            // The text and the icon download callback share one builder. The icon is therefore
            // appended after the text, with a space in between.
            val builder = SpannedUtil.SpannableBuilder(getItemContext())

            checkoutMsgBox.text?.let { text ->
                builder.appendList(text)
                messageText.text = builder.build()
            }

            // With an icon URL, the text set above stays until the download ends and is then
            // rebuilt with the image. The run branch runs when this let yields null, which
            // includes a missing URL.
            checkoutMsgBox.rightIcon?.iconUrl?.let { iconUrl ->
                ImageLoader
                    .newRequester()
                    .load(iconUrl)
                    .allowOriginalSize(true)
                    .asBitmap()
                    .into(object : ImageDownLoadBitmapListener {
                        override fun onDownloadCompleted(bitmap: Bitmap?) {
                            bitmap?.let {
                                // The bounds are set to the bitmap's own pixel size so the image
                                // draws at that size in the text.
                                val drawable = BitmapDrawable(itemView.context.resources, it).apply { setBounds(0, 0, it.width, it.height) }
                                builder.appendSpace()
                                builder.appendImage(drawable)
                                messageText.text = builder.build()
                            }
                        }
                    })
            } ?: run {
                messageText.text = builder.build()
            }

            // The listener captures this bind's CheckoutMsgBox, and each rebind replaces it.
            ClickHookDispatcher.setOnClickListener(messageText,  {onInfoClick(checkoutMsgBox, it)})


            val wowCcidDiscountButton = checkoutMsgBox.wowCcidDiscountButton
            // The button text is set even when the discount button is null, in which case null is
            // passed.
            CheckoutUIUtils.setTextStripBang(rightButton, wowCcidDiscountButton?.text)
            // A null bitmap returns early and leaves the button's endIcon as it was.
            ImageLoader.requesterFromContext(itemView.context)
                .load(wowCcidDiscountButton?.rightIcon?.iconUrl)
                .into(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        bitmap ?: return
                        rightButton.endIcon = BitmapDrawable(itemView.context.resources, bitmap)
                    }

                })
            ClickHookDispatcher.setOnClickListener(rightButton,  {onWowClick(wowCcidDiscountButton, it)})

            // The row is hidden only when all three fields are null. For example, with text and
            // rightIcon null but a discount button present, it stays visible.
            if (checkoutMsgBox.text == null && checkoutMsgBox.rightIcon == null && checkoutMsgBox.wowCcidDiscountButton == null) {
                layout.setGone()
            } else {
                layout.setVisible()
            }

            checkoutMsgBox.personalCBHint?.let { messageBoxModel ->
                val messageBoxState = toMessageBoxState(messageBoxModel, personalCbBox.context)
                personalCbBox.component.setState(messageBoxState)
                (personalCbBox.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    // This depends on the visibility set just above: 10dp when the message row
                    // shows, 0 when it is gone. For that reason it must run after the layout's
                    // visibility is set.
                    it.topMargin = (if (layout.isVisible) 10 else 0).dpToPixels(getItemContext())
                    personalCbBox.layoutParams = it
                }
                personalCbBox.setVisible()
            } ?: run {
                personalCbBox.setGone()
            }
            //dataLog
            CheckoutLogInteractor.sendDataLog(checkoutMsgBox)
        }

        /**
         * The link may be null and is posted as it is. The event is keyed by the hash code of the
         * item's activity, so it goes to that activity's observers.
         */
        private fun onInfoClick(checkoutMsgBox: CheckoutMsgBox, v: View) {
            val url = checkoutMsgBox.clickableInfo?.link
            LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                .loadWebPage().postValue(url)

            checkoutMsgBox.clickableInfo?.logging?.let { CheckoutUtils.logEventModel(it) }
        }

        /**
         * This click uses the checkoutPopup channel instead of loadWebPage, and the link and
         * logging both come from the discount button's clickable info.
         */
        private fun onWowClick(wowCcidDiscountButton: WowCcidDiscountButton?, v: View) {
            LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(itemView.context))
                .checkoutPopup().postValue(wowCcidDiscountButton?.clickableInfo?.link)
            wowCcidDiscountButton?.clickableInfo?.logging?.let { CheckoutUtils.logEventModel(it) }
        }

    }

}
