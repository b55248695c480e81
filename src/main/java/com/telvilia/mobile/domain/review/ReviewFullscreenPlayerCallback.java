/*
 * Logs what a user does in the full-screen review video player, tagged with the review id, and
 * tracks play length through a focus impression logger. onVideoStarted calls the logger's
 * startFocus, and onBackClick or onReduceClick later call trySendFocusLog through
 * stopImpressionLogging. onSeekStart stores the start percentage, and onSeekEnd logs it together
 * with the end percentage. Only reviewId and startTime survive parceling; the other fields are
 * rebuilt by their initializers in whichever constructor runs.
 */
package com.telvilia.mobile.domain.review;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.video.VideoPlayerCallback;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewFullscreenPlayerLogInteractor;
import com.telvilia.mobile.foundation.util.date.DateUtil;

public class ReviewFullscreenPlayerCallback implements VideoPlayerCallback, Parcelable {
    public static final Parcelable.Creator<ReviewFullscreenPlayerCallback> CREATOR = new Parcelable.Creator<ReviewFullscreenPlayerCallback>() {
        @Override
        public ReviewFullscreenPlayerCallback createFromParcel(Parcel source) {
            return new ReviewFullscreenPlayerCallback(source);
        }

        @Override
        public ReviewFullscreenPlayerCallback[] newArray(int size) {
            return new ReviewFullscreenPlayerCallback[size];
        }
    };
    /**
     * Percent of the video played when the last seek began, set by onSeekStart. It starts at 0 and
     * is not parceled.
     */
    private int progressPercent = 0;
    private Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
    /**
     * Set at construction, so a finish event within 500 ms of creating this object is not logged
     * either.
     */
    private long lastLogTime = DateUtil.currentTimeMillis();
    private ReviewVideoFocusImpressionLogger impressionLogger = ReviewVideoFocusImpressionLogger.create(context.getString(com.telvilia.mobile.common.R.string.tracking_review_fullscreen_video_play_length));
    private long reviewId;
    private long startTime;

    public ReviewFullscreenPlayerCallback(long reviewId, long startTime) {
        this.reviewId = reviewId;
        this.startTime = startTime;
    }

    private void stopImpressionLogging() {
        this.impressionLogger.trySendFocusLog(false);
    }

    private void recordPlayLength(long productId, long reviewId) {
        this.impressionLogger.startFocus(productId, reviewId);
    }

    @Override
    public void onSeekStart(int playPosition, int totalDuration, long startTimeMs) {
        // Integer division truncates: position 4500 of 9000 gives 450000 / 9000 = 50.
        this.progressPercent = (playPosition * 100) / totalDuration;
    }

    @Override
    public void onMuteClick() {
        ReviewFullscreenPlayerLogInteractor.logFullscreenVideoMuteClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onVideoFinished() {
        // Skips repeated finish events arriving within 500 ms
        if (DateUtil.currentTimeMillis() - this.lastLogTime > 500) {
            ReviewFullscreenPlayerLogInteractor.logFullscreenVideoFinishImpression(String.valueOf(this.reviewId));
            // Updated only when a log is sent, so the window is measured from the last sent log.
            // With lastLogTime at 0, finishes at 300, 800, 1200 and 1400 ms are logged only at 800
            // and 1400.
            this.lastLogTime = DateUtil.currentTimeMillis();
        }
    }

    @Override
    public void onPauseClick() {
        ReviewFullscreenPlayerLogInteractor.logFullscreenVideoPauseClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onPlayClick() {
        ReviewFullscreenPlayerLogInteractor.logFullscreenVideoPlayClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onSeekEnd(int playPosition, int totalDuration, long startTimeMs) {
        // Logs the start percent saved by onSeekStart with the end percent computed the same way.
        // If onSeekStart never ran, the start is 0.
        ReviewFullscreenPlayerLogInteractor.logFullscreenVideoSeekbarClick(String.valueOf(this.reviewId), String.valueOf(this.progressPercent), String.valueOf((playPosition * 100) / totalDuration));
    }

    @Override
    public void onBackClick() {
        ReviewFullscreenPlayerLogInteractor.logFullscreenVideoBackClick(String.valueOf(this.reviewId));
        stopImpressionLogging();
    }

    @Override
    public void onUnmuteClick() {
        ReviewFullscreenPlayerLogInteractor.logFullscreenVideoUnmuteClick(String.valueOf(this.reviewId));
    }

    @Override
    public void onVideoStarted() {
        ReviewFullscreenPlayerLogInteractor.logPageUsage(String.valueOf(this.reviewId));
        // Passes this.reviewId and this.startTime, in that order, as the two arguments of
        // startFocus.
        recordPlayLength(this.reviewId, this.startTime);
    }

    @Override
    public void onReduceClick() {
        ReviewFullscreenPlayerLogInteractor.logFullscreenVideoReduceClick(String.valueOf(this.reviewId));
        stopImpressionLogging();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor below: reviewId
        // first, then startTime.
        dest.writeLong(this.reviewId);
        dest.writeLong(this.startTime);
    }

    protected ReviewFullscreenPlayerCallback(Parcel in) {
        this.reviewId = in.readLong();
        this.startTime = in.readLong();
    }
}
