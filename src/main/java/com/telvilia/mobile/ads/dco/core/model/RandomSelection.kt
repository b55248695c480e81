/*
 * Parsed random-selection settings; each field is null when the source omits it.
 */
package com.telvilia.mobile.ads.dco.core.model

data class RandomSelection(
    val required: List<String>? = null,
    val randomizeRemaining: Boolean? = null
)
