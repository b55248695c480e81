/*
 * Declares a use case contract whose SingleUseCase type arguments are an Integer request and a
 * ReviewAdventurerVO result.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewadventurer;

import com.telvilia.mobile.domain.review.dto.ReviewAdventurerVO;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

public interface LoadReviewAdventurerUseCase extends SingleUseCase<Integer, ReviewAdventurerVO> {
}
