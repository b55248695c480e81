/*
 * Shows a promotion countdown timer inside a product unit. Through ChronometerGroupHolder, the
 * holder receives a Chronometer via setChronometer and keeps it. On each bind it passes that
 * chronometer to PromotionTimerView.bind, together with the product entity and the display item's
 * promotionTimerInfo. isDataValid accepts data whenever promotionTimerInfo is present. The top
 * spacing can be overridden per group type from the display item's specialTopMargin map.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.rds.chronometer.ChronometerGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.PromotionTimerView
import com.telvilia.mobile.foundation.util.view.dp

internal class PromotionTimerGroupHolder constructor(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType)
    : LinearProductUnitGroupHolder<PromotionTimerView>(context, productUnitStyle, groupType), ChronometerGroupHolder {

    companion object : RdsGroupHolderFactory<PromotionTimerGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): PromotionTimerGroupHolder {
            return PromotionTimerGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Starts as null and changes only through setChronometer; bind reads the value current at that
     * moment, so a chronometer set later reaches the view only on the next bind.
     */
    private var chronometer: Chronometer? = null

    /**
     * A null display item, or one without promotionTimerInfo, counts as having no timer.
     */
    private fun hasPromotionTimer(vo: DisplayItemVO?): Boolean {
        return vo?.promotionTimerInfo != null
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val product = data.productBaseEntity
        val vo = data.displayItem?.promotionTimerInfo
        view.bind(product, vo, chronometer)

        // logging key for this group
        view.setTag(R.id.logging_key, "discountTimer")
    }

    /**
     * The margin is looked up by this holder's groupType name. A missing map, a missing entry or a
     * non-Number value gives null. For example, an entry of 12.7 becomes 12 through toInt and is
     * then converted with dp(context).
     */
    override fun getSpecialTopDivider(holder: ProductUnitGroupHolder?, vo: ProductUnitDataVO?): Int? {
        return (vo?.displayItem?.specialTopMargin?.get(groupType.name) as? Number)?.toInt()?.dp(context)
    }

    /**
     * Orientation is set to horizontal, so the view lays its children out in a row.
     */
    override fun createGroupView(): PromotionTimerView = PromotionTimerView(context).apply { orientation = LinearLayout.HORIZONTAL }

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_10_MEDIUM_8_SMALL_8

    /**
     * Only presence is checked here; unlike the order-info variant, a zero or null countdown still
     * passes.
     */
    public override fun isDataValid(data: ProductUnitDataVO): Boolean {
       return hasPromotionTimer(data.displayItem)
    }

    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

}
