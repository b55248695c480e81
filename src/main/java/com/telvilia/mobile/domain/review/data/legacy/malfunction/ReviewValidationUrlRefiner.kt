/*
 * Normalises review URLs before logging: seller-review detail URLs are handled here, and every
 * other URL goes to the shared ValidationLogger instance.
 */
package com.telvilia.mobile.domain.review.data.legacy.malfunction

import com.telvilia.mobile.common.malfunction.ValidationLogger
import java.util.regex.Pattern

class ReviewValidationUrlRefiner : ValidationLogger.UrlRefiner {
    /**
     * Group 1 captures everything through the detail path; group 2 captures the remainder.
     */
    private val sellerReviewDetailPattern = Pattern.compile("(.*endpoints/10054/v1/seller-review/detail)(.*)")

    override fun refine(url: String): String {
        // Seller Review
        if (url.contains("endpoints/10054/v1/seller-review/detail")) {
            return groupTo(url, sellerReviewDetailPattern, "/*")
        }

        return ValidationLogger.instance().refine(url)
    }

    companion object
}
