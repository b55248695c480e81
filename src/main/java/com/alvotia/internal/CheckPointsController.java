package com.alvotia.internal;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CheckPointsController implements Controller, ServiceController {
    public static final String cacheKey = (String) LazySingletonRegistry.cacheKey.getValue();
    public static final String enabledKey = (String) LazySingletonRegistry.enabledKey.getValue();
    public static final long timeoutMillis = TimeUnit.SECONDS.toMillis(10);
    public final ThreadDispatcher config;
    public final ErrorReporter2 errorReporter;
    public final EventBus eventSink;
    public final CheckPointStore checkPointStore;
    public final ContextHolder2 clock;
    public final FeatureFlag2 listenerRegistry;
    public final JsonConfig prefs;
    public final ResultCallback registeredCallback;
    public final BooleanStateListener retryCallback;
    public final CallbackPair scheduler;
    public final SignalSimilarity serializer;
    public final FeatureFlags2 stateChecker;
    public EmptyBase state;
    public boolean running;
    public Function1 pendingCallback;

    public CheckPointsController(ThreadDispatcher config, EventBus eventSink, ErrorReporter2 errorReporter, NoopListener clock, ContextHolder2 checkPointStore, CheckPointStore prefs, JsonConfig stateChecker, SignalSimilarity listenerRegistry, FeatureFlags2 manager, FeatureFlag2 callback) {
        this.config = config;
        this.eventSink = eventSink;
        this.errorReporter = errorReporter;
        this.clock = checkPointStore;
        this.checkPointStore = prefs;
        this.prefs = stateChecker;
        this.serializer = listenerRegistry;
        this.stateChecker = manager;
        this.listenerRegistry = callback;
        this.state = EmptyState.INSTANCE;
        this.running = isActive();
        this.registeredCallback = enabled -> onFeatureChanged(this, enabled);
        this.retryCallback = checkPoints -> onCheckPointsChanged(this, checkPoints);
        this.scheduler = new CallbackPair(IdGetter.instance, JsonObjectConverter2.INSTANCE, cacheKey);
    }

    @Override
    public ThreadDispatcher getDispatcher() {
        return this.config;
    }

    @Override
    public EmptyBase getState() {
        return this.state;
    }

    @Override
    public void register() {
        this.state = FallbackPolicy.INSTANCE;
    }

    @Override
    public void stop() {
        ConditionalRunner.runIfAllowed(this, () -> stopRetries(this));
    }

    @Override
    public boolean isReady() {
        return this.running;
    }

    @Override
    public void start() {
        this.state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> processStart(this));
    }

    @Override
    public void runAction(CountDownAction callback) {
        Function0 function = callback;
        ConditionalRunner.runIfAllowed(this, () -> shutdown(this, function));
    }

    @Override
    public void toggleState() {
        StateHelper.toggleState(this);
    }

    @Override
    public boolean isActive() {
        return this.stateChecker.isEnabled(cacheKey) && this.listenerRegistry.isEnabled();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.running = enabled;
    }

    @Override
    public void reset() {
        ConditionalRunner.runIfAllowed(this, () -> runFlush(this));
    }

    @Override
    public void onData(JsonConfig data) {
        StateHelper.requestNext(this);
    }

    public final void requestCheckPoints(ResultDeliveryCallback callback) {
        Function1 function = callback;
        if (!ConditionalRunner.runIfAllowed(this, () -> collectCheckPoints(this, function))) {
            Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new CollectionFailedException(cacheKey)))));
            Unit unit = Unit.INSTANCE;
        }
    }

    public final ArrayList loadCheckPoints() {
        try {
            CallbackPair pair = this.scheduler;
            String json = SdkGlobals.persistentStringCache.getString(cacheKey);
            if (json != null) {
                JSONArray array = new JSONObject(json).optJSONArray(pair.key);
                if (array == null) {
                    return null;
                }
                ArrayList checkPoints = new ArrayList<>();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    checkPoints.add(((Function1) pair.fromJson).invoke(array.getJSONObject(i)));
                }
                return checkPoints;
            }
            return null;
        } catch (Throwable th) {
            // Unreadable stored data is dropped
            SdkGlobals.persistentStringCache.remove(cacheKey);
            return null;
        }
    }

    // True when there is no check point or the newest one is older than timeoutMillis.
    public final boolean isExpired(List checkPoints) {
        if (checkPoints.isEmpty()) {
            return true;
        }
        Iterator it = checkPoints.iterator();
        Long l;
        if (!it.hasNext()) {
            l = null;
        } else {
            l = ((SessionConfig) it.next()).timestamp;
            while (it.hasNext()) {
                Long l2 = ((SessionConfig) it.next()).timestamp;
                if (l.compareTo(l2) < 0) {
                    l = l2;
                }
            }
        }
        if (l != null) {
            return System.currentTimeMillis() - l.longValue() > timeoutMillis;
        }
        return true;
    }

    public final void flushPending() {
        try {
            ArrayList checkPoints = this.checkPointStore.readCheckPoints();
            if (checkPoints != null) {
                storeCheckPoints(checkPoints);
            }
            this.checkPointStore.registerListener(this.retryCallback);
        } catch (Throwable th) {
            this.errorReporter.reportError(th, false);
        }
    }

    // Writes the list unless it is expired or holds the same entries as the stored one.
    public final boolean storeCheckPoints(List checkPoints) throws JSONException {
        if (checkPoints == null || isExpired(checkPoints)) {
            return false;
        }
        ArrayList checkPoints2 = loadCheckPoints();
        if (checkPoints2 != null && !checkPoints2.isEmpty() && !checkPoints.isEmpty() && checkPoints2.size() == checkPoints.size()) {
            if (checkPoints2.isEmpty()) {
                return false;
            }
            int size = checkPoints2.size();
            int i = 0;
            Object stored;
            do {
                if (i >= size) {
                    return false;
                }
                stored = checkPoints2.get(i);
                i++;
            } while (checkPoints.contains((SessionConfig) stored));
        }
        CallbackPair pair = this.scheduler;
        JSONArray array = new JSONArray();
        for (Object checkPoint : checkPoints) {
            array.put(((Function1) pair.toJson).invoke(checkPoint));
        }
        JSONObject object = new JSONObject().put(pair.key, array);
        SdkGlobals.persistentStringCache.put(cacheKey, object.toString());
        return true;
    }

    public final boolean requestFreshCheckPoints() {
        try {
            return this.checkPointStore.fetchCheckPoints(checkPoints -> onCheckPointsReceived(this, checkPoints));
        } catch (Throwable th) {
            this.errorReporter.reportError(th, false);
            return false;
        }
    }

    public static final void processStart(CheckPointsController controller) {
        controller.listenerRegistry.listeners.add(controller.registeredCallback);
        if (controller.running) {
            controller.flushPending();
        }
    }

    public static final void stopRetries(CheckPointsController controller) {
        try {
            controller.checkPointStore.unregisterListener(controller.retryCallback);
        } catch (Throwable th) {
            controller.errorReporter.reportError(th, false);
        }
    }

    public static final void onCheckPointsChanged(CheckPointsController controller, List checkPoints) {
        ConditionalRunner.runIfAllowed(controller, () -> handleCheckPointsChanged(controller, checkPoints));
    }

    public static final void shutdown(CheckPointsController controller, Function0 callback) {
        if (controller.running) {
            try {
                controller.checkPointStore.unregisterListener(controller.retryCallback);
            } catch (Throwable th) {
                controller.errorReporter.reportError(th, false);
            }
        }
        controller.listenerRegistry.listeners.remove(controller.registeredCallback);
        controller.state = IdleState.INSTANCE;
        callback.invoke();
    }

    public static final void runFlush(CheckPointsController controller) {
        controller.flushPending();
    }

    public static final void deliverPending(CheckPointsController controller, List checkPoints) throws JSONException {
        ArrayList stored = controller.storeCheckPoints(checkPoints) ? controller.loadCheckPoints() : null;
        Function1 callback = controller.pendingCallback;
        if (callback != null) {
            callback.invoke(ResultBoxes.box(stored));
        }
        controller.pendingCallback = null;
    }

    public static final void handleCheckPointsChanged(CheckPointsController controller, List checkPoints) throws JSONException {
        if (checkPoints != null) {
            ArrayList previous = controller.loadCheckPoints();
            if (controller.storeCheckPoints(checkPoints)) {
                Function1 callback = controller.pendingCallback;
                if (callback != null) {
                    callback.invoke(ResultBoxes.box(controller.loadCheckPoints()));
                    controller.pendingCallback = null;
                    return;
                }
                if (((JSONObject) controller.prefs.current.get()).optBoolean(enabledKey, true) && controller.serializer.hasChanged(previous, checkPoints)) {
                    controller.eventSink.post(new CheckPointsEvent(EventKind.CHECK_POINTS_CHANGED));
                }
            }
        }
    }

    public static final void onFeatureChanged(CheckPointsController controller, boolean enabled) {
        ConditionalRunner.runIfAllowed(controller, () -> notifyToggle(controller));
    }

    public static final void notifyToggle(CheckPointsController controller) {
        StateHelper.toggleState(controller);
    }

    public static final void collectCheckPoints(CheckPointsController controller, Function1 callback) {
        if (controller.loadCheckPoints() != null && !controller.isExpired(controller.loadCheckPoints())) {
            callback.invoke(ResultBoxes.box(controller.loadCheckPoints()));
            return;
        }
        if (!controller.requestFreshCheckPoints()) {
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new FetchFailedException(cacheKey)))));
            return;
        }
        // Answered once fresh check points arrive
        controller.pendingCallback = callback;
    }

    public static final void onCheckPointsReceived(CheckPointsController controller, List checkPoints) {
        ConditionalRunner.runIfAllowed(controller, () -> deliverPending(controller, checkPoints));
    }
}
