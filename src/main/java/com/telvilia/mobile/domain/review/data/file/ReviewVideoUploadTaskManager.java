/*
 * Singleton registry that keeps one ReviewVideoUploader entry per review id. startUpload checks
 * the video and skips the request while that review's uploader is still uploading. Otherwise it
 * builds an uploader with the callback and video, registers it under the review id and starts it.
 * onUploadFinished removes the entry. The lookups treat a registered uploader that is no longer
 * uploading as absent.
 */
package com.telvilia.mobile.domain.review.data.file;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoUploadLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReviewVideoUploadTaskManager {
	/**
	 * Created eagerly when the class loads; getInstance always returns this same object.
	 */
	private static ReviewVideoUploadTaskManager instance = new ReviewVideoUploadTaskManager();
	/**
	 * Keyed by review id; starting a new upload for an id replaces any earlier, finished entry.
	 */
	private Map<String, ReviewVideoUploader> uploaders = new LinkedHashMap<>();
	
	private ReviewVideoUploadTaskManager() {
	}
	
	private ReviewVideoUploader createUploader(Context context
			, ReviewVideoVO reviewVideo
			, ReviewVideoUploader.ReviewVideoUploaderCallback callback
			, ReviewVideoUploadLogInteractor logInteractor
			, DeviceUser deviceUser
			, ApplicationCodeDataSource applicationCodeSource
			, String appId) {
		ReviewVideoUploader uploader = ReviewVideoUploader.create(context, logInteractor
				, deviceUser
				, applicationCodeSource
				, appId);
		uploader.setCallback(callback);
		uploader.setVideo(reviewVideo);
		return uploader;
	}
	
	public static ReviewVideoUploadTaskManager getInstance() {
		return instance;
	}
	
	private void putUploader(String reviewId, ReviewVideoUploader uploader) {
		uploaders.put(reviewId, uploader);
	}
	
	/**
	 * Removes whatever uploader is stored under this uploader's review id. An uploader without a
	 * video or review id leaves the map unchanged.
	 */
	private void removeUploader(ReviewVideoUploader uploader) {
		if (CollectionUtil.isNotEmpty(uploaders)
				&& (uploader.getReviewVideo() != null)
				&& uploader.getReviewVideo().getReviewId() != null) {
			uploaders.remove(uploader.getReviewVideo().getReviewId());
		}
	}
	
	public boolean isUploading(String reviewId) {
		if (CollectionUtil.isEmpty(uploaders)) {
			return false;
		}
		
		// Returns true only when an entry exists and that uploader still reports that it is
		// uploading.
		return (uploaders.get(reviewId) != null)
				&& (uploaders.get(reviewId).isUploading());
	}
	
	public ReviewVideoVO getUploadingVideo(String reviewId) {
		if (CollectionUtil.isEmpty(uploaders)) {
			return null;
		}

		ReviewVideoUploader uploader = uploaders.get(reviewId);
		if (uploader == null || !uploader.isUploading()) {
			return null;
		}

		return uploader.getReviewVideo();
	}
	
	/**
	 * Removal is keyed off the uploader's own video, not off the video argument.
	 */
	public void onUploadFinished(ReviewVideoVO video, ReviewVideoUploader uploader) {
		removeUploader(uploader);
	}
	
	public void startUpload(Context context, ReviewVideoVO video
			, ReviewVideoUploader.ReviewVideoUploaderCallback callback
			, FileUploadInfoVO fileUploadInfoVO
			, ReferrerStore referrerStore
		    , DeviceUser deviceUser
		    , ApplicationCodeDataSource applicationCodeSource
		    , String appId) {
		// Needs a review id and at least one of the local file or the edited file; otherwise the
		// call does nothing.
		if ((video == null)
				|| StringUtil.isEmpty(video.getReviewId())
				|| ((video.getLocalFile() == null)
					&& (video.getEditedFile() == null))
		) {
			return;
		}
		
		// A second start for a review whose upload is still running is ignored, so two uploads
		// never run for one id.
		if (isUploading(video.getReviewId())) {
			return;
		}
		
		ReviewVideoUploadLogInteractor logInteractor = new ReviewVideoUploadLogInteractor(referrerStore);
		ReviewVideoUploader uploader = createUploader(context, video, callback, logInteractor
				, deviceUser, applicationCodeSource
				, appId);
		// The uploader is registered before uploadVideo, so isUploading and getUploadingVideo can
		// already see it while the upload starts.
		putUploader(video.getReviewId(), uploader);
		uploader.uploadVideo(fileUploadInfoVO);
	}
}
