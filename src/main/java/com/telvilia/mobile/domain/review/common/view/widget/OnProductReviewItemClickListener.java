package com.telvilia.mobile.domain.review.common.view.widget;

import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;

import org.jetbrains.annotations.Nullable;

/**
 * The clicked item may be null, so implementations must handle a missing review.
 */
public interface OnProductReviewItemClickListener {

    /**
     * 디테일리뷰 리스트 클릭 이벤트를 외부로 전달하기 위한 콜백
     * @param item 리뷰 정보 VO
     */
    void onItemClick(@Nullable DetailReviewContentVO item);
}
