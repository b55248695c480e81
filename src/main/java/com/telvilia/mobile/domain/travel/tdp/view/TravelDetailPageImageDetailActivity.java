/*
 * Hosts the full-screen image detail screen: it supplies a new TravelDetailPageImageDetailFragment
 * as its content and hands its injected event manager to the base class.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public final class TravelDetailPageImageDetailActivity extends Hilt_TravelDetailPageImageDetailActivity {
    @Inject TravelFragmentEventManager eventManager;

    @Override
    protected TravelDetailPageImageDetailFragment createContentsFragment() {
        return TravelDetailPageImageDetailFragment.newInstance();
    }

    /**
     * Calls finish() at once instead of running a reverse shared element transition on exit.
     */
    @Override
    public void finishAfterTransition() {
        finish();
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }
}
