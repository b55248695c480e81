/*
 * Base class for LiveRoomActivity that runs Hilt field injection once a context becomes available,
 * through a listener registered in the constructor. It does not own a component manager. Instead
 * it casts itself to GeneratedComponentManagerHolder to reach the component provided higher in the
 * ShortVideoActivity chain.
 */
package com.telvilia.mobile.domain.livestream.liveroom;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.livestream.shortvideo.ShortVideoActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LiveRoomActivity extends ShortVideoActivity {

    private boolean injected = false;

    Hilt_LiveRoomActivity() {
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(final Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // The flag keeps injection to a single run, even if inject is also called from elsewhere
        // in the class chain.
        if (!injected) {
            injected = true;
            ((LiveRoomActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectLiveRoomActivity((LiveRoomActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
