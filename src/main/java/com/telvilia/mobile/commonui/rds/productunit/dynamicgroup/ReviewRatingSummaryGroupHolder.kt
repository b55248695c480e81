/*
 * Shows a product's review rating summary in a custom ReviewRatingSummaryGroupView. isDataValid
 * requires the summary's answer, icon and rating to all be present. bindGroupData then hands the
 * whole displayItem to the view and tags it for logging with the rating text. A
 * ProductUnitUiController is resolved at construction from the hosting activity's Hilt entry
 * point, and the companion object creates holders for the group factory.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.ActivityLevelUIModuleEntryPoint
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.module.ProductUnitUiController
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getReviewRatingText
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import dagger.hilt.android.EntryPointAccessors

class ReviewRatingSummaryGroupHolder(
    context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType,
) :
    LinearProductUnitGroupHolder<ReviewRatingSummaryGroupView>(context, productUnitStyle, groupType) {
    /**
     * Requests the size-3 divider above the group, smaller than the flexbox answer variant's
     * size-4 divider.
     */
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_3_MEDIUM_3_SMALL_3
    /**
     * Null when the context does not lead to an activity; otherwise fetched from the
     * activity-scoped Hilt entry point, which requires the activity to be a Hilt entry point.
     */
    private val productUnitUiController: ProductUnitUiController? = ActivityUtil.findActivity(context)?.let { activity ->
        EntryPointAccessors.fromActivity(activity, ActivityLevelUIModuleEntryPoint::class.java).let {
            it.productUnitUiController
        }
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // A null displayItem leaves the view with its previous content, yet the logging tags below
        // are still set.
        data.displayItem?.let {
            view.bindData(it)
        }

        view.setTag(R.id.logging_key, "reviewRating")
        view.setTag(R.id.logging_value, getReviewRatingText(data.displayItem))
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A missing summary gives false through the elvis operator, as does any one of the three
        // fields being null.
        return data.displayItem?.reviewRatingSummary?.let {
            it.answer != null && it.icon != null && it.rating != null
        } ?: false
    }

    override fun createGroupView() = ReviewRatingSummaryGroupView(context)

    companion object : RdsGroupHolderFactory<ReviewRatingSummaryGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType,
        ) = ReviewRatingSummaryGroupHolder(context, productUnitStyle, groupType)
    }
}
