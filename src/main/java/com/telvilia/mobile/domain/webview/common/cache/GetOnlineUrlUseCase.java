/*
 * Declares a use case that takes a page URL and always returns a non-null offline bundle
 * configuration state for it.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import com.telvilia.mobile.domain.webview.common.cache.dto.OfflineBundleConfigState;
import com.telvilia.mobile.foundation.arch.UseCase;

import org.jetbrains.annotations.NotNull;

public interface GetOnlineUrlUseCase extends UseCase {
    @NotNull
    OfflineBundleConfigState invoke(@NotNull String url);
}
