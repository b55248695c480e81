/*
 * Hosts a reviewer page: a profile header fragment above a tab strip whose body fragment lists
 * writable products, written reviews, or vine products. On start it reloads the profile header
 * when needed, and the profile callback from that header builds the tabs once, or later refreshes
 * their count titles. Body-list callbacks and activity results adjust the shared profile's counts,
 * push them back into the header and retitle the tabs. The current tab's enum ordinal doubles as
 * the tab index, so tabs must be added in enum order. Page-view logging runs on resume or, under
 * an A/B test, once per profile load.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.airbnb.lottie.LottieAnimationView;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.util.ViewUtilsKt;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewAction;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.dto.ReviewProfileQuestVO;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewMyCoupangLogInteractor;
import com.telvilia.mobile.domain.review.presentation.navigation.landing.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.presentation.view.widget.listener.Scrollable;
import com.telvilia.mobile.domain.review.presentation.view.widget.popup.ReviewImageDialog;
import com.telvilia.mobile.domain.review.presentation.viewmodels.MyCoupangReviewViewModel;
import com.telvilia.mobile.domain.review.util.ReviewCommon;
import com.telvilia.mobile.foundation.arch.Event;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class MyCoupangReviewFragment extends Hilt_MyCoupangReviewFragment implements
    TitleBarFragment.Callback {

    /**
     * Root layout toggled by loading-state changes and used as the snack bar anchor; null until
     * inflateBodyContent runs.
     */
    private CoordinatorLayout contentLayout2;
    private ViewGroup bodyContainer;
    private ViewGroup headerContainer;
    private TabLayout tabLayout;
    private View dividerView;
    /**
     * Header fragment recreated by each loadProfileFragment call; also receives header alpha
     * updates from the app bar offset listener.
     */
    private ReviewerProfileFragment profileFragment;

    /**
     * Shared profile whose review counts this fragment edits in place before pushing it back into
     * the header; null until the first profile callback.
     */
    private ReviewerProfileVO profile;

    private MyCoupangReviewViewModel viewModel;

    @Inject
    ReviewWriteHandler writeReviewHandler;

    @Inject
    ReferrerStore referrerStore;

    private ReviewMyCoupangLogInteractor logInteractor;
    /**
     * Under the log A/B test, true once the page view for the current profile load has been
     * logged; loadProfileFragment clears it again.
     */
    private boolean logSent = false;
    /**
     * Set after the first onResume under the log A/B test, so the initial resume leaves page-view
     * logging to logPageViewOnce.
     */
    private boolean resumedOnce = false;

    /**
     * Guards setupTabs so the tabs are built once per profile load; resetTabs clears it.
     */
    private boolean tabsInitialized = false;
    private Callback callback;
    /**
     * Defaults to the writable tab; replaced by the "tab" argument and by tab selections, and read
     * as the tab index through its ordinal.
     */
    private ReviewConstants.MyCoupangReviewTab currentTab = ReviewConstants.MyCoupangReviewTab.REVIEW_WRITABLE_PAGE_TAB;

    private String gainedScoreText;
    private String pushType;

    public interface Callback {
        void onProfileUpdated(ReviewerProfileVO profile);
    }

    /**
     * Shared by all three body list fragments, so a top-button click from any of them goes through
     * the same visibility call.
     */
    private final OnFragmentItemClickListener topButtonListener = new OnFragmentItemClickListener() {
        @Override
        public void onTopButtonClick() {
            setTopButtonVisible(true, false);
        }
    };

    /**
     * Arguments are later read for "tab", "reviewProduct", "writeReviewFrom",
     * "REVIEW_IMAGE_POP_UP", "gainedScoreText", "pushType" and "detailWriteReviewFrom", and are
     * also passed on to the profile header.
     */
    public static MyCoupangReviewFragment newInstance(Bundle args) {
        MyCoupangReviewFragment fragment = new MyCoupangReviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Fragment createWrittenReviewFragment(Bundle bundle) {
        WrittenReviewFragment fragment = WrittenReviewFragment.newInstance(bundle);
        // The list reports its total, which flows into the profile's review count and the
        // written-tab title.
        fragment.setListCallback(count -> updateReviewCount(count));
        fragment.setItemClickListener(topButtonListener);

        return fragment;
    }

    private Fragment createReviewableProductFragment() {
        Bundle bundle = new Bundle();
        // Needs a loaded profile; the banner flag is true only when both profile flags are false.
        bundle.putBoolean("banner", !profile.isCoupangExplorer() && !profile.isRemoveTopBanner());
        bundle.putParcelable("ELIGIBLE_PERIOD_NOTICE_MASSAGE", profile.getNoticeMessage());
        bundle.putBoolean("isProfileRenewal", profile.isProfileRenewal());
        ReviewableProductListFragment fragment = ReviewableProductListFragment.Companion.newInstance(bundle);
        // Page views are logged by this host fragment, so the child does not log on its own
        // resume.
        fragment.setShouldLogOnResume(false);
        fragment.setItemClickListener(topButtonListener);
        // Its count becomes the profile's writable count and the reviewable-tab title.
        fragment.setListCallback(count -> updateWritableReviewCount(count));
        return fragment;
    }

    private Fragment createVineProductFragment() {
        Bundle bundle = new Bundle();
        // Passes the same profile flag that setupTabs uses when deciding whether to add the third
        // tab.
        bundle.putBoolean("isVineTarget", profile.isCoupangExplorer());
        Fragment fragment = VineProductListFragment.newInstance(bundle);
        ((VineProductListFragment)fragment).setItemClickListener(topButtonListener);
        return fragment;
    }

    @Override
    protected void inflateTopContent(LayoutInflater inflater, View view) {
        // Fills the base layout's stub with this page's layout before inflateBodyContent looks up
        // views inside it.
        ViewStub viewStub = view.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        viewStub.setLayoutResource(R.layout.fragment_my_reviewer_page);
        viewStub.inflate();
    }

    @Override
    protected void inflateBodyContent(LayoutInflater inflater, View view) {
        contentLayout2 = view.findViewById(R.id.content_layout);
        bodyContainer = (FrameLayout) view.findViewById(R.id.body_fragment_container);
        headerContainer = (FrameLayout) view.findViewById(R.id.header_fragment_container);
        tabLayout = view.findViewById(R.id.reviewer_page_tab_layout);
        dividerView = view.findViewById(R.id.divider_v1);

        // Clears any tabs left from an earlier view so the next profile load rebuilds them.
        resetTabs();

        appBarLayout = view.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The listener can fire after the fragment is detached; the child fragment manager
                // must not be used then.
                if (!isAdded()) {
                    return;
                }

                // Collapsed only at full scroll, e.g. a range of 300 with an offset of -300 gives
                // true, while -299 gives false.
                collapsed = Math.abs(i) == Math.abs(appBarLayout.getTotalScrollRange());

                // Lets the body list scroll only while the header is fully collapsed.
                Fragment contentFragment = getChildFragmentManager().findFragmentById(bodyContainer
                    .getId());
                if (contentFragment instanceof Scrollable) {
                    ((Scrollable) contentFragment).setScrollable(collapsed);
                }
                if (profileFragment != null) {
                    // Passes the raw offset so the header fades as the app bar collapses.
                    profileFragment.updateHeaderAlpha(i);
                }
            }
        });


        // On the newest API levels the app bar and toolbar get edge-to-edge insets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewUtilsKt.applyEdgeToEdgeInsets(appBarLayout);
            View toolbar = view.findViewById(R.id.toolbar_layout);
                ViewUtilsKt.applyEdgeToEdgeInsets(toolbar);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            // The int argument defaults to 0 when absent, so byIndex picks the tab at position 0.
            currentTab = ReviewConstants.MyCoupangReviewTab.byIndex(args.getInt("tab"));
            ReviewProductVO reviewProduct = (ReviewProductVO) args.getSerializable("reviewProduct");
            String writeReviewFrom = args.getString("writeReviewFrom");
            // A product given without a push source opens the write screen straight away; push
            // arrivals only log it later in logPushEvent.
            if(reviewProduct != null && !"push".equals(writeReviewFrom)) {
                writeReviewHandler.moveToReviewWrite(this, reviewProduct, "review_home", "my_reviewer_page");
            }
            ReviewImageDialogVO reviewImageDialogVO = args.getParcelable("REVIEW_IMAGE_POP_UP");
            gainedScoreText = args.getString("gainedScoreText");
            pushType = args.getString("pushType");

            // The image dialog takes priority; the gained-score snack bar shows only when no
            // dialog is given.
            if (reviewImageDialogVO != null) {
                showReviewImageDialog(reviewImageDialogVO);
            } else if(!StringUtil.isEmpty(gainedScoreText)){
                showSnackBar(gainedScoreText);
            }
        }

        // The retry action rebuilds the tabs and reloads the header, just as onStart does when no
        // profile is shown yet.
        setRetryListener(view -> reloadProfile(view));
    }

    private void reloadProfile(final View view) {
        resetTabs();
        loadProfileFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled; both child fragments get the result first, then the
        // counts are adjusted here.
        if (resultCode == Activity.RESULT_OK) {
            Fragment bodyFragment = findChildFragment(R.id.body_fragment_container);
            if (bodyFragment != null) {
                bodyFragment.onActivityResult(requestCode, resultCode, data);
            }

            Fragment headerFragment = findChildFragment(R.id.header_fragment_container);
            if (headerFragment != null) {
                headerFragment.onActivityResult(requestCode, resultCode, data);
            }

            // 후기 작성 또는 [후기] -> 후기 삭제한 것에 대해서 처리
            if (requestCode == 1 || requestCode == 2 || requestCode == 3) {
                // Without a loaded profile there are no counts to adjust.
                if (profile == null) {
                    return;
                }

                if (currentTab == ReviewConstants.MyCoupangReviewTab.REVIEW_WRITABLE_PAGE_TAB) {
                    // A review written from the writable tab moves one item between counts, e.g. 5
                    // writable and 10 written become 4 and 11.
                    profile.setWritableReviewCount(profile.getWritableReviewCount() - 1);
                    profile.setReviewCount(profile.getReviewCount() + 1);
                    refreshProfileFragment();
                    updateTabTitles(profile);

                } else if (currentTab == ReviewConstants.MyCoupangReviewTab.MY_REVIEW_PAGE_TAB) {
                    // A null intent or a result of another type throws here and is only logged by
                    // the catch.
                    try {
                        ReviewActivityResult reason = (ReviewActivityResult) data.getSerializableExtra("resultType");
                        if (reason == null) {
                            return;
                        }

                        // Only a single-review delete lowers the written count; other result
                        // actions leave it unchanged.
                        if (ReviewCommon.toReviewAction(reason) == ReviewAction.DELETE_SINGLE_REVIEW) {
                            profile.setReviewCount(profile.getReviewCount() - 1);
                            refreshProfileFragment();
                            updateTabTitles(profile);
                        }
                    } catch (Exception e) {
                        L.d(getClass().getSimpleName(), e.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements Callback is told about profile changes.
        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is scoped to this fragment, and its events are observed with the fragment
        // as owner, so they arrive from onCreate on.
        this.viewModel = new ViewModelProvider(this).get(MyCoupangReviewViewModel.class);
        observeViewModel();
    }

    private void observeViewModel() {
        viewModel.getViewEvent().observe(this, this::onViewEvent);
    }

    private void onViewEvent(Event<MyCoupangReviewViewModel.ViewEvent> viewEvent) {
        // An event that is null or of neither type falls through both checks and does nothing.
        MyCoupangReviewViewModel.ViewEvent event = viewEvent.getContentIfNotHandled();

        if (event instanceof MyCoupangReviewViewModel.ViewEvent.UpdateQuest)
            updateQuest(((MyCoupangReviewViewModel.ViewEvent.UpdateQuest) event).getQuest());
        if (event instanceof MyCoupangReviewViewModel.ViewEvent.ShowConfetti) {
            showConfetti(((MyCoupangReviewViewModel.ViewEvent.ShowConfetti) event).getTop());
        }
    }

    private void updateReviewCount(int count) {
        // Skips the refresh when the list total already matches the profile, avoiding redundant
        // header and tab updates.
        if (profile != null && profile.getReviewCount() != count) {
            profile.setReviewCount(count);
            refreshProfileFragment();
            updateTabTitles(profile);
        }
    }

    private void updateWritableReviewCount(int count) {
        // Same rule as updateReviewCount, applied to the writable count.
        if (profile != null && profile.getWritableReviewCount() != count) {
            profile.setWritableReviewCount(count);
            refreshProfileFragment();
            updateTabTitles(profile);
        }
    }

    private void updateQuest(ReviewProfileQuestVO quest) {
        // The second argument is true while the app bar is not fully collapsed.
        viewModel.publishQuest(quest, !collapsed);
    }

    private void onProfileLoaded(ReviewerProfileVO profile) {
        setProfile(profile);
        notifyProfileUpdated(profile);
        updateDividerVisibility(profile);
        // A null profile only reaches updateTabTitles, which returns at once, so setupTabs always
        // receives a non-null profile.
        if (tabsInitialized || profile == null) {
            updateTabTitles(profile);
        } else {
            setupTabs(profile);
        }
        // Logs the page view only after the profile is known, so the tab's review count in the log
        // is filled.
        logPageViewOnce();
    }

    private void updateDividerVisibility(ReviewerProfileVO profile) {
        // The divider is hidden only for renewal profiles; a null profile keeps it visible.
        if(profile != null && profile.isProfileRenewal()) {
            if (dividerView != null) {
                dividerView.setVisibility(View.GONE);
            }
        } else {
            if (dividerView != null) {
                dividerView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onReceiveEvent(MultiFragmentEvent event, Object bundle) {

        switch (event) {
            case ALARM:
                // Opening alarms zeroes the unseen interaction count and tells the host before
                // leaving the page.
                if (profile != null) {
                    profile.setInteractionHistoryCount(0);
                    notifyProfileUpdated(profile);
                }
                navigator.toReviewAlarmHistoryActivity();
                break;
            case SETTING:
                if (logInteractor != null) {
                    logInteractor.logReviewerSettingClick();
                }
                // Settings open only when the profile carries a non-empty settings URL; the click
                // is logged even when it does not.
                if (profile != null && StringUtil.isNotEmpty(profile.getReviewerSettingWebUrl())) {
                    navigator.toReviewWebViewActivity(getString(R.string.review_setting), profile.getReviewerSettingWebUrl(), 34);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // With the log AB test on, the first page view is logged once the profile has loaded
        if (CommonABTest.isNativeReviewSubmissionLogEnabled()) {
            if (logSent && resumedOnce) {
                getLogInteractor().logReviewerPageView(currentTab.ordinal(), getReviewSource(), getTabReviewCount(currentTab));
                logPushEvent();
            }
            resumedOnce = true;
        } else {
            // Without the test, every resume logs, with the tab count possibly 0 if the profile is
            // not loaded yet.
            getLogInteractor().logReviewerPageView(currentTab.ordinal(), getReviewSource(), getTabReviewCount(currentTab));
            logPushEvent();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // A kept profile and header mean only the empty view needs hiding; otherwise tabs are
        // cleared and the header reloaded, which in turn rebuilds the tabs.
        if (profile != null && findChildFragment(headerContainer.getId()) != null) {
            updateEmptyView(false, null);
        } else {
            resetTabs();
            loadProfileFragment();
        }
    }

    private void showConfetti(final boolean top) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        final LottieAnimationView animationView = new LottieAnimationView(activity);
        animationView.setScaleType(ImageView.ScaleType.FIT_XY);
        animationView.setAnimation(top ? R.raw.quest_confetti_top : R.raw.quest_confetti_bottom);

        // The panel is as tall as the screen is wide.
        int height = activity.getResources().getDisplayMetrics().widthPixels;

        // A panel window that takes neither touches nor focus, so the page below stays usable
        // while the animation plays; it is translucent for the animation's transparent areas.
        WindowManager.LayoutParams LayoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, height, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        LayoutParams.gravity = top ? Gravity.TOP : Gravity.BOTTOM;
        final WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(animationView, LayoutParams);

        animationView.g(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The window view is removed on both end and cancel so the overlay never outlives
                // its animation.
                windowManager.removeView(animationView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                windowManager.removeView(animationView);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animationView.u();
    }

    private void showReviewImageDialog(ReviewImageDialogVO reviewImageDialogVO) {
        DialogFragment selectImageDialog = new ReviewImageDialog(reviewImageDialogVO);
        // The dialog is shown only when a fragment manager is present.
        if (getFragmentManager() != null) {
            selectImageDialog.show(getFragmentManager(), null);
        }
    }

    private void showTabContent(ReviewConstants.MyCoupangReviewTab tab) {
        Fragment contentFragment;
        switch (tab) {
            case REVIEW_WRITABLE_PAGE_TAB:
                contentFragment = createReviewableProductFragment();
                break;
            case MY_REVIEW_PAGE_TAB:
                Bundle bundle = new Bundle();

                // Under the migration test the list is told its source instead of a member ID.
                if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                    bundle.putString("fromSource", "mycoupang");
                } else {
                    // MemberId may be missing; it is only passed when present
                    String memberId = null;
                    // Needs a loaded profile; a missing member leaves the bundle without
                    // "memberId".
                    if(profile.getMember() != null) {
                        memberId = profile.getMember().getId();
                    }
                    if (memberId != null) {
                        bundle.putString("memberId", memberId);
                    }
                }

                contentFragment = createWrittenReviewFragment(bundle);
                break;
            case VINE_PAGE_TAB:
                contentFragment = createVineProductFragment();
                break;
            default:
                contentFragment = new Fragment();
        }

        // Scrollable bodies route their scroll callback to onTopButtonClicked, which acts only
        // while collapsed.
        if(contentFragment instanceof Scrollable) {
            ((Scrollable) contentFragment).setScrollCallback(() -> onTopButtonClicked());
        }
        // Replaces the previous body, so each tab switch builds a fresh list fragment.
        replaceChildFragment(bodyContainer.getId(), contentFragment);
        updateEmptyView(false, null);
    }

    private void onTopButtonClicked() {
        if(collapsed) {
            setTopButtonVisible(true, false);
        }
    }

    private void setupTabs(ReviewerProfileVO profile) {
        // Runs once per profile load; a view without a tab strip leaves the flag false so a later
        // load can try again.
        if (tabsInitialized || tabLayout == null) return;
        // Tabs are added in enum order, writable then written then vine, because
        // currentTab.ordinal() is used as the tab index.
        tabLayout.addTab(tabLayout.newTab().setTag("reviewableProduct"));
        tabLayout.addTab(tabLayout.newTab().setTag("writtenReview"));

        // The vine tab appears only when it is not removed and the profile qualifies; a vine tab
        // request without that tab falls back to the writable tab.
        if (!profile.isRemoveVineTab() && (profile.isCoupangExplorer() || profile.isVineNoticeExpTarget())) {
            tabLayout.addTab(tabLayout.newTab().setTag("coupangAdventurer").setText(getString(R.string.coupang_explorer)));
        } else if (currentTab == ReviewConstants.MyCoupangReviewTab.VINE_PAGE_TAB) {
            currentTab = ReviewConstants.MyCoupangReviewTab.REVIEW_WRITABLE_PAGE_TAB;
        }
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

        updateTabTitles(profile);

        // Selecting before the listener is attached avoids a duplicate body swap and log; the body
        // is shown explicitly on the next line instead.
        final int selectIndex = currentTab.ordinal();
        TabLayout.Tab tab = tabLayout.getTabAt(selectIndex);
        if (tab != null) {
            tab.select();
        }
        showTabContent(currentTab);

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps the clicked position back to the enum, which relies on the same order as
                // the tabs were added.
                currentTab = ReviewConstants.MyCoupangReviewTab.byIndex(tab.getPosition());
                showTabContent(currentTab);
                // Both tab logs are sent only once the log interactor exists, which happens after
                // the first page-view log.
                if (logInteractor != null) {
                    logInteractor.logReviewerTabClick(tab.getPosition(), profile.isCoupangExplorer());
                    getLogInteractor().logReviewerPageView(currentTab.ordinal(), getReviewSource(), getTabReviewCount(currentTab));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {}

            @Override
            public void onTabReselected(TabLayout.Tab tab) {}
        });

        tabsInitialized = true;
    }

    private void resetTabs() {
        if (tabLayout != null&&tabLayout.getChildCount()>0)
            tabLayout.removeAllTabs();
        tabsInitialized = false;
    }

    private void updateTabTitles(ReviewerProfileVO profile) {
        // Returns early when detached, before the view exists, or without a profile; tabs missing
        // their tag are skipped.
        if (getContext() == null || tabLayout == null || profile == null) { return; }
        TabLayout.Tab reviewableTab = findTabByTag("reviewableProduct");
        if (reviewableTab != null) {
            // Each title formats the current count into its string resource, e.g. a writable count
            // of 4 is inserted as "4".
            reviewableTab.setText(String.format(getString(R.string.reviewable_review), String.valueOf(profile.getWritableReviewCount())));
        }
        TabLayout.Tab writtenTab = findTabByTag("writtenReview");
        if (writtenTab != null) {
            writtenTab.setText(String.format(getString(R.string.written_review), String.valueOf(profile.getReviewCount())));
        }
    }

    /**
     * Count sent with page-view logs; the vine tab and a missing profile both report 0.
     */
    private long getTabReviewCount(ReviewConstants.MyCoupangReviewTab tab) {
        if (profile == null) { return 0; }
        switch (tab) {
            case REVIEW_WRITABLE_PAGE_TAB:
                return profile.getWritableReviewCount();
            case MY_REVIEW_PAGE_TAB:
                return profile.getReviewCount();
            case VINE_PAGE_TAB:
            default:
                return 0;
        }
    }

    private TabLayout.Tab findTabByTag(final String tag) {
        // Linear scan over the tabs; an empty tag, a missing tab strip, or no match returns null.
        if (StringUtil.isNotEmpty(tag) && tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null && tab.getTag() instanceof String && tag.equals(tab.getTag())) {
                    return tab;
                }
            }
        }
        return null;
    }

    private void showSnackBar(String message) {
        if (contentLayout2 != null && StringUtil.isNotEmpty(message)) {
            SnackBar.Companion.make(contentLayout2).withText(message).show();
        }
    }

    public void selectTab(ReviewConstants.MyCoupangReviewTab tab) {
        // Expands the header first so the newly shown list starts with the app bar open.
        appBarLayout.setExpanded(true);

        currentTab = tab;
        tabLayout.selectTab(tabLayout.getTabAt(currentTab.ordinal()));
        showTabContent(currentTab);
    }

    private void loadProfileFragment() {
        // Clears the log flag so the upcoming profile load logs one fresh page view.
        if (CommonABTest.isNativeReviewSubmissionLogEnabled()) {
            logSent = false;
        }
        // The flag is written into this fragment's own arguments bundle before the header gets
        // them.
        if (CommonABTest.isReviewMemberSrlMigrationEnabled() && getArguments() != null) {
            getArguments().putBoolean("isMyReview", true);
        }
        profileFragment = ReviewerProfileFragment.newInstance(getArguments());
        // Each header load calls back into onProfileLoaded, which sets the profile, notifies the
        // host and builds or retitles the tabs.
        profileFragment.setUpdateProfileCallback(profileVO -> onProfileLoaded(profileVO));
        replaceChildFragment(headerContainer.getId(), profileFragment);
    }

    private void refreshProfileFragment() {
        if (profileFragment != null) {
            // Pushes the in-place edited profile back into the header; nothing happens before the
            // header exists.
            profileFragment.updateProfile2(profile);
        }
    }

    private void notifyProfileUpdated(ReviewerProfileVO profile) {
        if (callback != null) {
            callback.onProfileUpdated(profile);
        }
    }

    private void setProfile(ReviewerProfileVO profile) {
        this.profile = profile;
    }

    @Override
    protected void onLoadingStateChanged(boolean isShowProgress) {
        // Shows the content layout while the progress state is on and hides it otherwise.
        if (isShowProgress) {
            contentLayout2.setVisibility(View.VISIBLE);
        } else {
            contentLayout2.setVisibility(View.GONE);
        }
    }

    private void logPageViewOnce() {
        // Under the log test this logs once per profile load; the flag stops later profile
        // callbacks from logging again.
        if (CommonABTest.isNativeReviewSubmissionLogEnabled() && !logSent) {
            getLogInteractor().logReviewerPageView(currentTab.ordinal(), getReviewSource(), getTabReviewCount(currentTab));
            logPushEvent();
            logSent = true;
        }
    }

    private void logPushEvent() {
        // Only push arrivals log; product IDs stay null when no product was passed.
        if (!"push".equals(getWriteReviewFrom())) {
            return;
        }
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        ReviewProductVO reviewProduct = (ReviewProductVO) args.getSerializable("reviewProduct");
        Long orderId = null;
        Long productId = null;
        Long vendorItemId = null;
        String categoryId = null;
        if (reviewProduct != null) {
            orderId = reviewProduct.getOrderId();
            productId = reviewProduct.getProductId();
            vendorItemId = reviewProduct.getVendorItemId();
            categoryId = reviewProduct.getCategoryId();
        }
        getLogInteractor().logReviewRequestPushClick(orderId, productId, vendorItemId, categoryId, pushType);
    }

    private ReviewMyCoupangLogInteractor getLogInteractor() {
        // Created lazily so the injected referrer store is available when it is first built.
        if (logInteractor == null) {
            logInteractor = new ReviewMyCoupangLogInteractor(referrerStore);
        }
        return logInteractor;
    }

    private String getReviewSource() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }
        String reviewSource = args.getString("writeReviewFrom");
        // For push arrivals a "detailWriteReviewFrom" value replaces the source, e.g. "push"
        // becomes that detail value when set.
        if ("push".equals(reviewSource)) {
            String directReviewSource = args.getString("detailWriteReviewFrom");
            if (directReviewSource != null) {
                reviewSource = directReviewSource;
            }
        }
        return reviewSource;
    }
    /**
     * Raw "writeReviewFrom" argument, without the push override applied in getReviewSource.
     */
    private String getWriteReviewFrom() {
        Bundle args = getArguments();
        if (args != null) {
            return args.getString("writeReviewFrom");
        }
        return null;
    }

}
