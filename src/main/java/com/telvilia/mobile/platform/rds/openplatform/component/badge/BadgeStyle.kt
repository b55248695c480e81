/*
 * Declares style entries for badges. BackgroundColor and TokenizedBackgroundColor each name the
 * other as their shadow class, which links the raw colour form to the theme-token form. The token
 * form turns into a raw BackgroundColor through evaluate. In the badge code shown, applyStyles
 * reads only BackgroundColor of these; Ratio and SupportFontScale are not read there.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import androidx.annotation.ColorInt
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken

sealed interface BadgeStyle<out T> : ComponentStyle<T> {

    data class Ratio(override val value: RatioType) : ComponentStyle<RatioType>

    data class SupportFontScale(override val value: Boolean) : ComponentStyle<Boolean>

    data class BackgroundColor(override val value: StateList<Int>) : ComponentStyle<StateList<Int>> {
        /**
         * Wraps a single colour int in a StateList.
         */
        constructor(@ColorInt value: Int) : this(StateList(value))

        override fun getShadowClass(): Class<*>? = TokenizedBackgroundColor::class.java

        companion object {
            /**
             * Used by applyStyles when the background colour style is removed. Colour int 0 has
             * zero alpha, so the badge background becomes transparent.
             */
            val default: BackgroundColor = BackgroundColor(0)
        }
    }

    data class TokenizedBackgroundColor(override val value: StateList<ColorToken>) :
        ComponentStyle<StateList<ColorToken>> {
        /**
         * Resolves each token in the state list against the given theme into a concrete colour.
         */
        override fun evaluate(theme: Theme) = BackgroundColor(StateList.resolveTokens(value, theme))
        override fun getShadowClass(): Class<*>? = BackgroundColor::class.java
    }
}
