package com.telvilia.mobile.domain.checkout.mornitoring.malfunction

import com.telvilia.mobile.common.malfunction.ValidationLogger

class CheckoutUrlRefiner : ValidationLogger.UrlRefiner {
    companion object {
        private val urlPatterns = mapOf(
            Regex("(/checkoutId/)(\\d+)") to "$1*"
        )
    }

    override fun refine(url: String): String {
        var result = ValidationLogger.defaultInstance().refine(url)

        // Patterns apply in map order, each one to the previous result.
        for ((pattern, replacement) in urlPatterns) {
            result = pattern.replace(result, replacement)
        }

        return result
    }
}
