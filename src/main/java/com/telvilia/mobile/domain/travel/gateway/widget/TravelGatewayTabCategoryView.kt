/*
 * Shows a single category tile. bindItem hides the tile unless the entry has both a non-blank name
 * and a non-blank scheme. Otherwise it shows the tile with the entry's name as its text and loads
 * the entry's image into the image view. The placeholder drawable shows while the image loads, and
 * no transformation is applied.
 */
package com.telvilia.mobile.domain.travel.gateway.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.telvilia.mobile.domain.travel.R
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayTabCategoryViewBinding
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO
import com.telvilia.mobile.image.loader.ImageLoader

class TravelGatewayTabCategoryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: TravelGatewayTabCategoryViewBinding = TravelGatewayTabCategoryViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindItem(vo: TravelImageItemVO?) {
        if (vo?.name.isNullOrBlank() || vo?.scheme.isNullOrBlank()) {
            visibility = View.GONE
            return
        }
        // Set explicitly because a reused tile may have been hidden by an earlier bind with an
        // incomplete entry.
        visibility = View.VISIBLE

        binding.itemNameView.text = vo?.name.orEmpty()

        // A null image path is loaded as an empty string, so the image view is left to the
        // loader's handling of that request.
        ImageLoader.newRequester()
                .load(vo?.imagePath.orEmpty())
                .placeholder(R.drawable.travel_blank_img_hc)
                .dontTransform()
                .into(binding.itemImageView)
    }
}
