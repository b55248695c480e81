/*
 * Lists the entity kinds a list or widget payload can declare, and turns a type string into one of
 * them. findEntityType matches a string against the exact constant names and falls back to NONE on
 * any failure, so its callers always get a non-null constant. EntityAction lets other objects
 * report their kind as one of these constants, or as null.
 */
package com.telvilia.mobile.common.dto.product;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.util.L;

@Keep
public enum EntityType {
    /**
     * NONE is the value findEntityType returns when the input string is null or matches no
     * constant name.
     */
    NONE,
    AB_TRACKING,
    PRODUCT,
    MIXED_PRODUCT_GROUP,
    PRODUCT_GROUP,
    PRODUCT_VITAMIN,

    BEST_CATEGORY_GROUP,

    LINK,
    LINK_GROUP,
    LINK_PRODUCT_GROUP,
    CATEGORY_UNIT,
    PROMOTION,
    BANNER,
    PRODUCT_BANNER,
    MULTIPLE_LINK,
    KEYWORD_LINK,
    RDS_KEYWORD_LINK,
    PRODUCT_REDWOOD,
    HOME_TITLE,
    LINK_CATEGORY,
    LINK_CATEGORY_GROUP,
    STICKY_LINK_CATEGORY_GROUP,
    REVIEW_GROUP,
    SHOP_BY_LINK,
    RDS_BRAND_SHOP_BANNER,
    PD_CATEGORY_GROUP,
    PD_TAB_GROUP,
    BRAND_SHOP,
    DUMMY,
    FEEDBACK_LOOP,
    BRAND_DIRECTORY,
    LINK_BRAND_GROUP,
    CATEGORY_TOP_PRODUCT_GROUP,
    CATEGORT_TOP_PRODUCT,
    PASSPORT_PROMOTION,
    GUIDED_SEARCH,
    TRAVEL_SEARCH_KEYWORD_BANNER,
    SELLER_COLLECTION,
    SELLER_COLLECTION_GROUP,
    EATS_DELIVERY_ADDRESS,
    EATS_SECTION_HEADER,
    EATS_PHRASE_SECTION_HEADER,
    EATS_VIDEO,
    EATS_STORE,
    EATS_STORE_GROUP,
    CATEGORY_GROUP,
    EGIFT_LINK,
    DYNAMIC_COUMALL_WIDGET,

    DYNAMIC_TEMPLATE,
    BRAND_PRODUCT_AD_GROUP,
    BRAND_PRODUCT_AD,
    FIRST_REVIEW_NUDGE,
    PRODUCT_REVIEW,
    PRODUCT_REVIEW_GROUP,
    LIVE_WIDGET,
    LIVE_WIDGET_MORE,
    LIVE_WIDGET_GROUP,
    BRAND_PRODUCT_AD_VIDEO,
    BRAND_PRODUCT_AD_VIDEO_GROUP,
    IMAGE_VIDEO_BANNER_GROUP,
    BANNER_CAROUSEL,
    INCENTIVE_REVIEW_NUDGE,
    HEADER_ONLY_WIDGET,
    EMPTY_LIST_RESULT,
    PRODUCT_REVIEW_LIST,
    PAC_COUPON_LIST,
    MLGW_COUPON_LIST,
    MLP_COUPON_TICKET,
    MLGW_LAPSED_COUPON,
    PIN_GROUP,
    HEADER_WRAPPER_ENTITY,
    ASYNC_WIDGET,
    DYNAMIC_BANNER,
    PUSH_OPT_IN,
    PAGE_ROUTE,
    SNACK_BAR,
    DYNAMIC_TEXT_TAB,
    PROMOTION_TIMER,
    PRODUCT_OPTION,
    CAROUSEL,
    BUTTON_WIDGET,
    PAGE_PLUGIN,
    WIDGET_GROUP,
    ROULETTE_WIDGET,
    BOTTOM_MESSAGE_BOX,
    PRODUCT_WIDGET,
    DECORATION,
    IMAGE_WIDGET,
    SCHEME_INFO,
    WIDGET_REFRESH,
    THRESHOLD_BANNER,
    SUBSCRIBED_SHOP,
    COMING_SOON_PAGE,
    WEB_VIEW_ENTITY,
    MODULAR_WIDGET,
    WEB_VIEW,
    HEADER_ONLY,
    RDS_DYNAMIC_CAROUSEL,
    RDS_DYNAMIC_PRODUCT_UNIT,
    RDS_HEADER,
    MODULAR_SECTION,
    REDIRECT_SCHEME,
    NO_DISPLAY_TARGET_NUDGING,
    BOTTOM_SHEET_OPTION_TABLE_WITH_BACKGROUND,
    BRICK_ENTITY,
    BOTTOM_SHEET_OPTION_TABLE,
    DESCRIPTIVE_BANNER,
    SAVE_REPEATEDLY_BOTTOM_SHEET,
    COUPON_GROUP,
    SPACER,
    FAST_DELIVERY_MESSAGE_BOX,
    THREE_COMPONENT_BANNER,
    FLEX_BOX,
    FLEXBOX_CAROUSEL,
    TAB_LINK_GROUP,
    PRODUCTS_WITH_TAB,
    TEXT_TAB_MATCHED_HEADER,
    UWIDGET_ENTITY,
    TYPE_UWIDGET,
    RLUX_BRAND_BANNER,
    BRAND_BANNER,
    PAC_SIR_WIDGET,
    PAC_TOP_BANNER_UWIDGET,
    BRAND_NEW_ARRIVAL_BANNER,
    ON_SCREEN_GHOST_LOG,
    ON_SCREEN_GHOST_LOG_AFTER_SCROLL,
    WOW_CARD_BENEFIT_BANNER,
    WOW_CARD_BENEFIT_NUDGE,
    RLUX_EMPTY_LIST_WITH_FILTER,
    RLUX_TAB_GROUP,
    GHOST_ENTITY,
    HORIZONTAL_SCROLLER_FLEXBOX,
    BEST_SELLER_HEADER,
    CATEGORY_SHORTCUT_FILTER_WITH_BOTTOM_SHEET,
    CATEGORY_BEST_SELLER_TAB,
    WIDGET_TEMPLATE_ENTITY,
    TEXT_CHAT_MESSAGE,
    CART_INTENDED_TO_BUY_WIDGET,
    FOLLOW_UP_QUESTION_MESSAGE,
    CHAT_FEEDBACK_ENTITY,
    TRANSFER_ENTITY,
    BSR_UWIDGET_ENTITY,
    /**
     * The lone semicolon ends the constant list, so any new constant goes above it.
     */
    ;

    /**
     * Enum.valueOf matches exactly and is case-sensitive. For example, "PRODUCT" returns PRODUCT,
     * but "product", " PRODUCT" and null all throw. The exception is passed to L.d with this
     * class's simple name, and NONE is returned. Renaming a constant therefore changes which
     * incoming strings resolve to it.
     */
    @NonNull
    public static EntityType findEntityType(@Nullable String type) {
        try {
            return EntityType.valueOf(type);
        }catch(Exception e){
            L.d(EntityType.class.getSimpleName(), e);
        }
        return NONE;
    }

    public interface EntityAction {
        @Nullable
        EntityType getEntityType();
    }
}
