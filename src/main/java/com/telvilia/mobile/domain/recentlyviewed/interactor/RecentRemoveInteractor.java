/*
 * Contract for removing a recently viewed product. A call takes a request URL and optional string
 * pairs as parameters, and reports through callbacks: onSuccess receives a
 * RecentlyViewedProductResultVO and onFailure takes no argument. It declares a v2 and an older
 * removal call, with the same signature, plus a cancel call.
 */
package com.telvilia.mobile.domain.recentlyviewed.interactor;

import com.telvilia.mobile.domain.recentlyviewed.common.dto.RecentlyViewedProductResultVO;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RecentRemoveInteractor {

    /**
     * 최근 본 상품 제거 (api v2)
     */
    void removeRecentViewV2(@NotNull String requestUrl, @Nullable List<? extends Map.Entry<String, String>> paramInfo, @NotNull Function1<? super RecentlyViewedProductResultVO, Unit> onSuccess, @NotNull Function0<Unit> onFailure);

    /**
     * 최근 본 상품 제거
     */
    void removeRecentView(@NotNull String requestUrl, @Nullable List<? extends Map.Entry<String, String>> paramInfo, @NotNull Function1<? super RecentlyViewedProductResultVO, Unit> onSuccess, @NotNull Function0<Unit> onFailure);

    void cancel();
    final class DefaultImpls {

    }
}
