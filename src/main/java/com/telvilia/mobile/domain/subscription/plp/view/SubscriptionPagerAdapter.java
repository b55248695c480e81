/*
 * Feeds a view pager with fragments held in an in-memory list, in the order they were added. Pages
 * are never torn down because destroyItem does nothing. Before each page is instantiated, its
 * fragment is asked to bring its empty view to the front.
 */
package com.telvilia.mobile.domain.subscription.plp.view;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments = new ArrayList<>();

    SubscriptionPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments == null ? null : this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments == null ? 0 : this.fragments.size();
    }

    /**
     * This changes getCount; under the PagerAdapter contract, a page added after the pager is
     * attached is seen only after notifyDataSetChanged.
     */
    public void addFragment(Fragment fragment) {
        this.fragments.add(fragment);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Every page is cast to SubscriptionMvpListFragment, so adding any other Fragment type
        // makes this throw ClassCastException.
        SubscriptionMvpListFragment fragment = (SubscriptionMvpListFragment)this.getItem(position);
        if (fragment != null) {
            fragment.bringEmptyViewToFront();
        }

        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Intentionally keeps the page instead of destroying it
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
