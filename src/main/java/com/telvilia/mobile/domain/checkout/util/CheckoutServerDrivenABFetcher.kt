package com.telvilia.mobile.domain.checkout.util

import com.telvilia.mobile.domain.checkout.abtest.CheckoutFeatureFlag

/**
 * 서버 드리븐 AB 테스트 값을 가져오는 유틸 함수들을 모은 객체
 */
object CheckoutServerDrivenABFetcher {

    /**
     * AB flag value 를 가져오는 메서드
     *
     * @param templateData : clickableInfo 같은 object 단위 데이터
     * @param key : 찾으려는 flag 의 key
     *
     * @return flag value
     */
    private fun getAbFlagValue(
        templateData: Map<String, Any?>?,
        key: String
    ): String? {
        return when {
            templateData?.containsKey("abFlags") == true -> {
                val abFlags = getMap(templateData, "abFlags")
                getString(abFlags, key, "")
            }
            templateData != null -> {
                getString(templateData, key, "")
            }
            else -> null
        }
    }

    /**
     * 랜딩 페이지 마스킹 실험에서 B Variant를 조회하는 메서드
     *
     * @param landingPageData : 랜딩 페이지 전체 데이터
     *
     * @return B variant에 해당 하는지 여부
     */
    fun isLandingMaskingVariantB(landingPageData: Map<String, Any?>?): Boolean {
        return getAbFlagValue(landingPageData, "checkout_landing_masking") == "B"
    }

    /**
     * 특정 기능 플래그를 조회하는 메서드
     *
     * @param templateData : clickableInfo 같은 object 단위 데이터
     *
     * @return B 또는 C variant 에 해당하는지 여부
     */
    fun isFeatureFlagOn(
        templateData: Map<String, Any?>?
    ): Boolean {
        val flag = getAbFlagValue(templateData, CheckoutFeatureFlag.mercuryCustomerCxKey.key)
        return flag == "B" || flag == "C"
    }
}
