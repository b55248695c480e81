/*
 * Renders a CheckoutMsgBox row in the checkout list. The delegate matches items by type, inflates
 * the nudge layout and hands each item to CheckoutNudgeVH. Its bind fills a message text that may
 * end with an icon, and sets up a right-hand discount button. Both clicks post links on
 * CheckoutWebviewEvent channels of LiveDataBus that are scoped to the hosting activity. Image
 * downloads finish later and update the views when they arrive.
 */
package com.telvilia.mobile.domain.order.adapter

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.dto.CheckoutMsgBox
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.order.util.CheckoutUtils
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.parts.TextButton

class CheckoutNudgeAdapterDelegate(val inflater: LayoutInflater) : AdapterDelegate<List<Data>>() {

    /**
     * Only positions holding a CheckoutMsgBox are chosen, and bindViewHolder relies on this for
     * its unchecked cast.
     */
    override fun isForPosition(items: List<Data>, position: Int): Boolean {
        return items.size >= position && items[position] is CheckoutMsgBox
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.checkout_view_item_nudge, parent, false)
        return CheckoutNudgeVH(view)
    }

    override fun bindViewHolder(items: List<Data>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>) {
        val checkoutMsgBox = items[position] as CheckoutMsgBox
        (holder as CheckoutNudgeVH).bind(checkoutMsgBox)
    }

    class CheckoutNudgeVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val messageText: TextView = itemView.findViewById(R.id.checkout_template_msg_box_text)
        private val rightButton: TextButton = itemView.findViewById(R.id.checkout_template_msg_box_rightbutton)

        /**
         * The synchronous text step and the download callback share one builder, so the icon is
         * appended after the message text.
         */
        fun bind(checkoutMsgBox: CheckoutMsgBox) {
            val builder = SpannedUtil.SpannableBuilder()
            checkoutMsgBox.text?.let { text ->
                builder.appendTextAttributes(text)
                messageText.text = builder.build()
            }

            // Without an icon URL, the run branch sets the built text, which replaces a recycled
            // row's old message even when text is null. With an icon URL, the text set above stays
            // until the bitmap arrives.
            checkoutMsgBox.rightIcon?.iconUrl?.let { iconUrl ->
                ImageLoader.start()
                        .load(iconUrl)
                        .useCache(true)
                        .asBitmap()
                        .download(object : ImageDownLoadBitmapListener {
                            override fun onDownloaded(bitmap: Bitmap?) {
                                bitmap?.let {
                                    val drawable = BitmapDrawable(itemView.context.resources, bitmap)
                                    // The drawable is sized to the bitmap's pixel width and height
                                    // before it goes into the text.
                                    drawable.setBounds(0, 0, it.width, it.height)
                                    // A space separates the icon from the text, then the whole
                                    // builder is built again and reassigned.
                                    builder.appendSpace()
                                    builder.appendImage(drawable, 2)
                                    messageText.text = builder.build()
                                }
                            }
                        })
            } ?: run {
                messageText.text = builder.build()
            }
            // The link is read from the bound item at click time, and the channel is looked up per
            // click for the activity behind the item view's context.
            messageText.setOnClickListener {
                LiveDataBus.getInstance()
                        .with(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(itemView.context))
                        .msgBoxLink()
                        .postValue(checkoutMsgBox.clickableInfo.link)
            }

            val checkoutDiscountButton = checkoutMsgBox.wowCcidDiscountButton
            // The button text and icon URL are null when the item has no discount button, and
            // CheckoutUtils and the loader receive them unchanged.
            CheckoutUtils.setButtonText(rightButton, checkoutDiscountButton?.text)
            ImageLoader.with(itemView.context).load(checkoutDiscountButton?.rightIcon?.iconUrl)
                .download(object : ImageDownLoadBitmapListener {
                    override fun onDownloaded(bitmap: Bitmap?) {
                        bitmap?.let {
                            rightButton.setEndIcon(BitmapDrawable(itemView.context.resources, it))
                        }
                    }
                })
            // Posts the discount button's link, which is null when the button or its clickableInfo
            // is missing.
            rightButton.setOnClickListener {
                LiveDataBus.getInstance()
                        .with(CheckoutWebviewEvent::class.java, ActivityUtil.getActivity(itemView.context))
                        .discountLink()
                        .postValue(checkoutDiscountButton?.clickableInfo?.link)
            }
        }
    }
}
