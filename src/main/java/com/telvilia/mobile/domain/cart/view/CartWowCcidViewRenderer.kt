/*
 * Builds a TextView's text from a total discount text, a discount text and an optional link
 * button, each of which may carry a right icon that is downloaded as a bitmap. render() posts the
 * work to the view so that layout sizes exist, and renderDiscountText then builds the text and
 * link pieces and records their last-line widths. renderTotal, and so the combined text in
 * contentBuilder, runs only from the onStart callback, which fires after a right icon downloads.
 * The TextView is held weakly, so each step stops quietly once it has been collected. The builders
 * are fields that are never cleared.
 */
package com.telvilia.mobile.domain.cart.view

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.text.SpannableStringBuilder
import android.widget.TextView

import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.cart.dto.TotalCcidDiscount
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageDownLoadBitmapListener
import com.telvilia.mobile.image.loader.ImageLoader

import java.lang.ref.WeakReference

class CartWowCcidViewRenderer(ccidDescTextView: TextView, private val discount: TotalCcidDiscount) {
    private val contentBuilder = SpannableStringBuilder()
    private val totalBuilder = SpannedUtil.SpannableBuilder()
    private val textBuilder = SpannedUtil.SpannableBuilder()
    private val linkBuilder = SpannedUtil.SpannableBuilder()
    private val descView: WeakReference<TextView>
    /**
     * When true, the width measured after an icon loads is stored as secondaryLineWidth, because
     * it belongs to the link.
     */
    private var hasLinkButton = false // link button 이 있으면 text 와 link 의 라인 너비를 따로 저장함

    private var primaryLineWidth = 0f // text 의 마지막 라인 너비
    private var secondaryLineWidth = 0f // link right icon 이 있을 경우 link 의 마지막 라인 너비

    fun render() {
        // Posting defers the work until after pending layout, so getLastLineWidth reads a real
        // Layout instead of returning 0.
        descView.get()?.let {
            it.post(Runnable {
                this.renderDiscountText(object : OnStartCartWowCcidViewRender {
                    override fun onStart() {
                        this@CartWowCcidViewRenderer.renderTotal()
                    }
                })
            })
        }
    }

    init {
        this.descView = WeakReference<TextView>(ccidDescTextView)
    }

    private fun appendSecondaryIcon() {
        val view = descView.get() ?: return

        val lineWidth = getLastLineWidth()
        // Example: the view is 300 px wide, the current last line is 220 px and the link's last
        // line is 100 px, so 80 < 100 and the link starts on a new line.
        if (view.measuredWidth - lineWidth < secondaryLineWidth) {
            contentBuilder.append("\n")
        }

        contentBuilder.append(linkBuilder.build())
        view.setText(contentBuilder)
    }

    private fun appendRightIcon(rightIcon: ImageVO, builder: SpannedUtil.SpannableBuilder,
                                onStartRender: OnStartCartWowCcidViewRender) {
        val view = descView.get() ?: return

        ImageLoader.get().load(rightIcon.iconUrl)
                .size(Dp.dpToPx(rightIcon.width, view.context),
                        Dp.dpToPx(rightIcon.height, view.context))
                .asBitmap()
                .download(object : ImageDownLoadBitmapListener {
                    override fun onDownloadCompleted(icon: Bitmap?) {
                        // A null bitmap ends the chain here: onStart is not called, and the total
                        // is never assembled.
                        if (icon != null) {
                            val drawable = BitmapDrawable(view.context.resources, icon)
                            drawable.setBounds(0, 0, icon.width, icon.height)
                            builder.appendSpace()
                            builder.appendImage(drawable, 1)
                            // The builder is shown on its own so the next measurement gives this
                            // piece's last-line width with the icon included.
                            view.text = builder.build()


                            if (!hasLinkButton) {
                                primaryLineWidth = getLastLineWidth()
                            } else {
                                secondaryLineWidth = getLastLineWidth()
                            }

                            onStartRender.onStart()
                        }
                    }
                })
    }

    private fun appendLinkButton(button: TotalCcidDiscount.WowCcidDiscountLinkButton,
                                 onStartRender: OnStartCartWowCcidViewRender) {
        // Link text that is absent or empty means no link text is added and no icon is loaded.
        if (button.text != null && CollectionUtil.isNotEmpty(button.text)) {
            linkBuilder.appendTextAttributes(button.text!!)
            val rightIcon = button.rightIcon
            if (rightIcon != null) {
                appendRightIcon(rightIcon, linkBuilder, onStartRender)
            }
        }
    }

    /**
     * Returns 0 when the view is gone or has no Layout yet.
     */
    private fun getLastLineWidth(): Float {
        val view = descView.get() ?: return 0f

        val layout = view.layout ?: return 0f

        return layout.getLineWidth(view.lineCount - 1)
    }

    private fun renderDiscountText(onStartRender: OnStartCartWowCcidViewRender) {
        val view = descView.get() ?: return

        val discountText = discount.wowCcidDiscountText
        if (discountText != null) {
            val text = discountText.text
            if (text != null && CollectionUtil.isNotEmpty(text)) {
                textBuilder.appendTextAttributes(text)
                val linkButton = discount.wowCcidDiscountLinkButton
                // Without a link, the text's own icon is loaded. With a link, the text's icon is
                // not used, and only the link's icon is loaded.
                if (linkButton == null) {
                    val rightIcon = discountText.rightIcon
                    if (rightIcon != null) {
                        appendRightIcon(rightIcon, textBuilder, onStartRender)
                    }
                } else {
                    hasLinkButton = true
                    // Shows the text alone so the width measured next is that of the text by
                    // itself.
                    view.text = textBuilder.build()

                    // text의 lineWidth 값 저장
                    primaryLineWidth = getLastLineWidth()

                    appendLinkButton(linkButton, onStartRender)
                }
            }
        }
    }

    private fun appendPrimaryText() {
        val view = descView.get() ?: return


        val lineWidth = getLastLineWidth()
        // Same fit test as appendSecondaryIcon: the text starts on a new line when its last-line
        // width exceeds the room left after the total.
        if (view.measuredWidth - lineWidth < primaryLineWidth) {
            contentBuilder.append("\n")
        }

        contentBuilder.append(textBuilder.build())
        // The trailing space separates this piece from the link that may follow.
        contentBuilder.append(" ")
        view.text = contentBuilder

        // wowCcidDiscountLinkButton 판별
        if (secondaryLineWidth > 0f) {
            appendSecondaryIcon()
        }
    }

    private fun renderTotal() {
        val view = descView.get() ?: return

        // An empty total text means nothing is appended, and the view keeps whatever text the
        // earlier steps set.
        if (CollectionUtil.isNotEmpty(discount.totalCcidDiscountText)) {
            totalBuilder.appendTextAttributes(discount.totalCcidDiscountText)
            contentBuilder.append(totalBuilder.build())
            contentBuilder.append(" ")

            view.text = contentBuilder

            appendPrimaryText()
        }
    }

    interface OnStartCartWowCcidViewRender {
        fun onStart()
    }
}
