/*
 * Keeps a process-wide registry of review video uploaders keyed by review id, starts new uploads,
 * answers status queries and runs a polling loop that reports overall progress. startUpload
 * registers an uploader before starting it, and uploaders remove themselves through
 * releaseUploader when they succeed, fail or are cancelled. processUploads runs on a background
 * thread: it walks a snapshot of the keys, polls each uploader's progress every 300 ms and posts
 * the observer callbacks through the handler. The volatile cancelled flag is read by that loop and
 * is set by the Runnable wrapper on interruption.
 */
package com.telvilia.mobile.domain.review;

import android.content.Context;
import android.os.Handler;

import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoVO;
import com.telvilia.mobile.domain.review.model.dto.FileUploadInfoVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ReviewVideoUploadTaskManager {
    /**
     * Observer for processUploads; every callback is posted through handler rather than being
     * called on the polling thread.
     */
    public interface ReviewVideoUploadTaskObservable {
        void onCancel();
        void onStart(int total);
        void onProgress(int progress);
        void onUploadComplete(int index);
        void onUploadStart(int index);
        void onFinish();
    }

    private static ReviewVideoUploadTaskManager instance = new ReviewVideoUploadTaskManager();

    public static ReviewVideoUploadTaskManager getInstance() {
        return instance;
    }

    /**
     * A Handler built with no Looper argument binds to the looper of the thread that first loads
     * this class, and the posted callbacks run there.
     */
    private static Handler handler = new Handler();
    /**
     * LinkedHashMap keeps insertion order, which gives cancelFirstUpload its "first" entry and
     * processUploads its order.
     */
    private Map<String, ReviewVideoUploader> uploaders;
    volatile boolean cancelled;
    private static long pollIntervalMs = 300L;

    private ReviewVideoUploadTaskManager() {
        uploaders = new LinkedHashMap<>();
    }

    private void addUploader(String id, ReviewVideoUploader uploader) {
        uploaders.put(id, uploader);
    }

    /**
     * Removes by the uploader's video review id, not by identity; if the video or its id is null,
     * nothing is removed.
     */
    private void removeUploader(ReviewVideoUploader uploader) {
        if (CollectionUtil.isNotEmptyMap(uploaders) && uploader.getVideo() != null && uploader.getVideo().getReviewId() != null) {
            uploaders.remove(uploader.getVideo().getReviewId());
        }
    }

    /**
     * Only builds and configures the uploader; registering it in the map is left to the caller.
     */
    public ReviewVideoUploader createUploader(Context context, ReviewVideoVO video, ReviewVideoUploader.ReviewVideoUploaderCallback callback) {
        ReviewVideoUploader uploader = ReviewVideoUploader.create(context);
        uploader.setCallback(callback);
        uploader.setVideo(video);

        return uploader;
    }

    public boolean hasActiveUpload() {
        if (CollectionUtil.isEmptyMap(uploaders)) {
            return false;
        }

        for (Map.Entry<String, ReviewVideoUploader> entry : uploaders.entrySet()) {
            if (entry.getValue().isUploading()) {
                return true;
            }
        }

        return false;
    }

    public boolean isUploading(String reviewId) {
        if (CollectionUtil.isEmptyMap(uploaders)) {
            return false;
        }

        // True only when an uploader is registered under the id and reports uploading; one that is
        // registered but has finished returns false.
        return (uploaders.get(reviewId) != null && uploaders.get(reviewId).isUploading());
    }

    public ReviewVideoVO getUploadingVideo(String reviewId) {
        if (CollectionUtil.isEmptyMap(uploaders)) {
            return null;
        }

        ReviewVideoUploader uploader = uploaders.get(reviewId);

        if (uploader == null || !uploader.isUploading()) {
            return null;
        }

        return uploader.getVideo();
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Called by ReviewVideoUploader after success, error or cancel to drop it from the registry;
     * removal is keyed on the uploader's own video.
     */
    public void releaseUploader(ReviewVideoVO video, ReviewVideoUploader uploader) {
        removeUploader(uploader);
    }

    public void startUpload(Context context, ReviewVideoVO video, ReviewVideoUploader.ReviewVideoUploaderCallback callback, FileUploadInfoVO fileUploadInfo) {
        // Requires a video with a non-empty review id and at least one of the local or edited
        // files; otherwise nothing starts and no callback fires.
        if (video == null || StringUtil.isEmpty(video.getReviewId()) || (video.getLocalFile() == null && video.getEditedFile() == null)) {
            return;
        }

        // A second start for a review id that is still uploading is ignored; an entry that is
        // registered but idle is replaced in the map by the new uploader.
        if (isUploading(video.getReviewId())) {
            return;
        }

        ReviewVideoUploader uploader = createUploader(context, video, callback);
        // Registered before the upload starts, so a release triggered during startUpload finds and
        // removes this entry.
        addUploader(video.getReviewId(), uploader);
        uploader.startUpload(fileUploadInfo);
    }

    public void cancelFirstUpload() {
        if (CollectionUtil.isEmptyMap(uploaders)) {
            return;
        }

        Iterator<String> keyIterator = uploaders.keySet().iterator();

        // The map is non-empty after the check above, so next() returns the earliest inserted key.
        String key = keyIterator.next();
        ReviewVideoUploader uploader = uploaders.get(key);
        // Removed explicitly here, since cancel itself only stops the work and deletes temporary
        // files.
        uploader.cancel();
        removeUploader(uploader);
    }

    /**
     * Returns at once only when the map is empty and not cancelled; otherwise it sends onStart
     * with the current count, even if that count is zero.
     */
    final void processUploads(final ReviewVideoUploadTaskObservable observable) throws InterruptedException {
        if (CollectionUtil.isEmptyMap(uploaders) && !isCancelled()) {
            return;
        }

        notifyStart(observable, uploaders.values().size());

        int i = 0, prev = 0;
        // Works on a copy of the keys because uploaders remove themselves from the map while the
        // loop runs, and iterating the live keySet would then fail.
        List<String> list = new LinkedList<>();

        for (String key : uploaders.keySet()) {
            list.add(key);
        }

        for (String key : list) {
            if (isCancelled()) {
                notifyCancel(observable);
                return;
            }

            // The start notice fires before the skip check, and i advances only on completion, so
            // with keys A (already finished) and B, both get index 0.
            notifyItemStart(observable, i);

            ReviewVideoUploader uploader = uploaders.get(key);

            if (uploader == null || !uploader.isUploading()) {
                continue;
            }

            // Each pass checks for cancellation, sleeps 300 ms and then reads the progress. prev
            // carries over between uploaders, so a value equal to the last one reported is not
            // re-sent.
            while (uploader.isUploading()) {
                if (isCancelled()) {
                    notifyCancel(observable);
                    return;
                }

                Thread.sleep(pollIntervalMs);

                int progress = uploader.getProgress();

                if (progress != prev) {
                    notifyProgress(observable, progress);
                    prev = progress;
                }
            }

            if (isCancelled()) {
                notifyCancel(observable);
                return;
            }

            // The uploader may already have removed itself on success; removing a missing key
            // leaves the map unchanged.
            removeUploader(uploader);

            notifyItemComplete(observable, i++);
        }

        notifyFinish(observable);
    }

    /**
     * Each notify method does nothing for a null observable and captures its arguments in final
     * locals for the posted Runnable.
     */
    private void notifyStart(final ReviewVideoUploadTaskObservable observable, final int total) {
        if (observable == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                observable.onStart(total);
            }
        });
    }

    private void notifyProgress(final ReviewVideoUploadTaskObservable observable, final int progress) {
        if (observable == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                observable.onProgress(progress);
            }
        });
    }

    private void notifyCancel(final ReviewVideoUploadTaskObservable observable) {
        if (observable == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                observable.onCancel();
            }
        });
    }

    private void notifyItemComplete(final ReviewVideoUploadTaskObservable observable, final int index) {
        if (observable == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                observable.onUploadComplete(index);
            }
        });
    }

    private void notifyItemStart(final ReviewVideoUploadTaskObservable observable, final int index) {
        if (observable == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                observable.onUploadStart(index);
            }
        });
    }

    private void notifyFinish(final ReviewVideoUploadTaskObservable observable) {
        if (observable == null) {
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                observable.onFinish();
            }
        });
    }
}
