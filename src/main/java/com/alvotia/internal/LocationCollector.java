package com.alvotia.internal;

import android.location.Location;

import java.util.concurrent.TimeUnit;

import kotlin.Pair;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationCollector implements Controller, ServiceController {
    public static final String prefsKey = (String) LazyKeys.prefsKey.getValue();
    public static final long shortTimeoutMs;
    public static final long longTimeoutMs;
    public static final long locationAgeLimitMs;
    public static final float minAccuracyMeters;

    public static final String gpsEnabledKey;
    public static final String networkEnabledKey;
    public static final String adaptiveTimeoutKey;
    public static final String distanceCheckKey;
    public static final String shortTimeoutKey;
    public static final String longTimeoutKey;
    public static final String speedCheckKey;
    public static final String minTimeDeltaKey;

    public int retryCount;
    public Function1 pendingCallback;
    public final JsonConfig settings;
    public final ThreadDispatcher dispatcher;
    public final EventBus logger;
    public final ErrorReporter2 errorHandler;
    public final LocationProvider locationRequester;
    public final EmptyHolder clock;
    public final LocationManagerWrapper locationManager;
    public final ContextHolder2 networkChecker;
    public final FeatureFlags2 featureFlags;
    public final FeatureFlag2 eventBus;
    public EmptyBase state;
    public boolean active;
    public final BooleanStateListener listener;
    public final SessionEventHandler updateCallback;
    public final LocationResultHandler requestListener;

    static {
        shortTimeoutMs = TimeUnit.SECONDS.toMillis(10L);
        longTimeoutMs = TimeUnit.MINUTES.toMillis(3L);
        locationAgeLimitMs = TimeUnit.SECONDS.toMillis(10L);
        minAccuracyMeters = 200f;

        gpsEnabledKey = (String) LazyKeys.gpsEnabledKey.getValue();
        networkEnabledKey = (String) LazyKeys.networkEnabledKey.getValue();
        adaptiveTimeoutKey = (String) LazyKeys.adaptiveTimeoutKey.getValue();
        distanceCheckKey = (String) LazyKeys.distanceCheckKey.getValue();
        shortTimeoutKey = (String) LazyKeys.shortTimeoutKey.getValue();
        longTimeoutKey = (String) LazyKeys.longTimeoutKey.getValue();
        speedCheckKey = (String) LazyKeys.speedCheckKey.getValue();
        minTimeDeltaKey = (String) LazyKeys.minTimeDeltaKey.getValue();
    }

    public LocationCollector(JsonConfig settings, ThreadDispatcher dispatcher, EventBus logger,
                             ErrorReporter2 errorHandler, LocationProvider locationRequester, EmptyHolder clock,
                             LocationManagerWrapper locationManager, ContextHolder2 networkChecker, StateHolder stateHolder,
                             FeatureFlags2 featureFlags, FeatureFlag2 eventBus) {
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.logger = logger;
        this.errorHandler = errorHandler;
        this.locationRequester = locationRequester;
        this.clock = clock;
        this.locationManager = locationManager;
        this.networkChecker = networkChecker;
        this.featureFlags = featureFlags;
        this.eventBus = eventBus;
        this.state = EmptyState.INSTANCE;
        this.active = isEnabled();
        this.listener = changed -> setRunningFlag(LocationCollector.this, changed);
        this.updateCallback = new SessionEventHandler(this);
        this.requestListener = new LocationResultHandler(this);
    }

    public static DeviceMetrics loadLastLocation() {
        return (DeviceMetrics) PrefsStore.INSTANCE.getJson(JsonObjectConverter.INSTANCE, prefsKey);
    }

    @Override
    public void stop() {
        ConditionalRunner.runIfAllowed(this, () -> requestSingleLocation(this));
    }

    @Override
    public void toggleState() {
        StateHelper.toggleState(this);
    }

    @Override
    public boolean isActive() {
        return this.featureFlags.isEnabled(prefsKey) && this.eventBus.isEnabled();
    }

    @Override
    public void reset() {
        ConditionalRunner.runIfAllowed(this, () -> stopTracking(this));
    }

    @Override
    public boolean isReady() {
        return this.active;
    }

    @Override
    public EmptyBase getState() {
        return this.state;
    }

    @Override
    public void start() {
        this.state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> startTracking(this));
    }

    @Override
    public void onData(JsonConfig data) {
        StateHelper.requestNext(this);
    }

    // Stores the more accurate of the valid last known GPS and network fixes.
    public boolean saveBestLastLocation() {
        DeviceMetrics bestLocation = null;
        try {
            DeviceMetrics gpsLocation = this.locationManager.getLastKnownLocation("gps");
            DeviceMetrics networkLocation = this.locationManager.getLastKnownLocation("network");
            ServiceBinding request = buildLocationRequest(false, true);
            boolean gpsValid = gpsLocation != null && LocationValidator.isValidLocation(gpsLocation, request);
            boolean networkValid = networkLocation != null && LocationValidator.isValidLocation(networkLocation, request);
            if (gpsValid && networkValid) {
                bestLocation = gpsLocation.floatValue < networkLocation.floatValue ? gpsLocation : networkLocation;
            } else if (!gpsValid) {
                if (networkValid) bestLocation = networkLocation;
            } else {
                bestLocation = gpsLocation;
            }
        } catch (Throwable ex) {
            errorHandler.reportError(ex, false);
        }
        if (bestLocation != null) {
            PrefsStore.INSTANCE.putJson(prefsKey, bestLocation, DeviceMetricsSerializer.INSTANCE);
            return true;
        }
        return false;
    }

    @Override
    public void register() {
        this.state = FallbackPolicy.INSTANCE;
    }

    public static void startTracking(LocationCollector self) {
        self.eventBus.listeners.add(self.listener);
        if (self.active) {
            self.saveBestLastLocation();
            try {
                self.locationManager.registerListener(self.updateCallback);
            } catch (Throwable ex) {
                self.errorHandler.reportError(ex, false);
            }
        }
    }

    @Override
    public ThreadDispatcher getDispatcher() {
        return this.dispatcher;
    }

    public static void stopTracking(LocationCollector self) {
        try {
            self.locationManager.unregisterListener(self.updateCallback);
        } catch (Throwable ex) {
            self.errorHandler.reportError(ex, false);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.active = enabled;
    }

    public static void requestSingleLocation(LocationCollector self) {
        self.saveBestLastLocation();
        try {
            self.locationManager.registerListener(self.updateCallback);
        } catch (Throwable ex) {
            self.errorHandler.reportError(ex, false);
        }
    }

    public static void runWithLock(LocationCollector self, Function0 onPermissionDenied) {
        if (self.active) {
            try {
                self.locationManager.unregisterListener(self.updateCallback);
            } catch (Throwable ex) {
                self.errorHandler.reportError(ex, false);
            }
        }
        self.eventBus.listeners.remove(self.listener);
        self.state = IdleState.INSTANCE;
        onPermissionDenied.invoke();
    }

    public static void setRunningFlag(LocationCollector self, boolean changed) {
        ConditionalRunner.runIfAllowed(self, () -> notifyToggle(self));
    }

    public static void notifyToggle(LocationCollector self) {
        StateHelper.toggleState(self);
    }

    public void getLocation(ResultDispatchLambda callback) {
        Function1 function = callback;
        if (!ConditionalRunner.runIfAllowed(this, () -> fetchLocation(this, function))) {
            Result.Companion companion = Result.Companion;
            Object obj = (ResultKt.createFailure(new PermissionException(prefsKey)));
            callback.invoke(ResultBoxes.box(obj));
            Unit unit = Unit.INSTANCE;
        }
    }

    public static void fetchLocation(LocationCollector self, Function1 callback) {
        ServiceBinding request = self.buildLocationRequest(false, false);
        if (loadLastLocation() != null && LocationValidator.isValidLocation(loadLastLocation(), request)) {
            Result.Companion companion = Result.Companion;
            Object obj = loadLastLocation();
            callback.invoke(ResultBoxes.box(obj));
            return;
        }
        self.pendingCallback = callback;
        self.retryCount = 0;
        boolean success;
        try {
            success = self.locationRequester.requestLocation(self.requestListener);
        } catch (Throwable ex) {
            self.errorHandler.reportError(ex, false);
            success = false;
        }
        if (success) {
            self.retryCount++;
        } else {
            boolean gpsRequested = self.settings.jsonRef.get().optBoolean(gpsEnabledKey, false);
            boolean networkRequested = self.settings.jsonRef.get().optBoolean(networkEnabledKey, true);
            boolean anySuccess = false;
            if (gpsRequested) anySuccess = self.requestProvider("gps") || anySuccess;
            if (networkRequested) anySuccess = self.requestProvider("network") || anySuccess;
            if (!anySuccess) {
                Result.Companion companion = Result.Companion;
                Object obj = (ResultKt.createFailure(new DataRetrievalException(prefsKey)));
                callback.invoke(ResultBoxes.box(obj));
                self.pendingCallback = null;
                self.retryCount = 0;
            }
        }
    }

    @Override
    public void runAction(CountDownAction onPermissionDenied) {
        ConditionalRunner.runIfAllowed(this, () -> runWithLock(this, onPermissionDenied));
    }

    public boolean requestProvider(String provider) {
        try {
            boolean success = this.locationManager.requestCurrentLocation(provider, this.requestListener);
            if (success) {
                this.retryCount++;
            }
            return success;
        } catch (Throwable ex) {
            this.errorHandler.reportError(ex, false);
            return false;
        }
    }

    public ServiceBinding buildLocationRequest(boolean fallbackMode, boolean captureBaseline) {
        if (this.settings.jsonRef.get().optBoolean(adaptiveTimeoutKey, false)) {
            long timeout = fallbackMode ? this.settings.jsonRef.get().optLong(longTimeoutKey, longTimeoutMs) : this.settings.jsonRef.get().optLong(shortTimeoutKey, shortTimeoutMs);
            FreshnessFilter freshnessFilter = new FreshnessFilter(this, timeout);
            ChangeDetectionPredicate changePredicate = new ChangeDetectionPredicate(this, captureBaseline);
            LocationAccuracyPredicate accuracyPredicate = new LocationAccuracyPredicate(this);
            return new ServiceBinding(freshnessFilter, changePredicate, accuracyPredicate);
        } else {
            long timeout = fallbackMode ? this.settings.jsonRef.get().optLong(longTimeoutKey, longTimeoutMs) : this.settings.jsonRef.get().optLong(shortTimeoutKey, shortTimeoutMs);
            FreshnessFilter freshnessFilter = new FreshnessFilter(this, timeout);
            ChangeDetectionPredicate changePredicate = new ChangeDetectionPredicate(this, captureBaseline);
            return new ServiceBinding(freshnessFilter, changePredicate);
        }
    }

    public Pair compareLocations(DeviceMetrics current, DeviceMetrics baseline) {
        boolean enableSpeedCheck = this.settings.jsonRef.get().optBoolean(speedCheckKey, true);
        long minDt = this.settings.jsonRef.get().optLong(minTimeDeltaKey, locationAgeLimitMs);
        long dt = current.longValue - (baseline != null ? baseline.longValue : 0L);
        boolean providerChanged = baseline != null && current.flag != baseline.flag;
        if (enableSpeedCheck && providerChanged && dt >= minDt) {
            return new Pair<>(true, DefaultState.instance);
        }
        if (this.settings.jsonRef.get().optBoolean(distanceCheckKey, true)) {
            KeyPair2 baselinePair = baseline != null ? new KeyPair2(baseline) : null;
            // Counts as moved unless both fixes share the same flag and lie within 100 m.
            boolean moved;
            if (baselinePair != null) {
                if (baselinePair.key.flag != current.flag) {
                    moved = true;
                } else {
                    float[] results = new float[3];
                    Location.distanceBetween(current.firstDouble, current.secondDouble, baselinePair.key.firstDouble, baselinePair.key.secondDouble, results);
                    moved = results[0] > 100f;
                }
            } else {
                moved = true;
            }
            return new Pair<>(moved, SystemNameSpec.instance);
        }
        return new Pair<>(false, null);
    }
}
