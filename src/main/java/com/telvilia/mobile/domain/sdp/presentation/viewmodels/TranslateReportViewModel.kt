/*
 * Sends a user's translation error report for one item and logs impression, submit and completion
 * events. setReportParams must run first, because it supplies the IDs for every log and the path
 * that sendReport joins to the API host. Success and failure both post a response to
 * resultLiveData and then log completion.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.dto.HostUrlsProvider
import com.telvilia.mobile.domain.sdp.domain.TranslateReportUseCase
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.TranslateErrorResponse
import com.telvilia.mobile.domain.sdp.monitoring.schema.CompleteErrorReportingImpression
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpReportErrorImpression
import com.telvilia.mobile.domain.sdp.monitoring.schema.SdpReportErrorSendClick
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel

class TranslateReportViewModel(translateReportUseCase: TranslateReportUseCase,
                               urlsProvider: HostUrlsProvider) : AutoDisposeViewModel() {

    private val translateUseCase = translateReportUseCase
    private val urlsProvider = urlsProvider

    /**
     * All three stay null until setReportParams is called, and in that case the loggers get a null
     * vendorItemId.
     */
    private var productId: Long? = null
    private var vendorItemId: Long? = null
    private var reportPath: String? = null

    private val result = MutableLiveData<TranslateErrorResponse>()
    val resultLiveData: LiveData<TranslateErrorResponse> = result

    fun setReportParams(pId: Long?, vId: Long?, path: String?) {
        productId = pId
        vendorItemId = vId
        reportPath = path
    }

    // 리포트 노출 로그
    fun logReportImpression() {
        FluentLogger.createEventBuilder().withModel(
                SdpReportErrorImpression.Builder()
                        .setVendorItemId(vendorItemId)
                        .build()
        ).send()
    }

    // 리포트 서밋 로그
    fun logSendClick(error: String, correct: String) {
        FluentLogger.createEventBuilder().withModel(
                SdpReportErrorSendClick.Builder()
                        .setVendorItemId(vendorItemId)
                        .setIncorrectTranslation(error)
                        .setCorrectTranslation(correct)
                        .build()
        ).send()
    }

    fun sendReport(reportInfo: MutableMap<String, String>) {
        // Without a path nothing is sent, and resultLiveData gets no value.
        val path = reportPath ?: return

        // This writes into the caller's map, and a null ID becomes the text "null" because
        // toString is called on a nullable Long.
        reportInfo["vendorItemId"] = vendorItemId.toString()
        reportInfo["productId"] = productId.toString()

        // The path is appended straight to the host URL, so it must carry any separating slash
        // itself.
        val url = "${urlsProvider.hostUrls.mobileApiHttp2Url}$path"

        translateUseCase.invoke(url, reportInfo)
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                        { handleSuccess(it) },
                        { handleFailure() }
                )
    }

    private fun handleSuccess(response: TranslateErrorResponse) {
        result.value = response
        logCompleteReport()
    }

    private fun handleFailure() {
        // 실패 시 빈 응답을 전달
        result.value = TranslateErrorResponse()
        logCompleteReport()
    }

    /**
     * Both handlers call this, so it records every finished attempt whether or not the request
     * succeeded.
     */
    private fun logCompleteReport() {
        FluentLogger.createEventBuilder().withModel(
                CompleteErrorReportingImpression.Builder()
                        .setVendorItemId(vendorItemId)
                        .build()
        ).send()
    }
}
