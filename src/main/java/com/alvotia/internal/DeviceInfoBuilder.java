package com.alvotia.internal;

import java.util.TimeZone;
import java.util.UUID;

public final class DeviceInfoBuilder {
    public final FeatureChecker deviceIds;
    public final FlagSet appInfo;

    public final PackageInspector storage;

    public DeviceInfoBuilder(FeatureChecker deviceIds, FlagSet appInfo,
            PackageInspector storage, NetworkTimeSource deviceInfo) {
        super();
        this.deviceIds = deviceIds;
        this.appInfo = appInfo;
        this.storage = storage;
    }

    public final SessionRecord3 buildInfo() {
        String androidId = this.deviceIds.getFeatureId();
        Boolean adTracking = this.deviceIds.isFeatureEnabled();
        String appInfoName = this.appInfo.name;

        PreferenceStore preferenceStore = SdkGlobals.preferenceStore;
        String deviceId = preferenceStore.get(Defaults.DEFAULT_VALUE);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            preferenceStore.put(Defaults.DEFAULT_VALUE, deviceId);
        }

        String model = DeviceInfo.deviceModel;
        String brand = DeviceInfo.deviceBrand;
        String productModel = DeviceInfo.deviceName;
        int sdkInt = DeviceInfo.sdkLevel;
        String installerPackage = this.storage.packageName;
        long currentTimeMillis = System.currentTimeMillis();
        String timeZoneId = TimeZone.getDefault().getID();
        return new SessionRecord3(androidId, adTracking, appInfoName, deviceId,
                model, brand, productModel, sdkInt, installerPackage, currentTimeMillis, timeZoneId);
    }
}
