/*
 * Response wrapper whose getRdata narrows the return type to SearchHomeBannerVO, so callers need
 * no cast.
 */
package com.telvilia.mobile.domain.search.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSearchHomeBannerVO extends JsonResponse implements VO {
    private SearchHomeBannerVO rData;

    public void setRdata(SearchHomeBannerVO rData) {
        this.rData = rData;
    }

    @Override
    public SearchHomeBannerVO getRdata() {
        return this.rData;
    }
}
