/*
 * Adds image-specific styles to the collection kept by the base style builder, which can start
 * from an existing style list. Each add method hands the inherited styles collection one new style
 * object.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.image

import android.content.res.ColorStateList
import androidx.annotation.ColorInt
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.ImageScaleType
import com.telvilia.mobile.platform.rds.token.key.ColorToken

/**
 * Builder for the styles of an image component.
 */
class ImageStyleBuilder(style: List<ComponentStyle<*>>? = null) :
    ComponentStyleBuilder(style) {

    /**
     * Adds [ImageStyle.ScaleType] style.
     */
    fun addScaleType(value: ImageScaleType) {
        styles.add(ImageStyle.ScaleType(value))
    }

    /**
     * Adds [ImageStyle.TintColor] style.
     */
    fun addTintColor(@ColorInt value: Int) {
        // The int overload wraps the color in a one-value StateList. The ColorStateList overload
        // instead converts through StateList.fromColorStateList.
        styles.add(ImageStyle.TintColor(value))
    }

    /**
     * Adds [ImageStyle.TintColor] style.
     */
    fun addTintColor(value: ColorStateList) {
        styles.add(ImageStyle.TintColor(value))
    }

    /**
     * Adds [ImageStyle.TintColor] style.
     */
    fun addTintColor(value: StateList<Int>) {
        styles.add(ImageStyle.TintColor(value))
    }

    /**
     * Adds [ImageStyle.TokenizedTintColor] style.
     */
    fun addTokenizedTintColor(value: StateList<ColorToken>) {
        // Stores the ColorToken values unresolved; they become colors only when the style is
        // evaluated against a theme.
        styles.add(ImageStyle.TokenizedTintColor(value))
    }
}
