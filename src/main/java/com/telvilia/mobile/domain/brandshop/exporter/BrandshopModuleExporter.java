/*
 * Registers the brand shop module's title bar styles and URL scheme handlers with an action
 * aggregator, and exposes the module's A/B tests and intent links as lists. registerActions pairs
 * a registry key with a lookup key and a constructor reference. Under TITLE_BAR_BUILDER the lookup
 * key is a TitleBarStyle; under SCHEME_HANDLER it is a scheme name string. Both getters build a
 * new list on each call from the values of an enum, in declaration order.
 */
package com.telvilia.mobile.domain.brandshop.exporter;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.domain.brandshop.common.BrandshopABTest;
import com.telvilia.mobile.domain.brandshop.common.deeplink.BrandshopIntentLinkInfo;
import com.telvilia.mobile.domain.brandshop.landing.scheme.BrandshopCollectionSchemeHandler;
import com.telvilia.mobile.domain.brandshop.landing.scheme.BrandshopSchemeHandler;
import com.telvilia.mobile.domain.brandshop.landing.scheme.BrandshopSubCategorySchemeHandler;
import com.telvilia.mobile.domain.brandshop.widget.titlebar.BackTitleBrandWishCartBarType;
import com.telvilia.mobile.domain.brandshop.widget.titlebar.WhiteGnbBackBrandSearchBarType;
import com.telvilia.mobile.domain.brandshop.widget.titlebar.WhiteGnbBackBrandTooltipWishType;
import com.telvilia.mobile.domain.brandshop.widget.titlebar.WhiteGnbBackTitleWishType;

import java.util.ArrayList;
import java.util.List;

public class BrandshopModuleExporter extends ModuleExporter {
    @Override
    public void registerActions(@NonNull ActionAggregator aggregator) {
        // The cast to TitleBarBuilder.Factory gives the constructor reference a concrete
        // functional type, so the aggregator stores a factory rather than an instance. Each of the
        // four styles maps to its own title bar class.
        aggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.WHITE_GNB_BACK_TITLE_WISH, (TitleBarBuilder.Factory) WhiteGnbBackTitleWishType::new);
        aggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.BACK_TITLE_BRAND_WISH_CART_BAR_TYPE, (TitleBarBuilder.Factory) BackTitleBrandWishCartBarType::new);
        aggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.WHITE_GNB_BACK_BRAND_TOOLTIP_WISH, (TitleBarBuilder.Factory) WhiteGnbBackBrandTooltipWishType::new);
        aggregator.addAction(CommonUiModule.TITLE_BAR_BUILDER, TitleBarStyle.WHITE_GNB_BACK_BRAND_SEARCH_BAR_TYPE, (TitleBarBuilder.Factory) WhiteGnbBackBrandSearchBarType::new);

        // Scheme names are matched as plain strings, so they must match the incoming scheme
        // exactly. The three names are distinct, and each maps to a separate handler factory.
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "brandShopSubCategory", (SchemeHandler.Factory) BrandshopSubCategorySchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "brandShop", (SchemeHandler.Factory) BrandshopSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "brandShopCollection", (SchemeHandler.Factory) BrandshopCollectionSchemeHandler::new);
    }

    @Override
    @NonNull
    public List<ABTestInfo> getAbTestInfos() {
        List<ABTestInfo> abTestInfoList = new ArrayList<>();
        // Adds one entry per BrandshopABTest.Info constant. An enum with no constants yields an
        // empty list, never null, which keeps the @NonNull contract.
        for (BrandshopABTest.Info info : BrandshopABTest.Info.values()) {
            abTestInfoList.add(info.abTestInfo);
        }
        return abTestInfoList;
    }

    @Override
    @NonNull
    public List<IntentLink> getIntentLinks() {
        List<IntentLink> intentLinks = new ArrayList<>();
        // Adds one IntentLink per BrandshopIntentLinkInfo constant, read from each constant's
        // intentLink field.
        for (BrandshopIntentLinkInfo intentLinkInfo : BrandshopIntentLinkInfo.values()) {
            intentLinks.add(intentLinkInfo.intentLink);
        }

        return intentLinks;
    }
}
