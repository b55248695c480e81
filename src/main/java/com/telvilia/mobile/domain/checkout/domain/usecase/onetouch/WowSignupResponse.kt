/*
 * Outcome of a signup call; completed tells whether a COMPLETE state was reached.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

sealed class WowSignupResponse {
    class Success(val completed: Boolean) : WowSignupResponse()
    object Fail : WowSignupResponse()
    class Canceled(val completed: Boolean) : WowSignupResponse()
}
