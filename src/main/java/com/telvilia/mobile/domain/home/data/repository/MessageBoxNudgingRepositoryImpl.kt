/*
 * Fetches the message box nudge remotely and keeps local close counts, plus a locally held nudge
 * with a view exposure count. getMessageBoxNudging records the fetched type in messageBoxType, and
 * the close-count methods use it as their key. It must therefore have emitted before those counts
 * refer to that type.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.MessageBoxNudgingRemoteDataSource
import com.telvilia.mobile.domain.home.data.datasource.MoreViewNudgeDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

internal class MessageBoxNudgingRepositoryImpl(
        private val messageBoxNudgingRemoteDataSource: MessageBoxNudgingRemoteDataSource,
        private val messageBoxNudgingLocalDataSource: MessageBoxNudgingLocalDataSource,
        private val moreViewNudgeDataSource: MoreViewNudgeDataSource
        ) : MessageBoxNudgingRepository {

    /**
     * While this is null, both close-count methods share one fallback key.
     */
    private var messageBoxType: String? = null

    override fun getMessageBoxNudging(requestUrl: String): Single<MessageBoxNudgingVO> {
        return messageBoxNudgingRemoteDataSource.getMessageBoxNudging(requestUrl).map {
            // Stored through a string template, so the key is the type's string form.
            messageBoxType = "${it.type}"
            it
        }
    }

    override fun increaseMessageBoxNudgingCloseCount(): Completable {
        return messageBoxNudgingLocalDataSource.increaseMessageBoxNudgingCloseCount(messageBoxType ?: "")
    }

    override fun getMessageBoxNudgingCloseCount(): Single<Int> {
        return messageBoxNudgingLocalDataSource.getMessageBoxNudgingCloseCount(messageBoxType ?: "")
    }

    override fun setMessageBoxNudgingVO(messageBoxNudgingVO: MessageBoxNudgingVO) {
        moreViewNudgeDataSource.setMessageBoxNudgingVO(messageBoxNudgingVO)
    }

    override fun increaseMoreViewExposedCount() {
        // Adds one to the stored count; clearMessageBoxNudgingVO resets it to zero.
        moreViewNudgeDataSource.setExposedCount(moreViewNudgeDataSource.getExposedCount() + 1)
    }

    override fun getMoreViewExposedCount(): Int {
        return moreViewNudgeDataSource.getExposedCount()
    }

    /**
     * Drops the held nudge and its exposure count together, so a later nudge starts counting from
     * zero.
     */
    override fun clearMessageBoxNudgingVO() {
        moreViewNudgeDataSource.setMessageBoxNudgingVO(null)
        moreViewNudgeDataSource.setExposedCount(0)
    }

    override fun getMessageBoxNudgingVO(): MessageBoxNudgingVO? {
        return moreViewNudgeDataSource.getMessageBoxNudgingVO()
    }
}
