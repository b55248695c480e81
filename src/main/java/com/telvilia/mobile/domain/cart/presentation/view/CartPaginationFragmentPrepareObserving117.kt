/*
 * Binds showTopFloatingNudge of the given fragment as a Function1 over
 * Event<CartTopFloatingNudgeVO>.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.CartTopFloatingNudgeVO
import com.telvilia.mobile.foundation.arch.Event
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CartPaginationFragmentPrepareObserving117(cartPaginationFragment: Any?) :
    FunctionReferenceImpl(1, cartPaginationFragment, CartPaginationFragment::class.java, "showTopFloatingNudge", "showTopFloatingNudge(Lcom/telvilia/mobile/foundation/arch/Event;)V", 0),
    Function1<Event<CartTopFloatingNudgeVO>, Unit> {

    /**
     * The Event wrapper itself is forwarded, not its content, so any unwrapping is left to the
     * fragment method.
     */
    override fun invoke(p1: Event<CartTopFloatingNudgeVO>) {
        (receiver as CartPaginationFragment).showTopFloatingNudge(p1)
    }
}
