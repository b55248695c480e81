/*
 * Draws a brand product ad card with a brand title, an optional logo, a subtitle and the image of
 * the first sub-creative, all read from a BrandProductAdEntity. Its size comes from one of two
 * methods: a fixed 282 by 180dp card, or a screen-wide card 180dp high. A caller picks one before
 * setData on each bind. Both sizing methods build wrap-content RecyclerView params when the view
 * has none yet, as happens when it was just created and not yet attached.
 */
package com.telvilia.mobile.domain.advertising.common.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ItemBpaCardViewBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BpaCardItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ItemBpaCardViewBinding =
        ItemBpaCardViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.item_bpa_card_view, this))

    fun applyFixedWidth() {
        (layoutParams ?:  RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT))
            .apply {
                // Both sizes are in dp and converted for this view's density; for example, 282dp
                // at density 3 is 846px.
                width = Dp.dpToPxForView(this@BpaCardItemView, 282)
                height = Dp.dpToPxForView(this@BpaCardItemView, 180)
            }.let { layoutParams = it }
    }

    fun applyScreenWidth() {
        (layoutParams ?:  RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT))
            .apply {
                // Example: a 1080px screen at density 3 gives 1080 - 96 = 984px wide and 540px
                // high.
                width = DeviceInfoUtil.getScreenWidth(context) - Dp.dpToPxForView(this@BpaCardItemView, 32) // 좌우 16dp
                height = Dp.dpToPxForView(this@BpaCardItemView, 180)
            }.let { layoutParams = it }
    }

    fun setData(item : BrandProductAdEntity?) {
        binding.brandTitle.text = SpannedUtil.fromTextAttributes(item?.mainCreative?.titleAttr)
        val logoUrl = item?.mainCreative?.image?.url
        // Visibility is set in both branches, so a recycled card does not keep a logo from its
        // previous item.
        if (!logoUrl.isNullOrEmpty()) {
            binding.brandLogo.setVisibility(View.VISIBLE)
            ImageLoader.with(context)
                .load(logoUrl)
                .placeholder(R.drawable.list_loadingimage_hc)
                .into(binding.brandLogo, LatencyManager.getInstance().createImageListener(logoUrl, binding.brandLogo))
        } else {
            binding.brandLogo.setVisibility(View.GONE)
        }
        binding.brandSubTitle.text = SpannedUtil.fromTextAttributes(item?.mainCreative?.subTitleAttr)

        // Only the first sub-creative is used. getOrNull yields null instead of throwing when that
        // list is empty or absent.
        ImageLoader.with(context)
            .load(item?.subCreatives?.getOrNull(0)?.image?.url)
            .placeholder(R.drawable.list_loadingimage_hc)
            .into(binding.subImage, LatencyManager.getInstance().createImageListener(item?.subCreatives?.getOrNull(0)?.image?.url, binding.subImage))
    }

}
