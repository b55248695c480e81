/*
 * Wraps one nullable reference string, null by default.
 */
package com.telvilia.mobile.ads.dco.core.model

data class Enriched(
    val reference: String? = null,
)
