/*
 * Builds the product video Intent, which carries 22 extras describing one video review: video
 * size, URL, duration and play position, reviewer details, rating, text, the button's look, a
 * target URL and two logging objects. Chained setters fill private fields. The override of c then
 * passes r a ContributionIntentProvider built with false and copies every field under the public
 * key constants declared here. Fields that were never set are still written, as 0, false or null.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.review.common.model.dto.ProductVideoVO;

import java.util.ArrayList;
import java.util.List;

public class ProductVideoRemoteIntentBuilder {
    /**
     * These public keys are the only names c uses, and code that reads the Intent has to use the
     * same strings. For example, the play position is stored under "video_play_position".
     */
    public static final String ITEM_TITLE = "item_title";
    public static final String REVIEWER_NICKNAME = "reviewer_nickname";
    public static final String REVIEW_ID = "review_id";
    public static final String VIDEO_WIDTH = "video_width";
    public static final String VIDEO_HEIGHT = "video_height";
    public static final String VIDEO_URL = "video_url";
    public static final String VIDEO_DURATION = "video_duration";
    public static final String VIDEO_PLAY_POSITION = "video_play_position";
    public static final String VIDEO_THUMBNAIL_URL = "video_thumbnail_url";
    public static final String REVIEWER_AVATAR = "reviewer_avatar";
    public static final String REVIEWER_ID = "reviewer_id";
    public static final String RATING_AVG = "rating_avg";
    public static final String CONTENT = "content";
    public static final String BTN_TEXT = "btn_text";
    public static final String BTN_SIZE = "btn_size";
    public static final String BTN_TEXT_COLOR = "btn_text_color";
    public static final String BTN_IS_BOLD = "btn_is_bold";
    public static final String BTN_BACKGROUND_COLOR = "btn_background_color";
    public static final String SDP_URL = "sdp_url";
    public static final String LOGGING_SDP = "logging_sdp";
    public static final String LOGGING_IMPRESSION = "logging_impression";
    public static final String TYPE = "type";

    private ProductVideoRemoteIntentBuilder() {
    }

    /**
     * Each call returns a new builder, so the state of one link never leaks into another.
     */
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.PRODUCT_VIDEO.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * Both text-attribute lists start empty and the field is never reassigned, so the
         * ITEM_TITLE and REVIEWER_NICKNAME extras always hold a list, even if it is empty.
         */
        private ArrayList<ProductVideoVO.VidoeReviewTextAttributeVO> itemTitle = new ArrayList<>();
        private ArrayList<ProductVideoVO.VidoeReviewTextAttributeVO> reviewerNickname = new ArrayList<>();
        /**
         * reviewId and reviewerId are longs and default to 0, like the other primitive fields. A
         * reader cannot tell an unset id from an explicit 0.
         */
        private long reviewId;
        private int videoWidth;
        private int videoHeight;
        /**
         * The String and LoggingVO fields stay null until set, and c still writes their keys with
         * a null value.
         */
        private String videoUrl;
        private int videoDuration;
        private int videoPlayPosition;
        private String videoThumbnailUrl;
        private String reviewerAvatar;
        private long reviewerId;
        /**
         * A float, so setRatingAvg(4.5f) travels as the float 4.5 and has to be read back with
         * getFloatExtra.
         */
        private float ratingAvg;
        private String content;
        private String btnText;
        private int btnSize;
        private String btnTextColor;
        private boolean btnIsBold;
        private String btnBackgroundColor;
        private String sdpUrl;
        private LoggingVO loggingSdp;
        private LoggingVO loggingImpression;
        private String type;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        /**
         * Replaces the stored title only when the argument has at least one item. Null or an empty
         * list keeps the previous value, so setItemTitle(a) followed by setItemTitle(empty list)
         * still sends a. The elements are copied into the builder's own list, so later changes to
         * the caller's list do not reach the Intent, although the element objects themselves are
         * shared.
         */
        public IntentBuilder setItemTitle(List<ProductVideoVO.VidoeReviewTextAttributeVO> itemTitle) {
            if (itemTitle != null && !itemTitle.isEmpty()) {
                this.itemTitle.clear();
                this.itemTitle.addAll(itemTitle);
            }
            return this;
        }

        /**
         * Uses the same rule as setItemTitle: a null or empty argument leaves the earlier nickname
         * list in place, and a non-empty one replaces it wholesale.
         */
        public IntentBuilder setReviewerNickname(List<ProductVideoVO.VidoeReviewTextAttributeVO> reviewerNickname) {
            if (reviewerNickname != null && !reviewerNickname.isEmpty()) {
                this.reviewerNickname.clear();
                this.reviewerNickname.addAll(reviewerNickname);
            }
            return this;
        }

        public IntentBuilder setReviewId(long reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public IntentBuilder setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
            return this;
        }

        public IntentBuilder setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
            return this;
        }

        public IntentBuilder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public IntentBuilder setVideoDuration(int videoDuration) {
            this.videoDuration = videoDuration;
            return this;
        }

        public IntentBuilder setVideoPlayPosition(int videoPlayPosition) {
            this.videoPlayPosition = videoPlayPosition;
            return this;
        }

        public IntentBuilder setVideoThumbnailUrl(String videoThumbnailUrl) {
            this.videoThumbnailUrl = videoThumbnailUrl;
            return this;
        }

        public IntentBuilder setReviewerAvatar(String reviewerAvatar) {
            this.reviewerAvatar = reviewerAvatar;
            return this;
        }

        public IntentBuilder setReviewerId(long reviewerId) {
            this.reviewerId = reviewerId;
            return this;
        }

        public IntentBuilder setLoggingImpression(LoggingVO loggingImpression) {
            this.loggingImpression = loggingImpression;
            return this;
        }

        public IntentBuilder setRatingAvg(float ratingAvg) {
            this.ratingAvg = ratingAvg;
            return this;
        }

        public IntentBuilder setContent(String content) {
            this.content = content;
            return this;
        }

        public IntentBuilder setBtnText(String btnText) {
            this.btnText = btnText;
            return this;
        }

        public IntentBuilder setBtnSize(int btnSize) {
            this.btnSize = btnSize;
            return this;
        }

        public IntentBuilder setBtnTextColor(String btnTextColor) {
            this.btnTextColor = btnTextColor;
            return this;
        }

        public IntentBuilder setBtnIsBold(boolean btnIsBold) {
            this.btnIsBold = btnIsBold;
            return this;
        }

        public IntentBuilder setBtnBackgroundColor(String btnBackgroundColor) {
            this.btnBackgroundColor = btnBackgroundColor;
            return this;
        }

        public IntentBuilder setSdpUrl(String sdpUrl) {
            this.sdpUrl = sdpUrl;
            return this;
        }

        public IntentBuilder setLoggingSdp(LoggingVO loggingSdp) {
            this.loggingSdp = loggingSdp;
            return this;
        }

        public IntentBuilder setType(String type) {
            this.type = type;
            return this;
        }

        @Override
        protected void c(@NonNull Intent intent) {
            // The flag is fixed at false here, whatever state the builder holds, in contrast to
            // builders that pass a field.
            r(new ContributionIntentProvider(false));
            // putParcelableArrayListExtra takes an ArrayList of Parcelable items, which is why
            // these fields are declared as ArrayList and why
            // ProductVideoVO.VidoeReviewTextAttributeVO has to be Parcelable for this to compile.
            intent.putParcelableArrayListExtra(ITEM_TITLE, itemTitle);
            intent.putParcelableArrayListExtra(REVIEWER_NICKNAME, reviewerNickname);
            // Written as a long extra, so the reading side has to use getLongExtra; reading it as
            // an int returns the int default instead.
            intent.putExtra(REVIEW_ID, reviewId);
            intent.putExtra(VIDEO_WIDTH, videoWidth);
            intent.putExtra(VIDEO_HEIGHT, videoHeight);
            intent.putExtra(VIDEO_URL, videoUrl);
            intent.putExtra(VIDEO_DURATION, videoDuration);
            intent.putExtra(VIDEO_PLAY_POSITION, videoPlayPosition);
            intent.putExtra(VIDEO_THUMBNAIL_URL, videoThumbnailUrl);
            intent.putExtra(REVIEWER_AVATAR, reviewerAvatar);
            intent.putExtra(REVIEWER_ID, reviewerId);
            // The float goes in as a float extra; for example 3.8f comes back as 3.8f only through
            // getFloatExtra.
            intent.putExtra(RATING_AVG, ratingAvg);
            intent.putExtra(CONTENT, content);
            intent.putExtra(BTN_TEXT, btnText);
            intent.putExtra(BTN_SIZE, btnSize);
            intent.putExtra(BTN_TEXT_COLOR, btnTextColor);
            intent.putExtra(BTN_IS_BOLD, btnIsBold);
            intent.putExtra(BTN_BACKGROUND_COLOR, btnBackgroundColor);
            intent.putExtra(SDP_URL, sdpUrl);
            // This compiles only because LoggingVO matches one of Intent's putExtra overloads, and
            // a null logging object is written as a null extra.
            intent.putExtra(LOGGING_SDP, loggingSdp);
            intent.putExtra(LOGGING_IMPRESSION, loggingImpression);
            intent.putExtra(TYPE, type);
        }
    }
}
