/*
 * Exposes the auto-translate review on/off setting by forwarding every read and write straight to
 * the injected data source, keeping no state of its own.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.AutoTranslateReviewDataSource

class AutoTranslateReviewRepositoryImpl(
    private val dataSource: AutoTranslateReviewDataSource
) : AutoTranslateReviewRepository {

    override fun isAutoTranslateReviewEnabled(): Boolean {
        return dataSource.isAutoTranslateReviewEnabled()
    }

    override fun setAutoTranslateReviewEnabled(enabled: Boolean) {
        dataSource.setAutoTranslateReviewEnabled(enabled)
    }
}
