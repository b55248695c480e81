/*
 * Names for three filter logging schemas: impression, payload tracking and payload error. They are
 * kept in a holder that only it can instantiate, with one shared INSTANCE.
 */
package com.telvilia.mobile.common.logger.util;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("SpellCheckingInspection")
public final class LoggingSchemaConstants {
    @NotNull
    public static final String FILTER_IMPRESSION_LOG = "filter_impression_logging";

    /**
     * The value ends in "_log", which the constant name does not.
     */
    @NotNull
    public static final String FILTER_PAYLOAD_TRACKING = "filter_payload_tracking_log";

    @NotNull
    public static final String FILTER_PAYLOAD_ERROR_LOG = "filter_payload_error_log";

    @NotNull
    public static final LoggingSchemaConstants INSTANCE = new LoggingSchemaConstants();

    private LoggingSchemaConstants() {
    }

}
