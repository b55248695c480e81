/*
 * Enumerates the reasons recorded when a page redirects or falls back, covering split routing, API
 * and flow engine failures, empty data, invalid input, refresh errors and unsupported cases. Each
 * constant carries a string returned by getValue(), and RedirectReason is the optional first
 * argument of MlpPageFallback.run. getEntries() lists the constants in declaration order.
 */
package com.telvilia.mobile.domain.mlp.common;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum RedirectReason {
   SPLIT("split"),
   SPLIT_V2("split_v2"),
   SPLIT_PROXY("split_proxy"),
   SPLIT_PROXY_FAIL("split_proxy_fail"),
   FF_FALLBACK("ff_fallback"),
   API_FALLBACK("api_fallback"),
   PREFETCH_API_FALLBACK("prefetch_api_fallback"),
   PAGE_API_FALLBACK("page_api_fallback"),
   FLOW_ENGINE("flow_engine"),
   FLOW_ENGINE_FAIL("flow_engine_fail"),
   ASYNC_WIDGET_FAIL("async_widget_fail"),
   TC_FALLBACK("tc_fallback"),
   CONTEXT_INVALID("context_invalid"),
   CONTEXT_INACTIVE("context_inactive"),
   DATA_EMPTY_FALLBACK("data_empty_fallback"),
   DATA_EMPTY("data_empty"),
   CONTENT_DATA_EMPTY("content_data_empty"),
   INVALID_FF("invalid_ff"),
   INVALID_API("invalid_api"),
   API_NOT_FOUND("api_not_found"),
   ORGANIC_INVALID_API("organic_invalid_api"),
   DOWNGRADE("downgrade"),
   INVALID_ROUTE_INFO("invalid_route_info"),
   INVALID_CONTAINER("invalid_container"),
   CONTAINER_LAUNCH_ERROR("container_launch_error"),
   /**
    * FAST_REQUEST keeps an upper-case value while the others are lower snake case, so
    * case-sensitive matching must use "FAST_REQUEST" exactly.
    */
   FAST_REQUEST("FAST_REQUEST"),
   NO_ACTION("no_action"),
   LANDING_URL_INVALID("landing_url_invalid"),
   INVALID_REGION("invalid_region"),
   REFRESH_WIDGET_LOCAL_FAILED("refresh_widget_local_failed"),
   REFRESH_WIDGET_REMOTE_FAILED("refresh_widget_remote_failed"),
   REFRESH_WIDGET_INVALID_MODE("refresh_widget_invalid_mode"),
   REFRESH_API_FAILED("refresh_api_failed"),
   TABLIST_FALLBACK("tablist_fallback"),
   CHECKOUT_CREATE_FAIL("checkout_create_fail"),
   /**
    * The value is "goldbox_redirect", with no underscore between gold and box, so lowercasing
    * name() does not reproduce it.
    */
   GOLD_BOX_REDIRECT("goldbox_redirect"),
   NULL_URI("null_uri"),
   NOT_SUPPORT("not_support");

   @NotNull
   private final String value;

   private static final EnumEntries $ENTRIES;

   RedirectReason(String value) {
      this.value = value;
   }

   @NotNull
   public final String getValue() {
      return this.value;
   }

   static {
      RedirectReason[] constants = values();
      $ENTRIES = EnumEntriesKt.enumEntries(constants);
   }

   @NotNull
   public static EnumEntries<RedirectReason> getEntries() {
      return $ENTRIES;
   }
}
