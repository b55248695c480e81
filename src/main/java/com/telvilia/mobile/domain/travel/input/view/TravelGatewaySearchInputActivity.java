/*
 * Activity whose content is the search input fragment, with Hilt injecting the fragment event
 * manager that getEventManager returns. After the superclass handles an activity result, each
 * non-null fragment from FragmentUtil.getFragments2 receives the same request code, result code
 * and data.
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
public class TravelGatewaySearchInputActivity extends Hilt_TravelGatewaySearchInputActivity {

    @Inject
    TravelFragmentEventManager fragmentEventManager;

    @Override protected TravelMvpContentsFragment createContentsFragment() {
        return TravelGatewaySearchInputFragment.newInstance();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // activity result를 모든 fragment에 뿌린다.
        List<Fragment> fragments = FragmentUtil.getFragments2(this);
        if (CollectionUtil.isEmpty(fragments)) {
            return;
        }

        for (Fragment fragment: fragments) {
            if (fragment == null) {
                continue;
            }
            // Every fragment gets every result, so each fragment has to check the request code to
            // pick out its own.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return fragmentEventManager;
    }
}
