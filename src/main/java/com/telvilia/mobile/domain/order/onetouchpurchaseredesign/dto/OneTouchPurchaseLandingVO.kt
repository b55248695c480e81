/*
 * Holds a one-touch purchase landing response: positions, section data, tracking events, checkout
 * id, logging URLs, an event, a redirect target and extra data.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.order.dto.SectionData
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Because it implements Serializable, Java serialization succeeds only if every non-null field
 * value is serializable, including the Any values in extraData; available defaults to false.
 */
data class OneTouchPurchaseLandingVO(
        val position: List<String>? = null,
        val sectionData: List<SectionData>? = null,
        val tracking: List<EventModel>? = null,
        val checkoutId: String? = null,
        val directLoggingUrls: DirectLoggingUrlVO? = null,
        val event: String? = null,
        val redirectUrl: String? = null,
        val available: Boolean = false,
        val extraData: HashMap<String, Any>? = null) : VO, Serializable
