/*
 * Starts a review video upload through ReviewVideoUploadTaskManager and reacts to its callbacks
 * with a progress notification, write-log impressions, and a final success or failure
 * notification. VideoUploadCallback holds the notification id set in onUploadStart, and every
 * later callback uses it, so onUploadStart must come first. On a response whose status is SUCCESS
 * and whose parsed result is non-empty, it posts the raw result JSON to a review video endpoint
 * with the review id and upload token. It then shows a success notification and a toast.
 */
package com.telvilia.mobile.domain.review.data.file

import android.content.Context
import android.widget.Toast

import androidx.annotation.VisibleForTesting

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.review.R
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO
import com.telvilia.mobile.domain.review.dto.JsonReviewFindVO
import com.telvilia.mobile.domain.review.dto.JsonReviewVideoUploadVO
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewWriteLogInteractor
import com.telvilia.mobile.domain.review.presentation.view.widget.ProgressNotificationManager
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.JsonUtil
import com.telvilia.mobile.foundation.util.StringUtil
import com.google.gson.JsonParser

import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.File

class VideoUploadTaskImpl constructor(private val context: Context,
                                      private val manager: ReviewVideoUploadTaskManager,
                                      private val reviewWriteLogInteractor: ReviewWriteLogInteractor,
                                      private val progressNotificationManager: ProgressNotificationManager,
                                      private val referrerStore: ReferrerStore,
                                      private val deviceUser: DeviceUser,
                                      private val network: CoupangNetwork,
                                      private val applicationCodeDataSource: ApplicationCodeDataSource,
                                      private val packageName: String
) : VideoUploadTask {

    override fun uploadVideo(video: ReviewVideoVO, info: FileUploadInfoVO) {
        // A missing token becomes an empty string, both for the upload and for the later status
        // post.
        val token = info.token ?: ""
        manager.startUpload(context, video, VideoUploadCallback(video.getReviewId(), token), info, referrerStore, deviceUser, applicationCodeDataSource, packageName)
    }

    companion object {

        private const val URL_V3_REVIEW_VIDEO = "/v3/review/video"
        /**
         * Used instead of URL_V3_REVIEW_VIDEO when CommonABTest.isReviewMemberSrlMigrationEnabled
         * is true; see updateVideoStatus.
         */
        @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
        internal const val URL_V3_REVIEW_VIDEO_ENDPOINT = "/modular/v1/endpoints/12965/v3/review/video"
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal inner class VideoUploadCallback(private val reviewId: String, private val token: String) : ReviewVideoUploader.ReviewVideoUploaderCallback {
        /**
         * Zero until onUploadStart stores the id of the new notification; callbacks arriving
         * earlier would act on id 0.
         */
        private var progressId: Int = 0
        // progress values already pushed to the notification, so each one is shown only once
        private val reportedProgress = HashSet<Int>()

        override fun onUploadStart(uploadingFiles: List<File>) {
            reviewWriteLogInteractor.logVideoUploadStartImpression(reviewId, NetworkUtil.getCurrentTimeInMsServerTimeCalibrated().toString())
            // Only the first file's name labels the notification, so the list must hold at least
            // one file.
            this.progressId = progressNotificationManager.showNewProgressBarNotification(uploadingFiles[0].name)
        }

        /**
         * A repeated value, e.g. 40 reported twice, updates the notification only once.
         */
        override fun onProgress(progress: Int, uploadingFile: File) {
            if (!reportedProgress.contains(progress)) {
                progressNotificationManager.updateProgress(progressId, progress)
                reportedProgress.add(progress)
            }
        }

        /**
         * Each failure check below shows the fail notification and returns early. The status post,
         * success notification and toast therefore run only when every check passes.
         */
        override fun onUploadResponse(response: ByteArray?, uploadedFile: File) {
            reviewWriteLogInteractor.logVideoUploadCompleteImpression(reviewId, NetworkUtil.getCurrentTimeInMsServerTimeCalibrated().toString())
            // The progress notification is removed before parsing, so it is gone whatever the
            // outcome.
            progressNotificationManager.cancel(progressId)

            if (response == null) {
                showUploadFailure()
                return
            }

            // String(ByteArray) decodes with the platform default charset.
            val responseStr = String(response)
            if (StringUtil.isEmpty(responseStr)) {
                showUploadFailure()
                return
            }

            val jsonObject = JsonParser().parse(responseStr).asJsonObject
            val status = jsonObject.get("status")?.asString
            // result is kept as raw JSON text, whether array or object, and is later sent as
            // videoAttachments; if absent it is null and sent as an empty string.
            val encodedResult = jsonObject.get("result")?.toString()

            // The comparison ignores case, so "success" also passes; a missing status is null and
            // fails.
            if (!"SUCCESS".equals(status, ignoreCase = true)) {
                showUploadFailure()
                return
            }

            // The same text is parsed a second time into the typed VO only to check that result is
            // non-empty.
            val vo = JsonUtil.fromJson(responseStr, JsonReviewVideoUploadVO::class.java) as JsonReviewVideoUploadVO?
            if (vo == null || CollectionUtil.isEmpty(vo.result)) {
                showUploadFailure()
                return
            }
            // report the uploaded video attachments back to the review
            updateVideoStatus(reviewId, token, encodedResult)
            progressNotificationManager.showReviewVideoUploadSuccessNotification()

            showUploadSuccessToast()
        }

        /**
         * The failure is logged with its exception before the notification is removed and the fail
         * notification shown.
         */
        override fun onUploadError(e: Exception) {
            reviewWriteLogInteractor.logVideoUploadFailImpression(reviewId, NetworkUtil.getCurrentTimeInMsServerTimeCalibrated().toString(), e)
            progressNotificationManager.cancel(progressId)
            showUploadFailure()
        }

        /**
         * Cancelling only removes the progress notification; it writes no log and shows no fail
         * notification.
         */
        override fun onCancel() {
            progressNotificationManager.cancel(progressId)
        }

        /**
         * The post is subscribed with empty success and error handlers, so its outcome is dropped
         * and does not change the success notification shown right after.
         */
        private fun updateVideoStatus(reviewId: String, token: String, videoAttachments: String?) {
            // The flag is read at call time, so the endpoint can differ between uploads within one
            // run.
            val url = if (CommonABTest.isReviewMemberSrlMigrationEnabled) {
                URL_V3_REVIEW_VIDEO_ENDPOINT
            } else {
                URL_V3_REVIEW_VIDEO
            }
            network.post(url, JsonReviewFindVO::class.java)
                    .addParam("reviewId", reviewId)
                    .addParam("token", token)
                    .addParam("videoAttachments", videoAttachments ?: "")
                    .toObservable()
                    .Q0(Schedulers.d())
                    .subscribe({ }, { })
        }

        private fun showUploadFailure() {
            progressNotificationManager.showReviewVideoUploadFailNotification()
        }

        private fun showUploadSuccessToast() {
            Toast.makeText(context, context.getString(R.string.review_video_upload_success_toast_message), Toast.LENGTH_LONG).show()
        }
    }
}
