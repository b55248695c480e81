/*
 * Binds CartPaginationFragment.showPartialLoadingIndicator to one fragment and exposes it as a
 * function of a nullable PartialLoadingIndicatorViewState.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.PartialLoadingIndicatorViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowPartialLoadingIndicatorReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showPartialLoadingIndicator",
    "showPartialLoadingIndicator(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/PartialLoadingIndicatorViewState;)V",
    0
), Function1<PartialLoadingIndicatorViewState?, Unit> {
    /**
     * The receiver is cast on each call, so constructing this with any other object only fails
     * once it is invoked.
     */
    override fun invoke(state: PartialLoadingIndicatorViewState?) {
        (receiver as CartPaginationFragment).showPartialLoadingIndicator(state)
    }
}
