/*
 * Holds shared advertising constants: DCO template map keys, UE logging parameter names, two timer
 * intervals, a size limit and work argument names.
 */
package com.telvilia.mobile.domain.advertising;

import org.jetbrains.annotations.NotNull;

public final class Constants {
    @NotNull
    public static final String CCO_5478 = "CCO-5478";
    /**
     * Every member is static, so this single instance carries no state, and the private
     * constructor stops further instances.
     */
    @NotNull
    public static final Constants INSTANCE = new Constants();
    @NotNull
    public static final String CCO_5229 = "CCO-5229";

    /**
     * Like the other primitive and String constants here, 200 is a compile-time constant copied
     * into each class that reads it, so changing it means rebuilding those readers.
     */
    public static final int MAX_TEMP_SIZE = 200;

    /* DCO - Template 관련 */
    @NotNull public static final String DCO_KEY_PRODUCT_IMAGE_INFO = "productImageInfo";
    @NotNull public static final String DCO_KEY_TEMPLATE_ID = "templateId";
    @NotNull public static final String DCO_KEY_PLACEMENT_ID = "placementId";
    @NotNull public static final String DCO_KEY_TEMPLATE_CACHE_KEY = "templateCacheKey";
    @NotNull public static final String DCO_KEY_CONTEXT_ID = "context";

    @NotNull
    public static final String UE_PARAMETER_DEBUG_EVENT_TYPE = "qa_eventType";
    @NotNull
    public static final String UE_PARAMETER_EVENT_TYPE = "eventType";
    @NotNull
    public static final String UE_PARAMETER_SOURCE = "viewTriggerMethod";
    @NotNull
    public static final String UE_PARAMETER_LAUNCH_ID = "launchId";
    @NotNull
    public static final String UE_PARAMETER_NUMBER = "eventSeq";
    @NotNull
    public static final String UE_PARAMETER_LABEL = "label";
    @NotNull
    public static final String UE_PARAMETER_TIME = "clientTriggeredTime";

    /**
     * The shortened interval is a tenth of the normal one: 10 against 100.
     */
    public static final long UE_TIMER_INTERVAL = 100;
    public static final long UE_TIMER_SHORTEN_INTERVAL = 10;

    /**
     * Key and value meant to go together, so the argument name maps to daemon.
     */
    @NotNull public static final String WORK_ARG_KEY_NAME = "name";
    @NotNull public static final String WORK_ARG_VALUE_DAEMON = "daemon";
    @NotNull public static final String ENRICHED_DAEMON_WORKER_NAME = "DaemonEnrichedWorker";

    private Constants() {
    }
}
