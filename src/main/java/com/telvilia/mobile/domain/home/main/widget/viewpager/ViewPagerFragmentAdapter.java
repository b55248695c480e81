/*
 * Keeps an ordered list of pager fragments for a state pager adapter. Indexes are resolved modulo
 * the list size, and fragments stay in the list when the pager asks for a page to be destroyed.
 */
package com.telvilia.mobile.domain.home.main.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.telvilia.mobile.commonui.architecture.fragment.ViewPagerMvpFragment;
import com.telvilia.mobile.commonui.widget.viewpager.AdvancedFragmentStatePagerAdapter;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerFragmentAdapter<FRAGMENT extends ViewPagerMvpFragment> extends AdvancedFragmentStatePagerAdapter {
    private List<FRAGMENT> fragments = new ArrayList<>();

    public ViewPagerFragmentAdapter(final FragmentManager fm) {
        super(fm);
    }

    /**
     * Ignores null; each accepted fragment is appended and observers are notified.
     */
    public void addFragment(FRAGMENT fragment) {
        if (fragment != null) {
            fragments.add(fragment);
            notifyDataSetChanged();
        }
    }

    @Override
    public FRAGMENT getItem(int index) {
        if (CollectionUtil.isEmpty(fragments)) {
            return null;
        }

        // Wraps indexes past the end, e.g. index 4 with 3 fragments gives 1. A negative index
        // stays negative after the modulo, fails the check below and yields null.
        int realIndex = index % fragments.size();
        if (!CollectionUtil.isValidIndex(fragments, realIndex)) {
            return null;
        }

        return fragments.get(realIndex);
    }

    /**
     * Returns the backing list itself, so changes made through it skip the notification that
     * addFragment sends.
     */
    public List<FRAGMENT> getFragments() {
        return fragments;
    }

    @Override
    public int getCount() {
        return CollectionUtil.size(fragments);
    }

    // Intentionally does nothing.
    @Override
    public void destroyItem(View container, int position, Object object) {

    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Intentionally does nothing.
    }
}
