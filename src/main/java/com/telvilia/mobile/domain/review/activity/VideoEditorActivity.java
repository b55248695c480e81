/*
 * Lets the user trim a local video file and returns the chosen range to the caller. The caller
 * starts it through IntentBuilder, and onCreate reads those extras back under the same keys.
 * onCreate then checks the path and sets up the VideoEditor view with a 10 second to 5 minute
 * limit and an optional starting range. The editor reports back through
 * OnVideoRangeSelectedListener: a confirmed range is returned with RESULT_OK and the source path,
 * while a cancel finishes without setting a result. onResume and onPause pass the lifecycle on to
 * the editor and show or cancel the notice toast.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewVideoEditorLogInteractor;
import com.telvilia.mobile.video.editor.VideoEditor;
import com.telvilia.mobile.video.editor.interfaces.OnVideoRangeSelectedListener;

import java.io.File;

public class VideoEditorActivity extends BaseReviewActivity implements OnVideoRangeSelectedListener {

    /**
     * Path read from the launch intent and sent back unchanged in the result, so the caller knows
     * which file the range applies to.
     */
    private String originVideoPath;
    /**
     * When false, the notice toast is shown on every resume, not just the first.
     */
    private boolean deleteOriginFile;
    /**
     * Initial range in microseconds; -1, the default of both the intent extra and the builder,
     * means no preset range.
     */
    private long startTimeUs;
    private long endTimeUs;
    private Toast toast;
    private VideoEditor videoEditor;

    public static IntentBuilder createIntentBuilder() {
        return new IntentBuilder();
    }

    /**
     * Builds a long toast from a custom layout stretched across the top of the screen at a dimen
     * offset, and keeps it in the toast field so onPause can cancel it.
     */
    private void showFirstNoticeToast() {
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);
        View toastLayout = LayoutInflater.from(this).inflate(R.layout.shape_top_message_toast_layout, null);
        ((TextView) toastLayout.findViewById(R.id.toast_text)).setText(getResources().getString(R.string.video_editor_first_notice));
        toastLayout.findViewById(R.id.toast_background_layout).setBackgroundResource(android.R.color.black);
        toast.setView(toastLayout);
        int yOffset = getResources().getDimensionPixelOffset(R.dimen.review_video_limitation_toast_offset_y);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, yOffset);
        toast.show();
        this.toast = toast;
    }

    @Override
    public void onCancelVideoEdit() {
        ReviewVideoEditorLogInteractor.logCancelClick();

        // The editor's work is cancelled before finishing; no setResult call is made, so the
        // caller receives the platform default RESULT_CANCELED.
        videoEditor.cancelEdit();
        finish();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String videoFilePath = "";
        if (intent != null) {
            videoFilePath = intent.getStringExtra("originVideoPath");
            originVideoPath = videoFilePath;
            // The key "deleteOrginFile" must match the one IntentBuilder writes character for
            // character, or the flag falls back to false.
            deleteOriginFile = intent.getBooleanExtra("deleteOrginFile", false);
            startTimeUs = intent.getLongExtra("startTimeUs", -1);
            endTimeUs = intent.getLongExtra("endTimeUs", -1);
            // An empty path, or a path to a file that does not exist, ends the activity before
            // setContentView, so neither the layout nor the editor is created.
            if(TextUtils.isEmpty(videoFilePath)) {
                Toast.makeText(this, "Video file path unavailable..", Toast.LENGTH_SHORT).show();
                finish();
                return;
            } else {
                File file = new File(videoFilePath);
                if(!file.exists()) {
                    Toast.makeText(this, "Video file path unavailable..", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }
        }
        setContentView(R.layout.activity_review_video_editor);

        videoEditor = findViewById(R.id.timeLine);

        if (videoEditor != null) {
            // Limits are in milliseconds: 300000 ms is 5 minutes and 10000 ms is 10 seconds.
            videoEditor.setMaxDurationInMs(300000);
            videoEditor.setMinDurationInMs(10000);
            videoEditor.setOnVideoRangeSelectedListener(this);
            // When both values are at or below zero, as with the -1 defaults, the whole video is
            // loaded; any positive value, e.g. start 2000000 and end 12000000 µs, preloads the
            // range from 2 s to 12 s.
            if (startTimeUs <= 0 && endTimeUs <= 0) {
                videoEditor.setVideoURI(Uri.parse(Uri.encode(videoFilePath)));
            } else {
                videoEditor.setVideoURIWithRange(Uri.parse(Uri.encode(videoFilePath)), startTimeUs, endTimeUs);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (toast != null) {
            toast.cancel();
        }
        videoEditor.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoEditor.resume();

        if (!deleteOriginFile) {
            showFirstNoticeToast();
        }
    }

    /**
     * Result extras reuse the launch keys, so a caller can feed them straight back into
     * IntentBuilder to reopen the editor on the same range.
     */
    @Override
    public void onVideoRangeSelected(long startTimeUs, long endTimeUs) {
        ReviewVideoEditorLogInteractor.logSaveClick();

        Intent intent = new Intent();
        intent.putExtra("originVideoPath", originVideoPath);
        intent.putExtra("startTimeUs", startTimeUs);
        intent.putExtra("endTimeUs", endTimeUs);

        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Builds the launch intent with chained setters. populateIntent writes all four fields, so
     * times that were never set go out as -1 and a path that was never set goes out as null.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {

        private String originVideoPath;
        private boolean deleteOriginFile;
        private long startTimeUs = -1;
        private long endTimeUs = -1;

        @Override
        protected void populateIntent(@NonNull Intent intent) {
            intent.putExtra("originVideoPath", originVideoPath);
            intent.putExtra("deleteOrginFile", deleteOriginFile);
            intent.putExtra("startTimeUs", startTimeUs);
            intent.putExtra("endTimeUs", endTimeUs);
        }

        @NonNull
        @Override
        protected Class<?> getTargetClass() {
            return VideoEditorActivity.class;
        }

        public IntentBuilder setEndTimeUs(long endTimeUs) {
            this.endTimeUs = endTimeUs;
            return this;
        }

        public IntentBuilder setDeleteOriginFile(boolean deleteOriginFile) {
            this.deleteOriginFile = deleteOriginFile;
            return this;
        }

        public IntentBuilder setStartTimeUs(long startTimeUs) {
            this.startTimeUs = startTimeUs;
            return this;
        }

        public IntentBuilder setOriginVideoPath(String originVideoPath) {
            this.originVideoPath = originVideoPath;
            return this;
        }
    }
}
