/*
 * Image reference with a required path and an optional ttiKey.
 */
package com.telvilia.mobile.ads.dco.model

data class Image(
    val path: String,
    val ttiKey: String?
)
