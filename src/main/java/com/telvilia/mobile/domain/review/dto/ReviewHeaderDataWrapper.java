/*
 * Pairs a review header view type with any data object and an optional class describing that data.
 * Instances are made only through the static of methods, because the constructor is private.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.VO;

import lombok.Getter;
import lombok.Setter;

@Setter
@Getter
public class ReviewHeaderDataWrapper implements VO {
    private ReviewViewType viewType;
    private Object data;
    private Class dataType;

    /**
     * Leaves dataType null.
     */
    public static ReviewHeaderDataWrapper of(final ReviewViewType viewType, final Object data) {
        return of(viewType, data, null);
    }

    public static ReviewHeaderDataWrapper of(final ReviewViewType viewType, final Object data, final Class dataType) {
        return new ReviewHeaderDataWrapper(viewType, data, dataType);
    }

    private ReviewHeaderDataWrapper(final ReviewViewType viewType, final Object data, final Class dataType) {
        setViewType(viewType);
        setData(data);
        setDataType(dataType);
    }
}
