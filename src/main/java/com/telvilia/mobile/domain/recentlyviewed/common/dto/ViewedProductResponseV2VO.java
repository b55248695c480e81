/*
 * Holds the fields of a viewed-product response: a success flag, a code and message, a total
 * count, a next-page number and a cart session id. Every field is a nullable boxed type exposed
 * only through a getter. Callers must null-check Boolean and Integer values before unboxing them,
 * or a NullPointerException is thrown.
 */
package com.telvilia.mobile.domain.recentlyviewed.common.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import org.jetbrains.annotations.Nullable;

@SuppressWarnings("PMD.NullAssignment")
public final class ViewedProductResponseV2VO implements DTO {
    @Nullable
    private Boolean success;
    @Nullable
    private String code;
    @Nullable
    private String message;
    @Nullable
    private Integer totalCount;
    @Nullable
    private Integer nextPage;
    @Nullable
    private String cartSessionId;


    @Nullable
    public final String getCode() {
        return code;
    }

    @Nullable
    public final String getMessage() {
        return message;
    }

    @Nullable
    public final Boolean getSuccess() {
        return success;
    }

    @Nullable
    public final Integer getTotalCount() {
        return totalCount;
    }

    @Nullable
    public final Integer getNextPage() {
        return nextPage;
    }

    @Nullable
    public final String getCartSessionId() {
        return cartSessionId;
    }
}
