/*
 * Extends the base review callback with a hook that receives loaded review content.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;

public interface ReviewDetailCallback extends ReviewInteractorCallback {
    void onContentLoaded(ReviewContentVO data);
}
