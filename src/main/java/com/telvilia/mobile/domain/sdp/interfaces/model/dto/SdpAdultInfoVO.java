/*
 * Holds an adult-status string and a message next to three error-code constants; adultStatus is a
 * free string, so nothing here limits it to those constants, and both fields may be null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

public class SdpAdultInfoVO implements DTO {
    public static final String ADULT_AUTH_ERROR = "ADULT_AUTH_ERROR";
    public static final String KIDS_ACCESS_ERROR = "KIDS_ACCESS_ERROR";
    public static final String LOGIN_REQUIRE_ERROR = "LOGIN_REQUIRE_ERROR";
    @Nullable
    private String adultStatus;
    @Nullable
    private String message;

    @Nullable
    public String getAdultStatus() {
        return this.adultStatus;
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }

    public void setAdultStatus(@Nullable String adultStatus) {
        this.adultStatus = adultStatus;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }
}
