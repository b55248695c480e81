/*
 * Turns full-screen review video player events into analytics calls keyed by the review id, and
 * times how long the video stays in focus. Only reviewId and videoLength travel through the
 * Parcel; the context, log interactor, focus logger and finish timestamp are rebuilt by field
 * initializers in either constructor. onPageView starts focus tracking, and onReduceClick or
 * onBackPressed stop it. Seek logging needs onStartTrackingTouch before onStopTrackingTouch to
 * record the starting percent.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.listener;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.common.R;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.video.VideoPlayerCallback;
import com.telvilia.mobile.domain.review.di.module.ReviewModuleEntryPoint;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewFullscreenPlayerLogInteractor;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoFocusImpressionLogger;
import com.telvilia.mobile.duplo.ModuleManager;
import com.telvilia.mobile.foundation.util.date.DateUtil;

import dagger.hilt.android.EntryPointAccessors;

public class ReviewFullscreenPlayerCallback implements VideoPlayerCallback, Parcelable {
    public static final Creator<ReviewFullscreenPlayerCallback> CREATOR = new Creator<ReviewFullscreenPlayerCallback>() {
        @Override
        public ReviewFullscreenPlayerCallback createFromParcel(Parcel in) {
            return new ReviewFullscreenPlayerCallback(in);
        }

        @Override
        public ReviewFullscreenPlayerCallback[] newArray(int size) {
            return new ReviewFullscreenPlayerCallback[size];
        }
    };
    /**
     * Percent captured when a drag begins; stays 0 if a stop arrives with no prior start, and is
     * not parceled.
     */
    private int startPercent;
    /**
     * Must stay declared before focusImpressionLogger, since field initializers run in textual
     * order and that logger reads this context.
     */
    private Context context = ((Context) ModuleManager.requireModule(CommonModule.APPLICATION_CONTEXT));
    private final ReviewFullscreenPlayerLogInteractor logInteractor = new ReviewFullscreenPlayerLogInteractor((ReferrerStore) ModuleManager.requireModule(CommonModule.REFERRER_STORE));
    /**
     * Seeded at construction, so a finish within 500 ms of creating or unparceling the callback is
     * also dropped.
     */
    private long lastFinishCheckTime = DateUtil.getCurrentTimeMillis();
    private final ReviewVideoFocusImpressionLogger focusImpressionLogger = ReviewVideoFocusImpressionLogger.create(this.context.getString(R.string.tracking_review_fullscreen_video_play_length), ((ReviewModuleEntryPoint) EntryPointAccessors.fromApplication(this.context, ReviewModuleEntryPoint.class)).getReviewTimeProvider());
    private long reviewId;
    private long videoLength;

    protected ReviewFullscreenPlayerCallback(Parcel in) {
        this.reviewId = in.readLong();
        this.videoLength = in.readLong();
    }

    public ReviewFullscreenPlayerCallback(long reviewId2, long videoLength2) {
        this.reviewId = reviewId2;
        this.videoLength = videoLength2;
    }

    @Override
    public void onPlayClick() {
        this.logInteractor.logPlayClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onPauseClick() {
        this.logInteractor.logPauseClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onMuteClick() {
        this.logInteractor.logMuteClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onUnmuteClick() {
        this.logInteractor.logUnmuteClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onReduceClick() {
        this.logInteractor.logReduceClick(String.valueOf(this.reviewId));
        stopFocusImpression();
    }

    @Override
    public void onBackPressed() {
        this.logInteractor.logBackPressed(String.valueOf(this.reviewId));
        stopFocusImpression();
    }

    @Override
    public void onPlayFinish() {
        // Ignore finish events fired within 500 ms of the previous one
        if (DateUtil.getCurrentTimeMillis() - this.lastFinishCheckTime > 500) {
            this.logInteractor.logPlayFinish(String.valueOf(this.reviewId));
            // The timestamp moves only when a log is sent: finishes at 600, 900 and 1200 ms after
            // the seed log at 600 and 1200 but not at 900.
            this.lastFinishCheckTime = DateUtil.getCurrentTimeMillis();
        }
    }

    @Override
    public void onStartTrackingTouch(int progress, int max, long videoLength2) {
        // Integer math truncates, so progress 30 of max 120 gives 3000 / 120 = 25.
        this.startPercent = (progress * 100) / max;
    }

    @Override
    public void onStopTrackingTouch(int progress, int max, long videoLength2) {
        // Logs the start and end positions as whole percents, both derived with the same
        // truncating formula.
        this.logInteractor.logSeek(String.valueOf(this.reviewId), String.valueOf(this.startPercent), String.valueOf(Integer.valueOf((progress * 100) / max)));
    }

    private void stopFocusImpression() {
        this.focusImpressionLogger.stop(false);
    }

    @Override
    public void onPageView() {
        this.logInteractor.logPageView(String.valueOf(this.reviewId));
        // A page view both logs and starts focus timing with the values held since construction or
        // unparceling.
        trackFocusImpression(this.reviewId, this.videoLength);
    }

    private void trackFocusImpression(long reviewId2, long videoLength2) {
        this.focusImpressionLogger.start(reviewId2, videoLength2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them, reviewId then videoLength;
        // changing one side alone misreads both values.
        dest.writeLong(this.reviewId);
        dest.writeLong(this.videoLength);
    }
}
