/*
 * Wraps CartPaginationFragment.showWatchingOosAlarm as a Function1 over
 * ShowWatchingOosAlarmViewState, bound to the fragment given to the constructor.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.ShowWatchingOosAlarmViewState
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowWatchingOosAlarmReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showWatchingOosAlarm",
    "showWatchingOosAlarm(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/ShowWatchingOosAlarmViewState;)V",
    0
), Function1<ShowWatchingOosAlarmViewState, Unit> {
    /**
     * The state is non-null by type, and the cast throws ClassCastException if the receiver is not
     * a CartPaginationFragment.
     */
    override fun invoke(state: ShowWatchingOosAlarmViewState) {
        (receiver as CartPaginationFragment).showWatchingOosAlarm(state)
    }
}
