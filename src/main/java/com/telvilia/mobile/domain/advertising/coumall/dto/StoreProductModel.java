/*
 * Value object holding a single nullable URL string, with a plain setter and getter and no
 * validation.
 */
package com.telvilia.mobile.domain.advertising.coumall.dto;

import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class StoreProductModel implements VO {

    @Nullable
    private String url;

    public final void setUrl(@Nullable String url) {
        this.url = url;
    }

    @Nullable
    public final String getUrl() {
        return url;
    }

}
