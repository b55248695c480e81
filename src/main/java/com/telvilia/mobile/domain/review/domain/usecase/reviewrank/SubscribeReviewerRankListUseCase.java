package com.telvilia.mobile.domain.review.domain.usecase.reviewrank;

import com.telvilia.mobile.domain.review.dto.TopReviewerVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

/**
 * 리뷰어 랭킹 데이터를 읽어오는 use case입니다.
 */
public interface SubscribeReviewerRankListUseCase extends ObservableUseCase<VoidRequest, TopReviewerVO> {
}
