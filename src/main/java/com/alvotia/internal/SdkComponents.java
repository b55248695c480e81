package com.alvotia.internal;

import android.content.Context;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import org.json.JSONObject;

/**
 * Creates and wires together the SDK's internal components.
 */
public final class SdkComponents implements Marker3 {
    /**
     * Every field is public and final and is set exactly once in this constructor. A component can
     * only receive references to components built above it, so a new dependency must be
     * constructed before the component that takes it.
     */
    public final Context context;
    public final FlagSet flagSet;
    public final ContextHolder2 contextHolder;
    public final JsonConfig jsonConfig;
    public final FlagChecker flagChecker;
    public final BuildInfoReader buildInfoReader;
    public final DeviceInfoProvider deviceInfoProvider;
    public final NetworkMonitor networkMonitor;
    public final FeatureChecker featureChecker;
    public final PermissionChecker permissionChecker;
    public final ConfigSource configSource;
    public final ProcessExitReader processExitReader;
    public final LocationParcelReader locationParcelReader;
    public final FeatureFlag2 featureFlags;
    public final ConfigFlagReader configFlagReader;
    public final FlagLoader flagLoader;
    public final DeviceInfoBuilder deviceInfoBuilder;
    public final OaepEncryptor primaryEncryptor;
    public final OaepEncryptor secondaryEncryptor;
    public final AppParamsBuilder appParamsBuilder;
    public final ConfigHolder configHolder;
    public final EventBus eventBus;
    public final ManagedRequest managedRequest;
    public final ReportSender reportSender;
    public final PermissionStateProvider permissionStateProvider;
    public final LocationCollector locationCollector;
    public final PrimaryTracker primaryTracker;
    public final SecondaryTracker secondaryTracker;
    public final LocationUpdateHandler locationUpdateHandler;
    public final TransactionState transactionState;
    public final PendingRequests pendingRequests;
    public final EventReporter eventReporter;
    public final LocationReporter locationReporter;
    public final ConfigRefresher configRefresher;
    public final DeviceReporter deviceReporter;
    public final SessionTracker sessionTracker;
    public final VisitReporter visitReporter;
    public final ActivityTracker activityTracker;
    public final AppStateStore appStateStore;
    public final InstallInfo installInfo;
    public final UserIdStore userIdStore;
    public final TagStore tagStore;
    public final StateCoordinator stateCoordinator;
    public final UploadScheduler uploadScheduler;
    public final CollectionEngine collectionEngine;
    public final HeartbeatScheduler heartbeatScheduler;
    public final ConfigUpdater configUpdater;
    public final PermissionWatcher permissionWatcher;
    public final FeatureFlagWatcher featureFlagWatcher;
    public final DeviceStateReporter deviceStateReporter;
    public final ReportAggregator reportAggregator;
    public final DiagnosticsReporter diagnosticsReporter;
    public final ResultProvider resultProvider;
    public final TokenManager tokenManager;

    /**
     * Builds the whole component graph in one pass, in dependency order. Any exception thrown part
     * way, such as the missing context check or a key that fails to parse, aborts construction and
     * no SdkComponents instance is returned.
     */
    public SdkComponents(Context context, FlagSet flagSet) {
        this.context = context;
        this.flagSet = flagSet;
        contextHolder = new ContextHolder2();
        SdkConstants sdkConstants = new SdkConstants();
        // The starting config comes from the process-wide cache. When nothing is cached under
        // CONFIG_KEY, JsonConfig is built with null, and every component below shares that same
        // JsonConfig instance.
        KeyValueCache cache = SdkGlobals.cache;
        String configKey = SdkConstants.CONFIG_KEY;
        ConfigRecord2 configRecord2 = (ConfigRecord2) cache.get(JsonConfigParser3.INSTANCE, configKey);
        JSONObject jSONObject = configRecord2 != null ? configRecord2.json : null;
        this.jsonConfig = new JsonConfig(jSONObject);
        // AllowedNames is reached only through FlagChecker, which ConfigSource, FeatureGate and
        // CollectionGate then share.
        AllowedNames allowedNames = new AllowedNames(this.jsonConfig);
        this.flagChecker = new FlagChecker(allowedNames);
        buildInfoReader = new BuildInfoReader();
        this.deviceInfoProvider = new DeviceInfoProvider(buildInfoReader);
        // Most components get their own Dispatcher, but nearly all of them sit on this one shared
        // executor. A slow task on one of these dispatchers can therefore delay work queued by the
        // others.
        DefaultInstance2 defaultExecutor = DefaultInstance2.INSTANCE;
        ThreadDispatcher networkDispatcher = new ThreadDispatcher(defaultExecutor, true);
        networkMonitor = new NetworkMonitor(context, networkDispatcher);
        this.featureChecker = new FeatureChecker(context, contextHolder);
        this.permissionChecker = new PermissionChecker(context);
        this.configSource = new ConfigSource(context, flagSet, this.flagChecker);
        this.processExitReader = new ProcessExitReader(context, this.jsonConfig);
        locationParcelReader = new LocationParcelReader();
        SettingsReader settingsReader = new SettingsReader(locationParcelReader, this.jsonConfig);
        this.featureFlags = new FeatureFlag2(flagSet);
        // The *Local variables are plain aliases of fields or locals assigned above and hold the
        // same references. Passing an alias or the field gives a component the same object.
        FeatureFlag2 featureFlagsLocal = this.featureFlags;
        configFlagReader = new ConfigFlagReader(this.jsonConfig);
        BuildInfoReader buildInfoReaderLocal = buildInfoReader;
        this.flagLoader = new FlagLoader(networkMonitor);
        FlagChecker flagCheckerLocal = this.flagChecker;
        deviceInfoBuilder = new DeviceInfoBuilder(this.featureChecker, flagSet, this.configSource, contextHolder);
        LocationParcelReader locationParcelReaderLocal = locationParcelReader;
        NetworkMonitor networkMonitorLocal = networkMonitor;
        // Key material is stored as text. The bytes are decoded as UTF-8 and parsed by
        // BigInteger(String), which accepts only an optional sign followed by decimal digits. Any
        // other character throws NumberFormatException and aborts the constructor.
        byte[] primaryModulusBytes = KeyMaterial.primaryModulus().bytes;
        FeatureChecker featureCheckerLocal = this.featureChecker;
        Charset charset = Charsets.UTF_8;
        String primaryModulusText = new String(primaryModulusBytes, charset);
        BigInteger primaryModulus = new BigInteger(primaryModulusText);
        ConfigFlagReader configFlagReaderLocal = configFlagReader;
        PermissionChecker permissionCheckerLocal = this.permissionChecker;
        ProcessExitReader processExitReaderLocal = this.processExitReader;
        DeviceInfoProvider deviceInfoProviderLocal = this.deviceInfoProvider;
        FlagLoader flagLoaderLocal = this.flagLoader;
        ConfigSource configSourceLocal = this.configSource;
        // Each (byte) cast keeps only the low eight bits of its int literal. The decoded text must
        // still be a valid decimal number for BigInteger.
        byte[] primaryExponentBytes = {(byte) 1425206, (byte) 53, (byte) 419381, (byte) 5800243, (byte) 28215};
        String primaryExponentText = new String(primaryExponentBytes, charset);
        BigInteger primaryExponent = new BigInteger(primaryExponentText);
        // Each encryptor takes the modulus and exponent parsed just above it. The two pairs must
        // not be mixed between primaryEncryptor and secondaryEncryptor.
        this.primaryEncryptor = new OaepEncryptor(primaryModulus, primaryExponent);
        byte[] secondaryModulusBytes = KeyMaterial.secondaryModulus().bytes;
        String secondaryModulusText = new String(secondaryModulusBytes, charset);
        BigInteger secondaryModulus = new BigInteger(secondaryModulusText);
        byte[] secondaryExponentBytes = {(byte) 365709622, (byte) 84021, (byte) 565, (byte) 3294003, (byte) 55};
        String secondaryExponentText = new String(secondaryExponentBytes, charset);
        BigInteger secondaryExponent = new BigInteger(secondaryExponentText);
        this.secondaryEncryptor = new OaepEncryptor(secondaryModulus, secondaryExponent);
        appParamsBuilder = new AppParamsBuilder(contextHolder, deviceInfoBuilder);
        configHolder = new ConfigHolder(this.jsonConfig, contextHolder);
        ThreadDispatcher eventBusDispatcher = new ThreadDispatcher(defaultExecutor, true);
        this.eventBus = new EventBus(eventBusDispatcher);
        ThreadDispatcher managedRequestDispatcher = new ThreadDispatcher(defaultExecutor, true);
        managedRequest = new ManagedRequest(managedRequestDispatcher);
        SessionProvider sessionProvider = new SessionProvider(configSourceLocal, contextHolder);
        String uploadKey = UploadDefaults.KEY;
        ResponseFormat responseFormat = ResponseFormat.INSTANCE;
        ResponseDecoder responseDecoder = new ResponseDecoder(responseFormat);
        RequestFactory requestFactory = new RequestFactory(uploadKey, responseDecoder, null, flagLoaderLocal, contextHolder, configHolder, appParamsBuilder, 76);
        ThreadDispatcher uploadDispatcher = new ThreadDispatcher(defaultExecutor, true);
        // One UploadClient is shared by UploadJob, used by ReportSender, and by UploadScheduler
        // further down.
        UploadClient uploadClient = new UploadClient(uploadDispatcher, this.jsonConfig, requestFactory, sessionProvider, deviceInfoProviderLocal);
        UploadJob uploadJob = new UploadJob(uploadClient);
        ExitInfoSource exitInfoSource = new ExitInfoSource(processExitReaderLocal);
        TimeProvider timeProvider = new TimeProvider();
        ReportBuilder reportBuilder = new ReportBuilder(this.jsonConfig, deviceInfoBuilder, configSourceLocal, contextHolder, exitInfoSource, timeProvider);
        PriorityExecutor priorityExecutor = PriorityExecutor.INSTANCE;
        // ReportSender is the only component here whose Dispatcher is built with false, and it
        // runs on PriorityExecutor rather than the shared default executor.
        ThreadDispatcher reportDispatcher = new ThreadDispatcher(priorityExecutor, false);
        reportSender = new ReportSender(reportDispatcher, uploadJob, configSourceLocal, deviceInfoBuilder, contextHolder, configFlagReaderLocal, reportBuilder);
        permissionStateProvider = new PermissionStateProvider(this.jsonConfig, configSourceLocal, permissionCheckerLocal, deviceInfoProviderLocal);
        ThreadDispatcher locationDispatcher = new ThreadDispatcher(defaultExecutor, true);
        JsonConfig jsonConfigLocal = this.jsonConfig;
        ReportSender reportSenderLocal = reportSender;
        ContextHolder2 contextHolderLocal = contextHolder;
        // This one LocationCollector is shared by both trackers, LocationReporter, the two
        // location collectors and DiagnosticsSnapshot. They all observe the same collection state.
        locationCollector = new LocationCollector(context, locationDispatcher, reportSenderLocal, permissionStateProvider, jsonConfigLocal, settingsReader);
        ThreadDispatcher primaryTrackerDispatcher = new ThreadDispatcher(defaultExecutor, true);
        LocationCollector locationCollectorLocal = locationCollector;
        PermissionStateProvider permissionStateProviderLocal = permissionStateProvider;
        primaryTracker = new PrimaryTracker(context, primaryTrackerDispatcher, reportSenderLocal, locationCollectorLocal, permissionStateProviderLocal, permissionCheckerLocal, contextHolderLocal);
        ThreadDispatcher secondaryTrackerDispatcher = new ThreadDispatcher(defaultExecutor, true);
        secondaryTracker = new SecondaryTracker(context, secondaryTrackerDispatcher, reportSenderLocal, locationCollectorLocal, permissionStateProviderLocal, permissionCheckerLocal, contextHolderLocal);
        ThreadDispatcher locationUpdateDispatcher = new ThreadDispatcher(defaultExecutor, true);
        locationUpdateHandler = new LocationUpdateHandler(context, jsonConfigLocal, locationUpdateDispatcher, reportSender, featureCheckerLocal, permissionStateProvider, settingsReader);
        // A single FeatureSwitches instance is shared by the reporters, VisitReporter,
        // DeviceStateReporter and CollectorGuard. All of them read the same switches.
        FeatureSwitches featureSwitches = new FeatureSwitches(jsonConfigLocal);
        // TransactionState is shared by EventReporter and TransactionCollector. PendingRequests is
        // shared by LocationReporter and LocationReportCollector.
        transactionState = new TransactionState();
        pendingRequests = new PendingRequests();
        ThreadDispatcher eventReporterDispatcher = new ThreadDispatcher(defaultExecutor, true);
        RequestQueue requestQueue = new RequestQueue();
        this.eventReporter = new EventReporter(eventReporterDispatcher, this.eventBus, reportSender, requestQueue, contextHolderLocal, primaryTracker, jsonConfigLocal, transactionState, featureSwitches, featureFlagsLocal);
        ThreadDispatcher locationReporterDispatcher = new ThreadDispatcher(defaultExecutor, true);
        EventFilter eventFilter = new EventFilter();
        this.locationReporter = new LocationReporter(jsonConfigLocal, locationReporterDispatcher, this.eventBus, reportSender, locationUpdateHandler, eventFilter, locationCollector, contextHolderLocal, pendingRequests, featureSwitches, featureFlagsLocal);
        ThreadDispatcher configRefresherDispatcher = new ThreadDispatcher(defaultExecutor, true);
        configRefresher = new ConfigRefresher(configRefresherDispatcher, configSourceLocal);
        EventReporter eventReporterLocal = this.eventReporter;
        TransactionState transactionStateLocal = transactionState;
        ThreadDispatcher deviceReporterDispatcher = new ThreadDispatcher(defaultExecutor, true);
        // DeviceReporter gets its own IdGenerator. IdentifierBuilder is given a separate instance
        // further down, so the two never share generator state.
        IdGenerator idGenerator = new IdGenerator();
        deviceReporter = new DeviceReporter(deviceReporterDispatcher, idGenerator, contextHolderLocal, featureSwitches, deviceInfoProviderLocal);
        LocationCollector sampleLocationCollector = locationCollector;
        SessionExecutor sessionExecutor = SessionExecutor.INSTANCE;
        PendingRequests pendingRequestsLocal = pendingRequests;
        // Session tracking runs on SessionExecutor instead of the shared default executor.
        ThreadDispatcher sessionDispatcher = new ThreadDispatcher(sessionExecutor, true);
        sessionTracker = new SessionTracker(sessionDispatcher);
        ThreadDispatcher visitReporterDispatcher = new ThreadDispatcher(defaultExecutor, true);
        visitReporter = new VisitReporter(visitReporterDispatcher, contextHolderLocal, secondaryTracker, permissionCheckerLocal, deviceInfoProviderLocal, jsonConfigLocal, featureSwitches);
        SessionTracker sessionTrackerLocal = sessionTracker;
        ThreadDispatcher activityDispatcher = new ThreadDispatcher(defaultExecutor, true);
        activityTracker = new ActivityTracker(activityDispatcher);
        this.appStateStore = new AppStateStore();
        this.installInfo = new InstallInfo();
        this.userIdStore = new UserIdStore();
        LocationReporter locationReporterLocal = this.locationReporter;
        tagStore = new TagStore();
        PrimaryTracker primaryTrackerLocal = primaryTracker;
        stateCoordinator = new StateCoordinator(this.eventBus, activityTracker, this.appStateStore, this.installInfo, this.userIdStore, tagStore, configFlagReaderLocal);
        TagStore tagStoreLocal = tagStore;
        EventBus eventBusLocal = this.eventBus;
        ThreadDispatcher uploadSchedulerDispatcher = new ThreadDispatcher(defaultExecutor, true);
        // Precondition: SdkContext.appContext must already be set before this constructor runs.
        // Otherwise the constructor throws NullPointerException here, and every component built
        // above it is discarded.
        Context sdkContext = SdkContext.appContext;
        if (sdkContext == null) {
            throw new NullPointerException("Using SDK context before initialization");
        }
        ServiceKind serviceKind = ServiceKind.INSTANCE;
        String serviceName = ServiceKind.NAME;
        List serviceKinds = CollectionsKt.listOf(serviceKind);
        UserIdStore userIdStoreLocal = this.userIdStore;
        ReportCallback reportCallback = new ReportCallback(reportSender);
        // ServiceConnector takes the global application context rather than the Context passed to
        // this constructor.
        ServiceConnector serviceConnector = new ServiceConnector(sdkContext, contextHolderLocal, serviceName, serviceKinds, reportCallback);
        ServiceBinder serviceBinder = new ServiceBinder(serviceConnector);
        uploadScheduler = new UploadScheduler(uploadSchedulerDispatcher, uploadClient, serviceBinder);
        UsageStatsConfig usageStatsConfig = new UsageStatsConfig(jsonConfigLocal);
        FeatureGate featureGate = new FeatureGate(configSourceLocal, flagCheckerLocal, contextHolderLocal);
        AppStateStore appStateStoreLocal = this.appStateStore;
        IoExecutor ioExecutor = IoExecutor.INSTANCE;
        // Storage scanning and keyboard collection use IoExecutor, keeping blocking reads off the
        // shared default executor.
        ThreadDispatcher storageDispatcher = new ThreadDispatcher(ioExecutor, true);
        StorageScanner storageScanner = new StorageScanner(context, storageDispatcher);
        SystemServices systemServices = new SystemServices(context);
        // One Clock is shared by CollectionPolicy, CollectionGate, the usage stats and usage
        // events collectors, and AppChangeDetector, so they all read time from the same source.
        Clock clock = new Clock();
        InstallInfo installInfoLocal = this.installInfo;
        ReportSender reportSenderAlias = reportSender;
        SensorReader sensorReader = new SensorReader(context, permissionCheckerLocal);
        MemoryStats memoryStats = new MemoryStats();
        DisplayInfo displayInfo = new DisplayInfo(context);
        AccountInfo accountInfo = new AccountInfo(context);
        // HashFunction is used only by UsageStatsCollector.
        HashFunction hashFunction = new HashFunction();
        ContextInspector contextInspector = new ContextInspector(context, contextHolderLocal);
        SecondaryTracker secondaryTrackerLocal = secondaryTracker;
        CollectionPolicy collectionPolicy = new CollectionPolicy(configSourceLocal, featureGate, contextInspector, clock, contextHolderLocal);
        // AppListCache is shared by AppListReader, InstalledAppsCollector, AppChangeDetector and
        // the app update, install and removal collectors. They all work on the same cached list.
        AppListCache appListCache = new AppListCache();
        PackageFilter packageFilter = new PackageFilter();
        AppListReader appListReader = new AppListReader(appListCache, packageFilter);
        CpuInfo cpuInfo = new CpuInfo();
        IdGenerator identifierIdGenerator = new IdGenerator();
        IdentifierBuilder identifierBuilder = new IdentifierBuilder(identifierIdGenerator, jsonConfigLocal, contextHolderLocal);
        InstalledAppsConfig installedAppsConfig = new InstalledAppsConfig(jsonConfigLocal);
        // SignatureReader is used only by SignatureCollector, which also takes CpuInfo.
        SignatureReader signatureReader = new SignatureReader(jsonConfigLocal);
        BatteryReader batteryReader = new BatteryReader(context);
        AccountCollector accountCollector = new AccountCollector(accountInfo);
        ActivityCollector activityCollector = new ActivityCollector(activityTracker);
        LocaleCollector localeCollector = new LocaleCollector();
        ThreadDispatcher featureStateDispatcher = new ThreadDispatcher(defaultExecutor, true);
        FeatureStateCollector featureStateCollector = new FeatureStateCollector(featureCheckerLocal, featureStateDispatcher);
        FeatureListCollector featureListCollector = new FeatureListCollector(featureCheckerLocal);
        ConnectivityCollector connectivityCollector = new ConnectivityCollector(systemServices);
        WifiCollector wifiCollector = new WifiCollector(systemServices);
        SimInfoSource simInfoSource = new SimInfoSource();
        SimInfoCollector simInfoCollector = new SimInfoCollector(simInfoSource);
        DeviceSettingsCollector deviceSettingsCollector = new DeviceSettingsCollector(context, configSourceLocal);
        OrientationCollector orientationCollector = new OrientationCollector();
        RootCheckCollector rootCheckCollector = new RootCheckCollector(featureCheckerLocal);
        DeviceModelCollector deviceModelCollector = new DeviceModelCollector(deviceInfoProviderLocal);
        ThreadDispatcher identifierDispatcher = new ThreadDispatcher(defaultExecutor, true);
        IdentifierCollector identifierCollector = new IdentifierCollector(identifierBuilder, identifierDispatcher);
        IdentifierCheckCollector identifierCheckCollector = new IdentifierCheckCollector(identifierBuilder);
        TimezoneCollector timezoneCollector = new TimezoneCollector();
        ThreadDispatcher configRefreshDispatcher = new ThreadDispatcher(defaultExecutor, true);
        ConfigRefreshCollector configRefreshCollector = new ConfigRefreshCollector(jsonConfigLocal, configRefreshDispatcher, configRefresher);
        SignalReader signalReader = new SignalReader(context);
        SignalCollector signalCollector = new SignalCollector(signalReader);
        ThreadDispatcher deviceReportDispatcher = new ThreadDispatcher(defaultExecutor, true);
        DeviceReportCollector deviceReportCollector = new DeviceReportCollector(deviceReporter, jsonConfigLocal, deviceReportDispatcher);
        NetworkTypeCollector networkTypeCollector = new NetworkTypeCollector(systemServices);
        BootInfo bootInfo = new BootInfo();
        BootInfoCollector bootInfoCollector = new BootInfoCollector(bootInfo);
        EmulatorCollector emulatorCollector = new EmulatorCollector();
        MemoryCollector memoryCollector = new MemoryCollector(memoryStats);
        ThreadDispatcher visitReportDispatcher = new ThreadDispatcher(defaultExecutor, true);
        VisitReportCollector visitReportCollector = new VisitReportCollector(visitReportDispatcher, visitReporter);
        ThreadDispatcher visitHistoryDispatcher = new ThreadDispatcher(defaultExecutor, true);
        VisitHistoryCollector visitHistoryCollector = new VisitHistoryCollector(visitHistoryDispatcher, visitReporter);
        ReportStateCollector reportStateCollector = new ReportStateCollector(reportSenderAlias, secondaryTrackerLocal, featureFlagsLocal);
        NetworkStateCollector networkStateCollector = new NetworkStateCollector(networkMonitorLocal);
        CpuCollector cpuCollector = new CpuCollector(cpuInfo);
        ThreadDispatcher networkChangeDispatcher = new ThreadDispatcher(defaultExecutor, true);
        NetworkChangeCollector networkChangeCollector = new NetworkChangeCollector(networkMonitorLocal, networkChangeDispatcher);
        InstallInfoCollector installInfoCollector = new InstallInfoCollector(installInfoLocal);
        DisplayCollector displayCollector = new DisplayCollector(displayInfo);
        StorageCollector storageCollector = new StorageCollector(systemServices);
        FontScaleCollector fontScaleCollector = new FontScaleCollector();
        ThreadDispatcher primaryTrackerCollectorDispatcher = new ThreadDispatcher(defaultExecutor, true);
        PrimaryTrackerCollector primaryTrackerCollector = new PrimaryTrackerCollector(primaryTrackerLocal, primaryTrackerCollectorDispatcher);
        BatteryLevelCollector batteryLevelCollector = new BatteryLevelCollector(batteryReader);
        BatteryStatusCollector batteryStatusCollector = new BatteryStatusCollector(batteryReader);
        BatteryHealthCollector batteryHealthCollector = new BatteryHealthCollector(batteryReader);
        BatteryTemperatureCollector batteryTemperatureCollector = new BatteryTemperatureCollector(batteryReader);
        AudioInfo audioInfo = new AudioInfo();
        AudioCollector audioCollector = new AudioCollector(audioInfo, jsonConfigLocal);
        SensorList sensorList = new SensorList();
        SensorCollector sensorCollector = new SensorCollector(sensorList);
        CameraInfo cameraInfo = new CameraInfo();
        CameraCollector cameraCollector = new CameraCollector(cameraInfo, jsonConfigLocal);
        ThreadDispatcher keyboardDispatcher = new ThreadDispatcher(ioExecutor, true);
        KeyboardInfo keyboardInfo = new KeyboardInfo();
        KeyboardCollector keyboardCollector = new KeyboardCollector(keyboardDispatcher, keyboardInfo);
        ThreadDispatcher featureChangeDispatcher = new ThreadDispatcher(defaultExecutor, true);
        FeatureChangeCollector featureChangeCollector = new FeatureChangeCollector(featureCheckerLocal, featureChangeDispatcher);
        ThreadDispatcher locationReportDispatcher = new ThreadDispatcher(defaultExecutor, true);
        LocationReportCollector locationReportCollector = new LocationReportCollector(jsonConfigLocal, locationReportDispatcher, storageScanner, locationReporterLocal, featureFlagsLocal, pendingRequestsLocal);
        UptimeCollector uptimeCollector = new UptimeCollector();
        AppListCollector appListCollector = new AppListCollector(appListReader);
        FlagSetCollector flagSetCollector = new FlagSetCollector(flagSet);
        FeatureGateCollector featureGateCollector = new FeatureGateCollector(jsonConfigLocal, featureGate);
        ConfigSourceCollector configSourceCollector = new ConfigSourceCollector(configSourceLocal);
        UsageStatsCollector usageStatsCollector = new UsageStatsCollector(jsonConfigLocal, clock, hashFunction, usageStatsConfig);
        UsageEventsCollector usageEventsCollector = new UsageEventsCollector(jsonConfigLocal, clock, usageStatsConfig);
        ContextCollector contextCollector = new ContextCollector(jsonConfigLocal, configSourceLocal, featureGate, contextInspector, flagSet);
        InstalledAppsCollector installedAppsCollector = new InstalledAppsCollector(jsonConfigLocal, appListCache, installedAppsConfig);
        AppChangeDetector appChangeDetector = new AppChangeDetector(appListCache, clock);
        AppChangeCollector appChangeCollector = new AppChangeCollector(appChangeDetector);
        // LocationSampleCollector receives a SecureRandom as its source of random values.
        SecureRandom random = new SecureRandom();
        LocationPermissionReader locationPermissionReader = new LocationPermissionReader(context, systemServices);
        LocationSampleCollector locationSampleCollector = new LocationSampleCollector(random, sampleLocationCollector, locationPermissionReader, featureFlagsLocal, locationParcelReaderLocal);
        LocationStatusCollector locationStatusCollector = new LocationStatusCollector(sampleLocationCollector, featureFlagsLocal);
        FeatureFlagCollector featureFlagCollector = new FeatureFlagCollector(featureFlagsLocal);
        AppStateCollector appStateCollector = new AppStateCollector(appStateStoreLocal);
        CollectionGate collectionGate = new CollectionGate(configSourceLocal, featureGate, contextHolderLocal, clock, flagCheckerLocal);
        ThreadDispatcher collectionGateDispatcher = new ThreadDispatcher(defaultExecutor, true);
        CollectionGateCollector collectionGateCollector = new CollectionGateCollector(collectionGate, collectionGateDispatcher);
        ProcessExitCollector processExitCollector = new ProcessExitCollector(processExitReaderLocal);
        LocationProviderCollector locationProviderCollector = new LocationProviderCollector(locationParcelReaderLocal);
        LocationAccuracyCollector locationAccuracyCollector = new LocationAccuracyCollector(locationParcelReaderLocal);
        ScreenLockInfo screenLockInfo = new ScreenLockInfo();
        ScreenLockCollector screenLockCollector = new ScreenLockCollector(screenLockInfo);
        NfcReader nfcReader = new NfcReader(context);
        NfcCollector nfcCollector = new NfcCollector(nfcReader);
        LanguageCollector languageCollector = new LanguageCollector();
        UserIdCollector userIdCollector = new UserIdCollector(userIdStoreLocal);
        FlagSetSummaryCollector flagSetSummaryCollector = new FlagSetSummaryCollector(flagSet);
        ThreadDispatcher configSyncDispatcher = new ThreadDispatcher(defaultExecutor, true);
        ConfigSyncCollector configSyncCollector = new ConfigSyncCollector(jsonConfigLocal, configSourceLocal, configSyncDispatcher);
        TagCollector tagCollector = new TagCollector(tagStoreLocal);
        PermissionCollector permissionCollector = new PermissionCollector(configSourceLocal, permissionCheckerLocal);
        BuildVersionCollector buildVersionCollector = new BuildVersionCollector(buildInfoReaderLocal);
        BuildFingerprintCollector buildFingerprintCollector = new BuildFingerprintCollector(buildInfoReaderLocal);
        BuildHardwareCollector buildHardwareCollector = new BuildHardwareCollector(buildInfoReaderLocal);
        ProxyCollector proxyCollector = new ProxyCollector();
        CollectionPolicyCollector collectionPolicyCollector = new CollectionPolicyCollector(jsonConfigLocal, collectionPolicy);
        ConfigVersionCollector configVersionCollector = new ConfigVersionCollector(jsonConfigLocal);
        VpnReader vpnReader = new VpnReader(context);
        DnsReader dnsReader = new DnsReader(context);
        NetworkSecurityCollector networkSecurityCollector = new NetworkSecurityCollector(vpnReader, dnsReader);
        SessionCollector sessionCollector = new SessionCollector(sessionTrackerLocal);
        HeadsetCollector headsetCollector = new HeadsetCollector();
        DeveloperOptionsCollector developerOptionsCollector = new DeveloperOptionsCollector();
        AccessibilityReader accessibilityReader = new AccessibilityReader(context);
        AccessibilityCollector accessibilityCollector = new AccessibilityCollector(accessibilityReader);
        TimeWindow timeWindow = new TimeWindow();
        TrackerStateCollector trackerStateCollector = new TrackerStateCollector(timeWindow, systemServices, secondaryTrackerLocal);
        ConfigSnapshot configSnapshot = new ConfigSnapshot(configSourceLocal);
        ConfigSnapshotCollector configSnapshotCollector = new ConfigSnapshotCollector(configSnapshot);
        MobileDataCollector mobileDataCollector = new MobileDataCollector(systemServices);
        ThermalInfo thermalInfo = new ThermalInfo();
        ThermalCollector thermalCollector = new ThermalCollector(thermalInfo);
        AppUpdateCollector appUpdateCollector = new AppUpdateCollector(installedAppsConfig, appListCache);
        SignatureCollector signatureCollector = new SignatureCollector(signatureReader, cpuInfo);
        AppInstallCollector appInstallCollector = new AppInstallCollector(installedAppsConfig, appListCache);
        AppRemovalCollector appRemovalCollector = new AppRemovalCollector(installedAppsConfig, appListCache);
        ConfigStateCollector configStateCollector = new ConfigStateCollector(configSourceLocal);
        RemoteConfigCollector remoteConfigCollector = new RemoteConfigCollector(jsonConfigLocal, configSourceLocal);
        SecondaryTrackerCollector secondaryTrackerCollector = new SecondaryTrackerCollector(secondaryTrackerLocal);
        ContextHolderCollector contextHolderCollector = new ContextHolderCollector(contextHolderLocal);
        GnssStatusReader gnssStatusReader = new GnssStatusReader(context);
        GnssCollector gnssCollector = new GnssCollector(gnssStatusReader);
        NetworkMonitorCollector networkMonitorCollector = new NetworkMonitorCollector(networkMonitorLocal);
        SensorReaderCollector sensorReaderCollector = new SensorReaderCollector(sensorReader);
        ThreadDispatcher transactionDispatcher = new ThreadDispatcher(defaultExecutor, true);
        // Every data collector goes in this array. A collector that is constructed but not listed
        // here is never wrapped below and so never reaches CollectionEngine. The last two entries
        // are built inline.
        Iterable collectors = CollectionsKt.listOf(new DataCollector[]{accountCollector, activityCollector, localeCollector,
                featureStateCollector, featureListCollector, connectivityCollector, wifiCollector, simInfoCollector,
                deviceSettingsCollector, orientationCollector, rootCheckCollector, deviceModelCollector,
                identifierCollector, identifierCheckCollector, timezoneCollector, configRefreshCollector,
                signalCollector, deviceReportCollector, networkTypeCollector, bootInfoCollector, emulatorCollector,
                memoryCollector, visitReportCollector, visitHistoryCollector, reportStateCollector,
                networkStateCollector, cpuCollector, networkChangeCollector, installInfoCollector, displayCollector,
                storageCollector, fontScaleCollector, primaryTrackerCollector, batteryLevelCollector,
                batteryStatusCollector, batteryHealthCollector, batteryTemperatureCollector, audioCollector,
                sensorCollector, cameraCollector, keyboardCollector, featureChangeCollector, locationReportCollector,
                uptimeCollector, appListCollector, flagSetCollector, featureGateCollector, configSourceCollector,
                usageStatsCollector, usageEventsCollector, contextCollector, installedAppsCollector,
                appChangeCollector, locationSampleCollector, locationStatusCollector, featureFlagCollector,
                appStateCollector, collectionGateCollector, processExitCollector, locationProviderCollector,
                locationAccuracyCollector, screenLockCollector, nfcCollector, languageCollector, userIdCollector,
                flagSetSummaryCollector, configSyncCollector, tagCollector, permissionCollector,
                buildVersionCollector, buildFingerprintCollector, buildHardwareCollector, proxyCollector,
                collectionPolicyCollector, configVersionCollector, networkSecurityCollector, sessionCollector,
                headsetCollector, developerOptionsCollector, accessibilityCollector, trackerStateCollector,
                configSnapshotCollector, mobileDataCollector, thermalCollector, appUpdateCollector,
                signatureCollector, appInstallCollector, appRemovalCollector, configStateCollector,
                remoteConfigCollector, secondaryTrackerCollector, contextHolderCollector, gnssCollector,
                networkMonitorCollector, sensorReaderCollector,
                new TransactionCollector(jsonConfigLocal, transactionDispatcher, eventReporterLocal, featureFlagsLocal, transactionStateLocal),
                new PrimaryTrackerFlagCollector(primaryTrackerLocal, featureFlagsLocal)});
        // One CollectorGuard wraps every collector, so a single FeatureSwitches and ContextHolder2
        // pair governs all of them.
        CollectorGuard collectorGuard = new CollectorGuard(featureSwitches, contextHolderLocal);
        // collectionSizeOrDefault returns the element count when collectors is a Collection, and
        // 10 otherwise. The result only presizes the list.
        int capacity = CollectionsKt.collectionSizeOrDefault(collectors, 10);
        ArrayList collectorEntries = new ArrayList<>(capacity);
        // Entries are added in the iteration order of collectors. isEnabledByDefault is called
        // once per collector here, and its value is fixed into the entry.
        for (DataCollector collector : (Iterable<DataCollector>) collectors) {
            boolean enabledByDefault = collector.isEnabledByDefault();
            collectorEntries.add(new CollectorEntry(collector, collectorGuard, enabledByDefault));
        }
        PriorityExecutor enginePriorityExecutor = PriorityExecutor.INSTANCE;
        // The collection engine shares PriorityExecutor with ReportSender and DiagnosticsReporter.
        ThreadDispatcher engineDispatcher = new ThreadDispatcher(enginePriorityExecutor, true);
        JsonConfig engineJsonConfig = this.jsonConfig;
        CollectionQuota collectionQuota = new CollectionQuota(engineJsonConfig);
        collectionEngine = new CollectionEngine(eventBusLocal, collectorEntries, engineDispatcher, uploadScheduler, contextHolder, configFlagReader, engineJsonConfig, this.deviceInfoProvider, collectionQuota);
        // This is the same singleton as defaultExecutor, so the dispatchers below share that
        // executor with the ones above.
        DefaultInstance2 lateDefaultExecutor = DefaultInstance2.INSTANCE;
        ThreadDispatcher heartbeatDispatcher = new ThreadDispatcher(lateDefaultExecutor, true);
        this.heartbeatScheduler = new HeartbeatScheduler(heartbeatDispatcher, this.eventBus, this.jsonConfig, contextHolder);
        ThreadDispatcher configUpdaterDispatcher = new ThreadDispatcher(lateDefaultExecutor, true);
        configUpdater = new ConfigUpdater(this.jsonConfig, configUpdaterDispatcher, this.eventBus);
        ThreadDispatcher permissionWatcherDispatcher = new ThreadDispatcher(lateDefaultExecutor, true);
        this.permissionWatcher = new PermissionWatcher(permissionWatcherDispatcher, this.eventBus, permissionStateProvider);
        ThreadDispatcher featureFlagWatcherDispatcher = new ThreadDispatcher(lateDefaultExecutor, true);
        featureFlagWatcher = new FeatureFlagWatcher(featureFlagWatcherDispatcher, this.eventBus, this.featureFlags);
        ThreadDispatcher deviceStateDispatcher = new ThreadDispatcher(lateDefaultExecutor, true);
        this.deviceStateReporter = new DeviceStateReporter(deviceStateDispatcher, this.eventBus, this.jsonConfig, this.deviceInfoProvider, secondaryTracker, this.permissionChecker, featureSwitches);
        RequestContext requestContext = new RequestContext(appParamsBuilder, configHolder, this.flagLoader, contextHolder, this.jsonConfig, deviceInfoBuilder);
        EventForwarder eventForwarder = new EventForwarder(this.eventBus);
        ThreadDispatcher aggregatorDispatcher = new ThreadDispatcher(lateDefaultExecutor, true);
        // ReportAggregator receives exactly these seven sources. A component that is not added
        // here is not aggregated.
        List reportSources = CollectionsKt.listOf(new ReportSource[]{this.flagLoader, eventForwarder, deviceReporter, this.locationReporter, this.eventReporter, visitReporter, this.deviceStateReporter});
        reportAggregator = new ReportAggregator(sdkConstants, requestContext, this.jsonConfig, aggregatorDispatcher, contextHolder, this.eventBus, reportSources);
        // DiagnosticsSnapshot reads the same permission checker, tracker, location collector,
        // network monitor and activity tracker instances used by the rest of the graph.
        DiagnosticsSnapshot diagnosticsSnapshot = new DiagnosticsSnapshot(this.permissionChecker, primaryTracker, locationCollector, networkMonitor, activityTracker);
        Object diagnosticsCompanion = DiagnosticsReporter.Companion;
        ThreadDispatcher diagnosticsDispatcher = new ThreadDispatcher(enginePriorityExecutor, true);
        DiagnosticsFormatter diagnosticsFormatter = new DiagnosticsFormatter();
        diagnosticsReporter = new DiagnosticsReporter(diagnosticsDispatcher, this.eventBus, diagnosticsSnapshot, diagnosticsFormatter);
        ThreadDispatcher resultDispatcher = new ThreadDispatcher(lateDefaultExecutor, true);
        Object primarySourceCompanion = PrimaryResultSource.Companion;
        PrimaryResultSource primaryResultSource = new PrimaryResultSource(this.jsonConfig);
        Object secondarySourceCompanion = SecondaryResultSource.Companion;
        SecondaryResultSource secondaryResultSource = new SecondaryResultSource(this.jsonConfig);
        // ResultFetcher takes the primary source first and the secondary source second; both read
        // the shared JsonConfig.
        ResultFetcher resultFetcher = new ResultFetcher(primaryResultSource, secondaryResultSource);
        resultProvider = new ResultProvider(resultDispatcher, this.eventBus, resultFetcher, contextHolder, this.jsonConfig, configFlagReader);
        // TokenStore and TokenManager share the same JsonConfig instance as every other component.
        TokenStore tokenStore = new TokenStore(this.jsonConfig);
        TokenCodec tokenCodec = TokenCodec.INSTANCE;
        tokenManager = new TokenManager(this.jsonConfig, tokenStore, tokenCodec);
    }
}
