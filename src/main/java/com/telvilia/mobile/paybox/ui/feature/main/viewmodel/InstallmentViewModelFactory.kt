/*
 * Builds an InstallmentViewModel with a new LoggingRepositoryImpl for every requested class, then
 * casts it unchecked to T.
 */
package com.telvilia.mobile.paybox.ui.feature.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.paybox.foundation.data.repository.LoggingRepositoryImpl

class InstallmentViewModelFactory: ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return InstallmentViewModel(
            loggingRepository = LoggingRepositoryImpl()
        ) as T
    }
}
