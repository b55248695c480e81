/*
 * Holds a seller evaluation: the member (memberSrl), a star count, the vendor and vendor item it
 * targets, and a free-text comment. The constructor sets all five fields at once and each field
 * has a getter and setter.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class SellerEvaluationVO implements VO {
    private String memberSrl;
    private int stars;
    private String vendorId;
    private long vendorItemId;
    private String comment;

    /**
     * Arguments are stored as given, with no range check on stars and no null check on the
     * strings.
     */
    public SellerEvaluationVO(String memberSrl, int stars, String vendorId, long vendorItemId, String comment) {
        this.memberSrl = memberSrl;
        this.stars = stars;
        this.vendorId = vendorId;
        this.vendorItemId = vendorItemId;
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    public String getMemberSrl() {
        return memberSrl;
    }

    public int getStars() {
        return stars;
    }

    public String getVendorId() {
        return vendorId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setMemberSrl(String memberSrl) {
        this.memberSrl = memberSrl;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
