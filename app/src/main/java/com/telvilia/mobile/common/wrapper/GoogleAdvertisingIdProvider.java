/*
 * Declares four ways to obtain advertising-id info. It can be fetched synchronously, with or
 * without a context and trigger label. It can also arrive through a callback that returns a
 * Disposable for cancelling, come from a cached Single, or be prefetched ahead of need.
 * DefaultImpls supplies the default-argument form of the context overload.
 */
package com.telvilia.mobile.common.wrapper;

import android.content.Context;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GoogleAdvertisingIdProvider {

    @Nullable
    GoogleAdvertisingIdWrapper.AdInfo getAdvertisingIdInfo();

    @Nullable
    GoogleAdvertisingIdWrapper.AdInfo getAdvertisingIdInfo(@NotNull Context context, @Nullable String trigger);

    @NotNull
    Disposable getAdvertisingIdInfo(@NotNull Function1<? super GoogleAdvertisingIdWrapper.AdInfo, Unit> handler);

    @NotNull
    Single<GoogleAdvertisingIdWrapper.AdInfo> getCachedAdvertisingIdInfo();

    void prefetchAdvertisingIdInfo();

    final class DefaultImpls {

        /**
         * mask has one bit per omitted argument. The bit with value 2 means trigger was left out
         * and becomes null, so mask 2 calls getAdvertisingIdInfo(context, null). A non-null o
         * throws, which rejects super calls.
         */
        public static GoogleAdvertisingIdWrapper.AdInfo getAdvertisingIdInfo(
                GoogleAdvertisingIdProvider thiz, Context context, @Nullable String trigger, int mask, Object o) {
            if (o != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: getAdvertisingIdInfo");
            } else {
                if ((mask & 2) != 0) {
                    trigger = null;
                }
                return thiz.getAdvertisingIdInfo(context, trigger);
            }
        }
    }
}
