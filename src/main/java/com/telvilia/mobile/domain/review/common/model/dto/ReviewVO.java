/*
 * Common contract for review list items: each reports a ReviewViewType and a string key.
 * getDividerVO defaults to null, so an item gets a divider only if its class overrides it.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.DividerType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.foundation.dto.VO;

public interface ReviewVO extends VO {

    ReviewViewType getReviewViewType();

    String getKey();

    @Nullable
    default DividerType getDividerVO() {
        return null;
    }


}
