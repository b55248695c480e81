/*
 * Holds a tag made of optional icon, text and style. Visibility defaults to true.
 */
package com.telvilia.mobile.paybox.foundation.domain.model

import java.io.Serializable

data class Tag(
    val templateId: String? = null,
    val icon: Icon? = null,
    val text: TextInfo? = null,
    val style: TemplateStyle? = null,
    val isVisible: Boolean? = true
) : Serializable
