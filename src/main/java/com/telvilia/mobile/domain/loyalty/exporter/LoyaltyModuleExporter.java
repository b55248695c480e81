/*
 * Plugs the loyalty web view into the module system. registerActions adds a scheme-handler factory
 * under the key loyalty, and getIntentLinks reports the single intent link this module provides.
 */
package com.telvilia.mobile.domain.loyalty.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyWebViewRemoteIntentBuilder;
import com.telvilia.mobile.domain.loyalty.landing.LoyaltyWebViewSchemeHandler;

import java.util.ArrayList;
import java.util.List;

public class LoyaltyModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // The cast picks SchemeHandler.Factory as the target of the constructor reference, so a
        // factory is registered rather than a handler instance.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "loyalty", (SchemeHandler.Factory) LoyaltyWebViewSchemeHandler::new);
    }

    @Override
    @NonNull
    public List<IntentLink> getIntentLinks() {
        // Builds a fresh list on each call, so adding to it never affects another caller's list.
        List<IntentLink> links = new ArrayList<>();
        links.add(LoyaltyWebViewRemoteIntentBuilder.LOYALTY_WEBVIEW);

        return links;
    }
}
