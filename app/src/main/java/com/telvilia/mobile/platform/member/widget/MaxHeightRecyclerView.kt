/*
 * Caps a RecyclerView's height by rewriting the incoming height spec in onMeasure before
 * RecyclerView measures. The cap comes from android:maxHeight in XML or from setMaxHeight. Zero or
 * below, including the -1 used when the attribute is absent, leaves measuring unchanged.
 */
package com.telvilia.mobile.platform.member.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.R

class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var maxHeight: Int = -1

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView, defStyleAttr, 0)
            try {
                setMaxHeight(a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_android_maxHeight, -1))
            } finally {
                // Recycling in finally returns the TypedArray even if reading the dimension
                // throws.
                a.recycle()
            }
        }
    }

    fun setMaxHeight(maxHeight: Int) {
        // Only a changed value triggers requestLayout, so repeating the same cap causes no
        // relayout.
        if (this.maxHeight != maxHeight) {
            this.maxHeight = maxHeight
            requestLayout()
        }
    }

    fun getMaxHeight(): Int {
        return maxHeight
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var finalHeightMeasureSpec = heightMeasureSpec
        if (maxHeight > 0) {
            val heightSpecMode = MeasureSpec.getMode(heightMeasureSpec)
            val heightSpecSize = MeasureSpec.getSize(heightMeasureSpec)
            // With maxHeight 500: UNSPECIFIED becomes AT_MOST 500, so the list wraps its content
            // up to 500; AT_MOST 800 becomes AT_MOST 500; EXACTLY 300 stays EXACTLY 300; EXACTLY
            // 800 becomes EXACTLY 500.
            finalHeightMeasureSpec = if (heightSpecMode == MeasureSpec.UNSPECIFIED) {
                MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
            } else {
                MeasureSpec.makeMeasureSpec(heightSpecSize.coerceAtMost(maxHeight), heightSpecMode)
            }
        }

        super.onMeasure(widthMeasureSpec, finalHeightMeasureSpec)

        // This message string is built on every measure pass.
        L.b(
            "MaxHeightRecyclerView", "onMeasure" +
                    ", heightSpec: " + MeasureSpec.toString(heightMeasureSpec) +
                    ", heightSpecModified: " + MeasureSpec.toString(finalHeightMeasureSpec) +
                    ", measuredHeight: " + measuredHeight
        )
    }
}
