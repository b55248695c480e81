/*
 * Holds an optional string-keyed map of arbitrary values; the getter returns the same map the
 * setter stored, or null.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class KycDataInfo implements VO, Serializable {
    @Nullable private Map<String, ? extends Object> data;

    @Nullable
    public final Map<String, Object> getData() {
        // The cast to Map<String, Object> is unchecked, so the caller receives the stored map
        // object itself, not a copy made here.
        return (Map<String, Object>) data;
    }

    public final void setData(@Nullable Map<String, ? extends Object> data) {
        this.data = data;
    }
}
