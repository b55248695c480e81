/*
 * Records a new display duration for a promotion nudge inside a lazy Completable. It logs the
 * update, then hands the id and duration to the repository. For the easy-login nudge, when the A/B
 * flag is on and the user closed the nudge, it also sets a suppression end time in a separate
 * repository.
 */
package com.telvilia.mobile.domain.home.domain.usecase.splash

import com.telvilia.mobile.common.domain.member.EasyLoginRegistrationUserIntendedSuppressRepository
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.home.common.splash.usecase.UpdatePromotionNudgeUseCase
import com.telvilia.mobile.domain.home.data.repository.SplashNudgeRepository
import com.telvilia.mobile.domain.home.monitoring.logger.NudgeCacheLogger
import com.telvilia.mobile.domain.home.presentation.view.widget.splashnudge.DisplayedNudge

import io.reactivex.rxjava3.core.Completable

import kotlin.time.Duration.Companion.days

internal class UpdatePromotionNudgeUseCaseImpl(
    private val repository: SplashNudgeRepository,
    private val logger: NudgeCacheLogger,
    private val suppressRepository: EasyLoginRegistrationUserIntendedSuppressRepository,
    private val timeProvider: CurrentTimeProvider,
) : UpdatePromotionNudgeUseCase {

    @Suppress("MagicNumber")
    override operator fun invoke(params: UpdatePromotionNudgeUseCase.Param): Completable {
        return Completable.fromCallable {
            // The third argument is 0L; this entry is built only to be logged as the input list,
            // not stored.
            val displayedNudge = DisplayedNudge(
                id = params.nudgeId,
                duration = params.duration,
                0L,
            )
            logger.logNudgeCache(
                methodName = "updateNudgeDuration",
                arrList = listOf(displayedNudge),
                resultArrList = repository.displayNudges,
            )

            // The repository receives only the id and duration; the DisplayedNudge built above is
            // not passed on.
            repository.updateDisplayNudges(params.nudgeId, params.duration)

            // 사용자가 직접 닫은 간편 로그인 넛지는 노출 기간 동안 억제함
            if (CommonABTest.isEasyLoginSharedSuppressed() && params.userIntendedSuppress && params.nudgeId == "saving-easy-login-nudge") {
                suppressRepository.setSuppressedTime(
                    timeProvider.getCurrentTimeMillis() +
                        params.duration.days.inWholeMilliseconds,
                )
            }
        }
    }

    companion object
}
