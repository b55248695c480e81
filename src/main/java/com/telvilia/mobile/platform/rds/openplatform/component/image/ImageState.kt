/*
 * Holds what an image component shows: an image, a local placeholder, enabled and selected flags
 * and a style list, which default to null, true, false and empty. copyWithStyles returns this same
 * instance when the new list equals the current one.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Image
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.LocalImage

/**
 * State of an image component.
 */
data class ImageState(
    val image: Image? = null,
    val placeholder: LocalImage? = null,
    override val enabled: Boolean = true,
    override val styles: List<ComponentStyle<*>> = emptyList(),
    override val selected: Boolean = false,
) : ComponentState() {

    override fun copyWithStyles(styles: List<ComponentStyle<*>>) =
        if (styles != this.styles) copy(styles = styles) else this

    companion object
}
