/*
 * Handles the cancel button: it drops the first queued upload and hides the progress bar only when
 * no upload is left running.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.view.View;

import com.telvilia.mobile.domain.review.ReviewVideoUploadTaskManager;

class MyCoupangReviewFragment$8 implements View.OnClickListener {
    ReviewVideoUploadTaskManager uploadTaskManager;
    MyCoupangReviewFragment fragment;

    @Override
    public void onClick(View v) {
        uploadTaskManager.cancelFirstUpload();
        if (!uploadTaskManager.hasActiveUpload()) {
            fragment.hideUploadProgress();
        }
    }
}
