/*
 * Measures the widest item view of an ArrayAdapter when laid out with no width or height limit, by
 * getting and measuring each item in turn.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util

import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import kotlin.math.max

internal fun ArrayAdapter<*>.measureMaxItemWidth(): Int {
	if (count == 0) {
		return 0
	}

	var maxWidth = 0
	var itemView: View? = null
	val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
	val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
	val frameLayout = FrameLayout(context)

	for (i in 0 until count) {
		// Passing the previous view back as convertView lets the adapter reuse one view, and the
		// new FrameLayout only serves as the parent.
		itemView = getView(i, itemView, frameLayout)
		itemView.measure(widthMeasureSpec, heightMeasureSpec)
		maxWidth = max(maxWidth, itemView.measuredWidth)
	}

	return maxWidth
}
