/*
 * Shows a vertical swipe guide in the live room when the live detail data asks for it. The
 * observer passes each LiveDetailDynamic to the companion, which, for guides with enableGuide
 * true, uses runWhenFragmentResumed and then posts to the fragment's view after delaySeconds.
 * showSwipeGuiderVertical enforces a cooldown of cycleDays since the last display, and shows the
 * guide only while SwipeController reports no swipes. Displaying the guide stamps the time, marks
 * it shown and sends a tracking event.
 */
package com.telvilia.mobile.domain.livestream.liveroom

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.internal.runWhenFragmentResumed
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.player.model.LiveDetailDynamic
import com.telvilia.mobile.domain.livestream.player.model.SwipeGuide
import com.telvilia.mobile.domain.livestream.player.swipe.SwipeController
import com.telvilia.mobile.domain.livestream.store.SpGuiderStore
import com.telvilia.mobile.domain.livestream.widget.guider.AnchorEdge
import com.telvilia.mobile.domain.livestream.widget.guider.AnchorRefer
import com.telvilia.mobile.domain.livestream.widget.guider.DismissType
import com.telvilia.mobile.domain.livestream.widget.guider.Guider
import com.telvilia.mobile.domain.livestream.widget.guider.GuiderTarget
import com.telvilia.mobile.domain.livestream.widget.guider.GuiderView
import com.telvilia.mobile.domain.livestream.widget.guider.SimpleGuiderListener
import com.telvilia.mobile.livestream.clog.CLog
import java.util.Calendar

class LiveRoomGuider(private val fragment: Fragment) {

    companion object {
        const val TAG = "LiveRoomGuider"
        /**
         * Null data, or a guide whose enableGuide is not true, does nothing; each emission with
         * the flag set schedules another attempt, which the cooldown then filters.
         */
        private fun onLiveDetailChanged(guider: LiveRoomGuider, dynamic: LiveDetailDynamic?) {
            dynamic?.run {
                val guide = swipeGuide
                if (guide?.enableGuide == true) {
                    guider.fragment.runWhenFragmentResumed { fragment ->
                        postGuideWhenViewReady(guide, guider, fragment)
                    }
                }
            }
        }

        private fun postGuideWhenViewReady(
            guide: SwipeGuide, guider: LiveRoomGuider, fragment: Fragment
        ) {
            // Example: delaySeconds 3 gives a 3000 ms delay.
            val delayMs = guide.delaySeconds * 1000L

            // If the fragment has no view at this point, nothing is posted and the guide is
            // skipped for this emission.
            fragment.view?.postDelayed({
                showGuideDelayed(guider, guide)
            }, delayMs)
        }

        private fun showGuideDelayed(guider: LiveRoomGuider, guide: SwipeGuide) {
            guider.showSwipeGuiderVertical(guide)
        }
    }

    /**
     * Each read builds a new Observer, so code that removes it must keep the instance it
     * registered.
     */
    val observer: Observer<LiveDetailDynamic?>
        get() = Observer { dynamic ->
            onLiveDetailChanged(this@LiveRoomGuider, dynamic)
        }

    private fun showSwipeGuiderVertical(guide: SwipeGuide) {
        val nowMillis = Calendar.getInstance().timeInMillis
        // Cooldown example: with cycleDays 2 and the last display stored at T ms, any attempt
        // before T + 172,800,000 ms returns here.
        if (nowMillis < SpGuiderStore.swipeVerticalGuideTimeByBackend + guide.cycleDays * 24 * 60 * 60 * 1000L) {
            CLog.debug(
                TAG,
                "already show, timeInMillis: ${Calendar.getInstance().timeInMillis}, " +
                        "swipeVerticalGuideTimeByBackend: ${SpGuiderStore.swipeVerticalGuideTimeByBackend}, " +
                        "cycleDays: ${guide.cycleDays}"
            )
            return
        }

        // Shown only if the user has not swiped yet and the fragment is still attached to an
        // activity.
        if (SwipeController.getSwipeCount() <= 0 && fragment.activity != null) {
            // Targets the view tagged guider_live_swipe_vertical with the swipe guide layout and
            // keeps it for durationSeconds * 1000 ms.
            Guider.forFragment(fragment)
                .target("guider_live_swipe_vertical").setAnchor(AnchorRefer.AUTO, AnchorEdge.CENTER)
                .setOffset(R.layout.view_guide_live_swipe_vertical)
                .setDurationMillis(guide.durationSeconds * 1000L).setEnabled(false)
                .setCancelable(true).start(object : SimpleGuiderListener() {
                    override fun onHighlightDismiss(
                        guider: GuiderView, target: GuiderTarget, dismissType: DismissType
                    ) {
                        CLog.debug(TAG, "on swipe vertical guide dismiss")
                    }

                    override fun onHighlightShow(
                        guider: GuiderView, target: GuiderTarget, bounds: Rect
                    ) {
                        // The gesture animation runs only if the shown layout contains the new
                        // swipe tip image.
                        val swipeTipImageNew: View? = guider.guiderView.findViewById(R.id.swipe_tip_image_new)
                        swipeTipImageNew?.run {
                            SwipeGestureAnimator(this).startSlideAnimation()
                        }
                        // The time is written when the guide is displayed, not when it is
                        // scheduled, so a guide that never appears does not start the cooldown.
                        SpGuiderStore.swipeVerticalGuideTimeByBackend =
                            Calendar.getInstance().timeInMillis
                        // The display is also recorded in SwipeController.
                        SwipeController.markGuideShown(true)
                        StreamTracker.sendEndClickWithSwipe(15)
                        CLog.debug(TAG, "swipe guide vertical show success")
                    }
                })
        }
    }
}
