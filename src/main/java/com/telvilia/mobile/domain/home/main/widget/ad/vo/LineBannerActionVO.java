/*
 * Data holder for a line banner call-to-action: a type string, a unit holding an image, and
 * optional logging data.
 */
package com.telvilia.mobile.domain.home.main.widget.ad.vo;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.foundation.dto.VO;

public class LineBannerActionVO implements VO {

    /**
     * Starts as an empty string rather than null.
     */
    @NonNull
    private String type = "";

    @Nullable
    private LineBannerActionUnitVO unit = new LineBannerActionUnitVO();

    @Nullable
    private LoggingVO logging;

    @NonNull
    public String getType() {
        return type;
    }

    public LineBannerActionUnitVO getUnit() {
        return unit;
    }

    public LoggingVO getLogging() {
        return logging;
    }
}
