/*
 * Serializable four-side spacing; each side is nullable and defaults to 0.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Margin(
    val left: Int? = 0, // default 0
    val right: Int? = 0, // default 0
    val top: Int? = 0, // default 0
    val bottom: Int? = 0 // default 0
) : Serializable
