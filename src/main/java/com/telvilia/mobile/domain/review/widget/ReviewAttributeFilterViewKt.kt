/*
 * Shared constants: the option count that enables the right filter button, and the tooltip show
 * timeout.
 */
package com.telvilia.mobile.domain.review.widget

const val BUTTON_MAX_SIZE: Int = 2
const val TOOLTIP_SHOW_TIMEOUT: Long = 5000L
