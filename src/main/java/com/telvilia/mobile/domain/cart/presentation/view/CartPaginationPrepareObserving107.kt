/*
 * No-argument callback; each invocation calls the fragment's openPhoneNumberVerification exactly
 * once, nothing more.
 */
package com.telvilia.mobile.domain.cart.presentation.view

internal class CartPaginationPrepareObserving107 constructor(private val receiver: CartPaginationFragment) : (() -> Unit) {
        override fun invoke() {
            receiver.openPhoneNumberVerification()
        }
    }
