/*
 * Plays a review's video. onCreate copies the launching Intent's extras into a Bundle and adds an
 * IntentDetailData built from the product, review and market extras. It then picks
 * ReviewSimplePlayerFragment for mode SIMPLE and ReviewGalleryVideoPlayerFragment otherwise. The
 * nested IntentBuilder fills those extras with typed setters. onActivityResult passes the playback
 * state returned by a child screen to the current fragment, and back presses notify the fragment
 * before the default handling runs.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachedImageInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVideoStateVO;
import com.telvilia.mobile.domain.review.presentation.model.IntentDetailData;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewGalleryVideoPlayerFragment;
import com.telvilia.mobile.domain.review.presentation.view.fragment.ReviewSimplePlayerFragment;
import com.telvilia.mobile.foundation.intentbuilder.ActivityIntentBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;

@AndroidEntryPoint
public class ReviewGalleryPlayerActivity extends Hilt_ReviewGalleryPlayerActivity {

    @Override
    protected void onActivityResult(int requestCode, int result, Intent data) {
        // Only request code 42 with RESULT_OK is handled. The returned play position defaults to 0
        // and the volume to 0.0f when the extras are absent. The pair reaches the fragment as the
        // payload of the FINISH event.
        if (requestCode == 42 && result == Activity.RESULT_OK) {

            final ReviewVideoStateVO videoStateVO = new ReviewVideoStateVO(
                    data.getIntExtra("VIDEO_PLAY_POSITION_EXTRA", 0),
                    data.getFloatExtra("VIDEO_VOLUME_EXTRA", 0.0f)
            );
            final Fragment fragment = getCurrentFragment();
            if (fragment instanceof MultiFragmentEventListener) {
                ((MultiFragmentEventListener) fragment).receiveEvent(MultiFragmentEvent.FINISH, videoStateVO);
            }
        }
        // Runs for every result, handled or not, so the base class still does its own result
        // handling.
        super.onActivityResult(requestCode, result, data);
    }

    /**
     * The fragment is only notified here; super.onBackPressed then runs the default back handling.
     */
    @Override
    public void onBackPressed() {
        final Fragment fragment = getCurrentFragment();
        if (fragment instanceof MultiFragmentEventListener) {
            ((MultiFragmentEventListener) fragment).receiveEvent(MultiFragmentEvent.BACK_PRESSED, null);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = new Bundle();
        if (getIntent() != null) {
            Intent intent = getIntent();
            bundle.putInt("position", intent.getIntExtra("position", 0));
            bundle.putString("reviewVideoPlayerMode", intent.getStringExtra("reviewVideoPlayerMode"));
            bundle.putString("reviewVideoUrl", intent.getStringExtra("reviewVideoUrl"));
            bundle.putString("reviewId", intent.getStringExtra("reviewId"));
            bundle.putParcelableArrayList("attachedVideoList", intent.getParcelableArrayListExtra("attachedVideoList"));
            bundle.putParcelable("reviewImageInfo", intent.getParcelableExtra("reviewImageInfo"));
            // Defaults to portrait when the extra is missing. Intents made by IntentBuilder always
            // carry this extra, and there it is false unless withPlayerIsPortrait(true) was
            // called.
            bundle.putBoolean("reviewVideoPlayerIsPortrait", intent.getBooleanExtra("reviewVideoPlayerIsPortrait", true));
            // sellerReviewId and invoker are passed as empty strings. The other three values go
            // through StringUtil.orDefault with an empty default.
            bundle.putParcelable("REVIEW_DETAIL_INTENT", new IntentDetailData(
                    StringUtil.orDefault(getIntent().getStringExtra("productId"), ""),
                    StringUtil.orDefault(getIntent().getStringExtra("reviewId"), ""),
                    "",
                    "",
                    StringUtil.orDefault(getIntent().getStringExtra("market"), "")
            ));
            // IntentBuilder sets neither reviewSwiper nor market, so intents made by the builder
            // leave both unset here.
            bundle.putString("reviewSwiper", getIntent().getStringExtra("reviewSwiper"));
            bundle.putInt("position", getIntent().getIntExtra("position", 0));
            bundle.putString("productId", intent.getStringExtra("productId"));
            bundle.putString("vendorItemId", intent.getStringExtra("vendorItemId"));
            bundle.putString("sdpVisitKey", intent.getStringExtra("sdpVisitKey"));
        }
        // The comparison is exact and tolerates null: a missing mode, or any value other than
        // SIMPLE, selects the gallery video player.
        if ("SIMPLE".equals(bundle.getString("reviewVideoPlayerMode"))) {
            setContentFragment(ReviewSimplePlayerFragment.newInstance(bundle));
        } else {
            setContentFragment(ReviewGalleryVideoPlayerFragment.newInstance(bundle));
        }
        tabMenu.setVisibility(View.GONE);
    }

    /**
     * Fluent builder whose setters only store values. configureIntent copies them onto the Intent
     * under the keys that onCreate reads. Fields that are never set go out as null, false or 0, so
     * position points at index 0 and the player is marked as not portrait.
     */
    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {
        private String videoUrl;
        private String playerMode;
        private String sdpVisitKey;
        private String reviewId;
        private ReviewAttachedImageInfoVO imageInfo;
        private boolean playerIsPortrait;
        /**
         * Raw ArrayList handed to putParcelableArrayListExtra, so its elements must be Parcelable
         * for the Intent extras to be written.
         */
        private ArrayList attachedVideos;
        private int position;
        private String productId;
        private String vendorItemId;

        @Override
        protected Class getTargetClass() {
            return ReviewGalleryPlayerActivity.class;
        }

        /**
         * These keys must match the ones read in onCreate. Renaming a key on only one side leaves
         * the player reading defaults.
         */
        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra("reviewVideoUrl", videoUrl);
            intent.putExtra("reviewVideoPlayerMode", playerMode);
            intent.putExtra("reviewVideoPlayerIsPortrait", playerIsPortrait);
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("reviewImageInfo", imageInfo);
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("attachedVideoList", attachedVideos);
            intent.putExtra("productId", productId);
            intent.putExtra("vendorItemId", vendorItemId);
            intent.putExtra("sdpVisitKey", sdpVisitKey);
        }

        public IntentBuilder withVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
            return this;
        }

        public IntentBuilder withPlayerMode(String playerMode) {
            this.playerMode = playerMode;
            return this;
        }

        public IntentBuilder withReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public IntentBuilder withImageInfo(ReviewAttachedImageInfoVO imageInfo) {
            this.imageInfo = imageInfo;
            return this;
        }

        public IntentBuilder withPlayerIsPortrait(boolean playerIsPortrait) {
            this.playerIsPortrait = playerIsPortrait;
            return this;
        }

        public IntentBuilder withAttachedVideos(ArrayList attachedVideos) {
            this.attachedVideos = attachedVideos;
            return this;
        }

        public IntentBuilder withPosition(int position) {
            this.position = position;
            return this;
        }

        public IntentBuilder withProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder withVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public IntentBuilder withSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }
    }

    /**
     * Returns an empty builder. Every with method returns the same instance, so calls can be
     * chained.
     */
    public static IntentBuilder newBuilder() {
        return new IntentBuilder();
    }
}
