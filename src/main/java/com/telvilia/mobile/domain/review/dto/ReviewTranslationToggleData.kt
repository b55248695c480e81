/*
 * Carries a translation toggle's on or off state and the requested language code, which may be
 * null.
 */
package com.telvilia.mobile.domain.review.dto

data class ReviewTranslationToggleData(
        val requestLanguageCodeByToggleEvent: String?,
        val toggleStatus : Boolean
)
