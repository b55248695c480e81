/*
 * Group holder for a product unit's delivery-date content, shown in a HardCodingPddView with END
 * gravity. isDataValid decides whether the group appears at all. createGroupView builds the view
 * with the style's orientation, and onStyleApplied applies orientation again when the style
 * changes. bindGroupData passes the display item to the view and logs a same-day tag impression
 * when cutoff info exists. The companion object is the factory used to create the holder.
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
import com.telvilia.mobile.commonui.rds.productunit.extension.productUnitSdui
import com.telvilia.mobile.commonui.rds.productunit.extension.regionExpressionList
import com.telvilia.mobile.commonui.rds.productunit.extension.regionLeftImage

class WowPDDGroupHolder(
    context: Context,
    productUnitStyle: ProductUnitStyle,
    groupType: RdsGroupType
) : LinearProductUnitGroupHolder<HardCodingPddView>(context, productUnitStyle, groupType) {
    override val topDividerSet: DividerSet
        get() = DividerSet.LARGE_12_MEDIUM_6_SMALL_6

    override fun onStyleApplied(productUnitStyle: ProductUnitStyle) {
        super.onStyleApplied(productUnitStyle)
        view.applyOrientation(productUnitStyle)
    }

    /**
     * The group needs a display item and a product that exists and is not sold out. After that,
     * any one of the listed delivery sources is enough to show it.
     */
    override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return data.displayItem?.let {
            // != false is true both when isSoldOut() returns true and when product is null, so a
            // missing product also hides the group.
            if (data.product?.isSoldOut() != false) {
                return false
            }

            if (!it.promiseDeliveryDate.isNullOrEmpty()
                || it.pddFlexBoxWithCondition != null
                || !it.eligibleFalcon?.badge?.deliveryBadgeIconUrl.isNullOrEmpty()
                || it.hasDisplayableRegion()
                || data.productBaseEntity?.productUnitSdui?.pddFlexBoxWithCondition != null
            ) {
                return true
            }

            return false
        } ?: false
    }

    // A non-top region counts when it has a left image, or when none of its texts is empty
    private fun DisplayItemVO.hasDisplayableRegion(): Boolean {
        return this.regionInfo?.topPosition == false
                && (!this.regionLeftImage?.url.isNullOrEmpty()
                || this.regionExpressionList.find { it.text.isEmpty() } == null)
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        // Gravity is set again on each bind, not only in createGroupView.
        view.gravity = Gravity.END

        data.displayItem?.let {
            view.bindDisplayItem(it, productUnitStyle, data.productBaseEntity)
        }

        // The impression is logged only when cutoff info is non-empty and the helper, its module
        // store and the logger are all non-null. searchId is passed as null when listEntity is not
        // a ProductBaseEntity.
        if (data.displayItem?.cutoffDateInfo?.isNotEmpty() == true) {
            scopedModuleHelper?.let { helper ->
                helper.moduleStore?.let { store ->
                    val entity = helper.listEntity
                    store.samedayTagImpressionLogger?.value?.logImpression((entity as? ProductBaseEntity)?.searchId)
                }
            }
        }
    }

    override fun createGroupView(): HardCodingPddView {
        return HardCodingPddView(context).apply {
            gravity = Gravity.END
            applyOrientation(productUnitStyle)
        }
    }

    /**
     * The companion object is the RdsGroupHolderFactory, so WowPDDGroupHolder itself can be passed
     * wherever a factory is expected.
     */
    companion object : RdsGroupHolderFactory<WowPDDGroupHolder> {
        override fun onCreateGroupHolder(
            context: Context,
            productUnitStyle: ProductUnitStyle,
            groupType: RdsGroupType
        ): WowPDDGroupHolder {
            return WowPDDGroupHolder(context, productUnitStyle, groupType)
        }
    }
}
