/*
 * Renders a shop or brand link row: a name text and an optional logo image, laid out horizontally
 * and centered vertically. Two public entry points feed one private binder. setBrandInfo always
 * asks for the logo, while bindProductUnit reads the shop info from a product unit's display item
 * and lets the caller switch the logo off.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.product.displayitem.BrandInfoVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.commonui.databinding.ProductUnitGroupBrandLinkBinding
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.image.loader.ImageLoader

class MyShopLinkView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ProductUnitGroupBrandLinkBinding.inflate(LayoutInflater.from(context),
            this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = HORIZONTAL
    }

    private fun bindBrand(brandInfo: BrandInfoVO?, showBrandLogo: Boolean) {
        // Null brand info returns without changing anything, so text and a logo from an earlier
        // bind stay on screen.
        brandInfo ?: return

        // A null or empty name skips the assignment and the previous text remains. The result of
        // SpannedUtil is flattened with toString, which drops any spans.
        brandInfo.brandName?.takeIf { it.isNotEmpty() }?.let { brandName ->
            binding.brandInfoText.text = SpannedUtil.buildSpannableList(context, brandName).toString()
        }

        if (showBrandLogo) bindBrandLogo(brandInfo)
        else binding.brandInfoImage.visibility = GONE
    }

    private fun bindBrandLogo(brandInfo: BrandInfoVO) {
        // A null or blank logo hides the image. Otherwise the loader fetches the logo into the
        // image view and the view is made visible.
        brandInfo.brandLogo?.takeIf { !it.isBlank() }?.let { brandLogo ->
            ImageLoader.requesterFromContext(context)
                    .load(brandLogo)
                    .into(binding.brandInfoImage)
            binding.brandInfoImage.visibility = VISIBLE
        } ?: run {
            binding.brandInfoImage.visibility = GONE
        }
    }

    fun setBrandInfo(myShopInfo: BrandInfoVO) {
        bindBrand(myShopInfo, true)
    }

    fun bindProductUnit(data: ProductUnitDataVO, showLogo: Boolean = true) {
        bindBrand(data.displayItem?.myShopInfo, showLogo)
    }

}
