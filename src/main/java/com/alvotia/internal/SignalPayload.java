package com.alvotia.internal;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Mutable record with public, unsynchronized fields that all start null, so readers must treat
 * every field as optional. Bindings fill one field each, and a later apply overwrites an earlier
 * one. The list fields use raw types, so element types are not checked.
 */
public final class SignalPayload {
	public FlagsRecord sensorReading;

	public String deviceFingerprint;

	public SettingsRecord networkState;

	public String buildTag;

	public IdentifierKey locationFix;

	public String region;

	public DeviceFingerprint wifiScan;

	public IntegerSextetRecord bluetoothState;

	public StringPair2 accountInfo;

	public ParsedConfig telephonyInfo;

	public String installerName;

	public KeyPair2 screenState;

	public DeviceInfoRecord batteryInfo;

	/**
	 * Set by NamedFieldBinding.apply.
	 */
	public AppSetId valueHolder;

	public Integer batteryLevel;

	public String manufacturer;

	public List accountNames;

	public ArrayList entries;

	public ListFlagPair eventLog;

	public FlagSet vpnState;

	/**
	 * Set by NamedFlagPairBinding.apply.
	 */
	public FlagPair objectHolder;

	public StringPair4 rootCheck;

	public String deviceModelName;

	public NamePair networkRoute;

	public ListPairHolder appUsage;

	public EventRecord installedApps;

	public Boolean isCharging;

	public QuadTokenRecord motionState;

	public List sensorNames;

	public Boolean isRooted;

	public String localeTag;

	public ArrayList sensorReadings;

	public String userAgent;

	public SessionRecord2 geoState;

	public MetricRecord powerState;

	public Integer screenDensity;

	public ListMapPair usageStats;

	public String deviceType;

	public SignalSnapshot hardwareId;

	public List nameList;

	public Boolean isConnected;

	public List uuidList;

	public ArrayList appUsageList;

	public List tagNames;

	public TimedKey simInfo;

	public ArrayList cameraEntries;

	public Integer sdkLevel;

	public ItemsFlagPair routeState;

	public String fingerprint;

	public Boolean isEnabled;

	public NamedList2 carrierInfo;

	public LabeledCount emulatorCheck;

	public TimestampedRecord memoryInfo;

	public Boolean isEmulator;

	public OptionalBooleanPair deviceOwner;

	public String androidId;

	public EventRecordAddressPair sessionToken;

	public Long durationMs;

	public MapWrapper displayInfo;

	public DeviceProfile contactsState;

	public Boolean isDebuggable;

	public ArrayList processEntries;

	public LongPair callState;

	public ArrayList cacheEntries;

	public GooglePlayServicesInfo profileInfo;

	public BooleanPair localeInfo;

	public BooleanPair2 buildInfo;

	public String simOperator;

	public String timezoneId;

	public Integer retryCount;

	public String brand;

	public Long timestampMs;

	public EventRecordAddressPair clockInfo;

	public NamePair2 timeSample;

	public String packageName;

	public String networkOperator;

	public LongPair2 thermalState;

	public List permissionNames;

	public String token;

	public String serialHash;

	public String hardwareKey;

	public RecordData2 errorState;

	public LinkedHashMap contactsMap;

	public String sessionId;

	public ArrayList eventList;

	public EventPayload2 storageInfo;

	public ConfigSnapshot2 cameraState;

	public BoolPair deviceModel;

	public String sdkVersion;

	public String hostName;

	public ListPair scanResult;

	public ScanWindowKey processList;

	public RequestBundle permissionState;

	public LongPairKey audioState;

	public FeatureFlags3 keyboardState;

	public StringQuadKey fingerprintKey;

	public SnapshotData sensorList;

	public SessionInfo sessionInfo;
}
