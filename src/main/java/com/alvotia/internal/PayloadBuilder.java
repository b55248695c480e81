package com.alvotia.internal;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.json.JSONObject;

public final class PayloadBuilder {
    public static final String sizeLimitKey = (String) LazySingletonRegistry.disparityComponentN2Provider.getValue();
    public final JsonConfig jsonConfig;
    public final LimitChecker limitChecker;
    public final EventMapperAlt eventMapper;

    public PayloadBuilder(JsonConfig jsonConfig, LimitChecker limitChecker, EventMapperAlt eventMapper) {
        this.jsonConfig = jsonConfig;
        this.limitChecker = limitChecker;
        this.eventMapper = eventMapper;
    }

    public final PayloadSizeResult buildTrimmedPayload(DeviceSignalPayload2 payload) {
        int maxLength = ((JSONObject) this.jsonConfig.jsonRef.get()).optInt(sizeLimitKey, 8000);
        this.eventMapper.getClass();
        JSONObject payloadJson = SignalJsonMapper.toJson(payload);
        int jsonLength = payloadJson.toString().length();
        if (jsonLength <= maxLength) {
            return new PayloadSizeResult(payloadJson, ZeroArgState.INSTANCE, jsonLength, null);
        } else {
            // First pass: shorten strings and lists that exceed their limits
            LimitChecker limits = this.limitChecker;
            String truncatedAccountId = limits.validateLength(payload.accountId);
            String truncatedExternalId = LimitChecker.validateFormat(payload.externalId);
            String truncatedDeviceId = limits.validateLength(payload.deviceId);
            String truncatedInstallId = LimitChecker.validateFormat(payload.installId);
            String truncatedAppVersion = limits.validateLength(payload.appVersion);
            Long timestamp = payload.timestamp;
            String truncatedOsVersion = limits.validateLength(payload.osVersion);
            Boolean isRooted = payload.isRooted;
            Integer batteryLevel = payload.batteryLevel;
            Integer screenWidth = payload.screenWidth;
            Double latitude = payload.latitude;
            Integer screenHeight = payload.screenHeight;
            String truncatedCarrier = limits.validateLength(payload.carrier);
            String truncatedLocale = limits.validateLength(payload.locale);
            String truncatedTimezone = limits.validateLength(payload.timezone);
            String truncatedNetworkType = limits.validateLength(payload.networkType);
            String truncatedIpAddress = limits.validateLength(payload.ipAddress);
            String truncatedUserAgent = LimitChecker.validateFormat(payload.userAgent);
            Long firstSeen = payload.firstSeen;
            Long lastSeen = payload.lastSeen;
            Boolean isEmulator = payload.isEmulator;
            Boolean isDebuggable = payload.isDebuggable;
            String truncatedManufacturer = limits.validateLength(payload.manufacturer);
            String truncatedModel = limits.validateLength(payload.model);
            List limitedInstalledApps = limits.limitList(payload.installedApps, FeatureSetProvider.defaultFeatureNames);
            List limitedPermissions = limits.limitList(payload.permissions, ConfigKeys3.tertiaryNames);
            Long uptime = payload.uptime;
            Float accuracy = payload.accuracy;
            Double longitude = payload.longitude;
            Double altitude = payload.altitude;
            Boolean isCharging = payload.isCharging;
            Boolean isVpn = payload.isVpn;
            String truncatedSdkVersion = limits.validateLength(payload.sdkVersion);
            Long diskFree = payload.diskFree;
            String truncatedGpsProvider = limits.validateLength(payload.gpsProvider);
            Boolean isMock = payload.isMock;
            String truncatedReferrer = LimitChecker.validateFormat(payload.referrer);
            String truncatedCampaign = limits.validateLength(payload.campaign);
            Long memoryTotal = payload.memoryTotal;
            Long memoryFree = payload.memoryFree;
            String truncatedBuildId = limits.validateLength(payload.buildId);
            String truncatedBootloader = limits.validateLength(payload.bootloader);
            Integer cpuCores = payload.cpuCores;
            String truncatedKernelVersion = limits.validateLength(payload.kernelVersion);
            String truncatedFingerprint = limits.validateLength(payload.fingerprint);
            Long sessionStart = payload.sessionStart;
            String truncatedEventName = limits.validateLength(payload.eventName);
            String truncatedEventType = limits.validateLength(payload.eventType);
            List limitedHistory = limits.limitList(payload.history, CollectionsKt.emptyList());
            String truncatedPageUrl = limits.validateLength(payload.pageUrl);
            List limitedSensors = limits.limitList(payload.sensors, FeatureSetProvider.enabledFeatureNames);
            List limitedWifiNetworks = limits.limitList(payload.wifiNetworks, ConfigKeys3.secondaryNames);
            List limitedBluetoothDevices = limits.limitList(payload.bluetoothDevices, ConfigKeys3.primaryNames);
            Integer orientation = payload.orientation;
            List limitedTouchEvents = limits.limitList(payload.touchEvents, CollectionsKt.emptyList());
            List limitedGestures = limits.limitList(payload.gestures, CollectionsKt.emptyList());
            List limitedCellTowers = limits.limitList(payload.cellTowers, CollectionsKt.emptyList());
            List limitedAccelerometer = limits.limitList(payload.accelerometerReadings, CollectionsKt.plus(StringKeys.primaryKeys, StringKeys.secondaryKeys));
            List limitedGyro = limits.limitList(payload.gyroReadings, StringKeys.tertiaryKeys);
            List limitedErrors = limits.limitList(payload.errors, ConfigKeys.extraKeys);
            List limitedLogs = limits.limitList(payload.logs, ConfigKeys3.singleNameList);
            String truncatedSignature = limits.validateLength(payload.signature);
            Long startTime = payload.startTime;
            Long endTime = payload.endTime;
            Boolean isTest = payload.isTest;

            DeviceSignalPayload2 truncatedPayload = new DeviceSignalPayload2(
                    truncatedAccountId,
                    truncatedExternalId,
                    truncatedDeviceId,
                    truncatedInstallId,
                    truncatedAppVersion,
                    timestamp,
                    truncatedOsVersion,
                    isRooted,
                    batteryLevel,
                    screenWidth,
                    latitude,
                    screenHeight,
                    truncatedCarrier,
                    truncatedLocale,
                    truncatedTimezone,
                    truncatedNetworkType,
                    truncatedIpAddress,
                    truncatedUserAgent,
                    firstSeen,
                    lastSeen,
                    isEmulator,
                    isDebuggable,
                    truncatedManufacturer,
                    truncatedModel,
                    limitedInstalledApps,
                    limitedPermissions,
                    uptime,
                    accuracy,
                    longitude,
                    altitude,
                    isCharging,
                    isVpn,
                    truncatedSdkVersion,
                    diskFree,
                    truncatedGpsProvider,
                    isMock,
                    truncatedReferrer,
                    truncatedCampaign,
                    memoryTotal,
                    memoryFree,
                    truncatedBuildId,
                    truncatedBootloader,
                    cpuCores,
                    truncatedKernelVersion,
                    truncatedFingerprint,
                    sessionStart,
                    truncatedEventName,
                    truncatedEventType,
                    limitedHistory,
                    truncatedPageUrl,
                    limitedSensors,
                    limitedWifiNetworks,
                    limitedBluetoothDevices,
                    orientation,
                    limitedTouchEvents,
                    limitedGestures,
                    limitedCellTowers,
                    limitedAccelerometer,
                    limitedGyro,
                    limitedErrors,
                    limitedLogs,
                    truncatedSignature,
                    startTime,
                    endTime,
                    isTest
            );

            EventMapperAlt converter2 = this.eventMapper;
            converter2.getClass();

            payloadJson = SignalJsonMapper.toJson(truncatedPayload);
            int reducedJsonLength = payloadJson.toString().length();
            if (reducedJsonLength <= maxLength) {
                return new PayloadSizeResult(payloadJson, SingleValueType.INSTANCE, reducedJsonLength, jsonLength);
            } else {
                // Second pass: keep only a small set of fields
                String fallbackExternalId = truncatedPayload.externalId;
                String fallbackInstallId = truncatedPayload.installId;
                DeviceSignalPayload2 fallbackPayload = new DeviceSignalPayload2(
                        null,
                        fallbackExternalId,
                        null,
                        fallbackInstallId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        truncatedUserAgent,
                        null,
                        lastSeen,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        truncatedReferrer,
                        null,
                        memoryTotal,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        truncatedEventName,
                        truncatedEventType,
                        null,
                        null,
                        null,
                        null,
                        null,
                        orientation,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        truncatedSignature,
                        startTime,
                        endTime,
                        null
                );

                converter2 = this.eventMapper;
                converter2.getClass();

                payloadJson = SignalJsonMapper.toJson(fallbackPayload);
                int finalJsonLength = payloadJson.toString().length();
                return new PayloadSizeResult(payloadJson, TwoSupplier.INSTANCE, finalJsonLength, jsonLength);
            }
        }
    }
}
