/*
 * Decides whether the view-more message-box nudge counts as shown, and returns that answer in an
 * already-completed Single, because all the work runs at call time. When the nudge is shown, the
 * use case raises the repository's exposure count, sends the message box's exposure logs with that
 * count as "sequence", and records a visit with the exposure presenter. The A/B test exposure log
 * goes out whenever the nudge type matches, whether or not the nudge was shown.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.messageboxnudging.MessageboxNudgingType
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepository
import io.reactivex.rxjava3.core.Single

class MoreViewNudgingEvaluateUseCaseImp(
    private val messageBoxNudgingRepository: MessageBoxNudgingRepository,
    private val exposurePresenter: ExposurePresenter
) : MoreViewNudgingEvaluateUseCase {

    override fun invoke() : Single<Boolean> {
        val messageBoxNudgingVO = messageBoxNudgingRepository.getMessageBoxNudgingVO() ?: return Single.just(false)
        if (messageBoxNudgingVO.type != MessageboxNudgingType.VIEW_MORE_NUDGE) return Single.just(false)
        val exposureStrategy = messageBoxNudgingVO.exposureStrategy
        // The nudge counts as shown only when messageBoxVO exists. With no exposure strategy it is
        // always shown; otherwise the presenter's default impression check decides.
        val isExposed: Boolean = if (messageBoxNudgingVO.messageBoxVO == null) false else
            if (exposureStrategy == null) true else exposurePresenter.recordImpressionDefault(exposureStrategy)
        if (isExposed) {
            // This runs before the sequence field is filled from moreViewExposedCount.
            messageBoxNudgingRepository.increaseMoreViewExposedCount()
            val logging = messageBoxNudgingVO.messageBoxVO?.logging as? MutableMap<*, *>
            if (logging != null) {
                val logs = ComponentLogFacade.toLoggingVO(logging)
                logs?.exposureSchema?.let { schema ->
                    schema.mandatory["sequence"] = messageBoxNudgingRepository.moreViewExposedCount
                }
                ComponentLogFacade.sendExposureLogs(logs)
            }
            exposurePresenter.recordVisit(messageBoxNudgingVO.exposureStrategy)
        }
        // This line is reached for any VIEW_MORE_NUDGE, including when isExposed is false.
        ComponentLogFacade.sendExposureLogs(messageBoxNudgingVO.abTestExposureLogging)
        return Single.just(isExposed)
    }
}
