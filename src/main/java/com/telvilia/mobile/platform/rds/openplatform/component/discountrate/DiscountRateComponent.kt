package com.telvilia.mobile.platform.rds.openplatform.component.discountrate

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.AbstractComponent
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentDelegate

/**
 * 할인율 컴포넌트를 지탱하는 기관.
 *
 * @param delegate 이 Component 에 사용될 Delegate
 */
class DiscountRateComponent(delegate: ComponentDelegate<DiscountRateState>) : AbstractComponent<DiscountRateState>(delegate)
