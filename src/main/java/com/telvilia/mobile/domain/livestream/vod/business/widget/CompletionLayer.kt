/*
 * Shows an end-of-video overlay with a five-second countdown that opens the next video
 * automatically, plus buttons for next and replay. LiveData observers on the attached media view's
 * play state and short-form visibility decide when the overlay appears. The overlay waits until a
 * sub window has been hidden, and it only reacts while the room view model reports
 * isTransitioning. The countdown is one Runnable posted on this view every second. A muted flag
 * from playerBusinessRepo pauses and resumes it, and the page repository's mask flag can force the
 * overlay on.
 */
package com.telvilia.mobile.domain.livestream.vod.business.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.findLifecycleOwner
import com.telvilia.mobile.domain.livestream.player.model.DataRepository
import com.telvilia.mobile.domain.livestream.shortvideo.model.viewmodel.ShortVideoActivityViewModel
import com.telvilia.mobile.domain.livestream.simplevideo.VideoActivityViewModel
import com.telvilia.mobile.domain.livestream.vod.PlayerBusinessRepository
import com.telvilia.mobile.domain.livestream.vod.business.windowcheck.LiveRoomSubWindowChecker
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.livestream.media.framework.IMediaWidget
import com.telvilia.mobile.livestream.media.framework.PlayState
import com.telvilia.mobile.livestream.media.framework.WidgetMediaView
import com.telvilia.mobile.rds.parts.util.show

class CompletionLayer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ConstraintLayout(context, attrs, defStyleAttr), IMediaWidget {

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    /**
     * Assigning a repository registers maskObserver on its page LiveData and removes it from the
     * previous one. It then retries the countdown subscription, which also needs a media view
     * lifecycle owner.
     */
    var dataRepo: DataRepository? = null
        set(value) {
            if (value != null) {
                value.pageState?.pageLiveData?.observeWithOwner(maskObserver)
            }
            field?.pageState?.pageLiveData?.removeObserver(maskObserver)
            field = value
            observeCountDownState()
        }
    var playerBusinessRepo: PlayerBusinessRepository? = null

    var roomActivityRepo: ShortVideoActivityViewModel? = null

    private val windowChecker: LiveRoomSubWindowChecker by lazy { LiveRoomSubWindowChecker() }

    private var tipView: TextView? = null
    private var nextPlayButton: TextView? = null
    private var replayButton: TextView? = null

    /**
     * A true mask flag shows the overlay with only the next button and the end tip. It does not
     * start a countdown.
     */
    private val maskObserver = Observer<Boolean> {
        if (it == true) {
            show()
            nextPlayButton?.visibility = View.VISIBLE
            replayButton?.visibility = View.GONE
            tipView?.text = resources.getString(R.string.player_mask_block_tip_end)
        }
    }

    init {
        // Inflates with attachToRoot true, so the layout's views become children of this layout
        // before bindView looks them up.
        LayoutInflater.from(context).inflate(R.layout.vod_completion_layer, this, true)
        bindView()
    }

    fun bindView() {
        // Next stops the pending countdown tick, asks the swipe controller to move on, and then
        // reopens playback under this layer's TAG.
        nextPlayButton = findViewById<TextView>(R.id.vod_complete_next_play)?.apply {
            ClickHookDispatcher.setOnClickListener(this) {
                hideEndPage()

                roomActivityRepo?.swipeController?.swipeToNext()

                getMediaView()?.openVideo(TAG)
            }
        }

        replayButton = findViewById<TextView>(R.id.vod_complete_replay)?.apply {
            ClickHookDispatcher.setOnClickListener(this) {
                hideEndPage()
                getMediaView()?.openVideo(TAG)
            }
        }

        // The starting tip shows CountDownSec (5), and showEndPage sets the same value again each
        // time the end page opens.
        tipView = findViewById<TextView>(R.id.player_mask_common_error_tip)?.apply {
            text = resources.getString(R.string.vod_end_page_tip, CountDownSec)
        }

        // Starts hidden until an observer decides the video has ended.
        setVisible(false)
    }

    override fun onAttachMediaView(widgetMediaView: WidgetMediaView) {
        super.onAttachMediaView(widgetMediaView)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.playInfo.playState, playInfoObserver)
        widgetMediaView.observeWhenAttached(widgetMediaView.model.viewInfo.shortFormVisibility, completionObserver)
        // Called here as well as from the dataRepo setter because the subscription needs both a
        // lifecycle owner and playerBusinessRepo, and either may arrive last.
        observeCountDownState()
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returns true whatever super returns, so touches on the overlay are consumed instead of
        // passing through to views below it.
        super.onTouchEvent(event)
        return true
    }

    private fun observeCountDownState() {
        val lifecycleOwner = getMediaView()?.model?.envInfo?.lifecycleOwner
        val businessRepo = playerBusinessRepo
        if (lifecycleOwner != null && businessRepo != null) {
            businessRepo.mutedLiveData.observe(lifecycleOwner, countDownObserver)
        }
    }

    /**
     * A true value on a long-form video goes through the same sub-window gate as playback end. Any
     * other value hides the overlay.
     */
    private val completionObserver = Observer<Boolean> {
        val activityViewModel: VideoActivityViewModel? = roomActivityRepo
        if (activityViewModel?.isTransitioning == true) {
            val isShortForm = dataRepo?.detailLoader?.dataLiveData?.value?.isShortForm ?: false
            if (it == true && !isShortForm) {
                // When no lifecycle owner is found, the code behaves as if no sub window were
                // showing and goes straight to the end-state check.
                findLifecycleOwner()?.also { lifecycleOwner ->
                    windowChecker.observerSubWindowDisplayUntilHide(lifecycleOwner) {
                        onSubWindowDisplayChanged(it)
                    }
                } ?: onSubWindowDisplayChanged(false)
            } else {
                setVisible(false)
            }
        }
    }

    private val playInfoObserver = Observer<PlayState> {
        if (it == PlayState.END) {

            val activityViewModel: VideoActivityViewModel? = roomActivityRepo
            if (activityViewModel?.isTransitioning == true) {

                val isShortForm = dataRepo?.detailLoader?.dataLiveData?.value?.isShortForm ?: false
                if (isShortForm) {
                    // Short-form videos loop by seeking back to the start instead of showing the
                    // end page.
                    getMediaView()?.seekTo(0L)
                } else {
                    findLifecycleOwner()?.also { lifecycleOwner ->
                        windowChecker.observerSubWindowDisplayUntilHide(lifecycleOwner) {
                            onSubWindowDisplayChanged(it)
                        }
                    } ?: onSubWindowDisplayChanged(false)
                }
            }
        }
    }

    private fun onSubWindowDisplayChanged(displaying: Boolean) {
        if (!displaying) {
            // The play state is read again because it may have changed while the code waited for
            // the sub window to hide, and the page only opens if playback is still at END.
            val playState = getMediaView()?.model?.playInfo?.playState?.value
            if (playState == PlayState.END) {
                showEndPage()
                show()
            }
        }
    }

    /**
     * Becomes true once showEndPage has run. startCountDown uses it so that an unmute before any
     * end page posts nothing.
     */
    private var countingDown: Boolean = false
    private fun stopCountDown() {
        // Removes pending ticks without touching remainingSec, so a later resume continues from
        // the value shown.
        removeCallbacks(countDownAction)
    }

    private fun startCountDown() {
        if (countingDown) {
            postDelayed(countDownAction, 1000L)
        }
    }

    /**
     * Muted true pauses the countdown and false resumes it. It is ignored unless the room view
     * model is transitioning.
     */
    private val countDownObserver = Observer<Boolean> {

        val activityViewModel: VideoActivityViewModel? = roomActivityRepo
        if (activityViewModel?.isTransitioning == true) {
            if (it == true) {
                stopCountDown()
            } else {
                startCountDown()
            }
        }
    }

    private val countDownAction = object : Runnable {
        override fun run() {

            // Example: showEndPage sets 5, and the ticks show 4, 3, 2, 1 and 0. The sixth tick
            // reaches -1 and clicks next, roughly six seconds after the page opened.
            remainingSec--
            if (remainingSec < 0) {
                nextPlayButton?.performClick()
            } else {
                tipView?.text = resources.getString(R.string.vod_end_page_tip, remainingSec)
                // Removing before reposting keeps at most one copy of this tick pending after each
                // run.
                removeCallbacks(this)
                postDelayed(this, 1000L)
            }
        }
    }

    private var remainingSec = 0
    private fun showEndPage() {
        countingDown = true
        remainingSec = CountDownSec
        tipView?.text = resources.getString(R.string.vod_end_page_tip, remainingSec)
        postDelayed(countDownAction, 1000L)
    }

    private fun hideEndPage() {
        removeCallbacks(countDownAction)
    }

    companion object {
        const val CountDownSec = 5
        const val TAG = "CompletionLayer"
    }
}
