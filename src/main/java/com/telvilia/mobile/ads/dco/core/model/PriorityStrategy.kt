/*
 * Holds priority strategy settings; every field is nullable and defaults to null.
 */
package com.telvilia.mobile.ads.dco.core.model

data class PriorityStrategy(
    val type: String? = null,
    val value: Int? = null,
    val randomSelection: RandomSelection? = null,
    val excludeFromCalculation: List<String>? = null,
)
