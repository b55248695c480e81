/*
 * Generic base item that pairs a request URL and an optional payload map with loaded data of type
 * T and a response value of type R. All four fields start as null, and there is no null handling
 * beyond the nullable getters.
 */
package com.telvilia.mobile.domain.sdp.dto;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class BaseIntegratedItemDTO<T, R> extends BaseItemDTO {

    @Nullable
    private String requestUrl;

    @Nullable
    private Map<String, Object> payload;

    @Nullable
    private T data;

    @Nullable
    private R responseClass;

    public BaseIntegratedItemDTO() {
    }

    @Nullable
    public final T getData() {
        return this.data;
    }

    @Nullable
    public final Map<String, Object> getPayload() {
        return this.payload;
    }

    @Nullable
    public final String getRequestUrl() {
        return this.requestUrl;
    }

    @Nullable
    public final R getResponseClass() {
        return this.responseClass;
    }

    /**
     * Data is the only field with a setter here; the URL, payload and response class can only be
     * read.
     */
    public final void setData(@Nullable T data) {
        this.data = data;
    }
}
