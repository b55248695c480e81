/*
 * Adds injection for MlpPopupActivityV2 on top of MlpPopupActivity, using the component that the
 * superclass chain exposes through GeneratedComponentManagerHolder.
 */
package com.telvilia.mobile.domain.mlp.main.activity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MlpPopupActivityV2 extends MlpPopupActivity {
    private boolean injected = false;

    Hilt_MlpPopupActivityV2() {
        initHiltInternal();
    }

    private void initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectInternal();
            }
        });
    }

    /**
     * Overrides the superclass injectInternal, so every call to injectInternal on this activity
     * runs this version, guarded by this class's own injected flag.
     */
    @Override
    protected void injectInternal() {
        if (!this.injected) {
            // Marked before the following cast, which succeeds only if a superclass implements
            // GeneratedComponentManagerHolder and otherwise throws ClassCastException.
            this.injected = true;
            ((MlpPopupActivityV2_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMlpPopupActivityV2(UnsafeCasts.unsafeCast(this));
        }
    }
}
