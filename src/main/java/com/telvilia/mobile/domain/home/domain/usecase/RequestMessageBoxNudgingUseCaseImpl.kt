/*
 * Builds the message-box nudging URL from HomeUrlProvider with an availableList query parameter,
 * fetches the nudge from MessageBoxNudgingRepository and maps it by type to a Result subtype.
 * Every branch except VIEW_MORE_NUDGE clears the nudge held in the repository, while that branch
 * stores it instead, so later readers of the repository see only a view-more nudge. A null or
 * empty URL fails at once without calling the repository.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO
import com.telvilia.mobile.common.dto.messageboxnudging.MessageboxNudgingType
import com.telvilia.mobile.common.util.uri.appendQueryParam
import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepository
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class RequestMessageBoxNudgingUseCaseImpl(
    private val messageBoxNudgingRepository: MessageBoxNudgingRepository,
    private val urlProvider: HomeUrlProvider,
) : RequestMessageBoxNudgingUseCase {
    override fun invoke(params: VoidRequest): Single<RequestMessageBoxNudgingUseCase.Result> {
        val url: String? = appendQueryParam(
            urlProvider.messageBoxNudgingUrl,
            "availableList",
            buildAvailableListParam()
        )
        return if (url.isNullOrEmpty()) {
            Single.error(Exception(ERROR_EMPTY_URL))
        } else {
            messageBoxNudgingRepository.getMessageBoxNudging(url)
                .flatMap {
                    convertResponse(it)
                }
        }
    }

    private fun buildAvailableListParam(): String {
        val availableList = ArrayList<String>()
        return availableList.joinToString(",").removeSurrounding("[", "]")
    }

    /**
     * The repository clear or set calls run as soon as flatMap invokes this method, before the
     * returned Single is subscribed.
     */
    private fun convertResponse(messageBoxNudging: MessageBoxNudgingVO): Single<RequestMessageBoxNudgingUseCase.Result> {
        return when (messageBoxNudging.type) {
            MessageboxNudgingType.EATS_BENEFIT -> {
                messageBoxNudgingRepository.clearMessageBoxNudgingVO()
                messageBoxNudgingRepository.getMessageBoxNudgingCloseCount().map {
                    // With dismissals 3, close counts 0 to 2 give Loaded and 3 or more give
                    // Failed, and a missing extension counts as 0, so any non-negative count gives
                    // Failed.
                    if (it < (messageBoxNudging.extension?.dismissals ?: 0)) {
                        RequestMessageBoxNudgingUseCase.Result.EatsBenefitMessageBoxNudgingLoaded(
                            messageBoxNudging
                        )
                    } else {
                        RequestMessageBoxNudgingUseCase.Result.EatsBenefitMessageBoxNudgingFailed
                    }
                }
            }
            MessageboxNudgingType.FIRST_PURCHASE_TIMER_DISCOUNT -> {
                messageBoxNudgingRepository.clearMessageBoxNudgingVO()
                Single.just(
                    RequestMessageBoxNudgingUseCase.Result.FirstPurchaseMessageBoxNudgingLoaded(
                        messageBoxNudging
                    )
                )
            }
            MessageboxNudgingType.VIEW_MORE_NUDGE -> {
                messageBoxNudgingRepository.setMessageBoxNudgingVO(messageBoxNudging)
                Single.just(
                    RequestMessageBoxNudgingUseCase.Result.MoreViewMessageBoxNudgingLoaded(
                        messageBoxNudging
                    )
                )
            }
            else -> {
                // Any type not matched above is reported as a post-purchase nudge.
                messageBoxNudgingRepository.clearMessageBoxNudgingVO()
                Single.just(
                    RequestMessageBoxNudgingUseCase.Result.PostPurchaseMessageBoxNudgingLoaded(
                        messageBoxNudging
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Message of the exception emitted when the nudging URL resolves to null or empty.
         */
        const val ERROR_EMPTY_URL = "url is empty"
    }
}
