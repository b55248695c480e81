/*
 * Adds timed auto-advance to a looping ViewPager. rollRunnable calls setNextItem, then reposts
 * itself on its Handler every autoRollingTime milliseconds, with rollScheduled marking a possibly
 * pending post; window visibility starts and stops the loop. A RANDOM order advances once on each
 * re-show after the first, but only when the adapter is an InfinitePagerAdapter. Wrap-content
 * heights are fixed to the tallest child.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.content.Context;
import android.os.Handler;
import android.os.PowerManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.event.channel.Sender;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarkerEvent;
import com.telvilia.mobile.foundation.util.L;

public class AutoScrollViewPager extends LoopViewPager {
    public static final String TAG = "AutoScrollViewPager";

    private int autoRollingTime = 5000;
    private boolean useAutoRolling = false;
    /**
     * Stop acts only while this is true, and start removes any pending post before reposting, so
     * at most one rollRunnable stays queued.
     */
    public boolean rollScheduled = true;
    /**
     * Lets rollRandomOnShow skip the first VISIBLE call only.
     */
    private boolean firstRun = true;
    private StyleVO.OrderType orderType = StyleVO.OrderType.DEFAULT;
    private final Handler handler = new Handler();

    private boolean sendSwipeEvents;
    private Sender<MainActivityMarkerEvent.Code> swipeSender;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private final Runnable rollRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // On a non-interactive device the loop ends without a repost until
                // startAutoRolling runs again.
                if (!isDeviceInteractive()) {
                    stopAutoRolling();
                    return;
                }

                setNextItem(true);
            } catch (Exception e) {
                // A failed advance is only logged, and the loop still reposts below.
                L.d(TAG, e);
            }
            handler.postDelayed(rollRunnable, autoRollingTime);
            rollScheduled = true;
        }
    };

    private boolean isDeviceInteractive() {
        if (null == getContext()) {
            return false;
        }

        PowerManager powerMgr = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        return powerMgr.isInteractive();
    }

    private void rollRandomOnShow() {
        if (firstRun) {
            firstRun = false;
            return;
        }

        // The random jump also requires an InfinitePagerAdapter; with any other adapter, the pager
        // keeps its page on re-show.
        if (orderType == StyleVO.OrderType.RANDOM && getAdapter() instanceof InfinitePagerAdapter) {
            setNextItem(false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches here only map to marker events, DOWN to DISALLOW and UP or CANCEL to ALLOW; they
        // do not pause the timer, and every event reaches super.
        if (sendSwipeEvents) {
            MainActivityMarkerEvent.Code markerEvent = null;
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    markerEvent = MainActivityMarkerEvent.Code.SECTION_SWIPE_DISALLOW;
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    markerEvent = MainActivityMarkerEvent.Code.SECTION_SWIPE_ALLOW;
                    break;
            }

            if (markerEvent != null && swipeSender != null) {
                swipeSender.send(markerEvent);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    public void stopAutoRolling() {
        // A no-op while auto-rolling is off.
        if (useAutoRolling && rollScheduled) {
            handler.removeCallbacks(rollRunnable);
            rollScheduled = false;
        }
    }

    public void startAutoRolling() {
        if (useAutoRolling) {
            if (rollScheduled) {
                handler.removeCallbacks(rollRunnable);
            }
            // Reposting after the removal restarts the countdown from a full autoRollingTime.
            handler.postDelayed(rollRunnable, autoRollingTime);
            rollScheduled = true;
        }
    }

    /**
     * Delay in milliseconds; the default is 5000.
     */
    public void setAutoRollingTime(final int autoRollingTime) {
        this.autoRollingTime = autoRollingTime;
    }

    public void setOrderType(final StyleVO.OrderType orderType) {
        this.orderType = orderType;
    }

    public void setUseAutoRolling(final boolean useAutoRolling) {
        this.useAutoRolling = useAutoRolling;
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, int heightMeasureSpec) {
        // Only under UNSPECIFIED or AT_MOST, children are measured with unbounded height and the
        // tallest sets an EXACTLY spec: children of 90 and 140 pixels give 140.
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
        if(visibility == View.VISIBLE) {
            rollRandomOnShow();
        }

        // While auto-rolling is off, visibility changes leave the timer alone, though the random
        // jump above still applies.
        if(useAutoRolling) {
            if(visibility == View.VISIBLE) {
                startAutoRolling();
            } else {
                stopAutoRolling();
            }
        }
    }
}
