package com.telvilia.mobile.common.data.datasource;

import org.jetbrains.annotations.Nullable;

/**
 * Implementations may return null when no address URL is available.
 */
public interface AddressUrlDataStore {

    /**
     * Address 관련 URL 가져오기
     *
     * @return Address 관련 URL
     */
    @Nullable
    String getAddressStoreUrl();
}
