/*
 * Loads the app's intro configuration from a network API and delivers it to splash callbacks,
 * joined with the A/B test and feature flag results. fetchIntro builds the request and parses it
 * with Gson while timing the parse. Any rCode other than RET0000 becomes an error. Successful
 * intros are written to IntroApiCacheStore, and on failure the stream resumes with the cached
 * intro or a DummyJsonIntro marker, which ActionOnSuccess swaps for the injected fallback intro
 * before applying it. An A/B flag decides whether the advertising id lookup runs before the intro
 * request or alongside it. Subscriptions are gathered in one shared composite that stopIntroTask
 * acts on.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor.rx;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.abtest.data.ABTestActionStore;
import com.telvilia.mobile.common.abtest.data.ABTestInteractor;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.appexecutetype.AppExecuteType;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.StartupStage;
import com.telvilia.mobile.common.logger.StartupTrace;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.StaticUrlNetworkErrorLogger;
import com.telvilia.mobile.common.network.Interceptor.VerboseNetworkErrorLogger;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.network.schema.TrackingApiRequestFail;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.IntroSharedPref;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.schema.IntroCacheExpired;
import com.telvilia.mobile.domain.intro.schema.IntroCacheFailed;
import com.telvilia.mobile.domain.intro.schema.IntroCacheHit;
import com.telvilia.mobile.domain.intro.schema.MarketingOrganicInstall;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.domain.startup.region.entrance.datasource.pref.GsonProvider;
import com.telvilia.mobile.domain.startup.splash.model.interactor.IntroUrlProvider;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.AppInfoUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.monitoring.metric.launchsuccess.AppLaunchMetricTrace;
import com.telvilia.mobile.network.Network;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient;
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance owns its own cache store and disposable composite, so work started from the
 * execute methods and the ad id prefetch is grouped per instance.
 */
public class CachedIntroInteractor implements IIntroInteractor {
    private static final String logTag = CachedIntroInteractor.class.getSimpleName();

    private final Context context;
    private final String installId;
    private final CoupangNetwork network;
    private final NetworkUtilProvider networkUtilProvider;
    private final DeviceUser deviceUser;
    private final ABTestActionStore abTestActionStore;
    private final ABTestInteractor abTestInteractor;
    private final PushBehavior pushBehavior;
    private final IntroBehavior introBehavior;
    private final HostUrlsProvider hostUrlsProvider;
    private final CrashlyticsWrapper crashlytics;
    private final SecurityToolManager securityToolManager;
    private final TtiLogger ttiLogger;
    private final EcommerceAbnormalApiValidationInterceptor abnormalApiInterceptor;
    private final AvailabilityLogger availabilityLogger;
    private final FallbackLogger fallbackLogger;
    private final FacebookLogger facebookLogger;
    private final StartupTrace startupTrace;
    private final GoogleAdvertisingIdProvider adIdProvider;
    /**
     * Used in place of the DummyJsonIntro marker in handleIntroResponse when neither the network
     * nor the cache gave a usable intro.
     */
    private final JsonIntro fallbackIntro;
    private final LanguageConfigurationProvider languageConfigProvider;
    private final IntroUrlProvider introUrlProvider;
    /**
     * Written after each successful intro response and read by resolveIntroFromCache when the
     * request fails; it is created here, not injected.
     */
    private final IntroApiCacheStore apiCacheStore = new IntroApiCacheStore();
    /**
     * Holds the subscriptions from both execute methods and from prefetchAdIdInBackground.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final AppLaunchLogger appLaunchLogger;
    /**
     * Used in getAdIdCompletable only when ADID prefetching is enabled; otherwise adIdProvider is
     * used.
     */
    private final GoogleAdvertisingIdProvider cachedAdIdProvider;

    public CachedIntroInteractor(final Context context, final String installId, final CoupangNetwork networkService,
                                 final NetworkUtilProvider networkUtilProvider,
                                 final DeviceUser deviceUser, final ABTestActionStore abTestActionStore,
                                 final ABTestInteractor abTestInteractor,
                                 final PushBehavior pushBehavior, final IntroBehavior introBehavior,
                                 final HostUrlsProvider hostUrlsProvider, final CrashlyticsWrapper crashlyticsWrapper,
                                 final SecurityToolManager securityToolManager, final TtiLogger ttiLogger,
                                 final EcommerceAbnormalApiValidationInterceptor abnormalApiInterceptor,
                                 final AvailabilityLogger availabilityLogger, final FallbackLogger fallbackLogger,
                                 final FacebookLogger facebookLogger, final StartupTrace startupTrace,
                                 final GoogleAdvertisingIdProvider googleAdvertisingIdProvider,
                                 final JsonIntro fallbackIntro, final LanguageConfigurationProvider languageConfigProvider,
                                 final IntroUrlProvider introUrlProvider,
                                 final AppLaunchLogger appLaunchLogger,
                                 final GoogleAdvertisingIdProvider cachedAdIdProvider) {
        this.context = context;
        this.installId = installId;
        this.network = networkService;
        this.networkUtilProvider = networkUtilProvider;
        this.deviceUser = deviceUser;
        this.abTestActionStore = abTestActionStore;
        this.abTestInteractor = abTestInteractor;
        this.pushBehavior = pushBehavior;
        this.introBehavior = introBehavior;
        this.hostUrlsProvider = hostUrlsProvider;
        this.crashlytics = crashlyticsWrapper;
        this.securityToolManager = securityToolManager;
        this.ttiLogger = ttiLogger;
        this.abnormalApiInterceptor = abnormalApiInterceptor;
        this.availabilityLogger = availabilityLogger;
        this.fallbackLogger = fallbackLogger;
        this.facebookLogger = facebookLogger;
        this.startupTrace = startupTrace;
        this.adIdProvider = googleAdvertisingIdProvider;
        this.fallbackIntro = fallbackIntro;
        this.languageConfigProvider = languageConfigProvider;
        this.introUrlProvider = introUrlProvider;
        this.appLaunchLogger = appLaunchLogger;
        this.cachedAdIdProvider = cachedAdIdProvider;
    }

    /**
     * Adds nothing to JsonIntro; the cache path returns new instances as a "no usable intro"
     * signal, and isDummyIntro detects them by type rather than by content.
     */
    private static class DummyJsonIntro extends JsonIntro {

    }

    /**
     * Created in useFallbackIfEmpty only to carry a message into the availability log; logError
     * does not forward it to Crashlytics.
     */
    @VisibleForTesting
    public static class InvalidIntroCacheException extends Exception {
        public InvalidIntroCacheException(final String msg) {
            super(msg);
        }
    }

    /**
     * Thrown by checkFeatureFlagCache when the device is offline and the flag callback reported
     * false.
     */
    public static class InvalidFeatureFlagCacheException extends Exception {
        public InvalidFeatureFlagCacheException(@Nullable final String msg) {
            super(msg);
        }
    }

    /**
     * Success step of the final subscriber: applies the intro, then reports rdata through
     * onSuccess for RET0000 or the whole intro through onError for any other code. The rCode check
     * and the callbacks use the intro as received, not the value returned by handleIntroResponse.
     */
    private class ActionOnSuccess implements Consumer<JsonIntro> {
        private final Callback successCallback;

        ActionOnSuccess(final Callback callback) {
            successCallback = callback;
        }

        @Override
        public void accept(final JsonIntro jsonIntro) {
            if (jsonIntro != null) {
                handleIntroResponse(jsonIntro);
            }

            if ("RET0000".equals(jsonIntro.getrCode())) {
                if (successCallback != null) {
                    successCallback.onSuccess(jsonIntro.getRdata());
                }
            } else {
                if (successCallback != null) {
                    successCallback.onError(jsonIntro);
                }
            }
        }
    }

    /**
     * Error step of the final subscriber: it logs a launch submit tagged final_observable_on_error
     * and passes null to onError, so the cause never reaches the callback.
     */
    private class ActionOnFail implements Consumer<Throwable> {
        private final Callback failCallback;

        ActionOnFail(final Callback callback) {
            failCallback = callback;
        }

        @Override
        public void accept(final Throwable throwable) {
            appLaunchLogger.submitWithSourceTag("final_observable_on_error");
            if (failCallback != null) {
                failCallback.onError(null);
            }
        }
    }

    /**
     * Returns true only for the DummyJsonIntro marker. In that case it logs an introFetchFailed
     * availability event and records fallback use in IntroSharedPref and in the launch metric.
     * Real intros pass through with no side effects.
     */
    private boolean useFallbackIfEmpty(final JsonIntro introData) {
        if (isDummyIntro(introData)) {
            final InvalidIntroCacheException introCacheException = new InvalidIntroCacheException("cache empty or expired");
            logUnavailable(introCacheException, "introFetchFailed");

            IntroSharedPref.setIntroUsingSpofFallback(true);
            AppLaunchMetricTrace.getLogger().setUsedFallback(true);
            return true;
        }
        return false;
    }

    /**
     * The intro actually applied through IntroResponseHandler is either the received one or
     * fallbackIntro. The IntroEnd stage is traced after handling, and the applied intro is
     * returned.
     */
    private JsonIntro handleIntroResponse(final JsonIntro introData) {
        JsonIntro result = introData;
        if (useFallbackIfEmpty(introData)) {
            result = fallbackIntro;
        }

        IntroResponseHandler.handleIntroResponse(context, result, pushBehavior, introBehavior, securityToolManager);
        appLaunchLogger.trace(StartupStage.IntroEnd);
        return result;
    }

    /**
     * Fails only when the device is offline and the flag result is false. For example, offline
     * with true passes, and online with false also passes.
     */
    private void checkFeatureFlagCache(final Boolean cached) throws InvalidFeatureFlagCacheException {
        if (!NetworkInfoUtil.isConnected(context) && !cached) {
            throw new InvalidFeatureFlagCacheException("cache empty or expired");
        }
    }

    private boolean isDummyIntro(final JsonIntro intro) {
        return intro instanceof DummyJsonIntro;
    }

    @Override
    public void stopIntroTask() {
        disposables.a();
    }

    /**
     * Completion hook for executeInitTaskLog; it ends the startup trace that executeInitTaskLog
     * started.
     */
    private void onIntroComplete() {
        introBehavior.updateAppOldVersionInfo();
        if (ttiLogger != null) {
            ttiLogger.markSubmit();
        }
        startupTrace.end();
    }

    /**
     * This overload attaches install logging data to the request.
     */
    private Observable fetchIntro(final List<Interceptor> extraInterceptors) {
        return fetchIntro(extraInterceptors, false /*cacheOnly*/);
    }

    /**
     *
     * @param extraInterceptors Interceptors to use for the network request.
     * @param cacheOnly when true, the install logging interceptor is not added
     * @return A chained observable which checks the result code of the {@link JsonIntro},
     * caches it and falls back to the cache on error
     */
    private Observable fetchIntro(final List<Interceptor> extraInterceptors, final boolean cacheOnly) {
        // ttiLogger may be null, so every use of it is guarded.
        if (ttiLogger != null) {
            ttiLogger.markSubmit();
        }
        introBehavior.initCategory();

        // For an API URL U, an execute type T and a sid S, the request goes to
        // U?isSimpleCategory=true&executeType=T&sid=S.
        final String apiUrl = introUrlProvider.provideUrl();
        String executeTypeString = AppExecuteTypeReader.read().getType();

        final String url = apiUrl + "?isSimpleCategory=true&executeType="
                + executeTypeString + "&sid=" + deviceUser.getSid();

        // The request is synchronous and uncached. The caller's interceptors are added first, then
        // the invalid-token handler and two error loggers tagged with this URL and the INTRO
        // label.
        final Network<JsonIntro> network = this.network.get(url, JsonIntro.class)
                .setAsync(false)
                .setCached(false)
                .interceptors(extraInterceptors)
                .interceptor(deviceUser.getInvalidTokenHandler())
                .interceptor(new StaticUrlNetworkErrorLogger(url))
                .interceptor(new VerboseNetworkErrorLogger<>("INTRO"));

        // Install data is only attached outside the parallel flow.
        if (!cacheOnly) {
            final InstallLoggingData installLoggingData = buildInstallLoggingData();
            network.interceptor(new GetIntroInterceptor(installLoggingData, facebookLogger,
                    adIdProvider, languageConfigProvider));
        }

        // Added after the optional install interceptor, so it comes last in the chain.
        network.interceptor(abnormalApiInterceptor);

        network
                .setParser(this::parseIntroJson);

        // checkResultCode turns a non-RET0000 response into an error, saveIntroAsync stores good
        // intros, and any error from the request, the parse or the code check is replaced by the
        // value from fallbackToCache.
        return network.observe()
                .m0(this::checkResultCode)
                .H(this::saveIntroAsync)
                .v0(e -> fallbackToCache(e));
    }

    /**
     * Adds the ablist timer to the interceptor array and runs the install-logging intro request,
     * logging any error. It then pairs the intro with the A/B test and feature flag pair. Only the
     * intro continues, after the A/B store has been notified.
     */
    private Observable fetchIntroWithFlags(final List<Interceptor> extraInterceptors,
                                           final Interceptor... extraInterceptorArray) {
        final Interceptor[] extraInterceptorsArray = appendTimeInterceptor(extraInterceptorArray);
        return fetchIntro(extraInterceptors)
                .F((Consumer<Throwable>) this::logError)
                .g1(getFeatureFlagPair(extraInterceptorsArray),
                        (BiFunction<JsonIntro, Pair, JsonIntro>) this::onFeatureIntroResult);
    }

    /**
     * Logs a launch submit tagged intro_observable_on_error_resume_next and wraps loadCachedIntro,
     * so the cache outcome (a cached intro or a dummy) becomes the stream's value instead of the
     * error.
     */
    private ObservableSource fallbackToCache(final Throwable e) {
        appLaunchLogger.submitWithSourceTag("intro_observable_on_error_resume_next");
        return Observable
                .c0(() -> loadCachedIntro(e))
                .Q0(Schedulers.d());
    }

    private Pair toPair(final JsonABTestResponseVO abTestVo, final Boolean featureFlagEnabled) {
        return new Pair<>(abTestVo, featureFlagEnabled);
    }

    /**
     * Returns a new array one slot longer with a TTI timer named ablist in the last slot. For
     * example, two interceptors give three, and an empty input gives one; the caller's array is
     * not changed.
     */
    private Interceptor[] appendTimeInterceptor(final Interceptor... extraInterceptorArray) {
        final Interceptor[] extraInterceptorsArray = Arrays.copyOf(extraInterceptorArray,
                extraInterceptorArray.length + 1);
        extraInterceptorsArray[extraInterceptorsArray.length - 1] =
                TimeInterceptor.createNamed(ttiLogger, "ablist");
        return extraInterceptorsArray;
    }

    /**
     * handleExecuteType is chained after the ad id completable, so install logging for the given
     * execute type follows the ad id lookup.
     */
    private Completable prefetchAdIdThenLog(final Context context,
                                            final GoogleAdvertisingIdProvider provider,
                                            final AppExecuteType appExecuteType) {
        return getAdIdCompletable(context, provider)
                .n(() -> handleExecuteType(appExecuteType));
    }

    /**
     * Fetches the advertising id, from the cached provider when prefetching is enabled.
     */
    Completable getAdIdCompletable(final Context context,
                                   final GoogleAdvertisingIdProvider provider) {
        // When prefetching is enabled, cachedAdIdProvider is used and the context and provider
        // arguments are ignored. Otherwise GetAdvertisingInfoRunner runs with them.
        if (CommonABTestMap.shouldEnableADIDPrefetchingOpt()) {
            return cachedAdIdProvider.getCachedAdvertisingIdInfo().z();
        } else {
            return Completable.u(new GetAdvertisingInfoRunner(context, provider));
        }
    }

    private String getMobileApiUrl() {
        return hostUrlsProvider.getHostUrls().getMobileApiHttp2Url();
    }

    /**
     * Builds its own intro request, adding the logger together with the ablist timer, and
     * subscribes with ActionOnSuccess and ActionOnFail, keeping the subscription in disposables.
     * Unlike executeInitTaskLog, it does not start or end the startup trace.
     */
    @Override
    public void executeInitTaskWithoutGetGAIDLog(final Callback callback,
                                                 final Interceptor logger,
                                                 final Interceptor... extraInterceptors) {
        final Disposable disposable = fetchIntroWithFlags(Arrays.asList(extraInterceptors), logger)
                .Q0(Schedulers.d())
                .r0(AndroidSchedulers.c())
                .B(introBehavior::updateAppOldVersionInfo)
                .subscribe(new ActionOnSuccess(callback), new ActionOnFail(callback));
        disposables.add(disposable);
    }

    /**
     * Subscribes to an observable the caller supplies, for example one from
     * getObservableWithGetADID, rather than building one. The startup trace is started here so
     * that onIntroComplete can end it.
     */
    @Override
    public void executeInitTaskLog(final Observable indexObservable, final Callback callback, final Interceptor logger,
                                   final Interceptor... extraInterceptors) {
        startupTrace.start();
        final Disposable disposable = indexObservable
                .Q0(Schedulers.d())
                .r0(AndroidSchedulers.c())
                .B(this::onIntroComplete)
                .subscribe(new ActionOnSuccess(callback), new ActionOnFail(callback));
        disposables.add(disposable);
    }

    /**
     * Turns the callback-based FeatureFlagClient init into a stream. requestFeatureFlags emits the
     * flag, checkFeatureFlagCache may turn it into InvalidFeatureFlagCacheException, and errors
     * are logged as featureFlagFetchFailed.
     */
    Observable getFeatureFlagObservable() {
        return Observable
                .r(this::requestFeatureFlags)
                .H(this::checkFeatureFlagCache)
                .F(this::onFeatureFlagError);
    }

    private Observable getAbTestObservable(final Interceptor... interceptorsArray) {
        return abTestInteractor.getABTestObservableWithLogAndFallback(interceptorsArray);
    }

    /**
     * Joins the A/B test response and the flag boolean into a kotlin Pair. Downstream code waits
     * on the pair, but both result handlers drop its contents.
     */
    private Observable getFeatureFlagPair(final Interceptor... interceptorsArray) {
        return Observable.e1(
                getAbTestObservable(interceptorsArray),
                getFeatureFlagObservable(),
                (BiFunction<JsonABTestResponseVO, Boolean, Pair>) this::toPair);
    }

    private JsonIntro loadCachedIntro(final Throwable throwable) {
        return resolveIntroFromCache(throwable);
    }

    /**
     * Traces FFEnd and logs the flag value in the source tag, for example
     * feature_flag_callback_true. It then emits once and completes, unless the subscriber has
     * already been disposed, in which case a late callback is ignored.
     */
    private Unit onFeatureFlagResult(final ObservableEmitter<Boolean> emitter, final Boolean enabled) {

        appLaunchLogger.trace(StartupStage.FFEnd);
        appLaunchLogger.submitWithSourceTag("feature_flag_callback_" + enabled);
        if (!emitter.isDisposed()) {
            emitter.onNext(enabled);
            emitter.onComplete();
        }

        return Unit.INSTANCE;
    }

    private void onFeatureFlagError(final Throwable throwable) {
        logUnavailable(throwable, "featureFlagFetchFailed");
    }

    /**
     * Initializes the feature flag client.
     *
     * @param emitter Receives the result passed to the feature flag client's callback.
     */
    private void requestFeatureFlags(final ObservableEmitter<Boolean> emitter) {
        final Function1<Boolean, Unit> featureFlagResultCallback =
                enabled -> onFeatureFlagResult(emitter, enabled);
        // The context is cast to Application, so this needs the application context; any other
        // Context fails with ClassCastException. The mobile API URL is supplied lazily through
        // getMobileApiUrl.
        FeatureFlagClient.Companion
                .getInstance().init(
                        (Application) context,
                this::getMobileApiUrl, null,
                featureFlagResultCallback, fallbackLogger,
                networkUtilProvider::createHeaderInfo, Collections.emptyMap(),
                true);
    }

    /**
     * Parses with the shared Gson and measures the elapsed time. For example, clock readings 1000
     * and 1042 record introParseTime 42, followed by an introParseEnd startup point. mediaType is
     * not used.
     */
    private Object parseIntroJson(
            final Reader reader, final Class tClass, final String mediaType) {
        final long parseStartTime = SystemClockProvider.INSTANCE.now();
        final Object intro = GsonProvider.INSTANCE.getGson().fromJson(reader, tClass);
        final long parseTime = SystemClockProvider.INSTANCE.now() - parseStartTime;
        appLaunchLogger
                .appendParams("introParseTime", parseTime)
                .appendStartupPoint("introParseEnd");
        return intro;
    }

    private JsonIntro onFeatureIntroResult(final JsonIntro intro, final Pair pair) {
        return notifyIntroCallback(intro);
    }

    private void saveIntroAsync(final JsonIntro intro) {
        // The cache write is subscribed on its own rather than returned, so the intro stream does
        // not wait for it; write errors reach only logError. This subscription is not added to
        // disposables.
        Observable.c0(() -> saveIntroToCache(intro))
                .Q0(Schedulers.d())
                .subscribe(Functions.c(), this::logError);
    }

    // region Intro helpers

    private InstallLoggingData buildInstallLoggingData() {
        // firstInstallTime stays an empty string when package info is unavailable.
        final PackageInfo packageInfo = AppInfoUtil.getPackageInfo3(context);
        String firstInstallTime = "";
        if (packageInfo != null) {
            // ISO 8601 date format
            final SimpleDateFormat df = new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault());
            firstInstallTime = df.format(packageInfo.firstInstallTime);
        }

        return new InstallLoggingData(installId, firstInstallTime);
    }

    static AppLaunchLogger getAppLaunchLogger(final CachedIntroInteractor interactor) {
        return interactor.appLaunchLogger;
    }

    static JsonIntro handleIntro(final CachedIntroInteractor interactor, final JsonIntro intro) {
        return interactor.handleIntroResponse(intro);
    }

    private Unit logInstallWithAdId(final InstallLoggingData referralData, final GoogleAdvertisingIdWrapper.AdInfo adInfo) {
        // When adInfo is null, adId stays null and limitAdTracking stays false.
        String adId = null;
        boolean limitAdTracking = false;
        if (adInfo != null) {
            adId = adInfo.getAdvertisingId();
            limitAdTracking = !adInfo.isLimitAdTracking();
        }

        final String storeAsiaCode = languageConfigProvider.getSystemLanguageConfiguration();

        // The event carries an empty marketing id together with the referrer and first install
        // time captured before the asynchronous ad id lookup.
        final MarketingOrganicInstall install = MarketingOrganicInstall.builder()
                .setMarketingId("")
                .setLimitAdTracking(limitAdTracking)
                .setAdId(adId)
                .setReferrer(referralData.getReferrer())
                .setFirstInstallTime(referralData.getFirstInstallTime())
                .setLanguageConfiguration(storeAsiaCode)
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(install)
                .send();
        return null;

    }

    /**
     * Returns its input so it can serve as the value of the callable in saveIntroAsync.
     */
    private JsonIntro saveIntroToCache(final JsonIntro intro) {
        apiCacheStore.cacheIntro(intro);
        return intro;
    }

    /**
     * errorCode is the throwable's toString, and the API failure is logged before any cache check.
     * The checks run in order and the first match wins. An expired cache is logged with a
     * schema-version or time reason, and a null read is logged as invalid; both return a dummy.
     * Only a non-null read is logged as a hit and returned.
     */
    private JsonIntro resolveIntroFromCache(final Throwable throwable) {
        final String errorCode = throwable.toString();
        logIntroApiFailure(errorCode);

        if (apiCacheStore.hasCachedIntro()) {
            logCacheFailed(errorCode, true/*notExist*/);
            return createDummyIntro();
        }

        if (apiCacheStore.isCacheExpired()) {
            logCacheExpired(errorCode, apiCacheStore.isVersionChanged());
            return createDummyIntro();
        }

        final JsonIntro cachedIntro = apiCacheStore.getCachedIntro();
        if (cachedIntro == null) {
            logCacheFailed(errorCode, false /*notExist*/);
            return createDummyIntro();
        }

        logCacheHit(errorCode);
        return cachedIntro;
    }

    private JsonIntro createDummyIntro() {
        return new DummyJsonIntro();
    }

    private void logIntroApiFailure(final String errorCode) {
        final String apiUrl = introUrlProvider.provideUrl();

        final TrackingApiRequestFail event = TrackingApiRequestFail.newBuilder()
                .setErrorCode(errorCode)
                .setApiUrl(apiUrl)
                .putExtra("introAPIUsingCache", true)
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(event)
                .send();
    }

    private void logCacheExpired(final String errorCode, final boolean versionHasChanged) {
        final IntroCacheExpired event = IntroCacheExpired.builder()
                .setReason(versionHasChanged ? "schemaVersionChanged" : "expiredTime")
                .setErrorCode(errorCode)
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(event)
                .send();
        // Metrics are recorded only for a non-empty code, marked as not using the fallback.
        if (!TextUtils.isEmpty(errorCode)) {
            recordIntroErrorMetric(errorCode, false);
        }
    }

    private void logCacheFailed(final String errorCode, final boolean doesntExist) {
        final IntroCacheFailed event = IntroCacheFailed.builder()
                .setErrorCode(errorCode)
                .setReason(doesntExist ? "notExist" : "invalid")
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(event)
                .send();
        if (!TextUtils.isEmpty(errorCode)) {
            recordIntroErrorMetric(errorCode, false);
        }
    }

    private void logCacheHit(final String errorCode) {
        final IntroCacheHit event = IntroCacheHit.builder()
                .setErrorCode(errorCode)
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(event)
                .send();
        if (!TextUtils.isEmpty(errorCode)) {
            // This is the only path that records usedFallback true in the metric.
            recordIntroErrorMetric(errorCode, true);
        }
    }

    /**
     * HttpNetworkError and InvalidIntroCacheException are not reported to Crashlytics, but every
     * throwable is still debug-logged.
     */
    private void logError(Throwable ex) {
        if(!(ex instanceof HttpNetworkError) && !(ex instanceof InvalidIntroCacheException)) {
            crashlytics.logException(ex);
        }
        L.d(logTag, ex);
    }

    private JsonIntro notifyIntroCallback(final JsonIntro intro) {
        // Lets the A/B store know the intro has arrived; every result handler in the combined
        // streams goes through here.
        abTestActionStore.notifyIntroCallback();
        return intro;
    }

    /**
     * Records the intro error in the app launch metric.
     * @param errorCode
     * @param usedFallback
     */
    private void recordIntroErrorMetric(String errorCode, boolean usedFallback){
        final String apiUrl = introUrlProvider.provideUrl();
        // The error code recorded is the last dot-separated segment. For example, the toString
        // "java.lang.Exception: X" splits into java, lang and "Exception: X", so "Exception: X" is
        // recorded, while the full string is kept as the description. A string with no dots yields
        // itself.
        final String[] splitResult = errorCode.split("\\.");
        AppLaunchMetricTrace.getLogger().setUsedFallback(usedFallback);
        AppLaunchMetricTrace.getLogger().setErrorTarget(apiUrl);
        AppLaunchMetricTrace.getLogger().setIntroErrorCode(splitResult[splitResult.length - 1]);
        AppLaunchMetricTrace.getLogger().setIntroErrorDescription(errorCode);
    }

    // endregion Intro helpers

    private void logUnavailable(final Throwable throwable, final String operationName) {
        // For a dummy intro this gives "fetchFailed: cache empty or expired".
        final String fetchFailed = "fetchFailed: " + throwable.getMessage();
        availabilityLogger.log(
                "intro",
                "Intro",
                "appRequirements", CspUnavailableEvent.Source.SERVER,
                CspUnavailableEvent.EventType.LAUNCH,
                operationName, fetchFailed,
                "apiError", null);
    }

    /**
     * Runs the intro request without the install interceptor, joined with the A/B test and flag
     * pair. The install logging instead comes from the ad id prefetch, started by a hook that
     * receives the subscription's Disposable. That prefetch runs as its own subscription in
     * disposables, so its outcome is separate from the intro result.
     */
    private ObservableSource fetchIntroParallel(final List<Interceptor> interceptors,
                                                final Interceptor[] interceptorsArray) {
        // The execute type is read once, when this stream is assembled.
        final AppExecuteType appExecuteType = AppExecuteTypeReader.read();
        return Observable
                .e1(
                        fetchIntro(interceptors, true /*cacheOnly*/),
                        getFeatureFlagPair(interceptorsArray),
                        (BiFunction<JsonIntro, Pair, JsonIntro>) this::onParallelIntroResult
                )
                .I((Consumer<Disposable>) disposable -> prefetchAdIdInBackground(appExecuteType, disposable))
                .F((Consumer<Throwable>) this::logError);
    }

    /**
     * Looks up the ad id, then logs the install for an INSTALL execute type; failures go only to
     * logError.
     */
    private void prefetchAdIdInBackground(final AppExecuteType appExecuteType, final Disposable disposable) {
        final Disposable adIdDisposable = prefetchAdIdThenLog(
                context, adIdProvider, appExecuteType)
                .D(Schedulers.d())
                .subscribe(Functions.EMPTY_ACTION, this::logError);
        disposables.add(adIdDisposable);
    }

    private JsonIntro onParallelIntroResult(final JsonIntro intro, final Pair pair) {
        return notifyIntroCallback(intro);
    }

    private JsonIntro onAdIdIntroResult(final JsonIntro intro, final Pair pair) {
        return notifyIntroCallback(intro);
    }

    /**
     * The A/B flag picks the path, and the choice is recorded in the launch logger params. The
     * parallel path builds fetchIntroParallel through a supplier. In the sequential path,
     * fetchIntro is called right away to build its argument, so its TTI mark, category init and
     * install data run when this method runs, before the ad id completes.
     */
    @Override
    public Observable getObservableWithGetADID(final List<Interceptor> interceptors,
                                               final Interceptor... interceptorsArray) {
        final Interceptor[] extraInterceptorsArray = appendTimeInterceptor(interceptorsArray);

        if (CommonABTestMap.isAdidParallelOptimization()) {
            appLaunchLogger.appendParams("isAdidParallelOptimization", true);
            return Observable.v(
                    () -> fetchIntroParallel(interceptors, extraInterceptorsArray));
        } else {
            appLaunchLogger.appendParams("isAdidParallelOptimization", false);
            return getAdIdCompletable(context, adIdProvider)
                    .c(fetchIntro(interceptors))
                    .F((Consumer<Throwable>) this::logError)
                    .g1(getFeatureFlagPair(extraInterceptorsArray),
                            (BiFunction<JsonIntro, Pair, JsonIntro>) this::onAdIdIntroResult);
        }
    }

    /**
     * Only a type string equal to INSTALL's triggers logging. The install event goes to
     * facebookLogger at once, while the marketing event waits for the asynchronous ad id lookup.
     */
    void logInstallIfNeeded(final AppExecuteType appExecuteType) {
        if (AppExecuteType.INSTALL.getType().equals(appExecuteType.getType())) {
            facebookLogger.logInstall();

            final InstallLoggingData referralData = buildInstallLoggingData();

            adIdProvider.getAdvertisingIdInfo(adInfo -> logInstallWithAdId(referralData, adInfo));
        }
    }

    /**
     * When handling an execute type install, this code will log a "MarketingOrganicInstall" event.
     *
     * @param appExecuteType
     */
    private void handleExecuteType(final AppExecuteType appExecuteType) {
        logInstallIfNeeded(appExecuteType);
    }

    /**
     * The exception message is the rCode, which later reaches resolveIntroFromCache through
     * toString. For example, rCode X becomes "java.lang.Exception: X".
     */
    private JsonIntro checkResultCode(final JsonIntro result) throws Exception {
        if (!"RET0000".equals(result.getrCode())) {
            throw new Exception(result.getrCode());
        }
        return result;
    }
}
