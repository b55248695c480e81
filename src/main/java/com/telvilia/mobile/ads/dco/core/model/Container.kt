/*
 * Groups a container's padding, background, border, corner radii and rich items; every field may
 * be absent.
 */
package com.telvilia.mobile.ads.dco.core.model

import com.telvilia.mobile.ads.dco.ui.rich.model.RichItem

data class Container(
    val padding: Rect? = null,
    val backgroundColor: DcoColor? = null,
    val border: Border? = null,
    val cornerRadius: CornerRadius? = null,
    val richItems: ArrayList<RichItem<*>>? = null
)
