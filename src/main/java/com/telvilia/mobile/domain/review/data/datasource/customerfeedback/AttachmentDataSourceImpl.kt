/*
 * Uploads image attachments for customer feedback and hands video uploads to VideoUploadTask. For
 * images, uploadImageAttachment gets an Observable of prepared files from the image utils provider
 * and wraps it in Single.create. subscribeImageFiles collects the files and records each source
 * image id by file name in fileIdMap. Once all files arrive, uploadFiles sends them in one upload,
 * and parseUploadResult builds ReviewImageVOs, restoring ids through fileIdMap. The disposable and
 * fileIdMap live on the instance and are shared by every call. The temporary files are deleted
 * after a response, cancel or upload error.
 */
package com.telvilia.mobile.domain.review.data.datasource.customerfeedback

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.data.file.Uploader
import com.telvilia.mobile.domain.review.data.file.VideoUploadTask
import com.telvilia.mobile.domain.review.dto.FeedbackTemplateType
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.dto.ImageAttachmentResultVO
import com.telvilia.mobile.domain.review.dto.JsonReviewImageUploadVO
import com.telvilia.mobile.domain.review.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.presentation.view.widget.util.ReviewImageUtilsProvider
import com.telvilia.mobile.domain.review.util.ReviewCacheFileProvider
import com.telvilia.mobile.domain.review.util.UploadHelperFactory
import com.telvilia.mobile.foundation.util.JsonUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File
import java.util.ArrayList
import java.util.HashMap

class AttachmentDataSourceImpl(
        private val fileProvider: ReviewCacheFileProvider,
        private val videoUploadTask: VideoUploadTask,
        private val reviewImageUtilsProvider: ReviewImageUtilsProvider,
        private val uploadHelperFactory: UploadHelperFactory
) : AttachmentDataSource {
    /**
     * Subscription to the most recent file observable. Each new image upload overwrites it.
     */
    private var disposable: Disposable? = null
    /**
     * Maps a produced file name to its source image id. Entries are only added, so names from
     * earlier calls stay in the map.
     */
    private val fileIdMap = HashMap<String, Long>()

    /**
     * Builds one ReviewImageVO per result entry. Any exception returns the images built so far
     * instead of failing, so a bad reply can give an empty or partial list.
     */
    private fun parseUploadResult(bytes: ByteArray): MutableList<ReviewImageVO> {
        val reviewImageList = ArrayList<ReviewImageVO>()
        try {
            // A result that is not a JsonReviewImageUploadVO becomes null through as?, and the
            // list stays empty.
            val result = JsonUtil.fromJson(String(bytes), JsonReviewImageUploadVO::class.java) as? JsonReviewImageUploadVO

            result?.result?.forEach {
                val image = ReviewImageVO()
                image.uploadedFilePath = it.uploadedFilePath
                image.imageUrl = it.imgSrc
                image.fileName = it.originalFileName

                // The id is set only when the returned original file name matches a recorded file.
                // Otherwise it keeps the ReviewImageVO default.
                fileIdMap[image.fileName]?.let { id ->
                    image.id = id
                }

                reviewImageList.add(image)
            }
        } catch (e: Exception) {
            return reviewImageList
        }

        return reviewImageList
    }

    /**
     * The result of delete is ignored, so a file that cannot be removed is left silently.
     */
    private fun deleteFiles(fileList: List<File>) {
        fileList.forEach { file ->
            file.delete()
        }
    }

    private fun uploadFiles(url: String, parameterName: String, type: FeedbackTemplateType,
                            files: List<File>, handler: NetworkProgressHandler,
                            emitter: SingleEmitter<ImageAttachmentResultVO>) {
        // With no prepared files, the Single fails with a bare Throwable and the upload helper is
        // never created.
        if (files.isEmpty()) {
            emitter.onError(Throwable())
            return
        }

        // onStart is reported again here, after the first call in onSubscribe, now for the upload
        // phase.
        handler.onStart(null)
        val helper = uploadHelperFactory.create(url)
        helper.setFixedLengthStreamingMode(true)
        helper.setOnUploadListener(object : Uploader.OnUploadListener {
            override fun onResponse(response: ByteArray?) {
                handler.onResponse(null)
                // A null response body fails the Single. The files are deleted afterwards either
                // way.
                response?.let {
                    emitter.onSuccess(ImageAttachmentResultVO(type, parseUploadResult(it)))
                } ?: emitter.onError(Throwable())
                deleteFiles(files)
            }

            override fun onCancel() {
                handler.onCancel()
                deleteFiles(files)
            }

            override fun onProgress(current: Long, total: Long) {}

            override fun onError(e: java.lang.Exception?) {
                handler.onError(null)
                emitter.onError(Throwable())
                deleteFiles(files)
            }

        })
        // All files are added under the same parameterName, in the order the observable produced
        // them.
        files.forEach { file -> helper.addFile(parameterName, file.absolutePath) }
        helper.start()
    }

    /**
     * impl is always this instance, and its disposable and fileIdMap are written here.
     */
    private fun subscribeImageFiles(observable: Observable<File>, impl: AttachmentDataSourceImpl,
                                    handler: NetworkProgressHandler, url: String,
                                    parameterName: String, type: FeedbackTemplateType,
                                    images: List<ReviewImageVO>, emitter: SingleEmitter<ImageAttachmentResultVO>) {
        observable.Q0(Schedulers.d())
            .r0(AndroidSchedulers.c())
            .subscribe(object : Observer<File> {
                // Collected files and a position counter, both local to this subscription.
                private val files = ArrayList<File>()
                private var index = 0

                override fun onSubscribe(d: Disposable) {
                    impl.disposable = d
                    handler.onStart(null)
                }

                override fun onNext(file: File) {
                    files.add(file)
                    // remember the source image id per produced file so upload results can be matched back
                    images.getOrNull(index)?.id.let {
                        if (it != null && it > 0) {
                            impl.fileIdMap[file.name] = it
                        }
                    }
                    index += 1
                }

                // A failure while preparing files fails the Single, and no upload is started.
                override fun onError(e: Throwable) {
                    handler.onError(null)
                    emitter.onError(e)
                }

                // The upload starts only after every file has been produced.
                override fun onComplete() {
                    handler.onResponse(null)
                    uploadFiles(url, parameterName, type, files, handler, emitter)
                }
            })
    }

    /**
     * Only the file-preparation subscription is held, so disposing affects that stage.
     */
    private fun disposeUpload(impl: AttachmentDataSourceImpl) {
        impl.disposable?.dispose()
    }

    override fun uploadImageAttachment(
        url: String,
        parameterName: String,
        type: FeedbackTemplateType,
        images: List<ReviewImageVO>,
        progressHandler: NetworkProgressHandler
    ): Single<ImageAttachmentResultVO> {
        // The observable is built here but subscribed only when the returned Single is subscribed.
        // Disposing that Single runs disposeUpload.
        val observable = reviewImageUtilsProvider.getImageFileObservable(fileProvider, images, 1024)
        return Single.create<ImageAttachmentResultVO> { emitter ->
            subscribeImageFiles(
                observable,
                this@AttachmentDataSourceImpl,
                progressHandler,
                url,
                parameterName,
                type,
                images,
                emitter
            )
        }.doOnDispose { disposeUpload(this@AttachmentDataSourceImpl) }

    }

    /**
     * Delegates directly and returns nothing, so callers get no result or progress through this
     * method.
     */
    override fun uploadVideoAttachment(video: ReviewVideoVO, info: FileUploadInfoVO) {
        videoUploadTask.uploadVideo(video, info)
    }
}
