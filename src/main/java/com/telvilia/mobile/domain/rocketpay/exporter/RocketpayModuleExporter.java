/*
 * Publishes the module's entry points to the shared module system: a scheme handler factory, its
 * A/B test descriptors and its intent links. The descriptors and links are read from enums and
 * copied into a fresh list on every call. setActive acts only on activation, by fetching the
 * wrapper module.
 */
package com.telvilia.mobile.domain.rocketpay.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.domain.rocketpay.common.RocketpayABTest;
import com.telvilia.mobile.domain.rocketpay.common.deeplink.RocketpayIntentLinkInfo;
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule;
import com.telvilia.mobile.domain.rocketpay.landing.RocketPayHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 모듈의 Export하는 기능들 전부를 담당함
 */
public class RocketpayModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator aggregator) {
        // RocketPayHandler::new is cast to SchemeHandler.Factory, so the constructor reference
        // acts as the factory registered under the key rocketpayWebView.
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "rocketpayWebView", (SchemeHandler.Factory) RocketPayHandler::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        List<ABTestInfo> abTestInfos = new ArrayList<>();

        // List order follows enum declaration order, and a new Info constant appears here with no
        // other change.
        for (RocketpayABTest.Info info : RocketpayABTest.Info.values()) {
            abTestInfos.add(info.abTestInfo);
        }

        return abTestInfos;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> intentLinks = new ArrayList<>();

        for (RocketpayIntentLinkInfo intentLinkInfo : RocketpayIntentLinkInfo.values()) {
            intentLinks.add(intentLinkInfo.intentLink);
        }

        return intentLinks;
    }

    @Override
    public void setActive(boolean create) {
        // False does nothing; on true the returned module is not used.
        if (create) {
            ModuleManager.get(RocketpayModule.ROCKETPAY_WRAPPER);
        }
    }
}
