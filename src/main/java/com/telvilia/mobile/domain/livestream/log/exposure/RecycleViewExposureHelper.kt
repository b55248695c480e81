/*
 * Tracks which RecyclerView items stay visible above a percentage threshold long enough to count
 * as exposed, and reports each one through the shared listener. Scroll events, adapter changes and
 * lifecycle resume all post checkExposure. checkExposure computes the visible position range,
 * starts a timed InExposureData for each newly visible position and settles positions that fell
 * below the threshold. visibleItems holds the pending items between calls, and pausing flushes
 * them.
 */
package com.telvilia.mobile.domain.livestream.log.exposure

import android.view.ViewTreeObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.telvilia.mobile.domain.livestream.util.getVisiblePercent

class RecycleViewExposureHelper(
    private val recyclerView: RecyclerView,
    private var adapter: RecyclerView.Adapter<*>?,
    private var visibilityThreshold: Int = 50,
    private var delayMillis: Long = 500L,
    private val listener: ExposureStateChangeListener,
    owner: LifecycleOwner? = null) {

    /**
     * At most one item per position. A reported item stays here, so its position is not reported
     * again until it leaves view and comes back.
     */
    private val visibleItems: ArrayList<InExposureData> = arrayListOf()
    private var enabled = true

    private val adapterDataObserver: RecyclerView.AdapterDataObserver by lazy{
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                // Each adapter change waits for the next layout pass, removes this one-shot
                // listener, then posts a non-scroll check against the new item views.
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        recyclerView.post {
                            checkExposure(false)
                        }
                    }
                })
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                this.onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                this.onChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                this.onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                this.onChanged()
            }

        }
    }

    init {
        // Clamps to 1..100, e.g. 150 becomes 100. The comparison in checkExposure is strict, so an
        // item exactly at the threshold does not count.
        if (visibilityThreshold < 1) {
            visibilityThreshold = 1
        } else if (visibilityThreshold > 100) {
            visibilityThreshold = 100
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(view, dx, dy)
                if(enabled){
                    // A zero delta marks a layout-driven callback rather than a user scroll, and
                    // fromScroll passes that on to the listener.
                    if (dx == 0 && dy == 0) {
                        view.post {
                            checkExposure(false)
                        }
                    } else {
                        view.post {
                            checkExposure(true)
                        }
                    }
                }
            }
        })
        registerAdapterObserver(adapter)
        owner?.lifecycle?.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if(event == Lifecycle.Event.ON_RESUME){
                    onResume()
                }else if(event == Lifecycle.Event.ON_PAUSE){
                    onPause()
                }
            }
        })
    }

    /**
     * 立即检查所有待曝光项并清空列表，未达到曝光时长的项会被取消。
     */
    private fun flushExposures(){
        // Items visible for at least delayMillis report now, and younger ones are cancelled
        // unreported.
        for (item in visibleItems) {
            item.check()
        }
        visibleItems.clear()
    }

    /**
     * 找到可视区间[firstVisibleItemPosition, lastVisibleItemPosition]
     */
    private fun findVisibleRange(manager: RecyclerView.LayoutManager?): Pair<Int, Int>? {
        val pair: Pair<Int, Int>? = when (manager) {
            is LinearLayoutManager -> {
                Pair(
                    manager.findFirstVisibleItemPosition(),
                    manager.findLastVisibleItemPosition()
                )
            }

            is StaggeredGridLayoutManager -> {
                // With spans, the range runs from the smallest first position to the largest last
                // position, e.g. firsts [3,4] and lasts [9,10] give (3,10).
                Pair(
                    manager.findFirstVisibleItemPositions(IntArray(manager.spanCount)).minOrNull()!!,
                    manager.findLastVisibleItemPositions(IntArray(manager.spanCount)).maxOrNull()!!
                )
            }
            else -> {
                null
            }
        }
        // A -1 end, as from an empty list, yields null, so checkExposure returns without touching
        // pending items.
        return if (pair != null && pair.first >= 0 && pair.second >= 0) pair else null
    }

    private fun containsPosition(position: Int, list: ArrayList<InExposureData>): Boolean {
        for (d in list) {
            if (d.position == position) {
                return true
            }
        }
        return false
    }

    private fun registerAdapterObserver(adapter: RecyclerView.Adapter<*>?){
        if(adapter == null){
            return
        }
        adapter.registerAdapterDataObserver(adapterDataObserver)
    }

    private fun checkExposure(fromScroll: Boolean) {
        val layoutManager = recyclerView.layoutManager

        if (layoutManager == null) {
            return
        }
        val visiblePair = this.findVisibleRange(layoutManager) ?: return

        val visibleItemIndices = mutableListOf<Int>()
        for (i in visiblePair.first..visiblePair.second) {
            val view = layoutManager.findViewByPosition(i) ?: continue
            if (view.getVisiblePercent() > visibilityThreshold) {
                visibleItemIndices.add(i)
                // Only new positions get an item, so repeated scroll events do not restart a
                // running timer.
                if (!containsPosition(i, visibleItems)) {
                    val item = InExposureData(
                        view,
                        i,
                        delayMillis,
                        fromScroll = fromScroll,
                        listener
                    )
                    visibleItems.add(item)
                    item.schedule()
                }
            }
        }

        val noVisibleItems = mutableListOf<InExposureData>()
        for (item in visibleItems) {
            // Pending positions no longer above the threshold are checked, so they report if their
            // duration has passed and are otherwise cancelled, then removed.
            if (!visibleItemIndices.contains(item.position)) {
                noVisibleItems.add(item)
            }
        }
        noVisibleItems.map {
            it.check()
        }
        visibleItems.removeAll(noVisibleItems)
    }

    /**
     * Stops scroll-driven checks and settles all pending items. onResume re-enables those checks
     * and posts a fresh one to rebuild the list.
     */
    fun onPause(){
        enabled = false
        flushExposures()
    }

    fun onResume(){
        enabled = true
        recyclerView.post {
            checkExposure(false)
        }
    }

    companion object
}
