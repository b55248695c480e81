/*
 * Contract for a single-result use case that takes a FileUploadRequestParam and yields an Optional
 * byte array.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewwrite;

import com.telvilia.mobile.domain.review.dto.FileUploadRequestParam;
import com.telvilia.mobile.foundation.arch.SingleUseCase;
import com.telvilia.mobile.foundation.util.data.Optional;

public interface RequestFileUploadUseCase extends SingleUseCase<FileUploadRequestParam, Optional<byte[]>> {
}
