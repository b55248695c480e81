/*
 * Publishes the seller feature to the module system. It hands over every A/B test and intent link
 * declared by the seller enums, and supplies one module implementation for the seller common
 * string. It also registers a scheme handler and two URL-params builder factories with the action
 * aggregator. The common string resolves its text through the resource-wrapper module each time it
 * is read, and onExported looks that module up once when the export reports true.
 */
package com.telvilia.mobile.domain.seller.exporter;

import android.content.Context;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.common.SellerABTest;
import com.telvilia.mobile.domain.seller.common.deeplink.SellerIntentLinkInfo;
import com.telvilia.mobile.domain.seller.common.module.SellerCommonString;
import com.telvilia.mobile.domain.seller.common.module.SellerModule;
import com.telvilia.mobile.domain.seller.landing.scheme.SellerSchemeHandler;
import com.telvilia.mobile.domain.seller.url.ScpUrlParamsBuilder;
import com.telvilia.mobile.domain.seller.url.SellerAskWriteUrlParamsBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 바로 이 기능을 모듈화에 활용하기 위한 exporter
 */
public class SellerModuleExporter extends ModuleExporter {
    @Override
    public List<ABTestInfo> getABTestInfos() {
        List<ABTestInfo> ret = new ArrayList<>();
        // A new list is built on each call, holding the A/B test info of each SellerABTest.Info
        // constant in declaration order; getIntentLinks does the same for SellerIntentLinkInfo.
        for (SellerABTest.Info info : SellerABTest.Info.values()) {
            ret.add(info.abTestInfo);
        }
        return ret;
    }

    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> ret = new ArrayList<>();
        for (SellerIntentLinkInfo info : SellerIntentLinkInfo.values()) {
            ret.add(info.link);
        }
        return ret;
    }

    @Override
    public List<ModuleInfo<?>> getModuleInfos(Context context) {
        List<ModuleInfo<?>> ret = new ArrayList<>();
        ret.add(new ModuleInfo<>(SellerModule.SELLER_COMMON_STRING, new SellerCommonString() {
            // Holds a ModuleLazy for the resource wrapper rather than the wrapper itself;
            // getString asks it for the wrapper on each call and reads the store label string from
            // it.
            private final ModuleLazy<ResourceWrapper> resourceWrapperLazy = new ModuleLazy<>(CommonModule.RESOURCE_WRAPPER);

            @Override
            public String getString() {
                return resourceWrapperLazy.get().getString(R.string.seller_store_is_store);
            }
        }));
        return ret;
    }

    @Override
    public void registerActions(ActionAggregator actionAggregator) {
        // The scheme handler is keyed by the string "seller", while both builder factories are
        // keyed by their own class. SellerAskFragment later passes
        // SellerAskWriteUrlParamsBuilder.class to createBuilder to obtain its builder.
        actionAggregator.register(CommonModule.SCHEME_HANDLER,
                "seller", (SchemeHandler.Factory) SellerSchemeHandler::new);
        actionAggregator.register(CommonModule.URL_PARAMS_BUILDER_FACTORY,
                ScpUrlParamsBuilder.class, (UrlParamsBuilderFactory.BuilderFactory) ScpUrlParamsBuilder::new);
        actionAggregator.register(CommonModule.URL_PARAMS_BUILDER_FACTORY,
                SellerAskWriteUrlParamsBuilder.class, (UrlParamsBuilderFactory.BuilderFactory) SellerAskWriteUrlParamsBuilder::new);
    }

    @Override
    public void onExported(boolean moduleExported) {
        if (moduleExported) {
            // The returned instance is discarded; the call only makes the module manager look up
            // the seller common string right after export.
            ModuleManager.get(SellerModule.SELLER_COMMON_STRING);
        }
    }
}
