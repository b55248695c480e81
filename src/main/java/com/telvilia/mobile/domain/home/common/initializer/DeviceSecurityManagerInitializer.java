/*
 * Declares a start and cancel pair, so an initialization can be started and later stopped.
 */
package com.telvilia.mobile.domain.home.common.initializer;

public interface DeviceSecurityManagerInitializer {
    void start();
    void cancel();
}
