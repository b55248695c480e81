/*
 * Supplies TranslateReportViewModel to a ViewModelProvider and passes on the translate-report use
 * case and host URL provider it was built with; it needs no setup beyond construction.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.domain.sdp.domain.TranslateReportUseCase
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.TranslateReportViewModel

class TranslateReportViewModelFactory(
    private val translateReportUseCase: TranslateReportUseCase,
    private val urlsProvider: HostUrlsProvider
): ViewModelProvider.Factory{
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Matches TranslateReportViewModel or any of its supertypes; every other class falls
        // through to the exception.
        if (modelClass.isAssignableFrom(TranslateReportViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return TranslateReportViewModel(translateReportUseCase, urlsProvider) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
