/*
 * Contract for one step that may return a different URI for a redirect.
 */
package com.telvilia.mobile.domain.webview.common.redirect;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface RedirectInterceptor {
    @Nullable
    Uri interceptUri(@Nullable Uri uri);
}
