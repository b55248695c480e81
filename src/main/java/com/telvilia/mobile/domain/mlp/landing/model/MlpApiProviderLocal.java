/*
 * Turns a landing Uri into the API URL that should back it. When MlpConfig.INSTANCE.o() is true,
 * getUrl first tries a split-fallback URL, then dispatches on the Uri host. Some hosts delegate to
 * a dedicated provider held in a field, while others read the url query parameter through
 * buildTargetUrlWithDefaults. The goldbox, mlpRoute and mlpPopup hosts can fall back to
 * MlpCommonApiProvider. A null Uri always yields null.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.mlp.common.MlpConfig;
import com.telvilia.mobile.domain.mlp.extension.ExtensionKt;
import com.telvilia.mobile.domain.mlp.extension.UriExtensionKt;

import org.jetbrains.annotations.Nullable;

public final class MlpApiProviderLocal implements MlpSchemeApiProvider {
    /**
     * Each delegated host has one provider, created with this object and never replaced; mlpWeb
     * and mlp_web share mlpWebProvider.
     */
    private final MlsdpApiProviderNew mlsdpProvider = new MlsdpApiProviderNew();
    private final MlgwApiProviderNew mlgwProvider = new MlgwApiProviderNew();
    private final MlpApiProvider mlpProvider = new MlpApiProvider();
    private final MlpWebApiProvider mlpWebProvider = new MlpWebApiProvider();
    private final MlpCommonApiProvider commonProvider = new MlpCommonApiProvider();

    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpSchemeApiProvider
    @Nullable
    public String getUrl(@Nullable Context context, @Nullable Uri uri) {
        // When the flag is on, a non-null split fallback takes precedence over every host rule; if
        // it is null, the host switch still runs.
        if (MlpConfig.INSTANCE.o() && uri != null) {
            String buildSplitFallbackUrl = UriExtensionKt.buildSplitFallbackUrl(uri);
            if (buildSplitFallbackUrl != null) {
                return buildSplitFallbackUrl;
            }
        }
        String host = uri != null ? uri.getHost() : null;
        if (host != null) {
            switch (host) {
                case "goldbox": {
                    String queryParameter = uri.getQueryParameter("flowId");
                    // A non-empty flowId makes the trafficSplit module path the third argument,
                    // and a missing or empty flowId passes null instead. If no URL results, the
                    // common provider's landingId-based URL is returned.
                    String buildTargetUrlWithDefaults$default = UriExtensionKt.buildTargetUrlWithDefaults$default(uri, "url", (queryParameter == null || ExtensionKt.nullIfEmpty(queryParameter) == null) ? null : "/modular/v1/endpoints/12602/mlp/v1/modules/trafficSplit", null, null, 12, null);
                    return buildTargetUrlWithDefaults$default == null ? this.commonProvider.getUrl(context, uri) : buildTargetUrlWithDefaults$default;
                }
                case "mlpRoute": {
                    MlpConfig mlpConfig = MlpConfig.INSTANCE;
                    // With B0() true, mlpRoute follows the goldbox rule (flowId-driven path, then
                    // the common provider). With B0() false, only the url parameter is read, with
                    // no common-provider fallback.
                    if (mlpConfig.B0()) {
                        if (uri != null) {
                            String queryParameter2 = uri.getQueryParameter("flowId");
                            String buildTargetUrlWithDefaults$default2 = UriExtensionKt.buildTargetUrlWithDefaults$default(uri, "url", (queryParameter2 == null || ExtensionKt.nullIfEmpty(queryParameter2) == null) ? null : "/modular/v1/endpoints/12602/mlp/v1/modules/trafficSplit", null, null, 12, null);
                            if (buildTargetUrlWithDefaults$default2 != null) {
                                return buildTargetUrlWithDefaults$default2;
                            }
                        }
                        if (this.commonProvider != null) {
                            return this.commonProvider.getUrl(context, uri);
                        }
                        return null;
                    }
                    return uri != null ? UriExtensionKt.buildTargetUrlWithDefaults$default(uri, "url", null, null, null, 12, null) : null;
                }
                // The mlsdp, mlgw, mlpWeb, mlp and mlp_web hosts pass the Context and Uri to their
                // own provider and return its result unchanged, null included, with no
                // url-parameter fallback.
                case "mlsdp":
                    if (this.mlsdpProvider != null) {
                        return this.mlsdpProvider.getUrl(context, uri);
                    }
                    return null;
                case "mlgw":
                    if (this.mlgwProvider != null) {
                        return this.mlgwProvider.getUrl(context, uri);
                    }
                    return null;
                case "mlpWeb":
                    if (this.mlpWebProvider != null) {
                        return this.mlpWebProvider.getUrl(context, uri);
                    }
                    return null;
                case "mlp":
                    if (this.mlpProvider != null) {
                        return this.mlpProvider.getUrl(context, uri);
                    }
                    return null;
                case "mlpPopup": {
                    // mlpPopup tries the url parameter first. It consults the common provider only
                    // when that gives null and B0() is true; otherwise it returns null.
                    String buildTargetUrlWithDefaults$default3 = uri != null ? UriExtensionKt.buildTargetUrlWithDefaults$default(uri, "url", null, null, null, 12, null) : null;
                    if (buildTargetUrlWithDefaults$default3 != null) {
                        return buildTargetUrlWithDefaults$default3;
                    }
                    MlpConfig mlpConfig2 = MlpConfig.INSTANCE;
                    if (mlpConfig2.B0()) {
                        if (this.commonProvider != null) {
                            return this.commonProvider.getUrl(context, uri);
                        }
                        return null;
                    }
                    return null;
                }
                case "mlpBottomSheet":
                    // mlpBottomSheet reads only the url parameter, the same as the final return
                    // below.
                    return uri != null ? UriExtensionKt.buildTargetUrlWithDefaults$default(uri, "url", null, null, null, 12, null) : null;
                case "mlp_web":
                    if (this.mlpWebProvider != null) {
                        return this.mlpWebProvider.getUrl(context, uri);
                    }
                    return null;
                default:
                    break;
            }
        }
        // Reached by unlisted hosts and by a null host.
        return uri != null ? UriExtensionKt.buildTargetUrlWithDefaults$default(uri, "url", null, null, null, 12, null) : null;
    }
}
