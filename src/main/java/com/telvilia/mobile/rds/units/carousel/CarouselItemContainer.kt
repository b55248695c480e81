/*
 * A RecyclerView for carousel items that reads and sets orientation and span count through its
 * layout manager, spaces items with a decoration chosen by orientation, and maps a column spec to
 * per-position span sizes. A ScrollPositionKeeper is created at construction. Its callback writes
 * each reported position into whichever ScrollPositionData was last passed to
 * restoreScrollPosition, so the caller's object tracks scrolling. A GridLayoutManager must be set
 * before orientation, spanCount or applyLayoutInformation are used, because those casts are
 * unchecked and throw otherwise.
 */
package com.telvilia.mobile.rds.units.carousel

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class CarouselItemContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Assigned in init by initScrollPositionKeeper, so it is ready before any public method runs.
     */
    private lateinit var scrollPositionKeeper: ScrollPositionKeeper
    /**
     * Null until restoreScrollPosition is called, and while it is null, scroll reports are
     * dropped.
     */
    private var scrollPositionData: ScrollPositionData? = null

    init {
        initScrollPositionKeeper()
    }


    var orientation: Int
        get() = (layoutManager as GridLayoutManager).orientation
        set(orientation) {
            (layoutManager as GridLayoutManager).orientation = orientation
        }


    var spanCount: Int
        get() = (layoutManager as GridLayoutManager).spanCount
        set(spanCount) {
            (layoutManager as GridLayoutManager).spanCount = spanCount
        }

    /**
     * Returns -1 when there is no layout manager or it is not a LinearLayoutManager. A
     * GridLayoutManager qualifies because it extends LinearLayoutManager.
     */
    val firstVisibleItemPosition: Int
        get() {
            val layoutManager = this.layoutManager as? LinearLayoutManager
            return layoutManager?.findFirstVisibleItemPosition() ?: -1
        }

    val lastVisibleItemPosition: Int
        get() {
            val layoutManager = this.layoutManager as? LinearLayoutManager
            return layoutManager?.findLastVisibleItemPosition() ?: -1
        }

    /**
     * The decoration follows the current orientation, so set orientation first. The height is
     * written into the existing layoutParams, which must already be assigned.
     */
    fun applyLayoutInformation(layoutInformation: LayoutInformation) {
        setItemDecoration(
            if (orientation == HORIZONTAL) createHorizontalItemDecoration(
                layoutInformation
            ) else createVerticalItemDecoration(layoutInformation)
        )
        layoutParams.height = layoutInformation.horizontalListHeight
    }

    fun initTouchBehavior() {
        addOnItemTouchListener(SmoothCrossTouchListener())
        setHasFixedSize(true)
    }

    /**
     * @param asap is "as soon as possible"?
     */
    fun notifyDataChanged(asap: Boolean) {
        // Without an adapter, there is nothing to notify and the call does nothing.
        val adapter = this.adapter ?: return
        if (asap)
            adapter.notifyDataSetChanged()

        else {
            // Posting runs the notification after the current message, for example outside an
            // ongoing layout pass.
            this.post { adapter.notifyDataSetChanged() }
        }
    }

    fun restoreScrollPosition(
        scrollPositionData: ScrollPositionData?,
        onRestorePositionListener: ScrollPositionKeeper.OnRestorePositionListener?
    ) {
        this.scrollPositionData = scrollPositionData
        // Null data restores to position 0.
        val scrollPosition = if (scrollPositionData == null) 0 else scrollPositionData.scrollPosition
        scrollPositionKeeper.restorePosition(scrollPosition, onRestorePositionListener)
    }

    fun setItemDecoration(itemDecoration : RecyclerView.ItemDecoration) {
        // Removing from the highest index down keeps the remaining indices valid, so exactly one
        // decoration is left afterwards.
        for ( i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
        addItemDecoration(itemDecoration)
    }

    fun setSpanSize(columnSpec: IntArray?) {
        if (columnSpec != null) {
            // The copy keeps later changes to the caller's array out of the lookup.
            val spec = columnSpec.clone()

            // Prefix sums give each group's end position. For spec [2, 3], sum is [2, 5], so
            // positions 0–1 fall in group 0 and positions 2–4 fall in group 1. The spec needs at
            // least one entry, because sum[0] is always written.
            val sum = IntArray(spec.size)
            sum[0] = spec[0]
            for (i in 1 until spec.size)
                sum[i] = sum[i - 1] + spec[i]
            val layoutManager : GridLayoutManager? = getLayoutManager() as? GridLayoutManager
            layoutManager?.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    var colWhere = -1
                    for ( i in sum.indices) {
                        if (position < sum[i]) {
                            colWhere = i
                            break
                        }
                    }
                    // With spanCount 6 and spec [2, 3], positions 0–1 get span 3 (two per row) and
                    // positions 2–4 get span 2 (three per row). Positions past the last sum use
                    // group 0. Entries of zero or less divide by 1.
                    return spanCount / Math.max(spec[Math.max(colWhere, 0)], 1)
                }
            })
        }
    }

    private fun initScrollPositionKeeper() {
        scrollPositionKeeper = ScrollPositionKeeper(this)
        scrollPositionKeeper.scrollCallback = { scrollPosition ->
            if (scrollPositionData != null)
                scrollPositionData!!.scrollPosition = scrollPosition
        }
    }

    private fun createHorizontalItemDecoration(layoutInformation: LayoutInformation): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val childPosition = parent.getChildAdapterPosition(view)

                // The first item gets the leading offset plus a divider. Middle items get a
                // divider on the right, and the last item gets the trailing offset. A single item
                // takes the first branch.
                if(childPosition == 0) {
                    outRect.left = context.dpToPxRounded(layoutInformation.leftOffset)
                    outRect.right = context.dpToPxRounded(layoutInformation.dividerOffset)
                }
                else if(childPosition == state.itemCount -1){
                    outRect.right = context.dpToPxRounded(layoutInformation.rightOffset)
                }
                else {
                    outRect.right = context.dpToPxRounded(layoutInformation.dividerOffset)
                }
                // Every item gets the same top and bottom offsets.
                outRect.top = context.dpToPxRounded(layoutInformation.topOffset)
                outRect.bottom = context.dpToPxRounded(layoutInformation.bottomOffset)
            }
        }
    }

    private fun createVerticalItemDecoration(layoutInformation: LayoutInformation): RecyclerView.ItemDecoration {
        return object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                outRect.left = context.dpToPxRounded(layoutInformation.leftOffset)
                outRect.right = context.dpToPxRounded(layoutInformation.rightOffset)
                outRect.top = context.dpToPxRounded(layoutInformation.topOffset)
                // Every row, the last one included, gets dividerOffset below it.
                outRect.bottom = context.dpToPxRounded(layoutInformation.dividerOffset)
            }
        }
    }
}
