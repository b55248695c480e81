/*
 * Holds the delivery-badge row of a product unit as a FlexboxLayout created through
 * createGroupView. isDataValid accepts the data when either the product entity's sdui2 or the
 * display item carries a delivery-badge flexbox. bindGroupData renders the first available one,
 * sets opacity by sold-out status and tags the view for logging. The companion object is the
 * factory through which the holder is created.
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
import com.telvilia.mobile.commonui.rds.productunit.extension.sdui2
import com.telvilia.mobile.commonui.widget.commonlist.template.binder.DependenciesProviderImpl
import com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.bindFlexLayoutWithOptions
import com.telvilia.mobile.rds.extension.dynamiclayout.bindFlexBoxWithDefaults
import com.google.android.flexbox.FlexboxLayout

class DeliveryBadgeGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<FlexboxLayout>(context, productUnitStyle, groupType) {

    override fun createGroupView() = FlexboxLayout(context)
    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_4_MEDIUM_4_SMALL_4

    /**
     * Either source is enough; bindGroupData tries them in the same order.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.productBaseEntity?.sdui2?.deliveryBadgeFlexbox != null ||
                data.displayItem?.deliveryBadgeFlexbox != null
    }

    override fun bindGroupData(data: ProductUnitDataVO) {

        // Prefer the SDUI flexbox of the product entity.
        val sdui2 = data.productBaseEntity?.sdui2
        val flexLayout = sdui2?.deliveryBadgeFlexbox

        if (flexLayout != null) {
            // Bound through the SDUI flex binder with a common dependency provider built from this
            // holder's context.
            view.bindFlexLayoutWithOptions(
                flexLayout,
                DependenciesProviderImpl.createCommonProvider(context),
                -1,
                isProductUnit = true
            )
        } else {
            // Fall back to the display item's flexbox.
            val displayItem = data.displayItem
            // Reached only when sdui2 has no flexbox; if isDataValid passed, the display item's
            // flexbox is then present.
            view.bindFlexBoxWithDefaults(displayItem?.deliveryBadgeFlexbox)
        }

        // Grays out the delivery logo when the item is sold out.
        if (data.displayItem?.soldOut == true) {
            view.alpha = 0.4f
        } else {
            // Resetting to full opacity matters because the same view may have been dimmed by an
            // earlier sold-out bind.
            view.alpha = 1f
        }

        // The logging tag is the same fixed value on every bind.
        view.setTag(R.id.logging_key, "deliveryLogo")
    }

    companion object : RdsGroupHolderFactory<DeliveryBadgeGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ) = DeliveryBadgeGroupHolder(context, productUnitStyle, groupType)
    }
}
