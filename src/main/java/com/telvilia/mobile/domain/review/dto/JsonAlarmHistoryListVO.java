/*
 * Extends JsonResponse with an rData payload of type AlarmHistoryListVO; getRdata returns it as
 * Object, so a caller needs a cast to reach its fields.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonAlarmHistoryListVO extends JsonResponse implements VO {
    private AlarmHistoryListVO rData;

    public Object getRdata() {
        return this.rData;
    }

    public void setrData(AlarmHistoryListVO alarmHistoryListVO) {
        this.rData = alarmHistoryListVO;
    }
}
