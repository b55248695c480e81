/*
 * Hands the style from Qatc params to applyStyleAlpha; nothing else on the item changes, and null
 * params or style do nothing.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder.stylehandler

import com.telvilia.front.datamodel.common.definition.lego.QatcInnerParamsVO
import com.telvilia.front.datamodel.common.definition.rds.business.QatcDynamicViewItemVO

fun QatcDynamicViewItemVO.applyQatcStyle(
    params: QatcInnerParamsVO?,
) {
    val style = params?.style ?: return
    applyStyleAlpha(style)
}
