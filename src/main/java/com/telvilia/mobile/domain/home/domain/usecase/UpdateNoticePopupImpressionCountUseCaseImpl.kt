/*
 * Records one impression of a notice popup identified by the strategy's id. It increases the
 * stored impression count, and when the strategy has a duration it also saves the current epoch
 * second as the exposure time.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepository
import com.telvilia.mobile.domain.home.util.EpochSecondProvider
import io.reactivex.rxjava3.core.Single

internal class UpdateNoticePopupImpressionCountUseCaseImpl(
    private val noticePopupRepository: NoticePopupRepository,
    private val epochSecondProvider: EpochSecondProvider
) : UpdateNoticePopupImpressionCountUseCase {

    override fun invoke(params: UpdateNoticePopupImpressionCountUseCase.Param): Single<UpdateNoticePopupImpressionCountUseCase.Result> {
        // A null or empty id skips the repository entirely and falls through to Failed.
        params.exposureStrategy.id?.takeIf { it.isNotEmpty() }?.let { noticeId ->
            return params.exposureStrategy.duration?.let {
                noticePopupRepository.increaseImpressionCount(noticeId)
                    .w(
                        noticePopupRepository.setExposureAt(noticeId, epochSecondProvider.getEpochSecond()).z()
                    )
                    .d(Single.just(UpdateNoticePopupImpressionCountUseCase.Result.UpdateNoticePopupImpressionCountSuccess))
            } ?: noticePopupRepository.increaseImpressionCount(noticeId).d(
                Single.just(UpdateNoticePopupImpressionCountUseCase.Result.UpdateNoticePopupImpressionCountSuccess)
            )
        }

        return Single.just(UpdateNoticePopupImpressionCountUseCase.Result.UpdateNoticePopupImpressionCountFailed)
    }
}
