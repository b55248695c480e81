/*
 * Starts a review video upload through the upload task manager and handles the uploader's
 * callbacks for it. upload hands the manager a VideoUploadCallback that holds the review id and
 * token. That callback shows a progress notification on start and updates it as progress arrives,
 * and it logs start, success and failure with the current network type. On success it checks the
 * response body; if the status and result pass, it posts the result to the review video endpoint
 * with the same id and token, then shows a success notification and a toast. Every failed check
 * shows the upload-failure notification instead.
 */
package com.telvilia.mobile.domain.review.mvp.interactor.api

import android.content.Context
import android.widget.Toast
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager
import com.telvilia.mobile.domain.review.ReviewVideoUploader
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.model.dto.JsonReviewFindVO
import com.telvilia.mobile.domain.review.model.dto.JsonReviewVideoUploadVO
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewWriteLogInteractor
import com.telvilia.mobile.domain.review.widget.ProgressNotificationManager
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.JsonUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.Network
import com.google.gson.JsonParser
import io.reactivex.schedulers.Schedulers
import java.io.File

class VideoUploadTaskImpl(private val context: Context,
                          private val uploadTaskManager: ReviewVideoUploadTaskManager): VideoUploadTask {
    override fun upload(video: ReviewVideoVO, info: FileUploadInfoVO) {
        // A missing token is sent as an empty string rather than null.
        val token = info.token ?: ""
        val reviewId = video.reviewId
        uploadTaskManager.startUpload(context, video, VideoUploadCallback(reviewId, token), info)
    }

    /**
     * A new instance is created for each upload call, so the notification id and the progress set
     * are never shared between videos.
     */
    private class VideoUploadCallback constructor(
            private val reviewId: String,
            private val token: String
    ) : ReviewVideoUploader.ReviewVideoUploaderCallback {

        /**
         * Stays zero until onStart stores the id returned by the notification manager; later
         * updates and cancels use that id.
         */
        private var notificationId = 0
        private val reportedProgress = HashSet<Int>()

        /**
         * The returned subscription is not kept and both handlers ignore their input, so the
         * outcome of this post never reaches the user.
         */
        private fun submitVideoInfo(reviewId: String, token: String, videoInfo: String?) {
            val request = Network.post("/v3/review/video", JsonReviewFindVO::class.java)
                    .addParam("reviewId", reviewId)
                    .addParam("token", token)
                    .addParam("videoAttachments", videoInfo ?: "")
                    .toObservable()

            request
                    .u0(Schedulers.b())
                    .subscribe({ jsonReviewFindVO ->
                        onVideoInfoSubmitted(jsonReviewFindVO)
                    }, { throwable ->
                        onVideoInfoFailed(throwable)
                    })
        }

        private fun onVideoInfoSubmitted(jsonReviewFindVO: JsonReviewFindVO?) {
            // do nothing
        }

        private fun onVideoInfoFailed(throwable: Throwable) {
            // do nothing
        }

        /**
         * Shows the upload-failure notification; onError and every early return in onSuccess go
         * through here.
         */
        private fun dismissProgress() {
            ProgressNotificationManager.getInstance().showUploadFailNotification()
        }

        private fun showSuccessToast() {
            val context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT) as Context

            Toast.makeText(
                    context,
                    context.getString(R.string.review_video_upload_success_toast_message),
                    Toast.LENGTH_LONG
            ).show()
        }

        override fun onProgress(progress: Int, uploadingFile: File) {
            // Update the notification only once per progress value
            if (!reportedProgress.contains(progress)) {
                ProgressNotificationManager.getInstance().updateProgress(notificationId, progress)
                reportedProgress.add(progress)
            }
        }

        override fun onError(e: Exception) {
            ReviewWriteLogInteractor.logVideoUploadFailed(reviewId, NetworkUtil.getNetworkType().toString())
            ProgressNotificationManager.getInstance().cancelNotification(notificationId)
            dismissProgress()
        }

        /**
         * The success log and the notification cancel happen before the body is checked, so a
         * rejected body is still logged as a succeeded upload.
         */
        override fun onSuccess(data: ByteArray?, uploadedFile: File) {
            ReviewWriteLogInteractor.logVideoUploadSucceeded(reviewId, NetworkUtil.getNetworkType().toString())
            ProgressNotificationManager.getInstance().cancelNotification(notificationId)

            if (data == null) {
                dismissProgress()
                return
            }

            val uploadResponse = String(data)
            if (StringUtil.isEmpty(uploadResponse)) {
                dismissProgress()
                return
            }

            val jsonObject = JsonParser().parse(uploadResponse).asJsonObject
            val status = jsonObject.get("status")?.asString
            // Keeps the result element as raw JSON text, which is the value that gets submitted; a
            // missing result becomes null.
            val resultString = jsonObject.get("result")?.toString()

            // The comparison ignores case, so success or Success also pass; a null or missing
            // status fails.
            if (!"SUCCESS".equals(status, true)) {
                dismissProgress()
                return
            }

            // Parsed a second time only to require a non-empty result list; the submitted text
            // still comes from resultString.
            val videoUploadResponse = JsonUtil.fromJson(uploadResponse, JsonReviewVideoUploadVO::class.java)

            if (videoUploadResponse == null || CollectionUtil.isEmpty(videoUploadResponse.result)) {
                dismissProgress()
                return
            }

            submitVideoInfo(reviewId, token, resultString)

            // Shown right after the submit is started, without waiting for the server to accept
            // the video info.
            ProgressNotificationManager.getInstance().showUploadSuccessNotification()
            showSuccessToast()
        }

        override fun onStart(uploadingFiles: List<File>) {
            ReviewWriteLogInteractor.logVideoUploadStarted(reviewId, NetworkUtil.getNetworkType().toString())
            // Named after the first file only; the returned id is kept for all later notification
            // calls.
            notificationId = ProgressNotificationManager.getInstance().showProgressNotification(uploadingFiles[0].name)
        }

        override fun onCancel() {
            ProgressNotificationManager.getInstance().cancelNotification(notificationId)
        }
    }

    companion object
}
