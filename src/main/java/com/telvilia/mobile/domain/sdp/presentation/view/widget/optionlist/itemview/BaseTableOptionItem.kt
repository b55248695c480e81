/*
 * Defines the shared contract for table-style option rows: each row exposes its name, price,
 * badge, radio, divider and layout views as properties. A layout without one of these views can
 * return null for that property. Each implementer supplies bindExtraData for item-specific
 * binding.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optionlist.itemview

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.Guideline

import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LegoContainerView
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.platform.rds.theme.Theme
import com.google.android.flexbox.FlexboxLayout

interface BaseTableOptionItem : ContextEventHelper {
    val itemNameView: TextView?
    val itemSubNameView: TextView?
    val finalUnitPriceView: TextView?
    val priceUnitViewInPriceArea: TextView?
    val finalPriceView: TextView?
    val finalPriceTitleView: TextView?
    val priceUnitViewUnderFinalPrice: TextView?
    val radioButton: RadioButton?
    val topBadgeGroupInfoAboveItemName: FlexboxLayout?
    val topBadgeGroup: FlexboxLayout?
    val bottomBadgeGroup: FlexboxLayout?
    val benefitInfoFlexbox: FlexboxLayout?
    val divider: View?
    val clickArea: View?
    val bottomGuideline: Guideline?
    val deliveryBadgeImageView: ImageView?
    val sduiDeliveryBadgeView: LegoContainerView
    val priceWidgetLayout: FlexboxLayout?
    val legacyPriceLayout: FlexboxLayout?

    fun bindExtraData(itemDTO: OptionItemInfo, position: Int)

    /**
     * Empty by default, so a theme change only affects implementers that override it.
     */
    fun updateUiWithTheme(theme: Theme) {}
}
