/*
 * Holds optional visual styling values; every field defaults to null, so callers set only what
 * they need.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class TemplateStyle(
    val backgroundColor: String? = null,
    val cornerRadius: Int? = null,
    val margin: Margin? = null,
    val padding: Padding? = null,
    val outlineColor: String? = null,
    val outlineWidth: Int? = null
) : Serializable
