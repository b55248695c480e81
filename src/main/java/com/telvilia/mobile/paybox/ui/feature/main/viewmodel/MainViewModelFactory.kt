/*
 * Wires MainViewModel's dependencies by hand: one configuration, one logging repository and one
 * paybox repository, then the use cases built on them, bundled into MainUseCases and
 * MainRepositories. Objects are created bottom-up, so each exists before whatever takes it.
 * Several instances are shared rather than recreated, as noted below. Any other requested class
 * throws.
 */
package com.telvilia.mobile.paybox.ui.feature.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.foundation.config.PayboxConfig
import com.telvilia.mobile.paybox.foundation.data.repository.LoggingRepositoryImpl
import com.telvilia.mobile.paybox.foundation.data.repository.PayboxRepositoryImpl
import com.telvilia.mobile.paybox.foundation.domain.usecase.BuildLoggingInfoUseCase
import com.telvilia.mobile.paybox.foundation.domain.usecase.GetPayboxHomeUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.HandlePaymentRegistrationUseCase
import com.telvilia.mobile.paybox.foundation.domain.usecase.SelectSectionUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.SetDefaultSelectionUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.ToggleVisibilityUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.UpdateInstallmentSelectionUseCase
import com.telvilia.mobile.paybox.foundation.domain.usecase.UpdatePaymethodUsecase
import com.telvilia.mobile.paybox.ui.feature.main.MainViewModel
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainConfiguration
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainRepositories
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainUseCases

/**
 * payboxConfig defaults to PayboxClient.cachedTtiLogger and supplies the repository's httpClient
 * and defaultConfig, while MainViewModel itself receives PayboxClient.payboxConfig, not this
 * property.
 */
class MainViewModelFactory(
    private val appId: String?,
    private val payboxConfig: PayboxConfig = PayboxClient.cachedTtiLogger
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // True when modelClass is MainViewModel or any supertype of it, for example ViewModel
        // itself.
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            val configuration = MainConfiguration(appId = appId)
            // This single instance is shared by SelectSectionUsecase, MainUseCases and
            // HandlePaymentRegistrationUseCase.
            val setDefaultSelectionUsecase = SetDefaultSelectionUsecase()
            // The same instance goes to both PayboxRepositoryImpl and MainRepositories.
            val loggingRepository = LoggingRepositoryImpl()
            // Takes configuration.ioDispatcher, so configuration must be built first.
            val payboxRepository = PayboxRepositoryImpl(
                httpClient = payboxConfig.httpClient,
                loggingRepository = loggingRepository,
                defaultConfig = payboxConfig,
                dispatcher = configuration.ioDispatcher
            )
            // Shared by MainUseCases and the registration use case, which also gets the same
            // payboxRepository.
            val getPayboxHomeUsecase = GetPayboxHomeUsecase(
                payboxRepository = payboxRepository
            )
            val useCases = MainUseCases(
                getPayboxHomeUseCase = getPayboxHomeUsecase,
                updatePaymethodUsecase = UpdatePaymethodUsecase(),
                selectSectionUsecase = SelectSectionUsecase(setDefaultSelectionUsecase),
                toggleVisibilityUsecase = ToggleVisibilityUsecase(),
                setDefaultSelectionUsecase = setDefaultSelectionUsecase,
                buildLoggingInfoUseCase = BuildLoggingInfoUseCase(),
                updateInstallmentSelectionUseCase = UpdateInstallmentSelectionUseCase(),
                handleRegistrationUsecase = HandlePaymentRegistrationUseCase(
                    getPayboxHomeUsecase = getPayboxHomeUsecase,
                    setDefaultSelectionUsecase = setDefaultSelectionUsecase,
                    payboxRepository = payboxRepository
                )
            )
            val repositories = MainRepositories(
                payboxRepository = payboxRepository,
                loggingRepository = loggingRepository,
            )
            // The cast to T holds because modelClass was checked to be assignable from
            // MainViewModel.
            return MainViewModel(
                config = configuration,
                useCases = useCases,
                repositories = repositories,
                payboxConfig = PayboxClient.payboxConfig
            ) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
