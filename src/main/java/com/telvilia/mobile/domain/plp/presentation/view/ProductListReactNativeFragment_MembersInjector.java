/*
 * Fills the injectable fields of a ProductListReactNativeFragment, including one declared on its
 * base class. injectMembers resolves each of the three providers and writes each result into the
 * fragment through a static setter.
 */
package com.telvilia.mobile.domain.plp.presentation.view;

import com.telvilia.mobile.common.di.provider.ConfigDrivenActivityProvider;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpUWidgetDependencyFactoryProxy;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import react.BaseReactNativeFragment_MembersInjector;

@QualifierMetadata
@DaggerGenerated
public final class ProductListReactNativeFragment_MembersInjector implements MembersInjector<ProductListReactNativeFragment> {
    private Provider configDrivenActivityProvider;
    private Provider assistedFactoryProvider;
    private Provider referrerStoreProvider;

    public static void setAssistedFactory(ProductListReactNativeFragment fragment, PlpUWidgetDependencyFactoryProxy.AssistedFactory plpUWidgetFactory) {
        // The target field is plpUWidgetFactory; the setter is named after the factory type.
        fragment.plpUWidgetFactory = plpUWidgetFactory;
    }

    public static void setReferrerStore(ProductListReactNativeFragment fragment, ReferrerStore referrerStore) {
        fragment.referrerStore = referrerStore;
    }

    @Override
    public void injectMembers(ProductListReactNativeFragment fragment) {
        // The base-class field is set through BaseReactNativeFragment's own injector, so base and
        // subclass fields are filled in a single pass.
        BaseReactNativeFragment_MembersInjector.setConfigDrivenActivityProvider(fragment, (ConfigDrivenActivityProvider)this.configDrivenActivityProvider.get());
        setAssistedFactory(fragment, (PlpUWidgetDependencyFactoryProxy.AssistedFactory)this.assistedFactoryProvider.get());
        setReferrerStore(fragment, (ReferrerStore)this.referrerStoreProvider.get());
    }
}
