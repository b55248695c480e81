/*
 * Click and exposure tracking service that takes an untyped, possibly null payload.
 */
package com.telvilia.mobile.rds.extension.service;

import org.jetbrains.annotations.Nullable;

public interface RdsLoggingService extends Service {
    void doClickTracking(@Nullable Object spm);

    void doExposureTracking(@Nullable Object spm);
}
