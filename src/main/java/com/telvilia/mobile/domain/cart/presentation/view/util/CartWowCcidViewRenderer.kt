/*
 * Builds one TextView text from three spannable pieces (total discount text, wow discount text and
 * an optional link text) and breaks lines between them when a piece would not fit. render posts to
 * the view so it has been measured. The wow text, and the link text if a link button exists, are
 * first shown alone so the width of their last lines can be read from the view's layout. The icon
 * download callback then calls startRender, which assembles total, wow and link pieces in order
 * into contentBuilder. The builders and width fields are shared mutable state, so one instance
 * supports one render pass.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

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

class CartWowCcidViewRenderer(ccidDescTextView: TextView, private val totalCcidDiscount: TotalCcidDiscount) {
    
    /**
     * Held weakly so a pending image download does not keep the view alive; every step returns
     * early once it is gone.
     */
    private val viewRef = WeakReference(ccidDescTextView)
    private val contentBuilder = SpannableStringBuilder()
    private val totalBuilder = SpannedUtil.SpannableBuilder(ccidDescTextView.context)
    private val textBuilder = SpannedUtil.SpannableBuilder(ccidDescTextView.context)
    private val linkBuilder = SpannedUtil.SpannableBuilder(ccidDescTextView.context)
    
    /**
     * linkLineWidth ends up holding the last-line width of the wow text, and textLineWidth that of
     * the link text plus its icon; each stays 0 until measured.
     */
    private var textLineWidth = 0f
    private var linkLineWidth = 0f
    
    private var hasLinkButton = false
    
    /**
     * Appends a space and the downloaded bitmap to the given builder, then shows that builder
     * alone to measure its last line. startRender is reached only from this callback, and only
     * with a non-null bitmap.
     */
    private fun appendRightIcon(vo: ImageVO, builder: SpannedUtil.SpannableBuilder, listener: OnStartCartWowCcidViewRender) {
        val view = viewRef.get() ?: return
        
        ImageLoader.newRequester()
            .load(vo.iconUrl)
            .size(Dp.toPixels(vo.width, view.context), Dp.toPixels(vo.height, view.context))
            .asBitmap()
            .into(object : ImageDownLoadBitmapListener {
                override fun onDownloadCompleted(bitmap: Bitmap?) {
                    bitmap?.let {
                        val resource = BitmapDrawable(view.context.resources, it)
                        resource.setBounds(0, 0, it.width, it.height)
                        builder.appendSpace()
                        builder.appendDrawable(resource, 1)
                        view.text = builder.build()
                        // With a link button the icon belongs to the link piece, so its width goes
                        // to textLineWidth; otherwise it ends the wow text and updates
                        // linkLineWidth.
                        if (!hasLinkButton) {
                            linkLineWidth = lastLineWidth
                        } else {
                            textLineWidth = lastLineWidth
                        }
                        listener.startRender()
                    }
                }
            })
    }
    
    /**
     * Width of the view's last laid-out line, or 0 when the view is gone or has no layout yet.
     */
    private val lastLineWidth: Float
        get() {
            viewRef.get()?.also { view ->
                view.layout?.also {
                    return it.getLineWidth(view.lineCount -1)
                }
            }
            return 0f
        }
    
    private fun appendLinkButton(button: TotalCcidDiscount.WowCcidDiscountLinkButton, listener: OnStartCartWowCcidViewRender) {
        button.text?.also { list ->
            if (CollectionUtil.isNotEmpty(list)) {
                linkBuilder.appendList(list)
                button.rightIcon?.also { icon ->
                    appendRightIcon(icon,linkBuilder, listener)
                }
            }
        }
    }
    
    /**
     * With a link button, the wow text is displayed and measured before the link is built; without
     * one, the wow text's own right icon is loaded instead.
     */
    private fun renderWowDiscountText(listener: OnStartCartWowCcidViewRender) {
        val view = viewRef.get() ?: return
        val wowCcidDiscountText = totalCcidDiscount.wowCcidDiscountText
        if (wowCcidDiscountText != null) {
            val text = wowCcidDiscountText.text
            if (text != null && CollectionUtil.isNotEmpty(text)) {
                textBuilder.appendList(text)
                
                val wowCcidDiscountLinkButton = totalCcidDiscount.wowCcidDiscountLinkButton
                if (wowCcidDiscountLinkButton != null) {
                    hasLinkButton = true
                    view.text = textBuilder.build()
                    linkLineWidth = lastLineWidth
                    appendLinkButton(wowCcidDiscountLinkButton, listener)
                } else {
                    val rightIcon = wowCcidDiscountText.rightIcon
                    if (rightIcon != null) {
                        appendRightIcon(rightIcon, textBuilder, listener)
                    }
                }
            }
            
        }
    }
    
    /**
     * If the space left on the current last line is narrower than the link's width, a newline is
     * inserted first so the link starts on a fresh line.
     */
    private fun appendLinkText() {
        val view = viewRef.get() ?: return
        val lastLineWidth = lastLineWidth
        val endSpace = view.measuredWidth - lastLineWidth
        if (endSpace < textLineWidth) {
            contentBuilder.append("\n")
        }
        contentBuilder.append(linkBuilder.build())
        view.text = contentBuilder
    }
    
    private fun appendWowText() {
        val view = viewRef.get() ?: return
        val lastLineWidth = lastLineWidth
        val endSpace = view.measuredWidth - lastLineWidth
        if (endSpace < linkLineWidth) {
            contentBuilder.append("\n")
        }
        contentBuilder.append(textBuilder.build())
        contentBuilder.append(" ")
        view.text = contentBuilder
        
        // textLineWidth is only set when a link icon loaded, so the link piece is appended only in
        // that case.
        if (textLineWidth > 0f) {
            appendLinkText()
        }
    }
    
    /**
     * Nothing is written when the total discount text is empty, including the wow and link pieces.
     */
    private fun renderTotalCcid() {
        val view = viewRef.get() ?: return
        if (CollectionUtil.isNotEmpty(totalCcidDiscount.totalCcidDiscountText)) {
            totalBuilder.appendList(totalCcidDiscount.totalCcidDiscountText)
            contentBuilder.append(totalBuilder.build())
            contentBuilder.append(" ")
            view.text = contentBuilder
            appendWowText()
        }
    }
    
    fun render() {
        val view = viewRef.get() ?: return
        // Posting delays the work until after layout, so measuredWidth and layout are available
        // for the width checks.
        view.post {
            renderWowDiscountText(object : OnStartCartWowCcidViewRender {
                override fun startRender() {
                    renderTotalCcid()
                }
            })
            
        }
    }
    
    interface OnStartCartWowCcidViewRender {
        fun startRender()
    }
}
