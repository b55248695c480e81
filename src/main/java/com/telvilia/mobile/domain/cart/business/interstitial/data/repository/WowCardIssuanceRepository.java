/*
 * Repository contract for per-user Wow card issuance expiry times. Unlike the data source, each
 * call also takes a string key.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.repository;

import com.telvilia.mobile.foundation.arch.Repository;

import org.jetbrains.annotations.NotNull;

public interface WowCardIssuanceRepository extends Repository {
    long getWowCardIssuanceExpireTime(@NotNull String userId, @NotNull String key);

    void saveWowCardIssuanceExpireTime(@NotNull String userId, @NotNull String key, long expirationTime);
}
