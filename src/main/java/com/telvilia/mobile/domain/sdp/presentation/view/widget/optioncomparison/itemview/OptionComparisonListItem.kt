/*
 * Defines the view contract for option-comparison cells, with every subview nullable so a cell can
 * leave out any part it does not show.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.optioncomparison.itemview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.google.android.flexbox.FlexboxLayout

/**
 * bindExtraData has an empty default body, so a cell overrides it only when it binds views that
 * the properties do not expose.
 */
interface OptionComparisonListItem {
    val contentBackground: View?
    val itemNameView: TextView?
    val itemSubNameView: TextView?
    val priceTitleView: TextView?
    val finalPriceView: TextView?
    val unitPriceView: TextView?
    val priceLayout: FlexboxLayout?
    val deliveryBadgeImageView: ImageView?
    val optionBorder: View?
    val clickArea: View?
    val thumbnailImageView: ImageView?
    fun bindExtraData(
        itemDTO: OptionItemInfo,
        index: Int,
        count: Int,
    ) { }
}
