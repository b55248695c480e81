/*
 * Adds badge-only entries to the style list that ComponentStyleBuilder manages. Each method
 * appends exactly one BadgeStyle, with no check for an entry of the same type already being
 * present.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.badge

import androidx.annotation.ColorInt
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyle
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.ComponentStyleBuilder
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.StateList
import com.telvilia.mobile.platform.rds.openplatform.component.foundation.stateList
import com.telvilia.mobile.platform.rds.token.key.ColorToken

class BadgeStyleBuilder(styles: List<ComponentStyle<*>>? = null) : ComponentStyleBuilder(styles) {

    fun addBackgroundColor(@ColorInt color: Int) {
        // A plain colour int is wrapped in a state list whose only entry is the default, so it has
        // the same shape as the state-list colours that applyStyles reads.
        styles.add(BadgeStyle.BackgroundColor(stateList { setDefault(color) }))
    }

    fun addTokenizedBackgroundColor(token: StateList<ColorToken>) {
        styles.add(BadgeStyle.TokenizedBackgroundColor(token))
    }

    fun addRatio(value: RatioType) {
        styles.add(BadgeStyle.Ratio(value))
    }

    fun addSupportFontScale(value: Boolean) {
        styles.add(BadgeStyle.SupportFontScale(value))
    }
}
