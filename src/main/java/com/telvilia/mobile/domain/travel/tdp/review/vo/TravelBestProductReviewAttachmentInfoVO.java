/*
 * Serializable holder pairing a review's attachment with a total attachment count, with plain
 * getters and setters.
 */
package com.telvilia.mobile.domain.travel.tdp.review.vo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

public class TravelBestProductReviewAttachmentInfoVO implements Serializable, VO {
    private TravelBestProductReviewAttachmentVO attachment;
    /**
     * A primitive int, so it reads 0 when the data does not set it.
     */
    private int totalCount;

    public TravelBestProductReviewAttachmentVO getAttachment() {return attachment;}

    public int getTotalCount() {return totalCount;}

    public void setAttachment(TravelBestProductReviewAttachmentVO attachment) {this.attachment = attachment;}

    public void setTotalCount(int totalCount) {this.totalCount = totalCount;}
}
