/*
 * Declares a chainable builder for the intent that opens the cart screen, together with its string
 * constants and the allowed source values. Every setter returns the builder, so calls can be
 * chained in any order. The string constants hold extra keys and the two content-type values.
 * Companion repeats every constant with the same value for code that reaches them through
 * COMPANION, so both copies must change together.
 */
package com.telvilia.mobile.domain.cart.common.deeplink;

import android.content.Context;

import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilderInterface;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartActivityRemoteIntentBuilder extends ActivityIntentBuilderInterface<CartActivityRemoteIntentBuilder> {
    /**
     * CONTENT_TYPE_CART and CONTENT_TYPE_WISH are the two values declared here for contentType.
     */
    @NotNull
    String CONTENT_TYPE_CART = "cart";

    @NotNull
    String CONTENT_TYPE_WISH = "wish";

    @NotNull
    String KEY_ACCESS_TYPE = "access_type";

    @NotNull
    String KEY_ACCESS_URL = "access_url";

    @NotNull
    String KEY_CART_TAB = "cart_tab";

    /**
     * Its value is just "type", not the constant's longer name; code reading this extra must use
     * that exact string.
     */
    @NotNull
    String KEY_CONTENT_TYPE = "type";

    @NotNull
    String KEY_FIRST_GROUP_ID = "first_group_id";

    @NotNull
    String KEY_FROM_CART_MOBILE_WEB = "is_from_cart_mobile_web";

    @NotNull
    String KEY_HAS_PAC_SAVING_AMOUNT = "has_pac_saving_amount";

    @NotNull
    String KEY_REQUEST_FROM_PAGE = "request_from_page";

    @NotNull
    String KEY_SCROLL_TO_VENDOR_ITEM_ID = "scroll_to_vendor_item_id";

    @NotNull
    String KEY_SEARCH_KEYWORD = "search_keyword";

    /**
     * Unlike the snake_case keys around it, this value is the camelCase "isShowBottomSheet"; code
     * reading it must match that exact spelling.
     */
    @NotNull
    String KEY_SHOW_BOTTOM_SHEET = "isShowBottomSheet";

    @NotNull
    String KEY_SOURCE_TYPE = "source_type";

    @NotNull
    String KEY_WEB_URL = "web_url";

    /**
     * Companion repeats all fifteen constants with identical values; interface fields are already
     * public static final, so both routes give the same strings.
     */
    @NotNull
    Companion COMPANION = Companion.INSTANCE;

    @NotNull
    CartActivityRemoteIntentBuilder searchKeyword(@Nullable String searchKeyword);

    @NotNull
    CartActivityRemoteIntentBuilder cartTab(@Nullable String tabName);

    @NotNull
    CartActivityRemoteIntentBuilder firstGroupId(@Nullable String firstGroupId);

    @NotNull
    CartActivityRemoteIntentBuilder hasPacSavingAmount(@Nullable String hasPacSavingAmount);

    @NotNull
    CartActivityRemoteIntentBuilder requestFromPage(@Nullable String requestFromPage);

    /**
     * Takes a primitive long, so unlike the String setters above there is no null case.
     */
    @NotNull
    CartActivityRemoteIntentBuilder scrollToVendorItemId(long scrollToItemId);

    /**
     * ContentType is kept only in source, so nothing checks this value at runtime; the values
     * declared for it are CONTENT_TYPE_CART and CONTENT_TYPE_WISH.
     */
    @NotNull
    CartActivityRemoteIntentBuilder contentType(@CartActivityRemoteIntentBuilder.ContentType @NotNull String contentType);

    /**
     * Deprecated with an empty message and no named replacement; the two-argument url overload
     * below is not deprecated.
     */
    @kotlin.Deprecated(message = "")
    @NotNull
    CartActivityRemoteIntentBuilder url(@NotNull String url);

    /**
     * Null is accepted, so implementations must handle a missing source type.
     */
    @NotNull
    CartActivityRemoteIntentBuilder sourceType(@Nullable CartActivityRemoteIntentBuilder.SourceType sourceType);

    /**
     * Takes no argument, so the call itself is the whole signal, as with fromCartMobileWeb.
     */
    @NotNull
    CartActivityRemoteIntentBuilder blockContribution();

    @NotNull
    CartActivityRemoteIntentBuilder showBottomSheet(boolean isShowBottomSheet);

    @NotNull
    CartActivityRemoteIntentBuilder fromCartMobileWeb();

    @NotNull
    CartActivityRemoteIntentBuilder url(@NotNull String url, boolean isEnableDtx);

    @NotNull
    CartActivityRemoteIntentBuilder setIsOrganicLaunch(boolean isOrganicLaunch);

    /**
     * Accepts a null Context, so implementations must return a boolean instead of failing when
     * none is given.
     */
    boolean isCartActivityContext(@Nullable Context context);

    final class Companion {
        @NotNull
        public static final String CONTENT_TYPE_CART = "cart";

        @NotNull
        public static final String CONTENT_TYPE_WISH = "wish";

        @NotNull
        public static final String KEY_ACCESS_TYPE = "access_type";

        @NotNull
        public static final String KEY_ACCESS_URL = "access_url";

        @NotNull
        public static final String KEY_CART_TAB = "cart_tab";

        @NotNull
        public static final String KEY_CONTENT_TYPE = "type";

        @NotNull
        public static final String KEY_FIRST_GROUP_ID = "first_group_id";

        @NotNull
        public static final String KEY_SOURCE_TYPE = "source_type";

        @NotNull
        public static final String KEY_WEB_URL = "web_url";

        @NotNull
        public static final String KEY_REQUEST_FROM_PAGE = "request_from_page";

        @NotNull
        public static final String KEY_SHOW_BOTTOM_SHEET = "isShowBottomSheet";

        @NotNull
        public static final String KEY_SEARCH_KEYWORD = "search_keyword";

        @NotNull
        public static final String KEY_SCROLL_TO_VENDOR_ITEM_ID = "scroll_to_vendor_item_id";

        @NotNull
        public static final String KEY_HAS_PAC_SAVING_AMOUNT = "has_pac_saving_amount";

        @NotNull
        public static final String KEY_FROM_CART_MOBILE_WEB = "is_from_cart_mobile_web";

        /**
         * Single instance behind the private constructor; the interface's COMPANION field points
         * at it.
         */
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }


    /**
     * Values for sourceType; appending a constant keeps existing ordinals, while inserting one
     * shifts every constant after it.
     */
    enum SourceType {
        SDP,
        DDP,
        TOP_GNB,
        BOTTOM_GNB,
        BACK_CART_COUNT_UPDATE,
        BACK_CART_TIME_OUT,
        BACK_CART_SNS,
        BACK_CART_SUBSTITUTE,
        BACK_CART_CHECKOUT,
        BACK_CART_LOGIN,
        BACK_CART_LOYALTY,
        CART_REFRESH_EVENT,
        RECIPE_FRESH_INGREDIENTS,
        HOME_WISHLIST_DISCOVERY,
        ERROR;

        @NotNull
        public static EnumEntries<SourceType> getEntries() {
            // Returns the same list built once at class initialization, avoiding the array copy
            // that each values() call makes.
            return $ENTRIES;
        }

        /**
         * Enum constants are initialized before this field, so values() already holds all fifteen
         * when the list is built.
         */
        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    }

    /**
     * SOURCE retention drops the annotation after compiling, so it only documents the expected
     * contentType values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ContentType {
    }

}
