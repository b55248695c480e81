/*
 * Supplies TooltipManagerImpl instances to dependency injection: get pulls an ExposurePresenter
 * and a LegoCommonExposureTempStore from its two providers and passes them to newInstance, which
 * only calls the constructor.
 */
package com.telvilia.mobile.commonui.widget.tooltip.redesign;

import com.telvilia.mobile.common.data.repository.LegoCommonExposureTempStore;
import com.telvilia.mobile.common.exposurestrategy.ExposurePresenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TooltipManagerImpl_Factory implements Factory<TooltipManagerImpl> {
    private Provider presenterProvider;
    private Provider storeProvider;

    @Override
    public TooltipManagerImpl get() {
        // The raw providers are cast here, so a provider that yields the wrong type fails with
        // ClassCastException at this call.
        return newInstance(
                (ExposurePresenter) presenterProvider.get(),
                (LegoCommonExposureTempStore) storeProvider.get()
        );
    }

    public static TooltipManagerImpl newInstance(ExposurePresenter exposurePresenter, LegoCommonExposureTempStore legoCommonExposureTempStore) {
        return new TooltipManagerImpl(exposurePresenter, legoCommonExposureTempStore);
    }
}
