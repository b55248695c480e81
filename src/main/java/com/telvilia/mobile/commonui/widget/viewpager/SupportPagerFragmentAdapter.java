/*
 * Fragment state pager adapter backed by the list fragments2, whose size is the page count. Both
 * lookups wrap any position by the list size and give null for an empty list. Both destroyItem
 * overrides are empty, so this adapter never tears pages down.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.architecture.fragment.support.SupportPagerFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class SupportPagerFragmentAdapter<FRAGMENT extends SupportPagerFragment> extends AdvancedFragmentStatePagerAdapter {

    /**
     * Filled by subclasses; lookups read it on each call.
     */
    protected List<FRAGMENT> fragments2;

    /**
     * Returns the entry at position modulo size, e.g. size 3 and position 7 give index 1. A
     * negative position leaves a negative remainder that matches no index, so it returns null.
     */
    public SupportPagerFragment getFragment(int position) {
        if (CollectionUtil.isEmpty(fragments2)) {
            return null;
        }

        int sampleIndex = position % fragments2.size();
        for (int loop = 0; loop < fragments2.size(); loop++) {
            SupportPagerFragment fragment = fragments2.get(loop);
            if (loop == sampleIndex) {
                return fragment;
            }
        }
        return null;
    }

    @Override
    public SupportPagerFragment getItem(int position) {
        if (CollectionUtil.isEmpty(fragments2)) {
            return null;
        }

        // A negative position leaves a negative remainder, which the hasIndex check keeps from
        // reaching get.
        int positionSample = position % fragments2.size();
        if (CollectionUtil.hasIndex(fragments2, positionSample)) {
            return fragments2.get(positionSample);
        } else {
            return null;
        }
    }

    /**
     * Deliberately empty in both overloads: the base class's fragment removal is skipped, so
     * fragments stay attached.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getCount() {
        return getFragmentCount();
    }

    /**
     * Counts through CollectionUtil.size on fragments2; getCount and the wrapping adapter's real
     * count both rely on it.
     */
    public int getFragmentCount() {
        return CollectionUtil.size(fragments2);
    }
}
