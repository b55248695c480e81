/*
 * Wraps a ViewPager2 in a FrameLayout and advances it on a timer posted to a main-looper Handler.
 * The timer is posted on attach and removed on detach. Once an adapter is set, selecting a page
 * restarts the timer, a drag cancels it and returning to idle posts it again. Each tick
 * reschedules itself only while auto-scroll is enabled and the adapter has more than one item.
 */
package com.telvilia.mobile.commonui.widget.viewpager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class AutoScrollInfiniteViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val viewPager = ViewPager2(context)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Delay in milliseconds before each tick; it is read at every post, so a new value applies
     * from the next post.
     */
    private var autoScrollInterval = 3000L
    private var autoScrollEnabled = true
    private var adapter : InfiniteRecyclerViewPagerAdapter<*>? = null

    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val realItemCount = viewPager.adapter?.itemCount ?: 0
            if (autoScrollEnabled && realItemCount > 1) {
                // Wraps to the first item after the last: with 5 items and current item 4, next is
                // (4+1)%5 = 0. When auto-scroll is disabled, or there is one item or none, nothing
                // is reposted and the loop ends until started again.
                val nextItem = (viewPager.currentItem + 1) % realItemCount
                viewPager.setCurrentItem(nextItem, true)
                handler.postDelayed(this, autoScrollInterval)
            }
        }
    }

    init {
        attachViewPager()
    }

    private fun attachViewPager() {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun scrollToPage(page: Int) {
        // The page is multiplied by 100 and jumped to without animation, so page 2 selects item
        // 200.
        val realPage = page * 100
        viewPager.setCurrentItem(realPage, false)
    }

    fun moveToNext() {
        viewPager.setCurrentItem(viewPager.currentItem + 1, true)
    }

    fun moveToPrevious() {
        viewPager.setCurrentItem(viewPager.currentItem - 1, true)
    }

    fun getCurrentItem() = viewPager.currentItem

    fun startAutoScroll() {
        // Returns without posting while disabled; disabling after a start ends the loop at its
        // next tick.
        if (!autoScrollEnabled) return
        handler.postDelayed(autoScrollRunnable, autoScrollInterval)
    }

    fun stopAutoScroll() {
        handler.removeCallbacks(autoScrollRunnable)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAutoScroll()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoScroll()
    }

    fun <T : RecyclerView.ViewHolder> setAdapter(adapter: InfiniteRecyclerViewPagerAdapter<T>) {
        this.adapter = adapter
        viewPager.adapter = adapter

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                restartAutoScroll()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Dragging removes the pending tick so the timer cannot move the page under the
                // user. Idle then posts a fresh tick after the full interval.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    stopAutoScroll()
                } else if (state == ViewPager2.SCROLL_STATE_IDLE) {
                    startAutoScroll()
                }
            }
        })


    }

    private fun restartAutoScroll() {
        // Removing before posting means this path never adds a second pending tick.
        stopAutoScroll()
        startAutoScroll()
    }

    fun setAutoScrollEnabled(enabled : Boolean){
        autoScrollEnabled = enabled
    }

    fun setAutoScrollInterval(interval : Long){
        autoScrollInterval = interval
    }

    fun setCurrentItem(item : Int){
        viewPager.setCurrentItem(item, false)
    }

    fun setOffScreenPageLimit(limit : Int){
        viewPager.offscreenPageLimit = limit
    }

    fun setOnPageChangeListeners(callback: ViewPager2.OnPageChangeCallback){
        viewPager.registerOnPageChangeCallback(callback)
    }

    companion object

}
