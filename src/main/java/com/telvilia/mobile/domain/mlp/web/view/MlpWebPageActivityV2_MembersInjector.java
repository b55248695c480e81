/*
 * Fills MlpWebPageActivityV2's injected fields from providers, following the class hierarchy:
 * CommonActivity fields first, then EcommerceWebviewActivity fields, then the activity's own cart
 * count observer. Each provider's result is cast to the field's type before being handed to the
 * matching static setter.
 */
package com.telvilia.mobile.domain.mlp.web.view;

import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.intentbuilder.IntentValidator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity_MembersInjector;
import com.telvilia.mobile.commonui.module.SharerPickerEventManager;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.webview.common.WebViewBehavior;
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MlpWebPageActivityV2_MembersInjector implements MembersInjector<MlpWebPageActivityV2> {
    /**
     * Raw providers whose get returns Object, hence the casts in injectMembers.
     */
    private Provider cartCountObserverProvider;
    private Provider fontScaleInfoProviderProvider;
    private Provider globalDispatcherProvider;
    private Provider intentValidatorProvider;
    private Provider sharerPickerEventManagerProvider;
    private Provider urlParamsBuilderProviderProvider;
    private Provider webViewBehaviorProvider;

    /**
     * Writes the field directly, so cartCountObserver must stay visible to this package, and
     * injectMembers calls this last.
     */
    public static void injectCartCountObserver(MlpWebPageActivityV2 mlpWebPageActivityV2, CartCountObserver cartCountObserver) {
        mlpWebPageActivityV2.cartCountObserver = cartCountObserver;
    }

    @Override
    public void injectMembers(MlpWebPageActivityV2 mlpWebPageActivityV2) {
        // Base-class fields go in before subclass fields, so by the time cartCountObserver is set,
        // intent validator, font scale, web view behavior, URL params, sharer picker and
        // dispatcher are all in place.
        CommonActivity_MembersInjector.injectIntentValidator(mlpWebPageActivityV2, (IntentValidator) this.intentValidatorProvider.get());
        CommonActivity_MembersInjector.injectFontScaleInfoProvider(mlpWebPageActivityV2, (FontScaleInfoProvider) this.fontScaleInfoProviderProvider.get());
        EcommerceWebviewActivity_MembersInjector.setWebViewBehavior(mlpWebPageActivityV2, (WebViewBehavior) this.webViewBehaviorProvider.get());
        EcommerceWebviewActivity_MembersInjector.setUrlParamsBuilderProvider(mlpWebPageActivityV2, (UrlParamsBuilderProvider) this.urlParamsBuilderProviderProvider.get());
        EcommerceWebviewActivity_MembersInjector.setSharerPickerEventManager(mlpWebPageActivityV2, (SharerPickerEventManager) this.sharerPickerEventManagerProvider.get());
        EcommerceWebviewActivity_MembersInjector.setGlobalDispatcher(mlpWebPageActivityV2, (GlobalDispatcher) this.globalDispatcherProvider.get());
        injectCartCountObserver(mlpWebPageActivityV2, (CartCountObserver) this.cartCountObserverProvider.get());
    }
}
