/*
 * Runs a biometric sign-in screen. It starts authentication once on entry and turns the view
 * model's state and one-off events into caller callbacks. Success can arrive as uiState.nextUrl or
 * as a NavigateToNext event, and both are reported as an AuthResult tagged AUTH_TYPE_BIOMETRIC. A
 * lifecycle observer cancels authentication when the host stops, and state flags pick which
 * dialogs and overlay to show.
 */
package com.telvilia.mobile.paybox.ui.feature.auth

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewmodel.compose.viewModel

import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.data.repository.BiometricRepositoryImpl
import com.telvilia.mobile.paybox.foundation.data.repository.LoggingRepositoryImpl
import com.telvilia.mobile.paybox.ui.components.BiometricAuthDialog
import com.telvilia.mobile.paybox.ui.components.FullLoading
import com.telvilia.mobile.paybox.ui.components.NetworkErrorDialog
import com.telvilia.mobile.paybox.ui.feature.auth.model.AuthResult
import com.telvilia.mobile.paybox.ui.feature.auth.model.BiometricEvent

import kotlinx.coroutines.Dispatchers

const val AUTH_TYPE_BIOMETRIC = "BIOMETRIC"
const val AUTH_TYPE_PIN = "PIN"

/**
 * viewModel() returns an existing instance for the current store owner if there is one, so
 * memberSrl, biometricStoreKey and loggingInfo only reach the factory when the view model is first
 * created.
 */
@Composable
fun BiometricScreen(
    tokenKey: String?,
    memberSrl: String? = null,
    biometricStoreKey: String? = null,
    loggingInfo: Map<String, String?>? = null,
    onAuthResult: (AuthResult) -> Unit,
    onFallbackToPin: (autoFallbackToPin: Boolean) -> Unit,
    viewModel: BiometricViewModel = viewModel(
        factory = BiometricViewModelFactory(
            BiometricRepositoryImpl(
                PayboxClient.getNativeBridge().httpClient,
                PayboxClient.getNativeBridge(),
                Dispatchers.IO
            ),
            PayboxClient.getNativeBridge().biometricAuthProvider,
            LoggingRepositoryImpl(),
            memberSrl,
            biometricStoreKey,
            loggingInfo
        )
    )
) {
    val uiState by viewModel.uiState.collectAsState()
    val lifecycleOwner = LocalLifecycleOwner.current

    // 생명주기 관찰 (ON_STOP 시 인증 취소)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // ON_RESUME에서는 자동 재시작하지 않음
                }
                // ON_RESUME does nothing, so authentication cancelled here is not restarted when
                // the user returns.
                Lifecycle.Event.ON_STOP -> viewModel.cancelAuthentication()
                else -> {}
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        // The observer is removed on dispose, or when lifecycleOwner changes and the effect
        // restarts.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Keyed on Unit, so this runs once per entry into composition, and a later tokenKey change
    // does not restart authentication.
    LaunchedEffect(Unit) { viewModel.startAuthentication(tokenKey) }

    // Keyed on nextUrl, so each distinct non-null URL is reported once. The same URL set twice in
    // a row is not reported again.
    LaunchedEffect(uiState.nextUrl) {
        uiState.nextUrl?.let { nextUrl ->
            onAuthResult(AuthResult(AUTH_TYPE_BIOMETRIC, nextUrl))
        }
    }

    LaunchedEffect(uiState.fallbackToPin) {
        if (uiState.fallbackToPin) {
            // biometricAuthErrorOccurred is read when the flag turns true and passed as
            // autoFallbackToPin.
            onFallbackToPin(uiState.biometricAuthErrorOccurred)
        }
    }

    LaunchedEffect(Unit) {
        viewModel.events.collect { event ->
            when (event) {
                is BiometricEvent.NavigateToNext -> onAuthResult(AuthResult(AUTH_TYPE_BIOMETRIC, event.url))
            }
        }
    }

    if (uiState.showNetworkError) {
        NetworkErrorDialog(onRetry = { viewModel.showErrorState() })
    }

    if (uiState.showBiometricPrompt) {
        BiometricAuthDialog(
            onDismiss = { viewModel.resetAuthentication() },
            description = uiState.biometricPromptDescription
        )
    }

    if (uiState.isLoading) {
        FullLoading()
    }
}
