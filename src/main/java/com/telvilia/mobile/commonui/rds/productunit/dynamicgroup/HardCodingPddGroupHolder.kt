/*
 * Shows promised-delivery-date content for a product unit in a HardCodingPddView, and logs an
 * impression when cutoff-date info exists. isDataValid decides from the display item, the sold-out
 * state and the region info. createGroupView and onStyleApplied keep the view's orientation in
 * line with productUnitStyle. bindGroupData fills the view from the display item and the product
 * base entity, then logs.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.view.Gravity
import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.rds.productunit.extension.getRegionExpressionList
import com.telvilia.mobile.commonui.rds.productunit.extension.getRegionLeftImage
import com.telvilia.mobile.commonui.rds.productunit.extension.getSdui2
import com.telvilia.mobile.commonui.rds.productunit.extension.isImprovedSoldOut

class HardCodingPddGroupHolder(
        context: Context,
        productUnitStyle: ProductUnitStyle,
        groupType: RdsGroupType
) : LinearProductUnitGroupHolder<HardCodingPddView>(context, productUnitStyle, groupType) {

    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_8_MEDIUM_4_SMALL_4

    // Shown when any delivery info is present (unless sold out), or whenever sold-out items should still show it
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        // Because && binds tighter than ||, showPddWhenSoldOut being true returns true even for a
        // sold-out item. For example, a sold-out item with promiseDeliveryDate "x" and
        // showPddWhenSoldOut false gives false. A null display item also gives false.
        return data.displayItem?.let { displayItem ->
            !displayItem.isImprovedSoldOut() &&
                    (!displayItem.promiseDeliveryDateRichText.isNullOrEmpty() ||
                            displayItem.pddFlexBoxWithCondition != null ||
                            !displayItem.promiseDeliveryDate.isNullOrEmpty() ||
                            (!displayItem.eligibleFalcon?.badge?.deliveryBadgeIconUrl.isNullOrEmpty() || isRegionInfoComplete(displayItem)) ||
                            data.productBaseEntity?.getSdui2()?.pddFlexBoxWithCondition != null) ||
                    displayItem.showPddWhenSoldOut
        } ?: false
    }

    // Non-top region info counts when it has a left image, or else no expression with empty text
    private fun isRegionInfoComplete(vo: DisplayItemVO): Boolean =
            vo.regionInfo?.let {
                if (it.topPosition) {
                    false
                } else {
                    // An empty expression list also counts as complete, since firstOrNull then
                    // finds nothing. For example, no left image with texts "a" and "" gives false.
                    !getRegionLeftImage(vo)?.url.isNullOrEmpty() ||
                            getRegionExpressionList(vo).firstOrNull { item -> item.text.isEmpty() } == null
                }
            } ?: false

    /**
     * Orientation is applied here from the constructor's style, and onStyleApplied applies it
     * again when the style changes.
     */
    override fun createGroupView(): HardCodingPddView =
            HardCodingPddView(context).apply {
                gravity = Gravity.START
                applyOrientation(productUnitStyle)
            }

    override fun bindGroupData(data: ProductUnitDataVO) {
        with(view) {
            // Gravity is reset on every bind, not only when the view is created.
            gravity = Gravity.START
            // With a null display item nothing is bound, so the view keeps its earlier content.
            data.displayItem?.let { displayItem ->
                bindDisplayItem(displayItem, productUnitStyle, data.productBaseEntity)
            }
        }

        // Logs only when cutoffDateInfo is non-empty. A null anywhere along the helper, tracker or
        // priceFormatter chain skips logging without any signal.
        data.displayItem?.cutoffDateInfo?.takeIf { it.isNotEmpty() }?.let {
            scopedModuleHelper?.let { helper ->
                helper.scopedTracker?.let { store ->
                    val listEntity = helper.listEntity
                    store.priceFormatter
                            ?.value
                            ?.logImpression(
                                    (listEntity as? ProductBaseEntity)?.searchId
                            )
                }
            }
        }
    }

    override fun onStyleApplied(productUnitStyle: ProductUnitStyle) {
        // super runs first, and then the view's orientation is updated to match the new style.
        super.onStyleApplied(productUnitStyle)
        view.applyOrientation(productUnitStyle)
    }

    companion object : RdsGroupHolderFactory<HardCodingPddGroupHolder> {
        override fun onCreateGroupHolder(
                context: Context,
                productUnitStyle: ProductUnitStyle,
                groupType: RdsGroupType
        ) = HardCodingPddGroupHolder(context, productUnitStyle, groupType)
    }
}
