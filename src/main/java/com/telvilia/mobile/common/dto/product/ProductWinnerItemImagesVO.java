package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * Getters only, so either URL may be null when nothing assigned it.
 */
public class ProductWinnerItemImagesVO implements Serializable, VO {
    private String originalUrl;    //image url whose size is not assigned 이미지 사이즈 원본
    private String thumbnailUrl;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
