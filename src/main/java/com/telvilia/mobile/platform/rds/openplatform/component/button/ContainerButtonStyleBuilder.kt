/*
 * Accumulates container button styles. Each setter wraps its argument in the matching
 * ContainerButtonStyle class and adds it to the styles inherited from ComponentStyleBuilder. That
 * collection can be seeded from an existing list, and ComponentStyleBuilder's build() returns it.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateListBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList

class ContainerButtonStyleBuilder(
    list: List<ComponentStyle<*>>? = null,
) : ComponentStyleBuilder(list) {

    fun setBackgroundColor(value: StateList<Int>) {
        styles += ContainerButtonStyle.BackgroundColor(value)
    }

    fun setFontColor(value: StateList<Int>) {
        styles += ContainerButtonStyle.FontColor(value)
    }

    fun setFontSize(value: Int) {
        styles += ContainerButtonStyle.FontSize(value)
    }

    fun setIconSize(value: Float) {
        styles += ContainerButtonStyle.IconSize(value)
    }

    /**
     * Overload for a single color: wraps it in a StateList that holds only a default entry and no
     * per-state colors.
     */
    fun setIconTintColor(value: Int) {
        styles += ContainerButtonStyle.IconTintColor(
            stateList {
                addColorState(value, this)
            },
        )
    }

    fun setIconTintColor(value: StateList<Int>) {
        styles += ContainerButtonStyle.IconTintColor(value)
    }

    /**
     * Takes the StateListBuilder as a parameter because it is called from inside the stateList
     * block, where this refers to that builder.
     */
    private fun addColorState(color: Int, builder: StateListBuilder<Int>) {
        builder.setDefault(color)
    }
}
