/*
 * Password-verification result: sections default to an empty list, extraInfo to null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class VerifyPasswordContent(
    val sections: List<Section> = emptyList(),
    val extraInfo: Map<String, Any>? = null,
)
