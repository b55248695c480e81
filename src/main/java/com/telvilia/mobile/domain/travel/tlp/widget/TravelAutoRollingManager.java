/*
 * Advances a ViewPager one page every five seconds by posting a self-rescheduling Runnable on a
 * Handler. start() schedules the first step only when the item list has more than one entry, and
 * stop() cancels the pending step. Each run moves to the next page, wrapping to 0 at the adapter's
 * count, then posts itself again. The items list serves only the size check in start().
 */
package com.telvilia.mobile.domain.travel.tlp.widget;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class TravelAutoRollingManager {
    private static final long ROLLING_DELAY = 5000; // 자동 롤링 인터벌 ms

    private List items;
    /**
     * Starts true, so stop() cancels even before any start(). When it is true, start() removes the
     * pending run first, so only one run is queued.
     */
    private boolean rollingEnabled = true;

    private final android.os.Handler handler = new android.os.Handler();
    private ViewPager pager;

    public TravelAutoRollingManager(ViewPager pager, List data) {
        this.pager = pager;
        this.items = data;
    }

    private final Runnable rollingTask = new Runnable() {
        @Override
        public void run() {
            if (pager != null) {
                try {
                    int next = pager.getCurrentItem() + 1;
                    if (next >= pager.getAdapter().getCount()) {
                        next = 0;
                    }
                    pager.setCurrentItem(next);
                } catch (Exception e) {
                    // A failure is logged and the task still reposts itself below, so rolling
                    // carries on.
                    new InternalLogImpl().log(getClass(), e);
                }
                rollingEnabled = true;
                handler.postDelayed(this, ROLLING_DELAY);
            }
        }
    };

    public void stop() {
        if (rollingEnabled) {
            handler.removeCallbacks(rollingTask);
            rollingEnabled = false;
        }
    }

    public void setItems(List items) {
        this.items = items;
    }

    public void start() {
        if (CollectionUtil.size(items) > 1) {
            if (rollingEnabled) {
                handler.removeCallbacks(rollingTask);
            }
            handler.postDelayed(rollingTask, ROLLING_DELAY);
            rollingEnabled = true;
        }
    }
}
