/*
 * Renders one related-brand link as a vertical tile of an image, an optional colour overlay and a
 * rich-text title. Everything is driven by bind, which takes its data from a LinkVO and writes it
 * into this view and the inflated binding's child views. Clicks go back out through the
 * KeywordClickListener that is passed in on each bind.
 */
package com.telvilia.mobile.domain.search.presentation.view.widget.linkgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.search.databinding.RelatedBrandImageKeywordItemViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.extension.constrainImageSize
import com.telvilia.mobile.rds.extension.loadImageWithOptions
import com.telvilia.mobile.rds.extension.util.applyGradientStyle
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setStartEndMargins
import com.telvilia.mobile.rds.parts.util.setVisible

class RelatedBrandImageKeywordItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * The binding inflates with this view as its root, so the layout's children are attached
     * directly to this LinearLayout.
     */
    val binding: RelatedBrandImageKeywordItemViewBinding =
        RelatedBrandImageKeywordItemViewBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Stacks the inflated children top to bottom.
        orientation = VERTICAL
    }

    fun bind(link: LinkVO, listener: KeywordClickListener?) {
        // Style
        link.style?.let { style ->
            if (style.width > 0 && style.height > 0) {
                // The existing params are replaced only when both style dimensions are positive.
                // For example, 80×100 dp becomes its pixel equivalent, while a 0 or negative side
                // leaves the current params in place.
                layoutParams = ViewGroup.LayoutParams(
                    Dp.toPixels(style.width, context),
                    Dp.toPixels(style.height, context)
                )
            }
        }

        // Click Listener
        ClickHookDispatcher.setOnClickListener(this) {
            // The click carries this view and the link bound on this call. If the listener is
            // null, a click does nothing.
            listener?.onKeywordClick(this, link)
        }

        // Gradient Foreground
        link.gradientForeground?.let { gradient ->
            binding.itemImageOverlay.setRoundLayoutRadius(Dp.toPixels(gradient.cornerRadius, context))
            // The corner radius is converted from dp to pixels for the overlay before the gradient
            // style is applied to this view.
            applyGradientStyle(this, gradient)
        }

        // Image
        link.image?.let { image ->
            val imageVO = ImageVO(
                url = image.url,
                width = image.width,
                height = image.height,
                tintColor = image.tintColor,
                alpha = if (image.alpha > 0) image.alpha else 1.0f
            )
            // The imageVO uses an alpha of 1.0 when the source alpha is zero or negative. For
            // example, 0 is drawn fully opaque, and 0.5 is kept as it is.
            binding.itemImage.loadImageWithOptions(imageVO)
            // The size limits reuse the imageVO's own width and height, converted from dp to
            // pixels.
            binding.itemImage.constrainImageSize(
                imageVO,
                Dp.toPixels(imageVO.width, context),
                Dp.toPixels(imageVO.height, context)
            )
        }

        // Image Overlay
        link.imageOverlayColor?.let { overlayColor ->
            binding.itemImageOverlay.setVisible()
            // The overlay is shown only when a colour string is present, and that string is parsed
            // by WidgetUtil.
            binding.itemImageOverlay.setBackgroundColor(WidgetUtil.parseColor(overlayColor))
        } ?: run {
            // Without an overlay colour, the overlay takes no space in the layout.
            binding.itemImageOverlay.setGone()
        }

        // Text Title
        val pixel = Dp.viewToPixels(this, 4)
        // A 4 dp start and end margin is applied to the title's current layoutParams.
        binding.itemText.layoutParams.setStartEndMargins(pixel, pixel)

        // The title is rendered only when titleExpression is non-null.
        link.titleExpression?.let { binding.itemText.renderRichTextWithFlag(it) }
    }

    /**
     * The owner implements this callback to receive the tapped view and its link.
     */
    interface KeywordClickListener {
        fun onKeywordClick(view: View, link: LinkVO)
    }
}
