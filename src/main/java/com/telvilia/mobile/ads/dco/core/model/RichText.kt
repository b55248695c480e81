/*
 * Holds a rich-text block: its line limit, its ordered items, and optional overrides for size,
 * system font and font scale.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.ui.rich.model.RichItem

data class RichText(
    val maxLines: Int? = 0,
    val richItems: ArrayList<RichItem<*>>? = null,
    val overrideSize: Int? = null,
    val overrideSystemFont: Boolean? = null,
    val overrideMaxFontScale: Float? = null,
    val autoSize: Boolean? = null,
)
