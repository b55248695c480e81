/*
 * Horizontal product row view that inflates its layout into itself and adds a ripple foreground
 * for touch feedback. bind() accepts only ProductBaseEntity, derives a display item and fills the
 * image, title, prices, delivery badge and coupon badge in turn. Each setter toggles its view's
 * visibility, so a missing field hides that view. If the entity has another type or yields no
 * display item, nothing is touched and a recycled view keeps its previous content.
 */
package com.telvilia.mobile.domain.brandshop.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.commonui.rds.productunit.extension.getDisplayItemFromEntity
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.brandshop.databinding.BrandshopViewItemNewProductHorizontalBinding
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel

/**
 * 상품 리스트 신상품 가로형 아이템
 **/
class BrandShopNewProductItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private val binding: BrandshopViewItemNewProductHorizontalBinding = BrandshopViewItemNewProductHorizontalBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    private fun bindDeliveryBadge(deliveryBadgeIcon: ImageVO?, deliveryBadgeIconUrl: String?) {
        // A URL in the icon object takes precedence over the separate URL field.
        val badgeUrl = deliveryBadgeIcon?.url ?: deliveryBadgeIconUrl
        deliveryBadgeIcon?.let {
            // An explicit size is applied only when the icon object exists; otherwise the layout's
            // own size stays.
            binding.deliveryBadge.layoutParams.width = it.width.dpToPixels(context)
            binding.deliveryBadge.layoutParams.height = it.height.dpToPixels(context)
        }
        binding.deliveryBadge.setVisible(!badgeUrl.isNullOrEmpty())
        ImageLoader.getLoader().load(badgeUrl).into(binding.deliveryBadge)
    }

    private fun bindPrice(salesPrice: List<String>?, originPrice: List<String>?) {
        // Index 0 holds the main amount and index 1 holds the optional postfix; a shorter or null
        // list hides the matching view.
        val salesPriceStr = salesPrice?.getOrNull(0)
        val salesPricePostfixStr = salesPrice?.getOrNull(1)
        val originPriceStr = originPrice?.getOrNull(0)
        val wonStr = originPrice?.getOrNull(1)
        binding.discountedPrice.setVisible(salesPriceStr != null)
        WidgetUtil.setTextAppearanceSafe(binding.discountedPrice, R.style.Text_Sale_Price_Postfix)
        binding.discountedPrice.text = salesPriceStr
        binding.discountedPricePostfix.setVisible(salesPricePostfixStr != null)
        WidgetUtil.setTextAppearanceSafe(binding.discountedPricePostfix, R.style.Text_Sale_Price_Postfix_Small)
        binding.discountedPricePostfix.text = salesPricePostfixStr
        // The original price is shown only when both the amount and its suffix exist. For example,
        // ["12,000", "X"] renders as "12,000X" with a strike-through.
        val showOriginPrice = originPriceStr != null && wonStr != null
        binding.originalPrice.setVisible(showOriginPrice)
        // When hidden, the previous text and paint flags stay on the view but are not visible.
        if (showOriginPrice) {
            WidgetUtil.setTextAppearanceSafe(binding.originalPrice, R.style.Text_Caption)
            binding.originalPrice.text = String.format("%s%s", originPriceStr, wonStr)
            // OR-ing keeps the other paint flags and adds the strike-through.
            binding.originalPrice.paintFlags = binding.originalPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
    }

    private fun setCouponMetaphor(flexBoxData: FlexBoxVO?) {
        // A present badge model makes the view visible and bound; a null model hides it.
        flexBoxData?.let { item ->
            binding.couponMetaphor.setVisible(true)
            binding.couponMetaphor.bindDataModel(item)
        } ?: run {
            binding.couponMetaphor.setVisible(false)
        }
    }

    private fun setItemImage(url: String?) {
        // The placeholder shows until the image loads, or in its place when the URL is null.
        ImageLoader
            .getLoader()
            .load(url)
            .placeholder(com.telvilia.mobile.commonui.R.drawable.list_loadingimage_hc)
            .into(binding.productImage)
    }

    private fun setTitleText(title: String?) {
        // The title view is hidden for null or empty titles, but its text is still set.
        binding.titleText.setVisible(!title.isNullOrEmpty())
        WidgetUtil.setTextAppearanceSafe(binding.titleText, R.style.Text_Body1_Regular)
        binding.titleText.text = title
    }

    fun bind(entity: CommonListEntity?) {
        (entity as? ProductBaseEntity)?.let {
            it.getDisplayItemFromEntity()?.let { displayItem ->
                setItemImage(displayItem.thumbnailSquare)
                setTitleText(displayItem.title)
                bindPrice(displayItem.salesPrice, displayItem.originalPrice)
                bindDeliveryBadge(displayItem.deliveryBadgeIcon, displayItem.deliveryBadgeIconUrl)
                setCouponMetaphor(displayItem.pricingDiscountBadgeInfo)
            }
        }
    }

    init {
        // Initializers run in source order, so the binding is already inflated here; moving this
        // block above the binding property would access an uninitialized field.
        binding.root.foreground =
            ContextCompat.getDrawable(context, com.telvilia.mobile.commonui.R.drawable.ripple_list_item_bg)
    }
}
