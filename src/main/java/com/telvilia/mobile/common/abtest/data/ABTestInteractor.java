/*
 * Extends IABTestInteractor with two calls. One takes a list of test ids and returns a boolean.
 * The other takes any number of interceptors and returns an Observable of A/B test responses.
 */
package com.telvilia.mobile.common.abtest.data;

import com.telvilia.mobile.abtest.extentions.interfaces.IABTestInteractor;
import com.telvilia.mobile.common.abtest.dto.JsonABTestResponseVO;
import com.telvilia.mobile.network.core.callback.Interceptor;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ABTestInteractor extends IABTestInteractor {
    boolean trackBypassABData(@NotNull List<String> testIdList);

    @NotNull
    Observable<JsonABTestResponseVO> getABTestObservableWithLogAndFallback(@NotNull final Interceptor<?>... logInterceptors);
}
