/*
 * Function object that takes a OneTouchPurchaseEvent and returns that event's showSnackBar bus of
 * nullable SnackbarVO values, so callers can pass this selection around as a plain lambda.
 */
package com.telvilia.mobile.domain.checkout.presentation.viewmodel

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.checkout.presentation.event.onetouchpurchase.OneTouchPurchaseEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

internal data object ShowSnackBarReference : (OneTouchPurchaseEvent) -> LiveDataBus.BusMutableLiveData<SnackbarVO?> {

    override fun invoke(event: OneTouchPurchaseEvent): LiveDataBus.BusMutableLiveData<SnackbarVO?> {
        return event.showSnackBar()
    }
}
