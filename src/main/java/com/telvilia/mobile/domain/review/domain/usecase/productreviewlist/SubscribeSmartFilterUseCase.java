/*
 * Declares an observable use case with no request data, typed to produce lists of
 * ReviewSmartFilterVO or its subtypes.
 */
package com.telvilia.mobile.domain.review.domain.usecase.productreviewlist;

import com.telvilia.mobile.domain.review.dto.ReviewSmartFilterVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

import java.util.List;

public interface SubscribeSmartFilterUseCase extends
        ObservableUseCase<VoidRequest, List<? extends ReviewSmartFilterVO>> {
}
