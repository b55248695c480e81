package com.telvilia.mobile.paybox.ui.feature.auth.model

import com.telvilia.mobile.paybox.ui.components.BiometricPromptDescription

/**
 * Biometric 인증 UI 상태
 */
data class BiometricUiState(
    val isLoading: Boolean = false,
    val nextUrl: String? = null,
    val deviceUUID: String = "",
    val error: String? = null,
    val fallbackToPin: Boolean = false,
    val showNetworkError: Boolean = false,
    val biometricAuthErrorOccurred: Boolean = false,
    val showBiometricPrompt: Boolean = false,
    val biometricPromptDescription: BiometricPromptDescription = BiometricPromptDescription.Initial
)
