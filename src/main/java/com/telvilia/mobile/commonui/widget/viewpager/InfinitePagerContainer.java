/*
 * Pager container whose inner pager is an InfiniteViewPager and which can advance it on a timer.
 * When auto-rolling is enabled, a Handler runnable moves one page forward and reposts itself every
 * autoRollingTime milliseconds. Activity pause and resume, window visibility and the resumed flag
 * decide when that chain is stopped or restarted. With swipe lock on, touch down and touch up or
 * cancel send disallow or allow swipe codes through the event sender, when one is set, before
 * normal dispatch.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.event.channel.Sender;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarkerEvent;
import com.telvilia.mobile.foundation.util.L;

public class InfinitePagerContainer extends PagerContainer {
    public static final String TAG = "InfinitePagerContainer";
    /**
     * True while a rolling callback is taken to be pending; pause removes callbacks only when it
     * is true, and resume removes them before posting, which keeps the chain single.
     */
    public boolean resumed = true;
    private final Runnable autoRollRunnable = new Runnable() {
        public void run() {
            if (InfinitePagerContainer.this.getViewPager() != null) {
                try {
                    // A LoopViewPager has its own next-item step; other pagers get the current
                    // item + 1.
                    if (InfinitePagerContainer.this.getViewPager() instanceof LoopViewPager) {
                        ((LoopViewPager) InfinitePagerContainer.this.getViewPager()).setNextItem(true);
                    } else {
                        InfinitePagerContainer.this.getViewPager().setCurrentItem(InfinitePagerContainer.this.getViewPager().getCurrentItem() + 1, true);
                    }
                } catch (Exception e) {
                    L.d(InfinitePagerContainer.TAG, e);
                }
                // Reposting keeps the loop going; once the pager is null, nothing is reposted and
                // rolling stops.
                InfinitePagerContainer.this.handler.postDelayed(this, InfinitePagerContainer.this.autoRollingTime);
                InfinitePagerContainer.this.resumed = true;
            }
        }
    };
    /**
     * Default delay of 5000 ms, which is 5 seconds per page.
     */
    private int autoRollingTime = 5000;
    private final Handler handler = new Handler();
    private Sender eventSender;
    private OnResumeObserver resumeObserver = new OnResumeObserver() {
        @Override
        protected void onPaused() {
            InfinitePagerContainer.this.pauseAutoRolling();
        }

        @Override
        protected void onResumed() {
            InfinitePagerContainer.this.resumeAutoRolling();
        }
    };
    private boolean swipeLockEnabled;
    private boolean useAutoRolling = false;

    public InfinitePagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InfinitePagerContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected ViewPager createViewPager() {
        return new InfiniteViewPager(getContext());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        MainActivityMarkerEvent.Code code = null;
        if (this.swipeLockEnabled) {
            // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL: a touch that starts blocks
            // section swiping, and lifting or cancelling allows it again, while other actions send
            // nothing.
            switch (ev.getAction()) {
                case 0:
                    code = MainActivityMarkerEvent.Code.SECTION_SWIPE_DISALLOW;
                    break;
                case 1:
                case 3:
                    code = MainActivityMarkerEvent.Code.SECTION_SWIPE_ALLOW;
                    break;
            }
            if (!(code == null || this.eventSender == null)) {
                this.eventSender.send(code);
            }
        }
        // The event is dispatched normally whether or not a code was sent.
        return super.dispatchTouchEvent(ev);
    }

    public void pauseAutoRolling() {
        // No-op when rolling is disabled or already paused.
        if (this.useAutoRolling && this.resumed) {
            this.handler.removeCallbacks(this.autoRollRunnable);
            this.resumed = false;
        }
    }

    public void resumeAutoRolling() {
        if (this.useAutoRolling) {
            if (this.resumed) {
                // Drops any pending callback first, so calling resume twice does not start a
                // second chain.
                this.handler.removeCallbacks(this.autoRollRunnable);
            }
            this.handler.postDelayed(this.autoRollRunnable, this.autoRollingTime);
            this.resumed = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching the observer maps activity pause and resume onto pauseAutoRolling and
        // resumeAutoRolling.
        this.resumeObserver.attach(getContext(), true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detached before super so no lifecycle callbacks reach a detached view.
        this.resumeObserver.detach(getContext());
        super.onDetachedFromWindow();
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        if (!this.useAutoRolling) {
            return;
        }
        // 0 is View.VISIBLE.
        if (visibility == 0) {
            resumeAutoRolling();
        } else {
            pauseAutoRolling();
        }
    }

    public void setAutoRollingTime(int autoRollingMillisecond) {
        // Applies from the next post onward; a callback already queued keeps its old delay.
        this.autoRollingTime = autoRollingMillisecond;
    }

    public void setUseAutoRolling(boolean value) {
        // Only sets the flag; rolling starts on the next resume or visibility change.
        this.useAutoRolling = value;
    }
}
