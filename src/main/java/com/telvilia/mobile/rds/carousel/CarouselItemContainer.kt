/*
 * A RecyclerView for carousels that gathers the layout-manager settings in one place and remembers
 * the scroll position in a ScrollPositionData supplied by the caller. A ScrollPositionKeeper
 * created at init reports scroll positions, which are written into the current data object;
 * setScrollPositionData swaps that object and restores its saved position. The orientation, span
 * count and visible-position accessors delegate to the layout manager and fall back to fixed
 * values when it is not of the expected type. setSpanSize installs a SpanSizeLookup that shares
 * the span count among the items of each column.
 */
package com.telvilia.mobile.rds.carousel

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.rds.units.carousel.ScrollPositionData
import com.telvilia.mobile.rds.units.carousel.ScrollPositionKeeper

import kotlin.math.max

open class CarouselItemContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This init block runs before the property initializers below it; it only assigns the lateinit
     * keeper, which has no initializer that could overwrite it.
     */
    init {
        initScrollPositionKeeper()
    }

    private lateinit var scrollPositionKeeper: ScrollPositionKeeper
    private var scrollPositionData: ScrollPositionData? = null

    /**
     * Returns -1 unless the layout manager is a LinearLayoutManager, which includes
     * GridLayoutManager; an empty list also gives -1.
     */
    val firstVisiblePosition: Int
        get() {
            val lm = layoutManager
            return if (lm is LinearLayoutManager) {
                lm.findFirstVisibleItemPosition()
            } else {
                -1
            }
        }

    val lastVisiblePosition: Int
        get() {
            val lm = layoutManager
            return if (lm is LinearLayoutManager) {
                lm.findLastVisibleItemPosition()
            } else {
                -1
            }
        }

    fun refreshAdapter(immediately: Boolean) {
        adapter?.let {
            if (immediately) {
                it.notifyDataSetChanged()
            } else {
                // post defers the notify to a later pass of the message loop, so it is not called
                // while RecyclerView is computing a layout or scrolling, when it would throw.
                post {
                    it.notifyDataSetChanged()
                }
            }
        }
    }

    open var orientation: Int
        get() {
            val lm = layoutManager
            return when {
                // Layout managers of other types report 0, which is the horizontal value, and the
                // setter ignores them.
                lm is GridLayoutManager -> lm.orientation
                lm is LinearLayoutManager -> lm.orientation
                else -> 0
            }
        }
        set(orientation) {
            val lm = layoutManager
            when {
                lm is GridLayoutManager -> lm.orientation = orientation
                lm is LinearLayoutManager -> lm.orientation = orientation
            }
        }

    protected var spanCount: Int
        get() {
            val lm = layoutManager
            return when (lm) {
                is GridLayoutManager -> lm.spanCount
                else -> 1
            }
        }
        set(spanCount) {
            val lm = layoutManager as? GridLayoutManager
            lm?.spanCount = spanCount
        }

    private fun initScrollPositionKeeper() {
        scrollPositionKeeper = ScrollPositionKeeper(this)
        // Positions reported while no data object is set are dropped.
        scrollPositionKeeper.scrollCallback = { position ->
            scrollPositionData?.let {
                it.scrollPosition = position
            }
        }
    }

    fun setScrollPositionData(scrollPositionData: ScrollPositionData?, listener: ScrollPositionKeeper.OnRestorePositionListener? = null) {
        this.scrollPositionData = scrollPositionData
        // Null data restores position 0.
        scrollPositionKeeper.restorePosition(scrollPositionData?.scrollPosition ?: 0, listener)
    }

    fun setItemDecoration(itemDecoration: ItemDecoration) {
        // Removing from the highest index down keeps the remaining indices valid and leaves the
        // given decoration as the only one.
        for (i in itemDecorationCount - 1 downTo 0) {
            removeItemDecorationAt(i)
        }
        addItemDecoration(itemDecoration)
    }

    /**
     * 한 컬럼에 들어가는 상품 개수에 대한 정보를 세팅합니다.
     * 예 setSpanSize(intArrayOf(1, 2)) : 첫번째 컬럼은 1개, 두번째 컬럼은 2개
     */
    fun setSpanSize(spanSize: IntArray?) {
        if (spanSize == null) {
            return
        }
        // Copied so that later changes to the caller's array do not change the lookup.
        val copiedSize = spanSize.copyOf()
        val borders = IntArray(copiedSize.size)
        // borders holds running totals: intArrayOf(1, 2) gives [1, 3], so position 0 is in column
        // 0 and positions 1 and 2 are in column 1.
        borders[0] = copiedSize[0]
        for (i in 1 until borders.size) {
            borders[i] = borders[i - 1] + copiedSize[i]
        }

        val lm = layoutManager as? GridLayoutManager
        lm?.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // position 이 속한 컬럼, 없으면 첫번째 컬럼 기준
                val offset = borders.indexOfFirst { position < it }

                // Positions past the last border give -1 and fall back to the first column, and a
                // count of zero is treated as 1; spanCount is read at each call, so with spanCount
                // 2 and sizes (1, 2) position 0 spans 2 and positions 1 and 2 span 1 each.
                val index = max(offset, 0)
                return spanCount / max(copiedSize[index], 1)
            }
        }
    }
}
