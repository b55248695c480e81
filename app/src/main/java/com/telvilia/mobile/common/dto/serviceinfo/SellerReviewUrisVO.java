/*
 * Holds the string values used for seller reviews, one private field per value, each with a getter
 * and a setter and no other logic. Several names repeat fields of ReviewUrisVO, but the two
 * classes share no code or state, so setting a value in one never changes the other. Every field
 * begins null until set.
 */
package com.telvilia.mobile.common.dto.serviceinfo;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit one leaves all eleven fields null.
 */
public class SellerReviewUrisVO implements Serializable, VO {

    private String reviewSearch;
    private String find;
    private String list;
    private String save;
    private String like;
    private String dislike;
    private String modifyTemplate;
    private String writeTemplate;
    private String attachedImageList;

    /**
     * ReviewUrisVO has no field named like these two; its own seller-related fields, such as
     * deleteReviewWithSellerReview, are separate values.
     */
    private String sellerReviewWithProductReview;
    private String evaluationRegistration;

    public String getAttachedImageList() {
        return attachedImageList;
    }

    public String getDislike() {
        return dislike;
    }

    public String getEvaluationRegistration() {
        return evaluationRegistration;
    }

    public String getFind() {
        return find;
    }

    public String getLike() {
        return like;
    }

    public String getList() {
        return list;
    }

    public String getModifyTemplate() {
        return modifyTemplate;
    }

    public String getReviewSearch() {
        return reviewSearch;
    }

    public String getSave() {
        return save;
    }

    public String getSellerReviewWithProductReview() {
        return sellerReviewWithProductReview;
    }

    public String getWriteTemplate() {
        return writeTemplate;
    }

    /**
     * Each setter stores its argument as is, null included, and replaces any earlier value.
     */
    public void setAttachedImageList(String attachedImageList) {
        this.attachedImageList = attachedImageList;
    }

    public void setDislike(String dislike) {
        this.dislike = dislike;
    }

    public void setEvaluationRegistration(String evaluationRegistration) {
        this.evaluationRegistration = evaluationRegistration;
    }

    public void setFind(String find) {
        this.find = find;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public void setList(String list) {
        this.list = list;
    }

    public void setModifyTemplate(String modifyTemplate) {
        this.modifyTemplate = modifyTemplate;
    }

    public void setReviewSearch(String reviewSearch) {
        this.reviewSearch = reviewSearch;
    }

    public void setSave(String save) {
        this.save = save;
    }

    public void setSellerReviewWithProductReview(String sellerReviewWithProductReview) {
        this.sellerReviewWithProductReview = sellerReviewWithProductReview;
    }

    public void setWriteTemplate(String writeTemplate) {
        this.writeTemplate = writeTemplate;
    }
}
