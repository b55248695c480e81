/*
 * PagerAdapter that wraps a SupportPagerFragmentAdapter and presents it as endless. It reports
 * Integer.MAX_VALUE pages when there is more than one fragment, and folds positions back by modulo
 * before delegating instantiate and destroy. Other lifecycle and state calls pass through
 * unchanged. fragmentAdapter must be set before any call, since every method reads it.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.commonui.architecture.fragment.support.SupportPagerFragment;

public class SupportInfinitePagerAdapter extends PagerAdapter implements IFragmentShowState {

    /**
     * Set by subclasses; never assigned in this class.
     */
    protected SupportPagerFragmentAdapter fragmentAdapter;

    public int getRealCount() {
        return fragmentAdapter.getCount();
    }

    @Override
    public int getCount() {
        return fragmentAdapter.getCount() > 1 ? Integer.MAX_VALUE : fragmentAdapter.getCount();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return fragmentAdapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        fragmentAdapter.startUpdate(container);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Example: real count 3, position 301 gives 1. A real count of 0 throws
        // ArithmeticException. The fragment's instantiate runs before the wrapped adapter creates
        // the page.
        position %= getRealCount();

        SupportPagerFragment fragment = fragmentAdapter.getItem(position);
        if (fragment != null) {
            fragment.instantiate();
        }

        return fragmentAdapter.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Folded like instantiateItem; the wrapped adapter's destroyItem is empty, so the page
        // isn't removed.
        position %= getRealCount();
        fragmentAdapter.destroyItem(container, position, object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        fragmentAdapter.finishUpdate(container);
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
    public void updateShowStatus(SupportPagerFragment targetFragment) {
        // Exactly the fragments equal to the target are marked shown and all others hidden; a null
        // target hides every fragment.
        for (int loop = 0; loop < fragmentAdapter.getFragmentCount(); loop++) {
            SupportPagerFragment fragment = fragmentAdapter.getFragment(loop);
            if (fragment.equals(targetFragment)) {
                fragment.setIsShow(true);
            } else {
                fragment.setIsShow(false);
            }
        }
    }
}
