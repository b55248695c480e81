/*
 * Holds the immutable state of a button: optional start, end and central images, an optional
 * label, enabled and selected flags and a style list. Changes go through withEnabled, withSelected
 * and copyWithStyles. Each returns a new copy only when the value differs, and otherwise returns
 * the same instance. Enabled and selected changes are pushed down into each child state that is
 * present, so those children carry the button's flag.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState

/**
 * Enabled and selected are read through isEnabled and isSelected. Defaults are
 * enabled, not selected and no styles.
 */
data class ButtonState(
    val startImageState: ImageState? = null,
    val endImageState: ImageState? = null,
    val imageState: ImageState? = null,
    val labelState: LabelState? = null,
    override val enabled: Boolean = true,
    override val styles: List<ComponentStyle<*>> = emptyList(),
    private val highLevelInfo: ButtonAnatomy.HighLevelInfo? = null,
    override val selected: Boolean = false,
) : ComponentState() {
    override val isEnabled: Boolean
        get() = enabled

    override val isSelected: Boolean
        get() = selected

    // Propagates the enabled flag to every child image and label state.
    fun withEnabled(enabled: Boolean): ButtonState {
        // Children are updated only when the button's own flag changes, so withEnabled(true) on a
        // default state returns this untouched.
        return if (isEnabled != enabled) {
            // Absent children stay null through ?.copy, and styles and highLevelInfo carry over
            // unchanged.
            copy(
                enabled = enabled,
                startImageState = startImageState?.copy(enabled = enabled),
                endImageState = endImageState?.copy(enabled = enabled),
                labelState = labelState?.copy(enabled = enabled),
                imageState = imageState?.copy(enabled = enabled)
            )
        } else this
    }

    // Propagates the selected flag to every child image and label state.
    fun withSelected(selected: Boolean): ButtonState {
        // As with enabled, withSelected(false) on a default state returns the same instance
        // without touching the children.
        return if (isSelected != selected) {
            copy(
                selected = selected,
                startImageState = startImageState?.copy(selected = selected),
                endImageState = endImageState?.copy(selected = selected),
                labelState = labelState?.copy(selected = selected),
                imageState = imageState?.copy(selected = selected)
            )
        } else this
    }

    override fun copyWithStyles(styles: List<ComponentStyle<*>>): ButtonState {
        // Lists compare by element, so an equal but distinct list also returns this.
        return if (styles != this.styles) copy(styles = styles) else this
    }
}
