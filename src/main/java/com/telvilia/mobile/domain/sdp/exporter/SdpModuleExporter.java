/*
 * Wires the product-detail feature into the shared module system. registerActions gives the
 * ActionAggregator several kinds of factories: URL parameter builders, deep-link scheme handlers
 * keyed by name, an install-referrer callback, an activity-scoped snapshot and JSON extractors
 * keyed by DTO class, and it also registers the common-list view types. The other overrides expose
 * this feature's A/B test infos and intent links, plus the two module instances built in
 * getModuleInfos: a log wrapper and a model provider. Registration only stores factories, so
 * handlers, extractors and snapshots are created later by whatever resolves them through these
 * keys.
 */
package com.telvilia.mobile.domain.sdp.exporter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.module.provider.ActivityScopeProvider;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.InstallReferrerHandler;
import com.telvilia.mobile.domain.checkout.common.url.EGiftCheckOutUrlParamsBuilder;
import com.telvilia.mobile.domain.sdp.SdpHandlerImpl;
import com.telvilia.mobile.domain.sdp.common.SdpABTest;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpIntentLinkInfo;
import com.telvilia.mobile.domain.sdp.common.intenthandler.CommonListPopupSchemeHandler;
import com.telvilia.mobile.domain.sdp.common.model.BundleAttributePageSnapshot;
import com.telvilia.mobile.domain.sdp.common.model.SdpHandler;
import com.telvilia.mobile.domain.sdp.common.module.SdpLogWrapper;
import com.telvilia.mobile.domain.sdp.common.module.SdpModelProvider;
import com.telvilia.mobile.domain.sdp.common.module.SdpModule;
import com.telvilia.mobile.domain.sdp.crmm.CRMMSchemeHandler;
import com.telvilia.mobile.domain.sdp.crmm.model.JsonCRMMExtractor;
import com.telvilia.mobile.domain.sdp.crmm.model.JsonCRMMResponse;
import com.telvilia.mobile.domain.sdp.intentHandler.CouponSchemeHandler;
import com.telvilia.mobile.domain.sdp.intentHandler.OfferListSchemeHandler;
import com.telvilia.mobile.domain.sdp.intentHandler.ProductSchemeHandler;
import com.telvilia.mobile.domain.sdp.intentHandler.SdpVideoSchemeHandler;
import com.telvilia.mobile.domain.sdp.log.SdpLog;
import com.telvilia.mobile.domain.sdp.redesign.dto.JsonAdd2Cart;
import com.telvilia.mobile.domain.sdp.redesign.dto.JsonProductDetail;
import com.telvilia.mobile.domain.sdp.redesign.extractor.AddCartExtractor;
import com.telvilia.mobile.domain.sdp.redesign.extractor.ProductDetailExtractor;
import com.telvilia.mobile.domain.sdp.redesign.widget.commonlist.register.ProductDetailCommonViewTypeRegister;
import com.telvilia.mobile.domain.sdp.schema.SdpCampaignInstall;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SdpModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull ActionAggregator aggregator) {
        // Keyed by the builder class itself rather than a string, so lookups for this URL
        // parameter builder go through EGiftCheckOutUrlParamsBuilder.class.
        aggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, EGiftCheckOutUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) EGiftCheckOutUrlParamsBuilder::new);
        // Each string is the name a deep link uses to select its handler. Each time a factory is
        // invoked, the constructor reference builds a fresh handler, which matters because these
        // handlers keep parsed query values in fields.
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "product", (SchemeHandler.Factory) ProductSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "couponList", (SchemeHandler.Factory) CouponSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "commonListPopup", (SchemeHandler.Factory) CommonListPopupSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "crmm", (SchemeHandler.Factory) CRMMSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "videolist", (SchemeHandler.Factory) SdpVideoSchemeHandler::new);
        aggregator.addAction(CommonModule.SCHEME_HANDLER, "offerList", (SchemeHandler.Factory) OfferListSchemeHandler::new);
        // Runs when install-referrer parameters arrive for the product tag. A null or empty map
        // returns early, so get is never called on it.
        aggregator.addAction(CommonModule.INSTALL_REFERRER_HANDLER, InstallReferrerHandler.ReferTag.REFER_TAG_PRODUCT, (InstallReferrerHandler.ReferrerReceivedAction) map -> {
            if (CollectionUtil.isEmpty(map)) {
                return;
            }
            String wRef = map.get("wRef");
            // Only a wRef exactly equal to m.shop.example (case-sensitive) logs a campaign
            // install. For example, {wRef=m.shop.example, content_id=123} sends product id 123,
            // while a missing content_id sends an empty product id rather than null.
            if (StringUtil.allNotEmpty(wRef) && "m.shop.example".equals(wRef)) {
                final SdpCampaignInstall.Builder builder = SdpCampaignInstall.builder()
                        .setProductId(StringUtil.nullToEmpty(map.get("content_id")));

                FluentLogger.getLogger().withData(builder.build()).send();
            }
        });
        aggregator.addAction(CommonModule.ACTIVITY_SCOPE_PROVIDER, BundleAttributePageSnapshot.class, (ActivityScopeProvider.Factory<BundleAttributePageSnapshot>) BundleAttributePageSnapshot::newInstance);
        // Extractors are keyed by the DTO class they produce, so parsing into JsonProductDetail,
        // JsonCRMMResponse or JsonAdd2Cart selects the matching extractor.
        aggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonProductDetail.class, (JsonExtractorManager.Factory<?>) ProductDetailExtractor::new);
        aggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCRMMResponse.class, (JsonExtractorManager.Factory<?>) JsonCRMMExtractor::new);
        aggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonAdd2Cart.class, (JsonExtractorManager.Factory<?>) AddCartExtractor::new);
        // Delegates registration of the common-list view types to a separate register object that
        // writes into the same aggregator.
        new ProductDetailCommonViewTypeRegister(aggregator).register();
    }

    @Override
    @NonNull
    public List<ABTestInfo> getAbTestInfos() {
        // Builds a fresh list on each call, with one entry per SdpABTest.Info constant in
        // declaration order; the result is never null.
        final List<ABTestInfo> infoList = new ArrayList<>();
        for (SdpABTest.Info sdpABTestInfo : SdpABTest.Info.values()) {
            infoList.add(sdpABTestInfo.abTestInfo);
        }
        return infoList;
    }

    @Override
    @NonNull
    public List<IntentLink> getIntentLinks() {
        // Same pattern as getAbTestInfos: one IntentLink per SdpIntentLinkInfo constant, in
        // declaration order.
        final List<IntentLink> intentLinks = new ArrayList<>();
        for (SdpIntentLinkInfo intentLinkInfo : SdpIntentLinkInfo.values()) {
            intentLinks.add(intentLinkInfo.intentLink);
        }
        return intentLinks;
    }

    @Override
    public void setActive(boolean active) {
        // Activation only resolves the log wrapper from ModuleManager and discards the result;
        // passing false does nothing.
        if (active) {
            ModuleManager.get(SdpModule.SDP_LOG_WRAPPER);
        }
    }

    @Override
    @NonNull
    public List<ModuleInfo<?>> getModuleInfos(@NonNull Context context) {
        List<ModuleInfo<?>> moduleInfos = new ArrayList<>();

        // The log wrapper forwards every content object, null included, straight to SdpLog.log.
        moduleInfos.add(new ModuleInfo<>(
                SdpModule.SDP_LOG_WRAPPER,
                new SdpLogWrapper() {
                    @Override
                    public void log(@Nullable Object content) {
                        SdpLog.log(content);
                    }
                }
        ));

        moduleInfos.add(new ModuleInfo<>(
                SdpModule.SDP_MODEL_PROVIDER,
                new SdpModelProvider() {
                    @Override
                    @NonNull
                    public SdpHandler getHandler() {
                        // A new SdpHandlerImpl is created on every getHandler call, so callers
                        // never share handler state through this provider.
                        return new SdpHandlerImpl();
                    }
                }
        ));

        return moduleInfos;
    }

}
