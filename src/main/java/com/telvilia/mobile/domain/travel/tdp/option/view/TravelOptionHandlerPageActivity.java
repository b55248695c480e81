/*
 * Hosts the travel option screen by building a TravelOptionHandlerFragment from the intent extras.
 * It hands out the injected fragment event manager, forwards activity results to every non-null
 * fragment it finds, and finishes on back.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.tdp.option.data.TravelOptionHandlerPageIntentData;
import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.List;

@AndroidEntryPoint
public final class TravelOptionHandlerPageActivity extends Hilt_TravelOptionHandlerPageActivity {

    /**
     * Package-visible so the members injector can assign it; getEventManager returns null until
     * that injection has run.
     */
    TravelFragmentEventManager fragmentEventManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every listed fragment receives every result regardless of request code, so each fragment
        // must filter on requestCode itself. An empty list ends the call.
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

    @Override
    public void onBackPressed() {
        // finish() follows the default handling, so a back press always closes this activity.
        super.onBackPressed();
        finish();
    }

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        final TravelOptionHandlerPageIntentData optionHandlerPageIntentData = TravelBundleWrapper.with(getIntent().getExtras())
                .getSerializable(TravelOptionHandlerPageIntentData.class);
        TravelOptionHandlerFragment fragment = TravelOptionHandlerFragment.newInstance(
                optionHandlerPageIntentData == null ? null : optionHandlerPageIntentData.getSelectOptionSource());
        // setArguments replaces any bundle newInstance may have attached, so the fragment's
        // arguments are the full intent extras.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return fragmentEventManager;
    }
}
