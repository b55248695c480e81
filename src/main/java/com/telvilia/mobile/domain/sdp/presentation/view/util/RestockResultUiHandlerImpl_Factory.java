/*
 * Dagger factory that builds a new RestockResultUiHandlerImpl on each get() from the Context that
 * contextProvider yields at that moment.
 */
package com.telvilia.mobile.domain.sdp.presentation.view.util;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@ScopeMetadata
public final class RestockResultUiHandlerImpl_Factory implements Factory<RestockResultUiHandlerImpl> {
    private Provider<Context> contextProvider;

    public static RestockResultUiHandlerImpl newInstance(Context context) {
        return new RestockResultUiHandlerImpl(context);
    }

    @Override
    public RestockResultUiHandlerImpl get() {
        return newInstance(this.contextProvider.get());
    }
}
