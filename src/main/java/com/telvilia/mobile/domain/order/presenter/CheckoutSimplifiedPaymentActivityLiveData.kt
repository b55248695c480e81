/*
 * Connects a CheckoutSimplifiedPaymentActivity to its own CheckoutSimplifiedPayBoxEvent on
 * LiveDataBus, keyed by ActivityUtil.getActivityHashCode of the activity. Registering adds one
 * observer per event field, each bound to the activity's lifecycle, which passes the value to a
 * presenter method or an activity handler. Unregistering passes the same key to the bus, so both
 * functions must be called on the same activity instance.
 */
package com.telvilia.mobile.domain.order.presenter

import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.event.CheckoutSimplifiedPayBoxEvent
import com.telvilia.mobile.domain.order.view.simplypaybox.CheckoutSimplifiedPaymentActivity

/**
 * Each block looks up the event again under the same key; the presenter cast throws
 * ClassCastException if the presenter is any other type. The selection is refreshed before it is
 * logged.
 */
fun CheckoutSimplifiedPaymentActivity.registerLiveDataBusEvent() {
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .secondaryClickableInfo
    .observe(this@registerLiveDataBusEvent) {
      (this@registerLiveDataBusEvent.presenter as CheckoutSimplifiedPaymentPresenter).refreshSelectedData(it)
      (this@registerLiveDataBusEvent.presenter as CheckoutSimplifiedPaymentPresenter).logClickableSelection(it)
    }
  // The emitted page index is handed to the presenter to select the item at that position.
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .pageIndex
    .observe(this@registerLiveDataBusEvent) {
      (this@registerLiveDataBusEvent.presenter as CheckoutSimplifiedPaymentPresenter).selectItemAt(it)
    }
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .clickableInfoEvent
    .observe(this@registerLiveDataBusEvent) {
      // Null values are dropped here, before logClickableNotice would drop them anyway.
      if (it != null) {
        (this@registerLiveDataBusEvent.presenter as CheckoutSimplifiedPaymentPresenter).logClickableNotice(it)
      }
    }
  // The posted parameters are applied first and the screen is closed after, so finishing never
  // happens without the chosen payment method being written.
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .data
    .observe(this@registerLiveDataBusEvent) {
      (this@registerLiveDataBusEvent.presenter as CheckoutSimplifiedPaymentPresenter).applyPaymentMethodsPostParams(it)
      this@registerLiveDataBusEvent.onFinish()
    }
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .checkoutSubDataUpdate
    .observe(this@registerLiveDataBusEvent) {
      // The sub-data update is passed to the activity unchanged.
      this@registerLiveDataBusEvent.onCheckoutSubDataUpdate(it)
    }
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .checkoutSubData
    .observe(this@registerLiveDataBusEvent) {
      // The sub-data is passed to the activity unchanged.
      this@registerLiveDataBusEvent.onCheckoutSubData(it)
    }
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .paymentBankOption
    .observe(this@registerLiveDataBusEvent) {
      // A toast appears only when the bank option carries a notice; the option is logged either
      // way, and a null clickableInfo is skipped inside logClickableOption.
      val singleOptionClickNotice = it.singleOptionClickNotice
      if (singleOptionClickNotice != null) {
        this@registerLiveDataBusEvent.showToastAlert(singleOptionClickNotice)
      }
      (this@registerLiveDataBusEvent.presenter as CheckoutSimplifiedPaymentPresenter).logClickableOption(it.clickableInfo)
    }
  LiveDataBus.getInstance()
    .getEvent(CheckoutSimplifiedPayBoxEvent::class.java, ActivityUtil.getActivityHashCode(this@registerLiveDataBusEvent))
    .paymentCardOption
    .observe(this@registerLiveDataBusEvent) {
      // Card options follow the same toast and logging path as bank options.
      val singleOptionClickNotice = it.singleOptionClickNotice
      if (singleOptionClickNotice != null) {
        this@registerLiveDataBusEvent.showToastAlert(singleOptionClickNotice)
      }
      (this@registerLiveDataBusEvent.presenter as CheckoutSimplifiedPaymentPresenter).logClickableOption(it.clickableInfo)
    }
}

fun CheckoutSimplifiedPaymentActivity.unregisterLiveDataBusEvent() {
  // Uses the same hash key as registerLiveDataBusEvent, so the observers registered there are the
  // ones released.
  LiveDataBus.getInstance().unregister(ActivityUtil.getActivityHashCode(this@unregisterLiveDataBusEvent))
}
