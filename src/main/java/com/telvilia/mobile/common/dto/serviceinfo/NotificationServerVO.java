/*
 * Carries nullable domain and landing URLs plus a display position for a server notification, all
 * read-only because no setters exist.
 */
package com.telvilia.mobile.common.dto.serviceinfo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.internal.InvalidEnumLoggerKt;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class NotificationServerVO implements Serializable, VO {

    @Nullable
    private String domainUrl;
    @Nullable
    private String landingUrl;
    @Nullable
    private NotificationServerAB showPosition = null;

    @Nullable
    public String getDomainUrl() {
        return domainUrl;
    }

    @Nullable
    public String getLandingUrl() {
        return landingUrl;
    }

    /**
     * Each call with no position stored logs a stack trace and still returns null, so callers must
     * handle null.
     */
    @Nullable
    public NotificationServerAB getShowPosition() {
        if (showPosition == null) {
            InvalidEnumLoggerKt.logInvalidEnumStackTrace();
        }
        return showPosition;
    }
}
