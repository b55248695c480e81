/*
 * Outcomes of real-name verification that checkout reacts to; being Serializable lets them travel
 * as Intent extras.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.realnameverification

import java.io.Serializable

sealed interface RealNameVerificationAction : Serializable {
    object Refresh : RealNameVerificationAction
    data class Failure(val message: String?) : RealNameVerificationAction
    data class Login(val email: String) : RealNameVerificationAction
}
