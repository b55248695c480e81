/*
 * Response wrapper carrying a FileUploadInfoVO; getRdata is typed, so callers read the token and
 * urls without a cast.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.common.network.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

@SuppressWarnings("unused")
public class JsonReviewFileUploadInfoVO extends JsonResponse implements VO {
    private FileUploadInfoVO rData;

    public JsonReviewFileUploadInfoVO(){}

    public void setRData(FileUploadInfoVO rData) {
        this.rData = rData;
    }

    @Override
    public FileUploadInfoVO getRdata() {
        return rData;
    }
}
