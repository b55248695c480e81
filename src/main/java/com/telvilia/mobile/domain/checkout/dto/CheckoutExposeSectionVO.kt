/*
 * Pairs an exposed checkout section's id with its logging events.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Implementing Serializable allows use where Java serialization is required.
 */
data class CheckoutExposeSectionVO(val exposeSectionId: String?,
                                   val loggings: List<EventModel>?) : VO, Serializable
