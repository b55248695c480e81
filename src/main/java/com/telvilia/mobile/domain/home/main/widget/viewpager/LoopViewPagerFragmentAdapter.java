/*
 * Wraps a ViewPagerFragmentAdapter so that the pager sees an effectively endless page range. With
 * more than one fragment the count is Integer.MAX_VALUE, and each position is reduced modulo the
 * real count before it is passed on. The remaining pager callbacks and state saving are forwarded
 * unchanged to the wrapped adapter.
 */
package com.telvilia.mobile.domain.home.main.widget.viewpager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.commonui.widget.viewpager.Loopable;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public class LoopViewPagerFragmentAdapter<ADAPTER extends ViewPagerFragmentAdapter, FRAGMENT extends ViewPagerMvpFragment> extends PagerAdapter implements Loopable {
    protected ADAPTER fragmentAdapter;

    public LoopViewPagerFragmentAdapter(final ADAPTER fragmentAdapter) {
        this.fragmentAdapter = fragmentAdapter;
    }

    @Override
    public int getRealCount() {
        return fragmentAdapter != null ? fragmentAdapter.getCount() : 0;
    }

    /**
     * Any exception from reset is caught, written to the debug log and reported to crash logging
     * instead of being thrown.
     */
    public void refresh() {
        try {
            fragmentAdapter.reset();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
            ModuleManager.getModule(CommonModule.CRASHLYTICS).logException(e);
        }
    }

    public FRAGMENT getFragment(int position) {
        return (FRAGMENT) fragmentAdapter.getItem(position);
    }

    public List<FRAGMENT> getFragments() {
        return fragmentAdapter.getFragments();
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        // Maps the looped position to a real one, e.g. 302 with 3 fragments becomes 2.
        int realPosition = position % getRealCount();
        fragmentAdapter.destroyItem(container, realPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        fragmentAdapter.finishUpdate(container);
    }

    @Override
    public int getCount() {
        // With zero or one fragment the real count is returned, so a single page does not loop.
        return fragmentAdapter.getCount() > 1 ? Integer.MAX_VALUE : fragmentAdapter.getCount();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        int realPosition = position % getRealCount();
        // The fragment at the real position gets its pre-instantiate hook before the wrapped
        // adapter instantiates that same position.
        ViewPagerMvpFragment fragment = fragmentAdapter.getItem(realPosition);
        if (fragment != null) {
            fragment.onPreInstantiate();
        }
        return fragmentAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return fragmentAdapter.isViewFromObject(view, object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        fragmentAdapter.restoreState(state, loader);
    }

    @Override
    public Parcelable saveState() {
        return fragmentAdapter.saveState();
    }

    @Override
    public void startUpdate(ViewGroup container) {
        fragmentAdapter.startUpdate(container);
    }

}
