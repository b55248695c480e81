/*
 * Maps a OneTouchPurchaseEvent to the bus live data of SnackbarVO values returned by its
 * showSnackBar(), calling it afresh on each invocation; the singleton holds no state and serves as
 * a function value.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal object OneTouchPurchaseViewModelUnRegisterLiveDataBusEvent6 :
    (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<SnackbarVO> {

    override fun invoke(oneTouchPurchaseEvent: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<SnackbarVO> =
        oneTouchPurchaseEvent.showSnackBar()
}
