/*
 * Loads a brand authenticity badge image into the inflated layout's image view and picks which
 * badge to use from the product unit's orientation. Horizontal units use brandAuthenticityBadge
 * and also tag the view for logging. Any other orientation uses brandAuthenticityBadgeForGrid and
 * sets no tags.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.base.ProductUnitOrientation
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupBrandAuthenticityBadgeBinding
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.image.loader.ImageLoader

class BrandAuthenticityBadgeView constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ProductUnitGroupBrandAuthenticityBadgeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * If the chosen badge is null, no image request is made and nothing in the view is changed
     * here, not even its visibility.
     */
    fun bind(data: DisplayItemVO, productUnitStyle: ProductUnitStyle) {
        if (productUnitStyle.orientation == ProductUnitOrientation.HORIZONTAL) {
            data.brandAuthenticityBadge?.let {
                loadBadgeImage(it)
                binding.brandAuthenticityBadge.setTag(R.id.logging_key, "badges")
                binding.brandAuthenticityBadge.setTag(R.id.logging_value, "brandAuthenticityBadge")
            }
        } else {
            data.brandAuthenticityBadgeForGrid?.let {
                loadBadgeImage(it)
            }
        }
    }

    /**
     * The request size comes from the badge's dp width and height converted to pixels for this
     * view, so a width of 40 becomes 40 times the display density.
     */
    private fun loadBadgeImage(vo: ImageVO) {
        ImageLoader.requesterFromContext(context)
            .load(vo.url)
            .size(Dp.viewToPixels(this, vo.width), Dp.viewToPixels(this, vo.height))
            .into(binding.brandAuthenticityBadge)
    }
}
