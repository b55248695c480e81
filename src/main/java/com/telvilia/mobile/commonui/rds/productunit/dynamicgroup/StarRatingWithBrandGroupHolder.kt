/*
 * Holds a StarRatingWithBrandView group that is shown when a display item carries a star rating,
 * brand info or both. It binds the whole ProductUnitDataVO to the view and lets the data override
 * the top spacing for each group type.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

class StarRatingWithBrandGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<StarRatingWithBrandView>(context, productUnitStyle, groupType) {

    override fun createGroupView(): StarRatingWithBrandView {
        return StarRatingWithBrandView(context)
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_12_MEDIUM_8_SMALL_6
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // Either field alone is enough, so a brand with no rating, or a rating with no brand,
        // still shows the group.
        return data.displayItem?.starRating != null || data.displayItem?.brandInfo != null
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        (view as StarRatingWithBrandView).bind(data)
    }

    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder<*>?, vo: ProductUnitDataVO?): Int? {
        if (holder == null) return null
        // Reads the margin keyed by this group type's name; a missing key or a non-Number value
        // yields null. A Number is truncated, so 7.9 becomes 7 dp before conversion to pixels.
        return (vo?.displayItem?.specialTopMargin?.get(groupType.name) as? Number)?.let {
            Dp.toPixels(it.toInt(), context)
        }
    }

    companion object : RdsGroupHolderFactory<StarRatingWithBrandGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): StarRatingWithBrandGroupHolder {
            return StarRatingWithBrandGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
