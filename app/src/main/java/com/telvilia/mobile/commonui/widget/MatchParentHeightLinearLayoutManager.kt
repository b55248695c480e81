/*
 * A LinearLayoutManager that, after each completed layout, posts a task copying the attached
 * RecyclerView's height into its minimum height, and resets that minimum through minHeightProvider
 * when the adapter's items change. The RecyclerView is held only between window attach and detach,
 * and onLayoutCompleted relies on it.
 */
package com.telvilia.mobile.commonui.widget

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.recyclerview.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class MatchParentHeightLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    @StyleRes defStyleRes: Int = 0
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    private var recyclerView: RecyclerView? = null

    private var minHeightProvider: () -> Int? = { defaultMinHeight() }

    init {
        val properties = context.obtainStyledAttributes(attrs, R.styleable.RecyclerView, defStyleAttr, defStyleRes)
        // Runs after the superclass constructor has set orientation, so a layout without
        // android:orientation ends up HORIZONTAL here.
        orientation = properties.getInt(R.styleable.RecyclerView_android_orientation, RecyclerView.HORIZONTAL)
        properties.recycle()

        // Children are re-measured on every pass instead of reusing cached measurements.
        isMeasurementCacheEnabled = false
    }

    private fun applyMinimumHeight(recyclerView: RecyclerView) {
        if (recyclerView.minimumHeight != recyclerView.height) {
            recyclerView.minimumHeight = recyclerView.height
        }
    }

    private fun defaultMinHeight(): Int {
        return 0
    }

    override fun onAttachedToWindow(view: RecyclerView?) {
        super.onAttachedToWindow(view)
        this.recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        recyclerView = null
        super.onDetachedFromWindow(view, recycler)
    }

    override fun onItemsChanged(recyclerView: RecyclerView) {
        super.onItemsChanged(recyclerView)
        // The default provider returns 0, so a new data set clears the minimum and the list may
        // shrink before the next completed layout sets it again.
        minHeightProvider()?.let { recyclerView.minimumHeight = it }
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)

        val recyclerView = this.recyclerView
        if (recyclerView != null) {
            // Posted so the height read is the one left by the finished layout; the captured local
            // keeps the view even if detach clears the field first.
            recyclerView.post { applyMinimumHeight(recyclerView) }
        }
    }
}
