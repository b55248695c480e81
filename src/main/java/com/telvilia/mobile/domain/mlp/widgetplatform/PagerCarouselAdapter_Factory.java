/*
 * Dagger factory for PagerCarouselAdapter: get pulls a view type store, view holder factory
 * manager and Crashlytics wrapper from its providers and passes them to newInstance, which calls
 * the constructor, so each call builds a new adapter.
 */
package com.telvilia.mobile.domain.mlp.widgetplatform;

import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.widget.commonlist.CommonViewTypeStore;
import com.telvilia.mobile.commonui.widget.commonlist.DynamicCommonVHFactoryManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@DaggerGenerated
@QualifierMetadata
public final class PagerCarouselAdapter_Factory implements Factory<PagerCarouselAdapter> {
    private Provider managerProvider;
    private Provider storeProvider;
    private Provider wrapperProvider;

    public static PagerCarouselAdapter newInstance(CommonViewTypeStore commonViewTypeStore, DynamicCommonVHFactoryManager dynamicCommonVHFactoryManager, CrashlyticsWrapper crashlyticsWrapper) {
        return new PagerCarouselAdapter(commonViewTypeStore, dynamicCommonVHFactoryManager, crashlyticsWrapper);
    }

    @Override
    public PagerCarouselAdapter get() {
        // Argument order must match the constructor, store then manager then wrapper, which
        // differs from the field order, so reorder with care.
        return newInstance((CommonViewTypeStore) this.storeProvider.get(), (DynamicCommonVHFactoryManager) this.managerProvider.get(), (CrashlyticsWrapper) this.wrapperProvider.get());
    }
}
