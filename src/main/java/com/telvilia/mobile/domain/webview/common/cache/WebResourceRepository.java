/*
 * The repository the web cache use cases depend on. Its methods match those of
 * WebOfflineBundleDataSource, except that the bundle info call is named requestOfflineBundlesInfo.
 * It covers WebView resource interception, cached HTML loading, offline bundle sync and download,
 * and each URL's bundle configuration state.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import android.webkit.WebResourceResponse;

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig;
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState;
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundlesVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebResourceRepository extends Repository {
    /**
     * A null return means no response is supplied for this request.
     */
    @Nullable
    WebResourceResponse getWebResourceResponse(@NotNull WebViewRequestInterceptUseCase.Request request);

    /**
     * An IOException from reading cached HTML passes through to the caller.
     */
    @NotNull
    LoadCachedHtmlUseCase.Response getHtml(@NotNull LoadCachedHtmlUseCase.Request request) throws IOException;

    @NotNull
    Single<OfflineBundlesVO> requestOfflineBundlesInfo(@NotNull WebViewOfflineBundleInfoSyncUseCase.Request request);

    void downloadOfflineBundle(@NotNull WebViewOfflineBundleDownloadUseCase.Request request);

    @NotNull
    OfflineBundleConfigState updateOfflineBundleState(@NotNull String url, @Nullable OfflineBundleConfig offlineBundleConfig);

    @NotNull
    OfflineBundleConfigState getOfflineBundleInfoState(@NotNull String url);
}
