/*
 * Loads message box nudging data from the remote source and decides whether it may be shown. It
 * may be shown only if it carries a countdown timer or an expiry date.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.common.data.datasource.MessageBoxNudgingRemoteDataSource
import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import io.reactivex.rxjava3.core.Single

class MessageboxNudgingRepositoryImpl(
    private val remote: MessageBoxNudgingRemoteDataSource
): MessageboxNudgingRepository {
    override fun loadMessageboxNudging(
        url: String,
        params: List<Map<String, String?>>,
        interceptors: List<Interceptor>?
    ): Single<MessageBoxNudgingVO?> = remote.load(url, params, interceptors)

    /**
     * Returns false for a null VO, and also when the message box is missing or has neither a
     * countdown timer nor an expiry date.
     */
    override fun checkExposureCondition(messageBoxNudgingVO: MessageBoxNudgingVO?): Boolean {
        return messageBoxNudgingVO?.let {
            it.getMessageBoxVO()?.getCountdownTimerMills() != null ||
                    it.getMessageBoxVO()?.getExpiryDateMillis() != null
        } ?: false
    }
}
