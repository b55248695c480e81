/*
 * Forwards each invocation to the cart activity's onFbiAddCartSuccess handler.
 */
package com.telvilia.mobile.domain.cart.presentation.view

internal class FbiAddCartSuccessFunction(private val activity: CartActivity) : Function0<Unit> {
    override fun invoke() {
        activity.onFbiAddCartSuccess()
    }
}
