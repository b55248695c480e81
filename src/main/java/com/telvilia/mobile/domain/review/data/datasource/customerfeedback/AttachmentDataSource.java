/*
 * Declares two uploads. The image upload takes a URL, a key, a template type, the images and a
 * progress handler, and returns a Single emitting one ImageAttachmentResultVO or an error. The
 * video upload takes the video and its upload info.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback;

import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.ImageAttachmentResultVO;
import com.telvilia.mobile.domain.review.dto.ReviewImageVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AttachmentDataSource extends DataSource {
    @NotNull
    Single<ImageAttachmentResultVO> uploadImageAttachment(@NotNull String uploadUrl, @NotNull String key, @NotNull FeedbackTemplateType templateType, @NotNull List<? extends ReviewImageVO> images, @NotNull NetworkProgressHandler<Object> progressHandler);

    /**
     * Returns void, so a caller gets no result or error signal from this method itself.
     */
    void uploadVideoAttachment(@NotNull ReviewVideoVO video, @NotNull FileUploadInfoVO uploadInfo);
}
