/*
 * Carries a nullable enabled flag, store id and URL. Because the flag and id are boxed Boolean and
 * Long, an absent value stays null, and unboxing it without a null check throws
 * NullPointerException.
 */
package com.telvilia.mobile.domain.wish.vo;

import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

public final class StoreNotificationSwitchInfo implements DTO {
    @Nullable
    private Boolean enabled;
    @Nullable
    private Long storeId;
    @Nullable
    private String url;

    @Nullable
    public final Boolean getEnabled() {
        return enabled;
    }

    @Nullable
    public final Long getStoreId() {
        return storeId;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

    public final void setEnabled(@Nullable Boolean isEnabled) {
        enabled = isEnabled;
    }

    public final void setStoreId(@Nullable Long id) {
        storeId = id;
    }

    public final void setUrl(@Nullable String urlStr) {
        url = urlStr;
    }
}
