/*
 * Holds a label's text, enabled and selected flags and style list as an immutable value with
 * hand-written copy, equality and hashing. Two states with the same four fields compare equal and
 * hash alike.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.label

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentState
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle

class LabelState(
        val text: CharSequence? = null,
        override val isEnabled: Boolean = true,
        override val isSelected: Boolean = false,
        override val styles: List<ComponentStyle<*>> = emptyList()
) : ComponentState() {
    /**
     * Returns this same instance when the list is equal, so applying unchanged styles creates no
     * new object.
     */
    override fun copyWithStyles(styles: List<ComponentStyle<*>>): LabelState {
        return if(styles == this.styles) this else copy(styles = styles)
    }

    /**
     * The parameters are named enabled and selected, not isEnabled and isSelected, so named calls
     * must use these names.
     */
    fun copy(
            text: CharSequence? = this.text,
            enabled: Boolean = isEnabled,
            selected: Boolean = isSelected,
            styles: List<ComponentStyle<*>> = this.styles
    ) = LabelState(
            text = text,
            isEnabled = enabled,
            isSelected = selected,
            styles = styles
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabelState) return false

        // text uses its own equals, so a String and a spanned text with the same characters
        // compare unequal.
        if (text != other.text) return false
        if (isEnabled != other.isEnabled) return false
        if (isSelected != other.isSelected) return false
        if (styles != other.styles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text?.hashCode() ?: 0
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + styles.hashCode()
        return result
    }

    override fun toString(): String {
        return "LabelState(text=$text, enabled=$isEnabled, selected=$isSelected, styles=$styles)"
    }
}
