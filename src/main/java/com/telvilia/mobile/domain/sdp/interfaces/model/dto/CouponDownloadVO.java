/*
 * Holds a text and a URL, both nullable and readable only through getters, since this class has no
 * setters.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class CouponDownloadVO implements DTO {
    @Nullable private String text;
    @Nullable private String url;

    public @Nullable String getText() {
        return text;
    }

    public @Nullable String getUrl() {
        return url;
    }
}
