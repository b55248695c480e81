/*
 * Extends the resource-lookup data source with offline bundle operations: fetching bundle info as
 * an Rx Single, reading cached HTML, starting a bundle download, and reading or updating the
 * bundle configuration state for a URL.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfig;
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState;
import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundlesVO;

import io.reactivex.rxjava3.core.Single;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebOfflineBundleDataSource extends WebResourceDataSource {
    @NotNull
    Single<OfflineBundlesVO> requestOfflineBundles(@NotNull WebViewOfflineBundleInfoSyncUseCase.Request request);

    /**
     * Declares IOException, so every caller must handle a failed read of cached HTML.
     */
    @NotNull
    LoadCachedHtmlUseCase.Response getHtml(@NotNull LoadCachedHtmlUseCase.Request request) throws IOException;

    void downloadOfflineBundle(@NotNull WebViewOfflineBundleDownloadUseCase.Request request);

    /**
     * The configuration may be null, yet a non-null state is always returned.
     */
    @NotNull
    OfflineBundleConfigState updateOfflineBundleState(@NotNull String url, @Nullable OfflineBundleConfig offlineBundleConfig);

    @NotNull
    OfflineBundleConfigState getOfflineBundleInfoState(@NotNull String url);
}
