/*
 * Supplies a non-null base URL and user-agent string through two getters.
 */
package com.telvilia.mobile.medusa.api.request;

import androidx.annotation.NonNull;

public interface IRequestBaseInfo {
    @NonNull
    String getBaseUrl();

    @NonNull
    String getUserAgent();
}
