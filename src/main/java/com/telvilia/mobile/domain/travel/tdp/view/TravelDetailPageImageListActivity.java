/*
 * Hosts the image list screen: it supplies a new TravelDetailPageImageListFragment as content and
 * exposes the injected event manager to its base class.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public final class TravelDetailPageImageListActivity extends Hilt_TravelDetailPageImageListActivity {
    @Inject TravelFragmentEventManager eventManager;

    @Override
    protected TravelDetailPageImageListFragment createContentsFragment() {
        return TravelDetailPageImageListFragment.newInstance();
    }

    /**
     * Finishes at once, skipping any reverse shared element transition on exit.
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
