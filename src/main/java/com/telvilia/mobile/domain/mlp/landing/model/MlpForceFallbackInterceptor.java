/*
 * Narrows the inherited fallback interception to two hosts, each behind its own MlpConfig switch:
 * mlsdp when x1() is true and mlgw when w1() is true. Any other host, a null host, a null Uri or a
 * switched-off flag returns null without calling the parent.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.net.Uri;

import com.telvilia.mobile.domain.mlp.common.MlpConfig;

import org.jetbrains.annotations.Nullable;

public class MlpForceFallbackInterceptor extends MlpFallbackInterceptorLocal {
    @Override // com.telvilia.mobile.domain.mlp.landing.model.MlpFallbackInterceptorLocal, com.telvilia.mobile.domain.mlp.landing.model.MlpSchemeInterceptor
    @Nullable
    public String intercept(@Nullable Uri uri) {
        if (uri == null) {
            return null;
        }
        String host = uri.getHost();
        if (host != null) {
            int hashCode = host.hashCode();
            if (hashCode != 3354319) {
                if (hashCode == 103994944 && host.equals("mlsdp") && MlpConfig.INSTANCE.x1()) {
                    return super.intercept(uri);
                }
            } else if (host.equals("mlgw") && MlpConfig.INSTANCE.w1()) {
                return super.intercept(uri);
            }
        }
        return null;
    }
}
