/*
 * Runs the startup intro request and turns its outcome into IntroCallback calls plus launch
 * logging. initIntroInteractor must run first: it builds the CachedIntroInteractor that does the
 * real work, and until then both request methods return without doing anything. Each request wraps
 * the caller's callback in a fresh IntroInteractorCallback. Its two interceptors record start
 * points, network times and errors for the intro and ablist calls, and its result methods submit
 * launch success or failure. stopIntroInteractor halts the task and the push-settings upload.
 */
package com.telvilia.mobile.domain.startup.splash.model.interactor;

import android.content.Context;

import com.telvilia.mobile.common.abtest.data.ABTestActionStore;
import com.telvilia.mobile.common.abtest.data.ABTestInteractor;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.AppLaunchLogger;
import com.telvilia.mobile.common.logger.AvailabilityLogger;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.StartupTrace;
import com.telvilia.mobile.common.malfunction.EcommerceAbnormalApiValidationInterceptor;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.common.network.dto.HostUrlsProvider;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider;
import com.telvilia.mobile.domain.advertising.AdvertisingInitializer;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;
import com.telvilia.mobile.domain.security.common.module.SecurityToolManager;
import com.telvilia.mobile.domain.startup.splash.model.interactor.rx.CachedIntroInteractor;
import com.telvilia.mobile.monitoring.metric.launchsuccess.AppLaunchSuccessLogger;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger;
import com.telvilia.mobile.platform.member.biz.core.login.network.LanguageConfigurationProvider;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.rxjava3.core.Observable;

import java.util.Map;

public class IntroRemoteInteractor implements IntroInteractor {
    private final Context context;
    private final String serverUrl;
    private final CoupangNetwork coupangNetwork;
    private final NetworkUtilProvider networkUtilProvider;
    private final DeviceUser deviceUser;
    private final ABTestActionStore abTestActionStore;
    private final ABTestInteractor abTestInteractor;
    private final PushBehavior pushBehavior;
    private final IntroBehavior introBehavior;
    private final HostUrlsProvider hostUrlsProvider;
    private final CrashlyticsWrapper crashlyticsWrapper;
    private final SecurityToolManager securityToolManager;
    private final EcommerceAbnormalApiValidationInterceptor ecommerceAbnormalApiValidationInterceptor;
    /**
     * Shared by every IntroInteractorCallback this class creates, so every finished request
     * submits to this same logger.
     */
    private AppLaunchSuccessLogger appLaunchSuccessLogger;
    private final AvailabilityLogger availabilityLogger;
    private AdvertisingInitializer advertisingInitializer;
    private final FallbackLogger fallbackLogger;
    private final FacebookLogger facebookLogger;
    private final StartupTrace startupTrace;
    private final AppLaunchLogger appLaunchLogger;
    /**
     * Null until initIntroInteractor runs; the request and stop methods check it, so calls made
     * earlier are silently dropped.
     */
    private IIntroInteractor introInteractor;
    private final GoogleAdvertisingIdProvider googleAdvertisingIdProvider;
    /**
     * Same type as googleAdvertisingIdProvider and only forwarded to CachedIntroInteractor, so the
     * two must stay in their own constructor slots.
     */
    private final GoogleAdvertisingIdProvider secondaryAdIdProvider;
    private final JsonIntro jsonIntro;
    private final LanguageConfigurationProvider languageConfigurationProvider;
    private final IntroUrlProvider introUrlProvider;

    public IntroRemoteInteractor(Context context,
                                 String serverUrl,
                                 CoupangNetwork coupangNetwork,
                                 NetworkUtilProvider networkUtilProvider,
                                 DeviceUser deviceUser,
                                 ABTestActionStore abTestActionStore,
                                 ABTestInteractor abTestInteractor,
                                 PushBehavior pushBehavior,
                                 IntroBehavior introBehavior,
                                 HostUrlsProvider hostUrlsProvider,
                                 CrashlyticsWrapper crashlyticsWrapper,
                                 SecurityToolManager securityToolManager,
                                 AppLaunchSuccessLogger appLaunchSuccessLogger,
                                 AdvertisingInitializer advertisingInitializer,
                                 EcommerceAbnormalApiValidationInterceptor ecommerceAbnormalApiValidationInterceptor,
                                 AvailabilityLogger availabilityLogger,
                                 FallbackLogger fallbackLogger,
                                 FacebookLogger facebookLogger,
                                 StartupTrace startupTrace,
                                 GoogleAdvertisingIdProvider googleAdvertisingIdProvider,
                                 JsonIntro jsonIntro,
                                 LanguageConfigurationProvider languageConfigurationProvider,
                                 IntroUrlProvider introUrlProvider,
                                 AppLaunchLogger appLaunchLogger,
                                 GoogleAdvertisingIdProvider secondaryAdIdProvider) {
        this.context = context;
        this.serverUrl = serverUrl;
        this.coupangNetwork = coupangNetwork;
        this.networkUtilProvider = networkUtilProvider;
        this.deviceUser = deviceUser;
        this.abTestActionStore = abTestActionStore;
        this.abTestInteractor = abTestInteractor;
        this.pushBehavior = pushBehavior;
        this.introBehavior = introBehavior;
        this.hostUrlsProvider = hostUrlsProvider;
        this.crashlyticsWrapper = crashlyticsWrapper;
        this.securityToolManager = securityToolManager;
        this.appLaunchSuccessLogger = appLaunchSuccessLogger;
        this.advertisingInitializer = advertisingInitializer;
        this.ecommerceAbnormalApiValidationInterceptor = ecommerceAbnormalApiValidationInterceptor;
        this.availabilityLogger = availabilityLogger;
        this.fallbackLogger = fallbackLogger;
        this.facebookLogger = facebookLogger;
        this.startupTrace = startupTrace;
        this.googleAdvertisingIdProvider = googleAdvertisingIdProvider;
        this.jsonIntro = jsonIntro;
        this.languageConfigurationProvider = languageConfigurationProvider;
        this.introUrlProvider = introUrlProvider;
        this.appLaunchLogger = appLaunchLogger;
        this.secondaryAdIdProvider = secondaryAdIdProvider;
    }

    /**
     * Starts the task through executeInitTaskWithoutGetGAIDLog. requestIntroInfoWithoutGAId passes
     * no extra interceptors, so the array then holds just the callback's HTTP interceptor. The
     * ablist interceptor travels in its own argument, not in the array.
     */
    private void initIntroTaskWithoutGaId(IntroCallback callback, Interceptor... interceptors) {
        final IntroInteractorCallback introInteractorCallback = new IntroInteractorCallback(callback, appLaunchSuccessLogger, appLaunchLogger);
        // The intro API interceptor comes first, followed by the caller's interceptors
        Interceptor[] taskInterceptors = new Interceptor[interceptors.length + 1];
        taskInterceptors[0] = introInteractorCallback.httpInterceptor;
        // Shifts each caller interceptor one slot right, so two extras A and B give [http, A, B].
        for (int i = 0; i < interceptors.length; i++) {
            taskInterceptors[i + 1] = interceptors[i];
        }
        // Without initIntroInteractor the callback built above is discarded and the caller never
        // hears back.
        if (introInteractor != null) {
            introInteractor.executeInitTaskWithoutGetGAIDLog(introInteractorCallback, introInteractorCallback.ablistInterceptor, taskInterceptors);
        }
    }

    /**
     * Same as the GAId-less path but through executeInitTaskLog, which also receives the
     * observable that supplies the intro JSON; this class never subscribes to it itself.
     */
    private void initIntroTaskWithLog(Observable<JsonIntro> observable, IntroCallback callback, final Interceptor... interceptors) {
        final IntroInteractorCallback introInteractorCallback = new IntroInteractorCallback(callback, appLaunchSuccessLogger, appLaunchLogger);
        // A null varargs array, possible when a caller passes (Interceptor[]) null, counts as zero
        // extras and gives a one-slot array. One extra interceptor gives length 2.
        Interceptor[] taskInterceptors = new Interceptor[(interceptors != null ? interceptors.length : 0) + 1];
        taskInterceptors[0] = introInteractorCallback.httpInterceptor;
        if (interceptors != null) {
            System.arraycopy(interceptors, 0, taskInterceptors, 1, interceptors.length);
        }

        if (introInteractor != null) {
            introInteractor.executeInitTaskLog(observable, introInteractorCallback, introInteractorCallback.ablistInterceptor, taskInterceptors);
        }
    }

    /**
     * Builds a new CachedIntroInteractor on every call, replacing any earlier one; the old task is
     * not stopped here. The TtiLogger given here goes to the task, while requestIntroInfo takes
     * its own logger for timing.
     */
    @Override
    public void initIntroInteractor(TtiLogger ttiLogger){
        introInteractor = new CachedIntroInteractor(
                context,
                serverUrl,
                coupangNetwork,
                networkUtilProvider,
                deviceUser,
                abTestActionStore,
                abTestInteractor,
                pushBehavior,
                introBehavior,
                hostUrlsProvider,
                crashlyticsWrapper,
                securityToolManager,
                ttiLogger,
                ecommerceAbnormalApiValidationInterceptor,
                availabilityLogger,
                fallbackLogger,
                facebookLogger,
                startupTrace,
                googleAdvertisingIdProvider,
                jsonIntro,
                languageConfigurationProvider,
                introUrlProvider,
                appLaunchLogger,
                secondaryAdIdProvider);
    }

    /**
     * Adds one extra interceptor, a TimeInterceptor named "intro" built from the given logger. It
     * lands after the callback's HTTP interceptor, giving [http, intro timer].
     */
    @Override
    public void requestIntroInfo(Observable<JsonIntro> observable, IntroCallback callback, TtiLogger ttiLogger) {
        initIntroTaskWithLog(observable, callback, TimeInterceptor.createNamed(ttiLogger, "intro"));
    }

    /**
     * Same request, but with no caller observable and no timing interceptor.
     */
    @Override
    public void requestIntroInfoWithoutGAId(IntroCallback callback) {
        initIntroTaskWithoutGaId(callback);
    }

    /**
     * Also works before initIntroInteractor: the task stop is skipped when there is no task, but
     * pushBehavior is still told to stop sending push settings.
     */
    @Override
    public void stopIntroInteractor() {
        if (introInteractor != null) {
            introInteractor.stopIntroTask();
        }

        pushBehavior.stopSendingAllPushSettingsToServer();
    }

    /**
     * Delegates to AdvertisingInitializer and does not depend on initIntroInteractor or on any
     * running task.
     */
    @Override
    public void updateAdInfo() {
        advertisingInitializer.updateAdInfo();
    }

    /**
     * Per-request adapter between IIntroInteractor and the caller's IntroCallback. Being static,
     * it holds its own logger references. The anonymous interceptors below read appLaunchLogger
     * only when invoked, by which time the constructor has set it, even though field initialisers
     * run before the constructor body.
     */
    static class IntroInteractorCallback implements IIntroInteractor.Callback {
        /**
         * Watches the intro API call: records its start point, network time and error message in
         * appLaunchLogger, and forwards errors together with the request URL to logError.
         */
        Interceptor httpInterceptor = new Interceptor() {
            // Set in onStart and read in onError, so an error reported without a prior onStart
            // logs a null URL.
            private String url;

            @Override
            public void onStart(HttpRequest request) {
                appLaunchLogger.appendStartupPoint("introApiStart");
                url = request.getRequestVO().getUrl();
            }

            // Keeps only the network time; status code, headers and body are not used here.
            @Override
            public void onParse(int statusCode, Map headers, byte[] response, long networkTime, HttpRequestVO request) {
                appLaunchLogger.appendParams("introApiNetworkTime", networkTime);
            }

            // Records the error message, or null when no error object arrived, under introApiError
            // before reporting it.
            @Override
            public void onError(HttpNetworkError error) {
                appLaunchLogger.appendParams("introApiError", error != null ? error.getMessage() : null);
                logError(url, error);
            }
        };

        /**
         * Same pattern as httpInterceptor but for the ablist call, with ablist-prefixed keys so
         * the two calls stay apart in appLaunchLogger.
         */
        Interceptor ablistInterceptor = new Interceptor() {
            private String url;

            @Override
            public void onStart(HttpRequest request) {
                appLaunchLogger.appendStartupPoint("ablistApiStart");
                url = request.getRequestVO().getUrl();
            }

            @Override
            public void onParse(int statusCode, Map headers, byte[] response, long networkTime, HttpRequestVO request) {
                appLaunchLogger.appendParams("ablistApiNetworkTime", networkTime);
            }

            @Override
            public void onError(HttpNetworkError error) {
                appLaunchLogger.appendParams("ablistApiError", error != null ? error.getMessage() : null);
                logError(url, error);
            }
        };
        /**
         * Set once in the constructor, since each instance serves a single request.
         */
        private IntroCallback callback;
        private AppLaunchSuccessLogger appLaunchSuccessLogger;
        private AppLaunchLogger appLaunchLogger;

        public IntroInteractorCallback(IntroCallback callback, AppLaunchSuccessLogger appLaunchSuccessLogger, AppLaunchLogger appLaunchLogger) {
            this.callback = callback;
            this.appLaunchSuccessLogger = appLaunchSuccessLogger;
            this.appLaunchLogger = appLaunchLogger;
        }

        /**
         * Builds the key from the status code and the error's toString; a 503 error gives
         * "statusCode:503:" followed by that text. Only reports it through onErrorLogging and does
         * not end the request.
         */
        void logError(String url, HttpNetworkError error) {
            String logKey = "statusCode:" + error.getStatusCode();
            logKey += ":";
            logKey += error.toString();

            callback.onErrorLogging(url, logKey);
        }

        /**
         * A non-null JsonResponse means the server answered with an error, so the app shows its
         * rMessage and terminates. Null means there was no usable response, so the retry dialog
         * appears instead. The source tag names the chosen branch.
         */
        @Override
        public void onError(JsonResponse jsonResponse) {
            if (jsonResponse != null) {
                appLaunchLogger.submitWithSourceTag("on_error_terminate_app");
                callback.onErrorShowMsgAndTerminateApp(jsonResponse.getrMessage());
            } else {
                appLaunchLogger.submitWithSourceTag("on_error_show_retry_dialog");
                callback.onErrorShowAppInitRetryDialog();
            }

            // Both error branches mark the launch as failed and submit it, after the callback has
            // been told.
            appLaunchSuccessLogger.setAppLaunchSuccess(false);

            appLaunchSuccessLogger.submit();
        }

        /**
         * Tells the caller first, then records and submits a successful launch, and appends
         * obtainIntroDataSuccess last; a callback that throws would skip all three.
         */
        @Override
        public void onSuccess(IntroVO introVO) {
            callback.onIntroSuccess(introVO);

            appLaunchSuccessLogger.setAppLaunchSuccess(true);

            appLaunchSuccessLogger.submit();

            appLaunchLogger.appendParams("obtainIntroDataSuccess", null);
        }
    }
}
