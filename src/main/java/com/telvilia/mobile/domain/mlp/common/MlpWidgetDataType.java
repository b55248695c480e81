/*
 * Enumerates the data types a widget entry can carry, from products and banners to coupons,
 * timers, web views and login prompts. Each constant stores a string value identical to its own
 * name, so getValue() and name() give the same text. getEntries() returns the constants in
 * declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum MlpWidgetDataType {
   /**
    * NONE is a constant in its own right, distinct from a null type, so a switch over this enum
    * must handle it as its own case.
    */
   NONE("NONE"),
   PRODUCT("PRODUCT"),
   PRODUCT_VITAMIN("PRODUCT_VITAMIN"),
   PRODUCT_GROUP("PRODUCT_GROUP"),
   BANNER("BANNER"),
   LINK("LINK"),
   LINK_GROUP("LINK_GROUP"),
   PRODUCT_WIDGET("PRODUCT_WIDGET"),
   PROMOTION_TIMER("PROMOTION_TIMER"),
   MLGW_COUPON_LIST("MLGW_COUPON_LIST"),
   MLP_COUPON_TICKET("MLP_COUPON_TICKET"),
   MLGW_LAPSED_COUPON("MLGW_LAPSED_COUPON"),
   PIN_GROUP("PIN_GROUP"),
   HEADER_WRAPPER_ENTITY("HEADER_WRAPPER_ENTITY"),
   ASYNC_WIDGET("ASYNC_WIDGET"),
   DYNAMIC_TEXT_TAB("DYNAMIC_TEXT_TAB"),
   ROULETTE_WIDGET("ROULETTE_WIDGET"),
   SCHEME_INFO("SCHEME_INFO"),
   BOTTOM_MESSAGE_BOX("BOTTOM_MESSAGE_BOX"),
   DYNAMIC_BANNER("DYNAMIC_BANNER"),
   PAGE_ROUTE("PAGE_ROUTE"),
   SNACK_BAR("SNACK_BAR"),
   PUSH_OPT_IN("PUSH_OPT_IN"),
   BUTTON_WIDGET("BUTTON_WIDGET"),
   WIDGET_GROUP("WIDGET_GROUP"),
   WIDGET_REFRESH("WIDGET_REFRESH"),
   THRESHOLD_BANNER("THRESHOLD_BANNER"),
   DECORATION("DECORATION"),
   IMAGE_WIDGET("IMAGE_WIDGET"),
   CAROUSEL("CAROUSEL"),
   MESSAGE_BOX("MESSAGE_BOX"),
   CHIP_INFO("CHIP_INFO"),
   PRICE_CARD("PRICE_CARD"),
   WEB_VIEW_WIDGET("WEB_VIEW_WIDGET"),
   PRODUCT_DETAIL_INFO("PRODUCT_DETAIL_INFO"),
   SEARCH_TOOL_MENU("SEARCH_TOOL_MENU"),
   COMMENT("COMMENT"),
   PHONE_LOGIN_WIDGET("PHONE_LOGIN_WIDGET"),
   SOCIAL_PROOF("SOCIAL_PROOF"),
   PRODUCT_THUMBNAIL_CAROUSEL("PRODUCT_THUMBNAIL_CAROUSEL"),
   WOW_SIGNUP_BANNER("WOW_SIGNUP_BANNER");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   MlpWidgetDataType(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      // $ENTRIES is filled once when the class loads, so getEntries() does not build a new array
      // on each call the way values() does.
      MlpWidgetDataType[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<MlpWidgetDataType> getEntries() {
      return $ENTRIES;
   }
}
