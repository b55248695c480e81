/*
 * Uploads one review video. It first transcodes the chosen file to an MP4 in the app's external
 * files directory, then sends it as a multipart request, and falls back to the untranscoded file
 * if transcoding fails or cannot start. Progress uses a 0–100 scale, with transcoding filling 0–50
 * and uploaded bytes 50–100; it goes to the callback and the progress listener and is stored for
 * polling by ReviewVideoUploadTaskManager. On success, error or cancel it notifies the callback,
 * hands itself back to the manager through releaseUploader and releases the wake lock taken at
 * start. Use create, setCallback and setVideo before startUpload.
 */
package com.telvilia.mobile.domain.review;

import android.content.Context;
import android.os.PowerManager;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewVideoUploadLogInteractor;
import com.telvilia.mobile.domain.review.uploader.MultipartUploader;
import com.telvilia.mobile.domain.review.uploader.Uploader;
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
    public interface OnUploadedListener {
        void onUploaded();
        void onUploadedData(byte[] data);
    }

    public interface ReviewVideoUploaderCallback {
        void onCancel();
        void onError(Exception e);
        void onStart(List<File> files);
        void onProgress(int progress, File file);
        void onSuccess(byte[] data, File file);
    }

    public interface ReviewVideoUploadProgressListener {
        void onProgress(int progress, File file);
    }

    private static ReviewVideoUploader instance = new ReviewVideoUploader();

    private ReviewVideoUploaderCallback callback;

    private OnUploadedListener onUploadedListener;

    private boolean failed;
    private Uploader uploader;
    private int progress;
    private Context context;
    private ReviewVideoVO video;
    private PowerManager.WakeLock wakeLock;
    /**
     * Volatile because the manager's polling thread reads it while transcoder and upload callbacks
     * write it.
     */
    private volatile boolean uploading;
    private ReviewVideoUploadProgressListener progressListener;
    private Future<Void> uploadFuture;
    private boolean cancelled;

    /**
     * Encoding parameters, passed in this order to TranscodeSettings for every transcode.
     */
    private int maxHeight = 720;
    private int videoBitrate = 2000000;
    private int audioBitrate = 64000;
    private int frameRate = 30;
    private int keyFrameInterval = 2;
    private int segmentCount = 3;

    private ReviewVideoUploader() {

    }

    /**
     * Creates the output temp file, wires listeners that chain transcode completion into upload,
     * resolves the trim range and starts the transcoder asynchronously.
     */
    private void transcodeVideo(final File uploadFile, final FileUploadInfoVO fileUploadInfo) {
        File dir = new File(ModuleManager.get(CommonModule.APPLICATION_CONTEXT)
                                    .getExternalFilesDir(null), "Marketly");
        // If the temp file cannot be created, the method logs and returns without transcoding or
        // uploading.
        dir.mkdir();
        File tempFile = null;

        try {
            tempFile = File.createTempFile("review_" + NetworkUtil.getNetworkType(), ".mp4", dir);
        } catch (IOException e) {
            L.d(this.getClass().getSimpleName(), e.getMessage());
            return;
        }

        final File outputFile = tempFile;

        final Uploader.OnUploadListener uploadListener = new Uploader.OnUploadListener() {
            @Override
            public void onProgress(long currentBytes, long totalBytes) {
                // Maps uploaded bytes onto 50–100: 3 MB of 6 MB gives 50 + 3*50/6 = 75;
                // multiplying before dividing keeps integer precision.
                int progress = (int) (50 + currentBytes*50L/totalBytes);

                notifyProgress(progress, uploadFile);
                ReviewVideoUploader.this.progress = progress;
                uploading = true;
            }

            @Override
            public void onData(byte[] data) {
                handleSuccess(data, uploadFile);
                uploading = false;
            }

            @Override
            public void onError(Exception e) {
                handleError(e);
                uploading = false;
            }

            @Override
            public void onCancel() {
                handleCancel();
                uploading = false;
            }
        };

        VideoTranscoderListener listener = new VideoTranscoderListener() {
            @Override
            public void onCanceled() {
                // cancelled
                uploading = false;

                handleCancel();
            }

            @Override
            public void onProgress(double progress) {
                // A transcoder progress p becomes round(p*50), so 0.37 gives 19.
                int progressValue = (int) Math.round(progress*50);
                notifyProgress(progressValue, uploadFile);
                ReviewVideoUploader.this.progress = progressValue;
                uploading = true;
            }

            @Override
            public void onCompleted() {
                ReviewVideoUploadLogInteractor.logCompressFinishImpression(String.valueOf(video.getReviewId()), String.valueOf(NetworkUtil.getNetworkType()));

                // handled transcoding, uplading;
                FileUploadRequestParam requestParam = new FileUploadRequestParam(1, fileUploadInfo.getVideoUrl(), fileUploadInfo.getParameterName());
                List<File> files = new ArrayList<>();

                // Storing the encoded file on the video lets cleanup's deleteEncodedFile remove it
                // later.
                video.setEncodedFile(outputFile);
                files.add(outputFile);
                requestParam.setFiles(files);

                ReviewVideoUploader.this.submitUpload(requestParam, uploadListener);
            }

            // A transcoding failure still leads to an upload, of the original input file instead
            // of the temp output.
            @Override
            public void onFailed(Exception e) {
                // handled transcoding, uploading if original file upload
                FileUploadRequestParam requestParam = new FileUploadRequestParam(1, fileUploadInfo.getVideoUrl(), fileUploadInfo.getParameterName());
                List<File> files = new ArrayList<>();

                files.add(uploadFile);
                requestParam.setFiles(files);

                ReviewVideoUploader.this.submitUpload(requestParam, uploadListener);
            }
        };


        // -1 means no trim bound; values below -1 from the video are ignored and stay -1.
        long startTimeUs = -1;
        long endTimeUs = -1;

        if (video != null && video.getStartTimeUs() >= -1) {
            startTimeUs = video.getStartTimeUs();
        }

        if (video != null && video.getEndTimeUs() >= -1) {
            endTimeUs = video.getEndTimeUs();
        }

        // Any start that is not before the end disables trimming: start 1,000,000 µs with end -1,
        // or start 5,000,000 with end 2,000,000, both reset to -1.
        if (startTimeUs >= endTimeUs) {
            startTimeUs = -1;
            endTimeUs = -1;
        }

        try {
            TranscodeSettings settings = new TranscodeSettings(maxHeight, videoBitrate, audioBitrate, frameRate, keyFrameInterval, segmentCount);
            VideoTranscoderFactory factory = new VideoTranscoderFactory();

            // Only the transcoder's future is kept, so cancel can interrupt transcoding; the later
            // upload is stopped through the uploader field instead.
            uploadFuture = factory.createTranscoder()
                    .transcode(
                            uploadFile.getAbsolutePath(),
                            outputFile.getAbsolutePath(),
                            startTimeUs,
                            endTimeUs,
                            settings,
                            listener
                    );
        } catch (final Exception e) {
            // A synchronous failure to create or start the transcoder falls back to uploading the
            // original file.
            L.warn(this.getClass().getSimpleName(), e.getMessage());
            // handled transcoding, uploading if error occurred
            FileUploadRequestParam requestParam = new FileUploadRequestParam(1, fileUploadInfo.getVideoUrl(), fileUploadInfo.getParameterName());
            List<File> files = new ArrayList<>();

            files.add(uploadFile);
            requestParam.setFiles(files);

            ReviewVideoUploader.this.submitUpload(requestParam, uploadListener);
        }
    }

    /**
     * Does nothing once cancelled, so a cancel during transcoding prevents the later upload from
     * starting. Each non-null file is added under the request's content value.
     */
    private void submitUpload(@NonNull FileUploadRequestParam request, Uploader.OnUploadListener listener) {
        if (CollectionUtil.isEmpty(request.getFiles()) || cancelled) {
            return;
        }

        Uploader requestUploader = new MultipartUploader(request.getTitle());

        if (CollectionUtil.isNotEmpty(request.getFiles())) {
            for (int i = 0; i < request.getFiles().size(); i++) {
                File file = request.getFiles().get(i);

                if (file == null) {
                    continue;
                }

                requestUploader.addFile(request.getContent(), file.getAbsolutePath());
            }
        }

        requestUploader.setFixedLengthStreaming(true);
        requestUploader.setListener(listener);
        requestUploader.enqueue();

        // Stored so cancel can stop the in-flight multipart upload.
        uploader = requestUploader;
    }

    private void acquireWakeLock() {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The partial wake lock keeps the CPU running while the screen is off. It is acquired
        // without a timeout and held until releaseWakeLock runs on success, error or cancel.
        wakeLock = powerManager.newWakeLock(PowerManager.ON_AFTER_RELEASE | PowerManager.PARTIAL_WAKE_LOCK, this.getClass().getSimpleName());
        if (wakeLock != null) {
            wakeLock.acquire();
        }
    }

    public static ReviewVideoUploader create(Context context) {
        ReviewVideoUploader result = new ReviewVideoUploader();
        result.setContext(context);
        return result;
    }

    /**
     * Unlike the error and success paths, this does not delete temporary files; cancel() does that
     * itself.
     */
    private void handleCancel() {
        if (callback != null) {
            callback.onCancel();
        }

        ReviewVideoUploadTaskManager.getInstance().releaseUploader(video, this);

        releaseWakeLock();
    }

    /**
     * Order: listeners first, then temporary file deletion, removal from the manager's registry,
     * and finally the wake lock release.
     */
    private void handleError(Exception e) {
        failed = true;

        if (onUploadedListener != null) {
            onUploadedListener.onUploaded();
        }

        if (callback != null) {
            callback.onError(e);
        }

        cleanup();
        ReviewVideoUploadTaskManager.getInstance().releaseUploader(video, this);

        releaseWakeLock();
    }

    private void notifyProgress(int progress, File file) {
        if (progressListener != null) {
            progressListener.onProgress(progress, file);
        }

        if (callback != null) {
            callback.onProgress(progress, file);
        }
    }

    private void handleSuccess(byte[] data, File file) {
        if (onUploadedListener != null) {
            onUploadedListener.onUploadedData(data);
        }

        if (callback != null) {
            callback.onSuccess(data, file);
        }

        cleanup();
        ReviewVideoUploadTaskManager.getInstance().releaseUploader(video, this);

        releaseWakeLock();
    }

    /**
     * The wake lock is taken before the callback hears of the start, so it covers the whole
     * transcode and upload.
     */
    private void notifyStart(List<File> files) {
        acquireWakeLock();

        if (callback != null) {
            callback.onStart(files);
        }
    }

    /**
     * Nulls the field after release, so a second call does nothing.
     */
    private void releaseWakeLock() {
        if (wakeLock != null) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public void setVideo(ReviewVideoVO video) {
        this.video = video;
    }

    /**
     * Prefers the edited file over the local file; a null video does nothing, and if both files
     * are null, upload returns early.
     */
    public void startUpload(FileUploadInfoVO fileUploadInfo) {

        if (video != null) {
            File target;

            if (video.getEditedFile() != null) {
                target = video.getEditedFile();
            } else {
                target = video.getLocalFile();
            }

            upload(target, fileUploadInfo);
        }
    }

    public void upload(File file, FileUploadInfoVO fileUploadInfo) {
        // uploading is set before any asynchronous work, so a repeat call while it is in progress
        // is ignored.
        if (file == null || fileUploadInfo == null || uploading) {
            return;
        }

        uploading = true;

        if (video != null) {
            video.setStatus(ReviewVideoVO.ReviewVideoStatus.UPLOADING);
        }

        FileUploadRequestParam requestParam = new FileUploadRequestParam(1, fileUploadInfo.getVideoUrl(), fileUploadInfo.getParameterName());
        List<File> files = new ArrayList<>();

        files.add(file);
        requestParam.setFiles(files);

        notifyStart(files);

        // transcodeVideo handles its own transcoder exceptions; this catch covers anything else
        // thrown synchronously and resets uploading before reporting.
        try {
            transcodeVideo(file, fileUploadInfo);
        } catch (Exception e) {
            uploading = false;
            handleError(e);
        }
    }

    /**
     * Stops the multipart upload if one is running, interrupts the transcoding future and marks
     * the uploader cancelled so a pending submitUpload does nothing. It then deletes temporary
     * files; onCancel reaches the callback only through the transcoder or upload listeners.
     */
    public void cancel() {
        if(isUploading()&&uploader != null) {
            uploader.cancel();
        }

        if (uploadFuture != null) {
            uploadFuture.cancel(true);
        }

        uploading = false;
        cancelled = true;

        cleanup();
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

    public void cleanup() {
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

    /**
     * The last value on the 0–100 scale, set by the transcode and upload progress handlers.
     */
    public int getProgress() {
        return progress;
    }

    public ReviewVideoVO getVideo() {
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
}
