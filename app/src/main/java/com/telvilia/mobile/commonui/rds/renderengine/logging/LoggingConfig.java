/*
 * Exposes two flags that switch exposure and component exposure logging on or off.
 */
package com.telvilia.mobile.commonui.rds.renderengine.logging;

public interface LoggingConfig {
    boolean getSendComponentExposureLogging();

    boolean getSendExposureLogging();
}
