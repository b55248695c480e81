/*
 * A LinearLayoutManager that lets its RecyclerView grow but not shrink between item changes. After
 * each layout it raises the minimum height to the height just laid out, and each item change
 * resets that floor from minHeightProvider. It reads orientation from the RecyclerView XML
 * attributes.
 */
package com.telvilia.mobile.domain.cart.presentation.view.widget.intendedtobuy

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.recyclerview.R
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager that, after each layout pass, sets the RecyclerView's
 * minimum height to its current height.
 */
class IntendedToBuyMatchParentHeightLinearLayoutManager @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0,
  @StyleRes defStyleRes: Int = 0,
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * The view is held only while attached, so completed layouts after detach post nothing.
   */
  private var rv: RecyclerView? = null
  /**
   * The provider always yields 0, so onItemsChanged clears the height floor each time the items
   * change.
   */
  private val minHeightProvider: () -> Int? = { 0 }

  init {
    context.obtainStyledAttributes(attrs, R.styleable.RecyclerView, defStyleAttr, defStyleRes)
      .apply {
        // When android:orientation is not given, the default is HORIZONTAL rather than
        // LinearLayoutManager's usual vertical.
        orientation = getInt(R.styleable.RecyclerView_android_orientation, HORIZONTAL)
      }
      .recycle()
    // With the measurement cache off, children are measured again on every pass instead of reusing
    // cached sizes.
    isMeasurementCacheEnabled = false
  }

  override fun onAttachedToWindow(view: RecyclerView?) {
    super.onAttachedToWindow(view)
    rv = view
  }

  override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
    rv = null
    super.onDetachedFromWindow(view, recycler)
  }

  /**
   * Applies the provided minimum height whenever the adapter's items change.
   */
  override fun onItemsChanged(recyclerView: RecyclerView) {
    super.onItemsChanged(recyclerView)
    minHeightProvider()?.let { minHeight ->
      recyclerView.minimumHeight = minHeight
    }
  }

  override fun onLayoutCompleted(state: RecyclerView.State?) {
    super.onLayoutCompleted(state)
    rv?.let { view ->
      view.post {
       view.minimumHeight = view.height
      }
    }
  }
}
