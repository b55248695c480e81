/*
 * Shows a row of personalized benefit badges for an item that is not sold out, and leaves the
 * badge layout to MemberBenefitsGroupView. It supplies a divider set, a validity check, a view
 * factory and a binding step to LinearProductUnitGroupHolder. Its companion object builds
 * instances.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

class MemberBenefitsGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
        LinearProductUnitGroupHolder<MemberBenefitsGroupView>(context, productUnitStyle, groupType) {

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_4_MEDIUM_4_SMALL_4

    override fun createGroupView(): MemberBenefitsGroupView = MemberBenefitsGroupView(context)

    /**
     * For example, a missing displayItem, a null list or an empty list each fail. A product whose
     * isSoldOut is null still passes.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.product?.isSoldOut != true &&
                !data.displayItem?.personalizedBenefits.isNullOrEmpty()
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // The elvis return guards null again, even though isDataValid already checks it. If any
        // link in the rdsBenefitAreaInfo chain is null, the alignment falls back to left.
        val personalizedBenefits = data.displayItem?.personalizedBenefits ?: return
        val alignToRight = data.displayItem?.rdsBenefitAreaInfo?.alignToRight ?: false

        return view.showBenefits(personalizedBenefits, alignToRight)
    }

    companion object : RdsGroupHolderFactory<MemberBenefitsGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): MemberBenefitsGroupHolder {
            return MemberBenefitsGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
