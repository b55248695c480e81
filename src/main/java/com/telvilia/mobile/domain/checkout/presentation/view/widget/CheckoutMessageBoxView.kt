/*
 * Shows a checkout message on a rounded, colored background, optionally followed by a tappable
 * info icon. When the info button has an image URL, the text is built only after the image
 * download completes, so until then the text view keeps whatever it showed before. Otherwise the
 * text is set at once. The background is set synchronously in both cases.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.checkout.R
import com.telvilia.mobile.domain.checkout.dto.CheckoutMessageBox
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.presentation.view.widget.util.CheckoutUIUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class CheckoutMessageBoxView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr) {

    private val messageText: TextView

    init {
        LayoutInflater.from(context).inflate(R.layout.checkout_view_item_msg_box, this, true)
        messageText = findViewById(R.id.message_box_text)
    }

    fun setData(checkoutMessageBox: CheckoutMessageBox) {
        if (checkoutMessageBox.infoBtn != null
            && checkoutMessageBox.infoBtn.image != null
            && !TextUtils.isEmpty(checkoutMessageBox.infoBtn.image.url)) {

            ImageLoader.newRequester()
                .load(checkoutMessageBox.infoBtn.image.url)
                .into(object : ImageDownLoadBitmapListener() {

                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        val builder = SpannedUtil.SpannableBuilder(context)

                        builder.appendList(checkoutMessageBox.text)

                        // A null bitmap still shows the message, but without an icon or click
                        // target.
                        bitmap?.let {
                            val bitmapDrawable = BitmapDrawable(context.resources, it)
                            // Bounds are raw pixels, so the icon is 32 by 32 pixels whatever the
                            // screen density.
                            bitmapDrawable.setBounds(0, 0, 32, 32)
                            builder.appendSpace()
                            builder.appendImageWithClick(messageText, bitmapDrawable, 1, object: ClickableSpan() {
                                    override fun onClick(view: View) {
                                        // The link is read again at click time with safe calls; a
                                        // missing link posts null.
                                        val link = checkoutMessageBox.infoBtn?.clickableInfo?.link
                                        // Posts the link to the CheckoutWebviewEvent popup channel
                                        // keyed by the hash code of the activity hosting this
                                        // view.
                                        LiveDataBus.getInstance().getEvent(CheckoutWebviewEvent::class.java, ActivityUtil.getActivityHashCode(context))
                                            .checkoutPopup().postValue(link)
                                    }
                                })
                        }
                        messageText.text = builder.build()
                    }
                })
        } else {
            // Without an info image, CheckoutUIUtils styles the text directly and no icon is
            // appended.
            CheckoutUIUtils.setTextAttributes(messageText, checkoutMessageBox.text)
        }

        // The color string goes through WidgetUtil.parseColor, and the corner radius of 4 is in
        // pixels.
        val drawable = GradientDrawable()
        drawable.setColor(WidgetUtil.parseColor(checkoutMessageBox.backgroundColor))
        drawable.cornerRadius = 4F
        background = drawable
    }
}
