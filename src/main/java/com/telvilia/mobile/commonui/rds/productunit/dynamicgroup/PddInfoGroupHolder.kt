/*
 * Shows a product unit's delivery badge icon and delivery tip text in a single-line PddInfoView.
 * The companion factory is how instances are created. isDataValid accepts data when either the
 * tips list is non-empty or the badge icon has a non-empty URL. bindGroupData passes those same
 * two fields to the view. The holder also chooses the top divider set, which depends on a feature
 * toggle, and an optional extra top margin that is keyed by group type.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.foundation.util.view.Dp

open class PddInfoGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<PddInfoView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<PddInfoGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): PddInfoGroupHolder {
            return PddInfoGroupHolder(context, productUnitStyle, groupType)
        }
    }


    override fun bindGroupData(data: ProductUnitDataVO) {
        with(getView()) {
            updateContent(
                data.displayItem?.eligibleFalcon?.badge?.deliveryBadgeIcon,
                data.displayItem?.eligibleFalcon?.falconPddTips,
                maxLinesCount = 1
            )
        }
    }

    override fun getSpecialTopDivider(
        holder: ProductUnitGroupHolder?,
        vo: ProductUnitDataVO?
    ): Int? {
        // Without a holder there is no special divider. A null vo, a missing map entry or a
        // non-numeric value also falls through to null.
        if (holder == null) return null
        // Margin configured per group type, in dp
        val margin = vo?.displayItem?.specialTopMargin?.get(groupType.name) as? Number
        // The value is looked up by the enum name of groupType and truncated to Int before it is
        // converted to pixels by screen density. For example, 6.7 becomes 6 dp.
        return margin?.let { Dp.dpToPx(it.toInt(), context) }
    }

    override fun getTopDividerSet(): DividerSet {
        // With the toggle on, the medium spacing shrinks from 6 to 4. The large and small sizes
        // stay the same.
        return if (isPddInfoFeatureEnabled()) DividerSet.LARGE_8_MEDIUM_4_SMALL_4 else DividerSet.LARGE_8_MEDIUM_6_SMALL_4
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // Either source is enough on its own, so the view may show an icon with no tips, or tips
        // next to an empty image item.
        return !data.displayItem?.eligibleFalcon?.falconPddTips.isNullOrEmpty() ||
                data.displayItem?.eligibleFalcon?.badge?.deliveryBadgeIcon?.url.isNullOrEmpty().not()
    }

    override fun createGroupView(): PddInfoView {
        return PddInfoView(context)
    }

    private fun isPddInfoFeatureEnabled(): Boolean {
        // Both lambdas return Boolean, so the cast of runFeature's result holds whichever branch
        // runs.
        return FeatureControl.runFeature(
            "MLP-2082",
            { true },
            { false }
        ) as Boolean
    }
}
