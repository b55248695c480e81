/*
 * Extends JsonResponse with an AlarmHistoryVO payload; getRdata returns it as Object, so its
 * fields are reached only through a cast.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonAlarmHistoryVO extends JsonResponse implements VO {
    private AlarmHistoryVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setrData(AlarmHistoryVO alarmHistoryVO) {
        this.rData = alarmHistoryVO;
    }
}
