/*
 * Wraps setSignupNudgeData as a one-argument function value that carries a nullable signup nudge
 * view state to the fragment.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.presentation.viewstate.SignupNudgeViewState
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.setSignupNudgeData. */
internal class `CartPaginationFragment$prepareObserving$80`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "setSignupNudgeData", "setSignupNudgeData(Lcom/telvilia/mobile/domain/cart/presentation/viewstate/SignupNudgeViewState;)V", 0), Function1<SignupNudgeViewState?, Unit> {

    /**
     * Null is forwarded as is; how an absent state is handled is decided inside the fragment
     * method.
     */
    override fun invoke(signupNudgeViewState: SignupNudgeViewState?) {
        (this.receiver as CartPaginationFragment).setSignupNudgeData(signupNudgeViewState)
    }
}
