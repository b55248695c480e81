/*
 * Writes the review auto-translate flag through the repository as soon as invoke is called and
 * returns an already-completed Completable.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.data.repository.AutoTranslateReviewRepository

import io.reactivex.rxjava3.core.Completable

/**
 * 리뷰 자동 번역 설정을 업데이트하는 [UpdateAutoTranslateReviewUseCase]의 구현체.
 */
internal class UpdateAutoTranslateReviewUseCaseImpl(
    private val repository: AutoTranslateReviewRepository,
) : UpdateAutoTranslateReviewUseCase {
    override fun invoke(enabled: Boolean): Completable {
        // The write happens before anyone subscribes. If the setter throws, the exception escapes
        // invoke directly instead of reaching the Completable.
        repository.setAutoTranslateReviewEnabled(enabled)
        return Completable.complete()
    }
}
