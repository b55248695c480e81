/*
 * A page's position within its own page group, as a count and zero-based index.
 */
package com.telvilia.mobile.domain.startup.onboarding.ui.viewstate

data class IndicatorInfo(
    val totalCount: Int = 0,
    val index: Int = 0,
)
