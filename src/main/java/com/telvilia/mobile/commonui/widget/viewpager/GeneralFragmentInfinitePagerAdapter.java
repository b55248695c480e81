/*
 * Wraps a GeneralViewPagerFragmentAdapter to make a ViewPager loop. With two or more pages it
 * reports Integer.MAX_VALUE pages and maps each position to a real index by modulo before creating
 * or destroying a page. All other callbacks pass straight through, so the wrapped adapter still
 * runs its fragment transactions and state saving. fragmentAdapter must be assigned before the
 * pager first queries this adapter.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.architecture.fragment.list.DealListFragment;

public class GeneralFragmentInfinitePagerAdapter extends PagerAdapter {
    protected GeneralViewPagerFragmentAdapter fragmentAdapter;

    @Override
    public int getCount() {
        int realCount = fragmentAdapter.getCount();
        if (realCount > 1) { // 2개 이상이면 무한 스크롤
            return Integer.MAX_VALUE;
        }

        // With zero or one page the real count is reported, so at zero the pager requests no
        // position and the modulo below never divides by zero.
        return realCount;
    }

    public int getRealCount() {
        return fragmentAdapter.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: three fragments and pager position 7 give real position 7 % 3 = 1.
        int realPosition = position % getRealCount();
        final DealListFragment dealListFragment = fragmentAdapter.getFragment(realPosition);
        if (dealListFragment != null) {
            // Runs before delegating, so the fragment is prepared before the wrapped adapter
            // instantiates it.
            dealListFragment.prepareForInstantiate();
        }

        return fragmentAdapter.instantiateItem(container, realPosition);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        int realPosition = position % getRealCount();
        fragmentAdapter.destroyItem(container, realPosition, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        fragmentAdapter.finishUpdate(container);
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
