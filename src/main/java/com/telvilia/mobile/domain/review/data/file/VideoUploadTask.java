package com.telvilia.mobile.domain.review.data.file;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;

import org.jetbrains.annotations.NotNull;

/**
 * 동영상 업로드 관련 명세
 *
 */

public interface VideoUploadTask {

    /**
     * 동영상 업로드 시작
     */
    void uploadVideo(@NotNull final ReviewVideoVO video, @NotNull final FileUploadInfoVO videoUploadInfo);

}
