/*
 * Immutable, serializable pair of a refresh URL and a quantity. Both may be null, and both are set
 * once in the constructor and never changed.
 */
package com.telvilia.mobile.domain.checkout.dto.onetouch;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class RefreshViewByQuanityVO implements VO, Serializable {

    @Nullable
    private final Integer quanity;

    @Nullable
    private final String refreshUrl;

    /**
     * The URL comes first and the quantity second, the reverse of the field order; the differing
     * types keep a swapped call from compiling.
     */
    public RefreshViewByQuanityVO(@Nullable String refreshUrl, @Nullable Integer quanity) {
        this.refreshUrl = refreshUrl;
        this.quanity = quanity;
    }

    @Nullable
    public final Integer getQuanity() {
        return this.quanity;
    }

    @Nullable
    public final String getRefreshUrl() {
        return this.refreshUrl;
    }

}
