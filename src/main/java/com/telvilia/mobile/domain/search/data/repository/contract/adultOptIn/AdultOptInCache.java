/*
 * Keeps a per-login-ID opt-in flag: one call sets it, the other reads it.
 */
package com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn;

import androidx.annotation.NonNull;

public interface AdultOptInCache {
    void setUserOptIn(@NonNull String loginId);
    boolean isUserOptedIn(@NonNull String loginId);
}
