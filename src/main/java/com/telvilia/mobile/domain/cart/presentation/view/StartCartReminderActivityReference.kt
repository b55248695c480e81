/*
 * A bound one-argument reference that forwards an OpenInterstitialViewState to
 * CartPaginationFragment.startCartReminderActivity.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.OpenInterstitialViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The descriptor names OpenInterstitialViewState as the single argument and void as the return,
 * which maps to Unit in Function1.
 */
internal class StartCartReminderActivityReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "startCartReminderActivity",
    "startCartReminderActivity(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/OpenInterstitialViewState;)V",
    0
), Function1<OpenInterstitialViewState, Unit> {
    override fun invoke(state: OpenInterstitialViewState) {
        (receiver as CartPaginationFragment).startCartReminderActivity(state)
    }
}
