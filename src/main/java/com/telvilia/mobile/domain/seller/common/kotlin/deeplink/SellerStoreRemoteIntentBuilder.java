/*
 * Fluent builder contract for an activity intent toward a seller store. Every setter returns
 * SellerStoreRemoteIntentBuilder, the self type handed to ActivityIntentBuilderInterface, so calls
 * can chain, e.g. vendorId(id).sellerStorePageType(type).singleTop(). Most setters take nullable
 * strings; sellerStorePageType alone requires a non-null argument, and blockContribution and
 * singleTop take none. The four string constants exist twice with equal values: once as implicit
 * public static final interface fields and again in Companion. A change to one copy must be
 * repeated in the other.
 */
package com.telvilia.mobile.domain.seller.common.kotlin.deeplink;

import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SellerStoreRemoteIntentBuilder extends ActivityIntentBuilderInterface<SellerStoreRemoteIntentBuilder> {

    @NotNull
    String INTENT_PARAM_BRAND_KEY = "brand.key";
    @NotNull
    String INTENT_PARAM_RECOMMENDATION_URL = "recommendation.url";
    /**
     * The two brace tokens wrap the same words as SchemeQueryKey.COMPONENT_ID and TITLE:
     * "componentId" and "title".
     */
    @NotNull
    String REPLACE_COMPONENT = "{componentId}";
    @NotNull
    String REPLACE_TITLE = "{title}";
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    SellerStoreRemoteIntentBuilder vendorId(@Nullable String vendorId);

    @NotNull
    SellerStoreRemoteIntentBuilder sellerStorePageType(@NotNull SellerStorePageType sellerStorePageType);

    @NotNull
    SellerStoreRemoteIntentBuilder blockContribution();

    @NotNull
    SellerStoreRemoteIntentBuilder brandKey(@Nullable String brandKey);

    @NotNull
    SellerStoreRemoteIntentBuilder singleTop();

    @NotNull
    SellerStoreRemoteIntentBuilder sourceType(@Nullable String sourceType);

    @NotNull
    SellerStoreRemoteIntentBuilder categoryId(@Nullable String categoryId);

    @NotNull
    SellerStoreRemoteIntentBuilder scrollViewType(@Nullable String scrollViewType);

    @NotNull
    SellerStoreRemoteIntentBuilder recommendationUrl(@Nullable String recommendationUrl);

    @NotNull
    SellerStoreRemoteIntentBuilder outboundCenterId(@Nullable String outboundCenterId);

    @NotNull
    SellerStoreRemoteIntentBuilder vendorItemId(@Nullable String vendorItemId);

    @NotNull
    SellerStoreRemoteIntentBuilder webPcid(@Nullable String webPcid);

    final class Companion {
        @NotNull
        public static final String INTENT_PARAM_BRAND_KEY = "brand.key";
        @NotNull
        public static final String INTENT_PARAM_RECOMMENDATION_URL = "recommendation.url";
        @NotNull
        public static final String REPLACE_COMPONENT = "{componentId}";
        @NotNull
        public static final String REPLACE_TITLE = "{title}";
        /**
         * Package-private, so the public COMPANION interface field is the way other packages reach
         * this instance.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {}
    }
}
