/*
 * Declares what the product list module contributes to the module system. registerActions binds a
 * URL parameter builder and three title bar styles to constructor factories, and the two list
 * getters copy one entry from each constant of their enums. getModuleInfos supplies the recommend
 * provider, a model provider that builds recommendation handlers, deal stores and add-to-cart
 * interactors, and a similar-products add-to-cart checker. setActive only acts on activation, when
 * it looks up the model provider and dispatcher modules.
 */
package com.telvilia.mobile.domain.plp.exporter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.cart.common.module.AddCartInteractor;
import com.telvilia.mobile.domain.plp.common.PlpABTest;
import com.telvilia.mobile.domain.plp.common.deeplink.PlpIntentLinkInfo;
import com.telvilia.mobile.domain.plp.common.module.PlpModelProvider;
import com.telvilia.mobile.domain.plp.common.module.PlpModule;
import com.telvilia.mobile.domain.plp.common.recommendation.IDealStore;
import com.telvilia.mobile.domain.plp.common.recommendation.IRecommendProvider;
import com.telvilia.mobile.domain.plp.common.recommendation.RecommendHandler;
import com.telvilia.mobile.domain.plp.common.url.CategoryTabUrlParamsBuilder;
import com.telvilia.mobile.domain.plp.model.interactor.ProductListAddCartInteractor;
import com.telvilia.mobile.domain.plp.provider.FindSimilarProductsAddToCartCheckerForList;
import com.telvilia.mobile.domain.plp.recommendation.model.RecommendDealStore;
import com.telvilia.mobile.domain.plp.recommendation.model.RecommendHandlerImpl;
import com.telvilia.mobile.domain.plp.recommendation.model.RelatedProvider;
import com.telvilia.mobile.domain.plp.widget.BackGnbFreshLogoType;
import com.telvilia.mobile.domain.plp.widget.BackGnbFreshLogoWithBlueButtonType;
import com.telvilia.mobile.domain.plp.widget.BackGnbFreshLogoWithTextButtonType;

import java.util.ArrayList;
import java.util.List;

public class PlpModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator actionAggregator) {
        // The cast picks the functional interface the constructor reference targets, so
        // CategoryTabUrlParamsBuilder::new is stored as a BuilderFactory keyed by its own class.
        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, CategoryTabUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) CategoryTabUrlParamsBuilder::new);
        // Each title bar style key maps to the constructor of its widget type, so the common UI
        // module can build a bar from a style value alone.
        actionAggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.BACK_GNB_FRESH_LOGO, (TitleBarBuilder.Factory) BackGnbFreshLogoType::new);
        actionAggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.BACK_GNB_FRESH_LOGO_WITH_BLUE_BUTTON, (TitleBarBuilder.Factory) BackGnbFreshLogoWithBlueButtonType::new);
        actionAggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.BACK_GNB_FRESH_LOGO_WITH_TEXT_BUTTON, (TitleBarBuilder.Factory) BackGnbFreshLogoWithTextButtonType::new);
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        // Builds a new list on each call with one entry per PlpABTest.Info constant, in
        // declaration order.
        List<ABTestInfo> abTestInfos = new ArrayList<>();
        for (PlpABTest.Info info : PlpABTest.Info.values()) {
            abTestInfos.add(info.abTestInfo);
        }

        return abTestInfos;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> intentLinks = new ArrayList<>();
        // Same pattern as the A/B test list: one IntentLink per PlpIntentLinkInfo constant, in a
        // fresh list.
        for (PlpIntentLinkInfo info : PlpIntentLinkInfo.values()) {
            intentLinks.add(info.intentLink);
        }

        return intentLinks;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {

        List<ModuleInfo<?>> moduleInfos = new ArrayList<>();

        // The recommend provider is registered in the same list as the model provider that reads
        // it by key below.
        moduleInfos.add(new ModuleInfo<>(PlpModule.RECOMMEND_PROVIDER, new RelatedProvider()));
        moduleInfos.add(new ModuleInfo<>(PlpModule.PLP_MODEL_PROVIDER, new PlpModelProvider() {
            // The model provider reaches the recommend provider through ModuleLazy keyed by
            // RECOMMEND_PROVIDER, not through the RelatedProvider instance above.
            private final ModuleLazy<IRecommendProvider> recommendProvider = new ModuleLazy<>(PlpModule.RECOMMEND_PROVIDER);

            @Override
            public RecommendHandler createRecommendHandler(SectionVO sectionVO) {
                // Each handler gets the given section and the provider obtained from the lazy
                // reference at call time.
                return new RecommendHandlerImpl(sectionVO, recommendProvider.get());
            }

            @Override
            public IDealStore createDealStore() {
                // A new deal store is returned on every call; callers do not share one.
                return new RecommendDealStore();
            }

            @Override
            public AddCartInteractor createAddCartInteractor() {
                // Likewise a new interactor per call.
                return new ProductListAddCartInteractor();
            }
        }));

        moduleInfos.add(new ModuleInfo<>(PlpModule.FSP_ADD_TO_CART_CHECKER, new FindSimilarProductsAddToCartCheckerForList()));

        return moduleInfos;
    }

    @Override
    public void setActive(boolean isActive) {
        // Deactivation does nothing. On activation both results are discarded, so the effect lies
        // in the lookups themselves.
        if (isActive) {
            ModuleManager.get(PlpModule.PLP_MODEL_PROVIDER);
            ModuleManager.get(PlpModule.PLP_DISPATCHER);
        }
    }
}
