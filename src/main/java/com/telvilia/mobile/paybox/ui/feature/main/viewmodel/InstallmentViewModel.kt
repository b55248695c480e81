/*
 * Sends click log entries to the logging repository off the main thread, inside the view model's
 * scope.
 */
package com.telvilia.mobile.paybox.ui.feature.main.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telvilia.mobile.paybox.foundation.domain.model.LoggingInfo
import com.telvilia.mobile.paybox.foundation.domain.repository.LoggingRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InstallmentViewModel(
    val loggingRepository: LoggingRepository,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {

    fun sendLog(logs: List<LoggingInfo>) {
        // Runs on ioDispatcher, Dispatchers.IO unless another is passed, and is cancelled along
        // with viewModelScope.
        viewModelScope.launch(ioDispatcher) {
            // One try wraps the whole loop, so a failure on one entry skips every entry after it,
            // and the error is only printed.
            try {
                logs.forEach {
                    loggingRepository.logClick(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
