/*
 * Uploads image attachments and relays each upload result to listeners through a shared
 * PublishSubject, while video uploads are passed straight to the data source. The Completable from
 * uploadImageAttachment carries only completion or error. The ImageAttachmentResultVO arrives on
 * subscribeImageAttachmentUpload, which must be subscribed first to see it.
 */
package com.telvilia.mobile.domain.review.data.repository.customerfeedback

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.data.datasource.customerfeedback.AttachmentDataSource
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.dto.ImageAttachmentResultVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import okhttp3.MultipartBody

class AttachmentRepositoryImpl(
    private val dataSource: AttachmentDataSource
) : AttachmentRepository {

    /**
     * One subject serves every image upload, so results of several uploads arrive on the same
     * stream in the order they finish.
     */
    private val imageUploadSubject: PublishSubject<ImageAttachmentResultVO> =
        PublishSubject.create()

    override fun uploadImageAttachment(
        url: String,
        parameterName: String,
        type: FeedbackTemplateType,
        images: List<MultipartBody.Part>,
        progressHandler: NetworkProgressHandler
    ): Completable {
        return dataSource.uploadImageAttachment(
            url,
            parameterName,
            type,
            images,
            progressHandler
        )
            .flatMapCompletable { result ->
                Completable.fromAction {
                    imageUploadSubject.onNext(result)
                }
            }
    }

    override fun subscribeImageAttachmentUpload(): Observable<ImageAttachmentResultVO> =
        imageUploadSubject.hide()

    /**
     * Returns nothing and does not feed the subject; any progress or result of the video upload is
     * left to the data source.
     */
    override fun uploadVideoAttachment(video: ReviewVideoVO, info: FileUploadInfoVO) {
        dataSource.uploadVideoAttachment(video, info)
    }
}
