/*
 * Declares an image-upload-info use case that takes a VoidRequest and yields FileUploadInfoVO
 * values through the ObservableUseCase contract.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewerprofile;

import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

/**
 * Declares no members of its own; its whole contract comes from ObservableUseCase.
 */
public interface SubscribeImageUploadInfoUseCase extends ObservableUseCase<VoidRequest, FileUploadInfoVO> {
}
