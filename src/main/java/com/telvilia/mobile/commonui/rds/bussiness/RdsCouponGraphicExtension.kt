package com.telvilia.mobile.commonui.rds.bussiness

import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.business.RdsCouponGraphicVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.platform.rds.service.RDS_AB_TEST_PROVIDER
import com.telvilia.mobile.platform.rds.service.RdsABTestProvider
import com.telvilia.mobile.rds.extension.dynamicviewitem.applyStyleAlpha
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.foundation.RdsServiceProvider
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * A null view does nothing and null data hides the view. Otherwise the view is shown and
 * styled.
 */
fun RdsCouponGraphic?.applyCouponGraphic(rdsCouponGraphicVO: RdsCouponGraphicVO?, hideIfEmpty: Boolean = true, defaultFontScale: Boolean = false) {
    val rdsCouponGraphic = this ?: return
    if (rdsCouponGraphicVO == null) {
        rdsCouponGraphic.setGone()
        return
    }
    // The view is hidden only when text and textExpression are both null or empty. Either one
    // alone keeps it visible.
    if (hideIfEmpty && rdsCouponGraphicVO.text.isNullOrEmpty() && rdsCouponGraphicVO.textExpression.isNullOrEmpty()) {
        rdsCouponGraphic.setGone()
        return
    }
    rdsCouponGraphic.setVisible()
    // When the A/B check passes, font scaling is forced on. Otherwise the VO flag or
    // defaultFontScale can turn it on.
    if ((RdsServiceProvider.getService(RDS_AB_TEST_PROVIDER) as RdsABTestProvider).shouldApplyFontScale(rdsCouponGraphic.context)) {
        rdsCouponGraphic.setFontScale(true)
    } else {
        rdsCouponGraphic.setFontScale(rdsCouponGraphicVO.isFontScale || defaultFontScale)
    }
    rdsCouponGraphic.applyComponentStyle(rdsCouponGraphicVO.component)
    rdsCouponGraphic.couponText.renderRichTextWithFlag(rdsCouponGraphicVO.textExpression, rdsCouponGraphicVO.text)
    // A null or unparsable color leaves the previous color in place rather than resetting it.
    // The same holds for border and background.
    rdsCouponGraphicVO.endShapeColor?.let { parseColorOrNull(it) }?.let { rdsCouponGraphic.endShapeColor = it }
    rdsCouponGraphicVO.borderColor?.let { parseColorOrNull(it) }?.let { rdsCouponGraphic.borderColor = it }
    rdsCouponGraphicVO.backgroundColor?.let { parseColorOrNull(it) }?.let { rdsCouponGraphic.textBackgroundColor = it }
}

fun RdsCouponGraphic?.applyDynamicCouponGraphic(rdsCouponGraphicDynamicViewItemVO: RdsCouponGraphicDynamicViewItemVO?, hideIfEmpty: Boolean = true) {
    val rdsCouponGraphic = this ?: return
    // defaultFontScale stays false. A null item passes null data, which hides the view.
    rdsCouponGraphic.applyCouponGraphic(rdsCouponGraphicDynamicViewItemVO?.data, hideIfEmpty)
    // Alpha is applied even when the graphic was just hidden or the style is null.
    rdsCouponGraphic.applyStyleAlpha(rdsCouponGraphicDynamicViewItemVO?.style, hideIfEmpty)
}

private fun RdsCouponGraphic.applyComponentStyle(componentVO: ComponentVO?) {
    if (componentVO == null) {
        return
    }
    // A missing size falls back to SMALL. The name must match a Style constant exactly, case
    // included.
    val size = componentVO.size ?: "SMALL"
    try {
        style = RdsCouponGraphic.Style.valueOf(size)
    } catch (e: IllegalArgumentException) {
        ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("No Predefined Style found for CouponBadgeView: $size"))
    }
}
