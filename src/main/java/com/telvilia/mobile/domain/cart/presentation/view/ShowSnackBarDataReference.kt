/*
 * Binds the showSnackBar overload that takes a ShowSnackBarDataViewState on CartPaginationFragment
 * as a one-argument function.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSnackBarDataViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Three references here share the name showSnackBar, and the descriptor is what separates this
 * overload from the message and String ones.
 */
internal class ShowSnackBarDataReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showSnackBar",
    "showSnackBar(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowSnackBarDataViewState;)V",
    0
), Function1<ShowSnackBarDataViewState, Unit> {
    override fun invoke(state: ShowSnackBarDataViewState) {
        (receiver as CartPaginationFragment).showSnackBar(state)
    }
}
