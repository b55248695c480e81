/*
 * Mirrors a video upload queue onto the fragment's upload progress bar: it shows the item count
 * and percentage, and hides the bar when the queue is cancelled or finished.
 */
package com.telvilia.mobile.domain.review.fragment;

import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager;

class MyCoupangReviewFragment$7 implements ReviewVideoUploadTaskManager.ReviewVideoUploadTaskObservable {
    /**
     * Set by onStart and 0 until then, so onUploadStart must follow onStart to show a real total.
     */
    int totalCount;
    MyCoupangReviewFragment fragment;

    @Override
    public void onUploadStart(int position) {
        // Positions are zero-based, so position 2 of 5 displays as 3/5.
        fragment.uploadProgressBar.updateCountText(position + 1, totalCount);
    }

    @Override
    public void onStart(int count) {
        this.totalCount = count;
        fragment.uploadProgressBar.updateCountText(1, count);
    }

    @Override
    public void onCancel() {
        fragment.hideUploadProgress();
    }

    @Override
    public void onFinish() {
        fragment.hideUploadProgress();
    }

    @Override
    public void onProgress(int progress) {
        fragment.uploadProgressBar.updateProgress(progress, 100);
    }

    @Override
    public void onUploadComplete(int position) {
    }
}
