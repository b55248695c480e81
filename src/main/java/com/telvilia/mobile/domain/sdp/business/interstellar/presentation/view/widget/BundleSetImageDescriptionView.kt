/*
 * Draws one discount chip from an ImageDescriptionVO: an optional icon thumbnail, a description
 * text, and, when a style is given, a background drawable and padding taken from the style's dp
 * spaces. BundleSetItemPriceInfoView creates one of these for each applied discount.
 */
package com.telvilia.mobile.domain.sdp.business.interstellar.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetDiscountViewBinding
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.foundation.util.view.Dp

class BundleSetImageDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var binding: SdpViewBundleSetDiscountViewBinding =
        SdpViewBundleSetDiscountViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindImageDescription(imageDescription: ImageDescriptionVO) {
        // Loads the thumbnail at the image's own width and height, passing false as the last flag.
        // Without an image, the icon is hidden.
        imageDescription.image?.let { image ->
            SdpImageUtil.loadThumbnail(
                binding.icon,
                image.url,
                image.width,
                image.height,
                false
            )
        } ?: run {
            binding.icon.visibility = GONE
        }
        SdpTextUtil.setPlainText(binding.discountLabel, imageDescription.description)
        // Without a style, the view keeps whatever background and padding it already had. With a
        // style, the background is applied only if a drawable could be created from it.
        imageDescription.style?.let { styleVO ->
            WidgetUtil.createBackgroundDrawable(styleVO, context)?.let { drawable ->
                WidgetUtil.applyBackground(this, drawable)
            }
            setPadding(
                Dp.toPixels(styleVO.leftSpace, context),
                Dp.toPixels(styleVO.topSpace, context),
                Dp.toPixels(styleVO.rightSpace, context),
                Dp.toPixels(styleVO.bottomSpace, context)
            )
        }
    }
}
