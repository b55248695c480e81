/*
 * Extends the base review callback with a hook that receives the loaded smart filter list.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.callback;

import com.telvilia.mobile.domain.review.model.dto.ReviewSmartFilterVO;

import java.util.List;

public interface ReviewSmartFilterCallback extends ReviewInteractorCallback {
    void onSmartFilterLoaded(List<ReviewSmartFilterVO> data);
}
