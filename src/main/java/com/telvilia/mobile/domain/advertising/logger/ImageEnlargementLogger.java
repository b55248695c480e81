/*
 * Declares addLogging, which takes indices, tracking parameters and a widget name, and
 * sendLogging, which takes no arguments.
 */
package com.telvilia.mobile.domain.advertising.logger;

import org.jetbrains.annotations.NotNull;

public interface ImageEnlargementLogger {
    void addLogging(int index, int displayIndex, @NotNull String trackingParams, @NotNull String widgetName);
    void sendLogging();
}
