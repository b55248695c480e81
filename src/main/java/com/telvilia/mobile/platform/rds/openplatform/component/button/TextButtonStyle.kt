/*
 * Defines the typed style entries a text button can carry. Each data class wraps one value and
 * implements ComponentStyle, so entries of different kinds can sit in one List<ComponentStyle<*>>.
 * Fonts use Sp, icon size and padding use Dp, and colors use a StateList of color ints. Each
 * companion holds a DEFAULT fallback, such as 16 sp or black.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import android.graphics.Color
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Sp

interface TextButtonStyle {
    data class FontSize(override val value: Sp) : ComponentStyle<Sp> {
        companion object {
            val DEFAULT = FontSize(Sp(16))
        }
    }

    data class FontColor(override val value: StateList<Int>) : ComponentStyle<StateList<Int>> {
        companion object {
            val DEFAULT = FontColor(StateList(Color.BLACK))
        }
    }

    data class IconSize(override val value: Dp) : ComponentStyle<Dp> {
        companion object {
            private val DEFAULT = IconSize(Dp(16))
        }
    }

    data class IconPadding(override val value: Dp) : ComponentStyle<Dp> {
        companion object {
            val DEFAULT = IconPadding(Dp(0))
        }
    }

    data class IconTintColor(override val value: StateList<Int>) : ComponentStyle<StateList<Int>> {
        companion object {
            private val DEFAULT = IconTintColor(StateList(Color.BLACK))
        }

        /**
         * Wraps a single color int in a StateList, so the tint is the same in every state;
         * addIconTintColorValue relies on this constructor.
         */
        constructor(value: Int) : this(StateList(value))
    }
}
