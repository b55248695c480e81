@file:JvmName("ImageComponentViewExtensionKt")

package com.telvilia.mobile.platform.rds.openplatform.component.image

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.setState

/**
 * Modifies the style of this [ImageComponentView] using [styleUpdatingFunction].
 *
 * @param state - the state whose styles the update starts from; defaults to the component's current state.
 * @param styleUpdatingFunction - the updating function of the styles.
 */
public fun ImageComponentView.setStyle(
    state: ImageState? = component.state,
    styleUpdatingFunction: ImageStyleBuilder.() -> Unit
) {
    // New styles are built on the given state's styles, while copy is made from the component's
    // current state, so the two can differ.
    component.setState { copy(styles = imageStyle(state?.styles) { styleUpdatingFunction() }) }
}
