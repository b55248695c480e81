/*
 * Shows an item's sold-out text as a styled line in a product unit. It supplies a divider set, a
 * check that the text is present, an OOSView factory and a binding step to
 * LinearProductUnitGroupHolder. Its companion object builds instances.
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

class OOSGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
        LinearProductUnitGroupHolder<OOSView>(context, productUnitStyle, groupType) {

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_8_MEDIUM_4_SMALL_4

    /**
     * Unlike the sibling holders, this check ignores isSoldOut and depends only on soldOutText
     * being non-null and non-empty.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        val soldOutText = data.displayItem?.soldOutText

        return !soldOutText.isNullOrEmpty()
    }

    override fun createGroupView(): OOSView = OOSView(context)

    override fun bindGroupData(data: ProductUnitDataVO) {
        val displayInfo = data.displayItem
        view.text = displayInfo?.soldOutText
        // Only a logging key is set here, with no logging value, unlike the key attributes holder.
        view.setTag(R.id.logging_key, "oosList")
    }

    companion object : RdsGroupHolderFactory<OOSGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): OOSGroupHolder =
            OOSGroupHolder(context, productUnitStyle, groupType)
    }
}
