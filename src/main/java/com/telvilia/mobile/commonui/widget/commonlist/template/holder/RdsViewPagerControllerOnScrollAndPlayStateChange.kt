/*
 * Coordinates a pager's auto-rolling with playback of content inside its pages. Scroll state
 * changes stop rolling while the pager is not idle and restart it when idle, unless content is
 * playing. Play callbacks stop rolling, and a pause schedules a check 2000 ms later that may
 * advance a page and resume rolling. A single pending Runnable is shared, so each play or pause
 * callback cancels whatever was scheduled before. attach() registers this object for both scroll
 * and play-state events.
 */
package com.telvilia.mobile.commonui.widget.commonlist.template.holder

import com.telvilia.mobile.commonui.widget.viewpager.AutoScrollRecyclerViewPager
import com.telvilia.mobile.commonui.widget.viewpager.ScrollRecyclerViewPagerListener

abstract class RdsViewPagerControllerOnScrollAndPlayStateChange : ScrollRecyclerViewPagerListener,
    RdsViewPagerHolder.PlayStateListener {

    override var scrollStateChangeCount: Int = 0

    private var pendingAction: Runnable = Runnable { }

    protected abstract val pager: AutoScrollRecyclerViewPager

    protected abstract val pauseDelay: Long

    protected abstract val isAutoPlayEnabled: Boolean

    override fun onPageScrolled(position: Int) {
        onPageChanged(position)
    }

    protected abstract fun onPageChanged(position: Int)

    private var autoPlaying = false

    // 0: idle 상태
    private val isScrolling: Boolean
        get() = pager.getScrollState() != 0

    fun reset() {
        scrollStateChangeCount = 0
        autoPlaying = false
    }

    fun attach() {
        pager.setScrollRecyclerViewPagerListener(this)
        RdsViewPagerHolder.PlayStateListener.attachListener(pager, this)
    }

    override fun onSelected(position: Int) {
        onPageChanged(position)
    }

    override fun onScrollStateChanged(scrollState: Int) {
        // Counts every state change, so a delayed pause check can tell whether any scrolling
        // happened after the pause.
        scrollStateChangeCount++
        when {
            isScrolling -> {
                pager.stopAutoRolling()
            }
            // While content plays, reaching idle leaves rolling stopped.
            autoPlaying -> {
                // 자동 실행중일 경우
            }
            else -> {
                pager.startAutoRolling()
            }
        }
    }

    override fun onStartedByAutoPlay(pauseAction: () -> Unit) {
        pager.removeCallbacks(pendingAction)
        autoPlaying = true
        // The playing flag is updated even when auto-play is disabled, so scroll handling still
        // defers to playback.
        if (!isAutoPlayEnabled) return
        // Runs the supplied pause action after pauseDelay, and rolling stays stopped until then.
        pendingAction = Runnable { pauseAction() }
        pager.stopAutoRolling()
        pager.postDelayed(pendingAction, pauseDelay)
    }

    override fun onStartedByPlayButton() {
        pager.removeCallbacks(pendingAction)
        autoPlaying = true
        if (!isAutoPlayEnabled) return
        pager.stopAutoRolling()
    }

    override fun onPaused() {
        pager.removeCallbacks(pendingAction)
        autoPlaying = false
        if (!isAutoPlayEnabled) return

        // Example: the count is 5 at pause. If it is still 5 after 2000 ms and the pager is idle,
        // the pager moves to the next page. If the count has changed in that time, rolling simply
        // resumes.
        val beforeChangeCount = scrollStateChangeCount
        pendingAction = Runnable {
            when {
                isScrolling -> {
                    // 스크롤로 간주
                }
                beforeChangeCount == scrollStateChangeCount -> {
                    // 스크롤 없이 onPause 되었음.
                    pager.moveToNext(true)
                    pager.startAutoRolling()
                }
                else -> {
                    pager.startAutoRolling()
                }
            }
        }
        pager.postDelayed(pendingAction, 2000)
    }
}
