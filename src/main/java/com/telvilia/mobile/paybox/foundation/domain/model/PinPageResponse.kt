/*
 * Holds a PIN page as a list of sections, empty by default, plus optional extra values.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

internal data class PinPageResponse(
    val sections: List<Section> = emptyList(),
    val extraInfo: Map<String, Any>? = null,
)
