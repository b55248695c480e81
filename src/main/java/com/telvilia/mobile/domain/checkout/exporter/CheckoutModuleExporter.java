/*
 * Registers the checkout module's contributions with a shared ActionAggregator. URL parameter
 * builder factories are keyed by builder class, JSON extractor factories by response DTO class,
 * and scheme handler factories by scheme name. The same exporter also reports the module's A/B
 * test definitions and its single remote intent link.
 */
package com.telvilia.mobile.domain.checkout.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.checkout.common.CheckoutABTest;
import com.telvilia.mobile.domain.checkout.common.deeplink.PurchaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.FindPasswordUrlParamsBuilder;
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder;
import com.telvilia.mobile.domain.order.Extractor.CheckoutLimitExplanationSchemaHandler;
import com.telvilia.mobile.domain.order.Extractor.CheckoutPageExtractor;
import com.telvilia.mobile.domain.order.Extractor.CheckoutSchemaHandler;
import com.telvilia.mobile.domain.order.dto.JsonCheckoutPageDTO;
import com.telvilia.mobile.domain.order.model.interactor.JsonOneClickPurchasePaymentResponseDTO;
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.JsonOneTouchPurchaseDTO;
import com.telvilia.mobile.domain.order.view.webview.popup.CheckoutPopupWebViewHandler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CheckoutModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // The casts give each constructor reference a target functional interface type, which Java
        // requires before a method reference can be passed. Each builder class is registered under
        // its own class as the key.
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, PurchaseUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) PurchaseUrlParamsBuilder::new);
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, CheckOutUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) CheckOutUrlParamsBuilder::new);
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, FindPasswordUrlParamsBuilder.class,
                (UrlParamsBuilderProvider.BuilderFactory) FindPasswordUrlParamsBuilder::new);

        // one extractor factory shared by all checkout JSON responses
        final JsonExtractorManager.Factory extractorFactory = CheckoutPageExtractor::new;
        // Each of these three response DTO classes is parsed by CheckoutPageExtractor, so adding
        // another checkout response type needs only one more addAction line with this factory.
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCheckoutPageDTO.class,
                extractorFactory);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonOneClickPurchasePaymentResponseDTO.class,
                extractorFactory);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonOneTouchPurchaseDTO.class,
                extractorFactory);

        // Each string is the scheme name that selects its handler factory, so renaming one changes
        // which links reach that handler.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "popupFullWebView",
                (SchemeHandler.Factory) CheckoutPopupWebViewHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "checkout",
                (SchemeHandler.Factory) CheckoutSchemaHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "checkout_limit_explanation",
                (SchemeHandler.Factory) CheckoutLimitExplanationSchemaHandler::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        // A new list is built on each call and filled in the declaration order of
        // CheckoutABTest.Info. With three enum constants, for example, it holds three entries in
        // that order.
        final List<ABTestInfo> list = new ArrayList<>();
        for (CheckoutABTest.Info info : CheckoutABTest.Info.values()) {
            list.add(info.abTestInfo);
        }
        return list;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        // Collections.singletonList is immutable, so callers cannot add links to the returned
        // list.
        return Collections.singletonList(PurchaseRemoteIntentBuilder.PURCHASE);
    }
}
