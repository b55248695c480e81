@file:JvmName("ImageComponentKt")

package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.Component

/**
 * Modifies the style of the given [Component] using [block].
 * Does nothing while the component has no state.
 */
public fun Component<ImageState>.updateStyle(block: ImageStyleBuilder.() -> Unit) {
    // A null state returns early, and a state that is not an ImageState makes the cast throw.
    val prevState =
        (state as ImageState?) ?: return
    state = prevState.copyWithStyles(
        styles = imageStyle(prevState.styles, block)
    )
}

/**
 * Like [updateStyle], but a view whose component has no state yet starts from a default one.
 */
public fun ImageComponentView.setStyleDefaults(block: ImageStyleBuilder.() -> Unit) {
    val prevState = component.state ?: ImageState()
    component.state = prevState.copyWithStyles(
        styles = imageStyle(prevState.styles, block)
    )
}
