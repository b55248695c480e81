/*
 * Extension helpers for delivery-address rows. One checks whether a type is CVS or address; the
 * other logs a click and routes it onto the per-activity LiveDataBus as either a CVS pickup event
 * or a delivery-address event.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.adapter.delegate

import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.dto.ClickableInfo
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutBizEvent
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutExtBizEvent
import com.telvilia.mobile.domain.checkout.presentation.view.adapter.template.BaseCheckoutDelegate
import com.telvilia.mobile.domain.checkout.util.CheckoutUtils
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

/**
 * The match is exact and case-sensitive, so null or any other string gives false.
 */
fun BaseCheckoutDelegate.isCvsOrAddressType(type: String?): Boolean {
    return "CVS" == type || "ADDRESS" == type
}

fun BaseCheckoutDelegate.handleAddressClick(type: String?, clickableInfo: ClickableInfo?) {
    CheckoutUtils.logEventModel(clickableInfo?.logging)

    // A missing link only records an availability event; the click is still posted below.
    if (clickableInfo?.link == null) {
        CheckoutAvailabilityLogger.logWithContext(
            CspUnavailableEvent.EventType.ACTIONABLE,
            "checkoutWidgets",
            "noWidgetClickableInfo",
            "CheckoutDeliveryAddressAdapterDelegate root view click info is null",
            CspUnavailableEvent.Source.NATIVE,
            null,
            HashMap(),
            this.getContext()
        )
    }

    // CVS posts an empty string, so the receiver acts on the event alone. The bus event is looked
    // up by the activity hash code of this delegate's context.
    if ("CVS" == type) {
        val cvsPickupEvent = LiveDataBus
            .getInstance()
            .getEvent(CheckoutExtBizEvent::class.java, ActivityUtil.getActivityHashCode(this.getContext())) as CheckoutExtBizEvent
        cvsPickupEvent.openCVSPickupPageParity().postValue("")
    } else {
        val addressEvent = LiveDataBus
            .getInstance()
            .getEvent(CheckoutBizEvent::class.java, ActivityUtil.getActivityHashCode(this.getContext())) as CheckoutBizEvent
        // Every type other than CVS, including null, takes this branch and posts the link, or an
        // empty string when there is none.
        addressEvent.checkoutBtnDeliveryAddressClick().postValue(clickableInfo?.link ?: "")
    }
}
