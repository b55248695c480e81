/*
 * Binds a product's star rating into a SingleStarRatingView as one group of a linear product unit.
 * The companion factory builds the holder and createGroupView supplies the view. isDataValid gates
 * the data, then bindGroupData pushes the average, count text, theme and ellipsis setting onto
 * that view.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class SingleStarRatingGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<SingleStarRatingView>(context, productUnitStyle, groupType) {

    override fun createGroupView(): SingleStarRatingView {
        return SingleStarRatingView(context)
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_8_MEDIUM_6_SMALL_4
    }

    /**
     * Rejects a missing starRatingVO or a negative average such as -1.0; a null average is treated
     * as 0.0 and passes.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.starRatingVO != null && (data.starRatingVO?.ratingAverage ?: 0.0) >= 0.0
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val ratingView = view as SingleStarRatingView
        val starRatingVO = data.starRatingVO

        // The view's setter rounds any fraction up to .5, so 4.2 shows as 4.5 and 4.0 stays 4.0.
        // With 0.0 the star and value are hidden unless showRatingWhenZero is set.
        ratingView.rating = starRatingVO?.ratingAverage ?: 0.0
        // Count text "120" is shown as "(120)", while null or empty text makes the view's setter
        // return early.
        ratingView.setEndTextWithBracket(starRatingVO?.ratingCountText)
        ratingView.applyTheme(starRatingVO?.theme)
        ratingView.setEndTextEllipsize(starRatingVO?.ratingCountEllipsize ?: false)

        // 로깅 설정
        ratingView.setTag(R.id.logging_key, "starRating")
    }

    companion object : RdsGroupHolderFactory<SingleStarRatingGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): SingleStarRatingGroupHolder {
            return SingleStarRatingGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
