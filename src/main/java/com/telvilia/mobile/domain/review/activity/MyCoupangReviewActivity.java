/*
 * Hosts the signed-in member's review screen with an alarm-count title bar and a cart badge.
 * onCreate logs a success or failure notification click and shows the title with no count. It also
 * builds a cart count observer, passing this activity as its CartCountMvpView, and onResume asks
 * that observer to observe. In onResumeFragments the review fragment is created only for a
 * logged-in device user, with the member id and the intent extras as arguments; while logged out,
 * each such resume sends the navigator to login instead. Profile changes reported through the
 * fragment callback refresh the title count.
 */
package com.telvilia.mobile.domain.review.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.fragment.MyCoupangReviewFragment;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewVideoUploadLogInteractor;

public class MyCoupangReviewActivity extends ReviewMaterialActivity implements MyCoupangReviewFragment.Callback, CartCountMvpView {
    /**
     * Read on every fragment resume to check the login state and to supply the member id.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProviderLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    private Fragment fragment;
    private CartCountObserver cartCountObserver;

    private Fragment createReviewFragment() {
        final Bundle args = new Bundle();
        args.putString("memberId", deviceUserLazy.get().getMemberId());
        final Intent intent = getIntent();
        if (intent != null) {
            // Integer.MIN_VALUE means no tab was chosen, matching the builder's default.
            args.putInt("tab", intent.getIntExtra("tab", Integer.MIN_VALUE));
            args.putString("gainedScoreText", intent.getStringExtra("gainedScoreText"));
            args.putParcelable("REVIEW_IMAGE_POP_UP", intent.getParcelableExtra("REVIEW_IMAGE_POP_UP"));
            args.putSerializable("reviewProduct", intent.getSerializableExtra("reviewProduct"));
        }
        return MyCoupangReviewFragment.newInstance(args);
    }

    public static MyCoupangReviewActivity.IntentBuilder newIntentBuilder() {
        return new MyCoupangReviewActivity.IntentBuilder();
    }

    private void logVideoUploadResult() {
        // Compared against "true" and "false"; a null or any other value logs nothing.
        String reviewVideoUploadResult = getIntent().getStringExtra("reviewVideoUploaded");
        if (Boolean.TRUE.toString().equals(reviewVideoUploadResult)) {
            ReviewVideoUploadLogInteractor.logSuccessNotificationClick();
        } else if (Boolean.FALSE.toString().equals(reviewVideoUploadResult)) {
            ReviewVideoUploadLogInteractor.logFailNotificationClick();
        }
    }

    private void updateTitleBar(int count) {
        setTitleBarFragment(TitleBarFragment.newInstanceWithAlarmCount(TitleBarStyle.WHITE_GNB_TITLE_ALARM,
                getString(R.string.mycoupang_review_title), "", count));
        NewGnbUtils.updateGnb(this);
    }

    @Override
    public void onProfileChanged(ReviewerProfileVO reviewerProfileVO) {

        // A null profile falls back to Integer.MIN_VALUE, the same value onCreate uses before any
        // profile arrives; otherwise the profile's interaction history count is shown.
        updateTitleBar(reviewerProfileVO == null ? Integer.MIN_VALUE : reviewerProfileVO.getInteractionHistoryCount());
    }

    @Override
    public void showCartCount(long cartCount) {
        // Passes the count straight to the shared cart badge helper for this activity.
        CartCountViewUtil.setCartCount(this, cartCount);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-OK result for request code 7 closes the screen without reaching super; every other
        // result goes on to the base class.
        if (resultCode != RESULT_OK && requestCode == 7) {
            finish();
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logVideoUploadResult();
        updateTitleBar(Integer.MIN_VALUE);
        cartCountObserver = new CartCountObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (cartCountObserver != null) {
            cartCountObserver.observeCartCount();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Checked on every fragment resume, so a user who comes back signed in gets the fragment
        // created at that point.
        if (deviceUserLazy.get().isLoggedIn()) {
            // Once assigned, the field stays non-null, so the content is replaced at most once per
            // activity instance.
            if (null == fragment) {
                fragment = createReviewFragment();
                replaceContentFragment(createReviewFragment());
            }
        } else {
            reviewModelProviderLazy.get().getReviewNavigator(this).goToLogin();
        }
    }

    public static class IntentBuilder extends ContributionIntentBuilder<MyCoupangReviewActivity.IntentBuilder> {
        /**
         * If left unset, this writes Integer.MIN_VALUE, the same value createReviewFragment falls
         * back to when the extra is absent.
         */
        private int tab = Integer.MIN_VALUE;
        @Nullable
        private String gainedScoreText;
        private String reviewVideoUploaded;
        @Nullable
        private ReviewImageDialogVO imagePopUp;

        @Override
        protected void putExtras(@NonNull Intent intent) {
            // Every field is written, even when null, under the keys that createReviewFragment and
            // logVideoUploadResult read.
            intent.putExtra("tab", tab);
            intent.putExtra("gainedScoreText", gainedScoreText);
            intent.putExtra("reviewVideoUploaded", reviewVideoUploaded);
            intent.putExtra("REVIEW_IMAGE_POP_UP", imagePopUp);
        }

        @NonNull
        @Override
        protected Class<?> getTargetActivityClass() {
            return MyCoupangReviewActivity.class;
        }

        @NonNull
        public MyCoupangReviewActivity.IntentBuilder setGainedScoreText(@Nullable String gainedScoreText) {
            this.gainedScoreText = gainedScoreText;
            return this;
        }

        @NonNull
        public MyCoupangReviewActivity.IntentBuilder setImagePopUp(@Nullable ReviewImageDialogVO imagePopUp) {
            this.imagePopUp = imagePopUp;
            return this;
        }

        public IntentBuilder setTab(int tab) {
            this.tab = tab;
            return this;
        }
    }
}
