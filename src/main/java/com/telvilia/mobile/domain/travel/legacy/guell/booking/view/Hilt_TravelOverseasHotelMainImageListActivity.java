/*
 * Injects dependencies into TravelOverseasHotelMainImageListActivity through Hilt. Construction
 * only registers a context-available listener, so injection happens later, when the activity's
 * context exists. The injected flag limits injection to the first call of injectActivity, however
 * many times it runs.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedCommonActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelOverseasHotelMainImageListActivity extends TravelMvpBasedCommonActivity {
    Hilt_TravelOverseasHotelMainImageListActivity() {
        _initHiltInternal();
    }
    private void _initHiltInternal() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override public void onContextAvailable(Context context) {
                injectActivity();
    }
        }
        );}


    private boolean injected = false;

    @Override
    protected void injectActivity() {
        // The flag is raised before injecting, so repeat calls return at once; the casts expect
        // this object to be a TravelOverseasHotelMainImageListActivity whose component implements
        // TravelOverseasHotelMainImageListActivity_GeneratedInjector.
        if (!injected) {
            injected = true;
            ((TravelOverseasHotelMainImageListActivity_GeneratedInjector) (
                ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
            ).injectTravelOverseasHotelMainImageListActivity((TravelOverseasHotelMainImageListActivity)(UnsafeCasts.unsafeCast(this)));
        }
    }
}
