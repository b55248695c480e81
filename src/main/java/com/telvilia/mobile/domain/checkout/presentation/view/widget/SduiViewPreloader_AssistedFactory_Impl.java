/*
 * Assisted factory for SduiViewPreloader: create takes the Context a caller supplies at runtime
 * and passes it to SduiViewPreloader_Factory, which adds the JsonExtractorManager.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SduiViewPreloader_AssistedFactory_Impl implements SduiViewPreloader.AssistedFactory {
    private final SduiViewPreloader_Factory factory;

    SduiViewPreloader_AssistedFactory_Impl(SduiViewPreloader_Factory factory) {
        this.factory = factory;
    }

    @Override
    public SduiViewPreloader create(Context context) {
        return factory.createPreloader(context);
    }
}
