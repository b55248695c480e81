/*
 * Holds an ordered list of DealListFragment pages on top of FragmentStatePagerAdapter. The page
 * count is the list size, and getItem resolves through the modulo lookup in getFragment. Both
 * destroyItem overloads are empty and skip the superclass, so pages are never removed through them
 * and the listed instances are reused.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telvilia.mobile.commonui.architecture.fragment.list.DealListFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class GeneralViewPagerFragmentAdapter extends FragmentStatePagerAdapter {
    protected List<DealListFragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
        return getFragment(position);
    }

    public GeneralViewPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getFragmentCount() {
        return CollectionUtil.size(fragments);
    }

    @Override
    public int getCount() {
        return getFragmentCount();
    }

    public void addFragment(DealListFragment dealListFragment) {
        // Null fragments are ignored; each accepted add notifies the pager so it rereads the
        // count.
        if (dealListFragment != null) {
            fragments.add(dealListFragment);
            notifyDataSetChanged();
        }
    }

    /**
     * position을 갯수로 나눈 나머지 위치의 DealListFragment를 얻는다.
     * 비어 있거나 범위를 벗어나면 null.
     */
    public DealListFragment getFragment(int position) {
        if (CollectionUtil.isEmpty(fragments)) {
            return null;
        }

        // The remainder keeps the sign of position, so -1 % 3 is -1; the index check below runs
        // before get.
        position = position % fragments.size();

        if (!CollectionUtil.isValidIndex(fragments, position)) {
            return null;
        }

        return fragments.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }
}
