/*
 * Values accepted by AnimTextTooltipView.arrowDirection.
 */
package com.telvilia.mobile.domain.sdp.interstellar.view

const val DIRECTION_ARROW_TOP = 0

const val DIRECTION_ARROW_BOTTOM = 1
