/*
 * Holds a file-upload reply as a status string, a display message and a list of
 * FileUploadResultVO; unlike its siblings it does not extend JsonResponse and offers getters only.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonReviewVideoUploadVO implements VO {
    private String displayMessage;
    private List<FileUploadResultVO> result;
    private String status;

    public String getDisplayMessage() {
        return displayMessage;
    }

    public List<FileUploadResultVO> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
