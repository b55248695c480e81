/*
 * Injection hook for the translucent popup activity. It overrides inject, so every inject call on
 * this object goes to the translucent injector, guarded by a flag of its own.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_PopupWebViewTranslucentActivity extends PopupWebViewActivity {
    private boolean injected = false;

    Hilt_PopupWebViewTranslucentActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    protected void inject() {
        // This flag is separate from any flag in a superclass. Once it is set, later calls from
        // the listener or from elsewhere do nothing.
        if (!injected) {
            injected = true;
            ((PopupWebViewTranslucentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPopupWebViewTranslucentActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
