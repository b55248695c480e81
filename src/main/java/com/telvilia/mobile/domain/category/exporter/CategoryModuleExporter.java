/*
 * Connects the category feature to the module system. It registers a JSON extractor for
 * all-category responses and a scheme handler. It also lists the feature's A/B tests and intent
 * links. Finally it publishes a model provider that hands out category loggers.
 */
package com.telvilia.mobile.domain.category.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.dto.category.JsonAllCategoryResponse;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.domain.category.common.CategoryABTest;
import com.telvilia.mobile.domain.category.common.deeplink.CategoryIntentLinkInfo;
import com.telvilia.mobile.domain.category.common.module.CategoryLogger;
import com.telvilia.mobile.domain.category.common.module.CategoryModelProvider;
import com.telvilia.mobile.domain.category.common.module.CategoryModule;
import com.telvilia.mobile.domain.category.extractor.JsonAllCategoryListExtractor;
import com.telvilia.mobile.domain.category.intentHandler.CategoryNavigatorSchemeHandler;
import com.telvilia.mobile.domain.category.logger.CategoryTrackLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CategoryModuleExporter extends ModuleExporter {
    @Override
    public void registerActions(@NonNull final ActionAggregator actionAggregator) {
        // The casts give each constructor reference its target factory type; the extractor is
        // keyed by the response class and the handler by the name "categoryNavigator".
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonAllCategoryResponse.class, (JsonExtractorManager.Factory<?>) JsonAllCategoryListExtractor::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "categoryNavigator", (SchemeHandler.Factory) CategoryNavigatorSchemeHandler::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        final List<ABTestInfo> infos = new ArrayList<>();
        // One entry per enum constant in declaration order, so adding a constant to
        // CategoryABTest.Info adds a test to this list.
        for (CategoryABTest.Info info : CategoryABTest.Info.values()) {
            infos.add(info.abTestInfo);
        }
        return infos;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        final List<IntentLink> intentLinks = new ArrayList<>();
        // Same pattern for intent links: each CategoryIntentLinkInfo constant contributes its
        // link.
        for (final CategoryIntentLinkInfo linkInfo : CategoryIntentLinkInfo.values()) {
            intentLinks.add(linkInfo.intentLink);
        }
        return intentLinks;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        return Collections.<ModuleInfo<?>>singletonList(
            new ModuleInfo<>(CategoryModule.CATEGORY_MODEL_PROVIDER, new CategoryModelProvider() {
                // Held in a ModuleLazy keyed by CommonModule.REFERRER_STORE and read through get()
                // each time a logger is made.
                private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

                @Override
                public CategoryLogger getCategoryLogger() {
                    // A new logger is built on every call, and all of them share this provider's
                    // single referrer store holder.
                    return new CategoryTrackLogger(referrerStore.get());
                }
            })
        );
    }

}
