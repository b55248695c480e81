/*
 * Bridges the intro screen's IntroCallback to an IIntroInteractor. initInteractor builds a
 * CachedIntroInteractor from the held dependencies and the given TtiLogger. The two start methods
 * then route to its requestIntro or requestIntroWithAdInfo. Each request gets a fresh
 * IntroInteractorCallback, which turns IIntroInteractor.Callback results and interceptor errors
 * into the five IntroCallback outcomes. initInteractor must run before any start method or
 * dispose, because interactor stays null until then.
 */
package com.telvilia.mobile.domain.intro.model.interactor;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.abtest.ABTestManager;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.domain.intro.common.dto.IntroVO;
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.intro.model.interactor.rx.CachedIntroInteractor;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.HttpRequest;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.TtiLogger;

public class IntroRemoteInteractor implements IntroInteractor {

    @NonNull
    private final Activity activity;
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

    @NonNull
    private IIntroInteractor interactor;

    public IntroRemoteInteractor(@NonNull final Activity activity,
                           @NonNull final CoupangNetwork network,
                           @NonNull final DeviceUser deviceUser,
                           @NonNull final ABTestManager abTestManager,
                           @NonNull final PushBehavior pushBehavior,
                           @NonNull final IntroBehavior introBehavior) {

        this.activity = activity;
        this.network = network;
        this.deviceUser = deviceUser;
        this.abTestManager = abTestManager;
        this.pushBehavior = pushBehavior;
        this.introBehavior = introBehavior;
    }

    @Override
    public void initInteractor(TtiLogger ttiLogger) {
        interactor = new CachedIntroInteractor(activity, network, deviceUser, abTestManager, pushBehavior, introBehavior, ttiLogger);
    }

    /**
     * No extra interceptors are passed, so the intro request carries only the callback's own
     * interceptor. Unlike startIntroFetch, no intro TimeInterceptor is added here.
     */
    @Override
    public void startAppInit(final IntroCallback callback) {
        executeAppInitTask2(callback);
    }

    /**
     * Adds a TimeInterceptor tagged intro for this logger and takes the advertising-info path.
     * This ttiLogger may differ from the one given to initInteractor, which CachedIntroInteractor
     * uses for its ablist TimeInterceptor.
     */
    @Override
    public void startIntroFetch(IntroCallback callback, TtiLogger ttiLogger) {
        executeTrackerInitTask2(callback, TimeInterceptor.create(ttiLogger, "intro"));
    }

    @Override
    public void dispose() {
        interactor.dispose();
    }

    /**
     * Builds the intro request's interceptor array with the callback's interceptor at index 0,
     * followed by any extras; with one extra the array is [callback.interceptor, extra].
     * primaryInterceptor is passed separately, and CachedIntroInteractor attaches it to the A/B
     * list request. As a result, errors from either request reach onInitError with that request's
     * own URL.
     */
    private void executeAppInitTask2(IntroCallback callback, Interceptor... interceptors) {
        L.debug(getClass().getSimpleName(), "executeAppInitTask()");
        final IntroInteractorCallback introInteractorCallback = new IntroInteractorCallback(callback);
        final Interceptor[] interceptorArray = new Interceptor[interceptors.length + 1];
        interceptorArray[0] = introInteractorCallback.interceptor;
        for (int i = 0; i < interceptors.length; i++) {
            interceptorArray[i+1] = interceptors[i];
        }
        interactor.requestIntro(introInteractorCallback, introInteractorCallback.primaryInterceptor, interceptorArray);
    }

    /**
     * Uses the same array layout as executeAppInitTask2. Called from startIntroFetch, the array
     * holds two entries: the callback's interceptor, then the intro TimeInterceptor.
     */
    private void executeTrackerInitTask2(IntroCallback callback, Interceptor... interceptors) {
        L.debug(getClass().getSimpleName(), "executeTrackerInitTask()");
        final IntroInteractorCallback introInteractorCallback = new IntroInteractorCallback(callback);
        final Interceptor[] interceptorArray = new Interceptor[interceptors.length + 1];
        interceptorArray[0] = introInteractorCallback.interceptor;
        for (int i = 0; i < interceptors.length; i++) {
            interceptorArray[i+1] = interceptors[i];
        }
        interactor.requestIntroWithAdInfo(introInteractorCallback, introInteractorCallback.primaryInterceptor, interceptorArray);
    }

    /**
     * Holds one IntroCallback per request and two interceptors. Each interceptor remembers the URL
     * of the request it was attached to, so an error names the right endpoint.
     */
    static class IntroInteractorCallback implements IIntroInteractor.Callback {

        Interceptor interceptor = new Interceptor() {

            // Captured in onRequest; stays null if an error arrives before any request was seen.
            private String url;

            @Override
            public void onRequest(HttpRequest httpRequest) {
                url = httpRequest.getRequestInfo().getUrl();
            }

            @Override
            public void onError(HttpNetworkError e) {
                reportError(url, e);
            }
        };

        Interceptor primaryInterceptor = new Interceptor() {

            private String url;

            @Override
            public void onRequest(HttpRequest httpRequest) {
                url = httpRequest.getRequestInfo().getUrl();
            }

            @Override
            public void onError(HttpNetworkError e) {
                reportError(url, e);
            }
        };

        private IntroCallback callback;

        public IntroInteractorCallback(IntroCallback callback) {
            this.callback = callback;
        }

        /**
         * A non-null response with RET0001 asks for a retry, and any other non-null response
         * reports its message as a failure. A null response, which CachedIntroInteractor's
         * ActionOnFail passes, means an empty response.
         */
        @Override
        public void onResponse(JsonResponse response) {
            if (response != null) {
                if ("RET0001".equals(response.getrCode())) {
                    callback.onRetryRequired();
                } else {
                    callback.onIntroFailed(response.getrMessage());
                }
                return;
            }
            callback.onEmptyResponse();
        }

        @Override
        public void onSuccess(IntroVO vo) {
            callback.onIntroLoaded(vo);
        }

        /**
         * The message has the form statusCode:<code>:<error text>; a 503, for example, gives
         * "statusCode:503:" followed by e.toString().
         */
        void reportError(String url, HttpNetworkError e) {
            final String msg = "statusCode:" + e.getStatusCode() + ":" + e.toString();
            callback.onInitError(url, msg);
        }
    }
}
