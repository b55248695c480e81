/*
 * Wraps a nullable string-keyed map of arbitrary values for a dialog. It is Serializable.
 */
package com.telvilia.mobile.domain.checkout.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public final class DialogDataInfo implements VO, Serializable {
    @Nullable
    private Map<String, ? extends Object> data;

    /**
     * Returns the stored map itself, retyped by an unchecked cast. No copy is made, and the result
     * is null when nothing has been set.
     */
    @Nullable
    public final Map<String, Object> getData() {
        return (Map<String, Object>) data;
    }

    public final void setData(@Nullable final Map<String, ? extends Object> map) {
        data = map;
    }
}
