package com.alvotia.internal;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class LazyStrings {
    public static final Lazy<String> disabledWarning = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> firstFlagName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> secondFlagName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> shellCommandText = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> firstPathValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> secondPathValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> thirdPathValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> signalName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> baseValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultPrefix = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> endEventTag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> startEventTag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> resultKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> reservedTag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> reservedLabel = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> timeoutConfigKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> runVersionKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> suffixName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> sharedHolderLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultConstantLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configKey1 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configKey2 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configKey3 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configKey4 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configKey5 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configKey6 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configKey7 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> primaryName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> primaryUrl = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> contentFilePath = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> channelIdsLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> ringtoneEntryName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultTag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeaturesFlagKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeaturesFlagKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> featureConfigKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeaturesListKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeaturesListKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> featureOptionKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName01 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName02 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName03 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName04 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName05 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName06 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName07 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName08 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName09 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName10 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName11 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName12 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName13 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName14 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName15 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName16 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName17 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName18 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> enabledFeatureName19 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName001 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName002 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName003 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName004 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName005 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName006 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName007 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName008 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName009 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName010 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName011 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName012 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName013 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName014 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName015 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName016 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName017 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName018 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName019 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName020 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName021 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName022 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName023 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName024 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName025 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName026 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName027 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName028 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName029 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName030 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName031 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName032 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName033 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName034 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName035 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName036 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName037 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName038 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName039 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName040 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName041 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName042 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName043 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName044 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName045 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName046 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName047 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName048 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName049 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName050 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName051 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName052 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName053 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName054 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName055 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName056 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName057 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName058 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName059 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName060 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName061 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName062 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName063 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName064 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName065 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName066 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName067 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName068 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName069 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName070 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName071 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName072 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName073 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName074 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName075 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName076 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName077 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName078 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName079 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName080 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName081 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName082 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName083 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName084 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName085 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName086 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName087 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName088 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName089 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName090 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName091 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName092 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName093 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName094 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName095 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName096 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName097 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName098 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName099 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName100 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName101 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName102 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName103 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName104 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName105 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName106 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName107 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> defaultFeatureName108 = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> sourceName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> primaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> secondaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> tertiaryKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> datePattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> timeZoneId = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> charsetName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> payloadKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> versionKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> schemeKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> timestampKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> userAgentKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> networkTypeKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> retryCountKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> deviceIdKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> payloadTypeKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> sdkVersionKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> statusKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> readyStateFlagLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> singletonStateFlagLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> maxRetryPolicyFlagLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> sevenSecondIntervalFlagLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> fallbackTokenLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> fallbackLabelLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> adConfigValueLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> scopeName = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> endpointUrl = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> sessionLogTag = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> limitKeyLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> keyPrimaryLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> keySecondaryLazy = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> secondaryLazyString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> suppliedText = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> primaryLazyString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> collectionDisabledMessage = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> genericErrorMessage = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> configValue = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> primaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> secondaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> tertiaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> quaternaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> quinaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> senaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> septenaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> octonaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> nonaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> denaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> undenaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> duodenaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> tredenaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> quattuordenaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> quindenaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> sexdenaryPattern = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> tertiaryLazyString = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> otherSuppliedText = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> nameKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> uuidKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));

    public static final Lazy<String> sourceKey = LazyKt.lazy(() -> StringDecoder.decryptBytesToString(new byte[]{}));
}
