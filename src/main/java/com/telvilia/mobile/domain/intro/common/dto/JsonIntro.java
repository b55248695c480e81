/*
 * Response wrapper whose data payload is an IntroVO.
 */
package com.telvilia.mobile.domain.intro.common.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonIntro extends JsonResponse implements VO {
    private IntroVO rData;

    public void setRData(IntroVO rData) {
        this.rData = rData;
    }

    /**
     * Overrides JsonResponse's accessor to return the typed IntroVO; the getter is getRdata while
     * the setter is setRData.
     */
    @Override
    public IntroVO getRdata() {
        return this.rData;
    }
}
