/*
 * Shows a product's review rating summary as a FlexboxLayout filled from a server-supplied flexbox
 * data model. isDataValid accepts data only when that model exists, and bindGroupData applies it
 * through bindDataModel to the view made by createGroupView. It also tags the view with the rating
 * text for logging. The companion object serves as the factory that builds this holder from a
 * context, style and group type.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getReviewRatingText
import com.telvilia.mobile.rds.extension.dynamiclayout.bindDataModel
import com.google.android.flexbox.FlexboxLayout
import com.telvilia.mobile.commonui.R

class ReviewRatingSummaryAnswerGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType,
) :
    LinearProductUnitGroupHolder<FlexboxLayout>(
        context, productUnitStyle, groupType
    ) {
    /**
     * Requests the size-4 divider above the group at every size level.
     */
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_4_MEDIUM_4_SMALL_4

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Validity is checked first, so the flexbox model is expected to be non-null here.
        bindDataModel(view, data.displayItem?.reviewRatingSummary?.flexbox)

        view.setTag(R.id.logging_key, "reviewRating")
        view.setTag(R.id.logging_value, getReviewRatingText(data.displayItem))
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A missing displayItem, summary or flexbox makes the whole group invalid.
        return data.displayItem?.reviewRatingSummary?.flexbox != null
    }

    override fun createGroupView() = FlexboxLayout(context)

    companion object : RdsGroupHolderFactory<ReviewRatingSummaryAnswerGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType
        ) = ReviewRatingSummaryAnswerGroupHolder(context, productUnitStyle, groupType)
    }
}
