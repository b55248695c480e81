/*
 * Shows one brand product ad as a card: a title, an optional logo, a subtitle and the image of the
 * first sub-creative. It inflates its own layout into itself. A caller picks a size with one of
 * the two layout methods and then calls setData to fill the views. Both size methods build
 * RecyclerView params when the view has none yet, so they work before the view is attached. Each
 * image load goes through ImageLoader with a placeholder and a latency listener keyed by its URL.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.ItemBpaCardViewBinding
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

/**
 * The JvmOverloads constructor lets code create the card with only a Context, as the card factory
 * does.
 */
class BpaCardItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the root attaches the inflated children directly to this view, so binding
     * refers to this card's own children.
     */
    private val binding = ItemBpaCardViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_bpa_card_view, this))

    /**
     * CommonViewType = [CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE]
     */
    fun applyFullWidthLayout() {
        // A fresh view has no params yet, so WRAP_CONTENT RecyclerView params are created; width
        // and height are overwritten just below.
        val layoutParams = layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The card spans the screen less 32 dp; for example, a 1080 px screen at density 3 gives
        // 1080 - 96 = 984 px.
        layoutParams.width = DeviceInfoUtil.getScreenWidth(context) - Dp.viewToPixels(this, 32)
        layoutParams.height = Dp.viewToPixels(this, 180)
        // Assigning the params back through the setter makes the new size take effect even when
        // the existing object was changed in place.
        this.layoutParams = layoutParams
    }

    /**
     * CommonViewType 이 [CommonViewType.BRAND_PRODUCT_AD_CARD_BANNER_SINGLE] 이 아닌 경우
     */
    fun applyFixedWidthLayout() {
        val layoutParams = layoutParams ?: RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The width is the same fixed 282 dp on any screen, unlike the full-width variant.
        layoutParams.width = Dp.viewToPixels(this, 282)
        layoutParams.height = Dp.viewToPixels(this, 180)
        this.layoutParams = layoutParams
    }

    /**
     * Every access is null-safe, so a null entity still clears the text, hides the logo and starts
     * a sub-image load with a null URL.
     */
    fun setData(entity: BrandProductAdEntity?) {
        binding.brandTitle.text = SpannedUtil.buildSpannableList(context, entity?.mainCreative?.titleAttr)
        // GONE, not INVISIBLE, lets the logo take no space when it has no URL.
        if (entity?.mainCreative?.image?.url.isNullOrEmpty()) {
            binding.brandLogo.visibility = View.GONE
        } else {
            binding.brandLogo.visibility = View.VISIBLE
            // The elvis fallback only satisfies the type system; this branch already knows the URL
            // is non-empty.
            val url = entity?.mainCreative?.image?.url ?: ""
            ImageLoader.requesterFromContext(getContext())
                .load(url)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.brandLogo, LatencyManager.create().wrapListenerWithoutPage(url, binding.brandLogo))

        }
        binding.brandSubTitle.text = SpannedUtil.buildSpannableList(context, entity?.mainCreative?.subTitleAttr)
        // Only the first sub-creative is used; a null or empty list yields a null URL.
        val imageUrl = entity?.subCreatives?.getOrNull(0)?.image?.url
        // Unlike the logo, the sub-image is never hidden and always gets a load request.
        ImageLoader.requesterFromContext(context).load(imageUrl)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.subImage, LatencyManager.create().wrapListenerWithoutPage(imageUrl, binding.subImage))
    }
}
