/*
 * Mutable VO that pairs a fromPage string with a ProductDetail response. Both fields start null
 * and each is set on its own, so a reader may find either one present without the other.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class ProductDetailSharedResponse implements VO {
    /**
     * Stays null until setFromPage runs, and it is never checked against responseData.
     */
    @Nullable
    private String fromPage;

    /**
     * Holds the shared ProductDetail exactly as passed to the setter, or null.
     */
    @Nullable
    private ProductDetail responseData;

    @Nullable
    public final String getFromPage() {
        return fromPage;
    }

    @Nullable
    public final ProductDetail getResponseData() {
        return responseData;
    }

    public final void setFromPage(@Nullable String fromPage) {
        this.fromPage = fromPage;
    }

    public final void setResponseData(@Nullable ProductDetail responseData) {
        this.responseData = responseData;
    }
}
