/*
 * Shows the order-info form of the promotion timer in a product unit. It uses the same Chronometer
 * handoff as the plain timer holder: setChronometer stores the chronometer, and bindGroupData
 * passes it to PromotionTimerOrderInfoView.bind together with the product entity and
 * promotionTimerInfo. Its validity check is stricter, requiring either a remaining countdown or a
 * suffix title. Unlike the plain timer holder, it sets no logging tag on the view.
 */
package com.telvilia.mobile.commonui.rds.productunit.dynamicgroup

import android.content.Context
import android.widget.LinearLayout

import com.telvilia.mobile.common.dto.product.DisplayItemVO
import com.telvilia.mobile.common.dto.rds.ProductUnitDataVO
import com.telvilia.mobile.common.dto.rds.RdsGroupType
import com.telvilia.mobile.common.event.time.Chronometer
import com.telvilia.mobile.commonui.rds.chronometer.ChronometerGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.DividerSet
import com.telvilia.mobile.commonui.rds.productunit.ProductUnitStyle
import com.telvilia.mobile.commonui.rds.productunit.base.LinearProductUnitGroupHolder
import com.telvilia.mobile.commonui.rds.productunit.base.RdsGroupHolderFactory
import com.telvilia.mobile.commonui.widget.PromotionTimerOrderInfoView

internal class PromotionTimerOrderInfoGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType)
    : LinearProductUnitGroupHolder<PromotionTimerOrderInfoView>(context, productUnitStyle, groupType), ChronometerGroupHolder {

    companion object : RdsGroupHolderFactory<PromotionTimerOrderInfoGroupHolder> {
        override fun onCreateGroupHolder(context: Context, productUnitStyle: ProductUnitStyle, groupType: RdsGroupType): PromotionTimerOrderInfoGroupHolder {
            return PromotionTimerOrderInfoGroupHolder(context, productUnitStyle, groupType)
        }
    }

    /**
     * Null until setChronometer is called; each bind hands the view whatever value is current at
     * that moment.
     */
    private var chronometer: Chronometer? = null

    /**
     * A null countdownMillis counts as 0. For example, null millis with an empty suffixTitle
     * fails, 5000 millis passes whatever the suffix, and 0 millis with suffixTitle "x" passes.
     * Comparing the result with true turns the null from a missing display item or timer info into
     * false.
     */
    private fun hasOrderInfoTimer(vo: DisplayItemVO?): Boolean {
        return vo?.promotionTimerInfo?.run {
            countdownMillis?:0 > 0 || !suffixTitle.isNullOrEmpty()
        } == true
    }

    override fun bindGroupData(data: ProductUnitDataVO) {
        val product = data.productBaseEntity
        val vo = data.displayItem?.promotionTimerInfo
        view.bind(product, vo, chronometer)
    }

    override fun createGroupView(): PromotionTimerOrderInfoView = PromotionTimerOrderInfoView(context).apply { orientation = LinearLayout.HORIZONTAL }

    override fun getTopDividerSet(): DividerSet = DividerSet.LARGE_10_MEDIUM_8_SMALL_8

    public override fun isDataValid(data: ProductUnitDataVO): Boolean {
        return hasOrderInfoTimer(data.displayItem)
    }


    override fun setChronometer(chronometer: Chronometer?) {
        this.chronometer = chronometer
    }

}
