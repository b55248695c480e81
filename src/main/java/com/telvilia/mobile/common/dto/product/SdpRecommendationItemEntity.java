/*
 * Extends ProductVitaminEntity with a logging object that getLoggingVO returns in place of the
 * inherited result.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

public class SdpRecommendationItemEntity extends ProductVitaminEntity {
    private LoggingVO logging;

    @Override
    public LoggingVO getLoggingVO() {
        return logging;
    }

    public void setLogging(LoggingVO logging) {
        this.logging = logging;
    }
}
