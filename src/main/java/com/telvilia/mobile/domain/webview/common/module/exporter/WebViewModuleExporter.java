/*
 * Connects the webview domain to the module system. registerActions adds factories to the shared
 * ActionAggregator. Three URL-parameter builders are keyed by their own class, the same class
 * later passed to getBuilder, and eight scheme handlers are keyed by scheme name. getIntentLinks
 * exposes one link for each WebViewIntentLinkInfo constant. setActive looks up the WebViewBehavior
 * module when the module is switched on.
 */
package com.telvilia.mobile.domain.webview.common.module.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.webview.common.deeplink.WebViewIntentLinkInfo;
import com.telvilia.mobile.domain.webview.common.landing.EventSchemeHandler;
import com.telvilia.mobile.domain.webview.common.landing.LandingWebViewSchemeHandler;
import com.telvilia.mobile.domain.webview.common.landing.PopupWebViewSchemeHandler;
import com.telvilia.mobile.domain.webview.common.landing.ProductDetailSchemeHandler;
import com.telvilia.mobile.domain.webview.common.landing.ProductExchangeSchemeHandler;
import com.telvilia.mobile.domain.webview.common.landing.ProductQnaSchemeHandler;
import com.telvilia.mobile.domain.webview.common.landing.VendorDetailSchemeHandler;
import com.telvilia.mobile.domain.webview.common.landing.WebViewSchemeHandler;
import com.telvilia.mobile.domain.webview.common.module.WebViewModule;
import com.telvilia.mobile.domain.webview.common.url.ReviewUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder;

import java.util.ArrayList;
import java.util.List;

public class WebViewModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // UrlParamsBuilderProvider
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, TargetUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) TargetUrlParamsBuilder::new);
        // The cast gives each constructor reference its target type, so every entry is a
        // BuilderFactory that creates a new builder on each call.
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, ReviewUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) ReviewUrlParamsBuilder::new);
        // This is the builder LogoutResponseCallback fetches to form the login URL it loads after
        // a successful logout.
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, WebAuthUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) WebAuthUrlParamsBuilder::new);
        // SchemeHandler
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "event",
                (SchemeHandler.Factory) EventSchemeHandler::new);
        // Each key is a scheme name mapped to a factory for its handler; supporting another scheme
        // takes one more addAction call with a new name.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "webview",
                (SchemeHandler.Factory) WebViewSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "popupWebView",
                (SchemeHandler.Factory) PopupWebViewSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "productqna",
                (SchemeHandler.Factory) ProductQnaSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "landingWebview",
                (SchemeHandler.Factory) LandingWebViewSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "productdetail",
                (SchemeHandler.Factory) ProductDetailSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "productexchange",
                (SchemeHandler.Factory) ProductExchangeSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "vendordetail",
                (SchemeHandler.Factory) VendorDetailSchemeHandler::new);
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> result = new ArrayList<>();
        // Builds a new list on each call, with one link per enum constant in declaration order.
        for (WebViewIntentLinkInfo info : WebViewIntentLinkInfo.values()) {
            result.add(info.intentLink);
        }
        return result;
    }

    @Override
    public void setActive(boolean active) {
        // Deactivation does nothing here; on activation the WebViewBehavior returned by
        // ModuleManager.get is discarded, so only the lookup itself has an effect.
        if (active) {
            ModuleManager.get(WebViewModule.WEB_VIEW_BEHAVIOR);
        }
    }

}
