/*
 * Contract for subscribing to writable-filter state: an ObservableUseCase taking a VoidRequest and
 * producing ReviewWritableVO values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.dto.ReviewWritableVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeWritableFilterUseCase extends ObservableUseCase<VoidRequest, ReviewWritableVO> {

}
