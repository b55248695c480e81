/*
 * Renders a checkout message box: the message text, optionally followed by a tappable info image,
 * over a rounded background whose color comes from the data. setData either downloads the info
 * image and builds the text with the image appended inside the download callback, or sets the
 * plain text list directly when there is no image URL. Tapping the appended image posts the info
 * button's link to the web-view event channel for the hosting activity.
 */
package com.telvilia.mobile.domain.order.view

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
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.dto.CheckoutMessageBox
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.order.util.CheckoutUIUtils
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

class CheckoutMessageBoxView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this view.
        // This must run before messageText is looked up below, because property initializers and
        // init blocks run in declaration order.
        LayoutInflater.from(context).inflate(R.layout.checkout_view_item_msg_box, this, true)
    }
    private val messageText: TextView = findViewById(R.id.message_box_text)

    /**
     * checkoutItem 정보를 이용해 VIEW 설정
     *
     * @param   checkoutMessageBox  항목에 따른 데이터
     */
    fun setData(checkoutMessageBox: CheckoutMessageBox) {
        val infoBtn = checkoutMessageBox.infoBtn
        val infoImage = infoBtn?.image
        // The image path is taken only when infoBtn, its image and a non-empty image URL all
        // exist; otherwise the text is set right away in the else branch.
        if (infoBtn != null && infoImage != null && !TextUtils.isEmpty(infoImage.url)) {
            ImageLoader.getInstance().load(infoImage.url)
                .downloadBitmap(object : ImageDownLoadBitmapListener {
                    // Text is set only when the download finishes, so until then messageText keeps
                    // whatever it showed before. A null bitmap still sets the text, just without
                    // the image.
                    override fun onDownloadCompleted(bitmap: Bitmap?) {
                        val builder = SpannedUtil.SpannableBuilder()
                        builder.appendTextList(checkoutMessageBox.text)
                        if (bitmap != null) {
                            val drawable = BitmapDrawable(context.resources, bitmap)
                            val height = 32
                            val width = 32
                            // Bounds are raw pixels, not dp, so the icon is 32 by 32 px at any
                            // screen density.
                            drawable.setBounds(0, 0, width, height)
                            builder.appendSpace()
                            builder.appendImage(
                                messageText,
                                drawable,
                                1,
                                object : ClickableSpan() {
                                    override fun onClick(widget: View) {
                                        // The link is read again at tap time from
                                        // checkoutMessageBox and may be null, in which case null
                                        // is posted.
                                        val url = checkoutMessageBox.infoBtn?.clickableInfo?.link
                                        LiveDataBus.getInstance()
                                            .with(
                                                CheckoutWebviewEvent::class.java,
                                                ActivityUtil.getActivity(this@CheckoutMessageBoxView.context)
                                            )
                                            .webviewUrlEvents.postValue(url)
                                    }
                                }
                            )
                        }
                        messageText.text = builder.build()
                    }
                })
        } else {
            CheckoutUIUtils.setTextList(messageText, checkoutMessageBox.text)
        }
        // The background is rebuilt on every call, separately from the async image path, with a
        // fixed 4 px corner radius.
        val backGroundDrawable = GradientDrawable()
        backGroundDrawable.setColor(WidgetUtil.parseColor(checkoutMessageBox.backgroundColor))
        backGroundDrawable.cornerRadius = 4f
        background = backGroundDrawable
    }
}
