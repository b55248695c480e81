/*
 * Decides whether the home screen must reload. When it must, it refreshes the user certificate and
 * clears promotion header data before answering Reload. The whole check runs inside
 * Single.fromCallable, so the repositories are touched only on subscription, and any exception
 * they throw becomes the Single's error.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.account.UserCertificateRepository
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository

import io.reactivex.rxjava3.core.Single

class CheckReloadHomeUseCaseImpl(
        private val userCertificateRepository: UserCertificateRepository,
        private val promotionHeaderRepository: PromotionHeaderRepository
) : CheckReloadHomeUseCase {

    override fun invoke(params: CheckReloadHomeUseCase.Request): Single<CheckReloadHomeUseCase.Response> {
        return Single.fromCallable {
            when {
                // The conditions short-circuit from left to right, so the web event store is read
                // only when the user has not changed and no reload was requested.
                checkUserChanged() || params.needReload || hasLoyaltyRefreshEvent(params.webEventId) -> {
                    // Both side effects happen only on the Reload path, with the certificate
                    // refreshed before the promotion data is cleared.
                    refreshUserCertificate()
                    clearPromotionData()
                    CheckReloadHomeUseCase.Response.Reload
                }
                else -> {
                    CheckReloadHomeUseCase.Response.NotReload
                }
            }
        }
    }

    /**
     * A null id yields false without touching the store. Otherwise the result is true if any event
     * stored under that id carries either loyalty refresh name.
     */
    private fun hasLoyaltyRefreshEvent(webEventId: IWebEventId?): Boolean {
        return webEventId?.let {
            val webEventList = WebEventManager.getEventStore().getWebEventList(it)
            webEventList.any { webEvent ->
                LoyaltyWebEventType.LOYALTY_REFRESH.value == webEvent.eventName ||
                        LoyaltyWebEventType.LOYALTY_REFRESH_BY_STUDENT_VERIFICATION.value == webEvent.eventName
            }
        } ?: false
    }


    private fun checkUserChanged(): Boolean {
        return userCertificateRepository.isUserChanged()
    }

    private fun refreshUserCertificate() {
        userCertificateRepository.updateUserCertificate()
    }

    private fun clearPromotionData() {
        promotionHeaderRepository.clearPromotionData()
    }

}
