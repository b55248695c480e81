/*
 * Injects dependencies into TravelOverseasHotelDetailActivity through Hilt. The constructor
 * registers a listener, so injectActivity runs once the activity's context becomes available
 * rather than during construction. The injected flag turns every later call into a no-op, so
 * members are injected only once.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.travel.legacy.guell.view.TravelMvpBasedCommonActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_TravelOverseasHotelDetailActivity extends TravelMvpBasedCommonActivity {
    Hilt_TravelOverseasHotelDetailActivity() {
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
        // The flag is set before the injector call, so a repeat call cannot inject twice; the
        // casts require this object to be a TravelOverseasHotelDetailActivity whose component
        // implements the matching injector.
        if (!injected) {
            injected = true;
            ((TravelOverseasHotelDetailActivity_GeneratedInjector) (
                ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this))
                    .generatedComponent())
            ).injectTravelOverseasHotelDetailActivity((TravelOverseasHotelDetailActivity)(UnsafeCasts.unsafeCast(this)));
        }
    }
}
