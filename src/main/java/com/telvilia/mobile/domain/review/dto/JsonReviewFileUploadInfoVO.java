/*
 * Extends JsonResponse with a FileUploadInfoVO payload; the typed getRdata returns it directly,
 * ready to be parcelled.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.common.network.data.extractor.json.JsonResponse;
import com.telvilia.mobile.foundation.dto.VO;

public class JsonReviewFileUploadInfoVO extends JsonResponse implements VO {
    private FileUploadInfoVO rData;

    public void setRData(FileUploadInfoVO fileUploadInfoVO) {
        this.rData = fileUploadInfoVO;
    }

    public FileUploadInfoVO getRdata() {
        return this.rData;
    }
}
