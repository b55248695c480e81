/*
 * Loads the intro payload through reactive pipelines. Each public load method builds an
 * Observable, attaches ActionOnSuccess and ActionOnFail bound to the caller's Callback, and passes
 * the resulting Disposable to a shared CompositeDisposable that dispose() acts on. Every pipeline
 * requests the intro endpoint, runs IntroResponseHandler on the response, and routes errors to
 * reporting. It then combines the intro with an A/B-test response through a BiFunction that
 * refreshes the A/B tests and keeps only the intro. The createIntroObservable path also involves
 * fetchAdvertisingInfo, which the alternate path leaves out.
 */
package com.telvilia.mobile.domain.intro.model.interactor.rx;

import android.content.Context;

import com.telvilia.mobile.common.abtest.ABTestManager;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.Interceptor.StaticUrlNetworkErrorLogger;
import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.domain.intro.AppExecuteTypeReader;
import com.telvilia.mobile.domain.intro.common.dto.JsonIntro;
import com.telvilia.mobile.domain.intro.common.module.IIntroInteractor;
import com.telvilia.mobile.domain.intro.common.module.IntroBehavior;
import com.telvilia.mobile.domain.notification.common.push.PushBehavior;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.TtiLogger;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class RxIntroInteractor implements IIntroInteractor {
    private static final String TAG = RxIntroInteractor.class.getSimpleName();

    /**
     * One container shared by every load call on this instance, so dispose() applies to all of
     * their subscriptions at once.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    private final ABTestManager abTestManager;
    private final CoupangNetwork network;
    private final Context context;
    private final DeviceUser deviceUser;
    private final PushBehavior pushBehavior;
    private final IntroBehavior introBehavior;
    private final TtiLogger ttiLogger;

    /**
     * Only ttiLogger is checked for null before use; every other dependency is dereferenced
     * directly and must be non-null.
     */
    public RxIntroInteractor(Context context, CoupangNetwork network, DeviceUser deviceUser, ABTestManager abTestManager, PushBehavior pushBehavior, IntroBehavior introBehavior, TtiLogger ttiLogger) {
        this.context = context;
        this.network = network;
        this.deviceUser = deviceUser;
        this.abTestManager = abTestManager;
        this.pushBehavior = pushBehavior;
        this.introBehavior = introBehavior;
        this.ttiLogger = ttiLogger;
    }

    /**
     * The interceptors given here reach only the A/B-test request. The intro request itself gets
     * an empty list of extra interceptors.
     */
    @Override
    public void loadIntro(Callback callback, Interceptor... interceptors) {
        Disposable disposable = createIntroObservable(interceptors)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new ActionOnSuccess(callback), new ActionOnFail(callback));

        disposables.a(disposable);
    }

    @Override
    public void loadIntroWithInterceptor(Callback callback, Interceptor checkIntroInterceptor, Interceptor... interceptors) {
        // The varargs interceptors become the intro request's interceptor list. The single
        // checkIntroInterceptor is passed on as the interceptors for requestAbTests.
        Disposable disposable = buildIntroObservable(Arrays.asList(interceptors), checkIntroInterceptor)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new ActionOnSuccess(callback), new ActionOnFail(callback));

        disposables.a(disposable);
    }

    @Override
    public void loadIntroAlternate(Callback callback, Interceptor checkIntroIntercepter, Interceptor... interceptors) {
        // Same argument placement as loadIntroWithInterceptor, but built by
        // buildIntroObservableAlt, which has no advertising-info step.
        Disposable disposable = buildIntroObservableAlt(Arrays.asList(interceptors), checkIntroIntercepter)
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(new ActionOnSuccess(callback), new ActionOnFail(callback));

        disposables.a(disposable);
    }

    @Override
    public void dispose() {
        disposables.a();
    }

    Observable<JsonIntro> createIntroObservable(Interceptor... interceptors) {
        return buildIntroObservable(Collections.emptyList(), interceptors);
    }

    /**
     * requestIntro is evaluated while this chain is assembled. Its side effects,
     * ttiLogger.onIntroRequestStart and introBehavior.prepareIntroRequest, therefore run on the
     * caller's thread as soon as a load method is invoked.
     */
    private Observable<JsonIntro> buildIntroObservable(List<Interceptor> checkIntroInterceptors, Interceptor... interceptors) {
        return fetchAdvertisingInfo(context)
                .a(requestIntro(checkIntroInterceptors))
                .a(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        this.handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (!(throwable instanceof HttpNetworkError)) {
                            reportError(throwable);
                        }
                        L.e(TAG, throwable);
                    }
                })
                .a(abTestManager.requestAbTests(interceptors), new BiFunction<JsonIntro, JsonABTestResponseVO, JsonIntro>() {
                    @Override
                    public JsonIntro apply(JsonIntro jsonIntro, JsonABTestResponseVO jsonABTestResponseVO) throws Exception {
                        refreshAbTests();
                        return jsonIntro;
                    }
                });
    }

    private Observable<JsonIntro> buildIntroObservableAlt(List<Interceptor> checkIntroInterceptors, Interceptor... interceptors) {
        // Starts directly from the intro request, so nothing about advertising info is involved on
        // this path.
        return requestIntro(checkIntroInterceptors)
                .a(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        this.handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (!(throwable instanceof HttpNetworkError)) {
                            reportError(throwable);
                        }
                        L.e(TAG, throwable);
                    }
                })
                .a(abTestManager.requestAbTests(interceptors), new BiFunction<JsonIntro, JsonABTestResponseVO, JsonIntro>() {
                    @Override
                    public JsonIntro apply(JsonIntro jsonIntro, JsonABTestResponseVO jsonABTestResponseVO) throws Exception {
                        refreshAbTests();
                        return jsonIntro;
                    }
                });
    }

    /**
     * Package-private and built from a GetAdvertisingInfoRunner for the given context.
     */
    Completable fetchAdvertisingInfo(Context context) {
        return Completable.a(new GetAdvertisingInfoRunner(context));
    }

    private Observable<JsonIntro> requestIntro(List<Interceptor> checkIntroInterceptors) {
        if (ttiLogger != null) {
            ttiLogger.onIntroRequestStart();
        }
        introBehavior.prepareIntroRequest(context);

        // Values are appended with no encoding. For example, executeType "A" and sid "s1" give
        // "/v3/intro?isSimpleCategory=true&executeType=A&sid=s1". The same string is handed to
        // StaticUrlNetworkErrorLogger below.
        String requestUrl = "/v3/intro?isSimpleCategory=true&executeType=" + AppExecuteTypeReader.getInstance().getExecuteType() + "&sid=" + deviceUser.getSid();

        // Responses are neither cached nor retried. The caller's interceptors are added before the
        // header set and the two fixed interceptors.
        return network.createRequest(requestUrl, JsonIntro.class)
                .setCacheable(false)
                .setRetryable(false)
                .addInterceptors(checkIntroInterceptors)
                .addHeaders(deviceUser.getRequestHeaders())
                .addInterceptor(new StaticUrlNetworkErrorLogger(requestUrl))
                .addInterceptor(new GetIntroInterceptor())
                .buildObservable()
                .b(new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The response is cast to JsonIntro and given to IntroResponseHandler for
                        // its side effects; the same object is then returned downstream.
                        JsonIntro intro = (JsonIntro) o;
                        return this.handleResponse(intro);
                    }

                    public JsonIntro handleResponse(JsonIntro jsonIntro) throws Exception {
                        IntroResponseHandler.handle(context, jsonIntro, pushBehavior, introBehavior);
                        return jsonIntro;
                    }
                });
    }

    private void refreshAbTests() {
        abTestManager.refresh();
    }

    /**
     * Used only for throwables that are not an HttpNetworkError. They go both to the
     * CommonModule.CRASHLYTICS module's logException and to L.logThrowable.
     */
    private void reportError(Throwable throwable) {
        ModuleManager.getModule(CommonModule.CRASHLYTICS).logException(throwable);
        L.logThrowable(TAG, throwable);
    }

    private static class ActionOnSuccess implements Consumer<JsonIntro> {
        private final Callback callback;

        ActionOnSuccess(Callback callback) {
            this.callback = callback;
        }

        @Override
        public void accept(JsonIntro jsonIntro) throws Exception {
            this.handleSuccess(jsonIntro);
        }

        public void handleSuccess(JsonIntro jsonIntro) throws Exception {
            // "RET0000" is the only code treated as success, and the callback receives just the
            // rdata part. Any other rCode, null included, sends the whole JsonIntro to onFailure.
            // A null callback is ignored in both branches.
            if ("RET0000".equals(jsonIntro.getrCode())) {
                if (this.callback != null) {
                    this.callback.onSuccess(jsonIntro.getRdata());
                }

            } else if (this.callback != null) {
                callback.onFailure(jsonIntro);
            }
        }
    }

    private static class ActionOnFail implements Consumer<Throwable> {
        private final Callback callback;

        @Override
        public void accept(Throwable throwable) throws Exception {
            this.handleFailure(throwable);
        }

        ActionOnFail(Callback callback) {
            this.callback = callback;
        }

        public void handleFailure(Throwable throwable) throws Exception {
            if (this.callback != null) {
                // Errors reach the callback as onFailure with null, so implementations must accept
                // a null response. The cast gives the null the static type JsonResponse.
                this.callback.onFailure((JsonResponse) null);
            }
        }
    }
}
