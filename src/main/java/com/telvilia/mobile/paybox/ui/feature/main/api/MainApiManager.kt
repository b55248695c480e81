/*
 * Wraps the paybox repository calls for card installments and checkout, each building its request
 * from the configured payboxRequest JSON decoded into a map plus data from the caller. Successful
 * responses are unwrapped with takeIfSuccess and either turned into a UiTemplate by a factory the
 * caller passes in, or re-encoded to a JSON string for checkout. Any exception, including a failed
 * decode or cast, is printed and turned into null, so callers see null both for failure and for an
 * empty result.
 */
package com.telvilia.mobile.paybox.ui.feature.main.api

import com.telvilia.mobile.paybox.foundation.domain.model.CardInstallment
import com.telvilia.mobile.paybox.foundation.domain.model.Carousel
import com.telvilia.mobile.paybox.foundation.domain.model.CarouselMoreBottomSheet
import com.telvilia.mobile.paybox.foundation.domain.model.Dropdown
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCardInstallmentRequest
import com.telvilia.mobile.paybox.foundation.domain.model.PayboxCheckoutRequest
import com.telvilia.mobile.paybox.foundation.domain.model.Refreshable
import com.telvilia.mobile.paybox.foundation.domain.model.SafeJson
import com.telvilia.mobile.paybox.foundation.domain.model.UiTemplate
import com.telvilia.mobile.paybox.foundation.domain.model.takeIfSuccess
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainConfiguration
import com.telvilia.mobile.paybox.ui.feature.main.dependency.MainRepositories

class MainApiManager(
    private val config: MainConfiguration,
    private val repositories: MainRepositories
) {
    suspend fun fetchCardInstallments(
        dropdownAction: Refreshable,
        cardInfo: Map<String, Any>?,
        createDropdown: (Dropdown?) -> UiTemplate
    ): UiTemplate? {
        // Only the first entry of the returned map is used. An empty map still calls
        // createDropdown(null), while a null from takeIfSuccess skips the factory and returns
        // null.
        return try {
            // payboxRequest is parsed again on every call, and the cast to a nullable map lets a
            // null parse result pass through unchanged.
            val response = repositories.payboxRepository.getCardInstallments(
                PayboxCardInstallmentRequest(
                    SafeJson.fromJson(config.payboxRequest, Map::class.java) as Map<String, Any?>?,
                    dropdownAction.refreshInfo,
                    cardInfo
                )
            )

            // Process the successful result
            response.takeIfSuccess<Map<String, Dropdown>>()
                ?.let { createDropdown(it.entries.firstOrNull()?.value?.initDropdown()) }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun fetchCardInstallmentsWithCarousel(
        dropdownAction: Refreshable,
        cardInfo: Map<String, Any>?,
        createDropdown: (Dropdown?, Carousel?, CarouselMoreBottomSheet?) -> UiTemplate
    ): UiTemplate? {
        return try {
            val response = repositories.payboxRepository.getCardInstallmentsWithCarousel(
                PayboxCardInstallmentRequest(
                    SafeJson.fromJson(config.payboxRequest, Map::class.java) as Map<String, Any?>?,
                    dropdownAction.refreshInfo,
                    cardInfo
                )
            )

            // Process the successful result
            response.takeIfSuccess<CardInstallment>()?.let { cardInstallment ->
                val dropdown = cardInstallment.dropdown?.initDropdown()
                // The carousel and its bottom sheet both come from the same optional carousel
                // block, so both are null when it is absent. The dropdown is initialised before it
                // is handed over.
                createDropdown(
                    dropdown,
                    cardInstallment.carousel?.carousel,
                    cardInstallment.carousel?.carouselMoreBottomSheet
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun fetchCheckoutPayload(
        anotherCard: Map<String, Any?>?,
        selectedInfo: Map<String, Any?>
    ): String? {
        // A successful body is serialised back to a JSON string, while a null body gives null,
        // just as failure does.
        try {
            val response = repositories.payboxRepository.getCheckoutPayload(
                PayboxCheckoutRequest(
                    SafeJson.fromJson(config.payboxRequest, Map::class.java) as Map<String, Any?>?,
                    anotherCard, selectedInfo
                )
            )

            // Process the successful result
            return response.takeIfSuccess<Map<*, *>?>()?.let { SafeJson.toJson(it) }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
