/*
 * A ConstraintLayout that shows a brand product ad image. Callers choose a size with
 * fitToScreenWidth or setFixedSize; each starts from RecyclerView.LayoutParams when none are set
 * yet. setData loads the main creative image with a placeholder and a latency-tracking listener.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.databinding.ItemSsdaImageViewBinding
import com.telvilia.mobile.domain.advertising.dto.BrandProductAdEntity
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class SsdaImageItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflating with this as the root attaches the layout's children directly to this view, and
     * the binding is built from that result.
     */
    private val binding = ItemSsdaImageViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.item_ssda_image_view, this)
    )

    fun fitToScreenWidth() {
        val params = layoutParams ?: RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Width is the screen width less 32 dp, capped at 400 dp. At density 3 on a 1080 px screen
        // that is min(984, 1200) = 984 px, which gives a height of 984 × 180 / 282 ≈ 628 px.
        params.width = minOf(
            DeviceInfoUtil.getScreenWidth(context) - Dp.viewToPixels(this, 32 as Number),
            Dp.viewToPixels(this, 400 as Number)
        )
        // keeps the 282:180 aspect ratio
        params.height = (params.width * 180f / 282f).toInt()
        layoutParams = params
    }

    fun setFixedSize() {
        layoutParams = ((layoutParams ?: RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )) as ViewGroup.LayoutParams).apply {
            // These fixed dp sizes keep the same ratio that fitToScreenWidth computes.
            width = Dp.viewToPixels(this@SsdaImageItemView, 282)
            height = Dp.viewToPixels(this@SsdaImageItemView, 180)
        }
    }

    fun setData(entity: BrandProductAdEntity?) {
        entity?.mainCreative?.image?.url?.let { imageUrl ->
            if (imageUrl.isNotEmpty()) {
                ImageLoader.requesterFromContext(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.list_loadingimage_hc)
                    .into(
                        binding.adImage,
                        LatencyManager.create().wrapListenerWithoutPage(imageUrl, binding.adImage)
                    )
            }
        }
    }
}
