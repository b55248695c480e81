/*
 * Fetches the user's A/B test assignments from the server, keeps them in a delegate, answers
 * variant queries and sends tracking calls. requestAbList chains steps that reject a result code
 * other than RET0000, save the reply as a fallback, replace a failure with the saved fallback or a
 * placeholder, and apply the list. A placeholder reaching applyAbList becomes an
 * InvalidABTestCacheException. Tracking by test id skips ids in the delegate's tracked set, and
 * tracking by string key is throttled per key for ten minutes. It also holds intro callbacks that
 * notifyIntroCallbacks fires.
 */
package com.telvilia.mobile.common.abtest;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.format.DateUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.abtest.dto.ABTestItem;
import com.telvilia.mobile.common.abtest.dto.ABTestItemVO;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.common.abtest.internal.ABListFallbackStore;
import com.telvilia.mobile.common.abtest.internal.ABTestDelegate;
import com.telvilia.mobile.common.abtest.internal.ABTestSharedPref;
import com.telvilia.mobile.common.abtest.internal.IABTestDelegate;
import com.telvilia.mobile.common.abtest.schema.AblistFallbackCacheExpired;
import com.telvilia.mobile.common.abtest.schema.AblistFallbackCacheFailed;
import com.telvilia.mobile.common.abtest.schema.AblistFallbackCacheHit;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.action.ActionStore;
import com.telvilia.mobile.common.network.Interceptor.VerboseNetworkErrorLogger;
import com.telvilia.mobile.common.network.json.JsonBase;
import com.telvilia.mobile.common.network.schema.TrackingApiRequestFail;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ToastUtil;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.callback.Interceptor;
import com.telvilia.mobile.network.core.error.HttpNetworkError;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class ABTestManager extends ActionStore<ABTestManager.IntroCallbackType, ABTestManager.IntroCallback> {
    static final String TAG = "ABTestManager";
    final ModuleLazy<CrashlyticsWrapper> crashlyticsLazy = new ModuleLazy<>(CommonModule.CRASHLYTICS);

    /**
     * Supplies the test keys, stored assignments, tracked-id set, network client and context used
     * here; tests can replace it.
     */
    @VisibleForTesting
    IABTestDelegate delegate = new ABTestDelegate();

    // Last tracking time per key, used to throttle repeated tracking calls.
    private final Map<String, Long> lastTrackedTimes = new HashMap<>();
    /**
     * 10 minutes = 600,000 ms, the gap shouldTrack needs before a key may be sent again.
     */
    private final long ttlMillis = 10 * DateUtils.MINUTE_IN_MILLIS;
    private final ABListFallbackStore fallbackStore = new ABListFallbackStore();

    /**
     * Runs when the list request fails: it picks a fallback and then marks every known test id as
     * tracked, whether the result is the cached copy or a placeholder.
     */
    private JsonABTestResponseVO fallbackOnError(Throwable throwable) throws Exception {
        JsonABTestResponseVO response = resolveFallback(throwable);
        refreshExcludedIds();
        return response;
    }

    /**
     * The shared-preference flag is rewritten on every call, so a reply without the fallback flag,
     * or without rdata, turns off fallback use for later failures even if an older copy is still
     * stored; only flagged replies are written to the store.
     */
    private JsonABTestResponseVO saveFallback(JsonABTestResponseVO response) throws Exception {
        final boolean hasFallbackOptions = response.getRdata() != null && response.getRdata().isHasFallbackOptions();
        if (hasFallbackOptions) {
            fallbackStore.saveFallback(response);
        }
        ABTestSharedPref.setHasFallbackOptions(hasFallbackOptions);
        return response;
    }

    /**
     * Checks in order the saved flag, then expiry, then whether the stored copy loads; the first
     * check that fails yields a placeholder. Each path logs the request failure first and then
     * exactly one cache outcome.
     */
    private JsonABTestResponseVO resolveFallback(Throwable throwable) {
        final String error = throwable.toString();
        final boolean hasFallbackOptions = ABTestSharedPref.hasFallbackOptions();
        logRequestFail(error, hasFallbackOptions);

        if (!hasFallbackOptions) {
            logCacheFailed(error, fallbackStore.hasCachedData());
            return dummyResponse();
        }

        if (fallbackStore.isExpired()) {
            logCacheExpired(error);
            return dummyResponse();
        }

        JsonABTestResponseVO cachedResponse = fallbackStore.loadFallback();
        if (cachedResponse == null) {
            logCacheFailed(error, fallbackStore.hasCachedData());
            return dummyResponse();
        }

        logCacheHit(error);
        return cachedResponse;
    }

    private void logRequestFail(final String error, final boolean hasFallbackOptions) {
        TrackingApiRequestFail trackingApiRequestFail = TrackingApiRequestFail
                .builder()
                .setErrorMessage(error)
                .setUrl("/v3/ablist")
                .putExtra("abListAPIUsingFallback", hasFallbackOptions)
                .build();
        FluentLogger.getInstance().withLog(trackingApiRequestFail).send();
    }

    private void logCacheExpired(final String error) {
        AblistFallbackCacheExpired schema = AblistFallbackCacheExpired
                .builder()
                .setReason("expiredTime")
                .setErrorMessage(error)
                .build();
        FluentLogger.getInstance().withLog(schema).send();
    }

    /**
     * The reason is notExist when the store reports cached data and invalid when it reports none.
     */
    private void logCacheFailed(final String error, final boolean hasCachedDate) {
        AblistFallbackCacheFailed schema = AblistFallbackCacheFailed
                .builder()
                .setErrorMessage(error)
                .setReason(hasCachedDate ? "notExist" : "invalid")
                .build();
        FluentLogger.getInstance().withLog(schema).send();
    }

    private void logCacheHit(final String error) {
        AblistFallbackCacheHit schema = AblistFallbackCacheHit.builder().setErrorMessage(error).build();
        FluentLogger.getInstance().withLog(schema).send();
    }

    /**
     * HTTP failures and placeholder responses are expected, so they are only logged and not sent
     * to crash reporting.
     */
    private void reportError(Throwable throwable) {
        if (!(throwable instanceof HttpNetworkError) &&
                !(throwable instanceof InvalidABTestCacheException)) {
            crashlyticsLazy.get().logException(throwable);
        }
        L.d(TAG, throwable);
    }

    /**
     * Sends one key through execute; an empty or null key sends nothing.
     */
    private void trackKey(String key) {
        if (StringUtil.isEmpty(key)) {
            return;
        }
        delegate.getNetwork()
                .newRequest("/v3/abtest/tracking", JsonBase.class)
                .addParam("key", key).build().execute();
    }

    /**
     * Passes saveFallback into an observable chain whose result is not kept, hence the CheckResult
     * lint suppression; reportError is the method reference handed to that chain.
     */
    @SuppressLint("CheckResult")
    private void storeFallbackAsync(final JsonABTestResponseVO response) {
        Observable.S(() -> saveFallback(response))
                .u0(Schedulers.b())
                .q0(Functions.b(), this::reportError);
    }

    /**
     * A missing or empty argument list becomes null rather than an empty list; otherwise the
     * result is a fixed-size view of the array.
     */
    @Nullable
    private List<Interceptor> toInterceptorList(@Nullable Interceptor... interceptors) {
        if (interceptors == null || interceptors.length == 0) {
            return null;
        }
        return Arrays.asList(interceptors);
    }

    /**
     * Any code other than RET0000, including a null one, throws a plain Exception whose message is
     * that code, e.g. RET0001.
     */
    private JsonABTestResponseVO checkResultCode(JsonABTestResponseVO response) throws Exception {
        if (!"RET0000".equals(response.getrCode())) {
            throw new Exception(response.getrCode());
        }
        return response;
    }

    // Marks a response that came from neither the server nor a valid fallback cache.
    private static class DummyJsonABTestResponseVO extends JsonABTestResponseVO { }

    /**
     * Returns a new placeholder each time; isDummy tests the type, not identity.
     */
    private JsonABTestResponseVO dummyResponse() {
        return new DummyJsonABTestResponseVO();
    }

    /**
     * A placeholder means neither the server nor the cache gave a list, so this throws instead of
     * storing anything. A real reply whose list is null stores nothing but still reaches the debug
     * toast.
     */
    @NonNull
    private JsonABTestResponseVO applyAbList(@NonNull JsonABTestResponseVO response) throws Exception {
        if (isDummy(response)) {
            throw new InvalidABTestCacheException("cache empty or expired");
        }

        List<ABTestItemVO> abList = response.getRdata().getAbList();
        if (abList != null) {
            List<ABTestItem> items = new ArrayList<>();
            for (ABTestItemVO vo : abList) {
                items.add(new ABTestItem(vo.getKey(), vo.getOption()));
            }
            storeAbList(response.getRdata().getTime(), items);
        }

        // Debug toast listing the on-query keys.
        if (delegate.getEngModeWrapper().isEnabled(2)) {
            final String key = DelimiterUtil.join(delegate.getOnQueryKeys(), ",");
            ToastUtil.show(delegate.getContext(), String.format(Locale.getDefault(), "abTest Key (on query) : %s", key));
        }

        return response;
    }

    /**
     * The lambda captures the failure so that resolveFallback can log its text.
     */
    @NonNull
    private ObservableSource<? extends JsonABTestResponseVO> fallbackObservable(Throwable throwable) {
        return Observable.S(() -> fallbackOnError(throwable))
                .u0(Schedulers.b());
    }

    /**
     * Mutates the set that getTrackedKeys returns, clearing it and refilling it with every test
     * key, so trackAbTestId and trackAbTestIdWithCallback skip all known ids afterwards. This only
     * works if that set is the one those methods read.
     */
    private void refreshExcludedIds() {
        final Set<Integer> excludedIds = delegate.getTrackedKeys();
        excludedIds.clear();
        excludedIds.addAll(delegate.getAbTestKeys());
    }

    /**
     * Package-visible so that ABTestManager$2 and tests can store a list directly.
     */
    @VisibleForTesting
    void storeAbList(String time, List<ABTestItem> items) {
        delegate.updateAbList(time, items);
    }

    /**
     * Returns true and records the current time when the key was never tracked or its last time is
     * more than ttlMillis old; the time is recorded before any request is sent. After a track at 0
     * ms, a call at 600,000 ms returns false and one at 600,001 ms returns true.
     */
    private boolean shouldTrack(String key) {
        final Long lastTimeMs = lastTrackedTimes.get(key);
        final long nowTimeMs = System.currentTimeMillis();
        if (lastTimeMs == null || lastTimeMs + ttlMillis < nowTimeMs) {
            lastTrackedTimes.put(key, nowTimeMs);
            return true;
        }

        return false;
    }

    private boolean isDummy(JsonABTestResponseVO response) {
        return response instanceof DummyJsonABTestResponseVO;
    }


    /**
     * Calls onIntro on every value in getValues().
     */
    public void notifyIntroCallbacks() {
        for (IntroCallback callback : getValues().values()) {
            callback.onIntro();
        }
    }

    /**
     * Ids already in the delegate's tracked set, which refreshExcludedIds fills after a fallback,
     * are not sent.
     */
    public void trackAbTestId(int id) {
        if (delegate.getTrackedKeys().contains(id)) {
            return;
        }
        trackKey(String.valueOf(id));
    }

    /**
     * Same check as trackAbTestId, but the request goes through enqueue with the given callback,
     * which may be null.
     */
    public void trackAbTestIdWithCallback(int id, @Nullable HttpResponseCallback<JsonBase> callback) {
        if (delegate.getTrackedKeys().contains(id)) {
            return;
        }

        final String key = String.valueOf(id);
        if (StringUtil.isEmpty(key)) {
            return;
        }

        delegate.getNetwork()
                .newRequest("/v3/abtest/tracking", JsonBase.class)
                .addParam("key", key)
                .build()
                .enqueue(callback);
    }


    /**
     * Filters each key through shouldTrack and sends the ones that pass in a single request as one
     * comma-joined key parameter. For ["101", "", "101", "102"] with 102 tracked five minutes ago,
     * only "101" is sent: the empty key is skipped and the second 101 fails shouldTrack because
     * the first one just stamped it. Returns false when nothing is sent.
     */
    public boolean trackKeys(List<String> keys) {
        if (CollectionUtil.isEmpty(keys)) {
            return false;
        }

        List<Map.Entry<String, String>> keyValues = new ArrayList<>();
        List<String> toSendList = new ArrayList<>();
        for (final String key : keys) {
            if (StringUtil.isEmpty(key) || !shouldTrack(key)) {
                continue;
            }
            toSendList.add(key);
        }

        if (toSendList.isEmpty()) {
            return false;
        }

        keyValues.add(new AbstractMap.SimpleEntry<>("key", DelimiterUtil.join(toSendList, ",")));
        delegate.getNetwork()
                .newRequest("/v3/abtest/tracking", JsonBase.class)
                .addParams(keyValues)
                .build()
                .execute();
        return true;
    }

    /**
     * Sends abKeyParam as the key parameter and logs network errors under the INTRO tag. The chain
     * then names, in order, checkResultCode, storeFallbackAsync, fallbackObservable, applyAbList
     * and reportError.
     */
    @NonNull
    public Observable<JsonABTestResponseVO> requestAbList(@Nullable Interceptor... interceptor) {
        return delegate.getNetwork()
                .newRequest("/v3/ablist", JsonABTestResponseVO.class)
                .addParam("key", abKeyParam())
                .setInterceptors(toInterceptorList(interceptor))
                .setErrorLogger(new VerboseNetworkErrorLogger<>("INTRO"))
                .toObservable()
                .X(this::checkResultCode)
                .H(this::storeFallbackAsync)
                .c0(this::fallbackObservable)
                .X(this::applyAbList)
                .F(this::reportError);
    }

    /**
     * Protected so that subclasses can change which keys are requested.
     */
    @NonNull
    protected String abKeyParam() {
        return delegate.getKeyString();
    }

    public void initialize(Application activity, List<ABTestInfo> infos, boolean isMainProcess) {
        delegate.initialize(activity, infos, isMainProcess);
    }

    /**
     * Each variant query calls the matching isX method on the delegate's item for the id with no
     * null check, so getItem must return an item for every id asked about.
     */
    public boolean isVariantA(int testId) {
        return delegate.getItem(testId).isA();
    }

    public boolean isVariantB(int testId) {
        return delegate.getItem(testId).isB();
    }

    public boolean isVariantC(int testId) {
        return delegate.getItem(testId).isC();
    }

    public boolean isVariantD(int testId) {
        return delegate.getItem(testId).isD();
    }

    public boolean isVariantE(int testId) {
        return delegate.getItem(testId).isE();
    }

    public boolean isVariantF(int testId) {
        return delegate.getItem(testId).isF();
    }

    /**
     * Public form of saveFallback for callers that cannot handle checked exceptions; anything
     * saveFallback throws is rethrown unchanged.
     */
    public JsonABTestResponseVO storeFallback(JsonABTestResponseVO response) {
        try {
            saveFallback(response);
            return response;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets the compiler accept a checked exception without a throws clause;
        // the RuntimeException return type lets callers write throw rethrowUnchecked(e), though
        // the method never returns.
        throw (T) thrown;
    }

    @FunctionalInterface
    public interface IntroCallback {
        void onIntro();
    }


    /**
     * Key type of the callback store that this class extends.
     */
    public enum IntroCallbackType {
        COMMON_MODULE,
        SECURITY_MODULE
    }


    /**
     * Checked type thrown by applyAbList for placeholders; reportError keeps it out of crash
     * reporting.
     */
    private static class InvalidABTestCacheException extends Exception {
        public InvalidABTestCacheException(String message) {
            super(message);
        }
    }
}
