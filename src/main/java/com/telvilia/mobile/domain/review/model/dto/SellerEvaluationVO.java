/*
 * Holds a member's star rating and comment for one vendor item, identified by vendor id and vendor
 * item id. The constructor takes comment last and sets every field. The setters allow later
 * changes, and stars is stored without a range check.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class SellerEvaluationVO implements VO {
    private String comment;
    private String memberSrl;
    private int stars;
    private String vendorId;
    private long vendorItemId;

    /**
     * The argument order is memberSrl, stars, vendorId, vendorItemId, then comment, which differs
     * from the order of the field declarations.
     */
    public SellerEvaluationVO(final String memberSrl, final int stars, final String vendorId, final long vendorItemId, final String comment) {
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

    public void setComment(final String comment) {
        this.comment = comment;
    }

    public void setMemberSrl(final String memberSrl) {
        this.memberSrl = memberSrl;
    }

    public void setStars(final int stars) {
        this.stars = stars;
    }

    public void setVendorId(final String vendorId) {
        this.vendorId = vendorId;
    }

    public void setVendorItemId(final long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
