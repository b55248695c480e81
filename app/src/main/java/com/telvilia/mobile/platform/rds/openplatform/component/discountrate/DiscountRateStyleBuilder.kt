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
