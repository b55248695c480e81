/*
 * Adds timed auto-advance to a recycler-based pager. rollRunnable moves to the next page, then
 * reposts itself on its Handler every autoRollingTime milliseconds; rollScheduled tracks whether a
 * post may be pending. Window visibility starts and stops that loop, and so do touch gestures when
 * enabled. A RANDOM order advances once on each re-show after the first, and wrap-content heights
 * are fixed to the tallest child.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.event.channel.Sender;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarkerEvent;
import com.telvilia.mobile.foundation.util.L;

public class AutoScrollRecyclerViewPager extends InfiniteRecyclerViewPager {

    /**
     * Delay in milliseconds between advances, 5000 unless set.
     */
    private long autoRollingTime = 5000;
    private boolean useAutoRolling = false;
    /**
     * Stop acts only while this is true, and start clears any pending post first, so at most one
     * rollRunnable stays queued.
     */
    public boolean rollScheduled = true;
    /**
     * Makes rollRandomOnShow ignore the first VISIBLE call, so the random jump happens only when
     * the pager is shown again.
     */
    private boolean skipFirstRoll = true;
    private StyleVO.OrderType orderType = StyleVO.OrderType.DEFAULT;
    /**
     * A Handler built with no arguments posts to the looper of the thread that constructs this
     * view.
     */
    private final Handler handler = new Handler();

    private boolean sendSwipeEvents;
    private Sender<MainActivityMarkerEvent.Code> swipeSender;

    public AutoScrollRecyclerViewPager(final Context context) {
        this(context, null);
    }

    public AutoScrollRecyclerViewPager(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoScrollRecyclerViewPager(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    private final Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // When the device is not interactive, the loop ends here without reposting, and
                // only a later startAutoRolling resumes it.
                if (!isDeviceInteractive()) {
                    stopAutoRolling();
                    return;
                }

                moveToNext(true);
            } catch (Exception e) {
                // A failure while advancing is only logged; the repost below still runs, so one
                // bad move does not stop the loop.
                L.d(getContext().getClass().getSimpleName(), e.getLocalizedMessage());
            }
            handler.postDelayed(rollRunnable, autoRollingTime);
            rollScheduled = true;
        }
    };

    private boolean isDeviceInteractive() {
        // With no context, the device counts as not interactive, which stops rolling.
        if (null == getContext()) {
            return false;
        }

        PowerManager powerMgr = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        return powerMgr.isInteractive();
    }

    private void rollRandomOnShow() {
        if (skipFirstRoll) {
            skipFirstRoll = false;
            return;
        }

        if (orderType == StyleVO.OrderType.RANDOM) {
            moveToNext(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only when swipe events are enabled: a press pauses rolling and sends DISALLOW, and a
        // release or cancel restarts the full delay and sends ALLOW; the event always reaches
        // super.
        if (sendSwipeEvents) {
            MainActivityMarkerEvent.Code markerEvent = null;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    markerEvent = MainActivityMarkerEvent.Code.SECTION_SWIPE_DISALLOW;
                    stopAutoRolling();
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    markerEvent = MainActivityMarkerEvent.Code.SECTION_SWIPE_ALLOW;
                    startAutoRolling();
                    break;
            }

            // With a null sender, touches still pause and resume rolling, but no marker event is
            // sent.
            if (markerEvent != null && swipeSender != null) {
                swipeSender.send(markerEvent);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void stopAutoRolling() {
        // Does nothing while auto-rolling is disabled, even if a post is queued.
        if (useAutoRolling && rollScheduled) {
            handler.removeCallbacks(rollRunnable);
            rollScheduled = false;
        }
    }

    public void startAutoRolling() {
        if (useAutoRolling) {
            if (rollScheduled) {
                // Removing first resets the countdown, so each start waits a full autoRollingTime.
                handler.removeCallbacks(rollRunnable);
            }
            handler.postDelayed(rollRunnable, autoRollingTime);
            rollScheduled = true;
        }
    }

    public void setAutoRollingTime(final int autoRollingTime) {
        this.autoRollingTime = (long) autoRollingTime;
    }

    public void setAutoRollingTime(long autoRollingTime) {
        this.autoRollingTime = autoRollingTime;
    }

    public void setOrderType(final StyleVO.OrderType orderType) {
        this.orderType = orderType;
    }

    /**
     * Only sets the flag; rolling starts on the next visibility change or touch release.
     */
    public void setUseAutoRolling(final boolean useAutoRolling) {
        this.useAutoRolling = useAutoRolling;
    }

    public void setSwipeEventSender(boolean sendSwipeEvents, Sender<MainActivityMarkerEvent.Code> swipeSender) {
        this.sendSwipeEvents = sendSwipeEvents;
        this.swipeSender = swipeSender;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // Under UNSPECIFIED or AT_MOST, each child is measured with unbounded height and the
        // largest wins: children of 120 and 180 pixels give an EXACTLY spec of 180, and no
        // children give 0.
        final int mode = MeasureSpec.getMode(heightMeasureSpec);
        // Sets the height of the ViewPager to be the height of the tallest child view.
        // Without this the height will have to be set manually in the XML.
        if (mode == MeasureSpec.UNSPECIFIED || mode == MeasureSpec.AT_MOST) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            int height = 0;

            for (int i = 0; i < getChildCount(); ++i) {
                final View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                final int h = child.getMeasuredHeight();

                if (h > height) {
                    height = h;
                }
            }

            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        // The random jump runs before the timer restarts, so a re-shown RANDOM pager advances at
        // once and then every autoRollingTime.
        if (visibility == View.VISIBLE) {
            rollRandomOnShow();
        }

        if (useAutoRolling) {
            if (visibility == View.VISIBLE) {
                startAutoRolling();
            } else {
                stopAutoRolling();
            }
        }
    }
}
