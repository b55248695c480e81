/*
 * Holds four nullable side offsets, each defaulting to 0, and is Serializable.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Padding(
    val left: Int? = 0,
    val right: Int? = 0,
    val top: Int? = 0,
    val bottom: Int? = 0
) : Serializable
