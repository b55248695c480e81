/*
 * Extends the list model with a review's date, title, product name, content object and stay-time
 * value. Each is stored and returned as given, with no checks or derived values. loaded starts
 * false and changes only through setLoaded.
 */
package com.telvilia.mobile.domain.review.mvp.model;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewStayTimeVO;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;

public class ReviewDetailModel extends ReviewListModel {
    private String reviewDate;
    private String productName;
    private String reviewTitle;
    /**
     * Null until setContent is called; getContent returns the stored object itself, so callers
     * that change it change this model.
     */
    private ReviewContentVO content;
    private ReviewStayTimeVO stayTime;
    private boolean loaded = false;

    public String getReviewDate() {
        return reviewDate;
    }

    public ReviewContentVO getContent() {
        return content;
    }

    public String getReviewTitle() {
        return reviewTitle;
    }

    public ReviewStayTimeVO getStayTime() {
        return stayTime;
    }

    public String getProductName() {
        return productName;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public void setContent(ReviewContentVO content) {
        this.content = content;
    }

    public void setReviewTitle(String reviewTitle) {
        this.reviewTitle = reviewTitle;
    }

    public void setStayTime(ReviewStayTimeVO stayTime) {
        this.stayTime = stayTime;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
