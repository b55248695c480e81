/*
 * Response wrapper holding an AlarmHistoryVO payload; getRdata returns it as Object, so callers
 * cast it back before use.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonAlarmHistoryVO extends JsonResponse implements VO {
    private AlarmHistoryVO rData;

    public JsonAlarmHistoryVO(){}

    @Override
    public Object getRdata() {
        return rData;
    }

    public void setrData(AlarmHistoryVO rData) {
        this.rData = rData;
    }
}
