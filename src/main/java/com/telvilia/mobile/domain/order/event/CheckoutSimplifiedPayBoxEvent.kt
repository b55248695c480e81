/*
 * Declares the shared event channels for the checkout pay box. Each one is a bus-backed mutable
 * LiveData that carries one kind of checkout payload, so implementers expose them and both
 * publishers and observers exchange data through them.
 */
package com.telvilia.mobile.domain.order.event

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.dto.CheckoutSubData
import com.telvilia.mobile.domain.order.dto.ClickableInfo
import com.telvilia.mobile.domain.order.dto.Data
import com.telvilia.mobile.domain.order.dto.subpage.PaymentBankOptionVO
import com.telvilia.mobile.domain.order.dto.subpage.PaymentCardOptionVO

interface CheckoutSimplifiedPayBoxEvent {

    val data: LiveDataBus.BusMutableLiveData<Data>

    val paymentCardOption: LiveDataBus.BusMutableLiveData<PaymentCardOptionVO>

    val paymentBankOption: LiveDataBus.BusMutableLiveData<PaymentBankOptionVO>

    val pageIndex: LiveDataBus.BusMutableLiveData<Int>

    val checkoutSubData: LiveDataBus.BusMutableLiveData<CheckoutSubData>

    /**
     * Carries the same CheckoutSubData type as checkoutSubData but is a separate channel, so
     * values posted here reach only observers of this one.
     */
    val checkoutSubDataUpdate: LiveDataBus.BusMutableLiveData<CheckoutSubData>

    val clickableInfoEvent: LiveDataBus.BusMutableLiveData<ClickableInfo>

    val secondaryClickableInfo: LiveDataBus.BusMutableLiveData<ClickableInfo>
}
