/*
 * A CompletableUseCase whose one parameter is a Boolean value.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.foundation.arch.CompletableUseCase;

public interface UpdateAutoTranslateReviewUseCase extends CompletableUseCase<Boolean> {

}
