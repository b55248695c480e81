/*
 * Pairs required display text with an optional text colour that defaults to null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class TextInfo(
    val text: String,
    val textColor: String? = null
) : Serializable
