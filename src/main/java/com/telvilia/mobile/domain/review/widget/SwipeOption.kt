/*
 * Swipe tuning: the threshold fraction and how far a row may slide left.
 */
package com.telvilia.mobile.domain.review.widget

interface SwipeOption {
    val thresholdFraction: Float
    val maxOffset: Float
}
