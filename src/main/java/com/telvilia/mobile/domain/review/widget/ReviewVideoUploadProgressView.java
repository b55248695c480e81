/*
 * Shows upload progress for review videos in one of two forms: a full layout with a weighted
 * linear bar plus a count label and cancel action, or a compact circular indicator. Tapping the
 * compact form swaps to the full form, and the hide action swaps back, both through the two
 * visibility setters. Callers push progress with updateProgress and updateCountText, and receive
 * cancel taps through the listener set with setOnCancelClickListener.
 */
package com.telvilia.mobile.domain.review.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.foundation.util.view.Dp;

public class ReviewVideoUploadProgressView extends RelativeLayout {
    private View mainProgressBarLayout;
    private View videoUploadedBar;
    private View videoNotUploadedBar;
    private CircleProgressBar circularProgressBar;

    private ViewGroup tinyProgressBarLayout;
    private TextView uploadCountAndTotal;
    private TextView progressHide;
    private TextView reviewCancel;

    private OnClickListener onCancelClickListener;

    public ReviewVideoUploadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // View.inflate with a root attaches the layout to this view and returns this view, so v
        // and this are the same and findViewById on either finds the same children.
        View v = RelativeLayout.inflate(getContext(), R.layout.review_upload_progress_bar_overlay, this);
        mainProgressBarLayout = v.findViewById(R.id.main_progress_bar_layout);
        videoUploadedBar = v.findViewById(R.id.video_uploaded_bar);
        videoNotUploadedBar = v.findViewById(R.id.video_not_uploaded_bar);
        circularProgressBar = v.findViewById(R.id.circular_progress_bar);

        tinyProgressBarLayout = findViewById(R.id.tiny_progress_bar_layout);
        // Tapping the compact indicator hides it and brings back the full bar.
        tinyProgressBarLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCircleProgressBarVisible(GONE);
                setMainVideoProgressBarVisible(VISIBLE);
            }
        });

        uploadCountAndTotal = v.findViewById(R.id.upload_count_and_total);
        progressHide = v.findViewById(R.id.progress_hide);
        progressHide.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setCircleProgressBarVisible(VISIBLE);
                setMainVideoProgressBarVisible(GONE);
            }
        });

        reviewCancel = v.findViewById(R.id.review_cancel);
        // The listener is read at tap time, so it can be set or replaced after construction; with
        // none set the tap is ignored.
        reviewCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(v);
                }
            }
        });
    }

    /**
     * Each call replaces the layout params of both bars, so only the latest counts matter.
     */
    public void updateProgress(int completedFiles, int totalFiles) {
        if (videoUploadedBar != null && videoNotUploadedBar != null) {
            // The two bars share the row by layout weight: uploaded part vs. remaining part
            videoUploadedBar.setLayoutParams(new LinearLayout.LayoutParams(0, Dp.dpToPx(getContext(), 5), completedFiles));
            videoNotUploadedBar.setLayoutParams(new LinearLayout.LayoutParams(0, Dp.dpToPx(getContext(), 5), totalFiles - completedFiles));
            circularProgressBar.setProgress(completedFiles);
        }
    }

    public void updateCountText(int currentCount, int maxCount) {
        // Both counts go into the format string as text, not as numbers.
        uploadCountAndTotal.setText(getResources().getString(R.string.count_with_max_count, String.valueOf(currentCount), String.valueOf(maxCount)));
    }

    public void setCircleProgressBarVisible(int visibility) {
        if (tinyProgressBarLayout != null) {
            tinyProgressBarLayout.setVisibility(visibility);
        }
    }

    public void setMainVideoProgressBarVisible(int visibility) {
        if (mainProgressBarLayout != null) {
            mainProgressBarLayout.setVisibility(visibility);
        }
    }

    public void setOnCancelClickListener(OnClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }
}
