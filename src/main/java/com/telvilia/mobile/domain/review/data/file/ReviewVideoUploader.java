/*
 * Uploads one review video by first re-encoding the chosen file into a temporary MP4, then posting
 * the result through a multipart uploader queued on UploaderQueue. If encoding fails, or the
 * transcoder cannot start, the untouched source file is posted instead. uploadFile is the entry
 * point: it marks the video as uploading, takes a partial wake lock and calls transcodeAndUpload,
 * whose transcoder listener hands the output to startUploader. Progress is reported on one 0–100
 * scale, with the first half for encoding and the second for sending. The response, error and
 * cancel paths each report to the callback, tell ReviewVideoUploadTaskManager the task is finished
 * and release the wake lock; response and error also delete the video's temporary files.
 */
package com.telvilia.mobile.domain.review.data.file;

import android.content.Context;
import android.os.PowerManager;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.module.applicationcode.ApplicationCodeDataSource;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.dto.FileUploadRequestParam;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoUploadLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.video.transcoder.TranscodeSettings;
import com.telvilia.mobile.video.transcoder.VideoTranscoderFactory;
import com.telvilia.mobile.video.transcoder.VideoTranscoderListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

public class ReviewVideoUploader {
    private Context context;

    private Uploader uploader;

    private ReviewVideoUploaderCallback callback;

    /**
     * When true, startUploader returns before building an uploader.
     */
    private boolean cancelled;

    /**
     * Volatile because callers read it through isUploading while listener callbacks write it;
     * uploadFile checks it to avoid starting a second upload while one is in flight.
     */
    private volatile boolean uploading;

    private ReviewVideoVO video;

    /**
     * Held from dispatchStart until releaseWakeLock runs on a response, error or cancel path.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Encoding defaults handed to TranscodeSettings in this order: output height, video bitrate,
     * audio bitrate, frame rate, audio channel count and key frame interval.
     */
    private int transcodeHeight = 720;
    private int transcodeBitrate = 2000000;
    private int audioBitrate = 64000;
    private int frameRate = 30;
    private int audioChannels = 2;
    private int keyFrameInterval = 3;
    /**
     * Holds the Future returned by the asynchronous transcoder.
     */
    private Future transcodeTask;

    private final ApplicationCodeDataSource applicationCodeSource;
    private final String applicationCode;
    private final ReviewVideoUploadLogInteractor logInteractor;

    private final DeviceUser deviceUser;

    /**
     * Private, so instances are built through create, which also sets the context needed for the
     * wake lock and the output folder.
     */
    private ReviewVideoUploader(ReviewVideoUploadLogInteractor logInteractor, DeviceUser user, ApplicationCodeDataSource acSource, String applicationCode) {
        this.logInteractor = logInteractor;
        this.deviceUser = user;
        this.applicationCodeSource = acSource;
        this.applicationCode = applicationCode;
    }


    /**
     * Returns without uploading when the request has no files or the uploader is cancelled.
     * Otherwise it builds a MultipartUploader named after the request's file name, adds each
     * non-null file against the request's upload URL and queues the uploader. Uploader.addFile
     * also drops paths that do not exist or are directories.
     */
    private void startUploader(FileUploadRequestParam fileUploadRequestParam, Uploader.OnUploadListener listener) {
        if (CollectionUtil.isEmpty(fileUploadRequestParam.getFiles())) {
            return;
        }
        if (cancelled) {
            return;
        }


        MultipartUploader uploaderInstance = new MultipartUploader(fileUploadRequestParam.getFileName(), deviceUser, applicationCodeSource, applicationCode);

        if (CollectionUtil.isNotEmpty(fileUploadRequestParam.getFiles())) {
            for (int i = 0; i < fileUploadRequestParam.getFiles().size(); i++) {
                File file = fileUploadRequestParam.getFiles().get(i);
                if (file != null) {
                    uploaderInstance.addFile(fileUploadRequestParam.getUploadUrl(), file.getAbsolutePath());
                }
            }
        }

        // Streaming mode and listener are set before start, because start hands the uploader to
        // the executor, which may begin running it at once.
        uploaderInstance.setFixedLengthStreamingMode(true);
        uploaderInstance.setOnUploadListener(listener);
        uploaderInstance.start();
        uploader = uploaderInstance;


    }

    /**
     * PARTIAL_WAKE_LOCK keeps the CPU running while the screen is off, so encoding and sending
     * continue. The lock is acquired with no timeout and lasts until releaseWakeLock. Needs a
     * non-null context.
     */
    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, getClass().getSimpleName());
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    /**
     * Pairs the private constructor with setContext; the video and callback still have to be set
     * through setVideo and setCallback.
     */
    public static ReviewVideoUploader create(Context context, ReviewVideoUploadLogInteractor logInteractor, DeviceUser user, ApplicationCodeDataSource acSource, String applicationCode) {
        ReviewVideoUploader uploader = new ReviewVideoUploader(logInteractor, user, acSource, applicationCode);
        uploader.setContext(context);

        return uploader;
    }

    /**
     * Unlike the error and response paths, cancelling leaves the temporary files in place.
     */
    private void handleCancel() {
        if (callback != null) {
            callback.onCancel();
        }

        ReviewVideoUploadTaskManager.getInstance().onUploadFinished(video, this);
        releaseWakeLock();
    }

    private void handleUploadError(Exception e) {
        if (callback != null) {
            callback.onUploadError(e);
        }

        deleteAllTempFiles();
        ReviewVideoUploadTaskManager.getInstance().onUploadFinished(video, this);
        releaseWakeLock();
    }


    private void dispatchProgress(int progress, File file) {
        if (callback != null) {
            callback.onProgress(progress, file);
        }
    }

    /**
     * The callback receives the raw response bytes with the source file passed to uploadFile, not
     * the encoded copy.
     */
    private void dispatchResponse(byte[] result, File file) {
        if (callback != null) {
            callback.onUploadResponse(result, file);
        }

        deleteAllTempFiles();
        ReviewVideoUploadTaskManager.getInstance().onUploadFinished(video, this);
        releaseWakeLock();
    }

    /**
     * Takes the wake lock before announcing the start, so the device stays awake through both
     * encoding and sending.
     */
    private void dispatchStart(List<File> files) {
        acquireWakeLock();
        if (callback != null) {
            callback.onUploadStart(files);
        }
    }

    /**
     * Clearing the field makes later calls no-ops, so a second terminal callback does not release
     * the lock again.
     */
    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * Creates a temporary .mp4 in a subfolder of the app's external files directory, then starts
     * an asynchronous transcode from file into it. On completion the encoded file is uploaded; on
     * failure, or if starting the transcoder throws, the original file is uploaded instead.
     * Returns with nothing started if context is null or the temp file cannot be created.
     */
    private void transcodeAndUpload(final File file, final FileUploadInfoVO fileUploadInfoVO) {
        if (context == null) {
            return;
        }
        final File encodedDir = new File(context.getApplicationContext().getExternalFilesDir(null), "Coupang");
        // The result of mkdir is ignored: an existing folder is simply reused, and a folder that
        // cannot be made causes createTempFile to throw the IOException caught below.
        encodedDir.mkdir();

        final File encodedFile;
        try {
            // The prefix comes from the server-calibrated clock, and createTempFile appends its
            // own random part to keep the name unique.
            encodedFile = File.createTempFile("review_" + NetworkUtil.getCurrentTimeInMsServerTimeCalibrated(), ".mp4", encodedDir);

        } catch (IOException e) {
            L.d(getClass().getSimpleName(), e.getMessage());
            return;
        }
        final Uploader.OnUploadListener listener = new Uploader.OnUploadListener() {

            @Override
            public void onCancel() {
                handleCancel();
                uploading = false;
            }

            @Override
            public void onError(Exception ex) {
                handleUploadError(ex);
                uploading = false;
            }

            @Override
            public void onProgress(long uploadedBytes, long totalBytes) {
                // upload only
                int progress = (int) (50 + ((50 * uploadedBytes) / totalBytes));
                // Upload progress fills the upper half of the scale. With 300 of 1200 bytes sent,
                // 50 * 300 / 1200 is 12 in long division, so 62 is reported.
                dispatchProgress(progress, file);
                // Re-set on every progress event while data is still moving.
                uploading = true;
            }

            @Override
            public void onResponse(byte[] response) {
                dispatchResponse(response, file);
                uploading = false;
            }
        };
        VideoTranscoderListener videoTranscoderListener = new VideoTranscoderListener() {
            @Override
            public void onTranscodeCanceled() {
                uploading = false;
                handleCancel();
            }

            @Override
            public void onTranscodeProgress(double v) {
                // Encoding fills the lower half: a fraction v of 0.37 gives Math.round(18.5),
                // which is 19.
                int processing = (int) Math.round(50 * v);
                dispatchProgress(processing, file);
                uploading = true;
            }

            @Override
            public void onTranscodeCompleted() {
                logInteractor.logCompressFinishImpression(String.valueOf(video.getReviewId()), String.valueOf(NetworkUtil.getCurrentTimeInMsServerTimeCalibrated()));
                FileUploadRequestParam param = new FileUploadRequestParam(1, fileUploadInfoVO.getVideoUrl(), fileUploadInfoVO.getParameterName());
                List<File> files = new ArrayList<>();
                // Recorded on the video so deleteEncodedFile can remove it once the upload ends.
                video.setEncodedFile(encodedFile);
                files.add(encodedFile);
                param.setFiles(files);
                startUploader(param, listener);
            }

            @Override
            public void onTranscodeFailed(Exception e) {
                // use original file
                FileUploadRequestParam param = new FileUploadRequestParam(1, fileUploadInfoVO.getVideoUrl(), fileUploadInfoVO.getParameterName());
                List<File> files = new ArrayList<>();
                files.add(file);
                param.setFiles(files);
                startUploader(param, listener);
            }
        };


        // A missing video, or a bound below -1, becomes -1. If start is not before end, both are
        // reset to -1. Example: start 5000000 and end 2000000 pass the first checks but fail start
        // < end, so both become -1.
        long startTimeUs = video != null && video.getStartTimeUs() >= -1 ? video.getStartTimeUs() : -1;
        long endTimeUs = video != null && video.getEndTimeUs() >= -1 ? video.getEndTimeUs() : -1;
        if (startTimeUs >= endTimeUs) {
            startTimeUs = -1;
            endTimeUs = -1;
        }
        try {
            final TranscodeSettings settings = new TranscodeSettings(transcodeHeight, transcodeBitrate, audioBitrate,
                    frameRate, audioChannels, keyFrameInterval);
            // transcodeVideoAsync returns at once, and the listener above drives the rest of the
            // flow.
            transcodeTask = new VideoTranscoderFactory().createTranscoder().transcodeVideoAsync(file.getAbsolutePath(), encodedFile.getAbsolutePath(),
                    startTimeUs, endTimeUs, settings, videoTranscoderListener);

        } catch (Exception e) {
            // A transcoder that cannot start is handled like onTranscodeFailed: the source file is
            // uploaded without encoding.
            L.k(getClass().getSimpleName(), e.getMessage());
            FileUploadRequestParam param = new FileUploadRequestParam(1, fileUploadInfoVO.getVideoUrl(), fileUploadInfoVO.getParameterName());
            List<File> files = new ArrayList<>();
            files.add(file);
            param.setFiles(files);
            startUploader(param, listener);
        }
    }

    /**
     * Uses the edited file when one exists, otherwise the original local file, and does nothing
     * without a video.
     */
    public void uploadVideo(FileUploadInfoVO fileUploadInfo) {
        if (video != null) {
            if (video.getEditedFile() != null) {
                UnusedChecking.logKeyValue("MPA_3937", "editedFile");
            }
            uploadFile(video.getEditedFile() != null ? video.getEditedFile() : video.getLocalFile(), fileUploadInfo);
        }
    }

    public void uploadFile(File file, FileUploadInfoVO fileUploadInfoVO) {
        // Ignores the call when the file or upload info is missing, or when an upload is already
        // in flight.
        if (file == null || fileUploadInfoVO == null || uploading) {
            return;
        }
        uploading = true;

        if (video != null) {
            video.setStatus(ReviewVideoVO.ReviewVideoStatus.UPLOADING);
        }
        List<File> files = new ArrayList<>();
        files.add(file);
        dispatchStart(files);

        try {
            transcodeAndUpload(file, fileUploadInfoVO);
        } catch (Exception e) {
            uploading = false;
            handleUploadError(e);
        }
    }

    public void deleteEditedFile() {
        if (video == null) {
            return;
        }
        video.deleteTempEditedFile();
    }

    public void deleteEncodedFile() {
        if (video == null) {
            return;
        }
        video.deleteTempEncodedFile();
    }

    /**
     * Removes the edited, encoded and thumbnail temporaries in turn; each step is a no-op without
     * a video.
     */
    public void deleteAllTempFiles() {
        deleteEditedFile();
        deleteEncodedFile();
        deleteThumbnailFile();
    }

    public void deleteThumbnailFile() {
        if (video == null) {
            return;
        }
        video.deleteTempThumbnailFile();
    }

    public ReviewVideoVO getReviewVideo() {
        return video;
    }

    public boolean isUploading() {
        return uploading;
    }

    public void setCallback(ReviewVideoUploaderCallback callback) {
        this.callback = callback;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setVideo(ReviewVideoVO video) {
        this.video = video;
    }

    /**
     * Progress is on a 0–100 scale, and the file passed back is the source file given to
     * uploadFile.
     */
    public interface ReviewVideoUploaderCallback {
        void onUploadStart(List<File> files);            // uploading starts

        void onUploadError(Exception e);    // uploading failed

        void onUploadResponse(byte[] result, File file);

        void onProgress(int progress, File file);    // uploading now

        void onCancel();    // uploading canceled
    }

}
