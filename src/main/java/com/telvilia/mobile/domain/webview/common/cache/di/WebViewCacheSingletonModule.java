/*
 * Hilt module, installed in the application-wide singleton component, that binds each web-cache
 * interface to its implementation so injection sites depend only on the interfaces. Every method
 * is an abstract @Binds, so Dagger builds no instances here. A request for an interface is served
 * by the implementation's own injectable binding, which must exist for the graph to compile.
 */
package com.telvilia.mobile.domain.webview.common.cache.di;

import com.telvilia.mobile.domain.webview.common.cache.GetOnlineUrlUseCase;
import com.telvilia.mobile.domain.webview.common.cache.GetOnlineUrlUseCaseImpl;
import com.telvilia.mobile.domain.webview.common.cache.LoadCachedHtmlUseCase;
import com.telvilia.mobile.domain.webview.common.cache.LoadCachedHtmlUseCaseImpl;
import com.telvilia.mobile.domain.webview.common.cache.NativeImageCacheWebResourceDataSource;
import com.telvilia.mobile.domain.webview.common.cache.WebCacheFolderProvider;
import com.telvilia.mobile.domain.webview.common.cache.WebCacheFolderProviderImpl;
import com.telvilia.mobile.domain.webview.common.cache.WebOfflineBundleDataSource;
import com.telvilia.mobile.domain.webview.common.cache.WebOfflineBundleDataSourceImpl;
import com.telvilia.mobile.domain.webview.common.cache.WebResourceDataSource;
import com.telvilia.mobile.domain.webview.common.cache.WebResourceRepository;
import com.telvilia.mobile.domain.webview.common.cache.WebResourceRepositoryImpl;
import com.telvilia.mobile.domain.webview.common.cache.WebViewOfflineBundleDownloadUseCase;
import com.telvilia.mobile.domain.webview.common.cache.WebViewOfflineBundleDownloadUseCaseImpl;
import com.telvilia.mobile.domain.webview.common.cache.WebViewOfflineBundleInfoSyncUseCase;
import com.telvilia.mobile.domain.webview.common.cache.WebViewOfflineBundleInfoSyncUseCaseImpl;
import com.telvilia.mobile.domain.webview.common.cache.WebViewRequestInterceptUseCase;
import com.telvilia.mobile.domain.webview.common.cache.WebViewRequestInterceptUseCaseImpl;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

@InstallIn(SingletonComponent.class)
@Module
public interface WebViewCacheSingletonModule {
    @Binds
    @NativeImageCacheDataSource
    @NotNull
    WebResourceDataSource bindNativeImageCacheDataSource(@NotNull NativeImageCacheWebResourceDataSource nativeImageCacheWebResourceDataSource);

    /**
     * The repository, intercept, offline-bundle, HTML and folder bindings below follow the same
     * one-interface-to-one-implementation pattern with no qualifier.
     */
    @Binds
    @NotNull
    WebResourceRepository bindWebResourceRepository(@NotNull WebResourceRepositoryImpl webResourceRepositoryImpl);

    @Binds
    @NotNull
    WebViewRequestInterceptUseCase bindWebViewRequestInterceptUseCase(@NotNull WebViewRequestInterceptUseCaseImpl webViewRequestInterceptUseCaseImpl);

    @Binds
    @NotNull
    WebViewOfflineBundleInfoSyncUseCase bindOfflineBundleInfoSyncUseCase(@NotNull WebViewOfflineBundleInfoSyncUseCaseImpl webViewOfflineBundleInfoSyncUseCaseImpl);

    @Binds
    @NotNull
    WebViewOfflineBundleDownloadUseCase bindOfflineBundleDownloadUseCase(@NotNull WebViewOfflineBundleDownloadUseCaseImpl webViewOfflineBundleDownloadUseCaseImpl);

    @Binds
    @NotNull
    LoadCachedHtmlUseCase bindLoadCachedHtmlUseCase(@NotNull LoadCachedHtmlUseCaseImpl loadCachedHtmlUseCaseImpl);

    @Binds
    @NotNull
    WebCacheFolderProvider bindWebCacheFolderProvider(@NotNull WebCacheFolderProviderImpl webCacheFolderProviderImpl);

    @Binds
    @NotNull
    WebOfflineBundleDataSource bindWebOfflineBundleDataSource(@NotNull WebOfflineBundleDataSourceImpl webOfflineBundleDataSourceImpl);

    @Binds
    @NotNull
    GetOnlineUrlUseCase bindGetOnlineUrlUseCase(@NotNull GetOnlineUrlUseCaseImpl getOnlineUrlUseCaseImpl);
}
