/*
 * Declares an observable use case with no request payload that emits CoupangSrlVO values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.coupangsrl;

import com.telvilia.mobile.domain.review.dto.CoupangSrlVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeCoupangSrlUseCase extends ObservableUseCase<VoidRequest, CoupangSrlVO> {
}
