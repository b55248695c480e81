/*
 * Measures views at their wrap-content size and writes a chosen size into a view's layout params.
 */
@file:JvmName("ViewMeasurementKt")

package com.telvilia.mobile.commonui.widget.manuallymeasurable

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

fun View.applyMeasurement(viewMeasurement: ViewMeasurement) {
    // Does nothing if the view has no layout params yet. Reassigning the params makes the view
    // request a new layout.
    layoutParams?.let {
        it.width = viewMeasurement.getWidth()
        it.height = viewMeasurement.getHeight()
        layoutParams = it
    }
}

/**
 * Wraps the view in a new wrap-content FrameLayout and measures it with an AT_MOST limit in each
 * direction, so the view reports its natural content size. addView requires that the view has no
 * parent yet.
 */
private inline fun View.measureInFrame(): Unit =
    FrameLayout(this.context).apply {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(this@measureInFrame)
    }.measure(
        View.MeasureSpec.makeMeasureSpec(MAX_SCREEN_WIDTH, View.MeasureSpec.AT_MOST),
        View.MeasureSpec.makeMeasureSpec(MAX_SCREEN_HEIGHT, View.MeasureSpec.AT_MOST)
    )

private inline fun View.readMeasuredSize(): ViewMeasurement =
    ViewMeasurement(measuredWidth, measuredHeight)

fun View.measureView(): ViewMeasurement =
    run { measureInFrame() }
        .run { readMeasuredSize() }

/**
 * Returns null for an empty input. Otherwise it measures each view and keeps the per-dimension
 * maxima.
 */
fun Iterable<View>.maxMeasurement(): ViewMeasurement? =
    map { it.measureView() }
        .reduceOrNull { acc, viewMeasurement ->
            acc.maxWith(viewMeasurement)
        }

private const val MAX_SCREEN_HEIGHT = 100000
private const val MAX_SCREEN_WIDTH = 100000
