/*
 * Adds a user id setter to the marketing analytics logger and groups the string names used for
 * events in three nested constant holders. Each holder has a private constructor and a single
 * INSTANCE, so callers read the constants statically and never create holders.
 */
package com.telvilia.mobile.common.appsflyer;

import com.telvilia.mobile.common.logger.MarketingAnalyticLogger;

import org.jetbrains.annotations.NotNull;

public interface AppsFlyerLogger extends MarketingAnalyticLogger {

    void setUserId(@NotNull String userId);

    /**
     * Custom event names; this holder has a single entry, the first purchase event.
     */
    final class CustomEvent {
        @NotNull public static final CustomEvent INSTANCE = new CustomEvent();
        @NotNull public static final String FIRST_PURCHASE = "first_purchase";

        private CustomEvent() {
        }
    }

    /**
     * Custom parameter names and values; keys and values sit side by side here, so the same holder
     * supplies both.
     */
    final class CustomParam {
        @NotNull public static final CustomParam INSTANCE = new CustomParam();
        @NotNull public static final String PV_SOURCE = "pv_source";
        @NotNull public static final String PV_SOURCE_SDP = "SDP";
        @NotNull public static final String PV_SOURCE_MLSDP = "MLSDP";
        /**
         * Keys are exact, case-sensitive strings, so for example cp_categoryIds keeps its capital
         * I.
         */
        @NotNull public static final String CP_BUSINESS = "cp_business";
        @NotNull public static final String CP_CATEGORYIDS = "cp_categoryIds";
        @NotNull public static final String CP_UNITNAME1 = "cp_unitname1";
        @NotNull public static final String CP_UNITNAME2 = "cp_unitname2";
        @NotNull public static final String CP_BRAND = "cp_brand";
        @NotNull public static final String NEW_CUSTOMER = "new_customer";

        private CustomParam() {
        }
    }

    /**
     * Content type values, all lowercase, one per kind of item.
     */
    final class ContentType {
        @NotNull public static final ContentType INSTANCE = new ContentType();
        @NotNull public static final String PRODUCT = "product";
        @NotNull public static final String DIGITAL = "digital";
        @NotNull public static final String SERVICE = "service";
        @NotNull public static final String BUNDLE = "bundle";
        @NotNull public static final String SUBSCRIPTION = "subscription";

        private ContentType() {
        }
    }
}
