/*
 * Holds the active section id and the chosen template id for each section id.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class PaymethodSelection(
    val currentSectionId: String? = null,
    val selections: Map<String, String?> = emptyMap()
)
