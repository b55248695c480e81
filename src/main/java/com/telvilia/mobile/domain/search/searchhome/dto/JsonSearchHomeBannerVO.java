/*
 * Response envelope for the search-home banner call: the result code and message come through
 * JsonResponse, and the SearchHomeBannerVO payload is set by SearchHomeBannerExtractor.
 */
package com.telvilia.mobile.domain.search.searchhome.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonSearchHomeBannerVO extends JsonResponse implements VO {
    private SearchHomeBannerVO rData;

    public void setRdata(final SearchHomeBannerVO rData) {
        this.rData = rData;
    }

    @Override
    public SearchHomeBannerVO getRdata() {
        return rData;
    }

}
