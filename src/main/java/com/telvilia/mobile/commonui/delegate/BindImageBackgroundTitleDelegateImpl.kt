/*
 * Binds an ImageBackgroundTitleVO to a container with an optional left image and a title. It hides
 * the container when there is nothing to show. Otherwise it sets the text, loads the image,
 * applies a styled or a transparent background and then shows the container.
 */
package com.telvilia.mobile.commonui.delegate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.dto.widget.ImageBackgroundTitleVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader

class BindImageBackgroundTitleDelegateImpl : BindImageBackgroundTitleDelegate {

    override fun bindImageBackgroundTitle(container: ViewGroup, leftImageView: ImageView, textView: TextView, vo: ImageBackgroundTitleVO?, want: Int, hant: Int) {
        // Either a title alone or an image alone is enough to show the container.
        if (vo == null || (vo.image == null && vo.title == null)) {
            container.visibility = View.GONE
            return
        }
        val context: Context = container.context

        // 텍스트 표시
        textView.text = SpannedUtil.buildSpannableList(context, vo.title)

        // 이미지가 있을 때만 이미지 뷰 표시
        leftImageView.setVisible(vo.image != null)

        val imageVO = vo.image
        if (imageVO != null) {
            // Non-positive VO sizes fall back to want and hant. For example, width 0 with want 24
            // loads at 24 dp converted to pixels.
            val width = when (imageVO.width > 0) {
                true -> imageVO.width
                else -> want
            }
            val height = when (imageVO.height > 0) {
                true -> imageVO.height
                else -> hant
            }
            ImageLoader.requesterFromContext(context).load(imageVO.url).size(Dp.toPixels(width, context), Dp.toPixels(height, context)).asBitmap().into(ImageDownLoadAndApplyTint(leftImageView, imageVO.tintColor))
        }

        vo.style?.also { style ->
            WidgetUtil.applyBackground(container, WidgetUtil.createBackgroundDrawable(style, context))
            WidgetUtil.applyStyleSpacingOrMargin(container, style, true)
        } ?: container.run {
            val backgroundDrawable = GradientDrawable().also {
                it.setColor(Color.TRANSPARENT)
            }
            WidgetUtil.applyBackground(this, backgroundDrawable)
            WidgetUtil.clearPadding(this)
        }
        // Visibility is set last, undoing a GONE left by an earlier bind of the same container.
        container.visibility = View.VISIBLE
    }
}
