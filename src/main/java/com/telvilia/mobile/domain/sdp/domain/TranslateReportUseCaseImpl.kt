/*
 * Forwards a translation report, given as a URL and a map of report fields, to the report
 * repository and returns its result unchanged.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.data.repository.TranslateReportRepository

internal class TranslateReportUseCaseImpl(
    private val repository: TranslateReportRepository,
) : TranslateReportUseCase {
    override fun invoke(url: String, reportInfo: Map<*, *>) =
        repository.requestReport(url, reportInfo)
}
