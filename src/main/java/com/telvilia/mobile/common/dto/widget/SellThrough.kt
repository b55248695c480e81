/*
 * Percentage and both colors are required; only the expression list and its items may be null.
 */
package com.telvilia.mobile.common.dto.widget

data class SellThrough(
    val percentage: Float,
    val percentageExpression: List<Any?>?,
    val filledColor: String,
    val emptyColor: String
)
