/*
 * Immutable snapshot that the delegate diffs field by field to update the header view.
 */
package com.telvilia.mobile.commonui.rds.bussiness.toggleheader

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

data class ToggleHeaderState(
    val title : CharSequence?,
    val description : CharSequence?,
    val showToggle : Boolean?,
    val toggleStatus : Boolean?,
    val enabled : Boolean,
    override val styles: List<ComponentStyle<*>>
) : ComponentState() {

    /**
     * Returns the same instance when the styles are equal, so callers comparing by identity see no
     * change.
     */
    override fun copyWithStyles(styles: List<ComponentStyle<*>>): ToggleHeaderState = when {
        styles != this.styles -> copy(styles = styles)
        else -> this
    }

    override fun isEnabled() = enabled
}
