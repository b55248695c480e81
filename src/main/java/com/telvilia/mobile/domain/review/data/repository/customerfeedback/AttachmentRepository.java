/*
 * Declares upload operations for review attachments. Image uploads split into two parts:
 * uploadImageAttachment reports only completion or error, and per-upload results arrive as
 * ImageAttachmentResultVO on subscribeImageAttachmentUpload.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.ImageAttachmentResultVO;
import com.telvilia.mobile.domain.review.dto.ReviewImageVO;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AttachmentRepository extends Repository {
    @NotNull
    Completable uploadImageAttachment(@NotNull String productId, @NotNull String reviewId, @NotNull FeedbackTemplateType type, @NotNull List<? extends ReviewImageVO> imageList, @NotNull NetworkProgressHandler<Object> progressHandler);

    @NotNull
    Observable<ImageAttachmentResultVO> subscribeImageAttachmentUpload();

    /**
     * Returns void, so unlike the image path a caller gets no completion or error signal from this
     * call, and the interface offers no matching subscribe stream for video results.
     */
    void uploadVideoAttachment(@NotNull ReviewVideoVO videoAttachFile, @NotNull FileUploadInfoVO fileUploadInfo);
}
