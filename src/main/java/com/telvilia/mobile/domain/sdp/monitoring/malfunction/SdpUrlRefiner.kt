/*
 * Recognises a fixed set of product-page and add-to-cart endpoint URLs, and masks the numeric ids
 * inside such URLs before they are logged. matchesEndpoint tests a URL against the whole-URL
 * endpoint patterns. refine first sends every URL that is not of the product endpoint through the
 * shared default refiner. It then replaces each digit run that follows /products/, /vendor-items/
 * or /items/ with an asterisk.
 */
package com.telvilia.mobile.domain.sdp.monitoring.malfunction

import com.telvilia.mobile.common.malfunction.ValidationLogger

class SdpUrlRefiner : ValidationLogger.UrlRefiner {

    companion object {
        /**
         * The id group is optional and is followed by .*, so any URL under this endpoint's
         * /products/ path matches. The leading .* lets any scheme and host come before it.
         */
        private val productRegex = ".*/modular/v1/endpoints/2333/sdp/v2/platform/products/(\\d+)?.*".toRegex()
        private val optionListRegex = ".*/modular/v1/endpoints/2338/sdp/v2/platform/products/(\\d+)/option-list?.*".toRegex()
        private val vendorItemRegex = ".*/modular/v1/endpoints/2334/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)?.*".toRegex()
        private val optionPickerRegex = ".*modular/v1/endpoints/2355/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)/option-picker?.*".toRegex()
        private val fashionOptionPickerRegex = ".*/modular/v1/endpoints/2353/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)/fashion-option-picker?.*".toRegex()
        private val fashionHandlebarRegex = ".*/modular/v1/endpoints/2352/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)/fashion-handlebar?.*".toRegex()
        private val handlebarRegex = ".*/modular/v1/endpoints/2335/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)/handlebar?.*".toRegex()
        private val instantOptionPickerRegex = ".*/modular/v1/endpoints/12386/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)/instant-option-picker?.*".toRegex()
        private val ceInsuranceRegex = ".*/modular/v1/endpoints/2354/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)/ce-insurance?.*".toRegex()
        private val fashionItemRegex = ".*/modular/v1/endpoints/2351/sdp/v2/platform/products/(\\d+)/items/(\\d+)/vendor-items/(\\d+)/fashion-item?.*".toRegex()
        private val addToCartRegex = ".*/modular/v1/endpoints/2356/sdp/v2/widget/products/(\\d+)/add-to-cart?.*".toRegex()

        private val productIdRegex = "(/products/)(\\d+)".toRegex()
        private val vendorItemIdRegex = "(/vendor-items/)(\\d+)".toRegex()
        private val itemIdRegex = "(/items/)(\\d+)".toRegex()

        private val endpointRegexes = listOf(
            productRegex,
            optionListRegex,
            vendorItemRegex,
            optionPickerRegex,
            fashionOptionPickerRegex,
            fashionHandlebarRegex,
            handlebarRegex,
            instantOptionPickerRegex,
            ceInsuranceRegex,
            fashionItemRegex,
            addToCartRegex
        )

        /**
         * The masking order does not matter, because each pattern needs its own distinct path
         * segment in front of the digits.
         */
        private val refineRegexes = listOf(productIdRegex, vendorItemIdRegex, itemIdRegex)
    }

    /**
     * Regex.matches needs the entire string to match, which the leading and trailing .* in each
     * pattern allow. This returns true on the first match in list order and false when no pattern
     * matches.
     */
    fun matchesEndpoint(url: String): Boolean {
        endpointRegexes.forEach {
            if (it.matches(url)) {
                return true
            }
        }

        return false
    }

    override fun refine(url: String): String {
        var result = url

        // Only URLs of the product endpoint skip the default refiner. URLs of all the other
        // endpoints are refined by it first and then id-masked.
        if(!productRegex.matches(url)) {
            result = ValidationLogger.getDefaultUrlRefiner().refine(result)
        }

        // mask product, vendor item and item ids
        refineRegexes.forEach { regex ->
            result = result.replace(regex, "$1*")
        }
        return result
    }
}
