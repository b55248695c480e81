/*
 * Exposes the showSnackBar overload for ShowSnackBarMessageViewState on a bound
 * CartPaginationFragment as a Function1.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowSnackBarMessageViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowSnackBarMessageReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showSnackBar",
    "showSnackBar(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowSnackBarMessageViewState;)V",
    0
), Function1<ShowSnackBarMessageViewState, Unit> {
    /**
     * Kotlin resolves the overload from the static parameter type, so this call always reaches the
     * message variant.
     */
    override fun invoke(state: ShowSnackBarMessageViewState) {
        (receiver as CartPaginationFragment).showSnackBar(state)
    }
}
