/*
 * Declares a SingleUseCase whose request is a ReviewInfoModel and whose result is a list of
 * ReviewAttachmentInfoVO or its subtypes.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewdetail;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.presentation.model.ReviewInfoModel;
import com.telvilia.mobile.foundation.arch.SingleUseCase;

import java.util.List;

public interface LoadReviewDetailImageListUseCase extends SingleUseCase<ReviewInfoModel, List<? extends ReviewAttachmentInfoVO>> {
}
