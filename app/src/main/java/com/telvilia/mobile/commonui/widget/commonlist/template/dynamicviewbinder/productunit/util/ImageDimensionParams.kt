/*
 * Optional height limits read by ImageDimensionMeasurer, where the aspect ratios are height per
 * width and a null field disables its limit.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.dynamicviewbinder.productunit.util

data class ImageDimensionParams(
  var maxHeightInPx: Int? = null,
  var minAspectRatio: Double? = null,
  var maxAspectRatio: Double? = null,
)
