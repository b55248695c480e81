/*
 * Lays out a grid in which the column (or row) borders come from policyInOtherDirection and each
 * row's (or column's) thickness is evened out by policyInMainDirection. Scroll and anchor
 * callbacks first recompute mCachedBorders and resize mSet. layoutChunk then gathers one line of
 * items into mSet, gives them span indices, measures them and reports each per-span size to the
 * cross-direction policy, which may rebuild the borders and force a re-measure. After that the
 * main-direction policy picks which views are stretched to the tallest one, and the views are
 * placed. lastProcessedPosition and initialOtherDirSpecMode are shared across chunks and are
 * cleared only when the structure changes.
 */
package androidx.recyclerview.widget

import android.content.Context
import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.rds.GridSizePolicy
import com.telvilia.mobile.rds.exception.RdsGenericException
import java.util.Arrays

/**
 * GridLayoutManager whose span borders and item sizes are driven by a [GridSizePolicy] for the
 * main direction and another one for the other direction.
 */
internal open class InternalRdsGridLayoutManager2 @JvmOverloads  constructor(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean,
    private val policyInMainDirection: GridSizePolicy,
    private val policyInOtherDirection: GridSizePolicy,
) : GridLayoutManager(context, spanCount, orientation, reverseLayout) {

    /**
     * Highest layout position handled so far; used to detect newly laid out items.
     */
    private var lastProcessedPosition: Int = -1

    /**
     * Measure spec mode in the other direction, captured at the first layout chunk after a
     * structure change.
     */
    private var initialOtherDirSpecMode: Int? = null

    /**
     * Recomputes the span borders from the policy's total size, or from the available space
     * when the policy has none.
     */
    private fun updateMeasurements() {
        // Cross-direction space inside the padding. For example, a width of 1080 with 16 px
        // padding on each side gives 1048.
        val avaliableSpace = if (getOrientation() == VERTICAL)
            width - paddingRight - paddingLeft
        else
            height - paddingBottom - paddingTop

        val newValue = policyInOtherDirection.calculateOtherDirectionTotalSize(mSpanCount)

        // The policy's total is used when it is positive; otherwise borders are spread over the
        // free space. With 1048 free, a policy total of 900 gives borders over 900, while 0 gives
        // borders over 1048.
        val valueReference: Int =
            if (newValue > 0 && newValue != avaliableSpace)
                newValue
            else
                avaliableSpace

        calculateItemBorders(valueReference)
    }

    /**
     * Borders are refreshed before scrolling because scrollBy lays out new lines that read
     * mCachedBorders and fill mSet.
     */
    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        updateMeasurements()
        ensureViewSet()
        // Scrolling across the orientation consumes nothing.
        return if (mOrientation == VERTICAL) 0 else scrollBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        updateMeasurements()
        ensureViewSet()
        return if (mOrientation == HORIZONTAL) 0 else scrollBy(dy, recycler, state)
    }

    /**
     * Sizes the other direction from the policy's total size and the main direction from the
     * children bounds.
     */
    override fun setMeasuredDimension(childrenBounds: Rect, widthSpec: Int, heightSpec: Int) {
        val horizontalPadding = paddingLeft + paddingRight
        val verticalPadding = paddingTop + paddingBottom

        // The cross size is taken from the policy and not from the children, so the grid is as
        // wide (or tall) as the policy's spans add up to. chooseSize still caps it under AT_MOST
        // and returns the spec size under EXACTLY.
        val totalDimension = policyInOtherDirection.calculateOtherDirectionTotalSize(mSpanCount)

        val width: Int
        val height: Int
        if (mOrientation == VERTICAL) {
            width = chooseSize(widthSpec, totalDimension + horizontalPadding, minimumWidth)
            height = chooseSize(heightSpec, childrenBounds.height() + verticalPadding, minimumHeight)
        } else {
            height = chooseSize(heightSpec, totalDimension + verticalPadding, minimumHeight)
            width = chooseSize(widthSpec, childrenBounds.width() + horizontalPadding, minimumWidth)
        }

        setMeasuredDimension(width, height)
    }

    override fun layoutChunk(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        layoutState: LayoutState,
        result: LayoutChunkResult,
    ) {

        // After a structure change every position counts as new again, and the cross spec mode is
        // captured afresh.
        if (state.didStructureChange()) {
            lastProcessedPosition = -1
            initialOtherDirSpecMode = null
        }

        var modeInOther = mOrientationHelper.getModeInOther()
        val otherDirHasNotExact = modeInOther != View.MeasureSpec.EXACTLY
        // The last border is the current cross extent. It later serves as a floor when the borders
        // are rebuilt.
        var previousOtherSize = if (childCount > 0) mCachedBorders[mSpanCount] else 0

        if (initialOtherDirSpecMode == null)
            initialOtherDirSpecMode = modeInOther

        // With an inexact cross mode, hasSignificantNewItems is not called here because of
        // short-circuiting. Its side effects (moving lastProcessedPosition, resetting the policy)
        // then happen first at the in-loop call.
        if (otherDirHasNotExact || hasSignificantNewItems(layoutState.mCurrentPosition)) {
            updateMeasurements()
        }

        val layingOutInPrimaryDirection = layoutState.mItemDirection == LayoutState.ITEM_DIRECTION_TAIL

        var count = 0
        // Filling toward the tail starts a fresh line with every span free. Filling toward the
        // head only the spans up to and including the current item are free. With 4 spans and an
        // item at span index 2 of size 1, that leaves 3.
        var remainingSpans = if (layingOutInPrimaryDirection) mSpanCount else getSpanIndex(recycler, state, layoutState.mCurrentPosition) + getSpanSize(recycler, state, layoutState.mCurrentPosition)

        // The loop stops when mSet is full, the adapter has no more items, or the spans are used
        // up.
        while (count < mSpanCount && layoutState.hasMore(state) && remainingSpans > 0) {
            val pos: Int = layoutState.mCurrentPosition
            val spanSize: Int = getSpanSize(recycler, state, pos)

            if (spanSize > mSpanCount && DEBUG) {
                throw RdsGenericException(
                    TAG, "Item at position " + pos + " requires " + spanSize + " spans but" + " GridLayoutManager has only " + mSpanCount + " spans."
                )
            }

            // The span check comes before next(), so an item that does not fit stays unconsumed
            // and starts the next chunk. An item wider than mSpanCount, with DEBUG off, makes
            // count stay 0 when filling toward the tail.
            remainingSpans -= spanSize
            if (remainingSpans < 0) break // item did not fit into this row or column
            val view = layoutState.next(recycler) ?: break

            mSet[count] = view
            count++
        }

        // An empty line ends the fill.
        if (count == 0) {
            result.mFinished = true
            return
        }

        assignSpans(recycler, state, count, layingOutInPrimaryDirection)

        var maxSize = 0
        for (i in 0 until count) {
            val view = mSet[i]

            // A null scrap list means a normal layout pass; otherwise the views are disappearing
            // ones kept for predictive animations. Inserting at index 0 when filling toward the
            // head keeps child order in adapter order.
            if (layoutState.mScrapList == null) {
                if (layingOutInPrimaryDirection)
                    addView(view)
                else
                    addView(view, 0)


            } else if (layingOutInPrimaryDirection)
                addDisappearingView(view)

            else
                addDisappearingView(view, 0)

            calculateItemDecorationsForChild(view, mDecorInsets)

            // The child fills a RecyclerView that wraps its content in the other direction
            val wrapContent = when {
                // A child that matches the parent across, inside a RecyclerView that wraps its
                // content across, is measured AT_MOST. measureChild then gives it unbounded space
                // so it sizes to its own content.
                getOrientation() == HORIZONTAL && view.layoutParams?.height == ViewGroup.LayoutParams.MATCH_PARENT && mRecyclerView.layoutParams?.height == ViewGroup.LayoutParams.WRAP_CONTENT ->  true

                getOrientation() == VERTICAL && view.layoutParams?.width == ViewGroup.LayoutParams.MATCH_PARENT && mRecyclerView.layoutParams?.width == ViewGroup.LayoutParams.WRAP_CONTENT ->  true

                else -> false
            }

            if (wrapContent)
                modeInOther = View.MeasureSpec.AT_MOST

            // The first pass uses shouldMeasureChild.
            measureChild(view!!, modeInOther, false, wrapContent)

            val size = mOrientationHelper.getDecoratedMeasurement(view)

            if (size > maxSize) {
                maxSize = size
            }

            val lp = view.layoutParams as LayoutParams
            // The cross size is shared evenly across the spans the item covers. For example, 300
            // px over 2 spans gives 150f per span.
            var otherSize = 1.0f * mOrientationHelper.getDecoratedMeasurementInOther(view) / lp.mSpanSize

            // mCurrentPosition is now past this line's items. Only the first call for a new
            // position at or beyond mSpanCount returns true: it resets the policy, and the item is
            // re-measured with the spec mode captured at the start.
            if (hasSignificantNewItems(layoutState.mCurrentPosition)) {

                initialOtherDirSpecMode?.let {
                    val modeInOther = if (wrapContent)
                        View.MeasureSpec.AT_MOST
                    else
                        it

                    measureChild(view, modeInOther, false, wrapContent)
                    otherSize = 1.0f * mOrientationHelper.getDecoratedMeasurementInOther(view) / lp.mSpanSize
                }
            }

            // Each item's per-span size goes to the policy. When the policy reports a change, a
            // new layout is posted instead of being requested in the middle of this pass.
            policyInOtherDirection.apply {
                calculateMaxInOtherDirection(otherSize, lp.mSpanIndex, lp.mSpanSize, mSpanCount)

                if (checkSizeChange(mSpanCount).hasChanged())
                    mRecyclerView?.post { requestLayout() }
            }
        }

        if (otherDirHasNotExact || hasSignificantNewItems(layoutState.mCurrentPosition)) {
            // Borders are rebuilt over the larger of the policy total and the previous extent, so
            // the grid does not shrink mid-layout. For example, 800 against 1000 gives borders
            // over 1000.
            guessMeasurement(policyInOtherDirection.calculateOtherDirectionTotalSize(mSpanCount), previousOtherSize)
            // Re-measure all views against the updated borders and recompute the max size
            for (i in 0 until count) {
                // useSize true makes the re-measure go through shouldReMeasureChild against the
                // new borders.
                measureChild(mSet[i]!!, View.MeasureSpec.EXACTLY, true, false)
            }

            // maxSize is recomputed from scratch because the re-measure can make views smaller.
            maxSize = mOrientationHelper.getDecoratedMeasurement(mSet[0])
            mSet.take(count).forEach {
                val view = it
                val currentMeasurement = mOrientationHelper.getDecoratedMeasurement(view)

                if (maxSize < currentMeasurement)
                    maxSize = currentMeasurement
            }
        }

        // Views are collected first and stretched afterwards, so maxSize stays fixed while the
        // views are changed.
        val viewHasMeasurementChanged = mSet.take(count).mapNotNull {
            val view = it!!
            val currentMeasurement = mOrientationHelper.getDecoratedMeasurement(view)

            if (policyInMainDirection.shouldAdjustSize(currentMeasurement, maxSize))
                view
            else
                null
        }

        viewHasMeasurementChanged.forEach {
            reMeasureChildAccordingToMaxSize(it, maxSize)
        }

        // The line consumes the thickness of its thickest item.
        result.mConsumed = maxSize

        var left = 0
        var right = 0
        var top = 0
        var bottom = 0

        if (mOrientation == HORIZONTAL) {
            // Toward the start the line ends at the offset; otherwise it begins there. With offset
            // 500 and maxSize 120, that is 380..500 or 500..620.
            left = layoutState.mOffset - if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) maxSize else 0
            right = layoutState.mOffset + if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) 0 else maxSize
        } else if (mOrientation == VERTICAL) {
            top = layoutState.mOffset - if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) maxSize else 0
            bottom = layoutState.mOffset + if (layoutState.mLayoutDirection == LayoutState.LAYOUT_START) 0 else maxSize
        }

        for (i in 0 until count) {
            val view = mSet[i]
            val lp = view.layoutParams as LayoutParams

            if (mOrientation == VERTICAL) {
                if (isLayoutRTL) {
                    // RTL mirrors the span: with 3 spans and borders [0,100,200,300], span index 0
                    // ends at paddingLeft+300.
                    right = paddingLeft + mCachedBorders[mSpanCount - lp.mSpanIndex]
                    left = right - mOrientationHelper.getDecoratedMeasurementInOther(view)
                } else {
                    left = paddingLeft + mCachedBorders[lp.mSpanIndex]
                    right = left + mOrientationHelper.getDecoratedMeasurementInOther(view)
                }
            } else {
                top = paddingTop + mCachedBorders[lp.mSpanIndex]
                bottom = top + mOrientationHelper.getDecoratedMeasurementInOther(view)
            }
            layoutDecoratedWithMargins(view, left, top, right, bottom)

            if (DEBUG) {
                Log.d(
                    TAG,
                    "laid out child at position " + getPosition(view) + ", with l:" + (left + lp.leftMargin) + ", t: " + (top + lp.topMargin) + ", r:" + (right - lp.rightMargin) + ", b: " + (bottom - lp.bottomMargin) + ", span: " + lp + ".mSpanIndex, spanSize: " + lp + ".mSpanSize"
                )
            }

            // Removed or changed items make this chunk's consumed space ignored.
            if (lp.isItemRemoved() || lp.isItemChanged()) result.mIgnoreConsumed = true
            result.mFocusable = result.mFocusable or view.hasFocusable()
        }

        // Clears mSet so it holds no views between chunks.
        Arrays.fill(mSet, null)
    }


    override fun onAnchorReady(recycler: RecyclerView.Recycler, state: RecyclerView.State, anchorInfo: AnchorInfo, itemDirection: Int) {
        updateMeasurements()

        // The anchor is snapped to a line start only in a real layout pass with items.
        if (state.itemCount > 0 && !state.isPreLayout)
            ensureAnchorIsInCorrectSpan(recycler, state, anchorInfo, itemDirection)

        ensureViewSet()
    }

    /**
     * Laying out towards the tail, moves the anchor back to the first span of its row or column.
     * Otherwise moves it forward to the last item whose span index keeps increasing.
     */
    private fun ensureAnchorIsInCorrectSpan(recycler: RecyclerView.Recycler, state: RecyclerView.State, anchorInfo: AnchorInfo, itemDirection: Int) {
        // Toward the tail, the anchor walks back to span index 0. With positions 3, 4, 5 at
        // indices 0, 1, 2 and an anchor at 5, it ends at 3.
        var span = getSpanIndex(recycler, state, anchorInfo.mPosition)
        if (itemDirection == LayoutState.ITEM_DIRECTION_TAIL) {
            while (span > 0 && anchorInfo.mPosition > 0) {
                anchorInfo.mPosition--
                span = getSpanIndex(recycler, state, anchorInfo.mPosition)
            }
        } else {
            // Otherwise the anchor walks forward while the span index rises, stopping at the
            // line's last item. With indices 0, 1, 2 at positions 3, 4, 5 and index 0 at 6, an
            // anchor at 3 ends at 5.
            val last = state.itemCount - 1
            var position: Int = anchorInfo.mPosition
            var indexSpan = span
            while (position < last) {
                val next: Int = getSpanIndex(recycler, state, position + 1)
                if (next <= indexSpan)
                    break

                position++
                indexSpan = next
            }
            anchorInfo.mPosition = position
        }
    }

    // KW : Span = row at horizontal or column at vertical
    private fun getSpanIndex(recycler: RecyclerView.Recycler, state: RecyclerView.State, pos: Int): Int {
        // In a real pass, positions are adapter positions and the lookup's cache answers directly.
        if (!state.isPreLayout)
            return mSpanSizeLookup.getCachedSpanIndex(pos, mSpanCount)

        // -1 serves as the "absent" marker for the pre-layout cache.
        val cached: Int? = mPreLayoutSpanIndexCache.get(pos, -1).takeIf { it != -1 }

        if (cached != null)
            return cached

        // Pre-layout positions can differ from adapter positions, so they are converted first.
        val adapterPosition = recycler.convertPreLayoutPositionToPostLayout(pos)

        if (adapterPosition == RecyclerView.NO_POSITION) {
            val message = "Cannot find span size for pre layout position. It is not" + " cached, not in the adapter. Pos: " + pos

            if (DEBUG)
                throw RdsGenericException(TAG, message)

            Log.w(TAG, message)
            // An unknown position falls back to span 0 when not in DEBUG.
            return 0
        }

        return mSpanSizeLookup.getCachedSpanIndex(adapterPosition, mSpanCount)
    }

    private fun getSpanSize(recycler: RecyclerView.Recycler, state: RecyclerView.State, pos: Int): Int {
        if (!state.isPreLayout)
            return mSpanSizeLookup.getSpanSize(pos)

        val cached: Int? = mPreLayoutSpanSizeCache.get(pos, -1).takeIf { it != -1 }

        if (cached != null)
            return cached

        val adapterPosition = recycler.convertPreLayoutPositionToPostLayout(pos)

        if (adapterPosition == RecyclerView.NO_POSITION) {
            val message = "Cannot find span size for pre layout position. It is not cached, not in the adapter. Pos: $pos"

            if (DEBUG)
                throw RdsGenericException(TAG, message)

            Log.w(TAG, message)
            // An unknown position falls back to a span size of 1 when not in DEBUG.
            return 1
        }

        return mSpanSizeLookup.getSpanSize(adapterPosition)
    }

    private fun guessMeasurement(otherDirectionTotalSize: Int, currentOtherDirSize: Int) {
        val contentSize = Math.max(otherDirectionTotalSize, currentOtherDirSize)
        calculateItemBorders(contentSize)
    }

    private fun calculateItemBorders(totalSpaceInOther: Int) {
        // The policy returns the borders array to use, possibly reusing the cached one. Its last
        // entry, at index mSpanCount, is read elsewhere as the total extent.
        mCachedBorders = policyInOtherDirection.calculateItemBorders(mCachedBorders, mSpanCount, totalSpaceInOther)
    }

    private fun assignSpans(recycler: RecyclerView.Recycler, state: RecyclerView.State, count: Int, layingOutInPrimaryDirection: Boolean) {
        // Span indices are rebuilt as running sums of span sizes from 0 for each line.
        var span = 0
        // Toward the head, mSet holds items from last to first, so iterating backwards gives span
        // 0 to the earliest adapter position.
        val range: IntProgression = if (layingOutInPrimaryDirection) 0 until count else (count - 1) downTo 0
        for (i in range) {
            val view = mSet[i]
            val lp = view.layoutParams as LayoutParams
            lp.mSpanSize = getSpanSize(recycler, state, getPosition(view))
            lp.mSpanIndex = span
            span += lp.mSpanSize
        }
    }

    /**
     * This call has side effects: it raises lastProcessedPosition. With 3 spans, positions 0–2 are
     * never significant; the first time a position of 3 or more goes past the previous highest, it
     * returns true and resets the policy.
     */
    private fun hasSignificantNewItems(position: Int): Boolean {
        val currentPositionIsGreater = position > lastProcessedPosition

        if (currentPositionIsGreater)
            lastProcessedPosition = position

        val hasSignificant = currentPositionIsGreater && position >= mSpanCount

        if (hasSignificant)
            policyInOtherDirection.resetInternalState(mSpanCount)

        return hasSignificant
    }

    /**
     * ChildView measure behavior with dynamic width or height values.
     */
    private fun measureChild(view: View, spec: Int, useSize: Boolean, isDynamicInOtherDirection: Boolean) {

        val lp = view.layoutParams as LayoutParams
        val decorInsets = lp.mDecorInsets
        val verticalInsets = decorInsets.top + decorInsets.bottom + lp.topMargin + lp.bottomMargin
        val horizontalInsets = decorInsets.left + decorInsets.right + lp.leftMargin + lp.rightMargin

        // Unbounded space when the child wraps its content in the other direction
        val spaceForSpanRange = if (isDynamicInOtherDirection && spec == View.MeasureSpec.AT_MOST)
            // Int.MAX_VALUE gives a wrap-content child unbounded AT_MOST space across.
            Int.MAX_VALUE
        else
            getSpaceForSpanRange(lp.mSpanIndex, lp.mSpanSize)

        // The cross dimension is bounded by the span range with the given mode. The main dimension
        // uses the full scrollable space with the RecyclerView's own mode.
        val childWidthSpec = if (mOrientation == VERTICAL)
            getChildMeasureSpec(
                spaceForSpanRange, spec, horizontalInsets, lp.width, false
            )
        else
            getChildMeasureSpec(
                mOrientationHelper.totalSpace, widthMode, horizontalInsets, lp.width, true
            )


        val childHeightSpec = if (mOrientation == VERTICAL)
            getChildMeasureSpec(
                mOrientationHelper.totalSpace, heightMode, verticalInsets, lp.height, true
            )
        else
            getChildMeasureSpec(
                spaceForSpanRange, spec, verticalInsets, lp.height, false
            )
        measureChildWithDecorationsAndMargin(view, childWidthSpec, childHeightSpec, useSize)
    }

    /**
     * Measures the child only when shouldReMeasureChild (or shouldMeasureChild) asks for it.
     */
    private fun measureChildWithDecorationsAndMargin(child: View, widthSpec: Int, heightSpec: Int, useSize: Boolean) {
        val lp = child.layoutParams as RecyclerView.LayoutParams

        // useSize picks between the re-measure check and the first-measure check, and the measure
        // is skipped when the check says the cached size still fits.
        val needsResize = if (useSize)
            shouldReMeasureChild(child, widthSpec, heightSpec, lp)
        else
            shouldMeasureChild(child, widthSpec, heightSpec, lp)

        if (needsResize)
            child.measure(widthSpec, heightSpec)
    }

    private fun reMeasureChildAccordingToMaxSize(view: View, maxSize: Int) {
        val lp = view.layoutParams as LayoutParams
        val decorInsets = lp.mDecorInsets
        val verticalInsets = decorInsets.top + decorInsets.bottom + lp.topMargin + lp.bottomMargin
        val horizontalInsets = decorInsets.left + decorInsets.right + lp.leftMargin + lp.rightMargin

        val spaceForSpanRange = getSpaceForSpanRange(lp.mSpanIndex, lp.mSpanSize)

        val childWidthSpec = if (mOrientation == VERTICAL)
            getChildMeasureSpec(
                spaceForSpanRange, View.MeasureSpec.EXACTLY, horizontalInsets, lp.width, false
            )
        else
            View.MeasureSpec.makeMeasureSpec(maxSize - horizontalInsets, View.MeasureSpec.EXACTLY)

        val childHeightSpec = if (mOrientation == VERTICAL)
            // In the main direction the size is exactly maxSize minus insets. For example, 200
            // with 16 px of insets gives 184.
            View.MeasureSpec.makeMeasureSpec(maxSize - verticalInsets, View.MeasureSpec.EXACTLY)
        else
            getChildMeasureSpec(
                spaceForSpanRange, View.MeasureSpec.EXACTLY, verticalInsets, lp.height, false
            )

        measureChildWithDecorationsAndMargin(view, childWidthSpec, childHeightSpec, true)
    }

    private fun ensureViewSet() {
        // mSet is reallocated whenever the span count no longer matches its size.
        if (mSet == null || mSet.size != mSpanCount)
            mSet = arrayOfNulls(mSpanCount)
    }

    companion object {
        private val TAG = "RdsGridLayoutManager"
        /**
         * With DEBUG false, span lookup failures and oversized items only log or fall through
         * instead of throwing, and per-child logs are skipped.
         */
        private val DEBUG = false
    }
}
