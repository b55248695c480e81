/*
 * Runs the user's review screen: a title bar fragment on top, a tab menu, and a review content
 * fragment that is added only once the user is logged in. onCreate shows a back-style title bar
 * and the tab menu. onResumeFragments then either places the review fragment a single time or
 * starts login. When the child reports a loaded profile, onProfileLoaded rebuilds the title bar in
 * alarm style with the profile's count. The lifecycle drives the presenter: timing starts in
 * onStart and stops in onStop, the cart count refreshes in onResume, and each fragment attach is
 * logged. Activity results and fragment events are forwarded to the child fragments.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil;
import com.telvilia.mobile.commonui.architecture.activity.CommonActivity;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver;
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.ActivityTimeLogInteractor;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.MyCoupangReviewPresenter;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;

import java.util.List;

public final class MyCoupangReviewRenewActivity extends CommonActivity<MyCoupangReviewView, MyCoupangReviewPresenter> implements MyCoupangReviewView, TitleBarFragment.Callback, ProfileCallback, CartCountMvpView {
    /**
     * Null until ButterKnife.bind in onContentViewSet assigns it through the generated binding,
     * and initTabMenu dereferences it, so binding must happen before onCreate reaches initTabMenu.
     */
    @BindView(2131429385)
    TabMenu tabMenu;

    /**
     * Resolved on first get(); supplies the member id for the review fragment and the logged-in
     * check made on every resume.
     */
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    /**
     * Stays null until the first logged-in resume creates and places the fragment; once set, later
     * resumes leave the container alone instead of replacing it again.
     */
    private Fragment reviewFragment;

    /**
     * Any non-negative count picks the alarm style showing that count, so 0 still shows the alarm
     * bar; any negative value, such as the Integer.MIN_VALUE used before a profile arrives, picks
     * the plain back-button style.
     */
    private void showTitleBar(int inviteCount) {
        String title = getString(R.string.review_title);
        if (inviteCount >= 0) {
            replaceTitleBar(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_TITLE_ALARM, title, "", inviteCount));
        } else {
            replaceTitleBar(TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, title));
        }
        // Applied after each replacement, so every title bar variant gets the same styling.
        NewGnbUtils.applyGnbStyle(this);
    }

    /**
     * Uses plain commit, which throws IllegalStateException if state was already saved; the catch
     * only logs, so the old title bar then stays in place.
     */
    private void replaceTitleBar(TitleBarFragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.title_container, fragment);
            transaction.commit();
        } catch (Exception e) {
            L.d(MyCoupangReviewRenewActivity.class.getSimpleName(), e.getMessage(), e);
        }
    }

    /**
     * memberId is always set; tab (default 0) and reviewProduct are copied only when a launching
     * intent exists, so the fragment must cope with their absence.
     */
    private Fragment createReviewFragment() {
        Bundle args = new Bundle();
        args.putString("memberId", this.deviceUser.get().getMemberId());
        Intent intent = getIntent();
        if (intent != null) {
            args.putInt("tab", intent.getIntExtra("tab", 0));
            args.putSerializable("reviewProduct", intent.getSerializableExtra("reviewProduct"));
        }
        return MyCoupangReviewMvpFragment.newInstance(args);
    }

    private void initTabMenu() {
        // 0 is View.VISIBLE.
        this.tabMenu.setVisibility(0);
        this.tabMenu.setParentScreen(getResources().getString(com.telvilia.mobile.common.R.string.mycoupang_review));
        TabHelper.selectTab(this.tabMenu, null);
    }

    /**
     * Receives the launching intent, not an activity result, so it logs the "reviewVideoUploaded"
     * extra given at launch; that value is null when the extra is absent.
     */
    private void handleVideoUploadResult(Intent data) {
        if (data != null) {
            String videoUploadResult = data.getStringExtra("reviewVideoUploaded");
            getPresenter().logVideoUpload(videoUploadResult);
        }
    }

    /**
     * commitAllowingStateLoss lets this run even after state was saved, at the cost that the
     * replacement may not survive a restore.
     */
    private void replaceFragment(Fragment fragment) {
        try {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, fragment);
            transaction.commitAllowingStateLoss();
        } catch (Exception e) {
            L.d(MyCoupangReviewRenewActivity.class.getSimpleName(), e);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_review;
    }

    /**
     * The title bar is installed by showTitleBar from onCreate and onProfileLoaded rather than
     * through this base-class hook.
     */
    @Override
    protected void initTitleBar() {
        // Intentionally empty.
    }

    @Override
    public void showCartCount(long cartCount) {
        CartCountViewUtil.setCartBadgeOnViews(this, cartCount);
    }

    /**
     * Passes a non-null event to every attached fragment that implements
     * TitleBarFragment.Callback; a null event is dropped.
     */
    @Override
    public void onFragmentEvent(MultiFragmentEvent evt, Object data) {
        if (evt != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TitleBarFragment.Callback) {
                    ((TitleBarFragment.Callback) fragment).onFragmentEvent(evt, data);
                }
            }
        }
    }

    @Override
    protected void onContentViewSet() {
        super.onContentViewSet();
        ButterKnife.bind(this);
    }

    @Override
    @NonNull
    public MyCoupangReviewPresenter createPresenter() {
        // The time-log interactor is tagged with this class's simple name, and the cart observer
        // reports back to this view through showCartCount.
        return new MyCoupangReviewPresenter(new ActivityTimeLogInteractor(MyCoupangReviewRenewActivity.class.getSimpleName()), new CartCountObserver(this));
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so that the exit uses the right-swipe animation instead of the
        // default one.
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A non-OK result for request code 7 closes this screen. Non-OK
        // results for other codes are ignored. OK results are handed to every non-null attached
        // fragment.
        if (resultCode != -1 && requestCode == 7) {
            finish();
        } else if (resultCode == -1) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            if (CollectionUtil.isNotEmpty(fragments)) {
                for (Fragment fragment : fragments) {
                    if (fragment != null) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                }
            }
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        // Each fragment attached while a presenter exists is logged as a timing event under its
        // simple class name.
        if (getPresenter() != null && fragment != null && fragment.getClass() != null) {
            getPresenter().logActivityTimeEvent(fragment.getClass().getSimpleName());
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Logged after super.onBackPressed(), so it still runs when the back press finishes the
        // activity.
        getPresenter().logBaseEvent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtil.overrideTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE);
        // Integer.MIN_VALUE forces the back-style title bar until a profile supplies a real count.
        showTitleBar(Integer.MIN_VALUE);
        initTabMenu();
        handleVideoUploadResult(getIntent());
        ReviewBaseLogInteractor.logPageUsage("MyCoupangReviewRenewActivity");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getPresenter() != null) {
            getPresenter().refreshCartCount();
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        // Runs on every resume. When logged out, login is started again on each resume. When
        // logged in with the fragment already placed, nothing happens.
        if (this.deviceUser.get().isLoggedIn()) {
            if (this.reviewFragment == null) {
                this.reviewFragment = createReviewFragment();
                replaceFragment(this.reviewFragment);
                return;
            }
            return;
        }
        this.reviewModelProvider.get().getActivityNavigator(this).startLogin();
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPresenter().startActivityTimeLog();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPresenter().stopActivityTimeLog();
    }

    @Override
    public void onProfileLoaded(ReviewerProfileVO profile) {
        // A null profile reverts to the back-style bar; otherwise its interaction history count
        // picks the alarm bar.
        showTitleBar(profile == null ? Integer.MIN_VALUE : profile.getInteractionHistoryCount());
    }
}
