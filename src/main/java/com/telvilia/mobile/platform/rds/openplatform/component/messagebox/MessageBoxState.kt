/*
 * Holds the optional child states for the four slots, the style list and high-level info of a
 * message box as an immutable data class.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

data class MessageBoxState(
    val start: ComponentState? = null,
    val end: ComponentState? = null,
    val content: ComponentState? = null,
    val bottom: ComponentState? = null,
    override val styles: List<ComponentStyle<*>> = listOf(),
    val highLevelInfo: MessageBoxAnatomy.HighLevelInfo? = null
): ComponentState() {

    override fun copyWithStyles(styles: List<ComponentStyle<*>>): MessageBoxState {
        // The lists are compared with equals, so passing an equal list returns this same instance
        // instead of a new copy.
        if (styles != this.styles) {
            return copy(
                styles = styles
            )
        }

        return this
    }
}
