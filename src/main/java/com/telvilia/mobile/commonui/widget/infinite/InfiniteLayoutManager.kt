/*
 * Lays out adapter items in one horizontal row that repeats without end. While filling, positions
 * wrap modulo the item count, so item 0 follows the last item and the last item comes before item
 * 0. A layout pass picks an anchor (a position and an x coordinate), fills toward the end and then
 * toward the start through the shared LayoutState, fills any space still left, and then shifts the
 * row to close gaps at either edge. Scrolling runs the same fill loop from the outermost child,
 * recycles views pushed past the bounds and then offsets all children. AnchorInfo, LayoutState and
 * LayoutChunkResult are mutable holders shared by these steps, and an optional pass scales each
 * child by its distance from the center.
 */
package com.telvilia.mobile.commonui.widget.infinite

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class InfiniteLayoutManager: RecyclerView.LayoutManager() {

    companion object

    /**
     * Created lazily by ensureLayoutState and shared by layout and scrolling. An
     * updateLayoutStateTo... or updateLayoutStateForScroll call must set it up before fill reads
     * it.
     */
    private lateinit var mLayoutState: LayoutState
    /**
     * This is a horizontal helper, so every start, end and measurement here is on the x axis, and
     * padding means left and right padding.
     */
    private val orientationHelper = OrientationHelper.createOrientationHelper(this, OrientationHelper.HORIZONTAL)
    /**
     * The anchor reads its coordinates through this same helper, which must be assigned here
     * before any AnchorInfo method runs.
     */
    private val anchorInfo = AnchorInfo().also { it.mOrientationHelper = orientationHelper }
    /**
     * One instance is reused for every chunk, and fill resets it before each layoutChunk call.
     */
    private val layoutChunkResult = LayoutChunkResult()
    /**
     * When set, children are scaled after each layout pass that is not a pre-layout and after each
     * scroll. minScale applies at or beyond the edges and maxScale at the exact center.
     */
    var scaleEnabled = false
    var minScale = 0.8f
    var maxScale = 1f

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // With no items, every attached view goes back to the recycler and no anchor or fill work
        // is done.
        if (state.itemCount == 0) {
            removeAndRecycleAllViews(recycler)
            return
        }
        // Scrapping first lets fill re-add the same views for their positions instead of creating
        // new ones.
        detachAndScrapAttachedViews(recycler)
        ensureLayoutState()
        val focused = focusedChild
        // Once valid, the anchor is reused as is by later layouts, and only a pre-layout pass
        // resets it. A valid anchor is replaced only when the focused child lies wholly outside
        // the padded area.
        if (!anchorInfo.valid) {
            anchorInfo.reset()
            updateAnchorInfoForLayout(state, anchorInfo)
            anchorInfo.valid = true
        } else if (focused != null && (orientationHelper.getDecoratedStart(focused) >= orientationHelper.endAfterPadding || orientationHelper.getDecoratedEnd(focused) <= orientationHelper.startAfterPadding)) {
            anchorInfo.assignFromViewWithOffset(focused, getPosition(focused))
        }
        val startOffset: Int
        var endOffset: Int
        // Extra space for the start fill begins as the start padding, and any room the end fill
        // could not use is added to it below.
        var extraForStart = orientationHelper.startAfterPadding
        // first fill towards the end from the anchor
        updateLayoutStateToEndAnchor(anchorInfo)
        fill(mLayoutState, state, recycler)
        endOffset = mLayoutState.layoutOffset
        // This is the next position the end fill would have laid out, kept so a later end fill can
        // continue from it.
        val firstElement = mLayoutState.currentPosition
        if (mLayoutState.available > 0) {
            extraForStart += mLayoutState.available
        }
        // then fill towards the start from the anchor
        updateLayoutStateToStartAnchor(anchorInfo)
        mLayoutState.extraSpace = extraForStart
        // The start fill must begin one item before the anchor, because the end fill already
        // placed the anchor. For example, anchor 0 gives -1, which nextView wraps to the last
        // item.
        mLayoutState.currentPosition += mLayoutState.itemDirection
        fill(mLayoutState, state, recycler)
        startOffset = mLayoutState.layoutOffset
        // fill the space still left towards the end
        if (mLayoutState.available > 0) {
            // Space the start fill could not use becomes extra space for a second end fill, which
            // continues from firstElement at endOffset.
            val extraForEnd = mLayoutState.available
            mLayoutState.extraSpace = extraForEnd
            updateLayoutStateToFillEnd(firstElement, endOffset)
            fill(mLayoutState, state, recycler)
            endOffset = mLayoutState.layoutOffset
        }
        if (childCount > 0) {
            // first close a gap at the start, then a gap at the end
            val fixOffset = fixLayoutStart(startOffset, recycler, state)
            endOffset += fixOffset
            fixLayoutEnd(endOffset, recycler, state)
        }
        // Recording the finished layout lets the helper report totalSpaceChange for the next
        // anchor calculation. Pre-layout passes skip this and drop the anchor instead.
        if (!state.isPreLayout) {
            orientationHelper.onLayoutComplete()
            if (scaleEnabled) {
                applyScaleToChildren()
            }
        } else {
            anchorInfo.reset()
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Scaling runs after the children were offset, so each scale matches the new position.
        val scrolled = scrollBy(dx, recycler, state)
        if (scaleEnabled) {
            applyScaleToChildren()
        }
        return scrolled
    }

    override fun canScrollHorizontally(): Boolean = true

    override fun canScrollVertically(): Boolean = false

    override fun isAutoMeasureEnabled() = true

    /**
     * Vertical scrolling is disabled, so no vertical distance is ever consumed.
     */
    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int = 0

    /**
     * return consumed
     */
    private fun scrollBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // A positive dy lays out and scrolls toward the end, a negative one toward the start. The
        // result has the sign of dy and can be smaller in size when fill runs out of views.
        if (childCount == 0 || dy == 0) {
            return 0
        }
        mLayoutState.recycleEnabled = true
        ensureLayoutState()
        val layoutDirection = if (dy > 0) LayoutState.LAYOUT_END else LayoutState.LAYOUT_START
        val absDy = abs(dy)
        updateLayoutStateForScroll(layoutDirection, absDy, state)
        // scrollingOffset is how far the edge child already reaches past the padded edge, so that
        // part of the scroll needs no new views. For example, dy 50 with the last child 20 px past
        // the end gives scrollingOffset 20 and available 30; if fill lays one 100 px view it
        // returns 100, consumed is 120, and the full 50 is scrolled.
        val consumed = mLayoutState.scrollingOffset + fill(mLayoutState, state, recycler)
        if (consumed < 0) {
            return 0
        }
        // When fill stops early, for example with consumed 20 for dy -50, only -20 is scrolled,
        // because layoutDirection keeps the sign.
        val scrolled = if (absDy > consumed) layoutDirection * consumed else dy
        // Moving children by the negative of the scroll shifts them left for a positive scroll.
        orientationHelper.offsetChildren(-scrolled)
        mLayoutState.lastScrollDelta = scrolled
        return scrolled
    }

    /**
     * return consumed px
     */
    private fun fill(layoutState: LayoutState, state: RecyclerView.State, recycler: RecyclerView.Recycler): Int {
        // Fills in layoutState's direction until available plus extraSpace is used up, and returns
        // how much of available was consumed. The result can exceed the starting available when
        // the last view overshoots.
        val start = layoutState.available
        // A real scrollingOffset marks a scroll, in which views leaving the area are recycled.
        // Layout passes set SCROLLING_OFFSET_NAN and recycle nothing.
        if (layoutState.scrollingOffset != LayoutState.SCROLLING_OFFSET_NAN) {
            if (layoutState.available < 0) {
                // A negative available means existing views already cover the scroll, so
                // scrollingOffset is cut to the actual scroll distance. For example,
                // scrollingOffset 20 with a 5 px scroll gives available -15 and scrollingOffset 5.
                layoutState.scrollingOffset += layoutState.available
            }
            recycleFromLayoutState(recycler, layoutState)
        }
        var remainingSpace = layoutState.available + layoutState.extraSpace
        val layoutChunkResult = layoutChunkResult
        // Because nextView wraps, currentPosition stays between -1 and itemCount after each view.
        // hasMore therefore stays true, and the loop ends on used-up space or a finished chunk.
        while ((layoutState.infinite || remainingSpace > 0) && layoutState.hasMore(state)) {
            layoutChunkResult.reset()
            layoutChunk(recycler, state, layoutState, layoutChunkResult)
            //stop infinite loop when no view is added
            // must be careful, long loop can stuck main thread
            if (layoutChunkResult.finished) {
                break
            }
            // layoutOffset moves right for LAYOUT_END and left for LAYOUT_START, so the next view
            // is placed flush against this one.
            layoutState.layoutOffset += layoutChunkResult.consumed * layoutState.layoutDirection
            //prevent to add the invalid view if it is consumed or scrolled off-screen in one of the previous iterations.
            //the view that has been added as invalid in the last iteration is OK since we won't start
            // another iteration.
            if (!layoutChunkResult.ignoreConsumed || !state.isPreLayout) {
                // Removed or changed views in pre-layout are still laid out but use up no space,
                // so more views are added to fill in for them.
                layoutState.available -= layoutChunkResult.consumed
                remainingSpace -= layoutChunkResult.consumed
            }
            if (layoutState.scrollingOffset != LayoutState.SCROLLING_OFFSET_NAN) {
                // Each new view adds to the scroll distance already covered, and recycling is
                // checked again after each one.
                layoutState.scrollingOffset += layoutChunkResult.consumed
                if (layoutState.available < 0) {
                    layoutState.scrollingOffset += layoutState.available
                }
                recycleFromLayoutState(recycler, layoutState)
            }
        }
        return start - layoutState.available
    }

    private fun layoutChunk(recycler: RecyclerView.Recycler, state: RecyclerView.State, layoutState: LayoutState,
                            result: LayoutChunkResult) {
        // nextView wraps and advances currentPosition. A null view, or one without RecyclerView
        // params, ends the fill loop.
        val view = layoutState.nextView(recycler, state)
        if (view == null) {
            result.finished = true
            return
        }
        val params = view.layoutParams as? RecyclerView.LayoutParams
        if (params == null) {
            result.finished = true
            return
        }
        // Views filled toward the start go in at child index 0, so child order matches
        // left-to-right order. getChildClosestToStart, getChildClosestToEnd and both recycling
        // scans rely on this order.
        if (layoutState.layoutDirection != LayoutState.LAYOUT_START) {
            addView(view)
        } else {
            addView(view, 0)
        }
        // Zero used space is passed, so each child is measured against the whole RecyclerView.
        measureChildWithMargins(view, 0, 0)
        layoutChunkForView(view, result, params, layoutState)
        // Consume the available space if the view is not removed OR changed
        if (params.isItemRemoved || params.isItemChanged) {
            result.ignoreConsumed = true
        }
        result.focusable = view.hasFocusable()
    }

    private fun layoutChunkForView(view: View, result: LayoutChunkResult, params: RecyclerView.LayoutParams,
                                   layoutState: LayoutState) {
        val left: Int
        val right: Int
        val top: Int
        val bottom: Int
        // consumed is the full horizontal size, including decorations and margins. Every child is
        // top-aligned at paddingTop.
        result.consumed = orientationHelper.getDecoratedMeasurement(view)
        top = paddingTop
        bottom = top + orientationHelper.getDecoratedMeasurementInOther(view)
        // Filling toward the start puts the view's right edge at layoutOffset. For example,
        // layoutOffset 300 and width 120 give left 180.
        if (layoutState.layoutDirection == LayoutState.LAYOUT_START) {
            right = layoutState.layoutOffset
            left = layoutState.layoutOffset - result.consumed
        } else {
            left = layoutState.layoutOffset
            right = layoutState.layoutOffset + result.consumed
        }
        //We calculate everything with View's bounding box (which includes decor and margins)
        layoutDecoratedWithMargins(view, left, top, right, bottom)
        if (params.isItemRemoved || params.isItemChanged) {
            result.ignoreConsumed = true
        }
        result.focusable = view.hasFocusable()
    }

    private fun updateLayoutStateToFillStart(layoutPosition: Int, offset: Int) {
        // available is the gap between offset and the padded start; for example, offset 200 with
        // 16 px start padding gives 184. Positions then move by -1.
        mLayoutState.available = offset - orientationHelper.startAfterPadding
        mLayoutState.currentPosition = layoutPosition
        mLayoutState.itemDirection = LayoutState.ITEM_DIRECTION_HEAD
        mLayoutState.layoutDirection = LayoutState.LAYOUT_START
        mLayoutState.layoutOffset = offset
        // Layout fills set SCROLLING_OFFSET_NAN so that fill recycles nothing while it lays out.
        mLayoutState.scrollingOffset = LayoutState.SCROLLING_OFFSET_NAN
    }

    private fun updateLayoutStateToFillEnd(layoutPosition: Int, offset: Int) {
        // available is the space between offset and the padded end, and it is negative when offset
        // is already past that end.
        mLayoutState.available = orientationHelper.endAfterPadding - offset
        mLayoutState.itemDirection = LayoutState.ITEM_DIRECTION_TAIL
        mLayoutState.currentPosition = layoutPosition
        mLayoutState.layoutDirection = LayoutState.LAYOUT_END
        mLayoutState.layoutOffset = offset
        mLayoutState.scrollingOffset = LayoutState.SCROLLING_OFFSET_NAN
    }

    private fun updateAnchorInfoForLayout(state: RecyclerView.State, anchorInfo: AnchorInfo) {
        // Without a usable child, the anchor becomes position 0 at the padded start.
        if (updateAnchorFromChildren(state, anchorInfo)) {
            return
        }
        anchorInfo.setCoordinateToStartPadding()
        anchorInfo.position = 0
    }

    private fun updateAnchorFromChildren(state: RecyclerView.State, anchorInfo: AnchorInfo): Boolean {
        // The focused child is preferred and keeps its offset, then the first child in bounds. The
        // method returns false only when no child can serve as anchor.
        if (childCount == 0) {
            return false
        }
        val focused = focusedChild
        if (focused != null && anchorInfo.isViewValidAsAnchor(focused, state)) {
            anchorInfo.assignFromViewWithOffset(focused, getPosition(focused))
            return true
        }
        val referenceChild = findAnchorChild(state)
        if (referenceChild != null) {
            anchorInfo.assignFromView(referenceChild, getPosition(referenceChild))
            // If all visible views are removed in 1 pass, reset to the start, so that we can layout the
            // remaining items.
            if (!state.isPreLayout && supportsPredictiveItemAnimations()) {
                // A reference child lying wholly outside the padded bounds keeps its position, but
                // its coordinate moves to the padded start.
                if (orientationHelper.getDecoratedStart(referenceChild) >= orientationHelper.endAfterPadding || orientationHelper
                        .getDecoratedEnd(referenceChild) < orientationHelper.startAfterPadding) {
                    anchorInfo.coordinate = orientationHelper.startAfterPadding
                }
            }
            return true
        }
        return false
    }

    /**
     * Scans all children from the first, with the item count bounding which positions are valid.
     */
    private fun findAnchorChild(state: RecyclerView.State)
            = findReferenceChild(0, childCount, state.itemCount)


    private fun updateLayoutStateToEndAnchor(anchorInfo: AnchorInfo) {
        updateLayoutStateToFillEnd(anchorInfo.position, anchorInfo.coordinate)
    }

    private fun updateLayoutStateToStartAnchor(anchorInfo: AnchorInfo) {
        updateLayoutStateToFillStart(anchorInfo.position, anchorInfo.coordinate)
    }


    /**
     * Moves views so that the gap between start of the view is the same as the padding
     * start position in the RecyclerView.
     */
    private fun fixLayoutStart(startOffset: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // A positive fixOffset is a gap between the first laid-out view and the padded start.
        // Scrolling by it shifts the children toward the start and fills the end, and any part
        // scrollBy cannot consume is applied directly with offsetChildren. For example,
        // startOffset 40 with padding 0 and a scroll of 40 returns -40 with fixEnd 0.
        val fixOffset = startOffset - orientationHelper.startAfterPadding
        if (fixOffset <= 0) {
            return 0
        }
        var scrolledOffset = -scrollBy(fixOffset, recycler, state)
        val fixEnd = startOffset + scrolledOffset - orientationHelper.startAfterPadding
        if (fixEnd > 0) {
            orientationHelper.offsetChildren(-fixEnd)
            scrolledOffset -= fixEnd
        }
        return scrolledOffset
    }

    /**
     * Moves views so that the gap between end of the view is the same as the padding
     * end position in the RecyclerView.
     */
    private fun fixLayoutEnd(endOffset: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // A positive bottomDelta is a gap after the last view. A negative scroll shifts the
        // children toward the end and fills at the start, and the returned amount is positive.
        val bottomDelta = orientationHelper.endAfterPadding - endOffset
        var removedOffset = 0
        if (bottomDelta > 0) {
            removedOffset = -scrollBy(-bottomDelta, recycler, state)
        }
        return removedOffset
    }


    /**
     * Recycles view attached to this layout that are outside of View's padded bounds.
     *
     * @param recycler     Recycler instance of [RecyclerView]
     */
    private fun recycleFromLayoutState(recycler: RecyclerView.Recycler, layoutState: LayoutState) {
        // Skipped when recycleEnabled is cleared or infinite is set. Scrolling toward the start
        // pushes views out at the end, and scrolling toward the end pushes them out at the start.
        if (!layoutState.recycleEnabled || layoutState.infinite) {
            return
        }
        val scrollingOffset = layoutState.scrollingOffset
        if (layoutState.layoutDirection == LayoutState.LAYOUT_START) {
            recycleViewsFromEnd(recycler, scrollingOffset)
        } else {
            recycleViewsFromStart(recycler, scrollingOffset)
        }
    }

    private fun recycleViewsFromEnd(recycler: RecyclerView.Recycler, dt: Int) {
        val childCount = childCount
        // limit uses the full width, including end padding. For example, width 1000 and dt 50 give
        // limit 950, and a child starting at or past it is beyond the edge after the scroll.
        val limit = orientationHelper.end - dt
        //early return
        if (dt < 0) {
            return
        }
        // Check the view from end to start
        for (i in childCount - 1 downTo 0) {
            val child = getChildAt(i) ?: continue
            // Both the layout bounds and the transformed bounds, which include any scale set by
            // applyScaleToChildren, are checked. The child is kept if either one still reaches
            // into view.
            if (orientationHelper.getDecoratedStart(child) < limit
                || orientationHelper.getTransformedStartWithDecoration(child) < limit
            ) {
                recycleChildren(recycler, childCount - 1, i)
                break
            }
        }
    }

    private fun recycleViewsFromStart(recycler: RecyclerView.Recycler, dt: Int) {

        //early return
        if (dt < 0) {
            return
        }
        // The first child that ends past dt stays visible after shifting by dt, so only the
        // children before it are recycled. For example, with dt 50 a child ending at 40 is
        // recycled.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue

            if (orientationHelper.getDecoratedEnd(child) > dt
                || orientationHelper.getTransformedEndWithDecoration(child) > dt
            ) {
                recycleChildren(recycler, 0, i)
                break
            }
        }
    }

    /**
     * Recycles children between given indices, from startIndex (inclusive) to
     * endIndex (exclusive), removing from the higher index down.
     *
     * @param recycler     Recycler instance of [RecyclerView]
     * @param startIndex   index of views that will be recycled
     * @param endIndex     index of views that will be recycled
     */
    private fun recycleChildren(recycler: RecyclerView.Recycler, startIndex: Int, endIndex: Int) {
        // Removing from the higher index down keeps the lower indices still to be removed valid.
        // With startIndex above endIndex it removes startIndex down to endIndex + 1; for example,
        // (4, 1) removes 4, 3 and 2.
        if (startIndex == endIndex) {
            return
        }
        if (endIndex > startIndex) {
            for (i in endIndex - 1 downTo startIndex) {
                removeAndRecycleViewAt(i, recycler)
            }
        } else {
            for (i in startIndex downTo endIndex + 1) {
                removeAndRecycleViewAt(i, recycler)
            }
        }
    }

    private fun ensureLayoutState() {
        if (!this::mLayoutState.isInitialized) {
            mLayoutState = LayoutState()
        }
    }

    /**
     * Returns the first non-removed child that overlaps the padded bounds. Failing that, it
     * returns the first valid child out of bounds, then the first removed child, then null.
     * Children whose positions fall outside 0 until itemCount are passed over.
     */
    private fun findReferenceChild(start: Int, end: Int, itemCount: Int): View? {
        ensureLayoutState()
        var invalidMatch: View? = null
        var removedMatch: View? = null
        val boundsStart = orientationHelper.startAfterPadding
        val boundsEnd = orientationHelper.endAfterPadding
        // diff lets the scan run backward when end is below start.
        val diff = if (end > start) 1 else -1
        var i = start
        while (i != end) {
            val view = getChildAt(i) ?: continue
            val position = getPosition(view)
            if (position >= 0 && position < itemCount) {
                val layoutParams = view.layoutParams as? RecyclerView.LayoutParams ?: continue
                if (layoutParams.isItemRemoved) {
                    if (removedMatch == null) {
                        removedMatch = view
                    }
                } else {
                    if (orientationHelper.getDecoratedStart(view) < boundsEnd
                        && orientationHelper.getDecoratedEnd(view) >= boundsStart
                    ) {
                        return view
                    }
                    if (invalidMatch == null) {
                        invalidMatch = view
                    }
                }
            }
            i += diff
        }
        return invalidMatch ?: removedMatch
    }

    /**
     * With a pending smooth-scroll target, a whole screen of extra views is laid out ahead of the
     * scroll.
     */
    private fun getExtraLayoutSpace(state: RecyclerView.State)
            = if (state.hasTargetScrollPosition()) orientationHelper.totalSpace else 0

    private fun getChildClosestToStart(): View? {
        return getChildAt(0)
    }

    private fun getChildClosestToEnd(): View? {
        return getChildAt(childCount - 1)
    }

    private fun updateLayoutStateForScroll(direction: Int, absDy: Int, state: RecyclerView.State) {
        // Scrolling always uses a bounded fill, so the remaining space limits how many views are
        // added.
        mLayoutState.infinite = false
        mLayoutState.extraSpace = getExtraLayoutSpace(state)
        mLayoutState.layoutDirection = direction
        // For the end direction, layout continues from the last child's right edge. For example, a
        // last child at position itemCount - 1 gives itemCount, which nextView wraps to 0.
        val scrollingOffset = if (direction == LayoutState.LAYOUT_END) {
            mLayoutState.extraSpace += orientationHelper.endPadding
            val child = getChildClosestToEnd() ?: return
            mLayoutState.itemDirection = LayoutState.ITEM_DIRECTION_TAIL
            mLayoutState.currentPosition = getPosition(child) + mLayoutState.itemDirection
            mLayoutState.layoutOffset = orientationHelper.getDecoratedEnd(child)
            orientationHelper.getDecoratedEnd(child) - orientationHelper.endAfterPadding
        } else {
            val child = getChildClosestToStart() ?: return
            mLayoutState.extraSpace += orientationHelper.startAfterPadding
            mLayoutState.itemDirection = LayoutState.ITEM_DIRECTION_HEAD
            mLayoutState.currentPosition = getPosition(child) + mLayoutState.itemDirection
            mLayoutState.layoutOffset = orientationHelper.getDecoratedStart(child)
            -orientationHelper.getDecoratedStart(child) + orientationHelper.startAfterPadding
        }
        // The part the edge child already covers is subtracted. For example, a 50 px scroll with
        // the first child 30 px before the padded start gives scrollingOffset 30 and available 20.
        mLayoutState.available = absDy - scrollingOffset
        mLayoutState.scrollingOffset = scrollingOffset
    }

    /**
     * Holds the position and x coordinate where a layout pass starts filling, plus whether later
     * layouts may reuse it.
     */
    class AnchorInfo {
        lateinit var mOrientationHelper: OrientationHelper
        var valid = false
        var position = RecyclerView.NO_POSITION
        /**
         * Int.MIN_VALUE together with NO_POSITION marks an anchor that is not set.
         */
        var coordinate = Int.MIN_VALUE

        fun setCoordinateToStartPadding() {
            coordinate = mOrientationHelper.startAfterPadding
        }

        /**
         * A null child updates only the position and leaves the coordinate unchanged.
         */
        fun assignFromView(child: View?, position: Int) {
            if (child == null) {
                this.position = position
                return
            }

            coordinate = mOrientationHelper.getDecoratedStart(child)
            this.position = position
        }

        /**
         * Anchors to the child's left edge. If the layout has shrunk since the last completed
         * layout, it pulls the coordinate toward the start so the child fits, but never past the
         * padded start.
         */
        fun assignFromViewWithOffset(child: View?, position: Int) {
            if (child == null) {
                this.position = position
                return
            }

            // totalSpaceChange is the change in total space since onLayoutComplete, and zero or
            // growth keeps the plain left edge.
            val stackFromEndOffset = mOrientationHelper.totalSpaceChange

            if (stackFromEndOffset >= 0) {
                assignFromView(child, position)
                return
            }

            this.position = position
            coordinate = mOrientationHelper.getDecoratedStart(child)
            val previousLayoutStart = coordinate - mOrientationHelper.startAfterPadding

            if (previousLayoutStart > 0) {
                val childEnd = coordinate + mOrientationHelper.getDecoratedMeasurement(child)
                val previousLayoutEnd = (mOrientationHelper.endAfterPadding
                        - stackFromEndOffset - mOrientationHelper.getDecoratedEnd(child))
                // Example: start padding 0 and endAfterPadding 500, shrunk by 100, with a 100 px
                // child at 450. previousLayoutStart is 450, childEnd 550 and previousLayoutEnd 50,
                // so previousStart is -50. The coordinate becomes 400, and the child ends at 500.
                val previousStart = mOrientationHelper.endAfterPadding - Math.min(0, previousLayoutEnd) - childEnd
                if (previousStart < 0) {
                    val standardCoordinate = coordinate
                    coordinate = standardCoordinate - Math.min(previousLayoutStart, -previousStart)
                }
            }
        }

        /**
         * Checks whether the child's layout params make it usable as an anchor.
         *
         * @return `true` if the View can be a valid anchor, `false` otherwise
         */
        fun isViewValidAsAnchor(child: View, state: RecyclerView.State): Boolean {
            // Views without RecyclerView params, removed items, and positions outside 0 until
            // itemCount are rejected.
            val lp = child.layoutParams as? RecyclerView.LayoutParams ?: return false

            return (!lp.isItemRemoved && lp.viewLayoutPosition >= 0
                    && lp.viewLayoutPosition < state.itemCount)
        }

        /**
         * Clearing valid makes the next onLayoutChildren choose a new anchor.
         */
        fun reset() {
            position = RecyclerView.NO_POSITION
            coordinate = Int.MIN_VALUE
            valid = false
        }
    }
    /**
     * Holds the outcome of laying out one view; layoutChunk fills it and fill reads it.
     */
    class LayoutChunkResult {

        /** Number of pixels that this element will consume in the layout direction.  */
        var consumed = 0

        /** Whether this element is finished reading data or not.  */
        var finished = false

        /** Should not update available if set to true.  */
        var ignoreConsumed = false


        /** Whether this item is focusable or not.  */
        var focusable = false

        /**
         * Resets internal state
         */
        fun reset() {
            consumed = 0
            finished = false
            ignoreConsumed = false
            focusable = false
        }
    }

    /**
     * Helper class that keeps temporary state while the LayoutManager is filling out the empty
     * space.
     */
    class LayoutState {

        /**
         * Pixel x where the next view's edge is placed: its left edge when filling toward the end,
         * its right edge when filling toward the start.
         */
        var layoutOffset: Int = 0

        /**
         * Pixels still to fill in the current direction, negative when views already cover them.
         */
        var available: Int = 0

        /**
         * Adapter position of the next view before wrapping, so it can be -1 or itemCount.
         */
        var currentPosition: Int = 0

        /**
         * Either +1 or -1, added after each view.
         */
        var itemDirection: Int = 0

        /**
         * Either LAYOUT_END or LAYOUT_START. fill also multiplies consumed by it to move
         * layoutOffset.
         */
        var layoutDirection: Int = 0

        /**
         * Scroll distance already covered by laid-out views, used as the recycling bound, or
         * SCROLLING_OFFSET_NAN during layout.
         */
        var scrollingOffset: Int = 0

        /**
         * Extra pixels fill may lay out beyond available, without reducing available.
         */
        var extraSpace: Int = 0

        var recycleEnabled: Boolean = true

        var lastScrollDelta: Int = 0

        /**
         * When true, fill ignores the remaining space and no recycling runs.
         */
        var infinite: Boolean = false

        companion object {

            /**
             * We may not want to recycle children in some cases (e.g. layout)
             */
            const val SCROLLING_OFFSET_NAN = Int.MIN_VALUE

            /**
             * Layout is in positive direction (increasing adapter position)
             */
            const val LAYOUT_END = 1

            /**
             * Layout is in negative direction (decreasing adapter position)
             */
            const val LAYOUT_START = -1

            /**
             * Next item has the following adapter position.
             */
            const val ITEM_DIRECTION_TAIL = 1

            /**
             * Next item has the preceding adapter position.
             */
            const val ITEM_DIRECTION_HEAD = -1
        }

        /**
         * Compares the unwrapped value. With 5 items, -1 and 5 both pass, but 6 and -6 do not.
         */
        fun hasMore(state: RecyclerView.State): Boolean {
            return Math.abs(currentPosition) <= state.itemCount
        }

        fun nextView(recycler: RecyclerView.Recycler, state: RecyclerView.State): View? {
            val itemCount = state.itemCount

            if (itemCount == 0) {
                return null
            }

            // Wraps any position, negatives included, into 0 until itemCount. With 5 items, -1
            // becomes 4 and 5 becomes 0.
            currentPosition = (currentPosition % itemCount + itemCount) % itemCount

            val view = recycler.getViewForPosition(currentPosition)
            // Advanced without wrapping, so the next call wraps again.
            currentPosition += itemDirection
            return view
        }
    }

    /**
     * Scales children from maxScale at the horizontal center down to minScale at the edges.
     */
    private fun applyScaleToChildren() {
        // Measures against the full width and the child's layout bounds, not the padded bounds.
        // For example, width 1000, a child centered at 750 and a range of 0.8 to 1 give ratio 0.5
        // and scale 0.9. Children farther than half the width clamp to minScale.
        val childCount = childCount
        if (childCount == 0) return
        // A zero width would make screenCenter zero, and ratio would then divide by it.
        if (width == 0) return

        val screenCenter = width / 2f

        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val start = orientationHelper.getDecoratedStart(child)
            val end = orientationHelper.getDecoratedEnd(child)

            val childCenter = (start + end) / 2f
            val distanceToMiddle = abs(childCenter - screenCenter)
            val ratio = distanceToMiddle / screenCenter
            val scale = (maxScale - ratio * (maxScale - minScale))
                .coerceIn(minScale, maxScale)

            child.scaleX = scale
            child.scaleY = scale
        }
    }


}
