/*
 * Copies the activity's dependencies from their providers into its package-visible fields.
 * injectMembers first fills the base activity's font scale provider and then each of the
 * activity's own fields. Most providers are resolved once, with get(), at injection time. The two
 * intent builder providers are stored whole, so the activity calls get() on them only when a deal
 * detail is opened.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.BaseFragmentActivity_MembersInjector;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.ProductDetailPageDispatcher;
import com.telvilia.mobile.i18n.currency.CurrencyBehaviorProvider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MapFragmentActivity_MembersInjector implements MembersInjector<MapFragmentActivity> {
    /**
     * One provider per injected dependency, the first for the base activity class and the rest for
     * this activity.
     */
    private Provider fontScaleInfoProviderField;
    private Provider productDetailPageDispatcherProvider;
    private Provider sdpIntentBuilderProviderField;
    private Provider coupangDetailIntentBuilderProviderField;
    private Provider urlParamsBuilderProviderField;
    private Provider titleBarBuilderField;
    private Provider currencyBehaviorProviderField;
    private Provider networkUtilProviderField;

    @Override
    public void injectMembers(MapFragmentActivity instance) {
        // The base class field is filled through the base class's own injector before this class's
        // fields.
        BaseFragmentActivity_MembersInjector.injectFontScaleInfoProvider(instance, (FontScaleInfoProvider) fontScaleInfoProviderField.get());
        injectProductDetailPageDispatcher(instance, (ProductDetailPageDispatcher) productDetailPageDispatcherProvider.get());
        // The provider itself is passed rather than a resolved builder, matching the activity's
        // Provider-typed field.
        injectSdpIntentBuilderProvider(instance, sdpIntentBuilderProviderField);
        injectCoupangDetailIntentBuilderProvider(instance, coupangDetailIntentBuilderProviderField);
        injectUrlParamsBuilderProvider(instance, (UrlParamsBuilderProvider) urlParamsBuilderProviderField.get());
        injectTitleBarBuilder(instance, (TitleBarBuilder) titleBarBuilderField.get());
        injectCurrencyBehaviorProvider(instance, (CurrencyBehaviorProvider) currencyBehaviorProviderField.get());
        injectNetworkUtilProvider(instance, (NetworkUtilProvider) networkUtilProviderField.get());
    }

    /**
     * Each static setter assigns exactly one field, which requires that field to be visible from
     * this package.
     */
    public static void injectProductDetailPageDispatcher(MapFragmentActivity instance,
            ProductDetailPageDispatcher productDetailPageDispatcher) {
        instance.productDetailPageDispatcher = productDetailPageDispatcher;
    }

    /**
     * Takes the raw javax Provider that openDealDetail later casts to its builder type.
     */
    public static void injectSdpIntentBuilderProvider(MapFragmentActivity instance,
            javax.inject.Provider sdpIntentBuilderProvider) {
        instance.sdpIntentBuilderProvider = sdpIntentBuilderProvider;
    }

    public static void injectCoupangDetailIntentBuilderProvider(MapFragmentActivity instance,
            javax.inject.Provider coupangDetailIntentBuilderProvider) {
        instance.coupangDetailIntentBuilderProvider = coupangDetailIntentBuilderProvider;
    }

    public static void injectUrlParamsBuilderProvider(MapFragmentActivity instance,
            UrlParamsBuilderProvider urlParamsBuilderProvider) {
        instance.urlParamsBuilderProvider = urlParamsBuilderProvider;
    }

    public static void injectTitleBarBuilder(MapFragmentActivity instance, TitleBarBuilder titleBarBuilder) {
        instance.titleBarBuilder = titleBarBuilder;
    }

    public static void injectCurrencyBehaviorProvider(MapFragmentActivity instance,
            CurrencyBehaviorProvider currencyBehaviorProvider) {
        instance.currencyBehaviorProvider = currencyBehaviorProvider;
    }

    public static void injectNetworkUtilProvider(MapFragmentActivity instance,
            NetworkUtilProvider networkUtilProvider) {
        instance.networkUtilProvider = networkUtilProvider;
    }
}
