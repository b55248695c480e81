/*
 * Binds an image-and-text description row: an optional icon, a description text and an optional
 * style that sets the background and padding of the whole view. The binding is inflated into this
 * layout at construction, and bindData fills it.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.telvilia.mobile.common.dto.ImageDescriptionVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.SdpViewBundleSetDiscountViewBinding
import com.telvilia.mobile.foundation.util.view.Dp

class BundleSetImageDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    var binding: SdpViewBundleSetDiscountViewBinding

    init {
        binding = SdpViewBundleSetDiscountViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun bindData(imageDescription: ImageDescriptionVO) {
        // A missing image hides the icon; a present one is loaded at the width and height the data
        // gives.
        imageDescription.image?.let {
            SdpImageUtil.loadImage(binding.shippingIcon, it.url, it.width, it.height, false)
        } ?: run {
            binding.shippingIcon.isVisible = false
        }

        SdpTextUtil.setTextAttributes(binding.shippingInfo, imageDescription.description)

        // Without a style the current background and padding stay; with one, the background
        // changes only if a drawable can be built, while the padding is always replaced by the
        // four spaces converted from dp to pixels.
        imageDescription.style?.let { style ->
            WidgetUtil.getBackgroundDrawable(style, context)?.let { background ->
                WidgetUtil.setBackgroundDrawable(this, background)
            }

            setPadding(
                Dp.toPixel(style.leftSpace, context),
                Dp.toPixel(style.topSpace, context),
                Dp.toPixel(style.rightSpace, context),
                Dp.toPixel(style.bottomSpace, context)
            )
        }
    }
}
