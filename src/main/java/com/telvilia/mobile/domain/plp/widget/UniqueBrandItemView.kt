/*
 * Renders one product card in a brand block: bindData wraps the ProductVitaminEntity in a
 * DisplayItemData and passes that wrapper to three private setters, which fill the image, then the
 * text fields, then the star rating. The layout is inflated once at construction and attached to
 * this view. Each later bind overwrites the same bound views, so a reused instance shows only the
 * latest product.
 */
package com.telvilia.mobile.domain.plp.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.tti.LatencyManager
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder
import com.telvilia.mobile.domain.plp.databinding.ItemBrandUniqueBinding
import com.telvilia.mobile.foundation.util.view.dpToPx
import com.telvilia.mobile.image.loader.ImageLoader

class UniqueBrandItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr),
        IViewHolder<ProductVitaminEntity> {
    private val binding: ItemBrandUniqueBinding = ItemBrandUniqueBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setItemImage(data: DisplayItemData) {
        // A null or empty URL sets the image to GONE so it takes no space; the VISIBLE branch is
        // needed because an earlier bind may have hidden it.
        if (data.getImageUrl().isNullOrEmpty()) {
            binding.brandUniqueImage.visibility = View.GONE
        } else {
            binding.brandUniqueImage.visibility = View.VISIBLE
            // The LatencyManager listener is created for each load from the same URL and target
            // view that the loader uses.
            ImageLoader.with(context).load(data.getImageUrl()).placeholder(R.drawable.list_loadingimage_hc).into(binding.brandUniqueImage,
                    LatencyManager.getInstance().createListener(data.getImageUrl(), binding.brandUniqueImage))
        }
    }

    private fun setProductText(data: DisplayItemData) {
        binding.brandNameText.text = data.getBrandName()
        binding.priceText.text = data.getPriceText()
        binding.ratingCountText.text = data.getRatingCount()
        binding.pricePostfix.text = data.getPricePostfix()
    }

    private fun setStar(data: DisplayItemData) {
        binding.rating.rating = data.getRating()
    }

    override fun bindData(data: ProductVitaminEntity, viewEventSender: ViewEventSender?) {
        val displayItemData = DisplayItemData(data)
        setItemImage(displayItemData)
        setProductText(displayItemData)
        setStar(displayItemData)
    }

    override fun applyLayoutSpacing(data: ProductVitaminEntity?) {
        // Padding is 8 dp on the left, top and right sides and zero at the bottom, converted to
        // pixels on each call.
        val baseSpace = dpToPx(8, context)
        setPadding(baseSpace, baseSpace, baseSpace, 0)
    }
}
