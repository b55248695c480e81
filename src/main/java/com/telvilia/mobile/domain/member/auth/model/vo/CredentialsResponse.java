/*
 * Holds a sign-in response body: a string map of data, an optional error with a code and a
 * message, and an optional popup to show. Every field may be null, and the class has no setters,
 * so values are only read through the getters.
 */
package com.telvilia.mobile.domain.member.auth.model.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.rds.RdsPopupDialogVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Map;

public class CredentialsResponse implements DTO {
    @Nullable
    private Map<String,String> data;
    @Nullable
    private Error error;
    @Nullable
    private RdsPopupDialogVO popup;

    @Nullable
    public Map<String, String> getData() {
        return data;
    }

    @Nullable
    public Error getError() {
        return error;
    }

    @Nullable
    public RdsPopupDialogVO getPopup() {
        return popup;
    }

    /**
     * Error code and message pair; either part may be absent.
     */
    public static class Error implements DTO {
        @Nullable
        String code;
        @Nullable
        String message;

        @Nullable
        public String getCode() {
            return code;
        }

        @Nullable
        public String getMessage() {
            return message;
        }
    }
}
