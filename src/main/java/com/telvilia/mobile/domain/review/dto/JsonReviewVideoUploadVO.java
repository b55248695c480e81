/*
 * Mirrors JsonReviewImageUploadVO but for video. It holds a status, a display message and a list
 * of FileUploadResultVO results, all read-only and null until populated.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class JsonReviewVideoUploadVO implements VO {
    private String displayMessage;
    private List<FileUploadResultVO> result;
    private String status;

    public String getDisplayMessage() {
        return this.displayMessage;
    }

    public List<FileUploadResultVO> getResult() {
        return this.result;
    }

    public String getStatus() {
        return this.status;
    }
}
