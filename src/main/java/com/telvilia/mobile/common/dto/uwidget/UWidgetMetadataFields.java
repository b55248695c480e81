/*
 * Holds string constants that name widget metadata fields, plus a single INSTANCE; the private
 * constructor stops any other instance from being created outside the class.
 */
package com.telvilia.mobile.common.dto.uwidget;

import org.jetbrains.annotations.NotNull;

public final class UWidgetMetadataFields {
    @NotNull
    public static final UWidgetMetadataFields INSTANCE = new UWidgetMetadataFields();
    @NotNull
    public static final String RESET_LOG_SENT_STATUS_ON_EXIT = "resetLogSentStatusOnExit";
    @NotNull
    public static final String IGNORE_ADZERK_VIEW_IMPRESSION_LOGGING = "ignoreAdzerkViewImpressionLogging";
    @NotNull
    public static final String SEND_ADZERK_IMPRESSION_LOGGING = "sendAdzerkImpressionLogging";

    private UWidgetMetadataFields() {
    }
}
