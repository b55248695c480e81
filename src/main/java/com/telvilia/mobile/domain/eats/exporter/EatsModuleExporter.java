/*
 * Plugs the eats domain into the module system. It registers a landing scheme handler under the
 * key "eats" and an eats URL parameter builder keyed by its own class. It also exposes exactly one
 * intent link for remote launching.
 */
package com.telvilia.mobile.domain.eats.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.domain.eats.common.deeplink.EatsRemoteIntentBuilder;
import com.telvilia.mobile.domain.eats.landing.handler.EatsLandingSchemeHandler;
import com.telvilia.mobile.domain.eats.network.EatsUrlParamsBuilder;

import java.util.Collections;
import java.util.List;

public class EatsModuleExporter extends ModuleExporter {

  @Override
  public void registerActions(@NonNull final ActionAggregator aggregator) {
    // The casts to the factory interfaces pick which functional type each constructor reference
    // becomes, since addAction's value parameter cannot infer it.
    aggregator.addAction(CommonModule.SCHEME_HANDLER, "eats",
        (SchemeHandler.Factory) EatsLandingSchemeHandler::new);

    aggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, EatsUrlParamsBuilder.class,
        (UrlParamsBuilderProvider.BuilderFactory) EatsUrlParamsBuilder::new);
  }

  @Override
  @NonNull
  public List<IntentLink> getIntentLinks() {
    // Returns an immutable single-element list, so callers cannot add more links to it.
    return Collections.singletonList(EatsRemoteIntentBuilder.EATS);
  }
}
