package com.alvotia.internal;

import android.os.Build;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class DeviceInfo {
    public static final String BOARD;
    public static final String BOOTLOADER;
    public static final String BRAND;
    public static final String DEVICE;
    public static final String FINGERPRINT;
    public static final String HARDWARE;
    public static final String HOST;
    public static final String ID;
    public static final String MANUFACTURER;
    public static final String MODEL;
    public static final String OS_NAME;
    public static final String PRODUCT;
    public static final String RADIO_VERSION;
    public static final int SDK_INT;
    public static final String TAGS;
    public static final long TIME;
    public static final String USER;
    public static final String DISPLAY;

    public static final DeviceInfo INSTANCE = new DeviceInfo();

    static {
        OS_NAME = "android";
        BOARD = Build.BOARD;
        BOOTLOADER = Build.BOOTLOADER;
        BRAND = Build.BRAND;
        DEVICE = Build.DEVICE;
        FINGERPRINT = Build.FINGERPRINT;
        HARDWARE = Build.HARDWARE;
        HOST = Build.HOST;
        ID = Build.ID;
        MANUFACTURER = Build.MANUFACTURER;
        MODEL = Build.MODEL;
        PRODUCT = Build.PRODUCT;
        RADIO_VERSION = Build.getRadioVersion();
        TAGS = Build.TAGS;
        TIME = Build.TIME;
        USER = Build.USER;
        DISPLAY = Build.DISPLAY;
        SDK_INT = Build.VERSION.SDK_INT;
    }

    public final String getSerial() {
        if (isApiLevelInRange(this, 0, 25, 1)) {
            return Build.SERIAL;
        }
        return null;
    }

    public final List getSupportedAbis() {
        if (isApiLevelInRange(this, 21, 0, 2)) {
            return ArraysKt.asList(Build.SUPPORTED_ABIS);
        }
        return CollectionsKt.listOf(new String[]{Build.CPU_ABI, Build.CPU_ABI2});
    }

    public final List getSupported32BitAbis() {
        if (isApiLevelInRange(this, 21, 0, 2)) {
            return ArraysKt.asList(Build.SUPPORTED_32_BIT_ABIS);
        }
        return null;
    }

    public final List getSupported64BitAbis() {
        if (isApiLevelInRange(this, 21, 0, 2)) {
            return ArraysKt.asList(Build.SUPPORTED_64_BIT_ABIS);
        }
        return null;
    }

    public final String getSocModel() {
        if (isApiLevelInRange(this, 31, 0, 2)) {
            return Build.SOC_MODEL;
        }
        return null;
    }

    public final String getSocManufacturer() {
        if (isApiLevelInRange(this, 31, 0, 2)) {
            return Build.SOC_MANUFACTURER;
        }
        return null;
    }

    public final Integer getMediaPerformanceClass() {
        if (isApiLevelInRange(this, 31, 0, 2)) {
            return Build.VERSION.MEDIA_PERFORMANCE_CLASS;
        }
        return null;
    }

    // The form the Kotlin callers use: the given level or newer
    public static boolean isApiLevelInRange(int i) {
        return isApiLevelInRange(null, i, 0, 2);
    }

    // Bit 1 of the mask drops the lower bound, bit 2 drops the upper bound
    public static boolean isApiLevelInRange(DeviceInfo deviceInfo, int i, int i2, int i3) {
        if ((i3 & 1) != 0) {
            i = Integer.MIN_VALUE;
        }
        if ((i3 & 2) != 0) {
            i2 = Integer.MAX_VALUE;
        }
        return i <= SDK_INT && SDK_INT <= i2;
    }
}
