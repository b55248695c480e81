/*
 * Moves the nudge suppression time for the current member and a given source to now plus the given
 * number of days. It stores the result where the exposure check reads it, and the Result always
 * reports completion.
 */
package com.telvilia.mobile.common.domain.member

import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.platform.member.cache.MemberInfoCache

import io.reactivex.rxjava3.core.Single

import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * [UpdateEasyLoginNudgeExposureUseCase] 구현체
 *
 * @property memberInfoCache [MemberInfoCache]
 * @property exposureRepository [EasyLoginNudgeExposureRepository]
 * @property currentTimeProvider [CurrentTimeProvider]
 */
class UpdateEasyLoginNudgeExposureUseCaseImpl(
    private val memberInfoCache: MemberInfoCache,
    private val exposureRepository: EasyLoginNudgeExposureRepository,
    private val currentTimeProvider: CurrentTimeProvider
) : UpdateEasyLoginNudgeExposureUseCase {

    override fun invoke(params: UpdateEasyLoginNudgeExposureUseCase.Params): Single<UpdateEasyLoginNudgeExposureUseCase.Result> {
        val now = currentTimeProvider.currentTimeMillis
        // For example, days = 3 adds 259_200_000 ms, while a negative days value yields a time in
        // the past.
        val expireTime = now + params.days.toDuration(DurationUnit.DAYS).inWholeMilliseconds
        exposureRepository.setSuppressedTime(params.source, memberInfoCache.memberSrl, expireTime)
        return Single.just(UpdateEasyLoginNudgeExposureUseCase.Result(true))
    }
}
