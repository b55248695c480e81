/*
 * Describes one linked vendor item by id, bundle flag, API URL and attribute key; only
 * attributeKey has a setter, and the other fields have getters alone and default to null, false
 * and 0.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

public class LinkedVendorItemVO implements VO {
    @Nullable
    private String apiUrl;
    @Nullable
    private String attributeKey;
    private boolean isBundle;
    private long vendorItemId;

    @Nullable
    public String getApiUrl() {
        return this.apiUrl;
    }

    @Nullable
    public String getAttributeKey() {
        return this.attributeKey;
    }

    public long getVendorItemId() {
        return this.vendorItemId;
    }

    public boolean isBundle() {
        return this.isBundle;
    }

    public void setAttributeKey(@Nullable String attributeKey) {
        this.attributeKey = attributeKey;
    }
}
