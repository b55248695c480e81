/*
 * Declares one operation: start uploading a review video using the given upload info.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO

interface VideoUploadTask {
    fun upload(video: ReviewVideoVO, info: FileUploadInfoVO)
}
