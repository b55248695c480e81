/*
 * Read-only source of device facts: hashed Android ID, OS, model, Chromium version, display
 * density, font scale, resolution, status bar height, width and WebP support.
 */
package com.telvilia.mobile.common.util;

import com.telvilia.mobile.foundation.util.device.Resolution;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfoProvider {

    @NotNull
    String getAndroidIdMD5();

    @NotNull
    String getOsVersion();

    @NotNull
    String getDeviceModel();

    @NotNull
    String getChromiumVersion();

    /**
     * Density is exposed twice, as an int and as a non-null string, so callers pick the form they
     * need.
     */
    int getDeviceDpiInt();

    @NotNull
    String getDeviceDpiString();

    double getDeviceDensity();

    double getFontScale();

    @NotNull
    Resolution getResolution();

    int getDeviceStatusBarHeight();

    int getDeviceWidth();

    boolean isWebPSupported();
}
