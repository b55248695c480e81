/*
 * Plugs the VFP module into the shared module system. It publishes the module's link paths and
 * registers factories with the common JSON extraction and URL parameter services. The
 * registrations are keyed by class, so other code obtains these parsers and builders through the
 * common managers.
 */
package com.telvilia.mobile.domain.vfp.exporter;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.domain.vfp.common.deeplink.VfpIntentLinkInfo;
import com.telvilia.mobile.domain.vfp.dto.JsonClpEntityList;
import com.telvilia.mobile.domain.vfp.extractor.ClpEntityListExtractor;
import com.telvilia.mobile.domain.vfp.url.ClpUrlParamsBuilder;

import java.util.ArrayList;
import java.util.List;

public class VfpModuleExporter extends ModuleExporter {

    @Override
    public List<IntentLink> getIntentLinks() {
        final List<IntentLink> links = new ArrayList<>();

        // Iterates the enum values, so any constant added to VfpIntentLinkInfo is published
        // without changing this method.
        for (VfpIntentLinkInfo linkInfo : VfpIntentLinkInfo.values()) {
            links.add(linkInfo.link);
        }

        return links;
    }

    @Override
    public void registerActions(ActionAggregator aggregator) {
        // Maps JsonClpEntityList to a factory that creates a fresh ClpEntityListExtractor, so this
        // response type is parsed by the streaming code rather than plain Gson binding.
        aggregator.register(
                CommonModule.JSON_EXTRACTOR_MANAGER,
                JsonClpEntityList.class,
                (JsonExtractorManager.Factory<JsonClpEntityList>) ClpEntityListExtractor::new
        );
        // Registers a constructor reference for ClpUrlParamsBuilder under the URL parameter
        // builder factory, keyed by that class.
        aggregator.register(
                CommonModule.URL_PARAMS_BUILDER_FACTORY,
                ClpUrlParamsBuilder.class,
                (UrlParamsBuilderFactory.BuilderFactory) ClpUrlParamsBuilder::new
        );
    }
}
