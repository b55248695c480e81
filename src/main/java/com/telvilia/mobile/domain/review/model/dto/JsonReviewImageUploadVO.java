/*
 * Does not extend JsonResponse: it holds its own status, a display message and a list of
 * ImageUploadResultVO, exposed only through getters, with no setters declared.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

@SuppressWarnings("unused")
public class JsonReviewImageUploadVO implements VO {
    private String displayMessage;
    private List<ImageUploadResultVO> result;
    private String status;

    public JsonReviewImageUploadVO(){}

    public String getDisplayMessage() {
        return displayMessage;
    }

    public List<ImageUploadResultVO> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
