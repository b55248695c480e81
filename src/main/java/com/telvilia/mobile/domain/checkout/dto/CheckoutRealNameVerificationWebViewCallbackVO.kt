/*
 * Pairs a required real-name verification action with an optional webview callback; as a plain
 * class, it compares by identity.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.domain.checkout.presentation.view.realnameverification.RealNameVerificationAction
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

class CheckoutRealNameVerificationWebViewCallbackVO(
    val action: RealNameVerificationAction,
    val callbackVO: CheckoutWebviewCallBackVO? = null
) : Serializable, VO
