/*
 * Static gateway to one process-wide LogSender. setLogSender must run first; until then
 * createEventBuilder and createLogCategories throw IllegalStateException. After that, both hand
 * out objects bound to the current sender.
 */
package com.telvilia.mobile.common.logger;

import com.telvilia.mobile.common.logger.dto.fluent.LogCategories;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModelBuilder;

public class FluentLogger {
    private static LogSender logSender;

    /**
     * Synchronized on the class. A null argument throws IllegalArgumentException and leaves any
     * earlier sender in place, while a later non-null call replaces it.
     */
    public static synchronized void setLogSender(LogSender logSender) {
        if (logSender == null) {
            throw new IllegalArgumentException("Logger cannot be null");
        } else {
            FluentLogger.logSender = logSender;
        }
    }

    public static EventModelBuilder createEventBuilder() {
        if (logSender == null) {
            throw new IllegalStateException("Logger has not been set");
        } else {
            // Each call returns a new builder around a fresh EventModel, so events never share a
            // model.
            return new EventModelBuilder(logSender, new EventModel());
        }
    }

    public static LogCategories createLogCategories() {
        if (logSender == null) {
            throw new IllegalStateException("Logger has not been set");
        } else {
            return new LogCategories(logSender);
        }
    }
}
