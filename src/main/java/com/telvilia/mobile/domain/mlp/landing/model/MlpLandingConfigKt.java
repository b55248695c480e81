/*
 * Works out the page-visit id for a landing page from an optional Uri, with the shared MlpContext
 * value as the fallback.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.net.Uri;

import com.telvilia.mobile.domain.mlp.common.MlpContext;
import com.telvilia.mobile.domain.mlp.extension.ExtensionKt;

public final class MlpLandingConfigKt {
    // Uses the uri's "pageVisitId" query parameter, falling back to the context's id.
    public static final String resolvePageVisitId(Uri uri) {
        String pageVisitId;
        // A null uri skips query parsing and goes straight to the shared context value.
        if (uri == null) {
            pageVisitId = MlpContext.INSTANCE.getPageVisitId();
        } else {
            String queryParameter = uri.getQueryParameter("pageVisitId");
            // A missing parameter, or one that takeIfValid returns as null, leaves validId null.
            // Either case falls back to the context id, so an empty or rejected query value never
            // replaces it.
            String validId = queryParameter == null ? null : ExtensionKt.takeIfValid(queryParameter);
            pageVisitId = validId == null ? MlpContext.INSTANCE.getPageVisitId() : validId;
        }
        return pageVisitId;
    }
}
