/*
 * Enriches each tracking event with page-view context, sends it through FluentLogger, and then
 * resets the repository's page name to "load". Events with id "354" get the load type, back count
 * and, when one is stored, the cart id. Id "355" gets the load type, back count and interstitial
 * details. Any other id is sent unchanged.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.domain.checkout.data.repository.ApiLogRepository
import com.telvilia.mobile.domain.checkout.data.sharedpref.CheckoutSharedPreference
import io.reactivex.rxjava3.core.Completable

class SendTrackingLogUseCaseImpl(
    private val logRepository: ApiLogRepository,
    private val checkoutSharedPref: CheckoutSharedPreference
) : SendTrackingLogUseCase {

    override fun invoke(list: List<EventModel>?): Completable {
        list?.forEach { eventModel ->
            when (eventModel.id) {
                "354" -> {
                    eventModel.mandatory["pageLoadType"] = logRepository.pvPageName
                    eventModel.mandatory["pgBackCount"] = logRepository.pvPageCount
                    val cartId = checkoutSharedPref.pref
                        .getString("CART_ID_SP", "")!!
                    // The cartId key is added only when the stored value is non-empty; otherwise
                    // it is left out.
                    if (cartId.isNotEmpty()) {
                        eventModel.mandatory["cartId"] = cartId
                    }

                }

                "355" -> {
                    eventModel.mandatory["pageLoadType"] = logRepository.pvPageName
                    eventModel.mandatory["pgBackCount"] = logRepository.pvPageCount
                    eventModel.mandatory["interstitialType"] =
                        logRepository.interstitialType
                    eventModel.mandatory["isFreshInterstitialOverThreshold"] =
                        logRepository.isFreshInterstitialOverThreshold
                }
            }
            FluentLogger.createEventBuilder().eventModel(eventModel).send()
        }

        // The reset runs after the loop and also for a null or empty list, so the next batch
        // reports "load" unless pvPageName is set again in between.
        logRepository.pvPageName =
            "load"

        return Completable.complete()
    }
}
