/*
 * Defines the button background style in two forms. One is a state list of concrete colors. The
 * other is a state list of color tokens, which evaluate resolves against a Theme into the concrete
 * form. Each form names the other as its shadow class.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.buttonv2

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken

/**
 * The two styles are nested here but implement ComponentStyle directly.
 */
sealed interface ButtonStyle<T> : ComponentStyle<T> {
    data class BackgroundColor(override val value: StateList<Int>)
        : ComponentStyle<StateList<Int>> {

        /**
         * Lets a single color be passed without building the StateList by hand.
         */
        constructor(color: Int) : this(StateList(color))

        // The token-based counterpart of this style.
        override fun getShadowClass(): Class<*>? = TokenizedBackgroundColor::class.java

        companion object {
            /**
             * DEFAULT holds color 0 wrapped through the single-color constructor.
             */
            val DEFAULT = BackgroundColor(0)
        }
    }

    data class TokenizedBackgroundColor(override val value: StateList<ColorToken>)
        : ComponentStyle<StateList<ColorToken>> {

        // Resolves the color tokens against the theme into concrete colors.
        override fun evaluate(theme: Theme): ComponentStyle<*> {
            // Builds a new concrete style from the resolved tokens, and the token style itself is
            // left as it is.
            return BackgroundColor(StateList.resolveTokens(value, theme))
        }

        // The resolved counterpart of this style.
        override fun getShadowClass(): Class<*>? = BackgroundColor::class.java

        companion object {
            private val DEFAULT = BackgroundColor(0)
        }
    }
}
