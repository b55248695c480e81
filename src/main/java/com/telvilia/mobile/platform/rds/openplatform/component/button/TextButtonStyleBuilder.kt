/*
 * Collects text-button style entries on top of ComponentStyleBuilder, which receives the optional
 * from list. Each add method wraps its raw argument in the matching TextButtonStyle class and
 * passes it to styles.add. Plain ints become Sp for font size and Dp for icon size and padding.
 * The buildTextButtonStyle functions run these methods and then call build().
 */
package com.telvilia.mobile.platform.rds.openplatform.component.button

import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleMarker
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Dp
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention.Sp

@ComponentStyleMarker
class TextButtonStyleBuilder(from: List<ComponentStyle<*>>? = null) : ComponentStyleBuilder(from) {
    fun addFontSize(value: Int) {
        styles.add(TextButtonStyle.FontSize(Sp(value)))
    }

    fun addFontColor(value: StateList<Int>) {
        styles.add(TextButtonStyle.FontColor(value))
    }

    fun addIconSize(value: Int) {
        styles.add(TextButtonStyle.IconSize(Dp(value)))
    }

    fun addIconPadding(value: Int) {
        styles.add(TextButtonStyle.IconPadding(Dp(value)))
    }

    /**
     * Takes one color int, unlike addIconTintColor, which takes a per-state list.
     */
    fun addIconTintColorValue(value: Int) {
        styles.add(TextButtonStyle.IconTintColor(value))
    }

    fun addIconTintColor(value: StateList<Int>) {
        styles.add(TextButtonStyle.IconTintColor(value))
    }
}
