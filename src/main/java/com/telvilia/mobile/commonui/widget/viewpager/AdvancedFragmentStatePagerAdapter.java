/*
 * Pages a ViewPager with fragments while keeping per-position lists of live fragments and saved
 * states. instantiateItem returns a cached fragment or builds one through getItem, seeded with any
 * saved state. destroyItem captures that fragment's state and clears its slot. Adds and removes
 * made between update calls pile into one shared transaction, which finishUpdate commits and
 * executes. saveState and restoreState round-trip both lists through a Bundle.
 */
package com.telvilia.mobile.commonui.widget.viewpager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Implementation of {@link PagerAdapter} that
 * uses a {@link Fragment} to manage each page. This class also handles
 * saving and restoring of fragment's state.
 * <p>
 * <p>When pages are not visible to
 * the user, their entire fragment may be destroyed, only keeping the saved
 * state of that fragment.
 * <p>
 * <p>When using AdvancedFragmentStatePagerAdapter the host ViewPager must have a
 * valid ID set.</p>
 * <p>
 * <p>Subclasses only need to implement {@link #getItem(int)}
 * and {@link #getCount()} to have a working adapter.
 */
@SuppressLint("CommitTransaction")
public abstract class AdvancedFragmentStatePagerAdapter extends PagerAdapter {

    private static final String TAG = "AdvancedFragmentStatePagerAdapter";
    /**
     * The saved-state array is stored under this key; each added fragment is stored under the
     * prefix plus its position, such as "f3".
     */
    private static final String KEY_SAVED_STATE = "states";
    private static final String KEY_FRAGMENT_PREFIX = "f";

    private FragmentManager fragmentManager;
    /**
     * Created lazily by the first add or remove of an update pass and reset to null once
     * finishUpdate commits it.
     */
    private FragmentTransaction currentTransaction = null;

    /**
     * Both lists are indexed by page position; a null entry means no saved state, or no live
     * fragment, at that position.
     */
    private List savedStates = new ArrayList<Fragment.SavedState>();
    private List fragments = new ArrayList<Fragment>();
    private Fragment currentPrimaryItem = null;

    public AdvancedFragmentStatePagerAdapter(FragmentManager fm) {
        fragmentManager = fm;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    public abstract Fragment getItem(int position);

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        // Pads with nulls so set cannot go past the end: with size 2 and position 4, three nulls
        // are added to reach size 5.
        while (savedStates.size() <= position) {
            savedStates.add(null);
        }

        savedStates.set(position, fragmentManager.saveFragmentInstanceState(fragment));
        // Relies on fragments already having a slot at this position, which instantiateItem or
        // restoreState creates before a page is destroyed.
        fragments.set(position, null);

        currentTransaction.remove(fragment);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (currentTransaction != null) {
            // Runs the queued adds and removes right away, so fragments are attached and detached
            // before this update pass returns; the null reset lets the next pass open a new
            // transaction.
            currentTransaction.commitAllowingStateLoss();
            currentTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // A live cached fragment is returned as is, without touching the transaction.
        if (fragments.size() > position) {
            Fragment f = (Fragment) fragments.get(position);

            if (f != null) {
                return f;
            }
        }

        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }

        Fragment fragment = getItem(position);

        // The saved state is applied before the fragment is added below, since a fragment accepts
        // initial state only while it is not yet attached.
        if (savedStates.size() > position) {
            Fragment.SavedState fss = (Fragment.SavedState) savedStates.get(position);

            if (fss != null) {
                fragment.setInitialSavedState(fss);
            }
        }
        while (fragments.size() <= position) {
            fragments.add(null);
        }

        // New pages start with the menu and the visibility hint off; setPrimaryItem turns them on
        // only for the current page.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);

        fragments.set(position, fragment);

        currentTransaction.add(container.getId(), fragment);

        return fragment;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        if (state != null) {
            Bundle bundle = (Bundle) state;
            bundle.setClassLoader(loader);

            Parcelable[] parcelableArray = bundle.getParcelableArray(KEY_SAVED_STATE);
            // Restoring replaces both lists entirely rather than merging into them.
            savedStates.clear();
            fragments.clear();

            if (parcelableArray != null) {
                for (int i = 0; i < parcelableArray.length; ++i) {
                    savedStates.add((Fragment.SavedState) parcelableArray[i]);
                }
            }

            Iterator keys = bundle.keySet().iterator();

            while (keys.hasNext()) {
                String key = (String) keys.next();
                // The key suffix is the position: "f5" gives index 5, and fragments is padded to
                // six entries before the set.
                if (key.startsWith(KEY_FRAGMENT_PREFIX)) {
                    int index = Integer.parseInt(key.substring(1));
                    Fragment f = fragmentManager.getFragment(bundle, key);

                    if (f != null) {
                        while (fragments.size() <= index) {
                            fragments.add(null);
                        }

                        f.setMenuVisibility(false);
                        fragments.set(index, f);
                    } else {
                        // A key whose fragment the manager cannot find is only logged, and its
                        // slot stays empty, so instantiateItem builds that page afresh.
                        L.log(TAG, "Bad fragment at key " + key);
                    }
                }
            }
        }
    }

    @Override
    public Parcelable saveState() {
        Bundle bundle = null;

        // Returns null when there are no saved states and no added fragments.
        if (!savedStates.isEmpty()) {
            bundle = new Bundle();
            Fragment.SavedState[] savedStateArray = new Fragment.SavedState[savedStates.size()];
            savedStates.toArray(savedStateArray);
            bundle.putParcelableArray(KEY_SAVED_STATE, savedStateArray);
        }

        for (int i = 0; i < fragments.size(); ++i) {
            Fragment f = (Fragment) fragments.get(i);

            // Only fragments still added are written, because putFragment accepts only fragments
            // attached to the manager.
            if (f != null && f.isAdded()) {
                if (bundle == null) {
                    bundle = new Bundle();
                }

                String key = KEY_FRAGMENT_PREFIX + i;
                fragmentManager.putFragment(bundle, key, f);
            }
        }

        return bundle;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        // Flags change only when the primary page switches; the old page is hidden before the new
        // one is shown.
        if (!ObjectUtils.equals(fragment, currentPrimaryItem)) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }

            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }

            currentPrimaryItem = fragment;
        }
    }

}
