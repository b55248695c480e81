/*
 * Serves travel list fragments to a pager from a list filled through addFragment. The pager asks
 * for the count, builds each page through instantiateItem, and lets the superclass save and
 * restore page state. Before the superclass attaches a page, the adapter tells that page's
 * fragment to attach its empty view. Fragments must be added before the pager first reads the
 * count.
 */
package com.telvilia.mobile.domain.travel.legacy.plp.view;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class TravelPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();

    TravelPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }
    @Override
    public Fragment getItem(int position) {
       // Positions outside the list make get throw, so the pager must not ask beyond getCount.
       return fragmentList == null ? null : fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    public void addFragment(final Fragment fragment) {
        fragmentList.add(fragment);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The cast requires every added fragment to be a TravelMvpListFragment; any other type
        // throws ClassCastException here.
        final TravelMvpListFragment travelMvpListFragment = (TravelMvpListFragment) getItem(position);
        if (travelMvpListFragment != null) {
            travelMvpListFragment.attachEmptyView();
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public Parcelable saveState() {
        return super.saveState();
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        super.restoreState(state, loader);
    }
}
