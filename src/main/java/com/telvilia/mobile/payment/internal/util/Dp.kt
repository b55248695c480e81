/*
 * Converts dp to pixels by display density; without a context, or if the conversion throws, the dp
 * value is just truncated to Int.
 */
@file:JvmName("Dp")

package com.telvilia.mobile.payment.internal.util

import android.content.Context
import android.util.TypedValue

/**
 * dp 값을 pixel로 변환. context가 없으면 값을 그대로 Int로 리턴함.
 */
fun Number.numberToPixels(context: Context?): Int =
	context?.let { dpToPixels(context, this) } ?: toInt()

@Suppress("MemberVisibilityCanBePrivate")
fun dpToPixels(context: Context?, dp: Number): Int =
	try {
		// At density 2.0, 10 dp gives 20 px; fractions truncate, so 1.5 dp at density 3 gives 4.
		TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP,
						dp.toFloat(),
						context?.resources?.displayMetrics
						).toInt()
	} catch (e: Exception) {
		dp.toInt()
	}
