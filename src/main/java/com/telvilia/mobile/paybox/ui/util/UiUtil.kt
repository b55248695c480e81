/*
 * Compose conversion helpers that scale a height ratio to leave out the status bar, map nullable
 * padding and margin models to PaddingValues with zero defaults, parse color strings and convert
 * Dp to Sp with the current density.
 */
package com.telvilia.mobile.paybox.ui.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.systemBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import com.telvilia.mobile.paybox.foundation.domain.model.Margin
import com.telvilia.mobile.paybox.foundation.domain.model.Padding

@Composable
fun Float.adjustHeightRatioExcludingStatusBar(): Float {
	val density = LocalDensity.current
	val configuration = LocalConfiguration.current
	val statusBarHeight = with(density) {
		WindowInsets.systemBars.asPaddingValues().calculateTopPadding().toPx()
	}

	val totalHeight = with(density) { configuration.screenHeightDp.dp.toPx() }
	// Example: ratio 0.5 with a 100px status bar on a 2000px screen gives 0.5 * 0.95 = 0.475; a
	// zero inset or height leaves the ratio unchanged, and the result is capped at 1.
	val adjustedRatio = if (statusBarHeight > 0 && totalHeight > 0) this * (1 - statusBarHeight / totalHeight) else this
	return adjustedRatio.coerceAtMost(1F)
}

@Composable
fun isPreview(): Boolean = LocalInspectionMode.current

fun Int?.intOrZero(): Int = this ?: 0

/**
 * Returns null instead of throwing when parseColor rejects the string, printing the stack trace.
 */
fun String.toColorOrNull(): Color? = try {
	Color(android.graphics.Color.parseColor(this))
} catch (e: IllegalArgumentException) {
	e.printStackTrace()
	null
}

fun Padding?.toPaddingValues(): PaddingValues =
	this?.let { PaddingValues(start = it.left.intOrZero().dp, top = it.top.intOrZero().dp, end = it.right.intOrZero().dp, bottom = it.bottom.intOrZero().dp) } ?: PaddingValues(0.dp)

/**
 * Each non-null Dp argument overrides the matching side, but a null receiver ignores them all and
 * yields zero padding.
 */
fun Margin?.toPaddingValues(start: Dp? = null, end: Dp? = null, top: Dp? = null, bottom: Dp? = null): PaddingValues {
	this ?: return PaddingValues(0.dp)
	return PaddingValues(
		start = start ?: this.left.intOrZero().dp,
		top = top ?: this.top.intOrZero().dp,
		end = end ?: this.right.intOrZero().dp,
		bottom = bottom ?: this.bottom.intOrZero().dp,
	)
}

@Composable
fun Dp.toSp(): TextUnit = with(LocalDensity.current) { this@toSp.toSp() }
