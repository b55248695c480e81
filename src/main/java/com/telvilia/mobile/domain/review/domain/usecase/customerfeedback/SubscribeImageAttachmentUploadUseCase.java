/*
 * Declares an observable use case with no request payload that emits ImageAttachmentResultVO
 * values.
 */
package com.telvilia.mobile.domain.review.domain.usecase.customerfeedback;

import com.telvilia.mobile.domain.review.dto.ImageAttachmentResultVO;
import com.telvilia.mobile.foundation.arch.ObservableUseCase;
import com.telvilia.mobile.foundation.arch.VoidRequest;

public interface SubscribeImageAttachmentUploadUseCase extends ObservableUseCase<VoidRequest, ImageAttachmentResultVO> {
}
