/*
 * Plugs the cart feature into the app's module system. registerActions gives the ActionAggregator
 * JSON extractors keyed by response class, deep-link scheme handlers keyed by scheme name, a URL
 * parameter builder and the cart list view types. The two list getters report the cart's A/B tests
 * and intent links, read from their enums. getModuleInfos publishes one CartModelProvider under
 * CartModule.CART_MODEL_PROVIDER; that provider owns one error handler and one data store, and
 * builds a new cart handler on each create call. setActive looks the provider up through
 * ModuleManager when the module is switched on.
 */
package com.telvilia.mobile.domain.cart.exporter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.abtest.ABTestInfo;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleExporter;
import com.telvilia.mobile.common.module.ModuleInfo;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.module.action.ActionAggregator;
import com.telvilia.mobile.common.network.json.JsonExtractorManager;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.domain.cart.CartHandlerImpl;
import com.telvilia.mobile.domain.cart.CartSharedPref;
import com.telvilia.mobile.domain.cart.SubscriptionCartHandlerImpl;
import com.telvilia.mobile.domain.cart.business.interstitial.model.JsonCartReminderPageDTO;
import com.telvilia.mobile.domain.cart.business.interstitial.model.extractor.CartAddedItemsExtractor;
import com.telvilia.mobile.domain.cart.business.interstitial.model.extractor.CartReminderExtractor;
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartInterstitialAddedItemsResp;
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartReminderSubstituteResp;
import com.telvilia.mobile.domain.cart.common.CartABTest;
import com.telvilia.mobile.domain.cart.common.deeplink.CartIntentLinkInfo;
import com.telvilia.mobile.domain.cart.common.dto.JsonAddCartVO;
import com.telvilia.mobile.domain.cart.common.module.CartDataStore;
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler;
import com.telvilia.mobile.domain.cart.common.module.CartHandler;
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.cart.common.module.SubscriptionCartHandler;
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder;
import com.telvilia.mobile.domain.cart.dto.JsonAdditionalLandingInfoDTO;
import com.telvilia.mobile.domain.cart.dto.JsonBenefitDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartBuyLaterDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartMergeQuantityDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartPageDTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectAllV3DTO;
import com.telvilia.mobile.domain.cart.dto.JsonCartSelectItemDTO;
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO;
import com.telvilia.mobile.domain.cart.dto.JsonValidateCartDTO;
import com.telvilia.mobile.domain.cart.extractor.CartEntityListExtractor;
import com.telvilia.mobile.domain.cart.extractor.CartPageExtractor;
import com.telvilia.mobile.domain.cart.landing.CartLimitExplanationSchemeHandler;
import com.telvilia.mobile.domain.cart.landing.CartReminderSchemeHandler;
import com.telvilia.mobile.domain.cart.landing.CartSchemeHandler;
import com.telvilia.mobile.domain.cart.landing.CartWardrobeSchemeHandler;
import com.telvilia.mobile.domain.cart.model.interactor.CartPaginationInteractorImpl;
import com.telvilia.mobile.domain.cart.schema.CartApiError;
import com.telvilia.mobile.domain.cart.widget.commonlist.register.CartCommonViewTypeRegister;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds no fields of its own; all state shared by the cart code lives inside the provider object
 * that getModuleInfos builds.
 */
public class CartModuleExporter extends ModuleExporter {

    @Override
    public void registerActions(@NonNull final ActionAggregator actionAggregator) {
        // Response classes with their own hand-written streaming parser each get a dedicated
        // extractor. The factory is a constructor reference, so each time the factory is invoked a
        // new extractor object is made.
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonAddCartVO.class, (JsonExtractorManager.Factory<?>) CartEntityListExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCartReminderPageDTO.class, (JsonExtractorManager.Factory<?>) CartReminderExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, CartInterstitialAddedItemsResp.class, (JsonExtractorManager.Factory<?>) CartAddedItemsExtractor::new);

        // CartPageExtractor is generic, so the same constructor reference is registered for ten
        // page and action response classes. Another response meant to be read by Gson with the
        // cart polymorphic adapters needs only one more line in this block.
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCartPageDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonTotalSummaryDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonValidateCartDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonAdditionalLandingInfoDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCartSelectAllV3DTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonBenefitDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCartSelectItemDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCartMergeQuantityDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, JsonCartBuyLaterDTO.class, (JsonExtractorManager.Factory) CartPageExtractor::new);
        actionAggregator.addAction(CommonModule.JSON_EXTRACTOR_MANAGER, CartReminderSubstituteResp.class, (JsonExtractorManager.Factory) CartPageExtractor::new);

        // Each string is the key this handler is registered under, so it must match the scheme
        // name in the links that handler is meant to serve.
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "cart", (SchemeHandler.Factory) CartSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "cartReminder", (SchemeHandler.Factory) CartReminderSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "cartWardrobe", (SchemeHandler.Factory) CartWardrobeSchemeHandler::new);
        actionAggregator.addAction(CommonModule.SCHEME_HANDLER, "cart_limit_explanation", (SchemeHandler.Factory) CartLimitExplanationSchemeHandler::new);

        actionAggregator.addAction(CommonModule.URL_PARAMS_BUILDER_PROVIDER, CartUrlParamsBuilder.class, (UrlParamsBuilderProvider.BuilderFactory) CartUrlParamsBuilder::new);

        // View types are registered through a separate helper that writes into the same
        // aggregator, so they sit alongside the actions above.
        new CartCommonViewTypeRegister(actionAggregator).registerViewTypes();
    }

    @NonNull
    @Override
    public List<ABTestInfo> getAbTestInfos() {
        // Builds a new mutable list on each call, in enum declaration order, holding the
        // abTestInfo of every CartABTest.Info constant; callers may change the list without
        // touching the enum.
        final List<ABTestInfo> list = new ArrayList<>();
        for (CartABTest.Info info : CartABTest.Info.values()) {
            list.add(info.abTestInfo);
        }
        return list;
    }

    @NonNull
    @Override
    public List<IntentLink> getIntentLinks() {
        // Same pattern as getAbTestInfos: one IntentLink per CartIntentLinkInfo constant, in
        // declaration order, in a new list each call.
        final List<IntentLink> intentLinkList = new ArrayList<>();
        for (final CartIntentLinkInfo info : CartIntentLinkInfo.values()) {
            intentLinkList.add(info.intentLink);
        }
        return intentLinkList;
    }

    @NonNull
    @Override
    public List<ModuleInfo<?>> getModuleInfos(@NonNull final Context context) {
        // Returns an immutable one-element list. Each call constructs a new provider, so the error
        // handler, the data store and its pending flag are not shared between providers from
        // separate calls.
        return Collections.<ModuleInfo<?>>singletonList(new ModuleInfo<>(
                CartModule.CART_MODEL_PROVIDER,
                new CartModelProvider() {
                    // Both dependencies are resolved only inside the create methods through get(),
                    // not when the provider is built.
                    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
                    private final ModuleLazy<CartTooltipWrapper> tooltipWrapper = new ModuleLazy<>(CommonModule.CART_TOOLTIP_MANAGER);
                    // One error handler per provider. Parsing reuses the pagination interactor's
                    // mapping from a Throwable, which may be null, to an Integer and String entry;
                    // logging sends a structured CartApiError record.
                    private final CartErrorHandler errorHandler = new CartErrorHandler() {
                        @Override
                        public AbstractMap.SimpleEntry<Integer, String> parseError(@Nullable final Throwable t) {
                            return CartPaginationInteractorImpl.toErrorEntry(t);
                        }

                        @Override
                        public void logApiError(@NonNull final String source, final long httpStatusCode, @Nullable final String moreInfo) {
                            // The builder copies source, HTTP status and the optional extra detail
                            // into one record, which FluentLogger sends as a single log entry;
                            // moreInfo may be null.
                            final CartApiError cartApiError = CartApiError.builder()
                                    .source(source)
                                    .httpStatusCode(httpStatusCode)
                                    .moreInfo(moreInfo)
                                    .build();
                            FluentLogger.create()
                                    .withLog(cartApiError)
                                    .send();
                        }
                    };

                    // sid and the item-added flag are read and written through the static
                    // CartSharedPref. pending lives only in this object, so it starts false for
                    // every new provider and is not stored with the other values.
                    private final CartDataStore dataStore = new CartDataStore() {
                        private boolean pending = false;

                        @Override
                        public String getSid() {
                            return CartSharedPref.getSid();
                        }

                        @Override
                        public boolean isPending() {
                            return pending;
                        }

                        @Override
                        public void setSid(String sid) {
                            CartSharedPref.setSid(sid);
                        }

                        @Override
                        public void setCartItemAdded(boolean isCartItemAdded) {
                            CartSharedPref.setCartItemAdded(isCartItemAdded);
                        }

                        @Override
                        public void setPending(boolean pending) {
                            this.pending = pending;
                        }
                    };

                    @Override
                    public CartDataStore getDataStore() {
                        return dataStore;
                    }

                    @Override
                    public CartErrorHandler getErrorHandler() {
                        return errorHandler;
                    }

                    @Override
                    public CartHandler createCartHandler() {
                        // A new CartHandlerImpl is built on every call, with whatever device user
                        // the lazy lookup returns at that moment.
                        return new CartHandlerImpl(deviceUser.get());
                    }

                    @Override
                    public SubscriptionCartHandler createSubscriptionCartHandler(Context context, SubscriptionCartHandler.Callback callback) {
                        // The subscription handler receives this provider's own dataStore, so it
                        // shares the pending flag with any caller of getDataStore() on the same
                        // provider.
                        return new SubscriptionCartHandlerImpl(context, callback, deviceUser.get(), dataStore, tooltipWrapper.get());
                    }
                }

        ));
    }

    @Override
    public void setActive(boolean active) {
        if (active) {
            // The returned provider is ignored, so the call matters only for what
            // ModuleManager.get does on lookup; switching the module off does nothing here.
            ModuleManager.get(CartModule.CART_MODEL_PROVIDER);
        }
    }
}
