/*
 * Binds showOosDialogSnackBar as a one-argument function on the fragment passed in.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowOosDialogSnackBarViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving126(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showOosDialogSnackBar", "showOosDialogSnackBar(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowOosDialogSnackBarViewState;)V", 0),
    Function1<ShowOosDialogSnackBarViewState, Unit> {

    /**
     * The parameter type is non-null, so Kotlin callers cannot pass null. The cast throws if the
     * receiver is of another type.
     */
    override fun invoke(p1: ShowOosDialogSnackBarViewState) {
        (receiver as CartPaginationFragment).showOosDialogSnackBar(p1)
    }
}
