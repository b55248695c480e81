/*
 * Registers the my-page module's parts with the shared module system: a scheme handler, three URL
 * parameter builder factories, its A/B test records and its intent links. Each list getter builds
 * a new list on every call and fills it from the matching enum's constants in declaration order.
 */
package com.telvilia.mobile.domain.mycoupang.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.mycoupang.common.MyCoupangABTest;
import com.telvilia.mobile.domain.mycoupang.common.deeplink.MyCoupangIntentLinkInfo;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangUrlParamsBuilder;
import com.telvilia.mobile.domain.mycoupang.common.url.MyCoupangWebViewUrlParamsBuilder;
import com.telvilia.mobile.domain.mycoupang.common.url.PurchaseHistoryUrlParamsBuilder;
import com.telvilia.mobile.domain.mycoupang.landing.MySchemeAction;

import java.util.ArrayList;
import java.util.List;

public class MyCoupangModuleExporter extends ModuleExporter {
    public MyCoupangModuleExporter() {
    }

    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // The cast lets the constructor reference serve as a SchemeHandler.Factory for the host
        // my.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "my", (SchemeHandler.Factory) MySchemeAction::new);

        // Builders are registered by class, and this is the same class that MyCoupangSchemeUtil
        // passes to create when it asks the provider for a MyCoupangWebViewUrlParamsBuilder.
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, MyCoupangUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) MyCoupangUrlParamsBuilder::new);
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, MyCoupangWebViewUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) MyCoupangWebViewUrlParamsBuilder::new);
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, PurchaseHistoryUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) PurchaseHistoryUrlParamsBuilder::new);
    }

    @Override
    @NonNull
    public List<ABTestInfo> getAbTestInfos() {
        List<ABTestInfo> infos = new ArrayList<>();

        // One record is added per MyCoupangABTest.Info constant, so a constant added there is
        // included here without any change.
        for (MyCoupangABTest.Info info : MyCoupangABTest.Info.values()) {
            infos.add(info.abTestInfo);
        }

        return infos;
    }

    @Override
    @NonNull
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> links = new ArrayList<>();

        // Likewise, one link is added per MyCoupangIntentLinkInfo constant.
        for (MyCoupangIntentLinkInfo info : MyCoupangIntentLinkInfo.values()) {
            links.add(info.intentLink);
        }

        return links;
    }
}
