/*
 * Pairs a loyalty web event type with an optional dismiss use case.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.domain.loyalty.common.deeplink.DismissUseCase
import com.telvilia.mobile.foundation.dto.VO

data class LoyaltyWebEventVO(
    val event: LoyaltyWebEventType,
    val dismissUseCase: DismissUseCase?
): VO
