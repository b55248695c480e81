/*
 * Hosts one of two review video player fragments, chosen by the 'reviewVideoPlayerMode' extra, and
 * relays events to it. onCreate copies the Intent extras into the fragment's arguments under the
 * same keys, which the nested IntentBuilder writes on the launching side. A result with request
 * code 42 becomes a ReviewVideoStateVO delivered to the current fragment as a FINISH event.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachedImageInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.fragment.ReviewGalleryVideoPlayerFragment;
import com.telvilia.mobile.domain.review.fragment.ReviewSimplePlayerFragment;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;

import java.util.ArrayList;

public class ReviewGalleryPlayerActivity extends ReviewMaterialActivity {

    /**
     * The current fragment is notified of BACK_PRESSED first, and the default back handling still
     * runs afterwards.
     */
    @Override
    public void onBackPressed() {
        Fragment currentfragment = getCurrentFragment();

        if (currentfragment instanceof MultiFragmentEventListener) {
            ((MultiFragmentEventListener) currentfragment).onEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }

        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On request code 42 with RESULT_OK, the reported play position and volume (defaulting to
        // 0 and 0f) go to the current fragment if it implements MultiFragmentEventListener;
        // otherwise the result is dropped.
        if (requestCode == 42 && resultCode == RESULT_OK) {
            ReviewVideoStateVO videoStateVO = new ReviewVideoStateVO(data.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0), data.getFloatExtra("VIDEO_VOLUME_EXTRA", 0f));
            Fragment fragment = getCurrentFragment();
            if (fragment instanceof MultiFragmentEventListener) {
                ((MultiFragmentEventListener) fragment).onEvent(MultiFragmentEvent.FINISH, videoStateVO);
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = new Bundle();

        // Missing extras arrive as defaults: position 0, portrait true, and null for the strings
        // and parcelables.
        if (getIntent() != null) {
            Intent intent = getIntent();
            args.putInt("position", intent.getIntExtra("position", 0));
            args.putString("reviewVideoPlayerMode", intent.getStringExtra("reviewVideoPlayerMode"));
            args.putString("reviewVideoUrl", intent.getStringExtra("reviewVideoUrl"));
            args.putString("reviewId", intent.getStringExtra("reviewId"));
            args.putParcelableArrayList("attachedVideoList", intent.getParcelableArrayListExtra("attachedVideoList"));
            args.putParcelable("reviewImageInfo", intent.getParcelableExtra("reviewImageInfo"));
            args.putBoolean("reviewVideoPlayerIsPortrait", intent.getBooleanExtra("reviewVideoPlayerIsPortrait", true));
        }

        // Only the exact string 'SIMPLE' selects ReviewSimplePlayerFragment; null or any other
        // mode uses ReviewGalleryVideoPlayerFragment.
        if ("SIMPLE".equals(args.getString("reviewVideoPlayerMode"))) {
            replaceContentFragment(ReviewSimplePlayerFragment.newInstance(args));
        } else {
            replaceContentFragment(ReviewGalleryVideoPlayerFragment.newInstance(args));
        }

        tabMenu.setVisibility(View.GONE);
    }

    /**
     * Fluent builder for launching this activity: each setter stores one value, and putExtras
     * writes them under the keys onCreate reads. Unset fields are written as Java defaults, so
     * leaving portrait unset sends false rather than the true that onCreate uses for a missing
     * extra.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private String videoUrl;
        private String reviewId;
        private int position;
        private boolean portrait;
        private ArrayList<Parcelable> attachedVideoList;
        private ReviewAttachedImageInfoVO reviewImageInfo;
        private String playerMode;

        @Override
        protected Class<?> getActivityClass() {
            return ReviewGalleryPlayerActivity.class;
        }

        @Override
        protected void putExtras(@NonNull Intent intent) {
            intent.putExtra("reviewVideoUrl", videoUrl);
            intent.putExtra("reviewVideoPlayerMode", playerMode);
            intent.putExtra("reviewVideoPlayerIsPortrait", portrait);
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("reviewImageInfo", reviewImageInfo);
            intent.putExtra("position", position);
            // Written with putParcelableArrayListExtra so onCreate can read it back with
            // getParcelableArrayListExtra.
            intent.putParcelableArrayListExtra("attachedVideoList", attachedVideoList);
        }

        public IntentBuilder setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public IntentBuilder setPlayerMode(String playerMode) {
            this.playerMode = playerMode;
            return this;
        }

        public IntentBuilder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public IntentBuilder setPosition(int position) {
            this.position = position;
            return this;
        }

        public IntentBuilder setAttachedVideoList(ArrayList<Parcelable> attachedVideoList) {
            this.attachedVideoList = attachedVideoList;
            return this;
        }

        public IntentBuilder setPortrait(boolean portrait) {
            this.portrait = portrait;
            return this;
        }
    }

    /**
     * Starting point for building a launch Intent through IntentBuilder.
     */
    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }
}
