/*
 * Compose Modifier helpers that add a modifier only when a condition holds: a non-null value, a
 * visible border, an enabled click, or a configuration flag. Each returns the receiver unchanged
 * when its condition fails, so calls chain without branching.
 */
package com.telvilia.mobile.paybox.ui.extension

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.PayboxClient
import com.telvilia.mobile.paybox.ui.util.intOrZero
import com.telvilia.mobile.paybox.ui.util.toColorOrNull

internal inline fun <T> Modifier.thenIfNotNull(value: T?, crossinline modifier: T.() -> Modifier): Modifier =
    value?.let { nonNullValue -> this.then(modifier(nonNullValue)) } ?: this

internal fun Modifier.withBorder(colorString: String?, width: Int?, shape: Shape) =
    if (!colorString.isNullOrEmpty() && intOrZero(width) > 0) {
        this.border(intOrZero(width).dp, colorString.toColorOrNull() ?: Color.Transparent, shape)
    } else {
        this
    }

@Composable
internal fun Modifier.clickableIf(enabled: Boolean, onClick: () -> Unit): Modifier {
    return if (enabled) {
        this.then(Modifier.clickable(onClick = onClick))
    } else {
        this
    }
}

@Composable
internal fun Modifier.clickableWithRippleOption(
    showRipple: Boolean = PayboxClient.config.debugProvider.showRipple,
    enabled: Boolean = true,
    onClick: () -> Unit
): Modifier {
    // remember keeps one interaction source for this clickable across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // A null indication gives a click with no visual feedback; the ripple default comes from the
    // debug provider.
    val indication = if (showRipple) LocalIndication.current else null
    return this.then(
        Modifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = enabled,
            onClick = onClick
        )
    )
}

internal fun Modifier.applyModalTimingMinSize(): Modifier {
    // When this flag is set, a default minimum height of 1 dp is added.
    return if (PayboxClient.config.abTest.isPayboxModalTimingIssueFixed) {
        this.defaultMinSize(minHeight = 1.dp)
    } else {
        this
    }
}
