/*
 * Countdown timer data that extends CountDownTimerVO with a line limit, an ellipsis flag and the
 * moment the object was created, all read through getters.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO;
import com.telvilia.mobile.common.util.SystemClockProvider;
import com.telvilia.mobile.foundation.dto.VO;

/**
 * <pre>
 *     상품목록 Countdown 시간 표시 처리를 위한 RDS CountDownTimerVO 기능 강화
 * </pre>
 */
public final class BusinessCountDownTimerVO extends CountDownTimerVO implements VO {

    private int maxLines;
    private boolean showEllipsis;
    /**
     * Read from SystemClockProvider once when the instance is built and never changed, so every
     * getStartTime() call on one object returns the same instant.
     */
    private final long startTime = SystemClockProvider.INSTANCE.now();


    public final long getStartTime() {
        return this.startTime;
    }

    public final int getMaxLines() {
        return this.maxLines;
    }

    public final boolean getShowEllipsis() {
        return this.showEllipsis;
    }
}
