/*
 * Shows a fixed-height, clickable brand-shop row built from one FashionBrandShopInfo, or hides
 * itself when there is no info. Callers bind data through setData. A click hands the info's action
 * to EventRouter, and every bind sends that action's logging payload.
 */
package com.telvilia.mobile.domain.sdp.redesign.widget.brandshop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.common.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewFashionBrandShopBinding
import com.telvilia.mobile.domain.sdp.redesign.dto.FashionBrandShopInfo
import com.telvilia.mobile.domain.sdp.redesign.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.redesign.utility.ProductDetailUtil
import com.telvilia.mobile.foundation.util.view.dpToPx

class FashionBrandShopView @JvmOverloads constructor(context: Context,
                                                     attrs: AttributeSet? = null,
                                                     defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as the parent attaches the layout's children directly to this
     * ConstraintLayout.
     */
    private val binding: ProductDetailViewFashionBrandShopBinding = ProductDetailViewFashionBrandShopBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The row wraps its content in width, and its height is fixed at 48 dp converted to pixels
        // for the screen density.
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                dpToPx(48, context))
        background = context.getDrawable(R.drawable.ripple_list_item_bg)
    }

    /**
     * May be called again with new data; each call rebinds the images and texts and replaces the
     * click listener.
     */
    fun setData(fashionBrandShopInfo: FashionBrandShopInfo?) {
        fashionBrandShopInfo?.let { info ->
            visibility = View.VISIBLE
            setOnClickListener {
                EventRouter.route(context, info.action)
            }

            ProductDetailUtil.loadImage(binding.imageBrandIcon, info.brandLogo, null)

            ProductDetailUtil.loadImage(binding.imageLinkIcon, info.linkIcon, null)

            SdpTextUtil.setTextAttributes(binding.title, info.title)
            SdpTextUtil.setTextAttributes(binding.description, info.description)

            // The log goes out on every bind, not on click; a null action passes null here.
            ComponentLogFacade.sendLog(info.action?.logging)
        }
                ?: kotlin.run {
                    // A null argument collapses the view with GONE, so it takes no space in the
                    // layout.
                    visibility = View.GONE
                }
    }
}
