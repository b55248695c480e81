/*
 * Carries a nullable adult-content status code and a nullable message, with a plain getter and
 * setter for each.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

@SuppressWarnings("PMD.TooManyMethods")
public class SdpAdultInfoVO implements DTO {
    /**
     * Three status strings are defined here; adultStatus is stored as given and is not checked
     * against any of them.
     */
    public static final String KIDS_ACCESS_ERROR = "KIDS_ACCESS_ERROR";
    public static final String ADULT_AUTH_ERROR = "ADULT_AUTH_ERROR";
    public static final String LOGIN_REQUIRE_ERROR = "LOGIN_REQUIRE_ERROR";

    /**
     * @see SdpAdultInfoVO#KIDS_ACCESS_ERROR, SdpAdultInfoVO#ADULT_AUTH_ERROR
     */
    @Nullable private String adultStatus;
    @Nullable private String message;

    @Nullable
    public String getAdultStatus() {
        return adultStatus;
    }

    @Nullable
    public String getMessage() {
        return message;
    }

    public void setAdultStatus(@Nullable String adultStatus) {
        this.adultStatus = adultStatus;
    }

    public void setMessage(@Nullable String message) {
        this.message = message;
    }
}
