/*
 * Serializable data holding optional checkbox colors, style and size, each defaulting to null.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class CheckboxConfig(
    val checkedColor: String? = null,
    val uncheckedColor: String? = null,
    val style: TemplateStyle? = null,
    val size: Size? = null,
) : Serializable
