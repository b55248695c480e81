/*
 * Holds display settings for a text chip: its title, an optional badge image with radius and
 * margins, and border color and width for the normal and selected states.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every property is nullable and defaults to null, so any field may be absent and readers must
 * handle null.
 */
data class CheckoutECardTextChipVO(
        val title: String? = null,
        val badge: CheckoutImageInfo? = null,
        val badgeRadius: Int? = null,
        val badgeTopMargin: Int? = null,
        val badgeRightMargin: Int? = null,
        val normalBorderColor: String? = null,
        val normalBorderWidth: Int? = null,
        val selectedBorderColor: String? = null,
        val selectedBorderWidth: Int? = null,
        val logging: LoggingVO? = null) : VO
