package com.alvotia.internal;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.ExceptionsKt;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ErrorReporter2 implements Controller {
    public final ConsentRequestBuilder eventQueue;
    public final ThreadDispatcher dispatcher;
    public final ConfigFlagReader consentChecker;
    public final DeviceInfoBuilder appInfoSource;
    public EventPayload pendingEvent;
    public final PackageInspector deviceStateSource;
    public final CandidateBuilder eventBatch;
    public EmptyBase currentState = EmptyState.INSTANCE;

    public ErrorReporter2(ThreadDispatcher threadDispatcher, ConsentRequestBuilder queueManager, PackageInspector packageInspector, DeviceInfoBuilder deviceInfoBuilder, NetworkTimeSource timeSource, ConfigFlagReader consentChecker, CandidateBuilder eventBatch) {
        this.dispatcher = threadDispatcher;
        this.eventQueue = queueManager;
        this.deviceStateSource = packageInspector;
        this.appInfoSource = deviceInfoBuilder;
        this.consentChecker = consentChecker;
        this.eventBatch = eventBatch;
    }

    public static final void notifyStateListeners() {
        ReportCompletedState state = ReportCompletedState.INSTANCE;
        ReporterStateHolder.state.set(state);
        for (StateListener listener : (CopyOnWriteArraySet<StateListener>) ReporterStateHolder.listeners) {
            listener.onStateChanged(state);
        }
    }

    public static final void clearIfSuccessful(boolean z) {
        if (z) {
            ErrorReporter.flush();
        }
    }

    public static final void finalizeEvent(boolean z, EventPayload event, final ErrorReporter2 errorReporter2) {
        if (!z) {
            ErrorReporter.postEvent(event);
        }
        errorReporter2.pendingEvent = null;
        new ThreadDispatcher(DefaultExecutor.instance, true).post(ErrorReporter2::notifyStateListeners);
    }

    public static final void finishReporting(ErrorReporter2 errorReporter2, Function0 function0) {
        EventPayload event = errorReporter2.pendingEvent;
        if (event != null) {
            ErrorReporter.postEvent(event);
        }
        errorReporter2.pendingEvent = null;
        errorReporter2.currentState = IdleState.INSTANCE;
        function0.invoke();
    }

    public static final void flushBatch(ErrorReporter2 errorReporter2) {
        Object createFailure;
        try {
            Result.Companion companion = Result.Companion;
            ArrayList eventProtos = errorReporter2.eventBatch.buildEvents();
            if (!eventProtos.isEmpty()) {
                ErrorReporter.postEvents(eventProtos);
            }
            createFailure = Unit.INSTANCE;
        } catch (Throwable e) {
            Result.Companion companion2 = Result.Companion;
            createFailure = ResultKt.createFailure(e);
        }
        ResultBoxes.exceptionOrNull(createFailure);
        if (errorReporter2.consentChecker.isEnabled()) {
            errorReporter2.sendPendingEvents();
        }
    }

    public static final void reportEventAsync(final ErrorReporter2 errorReporter2, EventPayload event, boolean success) {
        ConditionalRunner.runIfAllowed(errorReporter2, () -> finalizeEvent(success, event, errorReporter2));
    }

    public static final void uploadEvents(ErrorReporter2 errorReporter2, List eventProtos) {
        if (!eventProtos.isEmpty()) {
            SessionRecord3 append = errorReporter2.appInfoSource.buildInfo();
            PackageServiceInfo appInfo = errorReporter2.deviceStateSource.getAppInfo();
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(eventProtos, 10));
            for (EventPayload eventProto : (List<EventPayload>) eventProtos) {
                // Complete missing device and app details on events that lack them
                if (!eventProto.flagged) {
                    eventProto = new EventPayload(eventProto.timestamp, eventProto.sessionId, eventProto.code, eventProto.token, eventProto.name, eventProto.enabled, false, eventProto.region != null ? eventProto.region : append.deviceId, eventProto.locale != null ? eventProto.locale : append.sessionKey, eventProto.version != null ? eventProto.version : append.userAgent, eventProto.source != null ? eventProto.source : append.locale, eventProto.platform != null ? eventProto.platform : append.timezone, eventProto.model != null ? eventProto.model : append.networkType, eventProto.carrier != null ? eventProto.carrier : String.valueOf(append.retryCount), eventProto.network != null ? eventProto.network : appInfo != null ? appInfo.packageName : null, eventProto.duration != null ? eventProto.duration : appInfo != null ? appInfo.startTime : null, eventProto.label != null ? eventProto.label : appInfo != null ? appInfo.versionName : null, eventProto.expiresAt, eventProto.payload, eventProto.extra);
                }
                arrayList.add(eventProto);
            }
            errorReporter2.eventQueue.submit(arrayList, DefaultSettingsEntry.INSTANCE, ErrorReporter2::clearIfSuccessful);
        }
    }

    @Override
    public final EmptyBase getState() {
        return this.currentState;
    }

    public final void sendPendingEvents() {
        NoopThrowableHandler eventPayloadsToDeliver = ErrorReporter.sessionTracker;
        ErrorReporter.postQuery(eventProtos -> uploadEvents(this, eventProtos));
    }

    @Override
    public final void start() {
        this.currentState = ActiveState.instance;
        ConditionalRunner.runIfAllowed(this, () -> flushBatch(this));
    }

    @Override
    public final ThreadDispatcher getDispatcher() {
        return this.dispatcher;
    }

    @Override
    public final void register() {
        this.currentState = FallbackPolicy.INSTANCE;
    }

    @Override
    public final void runAction(CountDownAction function0) {
        CountDownAction resolvedCallback = function0;
        ConditionalRunner.runIfAllowed(this, () -> finishReporting(this, resolvedCallback));
    }

    public final void reportError(final Throwable throwable, final boolean immediate) {
        ConditionalRunner.runIfAllowed(this, () -> recordError(this, throwable, immediate));
    }

    public static final void recordError(ErrorReporter2 errorReporter2, Throwable throwable, boolean immediate) {
        if (!errorReporter2.consentChecker.isEnabled()) {
            return;
        }
        SessionRecord3 append = errorReporter2.appInfoSource.buildInfo();
        PackageServiceInfo appInfo = errorReporter2.deviceStateSource.getAppInfo();
        long currentTimeMillis = System.currentTimeMillis();
        String timeZoneId = TimeZone.getDefault().getID();
        String message = throwable.getMessage();
        String errorMessage = message == null ? "Unknown error" : message;
        String stackTrace = ExceptionsKt.stackTraceToString(throwable);
        String packageName = appInfo != null ? appInfo.packageName : null;
        Long startTime = appInfo != null ? appInfo.startTime : null;
        String versionName = appInfo != null ? appInfo.versionName : null;
        EventPayload event = new EventPayload(currentTimeMillis, timeZoneId, errorMessage, stackTrace, immediate, true, append.deviceId, append.sessionKey, append.userAgent, append.locale, append.timezone, append.networkType, String.valueOf(append.retryCount), packageName, startTime, versionName, ReporterMetadata.defaults.value, 524288);
        if (immediate) {
            errorReporter2.reportEvent(event);
            return;
        }
        ErrorReporter.postEvent(event);
    }

    public final void reportEvent(final EventPayload event) {
        this.pendingEvent = event;
        this.eventQueue.submit(CollectionsKt.listOf(event), SimpleKeyType.INSTANCE, success -> reportEventAsync(this, event, success));
    }
}
