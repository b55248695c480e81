package com.telvilia.mobile.ads.dco.core.model

import java.util.ArrayList

/**
 * Content contains "text" resource of a dynamic component
 */
data class Text(
    val prefix: String? = "",
    val postfix: String? = "",
    val maxLines: Int? = 1,
    val textItems: ArrayList<TextItem>? = null,
    val overrideSize: Int? = null,
    val overrideSystemFont: Boolean? = null,
    val overrideMaxFontScale: Float? = null,
    val autoSize: Boolean? = null,
    val maxText: Int? = Int.MAX_VALUE,
    val ellipsis: Ellipsis = Ellipsis.END
)
