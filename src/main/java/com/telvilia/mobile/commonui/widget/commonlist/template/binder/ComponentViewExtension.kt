/*
 * Copies the alpha from a dynamic view item style onto badge, button and discount-rate component
 * views. Each public extension returns without change when the style is null. Otherwise it
 * rebuilds the component's styles or state inside a builder block. For button and discount-rate,
 * the current state is read first and the new state is a copy whose styles are built starting from
 * the previous styles. The private helpers set alpha only when it lies in 0..1.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.binder

import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.DynamicViewItemStyleVO
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.badge.BadgeStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.badge.setStyles
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonState
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.ButtonStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.buttonv2.buttonStyle
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateComponentView
import com.telvilia.mobile.platform.rds.openplatform.component.discountrate.DiscountRateState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.setState

internal fun BadgeComponentView.applyBadgeStyle(vo: DynamicViewItemStyleVO?) {
    vo ?: return
    this.component.setStyles {
        applyAlphaToBadgeStyle(vo, this)
    }
}

internal fun ButtonComponentView.applyButtonStyle(vo: DynamicViewItemStyleVO?) {
    vo ?: return
    // The state is captured before setState so the builder can start from the existing styles. The
    // nullable cast lets a missing state pass through as null.
    val state = this.component.state as ButtonState?
    this.component.setState {
        buttonStateWithAlpha(state, vo, this)
    }
}

internal fun DiscountRateComponentView.applyDiscountRateStyle(vo: DynamicViewItemStyleVO?) {
    vo ?: return
    val state = this.component.state as DiscountRateState?
    this.component.setState {
        discountRateStateWithAlpha(state, vo, this)
    }
}

private fun applyAlphaToBadgeStyle(vo: DynamicViewItemStyleVO, styleBuilder: BadgeStyleBuilder) {
    // Both ends of the range are included. A value outside it, such as 1.2, leaves the builder's
    // alpha untouched.
    if (vo.alpha in (0.0f..1.0f)) styleBuilder.setAlpha(alpha = vo.alpha)
}

private fun buttonStateWithAlpha(
    state: ButtonState?,
    vo: DynamicViewItemStyleVO,
    thisState: ButtonState
) = thisState.copy(
    styles = buttonStyle(state?.styles) { applyAlphaToButtonStyle(vo, this) }
)

private fun applyAlphaToButtonStyle(vo: DynamicViewItemStyleVO, buttonStyle: ButtonStyleBuilder) {
    if (vo.alpha in (0.0f..1.0f)) buttonStyle.setAlpha(alpha = vo.alpha)
}

/**
 * The discount-rate styles are built with buttonStyle and a ButtonStyleBuilder, the same way as
 * the button path.
 */
private fun discountRateStateWithAlpha(
    state: DiscountRateState?,
    vo: DynamicViewItemStyleVO,
    thisState: DiscountRateState
) = thisState.copy(
    styles = buttonStyle(state?.styles) { applyAlphaToDiscountButtonStyle(vo, this) }
)

private fun applyAlphaToDiscountButtonStyle(vo: DynamicViewItemStyleVO, buttonStyle: ButtonStyleBuilder) {
    if (vo.alpha in (0.0f..1.0f)) buttonStyle.setAlpha(alpha = vo.alpha)
}
