/*
 * Contract that accepts interceptors and exposes an interceptUri with the same nullable signature
 * as a single interceptor.
 */
package com.telvilia.mobile.domain.webview.common.redirect;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RedirectManager {

    void addInterceptor(@NotNull RedirectInterceptor redirectInterceptor);

    @Nullable
    Uri interceptUri(@Nullable Uri uri);
}
