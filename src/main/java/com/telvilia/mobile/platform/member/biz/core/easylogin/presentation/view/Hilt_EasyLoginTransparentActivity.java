/*
 * Adds a second injection step for a subclass of EasyLoginActivity, taking the component from the
 * inherited holder and guarding it with a flag of its own.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_EasyLoginTransparentActivity extends EasyLoginActivity {
    /**
     * Kept apart from any flag in superclasses so this injector runs at most once.
     */
    private boolean injected2 = false;

    Hilt_EasyLoginTransparentActivity() {
        super();
        _initHiltInternal();
    }

    private void _initHiltInternal() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectActivity();
            }
        });
    }

    @Override
    protected void injectActivity() {
        // Every registered listener calls injectActivity through virtual dispatch, so injected2
        // lets only the first call inject.
        if (!injected2) {
            // The cast reaches generatedComponent() without this class naming the holder interface
            // itself.
            injected2 = true;
            ((EasyLoginTransparentActivity_GeneratedInjector) ((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent())
                    .injectEasyLoginTransparentActivity(UnsafeCasts.unsafeCast(this));
        }
    }
}
