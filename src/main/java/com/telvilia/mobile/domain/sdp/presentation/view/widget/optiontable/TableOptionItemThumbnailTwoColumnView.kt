/*
 * Binds a two-column option row with a thumbnail into a ConstraintLayout inflated through view
 * binding. Unlike the flexbox variant, init maps the item name, the top and bottom badge groups,
 * the benefit flexbox, the badge container and both unit price views to the BaseTableOptionItem
 * properties. Only the sub-name, price widget and legacy price layouts stay null. bindExtraData
 * loads only the thumbnail, so this class fills no other view itself and exposes the rest only
 * through the interface properties.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optiontable

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpImageUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview.BaseTableOptionItem
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.flexbox.FlexboxLayout

class TableOptionItemThumbnailTwoColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseTableOptionItem {

    // 使用 view binding
    val binding: ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding =
        ProductDetailViewOptionTableOptionItemThumbnailTwoColumnBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    /**
     * Non-null properties declared without an initializer must each be assigned once in init from
     * the binding.
     */
    override val itemNameView: TextView
    override val itemSubNameView: TextView? = null
    override val finalUnitPriceView: TextView
    override val finalPriceView: TextView
    override val finalPriceTitleView: TextView
    override val radioButton: RadioButton
    override val deliveryBadgeImageView: ImageView
    override val sduiDeliveryBadgeView: LegoContainerView
    override val clickArea: View
    override val divider: View
    override val bottomGuideline: Guideline
    override val topBadgeGroup: FlexboxLayout
    override val bottomBadgeGroup: FlexboxLayout
    override val benefitInfoFlexbox: FlexboxLayout
    /**
     * Together with itemSubNameView, these are the only interface views with no counterpart in
     * this layout.
     */
    override val priceWidgetLayout: FlexboxLayout? = null
    override val legacyPriceLayout: FlexboxLayout? = null
    override val topBadgeGroupInfoAboveItemName: FlexboxLayout
    override val priceUnitViewInPriceArea: TextView
    override val priceUnitViewUnderFinalPrice: TextView

    init {
        // The same 16dp horizontal padding in pixels as the flexbox row, with zero vertical
        // padding.
        val horizontalPadding = dpToPixels(16, context)

        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(horizontalPadding, 0, horizontalPadding, 0)

        itemNameView = binding.itemName
        // finalUnitPriceView and priceUnitViewUnderFinalPrice both point to
        // binding.finalUnitPrice, so writing through either property changes the same TextView.
        finalUnitPriceView = binding.finalUnitPrice
        finalPriceView = binding.finalPrice
        finalPriceTitleView = binding.finalPriceTitle
        radioButton = binding.radioButton
        deliveryBadgeImageView = binding.deliveryBadge
        sduiDeliveryBadgeView = binding.sduiBadge
        // The binding root serves as the click area for the row.
        clickArea = binding.root
        divider = binding.divider
        bottomGuideline = binding.layoutBottom
        topBadgeGroup = binding.topBadgeGroup
        bottomBadgeGroup = binding.bottomBadgeGroup
        benefitInfoFlexbox = binding.benefitInfoFlexbox
        // topBadgeGroupInfoAboveItemName maps to binding.badgeContainer, a different view from
        // topBadgeGroup.
        topBadgeGroupInfoAboveItemName = binding.badgeContainer
        priceUnitViewInPriceArea = binding.finalUnitPriceInPriceArea
        // The in-price-area unit view is a separate TextView, while this property shares its view
        // with finalUnitPriceView.
        priceUnitViewUnderFinalPrice = binding.finalUnitPrice
    }

    /**
     * 绑定额外数据并执行相应的 UI 处理
     */
    override fun bindExtraData(itemDTO: OptionItemInfo, position: Int) {
        // 加载缩略图
        SdpImageUtil.bindImage(binding.thumbnailImage, itemDTO.thumbnailImage, false)
    }
}
