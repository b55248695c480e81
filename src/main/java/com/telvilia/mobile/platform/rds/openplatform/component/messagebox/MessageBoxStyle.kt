/*
 * Defines the styles a message box accepts; for now this is only a state-dependent background
 * color.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.messagebox

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList

sealed class MessageBoxStyle<T>: ComponentStyle<T> {

    data class BackgroundColor(override val value: StateList<Int>): MessageBoxStyle<StateList<Int>>() {
        /**
         * Wraps one plain color as the default entry of a new state list, so callers need not
         * build one themselves.
         */
        constructor(color: Int): this(
            stateList {
                setDefault(color)
            }
        )
    }
}
