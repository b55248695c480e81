/*
 * Carries payment KYC state: a need flag, a logging event, a url and a performClick flag that
 * defaults to false.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO

data class KycPaymentInfo(var needPaymentKyc: Boolean? = null,
                          val logging: EventModel? = null,
                          val url: String? = null,
                          var performClick: Boolean = false) : VO
