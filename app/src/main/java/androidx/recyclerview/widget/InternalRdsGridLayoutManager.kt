/*
 * Lays out a grid one row (or one column, when horizontal) per layoutChunk call, as a
 * GridLayoutManager subclass. The cross-axis sizes come from policyInOtherDirection, and
 * policyInMainDirection can stretch items to the largest main-axis size in their row. Before
 * layout or scrolling, onAnchorReady and the scroll methods refresh mCachedBorders through
 * updateMeasurements and size mSet through ensureViewSet. layoutChunk then fills mSet with views,
 * assigns spans, measures them and feeds their per-span sizes to the cross-axis policy. It
 * re-measures where needed and places each view at the offset for its span in mCachedBorders.
 * setMeasuredDimension sizes the cross axis from the same policy's total.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import com.telvilia.mobile.rds.GridSizePolicy
import com.telvilia.mobile.rds.exception.RdsGenericException
import java.util.Arrays

/**
 * policyInOtherDirection produces mCachedBorders and receives each child's cross-axis size per
 * span through calculateMaxInOtherDirection, then reports a total through
 * calculateOtherDirectionTotalSize. policyInMainDirection is asked, per child, whether to stretch
 * it to the row's largest main-axis size.
 */
internal open class InternalRdsGridLayoutManager @JvmOverloads constructor(
        context: Context,
        spanCount: Int,
        orientation: Int = RecyclerView.VERTICAL,
        reverseLayout: Boolean = false,
        private val policyInMainDirection: GridSizePolicy,
        private val policyInOtherDirection: GridSizePolicy
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

  /**
   * Gives the first count views of mSet span sizes and consecutive span indexes starting at 0.
   * Toward the head, views were collected in reverse adapter order, so the loop walks backward and
   * the earliest position still gets index 0. For example, mSet [pos5 size 2, pos4 size 1] gives
   * pos4 index 0 and pos5 index 1.
   */
  @Throws(RdsGenericException::class)
  private fun assignSpans(
      recycler: RecyclerView.Recycler,
      state: RecyclerView.State,
      count: Int,
      layingOutInPrimaryDirection: Boolean
  ) {
    var span = 0
    val range = if (layingOutInPrimaryDirection) 0 until count else count - 1 downTo 0

    for (i in range) {
      val view = mSet[i]
      val lp = view.layoutParams as LayoutParams
      lp.mSpanSize = getSpanSize(recycler, state, getPosition(view))
      lp.mSpanIndex = span
      span += lp.mSpanSize
    }
  }

  /**
   * Replaces mCachedBorders with the policy's result. Entry i is read as the start offset of span
   * i, and entry mSpanCount as the total cross-axis size.
   */
  private fun calculateItemBorders(totalSize: Int) {
    mCachedBorders = policyInOtherDirection.calculateItemBorders(mCachedBorders, mSpanCount, totalSize)
  }

  /**
   * Moves the anchor to a row boundary. With tail layout it steps back to the item at span index
   * 0. Otherwise it steps forward to the last item of the row. For example, with 3 spans of size 1
   * and the anchor at 4 (index 1), tail gives 3. Head stops at 5 (index 2), because position 6 has
   * index 0.
   */
  private fun ensureAnchorIsInCorrectSpan(
      recycler: RecyclerView.Recycler,
      state: RecyclerView.State,
      anchor: AnchorInfo,
      itemDirection: Int
  ) {
    var spanIndex = getSpanIndex(recycler, state, anchor.mPosition)

    if (itemDirection == LayoutState.ITEM_DIRECTION_TAIL) {
      // move the anchor back to the first span of its row
      while (spanIndex > 0 && anchor.mPosition > 0) {
        anchor.mPosition--
        spanIndex = getSpanIndex(recycler, state, anchor.mPosition)
      }
    } else {
      // move the anchor forward to the last item of its row
      val indexLimit = state.itemCount - 1
      var pos = anchor.mPosition
      // The limit keeps pos + 1 inside the item count. A next index not greater than the current
      // one means a new row has begun.
      while (pos < indexLimit) {
        val next = getSpanIndex(recycler, state, pos + 1)
        if (next <= spanIndex) {
          break
        }
        pos++
        spanIndex = next
      }
      anchor.mPosition = pos
    }
  }

  /**
   * layoutChunk stores up to mSpanCount views in mSet, so the array is rebuilt whenever the span
   * count differs from its length.
   */
  private fun ensureViewSet() {
    if (mSet == null || mSet.size != mSpanCount) {
      mSet = arrayOfNulls(mSpanCount)
    }
  }

  /**
   * Outside pre-layout the lookup's cached index is used. In pre-layout mPreLayoutSpanIndexCache
   * is tried first, with -1 meaning missing, then the position is converted to its post-layout
   * position. An item gone from the adapter logs a warning and yields index 0, and throws only
   * when DEBUG is set.
   */
  private fun getSpanIndex(
      recycler: RecyclerView.Recycler,
      state: RecyclerView.State,
      pos: Int
  ): Int {
    return if (!state.isPreLayout) {
      mSpanSizeLookup.getCachedSpanIndex(pos, mSpanCount)
    } else {
      val cached = mPreLayoutSpanIndexCache.get(pos, -1)
      when {
        cached != -1 -> cached
        else -> {
          val convertPreLayoutPositionToPostLayout = recycler.convertPreLayoutPositionToPostLayout(pos)
          if (convertPreLayoutPositionToPostLayout == RecyclerView.NO_POSITION) {
            val message = "Cannot find span size for pre layout position. It is not cached, not in the adapter. Pos: $pos"
            if (DEBUG) {
              throw RdsGenericException(TAG, message)
            }
            Log.w(TAG, message)
            0
          } else {
            mSpanSizeLookup.getCachedSpanIndex(convertPreLayoutPositionToPostLayout, mSpanCount)
          }

        }
      }
    }
  }

  /**
   * Mirrors getSpanIndex but for span sizes, and falls back to a size of 1 when a pre-layout
   * position is neither cached nor in the adapter.
   */
  @Throws(RdsGenericException::class)
  private fun getSpanSize(
      recycler: RecyclerView.Recycler,
      state: RecyclerView.State,
      pos: Int
  ): Int {
    return if (!state.isPreLayout) {
      mSpanSizeLookup.getSpanSize(pos)
    } else {
      val cached = mPreLayoutSpanSizeCache.get(pos, -1)
      when {
        cached != -1 -> cached
        else -> {
          val convertPreLayoutPositionToPostLayout = recycler.convertPreLayoutPositionToPostLayout(pos)
          if (convertPreLayoutPositionToPostLayout == RecyclerView.NO_POSITION) {
            val message = "Cannot find span size for pre layout position. It is not cached, not in the adapter. Pos: $pos"
            if (DEBUG) {
              throw RdsGenericException(TAG, message)
            }
            Log.w(TAG, message)
            1
          } else {
            mSpanSizeLookup.getSpanSize(convertPreLayoutPositionToPostLayout)
          }
        }
      }
    }
  }

  /**
   * The borders never shrink below the total from before this chunk. For example, a policy total
   * of 300 and a previous total of 360 spread the borders over 360.
   */
  private fun guessMeasurement(measurement: Int, otherDirectionSize: Int) {
    val size = Math.max(measurement, otherDirectionSize)
    calculateItemBorders(size)
  }

  /**
   * The cross axis gets the space of the item's span range under the given mode. The main axis
   * gets the full orientation space under the RecyclerView's own mode, as a scrollable dimension.
   */
  private fun measureChild(view: View, otherDirectionSpecMode: Int, alreadyMeasured: Boolean) {
    val lp = view.layoutParams as LayoutParams
    val decorInsets = lp.mDecorInsets
    val verticalInsets = (decorInsets.top + decorInsets.bottom
        + lp.topMargin + lp.bottomMargin)
    val horizontalInsets = (decorInsets.left + decorInsets.right
        + lp.leftMargin + lp.rightMargin)
    val availableSpaceInOtherDir = getSpaceForSpanRange(lp.mSpanIndex, lp.mSpanSize)


    val wSpec: Int
    val hSpec: Int

    if (mOrientation == VERTICAL) {
      wSpec = getChildMeasureSpec(availableSpaceInOtherDir, otherDirectionSpecMode,
          horizontalInsets, lp.width, false)

      hSpec = getChildMeasureSpec(mOrientationHelper.totalSpace, heightMode,
          verticalInsets, lp.height, true)
    } else {
      wSpec = getChildMeasureSpec(mOrientationHelper.totalSpace, widthMode,
          horizontalInsets, lp.width, true)

      hSpec = getChildMeasureSpec(availableSpaceInOtherDir, otherDirectionSpecMode,
          verticalInsets, lp.height, false)
    }

    measureChildWithDecorationsAndMargin(view, wSpec, hSpec, alreadyMeasured)
  }

  /**
   * An already measured child uses the re-measure check, a new one the first-measure check, and
   * measure() runs only when that check says the spec needs it.
   */
  private fun measureChildWithDecorationsAndMargin(child: View, widthSpec: Int, heightSpec: Int, alreadyMeasured: Boolean) {
    val lp = child.layoutParams as RecyclerView.LayoutParams
    val spec = if (alreadyMeasured) {
      shouldReMeasureChild(child, widthSpec, heightSpec, lp)
    } else {
      shouldMeasureChild(child, widthSpec, heightSpec, lp)
    }

    if (spec) {
      child.measure(widthSpec, heightSpec)
    }
  }

  /**
   * Forces the main axis to exactly measurement minus insets, so the decorated size equals
   * measurement. For example, a max of 120 with 8 of insets makes an EXACTLY spec of 112. The
   * span's cross-axis size is kept.
   */
  private fun reMeasureChildAccordingToMaxSize(view: View, measurement: Int) {
    val lp = view.layoutParams as LayoutParams
    val decorInsets = lp.mDecorInsets
    val verticalInsets = (decorInsets.top + decorInsets.bottom
        + lp.topMargin + lp.bottomMargin)
    val horizontalInsets = (decorInsets.left + decorInsets.right
        + lp.leftMargin + lp.rightMargin)
    val availableSpace = getSpaceForSpanRange(lp.mSpanIndex, lp.mSpanSize)
    var wSpec: Int
    var hSpec: Int

    if (mOrientation == VERTICAL) {
      // keep the span width
      wSpec = getChildMeasureSpec(availableSpace, View.MeasureSpec.EXACTLY,
          horizontalInsets, lp.width, false)
      hSpec = View.MeasureSpec.makeMeasureSpec(measurement - verticalInsets, View.MeasureSpec.EXACTLY)
    } else {
      wSpec = View.MeasureSpec.makeMeasureSpec(measurement - horizontalInsets, View.MeasureSpec.EXACTLY)
      // keep the span height
      hSpec = getChildMeasureSpec(availableSpace, View.MeasureSpec.EXACTLY,
          verticalInsets, lp.height, false)
    }

    measureChildWithDecorationsAndMargin(view, wSpec, hSpec, true)
  }

  /**
   * The cross-axis content size, for example width 400 with padding 16 + 16 gives 368, is divided
   * into span borders.
   */
  private fun updateMeasurements() {
    val totalSpace: Int
    totalSpace = if (orientation == VERTICAL) {
      width - paddingRight - paddingLeft
    } else {
      height - paddingBottom - paddingTop
    }
    calculateItemBorders(totalSpace)
  }

  override fun layoutChunk(recycler: RecyclerView.Recycler, state: RecyclerView.State, layoutState: LayoutState,
      result: LayoutChunkResult) {
    // A non-EXACTLY cross axis, such as wrap content, means the borders are recomputed here and
    // again after the children report their sizes.
    val otherDirectionSpecMode = mOrientationHelper.modeInOther
    val flexibleInOtherDir = otherDirectionSpecMode != View.MeasureSpec.EXACTLY

    // Read before updateMeasurements overwrites mCachedBorders, so guessMeasurement can compare
    // against the previous total. It is 0 when nothing is laid out yet.
    val otherDirectionSize = if (childCount > 0) {
      mCachedBorders[mSpanCount]
    } else {
      0
    }
    if (flexibleInOtherDir) {
      updateMeasurements()
    }

    val layingOutInPrimaryDirection = layoutState.mItemDirection == LayoutState.ITEM_DIRECTION_TAIL
    var count = 0
    var remainingSpan = mSpanCount

    // Toward the head, the row ends with the current item, so only spans up to its end remain. For
    // example, index 2 with size 1 leaves 3.
    if (!layingOutInPrimaryDirection) {
      val itemSpanIndex = getSpanIndex(recycler, state, layoutState.mCurrentPosition)
      val itemSpanSize = getSpanSize(recycler, state, layoutState.mCurrentPosition)
      remainingSpan = itemSpanIndex + itemSpanSize
    }
    while (count < mSpanCount && layoutState.hasMore(state) && remainingSpan > 0) {
      val pos = layoutState.mCurrentPosition
      val spanSize = getSpanSize(recycler, state, pos)
      if (spanSize > mSpanCount && DEBUG) {
        throw RdsGenericException(TAG, "Item at position $pos requires $spanSize spans but GridLayoutManager has"
            + " only $mSpanCount spans.")
      }
      // The span check comes before layoutState.next, so an item too wide for the remaining spans
      // is not consumed and starts the next row. For example, 1 remaining with size 2 gives -1 and
      // breaks.
      remainingSpan -= spanSize
      if (remainingSpan < 0) {
        break
      }
      val view = layoutState.next(recycler) ?: break
      mSet[count] = view
      count++
    }

    // No view fitting or no items left marks the layout as finished.
    if (count == 0) {
      result.mFinished = true
      return
    }
    assignSpans(recycler, state, count, layingOutInPrimaryDirection)

    var max = 0
    for (i in 0 until count) {
      val view = mSet[i]
      // A non-null scrap list means disappearing views are being laid out. Head layout inserts at
      // index 0 to keep child order matching adapter order.
      if (layoutState.mScrapList == null) {
        if (layingOutInPrimaryDirection) {
          addView(view)
        } else {
          addView(view, 0)
        }
      } else {
        if (layingOutInPrimaryDirection) {
          addDisappearingView(view)
        } else {
          addDisappearingView(view, 0)
        }
      }
      calculateItemDecorationsForChild(view, mDecorInsets)
      measureChild(view, otherDirectionSpecMode, false)
      val size = mOrientationHelper.getDecoratedMeasurement(view)
      if (size > max) {
        max = size
      }
      val lp = view.layoutParams as LayoutParams
      // The cross-axis size per span, for example 200 across 2 spans gives 100, is what the policy
      // uses to size each span.
      val ratio = mOrientationHelper.getDecoratedMeasurementInOther(view) * 1f / lp.mSpanSize
      policyInOtherDirection.calculateMaxInOtherDirection(ratio, lp.mSpanIndex, lp.mSpanSize, mSpanCount)
    }

    // With a flexible cross axis the borders are rebuilt from the policy's total. The children are
    // then re-measured with exact cross sizes, and max is retaken because the main-axis sizes may
    // change.
    if (flexibleInOtherDir) {
      guessMeasurement(policyInOtherDirection.calculateOtherDirectionTotalSize(mSpanCount), otherDirectionSize)
      val laidOutChildren = (0 until count)
          .map { mSet[it] }
      laidOutChildren.forEach { measureChild(it, View.MeasureSpec.EXACTLY, true) }
      max = laidOutChildren.maxOf { mOrientationHelper.getDecoratedMeasurement(it) }
    }

    // Re-measure the views the main direction policy wants to match the largest size
    (0 until count)
        .map { mSet[it] }
        .filter { policyInMainDirection.shouldAdjustSize(mOrientationHelper.getDecoratedMeasurement(it), max) }
        .forEach { reMeasureChildAccordingToMaxSize(it, max) }

    // The row takes max along the main axis. For LAYOUT_START it extends backward from mOffset,
    // for example offset 500 and max 120 give 380 to 500. Otherwise it runs forward.
    result.mConsumed = max
    var left = if (mOrientation == HORIZONTAL) {
      layoutState.mOffset - (if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) max else 0)
    } else {
      0
    }
    var right = if (mOrientation == HORIZONTAL) {
      layoutState.mOffset + (if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) 0 else max)
    } else {
      0
    }
    var top = if (mOrientation == VERTICAL) {
      layoutState.mOffset - (if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) max else 0)
    } else {
      0
    }
    var bottom = if (mOrientation == VERTICAL) {
      layoutState.mOffset + (if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) 0 else max)
    } else {
      0
    }

    (0 until count)
        .map { mSet[it] }
        .forEach {
          val lp = it.layoutParams as LayoutParams
          if (mOrientation == VERTICAL) {
            if (isLayoutRTL) {
              // In RTL the spans are mirrored. For example, with borders [0,100,200,300], span
              // index 0 puts the right edge at paddingLeft + 300.
              right = paddingLeft + mCachedBorders[mSpanCount - lp.mSpanIndex]
              left = right - mOrientationHelper.getDecoratedMeasurementInOther(it)
            } else {
              left = paddingLeft + mCachedBorders[lp.mSpanIndex]
              right = left + mOrientationHelper.getDecoratedMeasurementInOther(it)
            }
          } else {
            top = paddingTop + mCachedBorders[lp.mSpanIndex]
            bottom = top + mOrientationHelper.getDecoratedMeasurementInOther(it)
          }
          layoutDecoratedWithMargins(it, left, top, right, bottom)
          if (DEBUG) {
            Log.d(TAG, ("laid out child at position " + getPosition(it) + ", with l:" + (lp.leftMargin + left)
                + ", t: " + (lp.topMargin + top) + ", r:" + (right - lp.rightMargin)
                + ", b: " + (bottom - lp.bottomMargin) + ", span: $lp.mSpanIndex, spanSize: $lp.mSpanSize"))
          }
          // A removed or changed item sets mIgnoreConsumed, so the space it consumed is not
          // counted against the available layout space.
          if (lp.isItemRemoved || lp.isItemChanged) {
            result.mIgnoreConsumed = true
          }
          result.mFocusable = result.mFocusable or it.hasFocusable()
        }
    // Clears the references so mSet holds no views between chunks.
    Arrays.fill(mSet, null)
  }

  /**
   * The borders are refreshed before any layout. The anchor is adjusted only with items present
   * and outside pre-layout, where span indexes come from the lookup's cache.
   */
  override fun onAnchorReady(recycler: RecyclerView.Recycler, state: RecyclerView.State,
      anchorInfo: LinearLayoutManager.AnchorInfo, itemDirection: Int) {
    updateMeasurements()
    if (state.itemCount > 0 && !state.isPreLayout) {
      ensureAnchorIsInCorrectSpan(recycler, state, anchorInfo, itemDirection)
    }
    ensureViewSet()
  }

  /**
   * Borders and mSet must be ready before scrollBy, which can lay out new rows. A vertical grid
   * does not scroll horizontally and reports 0.
   */
  override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state:
  RecyclerView.State?): Int {
    updateMeasurements()
    ensureViewSet()
    return if (mOrientation == VERTICAL) {
      0
    } else scrollBy(dx, recycler, state)
  }

  /**
   * Mirrors scrollHorizontallyBy, returning 0 when the grid is horizontal.
   */
  override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state:
  RecyclerView.State?): Int {
    updateMeasurements()
    ensureViewSet()
    return if (mOrientation == HORIZONTAL) {
      0
    } else scrollBy(dy, recycler, state)
  }

  /**
   * The main axis comes from the children's bounds and the cross axis from the policy's total,
   * each plus padding. chooseSize applies the spec mode and the minimum size.
   */
  override fun setMeasuredDimension(childrenBounds: Rect, wSpec: Int, hSpec: Int) {
    val horizontalPadding = paddingLeft + paddingRight
    val verticalPadding = paddingTop + paddingBottom

    val otherDirectionTotalSize = policyInOtherDirection.calculateOtherDirectionTotalSize(mSpanCount)
    val width: Int
    val height: Int
    if (mOrientation == VERTICAL) {
      height = RecyclerView.LayoutManager.chooseSize(hSpec, childrenBounds.height() + verticalPadding, minimumHeight)
      width = RecyclerView.LayoutManager.chooseSize(wSpec, otherDirectionTotalSize + horizontalPadding, minimumWidth)
    } else {
      height = RecyclerView.LayoutManager.chooseSize(hSpec, otherDirectionTotalSize + verticalPadding, minimumHeight)
      width = RecyclerView.LayoutManager.chooseSize(wSpec, childrenBounds.width() + horizontalPadding, minimumWidth)
    }
    setMeasuredDimension(width, height)
  }


  companion object {

    private val TAG = "RdsGridLayoutManager"

    /**
     * While false, span lookups that fail log a warning and fall back instead of throwing, and
     * per-child layout logging is off.
     */
    private val DEBUG = false
  }
}
