/*
 * Turns cart API URLs into fixed forms by applying the default refiner first and then masking
 * variable path segments with *.
 */
package com.telvilia.mobile.domain.cart.mornitoring.mulfunction

import com.telvilia.mobile.common.malfunction.ValidationLogger
import java.util.regex.Pattern

class CartUrlRefiner: ValidationLogger.UrlRefiner {
    override fun groupTo(text: String, pattern: Pattern, startGroup: String): String {
        return super.groupTo(text, pattern, startGroup)
    }

    /* 장바구니 url이 가변의 값을 가지고 있어 고정으로 변경
       1. /groupKeys/{groupKey}/id/{id}
       2. /items/{itemId}/quantities/{quantity}
    */
    override fun refine(url: String): String {
        var refinedUrl = ValidationLogger.defaultUrlRefiner().refine(url)
        replacementRules.forEach { (pattern, replacement) ->
            refinedUrl = pattern.replace(refinedUrl, replacement)
        }
        return refinedUrl
    }

    companion object {
        private val replacementRules = mapOf(
            Regex("(/groupKeys/)([^/]+)(/id/)(\\d+)") to "$1*$3*",
            Regex("(/items/)(\\d+)(/quantities/)(\\d+)") to "$1*$3*"
        )
    }
}
