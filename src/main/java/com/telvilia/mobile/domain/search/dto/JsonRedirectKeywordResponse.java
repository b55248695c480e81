/*
 * Response wrapper whose getRdata narrows the return type to RedirectKeywordVO, so callers need no
 * cast.
 */
package com.telvilia.mobile.domain.search.dto;

import com.telvilia.mobile.common.dto.search.RedirectKeywordVO;
import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;

public class JsonRedirectKeywordResponse extends JsonResponse {
    private RedirectKeywordVO rData;

    public void setRdata(RedirectKeywordVO rData) {
        this.rData = rData;
    }

    @Override
    public RedirectKeywordVO getRdata() {
        return this.rData;
    }
}
