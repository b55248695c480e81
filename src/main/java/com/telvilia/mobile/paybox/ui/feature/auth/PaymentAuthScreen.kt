/*
 * Chooses between the biometric screen and the PIN screen, holding the chosen type and a fallback
 * flag in remembered state. The biometric screen can only move the flow to PIN through
 * onToggleToPin, and nothing here switches it back. While the PIN branch is composed, a
 * time-to-interactive logger is created and started, and it is stopped when that branch leaves
 * composition. A URL received from the PIN screen is wrapped as an AuthResult of type "PIN".
 */
package com.telvilia.mobile.paybox.ui.feature.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.ui.feature.auth.model.AuthResult
import com.telvilia.mobile.paybox.ui.feature.pin.PinScreen

@Composable
fun PaymentAuthScreen(
    initialAuthType: String,
    biometricStoreKey: String?,
    payAuthTempKey: String? = null,
    payTransactionId: String? = null,
    loggingInfo: Map<*, *>? = null,
    onAuthResult: (AuthResult) -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.5f),
) {
    // Seeded once from initialAuthType, so a later change to the parameter does not reset the
    // current choice.
    var currentAuthType by remember { mutableStateOf(initialAuthType) }
    var isFallbackMode by remember { mutableStateOf(false) }

    if (currentAuthType == "BIOMETRIC") {
        BiometricScreen(
            biometricStoreKey = biometricStoreKey,
            payAuthTempKey = payAuthTempKey,
            payTransactionId = payTransactionId,
            loggingInfo = loggingInfo,
            onAuthResult = onAuthResult,
            // Switching from biometric to PIN marks the PIN screen as a fallback
            onToggleToPin = { isGestureTrigger ->
                isFallbackMode = isGestureTrigger
                currentAuthType = "PIN"
            },
        )
    } else {
        // Time-to-interactive logging for the PIN screen
        DisposableEffect(Unit) {
            // The DisposableEffect keyed on Unit runs once each time the PIN branch enters
            // composition. On dispose it stops whatever logger currentTtiLogger returns, not
            // necessarily the local one.
            val logger = PayboxClient.createTtiLogger("native_pin")
            logger.init()
            logger.onCreate()
            onDispose { PayboxClient.currentTtiLogger()?.onStop() }
        }
        // authTypeParam is "FALLBACK" only after a toggle with isGestureTrigger true; a direct PIN
        // start, or a toggle with false, sends "DIRECT".
        PinScreen(
            onDismissRequest = onDismissRequest,
            modifier = modifier,
            scrimColor = scrimColor,
            biometricStoreKey = biometricStoreKey,
            payAuthTempKey = payAuthTempKey,
            payTransactionId = payTransactionId,
            loggingInfo = loggingInfo,
            authTypeParam = if (isFallbackMode) "FALLBACK" else "DIRECT",
            onNextUrlReceived = { nextUrl ->
                onAuthResult(AuthResult(type = "PIN", nextUrl = nextUrl))
            },
        )
    }
}
