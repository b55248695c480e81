/*
 * Fills an inflated title-and-recommendation layout from a PrimaryItemVO. The title goes through
 * bindItems and the badge through TagUtil. The left image is resized and loaded only when leftIcon
 * is present.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.telvilia.mobile.commonui.rds.TagUtil
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.domain.cart.business.interstitial.dto.PrimaryItemVO
import com.telvilia.mobile.domain.cart.business.interstitial.presentation.view.util.bindItems
import com.telvilia.mobile.domain.cart.databinding.CartInterstitialTitleRecoViewBinding
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class PrimaryItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding: CartInterstitialTitleRecoViewBinding = CartInterstitialTitleRecoViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    fun bind(data: PrimaryItemVO) {
        bindItems(binding.title, data.title)
        TagUtil.bindBadge(binding.tag, data.tag)
        // When leftIcon is null, the image view is not touched, so a reused view keeps its earlier
        // size and image.
        data.leftIcon?.apply {
            // Width and height are given in dp and converted to pixels for this view before they
            // are written into the image view's existing layout params.
            binding.roundedImage.layoutParams.width = Dp.viewToPixels(this@PrimaryItemView, width)
            binding.roundedImage.layoutParams.height = Dp.viewToPixels(this@PrimaryItemView, height)
            // The loading placeholder shows until the image at url has loaded into the rounded
            // image view.
            ImageLoader.requesterFromContext(this@PrimaryItemView.context).load(url)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.roundedImage)
        }
    }
}
