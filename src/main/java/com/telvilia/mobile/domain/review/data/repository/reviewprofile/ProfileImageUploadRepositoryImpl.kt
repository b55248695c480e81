/*
 * Turns a bitmap into a JPEG file and uploads it through the review image interactor, passing
 * itself in as the interactor's callback. Progress, failure and success callbacks are each wrapped
 * in an ImageUploadResult. All of them go onto one PublishSubject, so subscribers follow the whole
 * upload as a single stream of events.
 */
package com.telvilia.mobile.domain.review.data.repository.reviewprofile

import android.content.Context
import android.graphics.Bitmap

import com.telvilia.mobile.domain.review.data.legacy.interactor.ReviewImageUploadInteractor
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.dto.ImageUploadResult
import com.telvilia.mobile.foundation.util.ImageUtils

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ProfileImageUploadRepositoryImpl(
    private val context: Context,
    private val imageUploadInteractor: ReviewImageUploadInteractor
) : ProfileImageUploadRepository, ReviewImageUploadInteractor.ReviewImageUploadCallBack {

    private val imageResultSubject: PublishSubject<ImageUploadResult> = PublishSubject.create()

    override fun subscribeProfileImageResult(): Observable<ImageUploadResult> {
        return imageResultSubject.hide()
    }

    override fun uploadProfileImage(fileInfo: FileUploadInfoVO, bitmap: Bitmap) {
        // If the JPEG cannot be written, the method returns before the interactor is called, so no
        // progress, failure or success event is emitted for this attempt.
        val imageFile = ImageUtils.saveBitmapToJpeg(context, bitmap) ?: return
        imageUploadInteractor.uploadImage(fileInfo, imageFile, this)
    }

    override fun onImageUploadFail(error: String?) {
        imageResultSubject.onNext(ImageUploadResult.OnFailUpload(error))
    }

    override fun onImageUploadProgress(visible: Boolean) {
        imageResultSubject.onNext(ImageUploadResult.OnProgressUpload(visible))
    }

    override fun onImageUploadSuccess(imageName: String?) {
        imageResultSubject.onNext(ImageUploadResult.OnSuccessUpload(imageName))
    }
}
