/*
 * One read-only row of a rating breakdown: a rating value with its count and percentage, plus its
 * own id and a product id. It has no setters, so every field reads 0 unless written directly.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

public class ReviewSummaryInfoVO implements DTO {
    private int rating;
    private int count;
    private int percentage;
    private long id;
    private long productId;

    public int getCount() {
        return count;
    }

    public long getId() {
        return id;
    }

    public int getPercentage() {
        return percentage;
    }

    public long getProductId() {
        return productId;
    }

    public int getRating() {
        return rating;
    }
}
