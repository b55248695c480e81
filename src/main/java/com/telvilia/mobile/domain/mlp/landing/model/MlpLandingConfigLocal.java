/*
 * Holds one landing's configuration, which load fills from a scheme Uri. load derives a scheme
 * prefix, target and title from the Uri, asks MlpApiProviderLocal for the API URL and
 * MlpFallbackInterceptorLocal for a fallback scheme, and stores each result in a mutable field
 * that a getter returns. Getters not backed by a field defer to MlpLandingConfig.DefaultImpls, and
 * the split proxy timeout is fixed. Each load overwrites every field it sets, so a reused instance
 * reflects only the latest Uri.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.mlp.extension.UriExtensionKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MlpLandingConfigLocal implements MlpLandingConfig {

    /**
     * Holds the value the fallback interceptor returned for the last loaded Uri.
     */
    @Nullable
    private String apiFallbackScheme;

    /**
     * Holds the API URL that apiProvider resolved during the last load, or null if no rule
     * produced one.
     */
    @Nullable
    private String apiUrl;

    /**
     * load always resets this to null, so only setFallbackScheme can give it a value.
     */
    @Nullable
    private String fallbackScheme;

    @Nullable
    private String pageName;

    @Nullable
    private String schemePrefix;

    /**
     * splitId, splitScheme and version have no setter in this class, so they stay null.
     */
    @Nullable
    private String splitId;

    @Nullable
    private String splitScheme;

    @Nullable
    private String targetParameter;

    @Nullable
    private String title;

    @Nullable
    private Uri uri;

    @Nullable
    private String version;

    /**
     * Both helpers are created once per config and reused by every load call.
     */
    @NotNull
    private final MlpApiProviderLocal apiProvider = new MlpApiProviderLocal();

    @NotNull
    private final MlpFallbackInterceptorLocal fallbackInterceptor = new MlpFallbackInterceptorLocal();

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getApiFallbackScheme() {
        return this.apiFallbackScheme;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getApiUrl() {
        return this.apiUrl;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getAutoEasyLoginV2Result() {
        return MlpLandingConfig.DefaultImpls.getAutoEasyLoginV2Result(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getEnableAutoEasyLoginFromFailedUser() {
        return MlpLandingConfig.DefaultImpls.getEnableAutoEasyLoginFromFailedUser(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getFallbackScheme() {
        return this.fallbackScheme;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getFlowEngineScheme() {
        return MlpLandingConfig.DefaultImpls.getFlowEngineScheme(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getLocalTmpFallback() {
        return MlpLandingConfig.DefaultImpls.getLocalTmpFallback(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public Object getPageData() {
        return MlpLandingConfig.DefaultImpls.getPageData(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getPageName() {
        return this.pageName;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getSchemePrefix() {
        return this.schemePrefix;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getSid() {
        return MlpLandingConfig.DefaultImpls.getSid(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getSplitId() {
        return this.splitId;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public Long getSplitProxyTimeoutMs() {
        // Fixed at 2000 ms for every instance, whatever Uri was loaded.
        return 2000L;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getSplitProxyUrl() {
        return MlpLandingConfig.DefaultImpls.getSplitProxyUrl(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getSplitScheme() {
        return this.splitScheme;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getSplitSchemeV2() {
        return MlpLandingConfig.DefaultImpls.getSplitSchemeV2(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getStatus() {
        return MlpLandingConfig.DefaultImpls.getStatus(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getTargetParameter() {
        return this.targetParameter;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getTitle() {
        return this.title;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public Uri getUri() {
        return this.uri;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    @Nullable
    public String getVersion() {
        return this.version;
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    public boolean isAutoEasyLogin() {
        return MlpLandingConfig.DefaultImpls.isAutoEasyLogin(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    public boolean isAutoEasyLoginMultiAccounts() {
        return MlpLandingConfig.DefaultImpls.isAutoEasyLoginMultiAccounts(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    public boolean needPrefetchApi() {
        return MlpLandingConfig.DefaultImpls.needPrefetchApi(this);
    }

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig
    public void load(@Nullable Context context, @Nullable Uri uri) {
        StringBuilder sb = new StringBuilder();
        sb.append(uri != null ? uri.getScheme() : null);
        sb.append("://");
        sb.append(uri != null ? uri.getHost() : null);
        String sb2 = sb.toString();
        String str = null;
        String queryParameter3 = uri != null ? uri.getQueryParameter("target") : null;
        setSchemePrefix(sb2);
        setTargetParameter(queryParameter3);
        // Cleared on every load so that a value from an earlier setter call does not carry into
        // the new landing.
        setFallbackScheme(null);
        // A null Uri yields a null API URL here, because MlpApiProviderLocal returns null for it.
        setApiUrl(this.apiProvider.getUrl(context, uri));
        // Uses the base MlpFallbackInterceptorLocal, not its host-restricted
        // MlpForceFallbackInterceptor subclass.
        setApiFallbackScheme(this.fallbackInterceptor.intercept(uri));
        setUri(uri);
        // The page name and title are null for a null Uri. The title is the raw title query
        // parameter, or null when it is absent.
        setPageName(uri != null ? UriExtensionKt.toPageName(uri) : null);
        if (uri != null) {
            str = uri.getQueryParameter("title");
        }
        setTitle(str);
    }

    public void setApiFallbackScheme(@Nullable String str) {
        this.apiFallbackScheme = str;
    }

    public void setApiUrl(@Nullable String str) {
        this.apiUrl = str;
    }

    public void setFallbackScheme(@Nullable String str) {
        this.fallbackScheme = str;
    }

    public void setPageName(@Nullable String str) {
        this.pageName = str;
    }

    public void setSchemePrefix(@Nullable String str) {
        this.schemePrefix = str;
    }

    public void setTargetParameter(@Nullable String str) {
        this.targetParameter = str;
    }

    public void setTitle(@Nullable String str) {
        this.title = str;
    }

    public void setUri(@Nullable Uri uri) {
        this.uri = uri;
    }
}
