/*
 * Mutable, serializable value object that holds a nullable sold-out flag and a nullable type
 * string, each read and replaced through its getter and setter.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class CartInterstitialProductVO implements VO, Serializable {
    public CartInterstitialProductVO(@Nullable Boolean soldOut, @Nullable String type) {
        this.soldOut = soldOut;
        this.type = type;
    }

    @Nullable
    public final Boolean getSoldOut() {
        return this.soldOut;
    }

    @Nullable
    public final String getType() {
        return this.type;
    }

    public final void setSoldOut(@Nullable Boolean bool) {
        this.soldOut = bool;
    }

    public final void setType(@Nullable String str) {
        this.type = str;
    }

    /**
     * The boxed Boolean has three states: true, false, and null when not set, so callers that
     * unbox it must check for null first.
     */
    @Nullable
    private Boolean soldOut;
    @Nullable
    private String type;
}
