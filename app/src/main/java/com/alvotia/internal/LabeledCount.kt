/*
 * Pairs an optional text label with an optional integer count.
 */
package com.alvotia.internal

data class LabeledCount(
    val label: String?,
    val count: Int?,
)
