/*
 * Hosts the list-page map inside a TravelSimpleContentsActivity, supplying
 * TravelListPageMapFragment as its contents and an injected TravelFragmentEventManager. Activity
 * results are passed on to each fragment.
 */
package com.telvilia.mobile.domain.travel.map.view;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

import javax.inject.Inject;

@AndroidEntryPoint
public final class TravelListPageMapActivity extends Hilt_TravelListPageMapActivity {

    @Inject
    TravelFragmentEventManager fragmentEventManager;

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        return TravelListPageMapFragment.newInstance();
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return fragmentEventManager;
    }

    /**
     * After the superclass handles the result, each non-null fragment from
     * FragmentUtil.getFragments2 receives the same result; an empty list does nothing.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (!CollectionUtil.isEmpty(fragments)) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
