/*
 * Binds a product unit's bottom container button to a BottomButtonView. A click opens a bottom
 * sheet through ProductVitaminProxy. Before binding, the holder gives the view a lazy tracking
 * logger, so clicks can be logged without fetching the logger at bind time. A group is valid only
 * when displayItem has a bottomContainerButton. The companion factory builds the holder.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.ProductVitaminProxy

class BottomButtonGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType) :
        LinearProductUnitGroupHolder<BottomButtonView>(context, productUnitStyle, groupType) {

    /**
     * Resolved lazily through the view on first access, which is the first click. It is used with
     * a safe call, so a missing proxy leaves a click with logging only.
     */
    private val vitaminProxy by inject<ProductVitaminProxy>(view)

    override fun onCreateGroupView(): BottomButtonView {
        return BottomButtonView(context)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Stays null when scopedModuleHelper or its product store is missing. The view then logs
        // clicks with a null logger.
        view.lazyTrackingLogger = scopedModuleHelper?.getProductScopedModuleStore()?.getWishListTrackingLogger()

        // Only a productBaseEntity that is a ProductVitaminEntity opens the bottom sheet. For any
        // other entity type the click does nothing beyond the view's own logging.
        data.displayItem?.bottomContainerButton?.let { linkUrlVO ->
            view.bindLink(linkUrlVO) {
                (data.productBaseEntity as? ProductVitaminEntity)?.let { entity ->
                    vitaminProxy?.showBottomSheet(entity, linkUrlVO)
                }
            }
        }
    }

    override fun getTopDividerSet(): DividerSet {
        return DividerSet.LARGE_12_MEDIUM_8_SMALL_6
    }

    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.bottomContainerButton != null
    }

    companion object : RdsGroupHolderFactory<BottomButtonGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): BottomButtonGroupHolder {
            return BottomButtonGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
