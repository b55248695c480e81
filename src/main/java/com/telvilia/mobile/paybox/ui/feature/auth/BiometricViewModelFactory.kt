/*
 * Builds a BiometricViewModel for a ViewModelProvider, passing on the repositories, the optional
 * provider, the member and store identifiers and the logging map given at construction. It serves
 * only that class and rejects every other requested type.
 */
package com.telvilia.mobile.paybox.ui.feature.auth

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.paybox.foundation.config.BiometricAuthProvider
import com.telvilia.mobile.paybox.foundation.domain.repository.BiometricRepository
import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository

class BiometricViewModelFactory(
    private val biometricRepository: BiometricRepository,
    private val biometricAuthProvider: BiometricAuthProvider?,
    private val loggingRepository: LoggingRepository,
    private val memberSrl: String?,
    private val biometricStoreKey: String?,
    private val loggingInfo: Map<*, *>?,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes when modelClass is BiometricViewModel itself or a supertype of it, so
        // the new instance is always a T and the unchecked cast holds; any other class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(BiometricViewModel::class.java)) {
            return BiometricViewModel(
                biometricRepository = biometricRepository,
                biometricAuthProvider = biometricAuthProvider,
                loggingRepository = loggingRepository,
                memberSrl = memberSrl,
                biometricStoreKey = biometricStoreKey,
                loggingInfo = loggingInfo,
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
