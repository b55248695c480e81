/*
 * Response wrapper holding an AlarmHistoryListVO payload; getRdata returns it as Object, so
 * callers must cast it back to AlarmHistoryListVO.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonAlarmHistoryListVO extends JsonResponse implements VO {
    private AlarmHistoryListVO rData;

    public JsonAlarmHistoryListVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(AlarmHistoryListVO rData) {
        this.rData = rData;
    }
}
