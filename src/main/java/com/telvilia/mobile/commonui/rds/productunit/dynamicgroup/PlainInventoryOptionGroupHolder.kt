/*
 * Shows a product's inventory option text together with other option info in an
 * OptionAttributeInfoView. The group is valid only when the inventory option picker exists and its
 * listTextExpression is non-empty. The view receives the product unit style once, when it is
 * created. Binding wraps the expression in a text VO limited to two lines with ellipsizing, and
 * passes it along with the other option info and the scopedModuleHelper.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory

open class PlainInventoryOptionGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<OptionAttributeInfoView>(context, productUnitStyle, groupType) {

    companion object : RdsGroupHolderFactory<PlainInventoryOptionGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): PlainInventoryOptionGroupHolder {
            return PlainInventoryOptionGroupHolder(context, productUnitStyle, groupType)
        }
    }

    override fun getTopDividerSet(): DividerSet {
        // This divider set is fixed and does not depend on any feature toggle.
        return DividerSet.LARGE_8_MEDIUM_6_SMALL_4
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // A missing picker and an empty or null expression both hide the group.
        return data.displayItem?.inventoryOptionPicker != null && !data.displayItem?.inventoryOptionPicker?.listTextExpression.isNullOrEmpty()
    }

    override fun createGroupView(): OptionAttributeInfoView {
        val view =  OptionAttributeInfoView(context)
        // The style is applied only at creation; binding does not reapply it.
        view.applyProductUnitStyle(productUnitStyle)
        return view
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        with(getView()) {
            bindOptionInfo(
                title = data.displayItem?.inventoryOptionPicker?.listTextExpression?.let {
                    return@let RdsTextViewVO(
                        it,
                        maxLine = 2,
                        isTextEllipsize = true,
                    )
                },
                optionInfo = data.displayItem?.otherOptionInfo?.productInfoVo,
                scopedModuleHelper = scopedModuleHelper
            )
        }
    }
}
