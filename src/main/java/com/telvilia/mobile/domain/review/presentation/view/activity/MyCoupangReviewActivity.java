/*
 * Hosts the member's own review screen. For a logged-in device user it builds a
 * MyCoupangReviewFragment from the launch intent's extras and shows it under a title bar whose
 * badge and style follow the reviewer profile the fragment reports back. Callers launch it through
 * IntentBuilder, whose extras are read back in getFragment and handleVideoUploadResult. onCreate
 * logs the video upload outcome and shows a plain title bar. onResumeFragments then either adds
 * the content fragment once or sends the user to login. onResume subscribes to cart counts, which
 * come back through updateCartCount.
 */
package com.telvilia.mobile.domain.review.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewVideoUploadLogInteractor;
import com.telvilia.mobile.domain.review.presentation.view.fragment.MyCoupangReviewFragment;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MyCoupangReviewActivity extends Hilt_MyCoupangReviewActivity implements MyCoupangReviewFragment.Callback, CartCountMvpView {
    /**
     * Injected; onCreate registers this activity as its view, and onResume subscribes it.
     */
    public CartCountObserver cartCountObserver;
    /**
     * Package-private rather than private, like the two fields below, because
     * MyCoupangReviewActivity_MembersInjector in this package assigns them directly.
     */
    ReferrerStore referrerStore;
    DeviceUser deviceUser;
    ReviewModelProvider reviewModelProvider;
    /**
     * Set the first time onResumeFragments runs for a logged-in user; while it is non-null, later
     * resumes add no further content fragment.
     */
    private Fragment contentFragment;
    /**
     * Created lazily, so referrerStore is read only after injection has filled it.
     */
    private ReviewVideoUploadLogInteractor videoUploadLogInteractor;

    /**
     * Builds the logger on first use and returns the same instance afterwards;
     * handleVideoUploadResult is its only caller.
     */
    private ReviewVideoUploadLogInteractor getVideoUploadLogInteractor() {
        if (videoUploadLogInteractor == null) {
            videoUploadLogInteractor = new ReviewVideoUploadLogInteractor(referrerStore);
        }
        return videoUploadLogInteractor;
    }

    /**
     * Entry point for code that launches this screen; see IntentBuilder for the extras it writes.
     */
    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    /**
     * Reads the extra set by IntentBuilder.setReviewVideoUploaded. The text "true" logs a
     * successful upload and "false" logs a failure; null or any other text logs nothing. Calling
     * equals on the constant keeps a missing extra from throwing.
     */
    private void handleVideoUploadResult() {
        String videoUploadResult = getIntent().getStringExtra("reviewVideoUploaded");
        if (Boolean.TRUE.toString().equals(videoUploadResult)) {
            getVideoUploadLogInteractor().logVideoUploaded();
        } else if (Boolean.FALSE.toString().equals(videoUploadResult)) {
            getVideoUploadLogInteractor().logVideoUploadFailed();
        }
    }

    /**
     * Same as showTitleBar but uses the style that adds a review settings entry; onProfileUpdated
     * picks it for profiles with isProfileRenewal set.
     */
    private void showTitleBarWithReviewSetting(int unreadAlarmCount) {
        setTitleBarFragment(TitleBarFragment.newInstanceWithBadgeCount(TitleBarStyle.WHITE_GNB_TITLE_ALARM_AND_REVIEW_SETTING,
                getString(R.string.mycoupang_review_title),
                "", unreadAlarmCount));
        NewGnbUtils.showGnb(this);
    }

    /**
     * Replaces the title bar with the alarm style, using unreadAlarmCount as the badge count, and
     * shows the global navigation bar. onCreate calls it with Integer.MIN_VALUE before any profile
     * is known.
     */
    private void showTitleBar(int unreadAlarmCount) {
        setTitleBarFragment(TitleBarFragment.newInstanceWithBadgeCount(TitleBarStyle.WHITE_GNB_TITLE_ALARM,
                getString(R.string.mycoupang_review_title),
                "", unreadAlarmCount));
        NewGnbUtils.showGnb(this);
    }

    /**
     * Returns a new MyCoupangReviewFragment. Its arguments always hold the member id and the fixed
     * source "mycoupang", plus the launch intent's extras copied under the same keys. A missing
     * "tab" extra becomes Integer.MIN_VALUE, which matches IntentBuilder's default. Other absent
     * extras are copied as null.
     */
    private Fragment getFragment() {
        Bundle args = new Bundle();
        args.putString("memberId", deviceUser.getMemberSrl());
        args.putString("fromSource", "mycoupang");
        Intent intent = getIntent();
        if (intent != null) {
            args.putInt("tab", intent.getIntExtra("tab", Integer.MIN_VALUE));
            args.putString("gainedScoreText", intent.getStringExtra("gainedScoreText"));
            args.putParcelable("REVIEW_IMAGE_POP_UP", intent.getParcelableExtra("REVIEW_IMAGE_POP_UP"));
            args.putSerializable("reviewProduct", intent.getSerializableExtra("reviewProduct"));
            args.putString("writeReviewFrom", intent.getStringExtra("writeReviewFrom"));
            args.putString("pushType", intent.getStringExtra("pushType"));
            args.putString("detailWriteReviewFrom", intent.getStringExtra("detailWriteReviewFrom"));
        }
        return MyCoupangReviewFragment.newInstance(args);
    }

    /**
     * Forwards a tab switch to the fragment in fragment_container. Nothing happens if that slot is
     * empty or holds another fragment type, for example before onResumeFragments has added the
     * content.
     */
    public void selectTab(ReviewConstants.MyCoupangReviewTab tabType) {
        Fragment fragment = FragmentUtil.findFragmentById(this, com.telvilia.mobile.domain.review.R.id.fragment_container);
        if (fragment instanceof MyCoupangReviewFragment) {
            ((MyCoupangReviewFragment) fragment).selectTab(tabType);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A non-OK result for request code 7 closes this screen. Every other result, including an
        // OK result for request 7, goes to the superclass.
        if (resultCode != Activity.RESULT_OK && requestCode == 7) {
            finish();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs the upload outcome carried by the launch intent before any title bar or content is
        // set up.
        handleVideoUploadResult();
        // Shows the plain alarm title bar at once; onProfileUpdated replaces it once the fragment
        // reports a profile.
        showTitleBar(Integer.MIN_VALUE);
        // Only registers the view here; the subscription itself waits until onResume.
        cartCountObserver.setCartCountMvpView(this);
    }

    @Override
    public void onProfileUpdated(ReviewerProfileVO profileVO) {
        // A null profile yields Integer.MIN_VALUE as the badge count, the same value onCreate
        // uses.
        int interactionHistoryCount = profileVO != null ? profileVO.getInteractionHistoryCount() : Integer.MIN_VALUE;
        // Only a non-null profile with isProfileRenewal true gets the settings-style bar. For
        // example, a null profile leads to showTitleBar(Integer.MIN_VALUE).
        if (profileVO != null && profileVO.isProfileRenewal()) {
            showTitleBarWithReviewSetting(interactionHistoryCount);
        } else {
            showTitleBar(interactionHistoryCount);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes on every resume; counts arrive later through updateCartCount.
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        // Checked on every fragment resume. A user who is logged out when the screen resumes is
        // sent to login. A logged-in user gets the content fragment added at that point.
        if (deviceUser.isCoupangLogin()) {
            // This null check allows one content fragment per activity instance; the stored
            // reference is not read anywhere else.
            if (contentFragment == null) {
                contentFragment = getFragment();
                setContentFragment(getFragment());
            }
        } else {
            reviewModelProvider.newReviewNavigator(this).toLoginActivity();
        }
    }

    @Override
    public void updateCartCount(final long cartCount) {
        // Receives each cart count and passes it, with this activity, back to cartCountObserver to
        // apply.
        cartCountObserver.updateCartCount(this, cartCount);
    }

    /**
     * Fluent builder for the launch intent. Each setter returns this so calls can chain, and
     * configureIntent writes the stored values as extras.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        /**
         * Integer.MIN_VALUE is also what getFragment uses when the "tab" extra is missing, so the
         * fragment sees an unset tab and an absent extra the same way.
         */
        private int tab = Integer.MIN_VALUE;
        private String gainedScoreText;
        private String reviewVideoUploaded;

        @Override
        protected void configureIntent(Intent intent) {
            // All three extras are always written, so a string that was never set travels as a
            // null extra.
            intent.putExtra("tab", tab);
            intent.putExtra("gainedScoreText", gainedScoreText);
            intent.putExtra("reviewVideoUploaded", reviewVideoUploaded);
        }

        @Override
        protected Class getTargetClass() {
            return MyCoupangReviewActivity.class;
        }

        public IntentBuilder setGainedScoreText(String gainedScoreText) {
            this.gainedScoreText = gainedScoreText;
            return this;
        }

        public IntentBuilder setTab(int tab) {
            this.tab = tab;
            return this;
        }

        /**
         * Expects the text "true" or "false"; handleVideoUploadResult ignores any other value.
         */
        public IntentBuilder setReviewVideoUploaded(String videoUploaded) {
            this.reviewVideoUploaded = videoUploaded;
            return this;
        }
    }
}
