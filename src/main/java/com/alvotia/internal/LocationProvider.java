package com.alvotia.internal;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LocationProvider implements Controller {
    public static final String PROVIDER_TAG = (String) LazyHolder.LOCATION_PROVIDER_NAME.getValue();
    
    public CancellationTokenSource cancellationSource;
    public final ThreadDispatcher executor;
    public LocationClient fallbackClient;
    public FusedLocationProviderClient fusedClient;
    public final FeatureChecker permissions;
    public final LocationParser flags;
    public final JsonConfig settings;
    public final LocationMapper helper;
    public final Context context;
    public EmptyBase state;
    public final ErrorReporter2 logger;
    public final Lazy playServicesAvailable$delegate;
    public final LocationPermissionChecker connectivity;

    public LocationProvider(Context context, JsonConfig locationConfig, ThreadDispatcher locationExecutor, ErrorReporter2 logger, FeatureChecker locationFlagFeature, LocationPermissionChecker hasFineLocationUseCase, LocationParser getSdkInitStatusUseCase) {
        this.context = context;
        this.settings = locationConfig;
        this.executor = locationExecutor;
        this.logger = logger;
        this.permissions = locationFlagFeature;
        this.connectivity = hasFineLocationUseCase;
        this.flags = getSdkInitStatusUseCase;
        this.state = EmptyState.INSTANCE;
        this.helper = new LocationMapper(hasFineLocationUseCase);
        this.playServicesAvailable$delegate = LazyKt.lazy(new FeatureEnabledCheck(this));
    }

    @Override
    public EmptyBase getState() {
        return this.state;
    }

    @Override
    public void start() {
        this.state = DefaultEmptyBase.instance;
    }

    @Override
    public ThreadDispatcher getDispatcher() {
        return this.executor;
    }

    @Override
    public void register() {
        this.state = FallbackPolicy.INSTANCE;
        if (((Boolean) this.playServicesAvailable$delegate.getValue()).booleanValue()) {
            this.fusedClient = LocationServices.getFusedLocationProviderClient(this.context);
            this.fallbackClient = new LocationClient(this.context);
        }
    }

    public final boolean requestLocation(LocationRequestCallback locationRequestCallback) {
        LocationResultHandler locationResultHandler = locationRequestCallback;
        if (((Boolean) this.playServicesAvailable$delegate.getValue()).booleanValue()) {
            if (this.fusedClient != null && this.fallbackClient != null && ((Boolean) this.permissions.locationFlag.getValue()).booleanValue() && this.connectivity.hasFineLocationAccess()) {
                return ControllerTasks.run(this, () -> startLocationRequest(this, locationResultHandler));
            }
            return false;
        }
        return false;
    }

    @Override
    public void runAction(CountDownAction countDownAction) {
        Function0 function0 = countDownAction;
        ControllerTasks.run(this, () -> stopAndRun(this, function0));
    }

    public static final void startLocationRequest(LocationProvider locationProvider, LocationResultHandler locationResultHandler) {
        CancellationTokenSource source = locationProvider.cancellationSource = new CancellationTokenSource();
        Task currentLocation;
        try {
            currentLocation = locationProvider.fusedClient.getCurrentLocation(100, source.getToken());
        } catch (Throwable th) {
            // Falls back to resolving the location method reflectively on the wrapped client.
            LocationClient locationClient = locationProvider.fallbackClient;
            CancellationToken token = locationProvider.cancellationSource.getToken();
            try {
                Object invoke = locationClient.fusedClient.getClass().getMethod((String) LazyHolder.FALLBACK_LOCATION_METHOD.getValue(), Integer.TYPE, CancellationToken.class).invoke(locationClient.fusedClient, 100, token);
                if (invoke instanceof Task) {
                    currentLocation = (Task) invoke;
                } else {
                    currentLocation = null;
                }
            } catch (Throwable th2) {
                currentLocation = null;
            }
        }
        if (currentLocation == null) {
            locationResultHandler.onResult(null);
            return;
        }
        Function1 function1 = new LocationResultHandler2(locationProvider, locationResultHandler);
        currentLocation.addOnSuccessListener(result -> onLocationSuccess(function1, result))
                .addOnFailureListener(exc -> onLocationFailure(locationProvider, locationResultHandler, exc))
                .addOnCanceledListener(() -> onLocationCanceled(locationProvider, locationResultHandler));
    }

    public static final void onLocationSuccess(Function1 function1, Object obj) {
        function1.invoke(obj);
    }

    public static final void onLocationFailure(LocationProvider locationProvider, LocationResultHandler locationResultHandler, Exception exc) {
        ControllerTasks.run(locationProvider, () -> reportFailure(locationProvider, exc, locationResultHandler));
    }

    public static final void reportFailure(LocationProvider locationProvider, Exception exc, LocationResultHandler locationResultHandler) {
        locationProvider.logger.reportError(exc, false);
        locationResultHandler.onResult(null);
    }

    public static final void onLocationCanceled(LocationProvider locationProvider, LocationResultHandler locationResultHandler) {
        ControllerTasks.run(locationProvider, () -> deliverEmptyResult(locationResultHandler));
    }

    public static final void deliverEmptyResult(LocationResultHandler locationResultHandler) {
        locationResultHandler.onResult(null);
    }

    public static final void stopAndRun(LocationProvider locationProvider, Function0 function0) {
        if (((Boolean) locationProvider.playServicesAvailable$delegate.getValue()).booleanValue()) {
            CancellationTokenSource cancellationTokenSource = locationProvider.cancellationSource;
            if (cancellationTokenSource != null) {
                cancellationTokenSource.cancel();
            }
        }
        locationProvider.state = IdleState.INSTANCE;
        function0.invoke();
    }
}
