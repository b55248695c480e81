/*
 * Fetches the intro payload from /v3/intro together with an A/B test list and hands the result to
 * an IIntroInteractor.Callback. Each request* method builds one Rx chain from the fetch* helpers,
 * passes ActionOnSuccess and ActionOnFail as its consumers, and hands the resulting Disposable to
 * the shared disposables field that dispose works on. Intros that pass checkResultCode are saved
 * through IntroApiCacheStore. On a Throwable, loadCacheOnError supplies the cached intro, or a
 * DummyJsonIntro when no usable cache exists; validateCache then rejects the dummy. The
 * ...WithAdInfo variants start from GetAdvertisingInfoRunner.
 */
package com.telvilia.mobile.domain.intro.model.interactor.rx;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.abtest.ABTestManager;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.StaticUrlNetworkErrorLogger;
import com.telvilia.mobile.common.network.Interceptor.VerboseNetworkErrorLogger;
import com.telvilia.mobile.common.network.schema.TrackingApiRequestFail;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.schema.IntroCacheExpired;
import com.telvilia.mobile.domain.intro.schema.IntroCacheFailed;
import com.telvilia.mobile.domain.intro.schema.IntroCacheHit;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CachedIntroInteractor implements IIntroInteractor {
    private static final String TAG = "CachedIntroInteractor";
    @NonNull
    private final Context context;
    @NonNull
    private final CoupangNetwork network;
    @NonNull
    private final DeviceUser deviceUser;
    @NonNull
    private final ABTestManager abTestManager;
    @NonNull
    private final PushBehavior pushBehavior;
    @NonNull
    private final IntroBehavior introBehavior;
    /**
     * May be null. fetchIntroFromNetwork checks it before marking network start, while
     * appendTtiInterceptor passes it to TimeInterceptor.create as it is.
     */
    @Nullable
    private final TtiLogger ttiLogger;

    /**
     * Written by cacheIntro and read by handleIntroFailure; each CachedIntroInteractor creates its
     * own IntroApiCacheStore object.
     */
    @NonNull
    private final IntroApiCacheStore cacheStore = new IntroApiCacheStore();
    /**
     * Each request* method passes its chain's Disposable here, and dispose calls into this same
     * object.
     */
    @NonNull
    private final CompositeDisposable disposables = new CompositeDisposable();

    public CachedIntroInteractor(@NonNull final Context context,
                                 @NonNull final CoupangNetwork network,
                                 @NonNull final DeviceUser deviceUser,
                                 @NonNull final ABTestManager abTestManager,
                                 @NonNull final PushBehavior pushBehavior,
                                 @NonNull final IntroBehavior introBehavior,
                                 @Nullable TtiLogger ttiLogger) {
        this.context = context;
        this.network = network;
        this.deviceUser = deviceUser;
        this.abTestManager = abTestManager;
        this.pushBehavior = pushBehavior;
        this.introBehavior = introBehavior;
        this.ttiLogger = ttiLogger;
    }

    @Override
    public void dispose() {
        disposables.d();
    }

    /**
     * The varargs interceptors are attached to the /v3/intro request, while primary goes only to
     * the A/B list request, followed by an ablist TimeInterceptor. For example, interceptors {a,
     * b} and primary p give the intro request a and b, and the A/B request p then the timer.
     */
    @Override
    public void requestIntro(Callback callback, Interceptor primary, Interceptor... interceptors) {
        final Disposable task = fetchIntroWithAbTest(Arrays.asList(interceptors), primary)
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(new ActionOnSuccess(callback), new ActionOnFail(callback));
        disposables.b(task);
    }

    /**
     * Unlike requestIntro, the intro request gets no extra interceptors here. fetchIntroOnly
     * passes it an empty list and sends every given interceptor to the A/B list request.
     */
    @Override
    public void requestIntroDefault(Callback callback, Interceptor... interceptors) {
        final Disposable task = fetchIntroOnly(interceptors)
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(new ActionOnSuccess(callback), new ActionOnFail(callback));
        disposables.b(task);
    }

    /**
     * Uses the same interceptor split as requestIntroDefault, but through
     * fetchIntroWithAdvertising, so the chain starts from loadAdvertisingInfo.
     */
    @Override
    public void requestIntroWithAdInfoDefault(Callback callback, Interceptor... interceptors) {
        final Disposable task = fetchIntroAndAbTest(interceptors)
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(new ActionOnSuccess(callback), new ActionOnFail(callback));
        disposables.b(task);
    }

    /**
     * Splits interceptors as requestIntro does but starts from loadAdvertisingInfo;
     * IntroRemoteInteractor.startIntroFetch reaches this method.
     */
    @Override
    public void requestIntroWithAdInfo(Callback callback, Interceptor primary, Interceptor... interceptors) {
        final Disposable task = fetchIntroWithAdvertising(Arrays.asList(interceptors), primary)
                .u0(Schedulers.b())
                .Z(AndroidSchedulers.mainThread())
                .q0(new ActionOnSuccess(callback), new ActionOnFail(callback));
        disposables.b(task);
    }

    /**
     * Wraps GetAdvertisingInfoRunner, which stores the advertising ID and limit-ad-tracking flag
     * and logs its own exceptions instead of throwing them.
     */
    @VisibleForTesting
    Completable loadAdvertisingInfo(Context context) {
        return Completable.e(new GetAdvertisingInfoRunner(context));
    }

    @VisibleForTesting
    Observable<JsonIntro> fetchIntroAndAbTest(@Nullable Interceptor... interceptors) {

        return fetchIntroWithAdvertising(Collections.<Interceptor>emptyList(), interceptors);
    }

    @VisibleForTesting
    Observable<JsonIntro> fetchIntroOnly(@Nullable Interceptor... interceptors) {

        return fetchIntroWithAbTest(Collections.<Interceptor>emptyList(), interceptors);
    }

    /**
     * fetchIntroFromNetwork is evaluated as an argument while the chain is built, so its
     * network-start mark and onBeforeIntroRequest run on the calling thread as soon as this method
     * is called. requestInject goes to the intro request, and interceptors plus the ablist timer
     * go to the A/B list request.
     */
    private Observable<JsonIntro> fetchIntroWithAdvertising(List<Interceptor> requestInject,
                                                            @Nullable Interceptor... interceptors) {
        final Interceptor[] mergedInterceptor = appendTtiInterceptor(interceptors);

        return loadAdvertisingInfo(context)
                .d(fetchIntroFromNetwork(requestInject))
                .F(e -> reportError(e))
                .I0(fetchAbTest(mergedInterceptor), (intro, abTestVo) -> mergeIntroWithAbTest(intro, abTestVo));
    }

    /**
     * Uses the same split as fetchIntroWithAdvertising, without the advertising step.
     * fetchIntroFromNetwork and fetchAbTest are both called while this method runs.
     */
    private Observable<JsonIntro> fetchIntroWithAbTest(List<Interceptor> requestInjected,
                                                       @Nullable Interceptor... interceptors) {
        final Interceptor[] mergedInterceptor = appendTtiInterceptor(interceptors);

        return fetchIntroFromNetwork(requestInjected)
                .F(e -> reportError(e))
                .I0(fetchAbTest(mergedInterceptor), (intro, abTestVo) -> mergeIntroWithAbTestOnly(intro, abTestVo));
    }

    /**
     * Copies the array into one a slot longer and fills the last slot, so the timer always follows
     * the caller's interceptors. An array of length 1 becomes length 2 with the TimeInterceptor at
     * index 1, and the input array is left unchanged.
     */
    private Interceptor[] appendTtiInterceptor(Interceptor[] interceptors) {
        final Interceptor[] mergedInterceptor
                = Arrays.copyOf(interceptors, interceptors.length + 1);
        mergedInterceptor[mergedInterceptor.length - 1]
                = TimeInterceptor.create(ttiLogger, "ablist");
        return mergedInterceptor;
    }

    private Observable<JsonABTestResponseVO> fetchAbTest(@Nullable Interceptor... interceptors) {
        return abTestManager.requestAbList(interceptors);
    }

    /**
     * The URL is fixed when this method runs, so executeType and the session ID are read at call
     * time; a session ID of abc gives ...&sid=abc. Interceptors are added in order: the caller's
     * first, then the device user's, two error loggers, and GetIntroInterceptor.
     */
    @VisibleForTesting
    private Observable<JsonIntro> fetchIntroFromNetwork(List<Interceptor> interceptors) {
        if (ttiLogger != null) {
            ttiLogger.markNetworkStart();
        }

        introBehavior.onBeforeIntroRequest(context);

        final String url = "/v3/intro"
                + "?isSimpleCategory=true"
                + "&executeType=" + AppExecuteTypeReader.getInstance().getExecuteType()
                + "&sid=" + deviceUser.getSessionId();

        // The network layer's cache and retry are off; the fallback here comes from cacheStore.
        // Intros go through checkResultCode, scheduleCacheSave, fallbackToCache and validateCache
        // in the order written. Because validateCache throws for the dummy, a missing cache still
        // ends in an exception.
        return network.request(url, JsonIntro.class)
                .setCacheEnabled(false)
                .setRetryEnabled(false)
                .addInterceptors(interceptors)
                .addInterceptor(deviceUser.getRequestInterceptor())
                .addInterceptor(new StaticUrlNetworkErrorLogger(url))
                .addInterceptor(new VerboseNetworkErrorLogger<>("INTRO"))
                .addInterceptor(new GetIntroInterceptor())
                .toObservable()
                .X(intro -> checkResultCode(intro))
                .H(intro -> scheduleCacheSave(intro))
                .c0(e -> fallbackToCache(e))
                .X(intro -> validateCache(intro));
    }

    /**
     * Builds an Observable from a lambda that calls loadCacheOnError with the error.
     * handleIntroFailure then decides between the cached intro and a DummyJsonIntro.
     */
    private ObservableSource<? extends JsonIntro> fallbackToCache(Throwable e) {
        return Observable.S(() -> loadCacheOnError(e))
                .u0(Schedulers.b());
    }

    /**
     * Starts its own chain that calls cacheIntro and drops the returned Disposable, which the
     * CheckResult suppression covers. The Throwable lambda given to it calls reportError, and the
     * intro passed in is left as it is.
     */
    @SuppressLint("CheckResult")
    private void scheduleCacheSave(JsonIntro intro) {
        Observable
                .S(() -> cacheIntro(intro))
                .u0(Schedulers.b())
                .q0(Functions.b(), e -> reportError(e));
    }

    /**
     * Throws InvalidIntroCacheException for a DummyJsonIntro. Any other intro, whether from the
     * network or the cache, goes through IntroResponseHandler.handleIntroResponse before being
     * returned.
     */
    private JsonIntro validateCache(JsonIntro intro) throws Exception {
        if (isDummyIntro(intro)) {
            throw new InvalidIntroCacheException("cache empty or expired");
        }

        IntroResponseHandler.handleIntroResponse(context, intro, pushBehavior, introBehavior);

        return intro;
    }

    private boolean isDummyIntro(JsonIntro intro) {
        return intro instanceof DummyJsonIntro;
    }

    /**
     * Any code other than RET0000, including a null code, becomes a plain Exception whose message
     * is that code. For RET0001 its toString is "java.lang.Exception: RET0001", the text that
     * handleIntroFailure logs.
     */
    private JsonIntro checkResultCode(JsonIntro intro) throws Exception {
        if (!"RET0000".equals(intro.getrCode())) {
            throw new Exception(intro.getrCode());
        }

        return intro;
    }

    private JsonIntro cacheIntro(JsonIntro intro) throws Exception {
        cacheStore.cacheIntro(intro);
        return intro;
    }

    private JsonIntro mergeIntroWithAbTest(JsonIntro intro, JsonABTestResponseVO abTestVo) throws Exception {
        return finishAbTest(intro);
    }

    private JsonIntro mergeIntroWithAbTestOnly(JsonIntro intro, JsonABTestResponseVO abTestVo) throws Exception {
        return finishAbTest(intro);
    }

    /**
     * Saves outside the Rx chain. rethrowUnchecked lets the checked exception from cacheIntro
     * escape unwrapped, so callers see the original Throwable even though no throws clause is
     * declared.
     */
    public JsonIntro saveIntroCache(JsonIntro intro) {
        try {
            return cacheIntro(intro);
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private JsonIntro loadCacheOnError(Throwable e) throws Exception {
        return handleIntroFailure(e);
    }

    /**
     * Logs TrackingApiRequestFail first, then checks the store in a fixed order. A missing cache
     * logs IntroCacheFailed with reason notExist, an invalid cache logs IntroCacheExpired, and a
     * null cached intro logs IntroCacheFailed with reason invalid; each of these returns a
     * DummyJsonIntro. Only a non-null cached intro logs IntroCacheHit and is returned.
     */
    private JsonIntro handleIntroFailure(Throwable e) {
        final String networkErrorCodeString = e.toString();

        logApiRequestFail(networkErrorCodeString);

        if (cacheStore.isCacheMissing()) {
            logCacheFailed(networkErrorCodeString, true);
            return emptyIntro();
        }

        if (cacheStore.isCacheInvalid()) {
            // The reason is schemaVersionChanged when the store reports an outdated version,
            // otherwise expiredTime.
            logCacheExpired(networkErrorCodeString, cacheStore.isVersionOutdated());
            return emptyIntro();
        }

        final JsonIntro intro = cacheStore.getCachedIntro();
        if (intro == null) {
            logCacheFailed(networkErrorCodeString, false);
            return emptyIntro();
        }

        logCacheHit(networkErrorCodeString);
        return intro;
    }

    private void logApiRequestFail(String networkErrorCodeString) {
        // The url field holds the bare /v3/intro path, without the query string built in
        // fetchIntroFromNetwork.
        final TrackingApiRequestFail apiFail = TrackingApiRequestFail.builder()
                .setErrorMessage(networkErrorCodeString)
                .setUrl("/v3/intro")
                .addExtra("introAPIUsingCache", Boolean.TRUE)
                .build();
        FluentLogger.getInstance()
                .withData(apiFail)
                .log();
    }

    private void logCacheExpired(String networkErrorCodeString, boolean isVersionOutdated) {
        final IntroCacheExpired expired = IntroCacheExpired
                .builder()
                .setReason(isVersionOutdated
                        ? "schemaVersionChanged"
                        : "expiredTime")
                .setErrorMessage(networkErrorCodeString)
                .build();
        FluentLogger.getInstance()
                .withData(expired)
                .log();
    }

    private void logCacheHit(String networkErrorCodeString) {
        final IntroCacheHit cacheHit = IntroCacheHit.builder()
                .setErrorMessage(networkErrorCodeString)
                .build();
        FluentLogger.getInstance()
                .withData(cacheHit)
                .log();
    }

    private void logCacheFailed(String networkErrorCodeString, boolean cacheNotExist) {
        final IntroCacheFailed cacheFail = IntroCacheFailed.builder()
                .setErrorMessage(networkErrorCodeString)
                .setReason(cacheNotExist
                        ? "notExist"
                        : "invalid")
                .build();
        FluentLogger.getInstance()
                .withData(cacheFail)
                .log();
    }

    private JsonIntro emptyIntro() {
        return new DummyJsonIntro();
    }

    /**
     * HttpNetworkError and InvalidIntroCacheException skip the CRASHLYTICS module; every error,
     * these included, still goes to L.error.
     */
    private void reportError(Throwable e) {
        if (!(e instanceof HttpNetworkError) && !(e instanceof InvalidIntroCacheException)) {
            ModuleManager.get(CommonModule.CRASHLYTICS).logException(e);
        }
        L.error(TAG, e);
    }

    /**
     * Both combiners end here, so abTestManager's intro callbacks are notified once per combined
     * intro, and the intro is returned as given.
     */
    private JsonIntro finishAbTest(JsonIntro intro) {
        abTestManager.notifyIntroCallbacks();
        return intro;
    }

    /**
     * Throws the given Throwable itself. T is inferred as RuntimeException at the call site and
     * the cast is erased, so a checked exception passes without a throws clause. The
     * RuntimeException return type lets callers write throw rethrowUnchecked(t), though the method
     * never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(@NonNull Throwable throwable) throws T {
        throw (T) throwable;
    }

    // static classes

    private static class ActionOnFail implements Consumer<Throwable> {
        private final Callback callback;

        ActionOnFail(@Nullable Callback callback) {
            this.callback = callback;
        }

        /**
         * Drops the Throwable and reports a null response, which IntroRemoteInteractor's callback
         * turns into onEmptyResponse; a null callback makes this a no-op.
         */
        @Override
        public void accept(Throwable e) throws Exception {
            if (this.callback != null) {
                this.callback.onResponse(null);
            }
        }
    }

    private static class ActionOnSuccess implements Consumer<JsonIntro> {
        private final Callback callback;

        ActionOnSuccess(@Nullable Callback callback) {
            this.callback = callback;
        }

        /**
         * Only RET0000 unwraps the payload through getRdata for onSuccess. Any other code hands
         * the whole JsonIntro to onResponse, where IntroRemoteInteractor maps RET0001 to a retry
         * and other codes to a failure message.
         */
        @Override
        public void accept(JsonIntro jsonIntro) throws Exception {
            if ("RET0000".equals(jsonIntro.getrCode())) {
                if (this.callback != null) {
                    this.callback.onSuccess(jsonIntro.getRdata());
                }
            } else {
                if (this.callback != null) {
                    this.callback.onResponse(jsonIntro);
                }
            }
        }
    }

    /**
     * Marks the no-usable-cache case: handleIntroFailure returns it, and isDummyIntro detects it
     * by type, not by content.
     */
    private static class DummyJsonIntro extends JsonIntro {
    }

    /**
     * Thrown by validateCache for the dummy; reportError keeps it out of the crash module.
     */
    private static class InvalidIntroCacheException extends Exception {
        public InvalidIntroCacheException(String msg) {
            super(msg);
        }
    }
}
