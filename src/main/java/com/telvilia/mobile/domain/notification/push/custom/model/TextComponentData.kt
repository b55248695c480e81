/*
 * Text styling payload of phrases, a line limit and an Android truncation mode; topSpacing stays
 * mutable after creation.
 */
package com.telvilia.mobile.domain.notification.push.custom.model

import android.text.TextUtils

data class TextComponentData(
    val phrases: List<TextPhrase>? = null,
    val maxLines: Int? = null,
    val ellipsize: TextUtils.TruncateAt? = null,
    override var topSpacing: Int? = null
) : ComponentData
