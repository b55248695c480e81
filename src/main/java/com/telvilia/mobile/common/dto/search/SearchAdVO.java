/*
 * Carries a search ad's text, its type and its link content.
 */
package com.telvilia.mobile.common.dto.search;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.internal.InvalidEnumLoggerKt;
import com.telvilia.mobile.foundation.dto.VO;

public class SearchAdVO implements VO {
    private String adText;
    private AdType adType;
    private String linkContent;

    public String getAdText() {
        return adText;
    }

    /**
     * Callers must handle null. Each call made while the type is unset reports it through the
     * invalid-enum logger, so repeated calls log repeatedly.
     */
    @Nullable
    public AdType getAdType() {
        if (adType == null) {
            InvalidEnumLoggerKt.logInvalidEnum();
        }
        return adType;
    }

    public String getLinkContent() {
        return linkContent;
    }

    public enum AdType {
        TEXT,
        KEYWORD,
        URL,
        ;
    }
}
