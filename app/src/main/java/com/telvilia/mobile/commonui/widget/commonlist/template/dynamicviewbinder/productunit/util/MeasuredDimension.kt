package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util

/**
 * The width and height, in pixels, that [ImageDimensionMeasurer.measure] works out for a view.
 */
data class MeasuredDimension(val width: Int, val height: Int)
