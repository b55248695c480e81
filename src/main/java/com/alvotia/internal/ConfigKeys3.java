package com.alvotia.internal;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ConfigKeys3 {
    public final JsonConfig provider;

    public ConfigKeys3(JsonConfig configProvider) {
        provider = configProvider;
    }

    public static final String primaryKey = (String) LazySingletonRegistry.configPrimaryKey.getValue();
    public static final String secondaryKey = (String) LazySingletonRegistry.configSecondaryKey.getValue();
    public static final String tertiaryKey = (String) LazySingletonRegistry.configTertiaryKey.getValue();
    public static final String versionKey = (String) LazySingletonRegistry.configVersionKey.getValue();
    public static final String userKey = (String) LazySingletonRegistry.configUserKey.getValue();
    public static final String appIdKey = (String) LazySingletonRegistry.configAppIdKey.getValue();
    public static final String ioKey = (String) LazySingletonRegistry.configIoKey.getValue();
    public static final String rcKey = (String) LazySingletonRegistry.configRcKey.getValue();
    public static final String quaternaryKey = (String) LazySingletonRegistry.configQuaternaryKey.getValue();
    public static final String deviceKey = (String) LazySingletonRegistry.configDeviceKey.getValue();
    public static final String sessionKey = (String) LazySingletonRegistry.configSessionKey.getValue();
    public static final String nameKey = (String) LazySingletonRegistry.configNameKey.getValue();
    public static final ArrayList primaryNames = CollectionsKt.arrayListOf(
        (String) LazySingletonRegistry.primaryName1.getValue(),
        (String) LazySingletonRegistry.primaryName2.getValue(),
        (String) LazySingletonRegistry.primaryName3.getValue(),
        (String) LazySingletonRegistry.primaryName4.getValue(),
        (String) LazySingletonRegistry.primaryName5.getValue(),
        (String) LazySingletonRegistry.primaryName6.getValue(),
        (String) LazySingletonRegistry.primaryName7.getValue(),
        (String) LazySingletonRegistry.primaryName8.getValue(),
        (String) LazySingletonRegistry.primaryName9.getValue(),
        (String) LazySingletonRegistry.primaryName10.getValue(),
        (String) LazySingletonRegistry.primaryName11.getValue(),
        (String) LazySingletonRegistry.primaryName12.getValue(),
        (String) LazySingletonRegistry.primaryName13.getValue(),
        (String) LazySingletonRegistry.primaryName14.getValue(),
        (String) LazySingletonRegistry.primaryName15.getValue(),
        (String) LazySingletonRegistry.primaryName16.getValue(),
        (String) LazySingletonRegistry.primaryName17.getValue(),
        (String) LazySingletonRegistry.primaryName18.getValue(),
        (String) LazySingletonRegistry.primaryName19.getValue(),
        (String) LazySingletonRegistry.primaryName20.getValue(),
        (String) LazySingletonRegistry.primaryName21.getValue(),
        (String) LazySingletonRegistry.primaryName22.getValue(),
        (String) LazySingletonRegistry.primaryName23.getValue(),
        (String) LazySingletonRegistry.primaryName24.getValue(),
        (String) LazySingletonRegistry.primaryName25.getValue()
    );
    public static final ArrayList secondaryNames = CollectionsKt.arrayListOf(
        (String) LazySingletonRegistry.secondaryName1.getValue(),
        (String) LazySingletonRegistry.secondaryName2.getValue(),
        (String) LazySingletonRegistry.secondaryName3.getValue(),
        (String) LazySingletonRegistry.secondaryName4.getValue(),
        (String) LazySingletonRegistry.secondaryName5.getValue(),
        (String) LazySingletonRegistry.secondaryName6.getValue(),
        (String) LazySingletonRegistry.secondaryName7.getValue(),
        (String) LazySingletonRegistry.secondaryName8.getValue(),
        (String) LazySingletonRegistry.secondaryName9.getValue(),
        (String) LazySingletonRegistry.secondaryName10.getValue(),
        (String) LazySingletonRegistry.secondaryName11.getValue(),
        (String) LazySingletonRegistry.secondaryName12.getValue(),
        (String) LazySingletonRegistry.secondaryName13.getValue(),
        (String) LazySingletonRegistry.secondaryName14.getValue(),
        (String) LazySingletonRegistry.secondaryName15.getValue(),
        (String) LazySingletonRegistry.secondaryName16.getValue(),
        (String) LazySingletonRegistry.secondaryName17.getValue(),
        (String) LazySingletonRegistry.secondaryName18.getValue(),
        (String) LazySingletonRegistry.secondaryName19.getValue(),
        (String) LazySingletonRegistry.secondaryName20.getValue(),
        (String) LazySingletonRegistry.secondaryName21.getValue(),
        (String) LazySingletonRegistry.secondaryName22.getValue(),
        (String) LazySingletonRegistry.secondaryName23.getValue(),
        (String) LazySingletonRegistry.secondaryName24.getValue(),
        (String) LazySingletonRegistry.secondaryName25.getValue(),
        (String) LazySingletonRegistry.secondaryName26.getValue(),
        (String) LazySingletonRegistry.secondaryName27.getValue(),
        (String) LazySingletonRegistry.secondaryName28.getValue()
    );
    public static final ArrayList tertiaryNames = CollectionsKt.arrayListOf(
        (String) LazySingletonRegistry.tertiaryName1.getValue(),
        (String) LazySingletonRegistry.tertiaryName2.getValue(),
        (String) LazySingletonRegistry.tertiaryName3.getValue(),
        (String) LazySingletonRegistry.tertiaryName4.getValue(),
        (String) LazySingletonRegistry.tertiaryName5.getValue(),
        (String) LazySingletonRegistry.tertiaryName6.getValue(),
        (String) LazySingletonRegistry.tertiaryName7.getValue(),
        (String) LazySingletonRegistry.tertiaryName8.getValue(),
        (String) LazySingletonRegistry.tertiaryName9.getValue(),
        (String) LazySingletonRegistry.tertiaryName10.getValue(),
        (String) LazySingletonRegistry.tertiaryName11.getValue(),
        (String) LazySingletonRegistry.tertiaryName12.getValue(),
        (String) LazySingletonRegistry.tertiaryName13.getValue(),
        (String) LazySingletonRegistry.tertiaryName14.getValue(),
        (String) LazySingletonRegistry.tertiaryName15.getValue(),
        (String) LazySingletonRegistry.tertiaryName16.getValue(),
        (String) LazySingletonRegistry.tertiaryName17.getValue(),
        (String) LazySingletonRegistry.tertiaryName18.getValue(),
        (String) LazySingletonRegistry.tertiaryName19.getValue(),
        (String) LazySingletonRegistry.tertiaryName20.getValue()
    );
    public static final ArrayList quaternaryNames = CollectionsKt.arrayListOf(
        (String) LazySingletonRegistry.quaternaryName1.getValue(),
        (String) LazySingletonRegistry.quaternaryName2.getValue(),
        (String) LazySingletonRegistry.quaternaryName3.getValue(),
        (String) LazySingletonRegistry.quaternaryName4.getValue(),
        (String) LazySingletonRegistry.quaternaryName5.getValue(),
        (String) LazySingletonRegistry.quaternaryName6.getValue(),
        (String) LazySingletonRegistry.quaternaryName7.getValue(),
        (String) LazySingletonRegistry.quaternaryName8.getValue(),
        (String) LazySingletonRegistry.quaternaryName9.getValue(),
        (String) LazySingletonRegistry.quaternaryName10.getValue(),
        (String) LazySingletonRegistry.quaternaryName11.getValue(),
        (String) LazySingletonRegistry.quaternaryName12.getValue(),
        (String) LazySingletonRegistry.quaternaryName13.getValue(),
        (String) LazySingletonRegistry.quaternaryName14.getValue(),
        (String) LazySingletonRegistry.quaternaryName15.getValue(),
        (String) LazySingletonRegistry.quaternaryName16.getValue(),
        (String) LazySingletonRegistry.quaternaryName17.getValue()
    );
    public static final ArrayList singleNameList = CollectionsKt.arrayListOf(
        (String) LazySingletonRegistry.singleName.getValue()
    );
    public static final ArrayList pairNameList = CollectionsKt.arrayListOf(
        (String) LazySingletonRegistry.pairName1.getValue(),
        (String) LazySingletonRegistry.pairName2.getValue()
    );
    public static final String labelKey = (String) LazySingletonRegistry.configLabelKey.getValue();
    public static final String valueKey = (String) LazySingletonRegistry.configValueKey.getValue();
    public static final String tagKey = (String) LazySingletonRegistry.configTagKey.getValue();


    public static final String configKey1 = (String) LazyStrings.configKey1.getValue();

    public static final String configKey2 = (String) LazyStrings.configKey2.getValue();

    public static final String configKey3 = (String) LazyStrings.configKey3.getValue();

    public static final String configKey4 = (String) LazyStrings.configKey4.getValue();

    public static final String configKey5 = (String) LazyStrings.configKey5.getValue();

    public static final String configKey6 = (String) LazyStrings.configKey6.getValue();

    public static final String configKey7 = (String) LazyStrings.configKey7.getValue();
}
