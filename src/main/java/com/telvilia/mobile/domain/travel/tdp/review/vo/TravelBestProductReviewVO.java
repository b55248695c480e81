/*
 * Serializable root model: a list of review items plus titleInfo. Delegating getters flatten the
 * titleInfo fields for the view. Only getRatingSurveys and getReviewCount check titleInfo for
 * null; the other delegates call through it directly. The view reaches them only after confirming
 * titleInfo is present.
 */
package com.telvilia.mobile.domain.travel.tdp.review.vo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelBestProductReviewVO implements Serializable, VO {

    private List<TravelBestProductReviewItemVO> reviews;
    private TravelBestProductReviewTitleVO titleInfo;
    /**
     * Starts at a preset constant other than EMPTY, so getType returns non-null even if the data
     * never sets it.
     */
    @NonNull
    private Type type = Type.COUPANG;

    public List<TravelTextAttributeVO> getAllReview() {
        return titleInfo.getAllReview();
    }

    public ProductReviewVO getProductReview() {
        return titleInfo.getProductReview();
    }

    @Nullable
    public List<TravelBestProductReviewSurveyVO> getRatingSurveys() {
        return titleInfo == null ? null : titleInfo.getRatingSurveys();
    }

    public int getReviewCount() {
        // Gives 0 when titleInfo or its product review is missing, otherwise the product review's
        // rating count.
        return titleInfo == null || titleInfo.getProductReview() == null ? 0 : titleInfo.getProductReview().getRatingCount();
    }

    public List<TravelBestProductReviewItemVO> getReviews() {return reviews;}

    public String getScheme() {return titleInfo.getScheme();}

    public List<TravelTextAttributeVO> getTitle() {return titleInfo.getTitle();}

    public TravelBestProductReviewTitleVO getTitleInfo() {return titleInfo;}

    @NonNull
    public Type getType() {
        return type;
    }

    public void setReviews(List<TravelBestProductReviewItemVO> reviews) {this.reviews = reviews;}

    public void setTitleInfo(TravelBestProductReviewTitleVO titleInfo) {this.titleInfo = titleInfo;}

    public void setType(@NonNull Type type) {
        this.type = type;
    }

    public enum Type {
        EMPTY, COUPANG, AGODA
    }
}
