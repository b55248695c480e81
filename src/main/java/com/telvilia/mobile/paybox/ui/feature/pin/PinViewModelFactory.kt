/*
 * Creates PinViewModel instances for ViewModelProvider, passing on the context, repositories,
 * biometric lambdas, provider and request parameters it received at construction. The two
 * biometric lambdas are stored and never invoked here, so their checks run only when the view
 * model calls them. Any class other than PinViewModel or one of its supertypes is rejected with
 * IllegalArgumentException naming that class.
 */
package com.telvilia.mobile.paybox.ui.feature.pin

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.telvilia.mobile.paybox.foundation.config.BiometricAuthProvider
import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository
import com.telvilia.mobile.paybox.foundation.domain.repository.PinRepository

/**
 * PinViewModel 생성을 위한 ViewModelProvider.Factory
 */
class PinViewModelFactory(
    private val applicationContext: Context,
    private val pinRepository: PinRepository,
    private val loggingRepository: LoggingRepository,
    private val lazyDeviceBiometricOn: () -> Boolean,
    private val lazyHasBiometricKey: () -> Boolean,
    private val biometricAuthProvider: BiometricAuthProvider?,
    private val requestType: String,
    private val entryPoint: String?,
    private val flowId: String?,
    private val extraParams: Map<String, Any?>?
) : ViewModelProvider.Factory {
    /**
     * The cast to T is unchecked because of type erasure. The isAssignableFrom check below ensures
     * the PinViewModel fits the requested type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // This is true when the requested class is PinViewModel or a supertype of it, such as
        // ViewModel.
        if (modelClass.isAssignableFrom(PinViewModel::class.java)) {
            return PinViewModel(
                context = applicationContext,
                pinRepository = pinRepository,
                loggingRepository = loggingRepository,
                lazyDeviceBiometricOn = lazyDeviceBiometricOn,
                lazyHasBiometricKey = lazyHasBiometricKey,
                biometricAuthProvider = biometricAuthProvider,
                requestType = requestType,
                entryPoint = entryPoint,
                flowId = flowId,
                extraParams = extraParams
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
    }
}
