/*
 * Flags a validation response whose recommendationInfo is present but has neither a rocket nor a
 * fresh recommendation URL. It does so by throwing AbnormalResponseException with the info
 * serialized as its description.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction

import com.telvilia.mobile.common.malfunction.AbnormalResponseException
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.google.gson.Gson

/**
 *  Validation API 이상 케이스 Rule
 */
class ValidateCartRule : CartAPIRule<ValidateCartVO> {

    override fun check(data: ValidateCartVO) {
        // A null recommendationInfo passes. Rocket "" with fresh null throws, while a non-empty
        // URL in either field passes.
        if (data.recommendationInfo != null &&
            data.recommendationInfo?.rocketRecommendationUrl.isNullOrEmpty() &&
            data.recommendationInfo?.freshRecommendationUrl.isNullOrEmpty()
            ) {
            throw AbnormalResponseException(
                "root",
                mutableMapOf<String, String>().apply {
                    data.recommendationInfo?.let { put(DESCRIPTION, Gson().toJson(it)) }
                },
                mapOf(
                    CART_RECOMMENDATION_URL to null,
                )
            )
        }
    }

    /* validation API component name */
    companion object {
        const val DESCRIPTION = "description"
        const val CART_RECOMMENDATION_URL = "cartRecoUrl"
    }
}
