/*
 * Reads a close-popup JSON message and increments a notice's close count only when the action is
 * "counter" and the payload's "key" is non-blank. Every other shape completes without effect.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepository

import io.reactivex.rxjava3.core.Completable

class CloseNoticePopupUseCaseImpl(private val noticePopupRepository: NoticePopupRepository) : CloseNoticePopupUseCase {
    override fun invoke(params: CloseNoticePopupUseCase.Param): Completable {
        try {
            val key1 = "action"
            val key2 = "counter"
            // A blank action becomes null, so it matches no branch and falls through to
            // completion.
            when (params.data[key1].asString?.let { it.ifBlank { null } }) {
                key2 -> {
                    val window = "payload"
                    val key = "key"
                    val noticeId = params.data[window].asJsonObject[key].asString?.let { it.ifBlank { null } }
                    if (noticeId != null) {
                        val result = noticePopupRepository.increaseCloseCount(noticeId)
                        // A null result from the repository is treated as nothing to do.
                        return result ?: Completable.complete()
                    }
                }
            }
        } catch (e: IllegalStateException) {
            return Completable.complete()
        }

        return Completable.complete()
    }
}
