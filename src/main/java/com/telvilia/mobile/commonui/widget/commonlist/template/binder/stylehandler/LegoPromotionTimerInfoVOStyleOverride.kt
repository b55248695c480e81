/*
 * Builds a fresh timer style object from timer lego params and sets it on the timer data,
 * replacing any previous style. The two entry points read their values from different places:
 * applyBackgroundTimerStyle uses the nested background params, and applyTimerInfoStyle uses the
 * top-level ones.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.TimerInfoInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoBorderVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoStyleVO

internal fun PromotionTimerInfoDynamicViewItemVO.applyBackgroundTimerStyle(paramsVO: TimerInfoInnerParamsVO?) {
    paramsVO?.style?.let { params ->
        data?.apply {
            style = PromotionTimerInfoStyleVO().apply {
                backgroundColor = params.background?.backgroundColor
                border = PromotionTimerInfoBorderVO().apply {
                    // The border color reuses the fill color.
                    color = params.background?.backgroundColor
                    // A missing background gives a width and radius of 0, and fractional values
                    // are truncated, so 2.7 becomes 2.
                    width = (params.background?.borderWidth ?: 0f).toInt()
                    radius = (params.background?.cornerRadius ?: 0f).toInt()
                }
            }
        }
    }
}

internal fun PromotionTimerInfoDynamicViewItemVO.applyTimerInfoStyle(paramsVO: TimerInfoInnerParamsVO?){
    paramsVO?.style?.let { params ->
        data?.apply {
            style = PromotionTimerInfoStyleVO().apply {
                backgroundColor = params.backgroundColor
                border = PromotionTimerInfoBorderVO().apply {
                    color = params.backgroundColor
                    // Read with no null fallback, unlike the background variant; toInt truncates,
                    // so a radius of 4.6 becomes 4.
                    width = params.borderWidth.toInt()
                    radius = params.cornerRadius.toInt()
                }
            }
        }
    }
}
