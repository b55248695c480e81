/*
 * Activity whose content is a new gateway search input fragment; it hands its event manager to the
 * base class through getEventManager.
 */
package com.telvilia.mobile.domain.travel.input.view;

import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class TravelGatewaySearchSubInputActivity extends Hilt_TravelGatewaySearchSubInputActivity {

    /**
     * Returned as is by getEventManager; nothing in this class assigns it.
     */
    TravelFragmentEventManager eventManager;

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        return TravelGatewaySearchInputFragment.newInstance();
    }

    @Override
    protected TravelFragmentEventManager getEventManager() {
        return eventManager;
    }

}
