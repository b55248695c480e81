/*
 * Hosts the travel gateway list: it supplies the gateway fragment as its content and, on each new
 * intent, stores the intent's gateway data again and refreshes the contents.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import android.content.Intent;

import com.telvilia.mobile.domain.travel.common.model.TravelBundleWrapper;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.dto.gateway.source.TravelGatewayPageIntentData;
import com.telvilia.mobile.domain.travel.tdp.view.TravelMvpContentsFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public final class TravelGatewayPageActivity extends Hilt_TravelGatewayPageActivity {
    /**
     * Set by the members injector and handed to the parent through getFragmentEventManager.
     */
    TravelFragmentEventManager travelFragmentEventManager;

    @Override
    protected TravelMvpContentsFragment createContentsFragment() {
        return TravelGatewayPageFragment.newInstance();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        TravelGatewayPageIntentData intentData;
        if (intent == null) {
            // intent 없을 경우 default 값으로 채움.
            intentData = new TravelGatewayPageIntentData();
        } else {
            // Reads the gateway data from the extras; when this yields null, the intent is not
            // replaced below.
            intentData = TravelBundleWrapper
                    .with(intent.getExtras())
                    .getSerializable(TravelGatewayPageIntentData.class);
        }

        // Writes the data back into the extras and makes this the current intent, so later
        // getIntent calls read the new request.
        if (intent != null && intentData != null) {
            intent.putExtras(TravelBundleWrapper.create().setSerializable(intentData).getBundle());

            // 기존 intent 를 덮어씌움
            setIntent(intent);
        }
        // Runs even when the intent was null or held no gateway data.
        refreshContents(true);
    }

    @Override
    protected TravelFragmentEventManager getFragmentEventManager() {
        return travelFragmentEventManager;
    }
}
