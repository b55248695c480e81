/*
 * Registers its validator with the provider's companion when constructed. It then returns that
 * validator only for the listed domain names whose isDomainAvailable check passes; every other
 * domain gets null.
 */
package com.telvilia.mobile.common.malfunction

class EcommerceAbnormalApiValidatorProviderImpl(private val ecommerceAbnormalApiValidator: EcommerceAbnormalApiValidator) : EcommerceAbnormalApiValidatorProvider {

    init {
        EcommerceAbnormalApiValidatorProvider.register(ecommerceAbnormalApiValidator)
    }

    override fun getOptional(domain: String): EcommerceAbnormalApiValidator? {
        return if (when (domain) {
            // 검색
            "search",
            "fbi",
            "gw",
            // 리뷰
            "review",
            // 기획전
            "plp",
            "sdp",
            "wish",
            "intro",
            "rvi"
                -> EcommerceRuleAvailableVersion.isDomainAvailable(domain)
            else -> false
        }) ecommerceAbnormalApiValidator else null
    }
}
