/*
 * Serializable header data: title and all-review texts, product rating data, the scheme opened by
 * a header click, and optional rating surveys. The view shows the section only when productReview
 * has an average above 0 or a non-empty rating text.
 */
package com.telvilia.mobile.domain.travel.tdp.review.vo;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.ProductReviewVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class TravelBestProductReviewTitleVO implements Serializable, VO {
    private List<TravelTextAttributeVO> allReview;
    /**
     * Read directly once titleInfo is known to be non-null when deciding whether the section has
     * rating data.
     */
    private ProductReviewVO productReview;
    /**
     * The only field marked Nullable; TravelBestProductReviewVO.getRatingSurveys passes a null
     * value through unchanged.
     */
    @Nullable
    private List<TravelBestProductReviewSurveyVO> ratingSurveys;
    /**
     * Empty or null makes the view leave the header non-clickable.
     */
    private String scheme;
    private List<TravelTextAttributeVO> title;

    public List<TravelTextAttributeVO> getAllReview() {return allReview;}

    public ProductReviewVO getProductReview() {return productReview;}

    @Nullable
    public List<TravelBestProductReviewSurveyVO> getRatingSurveys() {
        return ratingSurveys;
    }

    public String getScheme() {return scheme;}

    public List<TravelTextAttributeVO> getTitle() {return title;}


    public void setAllReview(List<TravelTextAttributeVO> allReview) {this.allReview = allReview;}

    public void setProductReview(ProductReviewVO productReview) {this.productReview = productReview;}

    public void setRatingSurveys(@Nullable List<TravelBestProductReviewSurveyVO> ratingSurveys) {
        this.ratingSurveys = ratingSurveys;
    }

    public void setScheme(String scheme) {this.scheme = scheme;}

    public void setTitle(List<TravelTextAttributeVO> title) {this.title = title;}
}
