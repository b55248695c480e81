package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleMarker

/**
 * [DiscountRateState.styles]를 빌드하기 위해 사용하는 Builder.
 */
@ComponentStyleMarker
class DiscountRateStyleBuilder(ancestorStyles: List<ComponentStyle<*>>? = null) : ComponentStyleBuilder(ancestorStyles) {
}

/**
 * Builds discount-rate styles from an empty builder.
 */
fun buildStyles(init: DiscountRateStyleBuilder.() -> Unit): List<ComponentStyle<*>> =
    DiscountRateStyleBuilder().apply(init).build()

/**
 * Builds discount-rate styles on top of [styles], which may be null.
 */
fun buildStylesWithList(
    styles: List<ComponentStyle<*>>?,
    init: DiscountRateStyleBuilder.() -> Unit,
): List<ComponentStyle<*>> = DiscountRateStyleBuilder(styles).apply(init).build()
