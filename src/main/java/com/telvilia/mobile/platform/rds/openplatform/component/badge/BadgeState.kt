/*
 * Carries a badge's optional label, optional start image and style list. BadgeSquareView hides any
 * child whose entry here is null.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.image.ImageState
import com.telvilia.mobile.platform.rds.openplatform.component.label.LabelState

/**
 * State specific for a badge.
 */
data class BadgeState(
    val contentLabel: LabelState? = null,
    val startImage: ImageState? = null,
    override val styles: List<ComponentStyle<*>> = emptyList(),
) : ComponentState() {

    /**
     * Returns this unchanged when the new list equals the current one element by element, so no
     * copy is made; otherwise it copies with only the styles replaced.
     */
    override fun copyWithStyles(styles: List<ComponentStyle<*>>): BadgeState {
        return if (styles == this.styles) {
            this
        } else {
            copy(styles = styles)
        }
    }
}
