/*
 * Holds the result of one image upload as three strings: the image source, the original file name
 * and the uploaded file path. JsonReviewImageUploadVO carries a list of these as its result.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class ImageUploadResultVO implements VO {
    private String imgSrc;
    private String originalFileName;
    private String uploadedFilePath;

    public String getImgSrc() {
        return this.imgSrc;
    }

    public String getOriginalFileName() {
        return this.originalFileName;
    }

    public String getUploadedFilePath() {
        return this.uploadedFilePath;
    }

    public void setImgSrc(String imgSrc) {
        this.imgSrc = imgSrc;
    }

    public void setUploadedFilePath(String uploadedFilePath) {
        this.uploadedFilePath = uploadedFilePath;
    }
}
