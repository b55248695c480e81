package com.telvilia.mobile.common.dto.widget.dynamicview;

import com.telvilia.front.datamodel.common.definition.rds.business.PromotionTimerInfoVO;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

/**
* <pre>
* 로켓와우에서 도착 시간 노출 컨셉시 countdown으로 시간을 계산하기 위한 VO 입니다.
* </pre>
*
* @param thresholdMillis threshold to change text color
* @param timerStyle list visibility/text/text color
*/
public final class DeliveryTimerVO extends PromotionTimerInfoVO implements VO {

    /**
     * Both fields are final and set only by the constructor.
     */
    private final long thresholdMillis;
    @Nullable
    private final TimerTextStyleVO timerStyle;


    /**
     * thresholdMillis is the point at which the text color changes. timerStyle may be null.
     */
    public DeliveryTimerVO(long thresholdMillis, @Nullable TimerTextStyleVO timerStyle) {
        this.thresholdMillis = thresholdMillis;
        this.timerStyle = timerStyle;
    }

    public final long getThresholdMillis() {
        return this.thresholdMillis;
    }

    @Nullable
    public final TimerTextStyleVO getTimerStyle() {
        return this.timerStyle;
    }
}
