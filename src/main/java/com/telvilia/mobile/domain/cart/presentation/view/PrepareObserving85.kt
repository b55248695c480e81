/*
 * Wraps showAlertDialog as a function value that takes a non-null alert-dialog view state.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowAlertDialogViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showAlertDialog. */
internal class `CartPaginationFragment$prepareObserving$85`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showAlertDialog", "showAlertDialog(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowAlertDialogViewState;)V", 0), Function1<ShowAlertDialogViewState, Unit> {

    /**
     * The state is declared non-null and goes to the cast receiver without any transformation.
     */
    override fun invoke(p0: ShowAlertDialogViewState) {
        (this.receiver as CartPaginationFragment).showAlertDialog(p0)
    }
}
