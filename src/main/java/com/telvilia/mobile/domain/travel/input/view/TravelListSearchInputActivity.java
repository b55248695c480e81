/*
 * Hosts the list search input screen: it hands TravelListSearchInputFragment and the Hilt-injected
 * event manager to its base class, and passes activity results on to its fragments.
 */
package com.telvilia.mobile.domain.travel.input.view;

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
public class TravelListSearchInputActivity extends Hilt_TravelListSearchInputActivity {
    @Inject
    TravelFragmentEventManager eventManager;

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        return TravelListSearchInputFragment.newInstance();
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

    /**
     * The fragment starts its sub-input screen for result through this activity, so the result
     * arrives here and must be forwarded. A null or empty fragment list ends early, and null
     * entries are skipped.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isEmpty(fragments)) {
            return;
        }

        for (Fragment fragment : fragments) {
            if (fragment == null) {
                continue;
            }

            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
