/*
 * Reads and writes phoneValueToken inside the nested buyerInfo map of the landing repository's
 * extraData. The map is changed in place, so later readers of extraData see the change. Both
 * methods stop early when extraData is null.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutLandingRepository

class PhoneTokenUseCaseImpl(
    private val checkoutLandingRepository: CheckoutLandingRepository
) : PhoneTokenUseCase {

    override fun getPhoneValueToken(): String? {
        val extraData = checkoutLandingRepository.extraData ?: return null
        val buyerInfo = extraData["buyerInfo"] as? Map<*, *>
        return buyerInfo?.get("phoneValueToken") as? String
    }

    override fun setPhoneValueToken(token: String?) {
        val extraData = checkoutLandingRepository.extraData ?: return
        val buyerInfo = extraData["buyerInfo"] as? MutableMap<String, Any>
        if (buyerInfo != null) {
            if (token != null) {
                buyerInfo["phoneValueToken"] = token
            } else {
                buyerInfo.remove("phoneValueToken")
            }
        } else if (token != null) {
            // A missing buyerInfo is created only when there is a token to store. Clearing with a
            // null token when buyerInfo is absent changes nothing.
            extraData["buyerInfo"] = mapOf(
                "phoneValueToken" to token
            )
        }
    }

    companion object
}
