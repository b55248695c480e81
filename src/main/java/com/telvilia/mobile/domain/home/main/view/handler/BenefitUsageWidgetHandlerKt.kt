/*
 * Limit on how many leading list items the handler searches.
 */
package com.telvilia.mobile.domain.home.main.view.handler

internal object BenefitUsageWidgetConstants {
    const val MAX_SEARCH_COUNT = 5
}
