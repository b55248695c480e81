/*
 * Pairs a required type name with an optional map of untyped data.
 */
package com.telvilia.mobile.ads.dco.core.model

data class AvailableElement(
    val type: String,
    val data: Map<String, Any>? = null,
)
