/*
 * Groups an optional style and optional text; unlike both parts, it is not Serializable.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

data class Tooltip(
    val style: TemplateStyle? = null,
    val text: TextInfo? = null
)
