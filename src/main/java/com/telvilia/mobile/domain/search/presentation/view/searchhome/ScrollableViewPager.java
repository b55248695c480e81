/*
 * ViewPager whose page scroll animation uses a custom Scroller, which is put into ViewPager's
 * private mScroller field by reflection during construction. That Scroller applies a quintic
 * ease-out curve. Both of its startScroll methods replace the requested duration with its own
 * duration field. If the reflection fails, the exception is swallowed and ViewPager keeps its
 * stock scroller.
 */
package com.telvilia.mobile.domain.search.presentation.view.searchhome;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.domain.search.util.IgnoreInGeneratedCoverageReport;

import java.lang.reflect.Field;

@IgnoreInGeneratedCoverageReport
public class ScrollableViewPager extends ViewPager {
    private ViewPagerScroller viewPagerScroller;

    private static final Interpolator scrollInterpolator = new Interpolator() {
        public float getInterpolation(final float t) {
            // Computes the ease-out curve (t-1)^5+1, which maps 0 to 0 and 1 to 1 and moves
            // fastest at the start; at t=0.5 it gives (-0.5)^5+1 = 0.96875.
            return (t - 1.0f) * (t - 1.0f) * (t - 1.0f) * (t - 1.0f) * (t - 1.0f) + 1.0f;
        }
    };

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        installScroller();
    }

    private void installScroller() {
        try {
            // Depends on ViewPager having a private field named mScroller; if that field is
            // absent, getDeclaredField throws and the catch leaves the default scroller in place.
            final Field fieldScroller = ViewPager.class.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);

            viewPagerScroller = new ViewPagerScroller(getContext());
            fieldScroller.set(this, viewPagerScroller);
        } catch (final Exception ignored) {
            // Not to worry if something goes wrong here.
        }

    }

    @IgnoreInGeneratedCoverageReport
    private static class ViewPagerScroller extends Scroller {
        /**
         * Both startScroll overrides pass this value in place of the duration the caller asked
         * for.
         */
        private int duration = 0;

        public ViewPagerScroller(final Context context) {
            super(context, scrollInterpolator);
        }

        @Override
        public void startScroll(final int startX, final int startY, final int dx, final int dy, final int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(final int startX, final int startY, final int dx, final int dy) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

    }
}
