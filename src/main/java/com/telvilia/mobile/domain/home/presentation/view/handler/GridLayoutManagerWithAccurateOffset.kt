/*
 * Provides a grid layout manager whose vertical scroll offset is rebuilt from item heights
 * recorded after each layout. The offset is the sum of recorded heights before the first visible
 * item, plus how far that item sits above the top edge.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridLayoutManagerWithAccurateOffset constructor(
  context: Context,
  spanCount: Int,
  orientation: Int = RecyclerView.VERTICAL,
  reverseLayout: Boolean = false
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

  /**
   * Maps adapter position to the last measured height; it is never cleared.
   */
  private val itemHeights = mutableMapOf<Int, Int>()

  override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
    // An empty layout reports offset 0.
    if (childCount == 0) {
      return 0
    }
    val firstVisiblePosition = findFirstVisibleItemPosition()
    val firstView = findViewByPosition(firstVisiblePosition)
    // Example: cached heights 300, 200 and 250 for positions 0–2, first visible position 3 at y =
    // -40, giving 40 + 750 = 790. Positions never laid out add 0.
    var scrollOffset = firstView?.let { -it.y }?.toInt() ?: 0
    for (position in 0 until firstVisiblePosition) {
      scrollOffset += itemHeights[position] ?: 0
    }
    return scrollOffset
  }

  override fun onLayoutCompleted(state: RecyclerView.State?) {
    super.onLayoutCompleted(state)
    // Only currently attached children are recorded, so heights accumulate as the list scrolls.
    for (i in 0 until childCount) {
      val view = getChildAt(i)
      view?.let {
        itemHeights[getPosition(it)] = it.height
      }
    }
  }
}
