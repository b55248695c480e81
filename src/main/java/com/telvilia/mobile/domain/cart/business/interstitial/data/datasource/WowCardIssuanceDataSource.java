/*
 * Reads and saves a long Wow card issuance expiry time keyed by user id.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.data.datasource;

import org.jetbrains.annotations.NotNull;

public interface WowCardIssuanceDataSource {
    long getWowCardIssuanceExpireTime(@NotNull String userId);

    void saveWowCardIssuanceExpireTime(@NotNull String userId, long expireTime);
}
