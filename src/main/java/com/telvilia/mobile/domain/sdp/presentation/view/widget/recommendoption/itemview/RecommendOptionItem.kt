/*
 * Lists the views that a recommended-option row or card exposes, so binding code can fill either
 * layout through one type. A layout without a given view returns null for it.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.widget.recommendoption.itemview

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.rds.parts.StarRating
import com.google.android.flexbox.FlexboxLayout

interface RecommendOptionItem {
    val thumbnailImageView: ImageView?
    val itemNameView: TextView?
    val unitPriceView: TextView?
    val finalPriceView: TextView?
    val deliveryBadgeImageView: ImageView?
    val starRatingView: StarRating?
    val clickArea: View?
    val topSimpleReview: TextView?
    val bottomSimpleReview: TextView?
    val bottomReviewSummary: LinearLayout?
    val priceLayout: FlexboxLayout?

    fun bindExtraData(itemDTO: OptionItemInfo, position: Int, count: Int) {}
    /**
     * These sizing hooks do nothing by default. Of the shown layouts, only
     * RecommendOptionListItemView overrides them, so calling them on RecommendOptionItemView has
     * no effect.
     */
    fun wrapContent() {}
    fun fillParent() {}
}
