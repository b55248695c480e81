/*
 * Bundles eight use cases into one data class so they can be passed around as a single value.
 * Because it is a data class, two bundles compare equal when each pair of use case instances is
 * equal.
 */
package com.telvilia.mobile.paybox.ui.feature.main.dependency

import com.telvilia.mobile.paybox.foundation.domain.usecase.BuildLoggingInfoUseCase
import com.telvilia.mobile.paybox.foundation.domain.usecase.GetPayboxHomeUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.HandlePaymentRegistrationUseCase
import com.telvilia.mobile.paybox.foundation.domain.usecase.SelectSectionUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.SetDefaultSelectionUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.ToggleVisibilityUsecase
import com.telvilia.mobile.paybox.foundation.domain.usecase.UpdateInstallmentSelectionUseCase
import com.telvilia.mobile.paybox.foundation.domain.usecase.UpdatePaymethodUsecase

/**
 * Property names do not always match their types, so look up the type before renaming anything.
 * For example, handlePaymentRegistered holds a HandlePaymentRegistrationUseCase.
 */
data class MainUseCases(
    val getPayboxHome: GetPayboxHomeUsecase,
    val updatePaymethod: UpdatePaymethodUsecase,
    val selectSection: SelectSectionUsecase,
    val toggleVisibility: ToggleVisibilityUsecase,
    val setDefaultSelection: SetDefaultSelectionUsecase,
    val buildLoggingInfo: BuildLoggingInfoUseCase,
    val updateInstallmentSelection: UpdateInstallmentSelectionUseCase,
    val handlePaymentRegistered: HandlePaymentRegistrationUseCase
)
