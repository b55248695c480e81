/*
 * A two-column table option row: a ConstraintLayout that inflates its binding into itself and maps
 * the binding's child views onto the BaseTableOptionItem properties. Views this layout does not
 * have are exposed as null: the sub name, the badge group above the item name and the bottom
 * guideline. Construction sets horizontal padding and full-width layout params. bindExtraData
 * fills only the benefit-info area.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline

import com.telvilia.mobile.common.dto.widget.MarginVO
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailViewOptionTableOptionItemTwoColumnBinding
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.bindBenefitInfo
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.google.android.flexbox.FlexboxLayout

class TableOptionItemTwoColumnView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BaseTableOptionItem {

    /**
     * The binding must be created before the property initializers below, because Kotlin runs
     * initializers in declaration order and every one of them reads from the binding.
     */
    val binding = ProductDetailViewOptionTableOptionItemTwoColumnBinding.inflate(LayoutInflater.from(context), this)

    override val itemNameView: TextView = binding.itemName
    override val itemSubNameView: TextView? = null // not use
    override val finalUnitPriceView: TextView = binding.finalUnitPrice
    override val finalPriceView: TextView = binding.finalPrice
    override val finalPriceTitleView: TextView = binding.finalPriceTitle
    override val deliveryBadgeImageView: ImageView = binding.deliveryBadge
    override val sduiDeliveryBadgeView: LegoContainerView = binding.sduiBadge
    override val radioButton: RadioButton = binding.radioButton
    override val clickArea: View = binding.touchArea
    override val divider: View = binding.divider
    override val topBadgeGroup: FlexboxLayout? = binding.topBadgeGroup
    override val bottomBadgeGroup: FlexboxLayout? = binding.bottomBadgeGroup
    override val topBadgeGroupInfoAboveItemName: FlexboxLayout? = null // not use
    override val bottomGuideline: Guideline? = null // not use
    override val benefitInfoFlexbox: FlexboxLayout = binding.benefitInfoFlexbox
    override val priceUnitViewUnderFinalPrice: TextView = binding.finalUnitPriceUnderFinalPrice
    /**
     * This is the same TextView as finalUnitPriceView, so a write through either property changes
     * one view.
     */
    override val priceUnitViewInPriceArea: TextView = binding.finalUnitPrice
    override val priceWidgetLayout: FlexboxLayout = binding.priceWidgetLayout
    override val legacyPriceLayout: FlexboxLayout = binding.legacyPriceLayout

    init {
        val marginInDp = 16
        // Converts 16 dp to pixels for the device density; for example, at density 3 this gives 48
        // px, applied to the left and right.
        val margin = marginInDp.dpToPixels(context)
        setPadding(margin, 0, margin, 0)
        // Sets the width to match the parent and the height to wrap the content, replacing any
        // params set before init ran.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    override fun bindExtraData(itemDTO: OptionItemInfo, position: Int) {
        // Both margins passed to bindBenefitInfo have a top of 8, and their other fields stay at
        // their defaults.
        bindBenefitInfo(binding.benefitInfo, itemDTO.benefitsInfo, MarginVO().apply { top = 8 }, MarginVO().apply { top = 8 })
    }

}
