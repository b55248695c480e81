/*
 * Builds SduiViewPreloader instances by pairing a Context the caller supplies with a
 * JsonExtractorManager taken from a Dagger provider.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.widget;

import android.content.Context;

import com.telvilia.mobile.common.network.data.extractor.json.JsonExtractorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SduiViewPreloader_Factory {
    private final Provider<JsonExtractorManager> managerProvider;

    public SduiViewPreloader_Factory(
            Provider<JsonExtractorManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static SduiViewPreloader newInstance(Context context,
                                                JsonExtractorManager manager) {
        return new SduiViewPreloader(context, manager);
    }

    public SduiViewPreloader createPreloader(Context context) {
        // managerProvider.get runs on each call, so whether preloaders share one manager depends
        // on how that provider's binding is scoped.
        return newInstance(context, managerProvider.get());
    }
}
