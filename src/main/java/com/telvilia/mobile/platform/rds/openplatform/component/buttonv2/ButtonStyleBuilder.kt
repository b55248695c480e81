/*
 * Appends button background style entries to the styles list inherited from ComponentStyleBuilder.
 * A plain color int is wrapped in a state list that holds only a default value, while a
 * color-token state list is appended as given.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleMarker
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateListBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList
import com.telvilia.mobile.platform.rds.token.key.ColorToken

@ComponentStyleMarker
class ButtonStyleBuilder(styles: List<ComponentStyle<*>>? = null) : ComponentStyleBuilder(styles) {

    /**
     * Sets only the default entry of the builder, so no per-state colors are added.
     */
    private fun addColor(color: Int, stateList: StateListBuilder<Int>) {
        stateList.setDefault(color)
    }

    fun addBackgroundColor(color: Int) {
        styles += ButtonStyle.BackgroundColor(
            stateList { addColor(color, this) }
        )
    }

    /**
     * Like addBackgroundColor, each call appends another entry and leaves earlier background
     * entries in place.
     */
    fun addTokenizedBackgroundColor(token: StateList<ColorToken>) {
        styles += ButtonStyle.TokenizedBackgroundColor(token)
    }
}
