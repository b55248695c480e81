/*
 * Performs Hilt member injection for MlpWebPageActivityV2 once the activity's context becomes
 * available. The constructor registers a context listener, and that listener calls injectIfNeeded,
 * which takes the activity's component as its injector and passes the activity, cast to the
 * concrete subclass, to it.
 */
package com.telvilia.mobile.domain.mlp.web.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MlpWebPageActivityV2 extends EcommerceWebviewActivity {
    private boolean injected9 = false;

    Hilt_MlpWebPageActivityV2() {
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_MlpWebPageActivityV2.this.injectIfNeeded();
            }
        });
    }

    @Override
    protected void injectIfNeeded() {
        // injected9 turns later calls into no-ops, so injection runs at most once per instance
        // even if the listener fires again.
        if (!this.injected9) {
            this.injected9 = true;
            ((MlpWebPageActivityV2_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectMlpWebPageActivityV2((MlpWebPageActivityV2) UnsafeCasts.unsafeCast(this));
        }
    }
}
