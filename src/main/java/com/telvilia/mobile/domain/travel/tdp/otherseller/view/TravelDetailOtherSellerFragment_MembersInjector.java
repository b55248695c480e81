/*
 * Fills the five @Inject fields of TravelDetailOtherSellerFragment from providers. The
 * constructor, or create, stores one provider per field. injectMembers then asks each provider for
 * one value and writes it with the matching static setter. Because the setters assign the fields
 * directly, those fields must stay non-private and in this package.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.travel.common.module.TravelFragmentEventManager;
import com.telvilia.mobile.domain.travel.common.module.TravelModelProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class TravelDetailOtherSellerFragment_MembersInjector implements MembersInjector<TravelDetailOtherSellerFragment> {
    /**
     * One provider per injected fragment field, kept so it can be reused on every injectMembers
     * call.
     */
    private final Provider<TitleBarBuilder> titleBarBuilderProvider;

    private final Provider<TravelModelProvider> modelProviderProvider;

    private final Provider<ResourceWrapper> resourceWrapperProvider;

    private final Provider<CommonGsonProvider> gsonProviderProvider;

    private final Provider<TravelFragmentEventManager> eventManagerProvider;

    public TravelDetailOtherSellerFragment_MembersInjector(
            Provider<TitleBarBuilder> titleBarBuilderProvider,
            Provider<TravelModelProvider> modelProviderProvider,
            Provider<ResourceWrapper> resourceWrapperProvider,
            Provider<CommonGsonProvider> gsonProviderProvider,
            Provider<TravelFragmentEventManager> eventManagerProvider) {
        this.titleBarBuilderProvider = titleBarBuilderProvider;
        this.modelProviderProvider = modelProviderProvider;
        this.resourceWrapperProvider = resourceWrapperProvider;
        this.gsonProviderProvider = gsonProviderProvider;
        this.eventManagerProvider = eventManagerProvider;
    }

    /**
     * Does the same as the constructor, but returns the result typed as the MembersInjector
     * interface.
     */
    public static MembersInjector<TravelDetailOtherSellerFragment> create(
            Provider<TitleBarBuilder> titleBarBuilderProvider,
            Provider<TravelModelProvider> modelProviderProvider,
            Provider<ResourceWrapper> resourceWrapperProvider,
            Provider<CommonGsonProvider> gsonProviderProvider,
            Provider<TravelFragmentEventManager> eventManagerProvider) {
        return new TravelDetailOtherSellerFragment_MembersInjector(titleBarBuilderProvider, modelProviderProvider, resourceWrapperProvider, gsonProviderProvider, eventManagerProvider);
    }

    /**
     * Injects in field order: title bar builder, model provider, resource wrapper, Gson provider,
     * event manager. Each get() runs once per injection, so an unscoped binding gives this
     * fragment its own new instance.
     */
    @Override
    public void injectMembers(TravelDetailOtherSellerFragment instance) {
        injectTitleBarBuilder(instance, titleBarBuilderProvider.get());
        injectModelProvider(instance, modelProviderProvider.get());
        injectResourceWrapper(instance, resourceWrapperProvider.get());
        injectGsonProvider(instance, gsonProviderProvider.get());
        injectEventManager(instance, eventManagerProvider.get());
    }

    /**
     * Each static setter assigns one field directly, with no null check, and can set that field on
     * its own without calling injectMembers.
     */
    public static void injectTitleBarBuilder(TravelDetailOtherSellerFragment instance,
            TitleBarBuilder titleBarBuilder) {
        instance.titleBarBuilder = titleBarBuilder;
    }

    public static void injectModelProvider(TravelDetailOtherSellerFragment instance,
            TravelModelProvider modelProvider) {
        instance.modelProvider = modelProvider;
    }

    public static void injectResourceWrapper(TravelDetailOtherSellerFragment instance,
            ResourceWrapper resourceWrapper) {
        instance.resourceWrapper = resourceWrapper;
    }

    public static void injectGsonProvider(TravelDetailOtherSellerFragment instance,
            CommonGsonProvider gsonProvider) {
        instance.gsonProvider = gsonProvider;
    }

    public static void injectEventManager(TravelDetailOtherSellerFragment instance,
            TravelFragmentEventManager eventManager) {
        instance.eventManager = eventManager;
    }
}
