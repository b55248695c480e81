/*
 * Registers the recommendation feature with the module system. It supplies the "/recommendation"
 * intent link, a RelatedProvider under RECOMMEND_PROVIDER, and an anonymous RecommendModelFactory
 * under RECOMMEND_MODEL_FACTORY. The factory builds RecommendHandlerImpl objects from a section
 * plus the provider, and builds RecommendDealStore objects for deal lookups. It takes the provider
 * from the registry by key rather than holding the RelatedProvider created beside it.
 */
package com.telvilia.mobile.domain.recommendation.exporter;

import android.content.Context;

import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.domain.recommendation.common.deeplink.RecommendationRemoteIntentBuilder;
import com.telvilia.mobile.domain.recommendation.common.module.IDealStore;
import com.telvilia.mobile.domain.recommendation.common.module.IRecommendProvider;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendHandler;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendModelFactory;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendationModule;
import com.telvilia.mobile.domain.recommendation.model.RecommendDealStore;
import com.telvilia.mobile.domain.recommendation.model.RecommendHandlerImpl;
import com.telvilia.mobile.domain.recommendation.model.RelatedProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecommendationModuleExporter extends ModuleExporter {
    @Override
    public List<IntentLink> getIntentLinks() {
        return Collections.singletonList(RecommendationRemoteIntentBuilder.RECOMMENDATION);
    }

    @Override
    public List<ModuleInfo<?>> getModules(Context context) {
        // Each call makes a new list and a new RelatedProvider, so calling getModules twice yields
        // two separate provider instances.
        List<ModuleInfo<?>> moduleList = new ArrayList<>();
        moduleList.add(new ModuleInfo(RecommendationModule.RECOMMEND_PROVIDER, new RelatedProvider()));
        moduleList.add(new ModuleInfo(RecommendationModule.RECOMMEND_MODEL_FACTORY, new RecommendModelFactory() {
            // Resolves the provider by its module key through ModuleLazy instead of capturing the
            // RelatedProvider instance created above.
            private final ModuleLazy<IRecommendProvider> provider = new ModuleLazy<>(RecommendationModule.RECOMMEND_PROVIDER);

            @Override
            public RecommendHandler createHandler(SectionVO sectionVO) {
                return new RecommendHandlerImpl(sectionVO, provider.get());
            }

            @Override
            public IDealStore createDealStore(String callerId) {
                // Only the caller id "LOCAL_RELATED_PRODUCT" gets a store. Any other value, null
                // included, returns null, so callers have to check the result before use.
                if ("LOCAL_RELATED_PRODUCT".equals(callerId)) {
                    return createDealStore();
                }
                return null;
            }

            @Override
            public IDealStore createDealStore() {
                // Every call returns a fresh RecommendDealStore, so no store is shared between
                // callers.
                return new RecommendDealStore();
            }
        }));
        return moduleList;
    }

    @Override
    public void initialize(boolean debugEnabled) {
        // With debugging enabled, both modules are looked up once during initialize and the
        // results dropped, so these lookups run early instead of on first use.
        if (debugEnabled) {
            ModuleManager.get(RecommendationModule.RECOMMEND_PROVIDER);
            ModuleManager.get(RecommendationModule.RECOMMEND_MODEL_FACTORY);
        }
    }
}
