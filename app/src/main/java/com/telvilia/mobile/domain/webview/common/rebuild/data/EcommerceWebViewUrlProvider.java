/*
 * Declares one contract that maps an optional URL to an optional URL.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.data;

import org.jetbrains.annotations.Nullable;

public interface EcommerceWebViewUrlProvider {

    @Nullable
    String provide(@Nullable String url);
}
