/*
 * Callbacks the detail presenter makes into its screen beyond the shared list view: return product
 * and sdp ids to the caller as a result, replace one review's content by seller review id, and
 * apply a helpful-vote response.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpView;

public interface ReviewDetailView extends ReviewListMvpView {

    void setActivityResult(ReviewActivityResult resultType, String productId, String sdpId);

    void updateReviewContent(String sellerReviewId, ReviewContentVO extra);

    void onHelpfulRequested(ReviewHelpfulVO info);
}
