/*
 * Connects a OneTouchPurchasePresenter to five event streams on a shared LiveDataBus, tied to the
 * view's lifecycle owner. Registering adds observers that pass swipe and click tracking, order
 * requests, scheme URLs and close requests to the presenter or its view. Unregistering removes
 * each stream's observers for that owner.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.ex

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.contract.OneTouchPurchaseContract
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.event.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.presenter.OneTouchPurchasePresenter
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.utils.LiveDataSingleton

fun OneTouchPurchasePresenter.registerLiveDataBusEvent(view: OneTouchPurchaseContract.View) {
    // Without a lifecycle owner nothing is observed and the call returns silently.
    val owner = view.lifecycleOwner ?: return

    with(LiveDataSingleton) {
        // Null swipe payloads are skipped; the rest go to sendTrackEventOnce, while clicks below
        // use sendTrackEvent.
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logSwipeEvent().observe(owner, { eventModel ->
            eventModel?.let { sendTrackEventOnce(it) }
        })
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logClickEvent().observe(owner, { eventModel ->
            eventModel?.let { sendTrackEvent(it) }
        })
        // An order is requested only when the item and its orderRequestUrl are non-null, always
        // passing false.
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).requestOrder().observe(owner, { orderItemVO ->
            orderItemVO?.orderRequestUrl?.also {
                requestOrder(it, orderItemVO.orderRequestData, false)
            }
        })
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).handleSchemeUrl().observe(owner, { message ->
            message?.let { getMvpView().openScheme(it) }
        })
        // The payload is ignored, so any emission, even null, closes the view.
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).close().observe(owner, {
            getMvpView().close()
        })
    }
}

fun OneTouchPurchasePresenter.unRegisterLiveDataBusEvent(view: OneTouchPurchaseContract.View) {
    // This needs the same owner used at registration, or those observers stay attached.
    val owner = view.lifecycleOwner ?: return

    with(LiveDataSingleton) {
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logSwipeEvent().removeObservers(owner)
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).logClickEvent().removeObservers(owner)
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).requestOrder().removeObservers(owner)
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).handleSchemeUrl().removeObservers(owner)
        LiveDataBus.getInstance().of(OneTouchPurchaseEvent::class.java).close().removeObservers(owner)
    }
}
