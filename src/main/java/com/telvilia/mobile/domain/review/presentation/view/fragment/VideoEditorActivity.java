/*
 * Loads a local video file named in the launch intent into a VideoEditor timeline, lets the user
 * pick a range, and returns that range to the caller as an activity result. onCreate reads the
 * extras written by the nested IntentBuilder and finishes with a toast if the path is empty or the
 * file is missing. It then opens either a preset range or the whole video. onResume prepares the
 * editor and onPause releases it, so the player follows the activity's foreground state. The
 * editor calls back saveAction or cancelAction, and while deleteOriginFile is false a player
 * listener shows a notice for videos longer than five minutes.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoEditorLogInteractor;
import com.telvilia.mobile.domain.review.presentation.viewmodels.VideoEditorViewModel;
import com.telvilia.mobile.video.editor.VideoEditor;
import com.telvilia.mobile.video.editor.interfaces.OnVideoRangeSelectedListener;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Hilt fills referrerStore4 during super.onCreate through the generated Hilt_VideoEditorActivity
 * parent, so the field can't be used before that call.
 */
@AndroidEntryPoint
public class VideoEditorActivity extends Hilt_VideoEditorActivity implements OnVideoRangeSelectedListener {
    /**
     * Set at the end of onCreate, only when the path checks pass.
     */
    private VideoEditorViewModel viewModel;
    @Inject
    ReferrerStore referrerStore4;
    /**
     * Found in the layout by R.id.timeLine; onResume, onPause and cancelAction use it without a
     * null check, so they rely on onCreate having found it.
     */
    private VideoEditor videoEditor;
    private String originVideoPath;
    private long videoMediaId;
    /**
     * Preset range from the intent, -1 when none is given; either value above zero makes onCreate
     * open the video on that range.
     */
    private long startTimeUs;
    private long endTimeUs;
    /**
     * When true, onResume never registers the five-minute notice listener.
     */
    private boolean deleteOriginFile;
    /**
     * Newest notice shown by showTimeLimitToast, kept so onPause can cancel it.
     */
    private Toast toast;
    // Videos longer than this get a notice about the shorter time limit
    private static final long SHORT_LIMIT_MS = TimeUnit.MINUTES.toMillis(5L);
    /**
     * Built on the first save or cancel click and reused after that.
     */
    private ReviewVideoEditorLogInteractor logInteractor;

    /**
     * Builds the launch intent; each of its five fields becomes an extra that onCreate reads back
     * under the same key.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private String originVideoPath;
        private boolean deleteOriginFile;
        /**
         * -1 means unset for the range and the media id, matching the defaults onCreate passes to
         * getLongExtra.
         */
        private long startTimeUs = -1;
        private long endTimeUs = -1;
        private long videoMediaId = -1;

        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra("originVideoPath", originVideoPath);
            // The key is spelled "deleteOrginFile" here and in onCreate; both must change
            // together, or the flag will always read as false.
            intent.putExtra("deleteOrginFile", deleteOriginFile);
            intent.putExtra("startTimeUs", startTimeUs);
            intent.putExtra("endTimeUs", endTimeUs);
            intent.putExtra("videoMediaId", videoMediaId);
        }

        @Override
        protected Class getTargetClass() {
            return VideoEditorActivity.class;
        }

        public IntentBuilder withOriginVideoPath(String originVideoPath) {
            this.originVideoPath = originVideoPath;
            return this;
        }

        public IntentBuilder withDeleteOriginFile(boolean deleteOriginFile) {
            this.deleteOriginFile = deleteOriginFile;
            return this;
        }

        public IntentBuilder withStartTimeUs(long startTimeUs) {
            this.startTimeUs = startTimeUs;
            return this;
        }

        public IntentBuilder withEndTimeUs(long endTimeUs) {
            this.endTimeUs = endTimeUs;
            return this;
        }

        public IntentBuilder withVideoMediaId(long videoMediaId) {
            this.videoMediaId = videoMediaId;
            return this;
        }
    }

    public static IntentBuilder intentBuilder() {
        return new IntentBuilder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Stays "" when there is no intent, and then both checks below are skipped.
        String path = "";
        if (intent != null) {
            path = intent.getStringExtra("originVideoPath");
            originVideoPath = path;
            deleteOriginFile = intent.getBooleanExtra("deleteOrginFile", false);
            startTimeUs = intent.getLongExtra("startTimeUs", -1);
            endTimeUs = intent.getLongExtra("endTimeUs", -1);
            videoMediaId = intent.getLongExtra("videoMediaId", -1);

            // An empty or missing path finishes the activity before any layout is set, so nothing
            // after the return runs.
            if (TextUtils.isEmpty(path)) {
                Toast.makeText(this, getString(R.string.review_video_upload_fail_path_empty), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }

            File videoFile = new File(path);
            if (!videoFile.exists()) {
                Toast.makeText(this, getString(R.string.review_video_upload_fail_file_not_exist), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_review_video_editor);

        videoEditor = findViewById(R.id.timeLine);

        if (videoEditor != null) {
            // 300000 ms is five minutes, the same as SHORT_LIMIT_MS, but it is written separately,
            // so changing one doesn't change the other.
            videoEditor.setMaxDurationInMs(300000);
            videoEditor.setMinDurationInMs(0);
            videoEditor.setOnVideoRangeSelectedListener(this);

            // Example: start -1 and end 4000000 still takes the range branch; only values at or
            // below zero for both play the whole file.
            if (startTimeUs > 0 || endTimeUs > 0) {
                // Uri.encode percent-escapes the whole path, so spaces or '#' in a file name
                // aren't read as URI syntax by Uri.parse.
                videoEditor.setVideoWithRange(Uri.parse(Uri.encode(path)), startTimeUs, endTimeUs);
            } else {
                videoEditor.setVideoURI(Uri.parse(Uri.encode(path)));
            }
        }

        viewModel = new ViewModelProvider(this).get(VideoEditorViewModel.class);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels a notice that is still up, so it isn't left showing once the activity leaves the
        // foreground.
        if (null != toast) {
            toast.cancel();
        }
        // Frees the editor's player; onResume calls prepare again, so every pause and resume pair
        // rebuilds it.
        videoEditor.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoEditor.prepare();
        // The listener is set again on every resume, after prepare.
        if (!deleteOriginFile) {
            registerPlayerListener();
        }
    }

    @Override
    public void saveAction(long startTimeMs, long endTimeMs) {
        // Built lazily here, by which time Hilt has injected referrerStore4.
        if (logInteractor == null) {
            logInteractor = new ReviewVideoEditorLogInteractor(referrerStore4);
        }
        logInteractor.logSaveClick();

        Intent intent = new Intent();
        intent.putExtra("originVideoPath", originVideoPath);
        intent.putExtra("startTimeUs", startTimeMs);
        intent.putExtra("endTimeUs", endTimeMs);
        intent.putExtra("videoMediaId", videoMediaId);

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void cancelAction() {
        if (logInteractor == null) {
            logInteractor = new ReviewVideoEditorLogInteractor(referrerStore4);
        }
        logInteractor.logCancelClick();
        videoEditor.cancelBackgroundTasks();
        finish();
    }

    private void registerPlayerListener() {
        videoEditor.setOnVideoPlayerListener(this::showTimeLimitToast);
    }

    /**
     * Shows a top-of-screen notice only when the video runs longer than SHORT_LIMIT_MS.
     */
    private void showTimeLimitToast() {
        if (videoEditor == null) {
            return;
        }

        long totalDurationMs = videoEditor.getTotalDurationMs();

        // Example: 300000 ms returns here with no toast, while 300001 ms goes on to show it.
        if (totalDurationMs <= SHORT_LIMIT_MS) {
            return;
        }

        // This local shadows the field, and the field is set only after show.
        Toast toast = new Toast(this);
        toast.setDuration(Toast.LENGTH_LONG);

        // Inflated with a null root because the toast view has no parent; the background is then
        // forced to black.
        View toastView = LayoutInflater.from(this).inflate(R.layout.shape_top_message_toast_layout, null);
        TextView textView = toastView.findViewById(R.id.toast_text);
        textView.setText(getResources().getString(R.string.video_editor_first_notice_shorter_time_limit));
        toastView.findViewById(R.id.toast_background_layout).setBackgroundResource(android.R.color.black);

        toast.setView(toastView);
        // FILL_HORIZONTAL stretches the toast across the width, and the Y offset comes from a
        // dimen resource.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0,
                getResources().getDimensionPixelOffset(R.dimen.review_video_limitation_toast_offset_y));
        toast.show();

        this.toast = toast;
    }
}
