/*
 * Converts review images into cached files on a background thread, then posts all of them in one
 * multipart request and returns the parsed server results through the callback. Caching runs
 * first. Each emitted file is paired by position with the input image so its id can be stored
 * under the file name. When caching completes, uploadMultipart sends the files.
 * parseUploadResponse reads fileIdMap to put ids back onto the returned images. Local files are
 * deleted once the upload ends with data, an error or a cancel, and video uploads are handed
 * straight to VideoUploadTask.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.model.FeedbackTemplateType
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.model.dto.JsonReviewImageUploadVO
import com.telvilia.mobile.domain.review.model.dto.ReviewImageVO
import com.telvilia.mobile.domain.review.uploader.MultipartUploader
import com.telvilia.mobile.domain.review.uploader.Uploader
import com.telvilia.mobile.domain.review.util.ReviewCacheFileProvider
import com.telvilia.mobile.domain.review.util.ReviewImageUtils
import com.telvilia.mobile.foundation.util.JsonUtil
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File

/**
 * 첨부파일 업로드 Interactor
 *
 * Multipart 방식으로 이미지를 업로드하고, 비디오 업로드는 VideoUploadTask에 위임
 *
 * @property progressHandler 네트워크 진행률 핸들러
 * @property fileProvider 캐시 파일 제공자
 * @property videoUploadTask 비디오 업로드 Task
 */
internal class AttachmentFileUploadInteractor(
    private val progressHandler: NetworkProgressHandler<Any?>,
    private val fileProvider: ReviewCacheFileProvider,
    private val videoUploadTask: VideoUploadTask
) : AttachmentUploadInteractor {

    /**
     * Holds the caching subscription from the latest uploadImages call; cancel disposes only this,
     * not a multipart upload already enqueued.
     */
    private var disposable: Disposable? = null

    /** 파일명 → 이미지 ID 매핑 (업로드 결과 매핑용) */
    private val fileIdMap = HashMap<String, Long>()

    // ═══════════════════════════════════════════════════════════════════════════════════════════
    // Public Methods
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    override fun uploadImages(
        url: String,
        parameterName: String,
        type: FeedbackTemplateType,
        images: List<ReviewImageVO>,
        callback: AttachmentUploadInteractor.UploadCallback
    ) {
        // Files are produced on the io scheduler, while every observer callback below runs on the
        // main thread.
        ReviewImageUtils.cachedReviewImages(fileProvider, images, 1024)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<File> {
                // Per-call state: files gathers the cached files in emission order, and count is
                // the index of the next image to pair with.
                private val files: MutableList<File> = ArrayList()
                private var count = 0

                override fun onSubscribe(d: Disposable) {
                    progressHandler.onRequest(null)
                    this@AttachmentFileUploadInteractor.disposable = d
                }

                // Pairs the nth emitted file with images[n], so the pairing depends on files
                // arriving in the same order as the input list.
                override fun onNext(file: File) {
                    files.add(file)
                    // getOrNull skips the id lookup for any file emitted beyond the end of images
                    // instead of throwing.
                    images.getOrNull(count)?.let { image ->
                        val id = image.id ?: 0L
                        // Null, zero and negative ids are not recorded; for example, a null id
                        // becomes 0L and is skipped.
                        if (id > 0L) {
                            fileIdMap[file.name] = id
                        }
                    }
                    count++
                }

                override fun onError(e: Throwable) {
                    callback.onFailure()
                }

                // Ends the caching progress before uploadMultipart opens its own request progress.
                override fun onComplete() {
                    progressHandler.onResponse(null)
                    uploadMultipart(url, parameterName, type, files, callback)
                }
            })
    }

    override fun uploadVideo(video: ReviewVideoVO, info: FileUploadInfoVO) {
        videoUploadTask.upload(video, info)
    }

    override fun cancel() {
        disposable?.dispose()
    }

    // ═══════════════════════════════════════════════════════════════════════════════════════════
    // Private Methods
    // ═══════════════════════════════════════════════════════════════════════════════════════════

    private fun uploadMultipart(
        url: String,
        parameterName: String,
        type: FeedbackTemplateType,
        files: List<File>,
        callback: AttachmentUploadInteractor.UploadCallback
    ) {
        // Also reached when images is empty, because the stream completes without emitting any
        // file.
        if (files.isEmpty()) {
            callback.onFailure()
            return
        }

        progressHandler.onRequest(null)

        val uploader: Uploader = MultipartUploader(url)
        uploader.setFixedLengthStreaming(true)
        // Each terminal path deletes the cached files, so no copy is left behind whichever way the
        // upload ends.
        uploader.setListener(object : Uploader.OnUploadListener {
            override fun onCancel() {
                progressHandler.onCancel()
                deleteLocalFiles(files)
            }

            // A null body counts as a failure, but the cached files are still deleted afterwards.
            override fun onData(data: ByteArray?) {
                progressHandler.onResponse(null)
                if (data != null) {
                    val result = parseUploadResponse(data)
                    callback.onSuccess(type, result)
                } else {
                    callback.onFailure()
                }
                deleteLocalFiles(files)
            }

            override fun onError(e: Exception?) {
                progressHandler.onError(null)
                callback.onFailure()
                deleteLocalFiles(files)
            }

            override fun onProgress(progress: Long, total: Long) {
                // 진행률은 사용하지 않음
            }
        })

        // Every file is added under the same multipart parameter name.
        for (file in files) {
            uploader.addFile(parameterName, file.absolutePath)
        }
        uploader.enqueue()
    }

    /**
     * Restores ids by matching each result's originalFileName to fileIdMap; for example, if cached
     * file "a.jpg" was mapped to 42, a result named "a.jpg" gets id 42, and any other name keeps
     * its default id.
     */
    private fun parseUploadResponse(data: ByteArray): List<ReviewImageVO> {
        val results = ArrayList<ReviewImageVO>()
        try {
            val json = String(data, Charsets.UTF_8)
            val vo = JsonUtil.fromJson(json, JsonReviewImageUploadVO::class.java)
            vo.result?.forEach { resultVO ->
                val imageVO = ReviewImageVO().apply {
                    uploadedFilePath = resultVO.uploadedFilePath
                    imageUrl = resultVO.imgSrc
                    fileName = resultVO.originalFileName
                    fileIdMap[fileName]?.let { id = it }
                }
                results.add(imageVO)
            }
        } catch (e: Exception) {
            // JSON 파싱 실패 시 빈 리스트 반환
        }
        // If parsing throws partway through, the entries built so far are returned, which may be
        // an empty list.
        return results
    }

    private fun deleteLocalFiles(files: List<File>) {
        files.forEach { it.delete() }
    }
}
