/*
 * Sends a report, given as a map of string fields, to the URL through its data source and returns
 * whatever that call returns.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.TranslateReportDataSource

class TranslateReportRepositoryImpl(
    private val translateReportDataSource: TranslateReportDataSource,
) : TranslateReportRepository {
    override fun requestReport(url: String, reportInfo: Map<String, String>) =
        translateReportDataSource.requestReport(url, reportInfo)
}
