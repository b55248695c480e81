/*
 * Builds the landing API URL that several hosts fall back to. getUrl returns null unless the Uri
 * carries a non-empty landingId query parameter. In that case it reads the url parameter through
 * buildTargetUrlWithDefaults, passing the mlp-landing module path as the third argument, and
 * returns that result, which may itself be null.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.mlp.extension.ExtensionKt;
import com.telvilia.mobile.domain.mlp.extension.UriExtensionKt;

import org.jetbrains.annotations.Nullable;

public final class MlpCommonApiProvider implements MlpSchemeApiProvider {
    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpSchemeApiProvider
    @Nullable
    public String getUrl(@Nullable Context context, @Nullable Uri uri) {
        String queryParameter;
        String buildTargetUrlWithDefaults$default;
        if (uri == null || (queryParameter = uri.getQueryParameter("landingId")) == null || ExtensionKt.nullIfEmpty(queryParameter) == null || (buildTargetUrlWithDefaults$default = UriExtensionKt.buildTargetUrlWithDefaults$default(uri, "url", "/modular/v1/endpoints/125748/mlp/v1/modules/mlp-landing", null, null, 12, null)) == null) {
            return null;
        }
        return buildTargetUrlWithDefaults$default;
    }
}
