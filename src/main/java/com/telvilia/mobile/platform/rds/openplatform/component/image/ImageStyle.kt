/*
 * Defines the styles an image component can carry: a scale type whose DEFAULT is FIT, a tint color
 * held as an integer state list, and a token-based tint. Each tint class names the other as its
 * shadow class. The tokenized form becomes a concrete TintColor when its tokens are resolved
 * against a theme.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.ImageScaleType
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.platform.rds.token.key.ColorToken

/**
 * Styles that can be applied to an image component.
 */
sealed class ImageStyle<out T> : ComponentStyle<T> {

    data class ScaleType(override val value: ImageScaleType) : ImageStyle<ImageScaleType>() {
        companion object {
            val DEFAULT = ScaleType(ImageScaleType.FIT)
        }
    }

    data class TintColor(override val value: StateList<Int>) : ImageStyle<StateList<Int>>() {
        /**
         * A single color int becomes a StateList that holds only that one value.
         */
        constructor(@ColorInt value: Int) : this(StateList(value))
        constructor(value: ColorStateList) : this(StateList.fromColorStateList(value))

        override fun getShadowClass() = TokenizedTintColor::class.java
    }

    data class TokenizedTintColor(override val value: StateList<ColorToken>) :
        ImageStyle<StateList<ColorToken>>() {

        override fun evaluate(theme: Theme) = TintColor(StateList.resolveTokens(value, theme))

        override fun getShadowClass() = TintColor::class.java
    }
}
