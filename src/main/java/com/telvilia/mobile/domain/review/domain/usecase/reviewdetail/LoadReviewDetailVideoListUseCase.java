/*
 * Declares a SingleUseCase that takes a ReviewInfoModel and yields a list of
 * ReviewVideoAttachmentInfoVO or its subtypes, mirroring the image list contract.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoAttachmentInfoVO;
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

import java.util.List;

public interface LoadReviewDetailVideoListUseCase extends SingleUseCase<ReviewInfoModel, List<? extends ReviewVideoAttachmentInfoVO>> {
}
