/*
 * A second search input activity that fills its content with a new TravelListSearchInputFragment
 * and hands its own injected event manager to the base class.
 */
package com.telvilia.mobile.domain.travel.input.view;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TravelListSearchSubInputActivity extends Hilt_TravelListSearchSubInputActivity {
    @Inject
    TravelFragmentEventManager eventManager;

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        return TravelListSearchInputFragment.newInstance();
    }

    /**
     * Returns the manager written by this class's members injector, which runs after the parent
     * class's event manager has been injected.
     */
    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }
}
