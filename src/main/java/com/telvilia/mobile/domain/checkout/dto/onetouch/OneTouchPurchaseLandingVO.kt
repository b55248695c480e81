/*
 * Holds the landing data for a one-touch purchase: page sections with their positions, tracking
 * events, checkout and redirect details, an optional popup, store order data and free-form extras.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.dto.CheckoutPopupData
import com.telvilia.mobile.domain.checkout.dto.OrederRequestData
import com.telvilia.mobile.domain.checkout.dto.SectionData
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

/**
 * Every field has a default, so a partial payload still builds; validationFailed defaults to true
 * and available to false unless set.
 */
data class OneTouchPurchaseLandingVO(
    val position: List<String>? = null,
    val sectionData: List<SectionData>? = null,
    val tracking: List<EventModel>? = null,
    val checkoutId: String? = null,
    val validationFailed: Boolean? = true,
    val tip: String? = null,
    val directLoggingUrls: DirectLoggingUrlVO? = null,
    val event: String? = null,
    val redirectUrl: String? = null,
    val available: Boolean = false,
    val popupData: CheckoutPopupData? = null,
    val extraData: HashMap<String, Any>? = null,
    val store: OrederRequestData? = null,
    val timestamp: Long? = null,
    val theme : String? = null
) : VO, Serializable
