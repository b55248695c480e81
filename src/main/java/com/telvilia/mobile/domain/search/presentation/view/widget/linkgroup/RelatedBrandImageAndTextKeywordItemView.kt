/*
 * Shows one related-brand keyword as an image with an optional colour overlay and gradient, plus a
 * rich-text title, and reports taps through KeywordClickListener. The constructor inflates the
 * binding into the view itself and gives it wrap-content size with a 6dp bottom margin. bindLink
 * then applies the LinkVO's size, title width cap, click handler, gradient, image, overlay and
 * title, in that order. Each bind resets the width cap and the overlay visibility, so the view can
 * be reused for another link.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.databinding.RelatedBrandImageAndTextKeywordItemViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.ImageViewUtil
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

class RelatedBrandImageAndTextKeywordItemView : RelativeLayout {
    val binding: RelatedBrandImageAndTextKeywordItemViewBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = RelatedBrandImageAndTextKeywordItemViewBinding.inflate(LayoutInflater.from(context), this)
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.bottomMargin = Dp.viewToPixels(this, 6)
        layoutParams = lp
    }

    fun bindLink(link: LinkVO, listener: KeywordClickListener?) {
        // Apply style
        link.style?.also {
            // A fixed size is set only when both width and height are positive dp values.
            // Otherwise the size from the constructor or an earlier bind stays.
            if (it.width > 0 && it.height > 0) {
                layoutParams = ViewGroup.LayoutParams(
                    Dp.toPixels(it.width, context),
                    Dp.toPixels(it.height, context)
                )
            }

            if (it.maxWidth > 0) {
                binding.itemText.maxWidth = Dp.toPixels(it.maxWidth, context)
            } else {
                // Int.MAX_VALUE lifts a cap left by an earlier bind when the new style has no
                // positive maxWidth.
                binding.itemText.maxWidth = Int.MAX_VALUE
            }
        }

        // The listener is set again on every bind so the lambda captures the current link. A null
        // listener makes the tap do nothing.
        ClickHookDispatcher.setOnClickListener(this) { view -> listener?.onKeywordClick(this, link) }
        // Apply gradient style on the view
        link.gradientForeground?.also {
            // The overlay's corner radius is taken from the gradient's cornerRadius in dp,
            // converted to pixels.
            binding.itemImageOverlay.setRoundLayoutRadius(Dp.toPixels(it.cornerRadius, context))
            applyGradientStyle(this, it)
        }

        // Apply image
        link.image?.also { imgVO ->
            val imageVO = com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO(
                fallbackUrl = imgVO.url,
                width = imgVO.width,
                height = imgVO.height,
                tintColor = imgVO.tintColor,
                alpha = if (imgVO.alpha > 0) imgVO.alpha else 1f
            )

            // The link's URL is passed as fallbackUrl. An alpha of 0 or less becomes 1f (fully
            // opaque): 0.5 stays 0.5, while 0 becomes 1. The image is then constrained to its dp
            // width and height converted to pixels.
            binding.itemImage.apply {
                ImageViewUtil.loadImageVO(this, imageVO)
                ImageViewUtil.constrainImageSize(
                    this, imageVO,
                    Dp.toPixels(imageVO.width, context),
                    Dp.toPixels(imageVO.height, context)
                )
            }
        }

        // Apply overlay color on image
        link.imageOverlayColor?.also {
            // The overlay is visible only when a colour string is given. Otherwise it is hidden,
            // so a reused view drops an earlier overlay.
            binding.itemImageOverlay.setVisible()
            binding.itemImageOverlay.setBackgroundColor(WidgetUtil.parseColor(it))
        } ?: binding.itemImageOverlay.setGone()

        // Bind title on the view
        link.titleExpression?.also {
            binding.itemText.renderRichTextWithFlag(it)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda. It receives this view and the bound link.
     */
    fun interface KeywordClickListener {
        fun onKeywordClick(view: View, link: LinkVO)
    }
}
