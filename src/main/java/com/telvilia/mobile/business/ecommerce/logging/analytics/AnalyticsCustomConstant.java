/*
 * Groups custom analytics names into nested Event and Param holders, two event names and one
 * parameter name, each a compile-time string constant.
 */
package com.telvilia.mobile.business.ecommerce.logging.analytics;

import org.jetbrains.annotations.NotNull;

public final class AnalyticsCustomConstant {

    @NotNull
    public static final AnalyticsCustomConstant INSTANCE = new AnalyticsCustomConstant();

    private AnalyticsCustomConstant() {}

    /**
     * Event names; being compile-time constants, their values are inlined into calling code, so
     * changing one needs callers recompiled.
     */
    public static final class Event {

        @NotNull
        public static final Event INSTANCE = new Event();

        @NotNull
        public static final String FIRST_PURCHASE = "first_purchase";
        @NotNull
        public static final String INITIATE_PURCHASE = "initiate_purchase";

        private Event() {}
    }

    /**
     * Parameter names to attach to the events above.
     */
    public static final class Param {
        @NotNull
        public static final Param INSTANCE = new Param();

        @NotNull
        public static final String NEW_CUSTOMER = "new_customer";

        private Param() {}
    }
}
