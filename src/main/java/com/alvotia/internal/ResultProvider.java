package com.alvotia.internal;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

/**
 * Serves a cached result or requests a new one, failing pending callers after a configurable timeout.
 */
public final class ResultProvider implements SdkModule {
    /**
     * These tags and keys are resolved once, when the class is loaded.
     */
    public static final String END_EVENT_TAG = (String) LazyStrings.endEventTag.getValue();
    public static final String START_EVENT_TAG = (String) LazyStrings.startEventTag.getValue();
    public static final String RESULT_KEY = (String) LazyStrings.resultKey.getValue();
    public static final String RESERVED_TAG = (String) LazyStrings.reservedTag.getValue();
    public static final String RESERVED_LABEL = (String) LazyStrings.reservedLabel.getValue();
    public static final String TIMEOUT_CONFIG_KEY = (String) LazyStrings.timeoutConfigKey.getValue();
    /**
     * Used when the config has no timeout key: 20 s, which is 20000 ms.
     */
    public static final long DEFAULT_TIMEOUT_MS = TimeUnit.SECONDS.toMillis(20L);
    public AtomicFlagPair timeoutTask;
    public final Dispatcher dispatcher;
    public final EventBus eventBus;
    public final ResultFetcher resultFetcher;
    public final ContextHolder2 contextHolder;
    public final JsonConfig jsonConfig;
    public final ConfigFlagReader configFlagReader;
    public ModuleState state;
    public final ArrayList pendingCallbacks;
    public final EventSubscription startSubscription;
    public final EventSubscription endSubscription;

    public ResultProvider(Dispatcher dispatcher, EventBus eventBus, ResultFetcher resultFetcher, ContextHolder2 contextHolder, JsonConfig jsonConfig, ConfigFlagReader configFlagReader) {
        this.dispatcher = dispatcher;
        this.eventBus = eventBus;
        this.resultFetcher = resultFetcher;
        this.contextHolder = contextHolder;
        this.jsonConfig = jsonConfig;
        this.configFlagReader = configFlagReader;
        state = InitialState.INSTANCE;
        pendingCallbacks = new ArrayList<>();
        startSubscription = new EventSubscription(START_EVENT_TAG, dispatcher, new StartEventHandler(this));
        endSubscription = new EventSubscription(END_EVENT_TAG, dispatcher, new EndEventHandler(this));
    }

    public final AtomicFlagPair createTimeoutTask() {
        return new AtomicFlagPair(() -> onTimeout(this));
    }

    @Override
    public final ModuleState state() {
        return state;
    }

    @Override
    public final void suspend() {
        state = SuspendedState.INSTANCE;
    }

    @Override
    public final Dispatcher dispatcher() {
        return dispatcher;
    }

    @Override
    public final void start() {
        state = RunningState.INSTANCE;
        eventBus.subscribe(SessionEndEvent.class, endSubscription);
        eventBus.subscribe(SessionStartEvent.class, startSubscription);
    }

    public static final void finishStop(ResultProvider provider, Function0 function) {
        provider.state = StoppedState.INSTANCE;
        function.invoke();
    }

    /**
     * When ModuleRunner.runOn returns false, the callback fails at once on the calling thread with
     * DispatchFailedException.
     */
    public final void requestResult(Function1 callback) {
        if (!ModuleRunner.runOn(this, () -> handleRequest(this, callback))) {
            Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new DispatchFailedException(RESULT_KEY)))));
        }
    }

    /**
     * The order of checks matters. A disabled feature fails first, then a cached result is
     * returned directly, and only a cache miss queues the callback and posts a fetch request.
     */
    public static final void handleRequest(ResultProvider provider, Function1 callback) {
        if (!provider.configFlagReader.isEnabled()) {
            Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new FeatureDisabledException(RESULT_KEY)))));
            return;
        }
        KeyValueCache cache = SdkGlobals.cache;
        String key = RESULT_KEY;
        CachedResultType resultType = CachedResultType.INSTANCE;
        if ((FetchResult) cache.get(resultType, key) != null) {
            Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box(((FetchResult) cache.get(resultType, key))));
            return;
        }
        provider.pendingCallbacks.add(callback);
        provider.eventBus.post(new RequestEvent(RequestType.FETCH));
        provider.timeoutTask = provider.createTimeoutTask();
        JsonConfig config = provider.jsonConfig;
        String timeoutKey = TIMEOUT_CONFIG_KEY;
        long defaultTimeout = ResultProvider.DEFAULT_TIMEOUT_MS;
        // The timeout is re-read from the current config on every request. If the key is absent,
        // the default of 20000 ms applies.
        long timeout = ((JSONObject) config.current.get()).optLong(timeoutKey, defaultTimeout);
        provider.dispatcher.postDelayed(timeout, provider.timeoutTask);
    }

    /**
     * Subscriptions are removed right away. The stopped state and the callback run later, through
     * ModuleRunner.
     */
    @Override
    public final void stop(StopCallback stopCallback) {
        Function0 function = stopCallback;
        Function0 onStopped = function;
        eventBus.unsubscribe(SessionEndEvent.class, endSubscription);
        eventBus.unsubscribe(SessionStartEvent.class, startSubscription);
        ModuleRunner.runOn(this, () -> finishStop(this, onStopped));
    }

    /**
     * Every queued callback receives ResultTimeoutException, not only the one whose timer fired.
     * The list is then cleared.
     */
    public static final void onTimeout(ResultProvider provider) {
        ArrayList callbacks = provider.pendingCallbacks;
        int size = callbacks.size();
        int i = 0;
        while (i < size) {
            Object item = callbacks.get(i);
            i++;
            Function1 callback = (Function1) item;
            Result.Companion companion = Result.Companion;
            callback.invoke(ResultBoxes.box((ResultKt.createFailure(new ResultTimeoutException(RESULT_KEY)))));
        }
        provider.pendingCallbacks.clear();
    }
}
