/*
 * Holds a list of attached image info together with its metadata, as a plain value object.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.ArrayList;
import java.util.List;

public class ReviewImageListVO implements VO {

    /**
     * Starts as an empty list instead of null and has no setter. The getter returns this same list
     * object, so a caller that changes the list changes this object.
     */
    private List<ReviewImageAttachmentInfoVO> attachedImageInfos = new ArrayList<>();
    private ReviewMetaDataVO metadata;

    public List<ReviewImageAttachmentInfoVO> getAttachedImageInfoList() {
        return attachedImageInfos;
    }

    public ReviewMetaDataVO getMetadata() {
        return metadata;
    }

    public void setMetadata(ReviewMetaDataVO metadata) {
        this.metadata = metadata;
    }
}
