/*
 * Hosts the reviewer's own review page, with a profile header fragment in one container and a
 * tabbed list fragment in the body container. On start it loads the header, V1 or V2 depending on
 * the renewal A/B flag. Once the header reports the reviewer profile, the tabs are built a single
 * time and afterwards only retitled with counts. Child list fragments are created lazily, cached,
 * and report count changes back; these are written into the shared profile object and pushed to
 * the header and the tab titles. Activity results for write, edit and external requests adjust the
 * same counts, and the app bar offset decides whether the body list may scroll.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ScrollCallback;
import com.telvilia.mobile.domain.review.Scrollable;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewAction;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.view.ReviewImageDialog;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewMyCoupangLogInteractor;
import com.telvilia.mobile.domain.review.mvp.view.ReviewableProductListMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.ReviewableProductListMvpFragmentV2;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerProfileMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerProfileMvpFragmentV2;
import com.telvilia.mobile.domain.review.mvp.view.VineProductListMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.WrittenReviewMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.WrittenReviewMvpFragmentV2;
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.widget.ReviewVideoUploadProgressView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.units.SnackBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Also receives title bar events (alarm, setting, search) through TitleBarFragment.Callback.
 */
public class MyCoupangReviewFragment extends ReviewFragment implements TitleBarFragment.Callback {
    /**
     * Tab tags let findTabByTag locate a tab regardless of its position; the tab with the third
     * tag exists only for explorer profiles.
     */
    private static final String TAG_REVIEWABLE_PRODUCT = "reviewableProduct";
    private static final String TAG_WRITTEN_REVIEW = "writtenReview";
    private static final String TAG_COUPANG_ADVENTURER = "coupangAdventurer";
    /**
     * All three request codes are handled the same way in onActivityResult; the tab that was
     * selected decides which count changes.
     */
    private static final int REQ_ACTIVITY_REVIEW_WRITE = 1;
    private static final int REQ_ACTIVITY_REVIEW_EDIT = 2;
    private static final int REQ_ACTIVITY_EXTERNAL = 3;

    /**
     * Resolved lazily and read only to get the member id for review search.
     */
    private final ModuleLazy<DeviceUser> deviceUserLazy2 = new ModuleLazy<>(CommonModule.DEVICE_USER);

    private CoordinatorLayout coordinatorLayout;
    private ViewGroup bodyContainer;
    private ViewGroup headerContainer;
    private TabLayout tabLayout;
    /**
     * Package-private so the upload observer and the cancel-click helper classes can update it.
     */
    ReviewVideoUploadProgressView uploadProgressBar;

    /**
     * True once setupTabs has built the tabs; resetTabs clears it so the next profile load
     * rebuilds the tabs instead of only retitling them.
     */
    private boolean tabsAdded = false;
    /**
     * Tab index: 0 is reviewable products, 1 is written reviews, 2 is explorer products. It is
     * also read in onActivityResult to tell which list the result came from.
     */
    private int selectedTab = 0;

    /**
     * Child list fragments are cached after first creation, so switching back to a tab shows the
     * same instance; the V1 or V2 field is used according to the renewal A/B flag.
     */
    @Nullable
    private VineProductListMvpFragment vineProductFragment;
    @Nullable
    private WrittenReviewMvpFragment writtenReviewFragment;
    @Nullable
    private WrittenReviewMvpFragmentV2 writtenReviewFragmentV2;
    @Nullable
    private ReviewableProductListMvpFragment reviewableProductFragment;
    @Nullable
    private ReviewableProductListMvpFragmentV2 reviewableProductFragmentV2;

    /**
     * Reviewer profile reported by the header, null until then. Count updates change this object
     * in place and then push it to the header fragments and the tab titles.
     */
    private ReviewerProfileVO profile;
    private ReviewerProfileMvpFragment profileFragment;

    @Nullable
    private ReviewerProfileMvpFragmentV2 profileFragmentV2;
    /**
     * Creates the reviewable list on first use from profile data, so profile must already be set.
     * The banner flag is true for non-explorers, and count reports from the list update the
     * profile's writable count.
     */
    @NonNull
    private Fragment getReviewableProductFragment() {
        if (reviewableProductFragment == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("banner", !profile.isCoupangExplorer());
            bundle.putParcelable("ELIGIBLE_PERIOD_NOTICE_MASSAGE", profile.getNoticeMessage());
            bundle.putParcelable("REVIEWABLE_PRODUCT_HEADER", profile.getReviewableProductHeader());

            reviewableProductFragment = ReviewableProductListMvpFragment.newInstance(bundle);
            reviewableProductFragment.setItemClickListener(itemClickListener);
            reviewableProductFragment.setReviewListCallback(reviewCount -> updateWritableReviewCount(reviewCount));
        }
        return reviewableProductFragment;
    }

    /**
     * Same as the V1 getter but for the renewal page; its count reports go to
     * onReviewableCountChanged.
     */
    @NonNull
    private Fragment getReviewableProductFragmentV2() {
        if (reviewableProductFragmentV2 == null) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("banner", !profile.isCoupangExplorer());
            bundle.putParcelable("ELIGIBLE_PERIOD_NOTICE_MASSAGE", profile.getNoticeMessage());
            bundle.putParcelable("REVIEWABLE_PRODUCT_HEADER", profile.getReviewableProductHeader());

            reviewableProductFragmentV2 = ReviewableProductListMvpFragmentV2.Companion.newInstance(bundle);
            reviewableProductFragmentV2.setItemClickListener(itemClickListener);
            reviewableProductFragmentV2.setReviewListCallback(reviewCount -> onReviewableCountChanged(reviewCount));
        }
        return reviewableProductFragmentV2;
    }

    @NonNull
    private Fragment getWrittenReviewFragment(@Nullable Bundle bundle) {
        if (writtenReviewFragment == null) {
            writtenReviewFragment = WrittenReviewMvpFragment.newInstance(bundle);
            writtenReviewFragment.setReviewListCallback(reviewCount -> updateReviewCount(reviewCount));
            writtenReviewFragment.setItemClickListener(itemClickListener);
        }
        return writtenReviewFragment;
    }

    @NonNull
    private Fragment getWrittenReviewFragmentV2(@Nullable Bundle bundle) {
        if (writtenReviewFragmentV2 == null) {
            writtenReviewFragmentV2 = WrittenReviewMvpFragmentV2.Companion.newInstance(bundle);
            writtenReviewFragmentV2.setReviewListCallback(reviewCount -> onWrittenReviewCountChanged(reviewCount));
            writtenReviewFragmentV2.setItemClickListener(itemClickListener);
        }
        return writtenReviewFragmentV2;
    }

    @NonNull
    private Fragment getVineProductFragment() {
        if (vineProductFragment == null) {
            vineProductFragment = VineProductListMvpFragment.newInstance();
            vineProductFragment.setItemClickListener(itemClickListener);
        }
        return vineProductFragment;
    }

    @Override
    protected void inflateContentView(LayoutInflater inflater, View rootView) {
        ViewStub contentViewStub = rootView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        contentViewStub.setLayoutResource(R.layout.fragment_my_reviewer_page);
        contentViewStub.inflate();
    }

    @Override
    protected void initView(LayoutInflater inflater, View rootView) {
        coordinatorLayout = rootView.findViewById(R.id.content_layout);
        bodyContainer = (FrameLayout) rootView.findViewById(R.id.body_fragment_container);
        headerContainer = (FrameLayout) rootView.findViewById(R.id.header_fragment_container);
        tabLayout = rootView.findViewById(R.id.reviewer_page_tab_layout);
        // Clears any tabs left on the layout so that setupTabs starts from an empty strip.
        resetTabs();
        appBarLayout = rootView.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, final int verticalOffset) {
                // Ignores offset events that arrive while the fragment is not added.
                if (!isAdded()) return;
                // Collapsed means scrolled by the full range: with a range of 300, an offset of
                // -300 counts as collapsed and -299 does not.
                isAppBarCollapsed = Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange());

                Fragment bodyFragment = getChildFragmentManager().findFragmentById(bodyContainer.getId());
                // The body list scrolls only while the app bar is fully collapsed; each header
                // variant also receives the offset for its own effects.
                if (bodyFragment instanceof Scrollable) {
                    ((Scrollable) bodyFragment).setScrollEnabled(isAppBarCollapsed);
                }
                if (profileFragment != null) {
                    profileFragment.applyScrollAlpha(verticalOffset);
                }
                if (profileFragmentV2 != null) {
                    profileFragmentV2.onAppBarOffsetChanged(verticalOffset);
                }
            }
        });

        // Updated by the upload observer and the cancel handler; within this class it is only ever
        // hidden.
        uploadProgressBar = rootView.findViewById(R.id.video_upload_progress_bar);
    }

    @Override
    protected void onLoadingChanged3(boolean isLoading) {
        if (isLoading) {
            coordinatorLayout.setVisibility(View.VISIBLE);
        } else {
            coordinatorLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing key reads as 0 and a negative value is clamped to 0, so -1 opens the
            // reviewable tab.
            selectedTab = arguments.getInt("tab") < 0 ? 0 : arguments.getInt("tab");

            ReviewProductVO reviewProduct = (ReviewProductVO) arguments.getSerializable("reviewProduct");
            if (reviewProduct != null) {
                // A product passed in the arguments starts review writing at once.
                ReviewWriteHandler.getInstance().writeReview(this, reviewProduct, "review_home");
            }

            ReviewImageDialogVO reviewImageDialogPopUp = arguments.getParcelable("REVIEW_IMAGE_POP_UP");
            gainedScoreText = arguments.getString("gainedScoreText");

            // The image popup takes precedence; the gained-score snackbar shows only when there is
            // no popup and the text is not empty.
            if (reviewImageDialogPopUp != null) {
                showImageDialog(reviewImageDialogPopUp);
            } else if (!StringUtil.isEmpty(gainedScoreText)) {
                showSnackBar(gainedScoreText);
            }
        }
        // Retrying from the empty view rebuilds from scratch: the tabs are removed and the header
        // reloads, which builds the tabs again once it reports the profile.
        setEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onEmptyViewClicked(View view) {
                resetTabs();
                loadProfileTab();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored entirely, including for child fragments.
        if (resultCode != Activity.RESULT_OK) return;

        // Forwards the result to whichever body and header children are present before the counts
        // are adjusted here.
        Fragment bodyFragment = findChildFragment(R.id.body_fragment_container);
        if(bodyFragment != null) {
            bodyFragment.onActivityResult(requestCode, resultCode, data);
        }

        Fragment headerFragment = findChildFragment(R.id.header_fragment_container);
        if(headerFragment != null) {
            headerFragment.onActivityResult(requestCode, resultCode, data);
        }

        switch (requestCode) {
            case REQ_ACTIVITY_REVIEW_WRITE:
            case REQ_ACTIVITY_REVIEW_EDIT:
            case REQ_ACTIVITY_EXTERNAL:
                // Counts live on profile, so nothing changes before it is loaded.
                if (profile == null) break;
                // A review was written from the reviewable list, so 5 writable and 10 written
                // become 4 and 11. The cached written-review fragments are dropped so the written
                // tab is rebuilt on its next visit.
                if (selectedTab == 0) {  //작성가능리뷰 Case
                    profile.setWritableReviewCount(profile.getWritableReviewCount() - 1);
                    profile.setReviewCount(profile.getReviewCount() + 1);
                    refreshProfileFragments();
                    updateTabTitles(profile);
                    clearFragmentReferences();
                } else if (selectedTab == 1) { //작성리뷰 Case
                    try {
                        ReviewActivityResult reviewActivityResult = (ReviewActivityResult) data.getSerializableExtra("resultType");
                        if (reviewActivityResult != null) {
                            ReviewAction reviewAction = ReviewCommon.mapResultToAction(reviewActivityResult);
                            if (reviewAction == ReviewAction.DELETE_SINGLE_REVIEW) {
                                profile.setReviewCount(profile.getReviewCount() - 1);
                                refreshProfileFragments();
                                updateTabTitles(profile);
                            }
                        }
                    } catch (Exception e) {
                        L.d(getClass().getSimpleName(), e.getMessage());
                    }

                }
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // parentCallback stays null when the host activity does not implement Callback, which
        // makes notifyProfileUpdated a no-op.
        if (context instanceof Callback) {
            parentCallback = (Callback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, with profile and the cached child fragments, across activity
        // recreation; onStart relies on that to skip reloading.
        setRetainInstance(true);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a page view on every resume, not only on first display.
        ReviewMyCoupangLogInteractor.logPageView();
    }

    @Override
    public void onStart() {
        super.onStart();
        //프로필이 있고 && 헤더 프레그먼트가 있으면 return
        if (profile != null && findChildFragment(headerContainer.getId()) != null) {
            showEmptyState(false, null);
            return;
        }
        resetTabs();
        loadProfileTab();
    }

    /**
     * The renewal A/B flag picks the header version here, and showTabFragment picks the list
     * versions by the same flag.
     */
    private void loadProfileTab() {
        if (ReviewABTest.isReviewPageRenewalP1()) {
            addProfileFragmentV2();
        } else {
            addProfileFragmentV1();
        }
    }

    /**
     * Every child list reports item clicks here, which asks for the app bar to be expanded.
     */
    private final OnFragmentItemClickListener itemClickListener = new OnFragmentItemClickListener() {
        @Override
        public void onFragmentItemClick() {
            setAppBarExpanded(true, false);
        }
    };

    private void setProfile(ReviewerProfileVO profile) {
        this.profile = profile;
    }

    private Callback parentCallback;

    @Override
    public void onTitleBarAction(MultiFragmentEvent event, Object params) {
        // Events other than the three handled cases are ignored.
        switch (event) {
            case ALARM:
                if (profile != null) {
                    // Sets the interaction history count to 0 locally and notifies the parent
                    // before opening the alarm list.
                    profile.setInteractionHistoryCount(0);
                    notifyProfileUpdated(profile);
                }
                navigator.openAlarmList();
                break;
            case SETTING:
                // Settings open only when a profile with a non-empty settings URL is loaded.
                if (profile != null && StringUtil.isNotEmpty(profile.getReviewerSettingWebUrl())) {
                    navigator.openWebView(getString(R.string.review_setting), profile.getReviewerSettingWebUrl(), 34);
                }
                break;
            case SEARCH:
                // The stored member id is converted with Long.valueOf for the search screen.
                navigator.openReviewSearch(Long.valueOf(deviceUserLazy2.get().getMemberId()));
                break;
            default:
                break;
        }
    }

    private void addProfileFragmentV1() {
        // Each call builds a new header fragment that replaces the current one. Its callback
        // stores the profile and notifies the parent, then builds the tabs the first time or only
        // retitles them later.
        profileFragment = ReviewerProfileMvpFragment.newInstance();
        profileFragment.setCallback(new ReviewerProfileMvpFragment.Callback() {
            @Override
            public void onProfileLoaded(ReviewerProfileVO reviewerProfileVO) {
                setProfile(reviewerProfileVO);
                notifyProfileUpdated(reviewerProfileVO);

                if (!tabsAdded) {
                    setupTabs(reviewerProfileVO);
                } else {
                    updateTabTitles(reviewerProfileVO);
                }
            }
        });
        // The header receives this fragment's own arguments unchanged.
        profileFragment.setArguments(getArguments());

        replaceChildFragment(headerContainer.getId(), profileFragment);
    }

    private void addProfileFragmentV2() {
        profileFragmentV2 = ReviewerProfileMvpFragmentV2.Companion.newInstance(getArguments());
        // The V2 header reports through onProfileLoaded, which, unlike the V1 callback, also
        // tolerates a null profile.
        profileFragmentV2.setCallback(reviewerProfileVO -> onProfileLoaded(reviewerProfileVO));
        replaceChildFragment(headerContainer.getId(), profileFragmentV2);
    }

    private void onProfileLoaded(ReviewerProfileVO reviewerProfileVO) {
        setProfile(reviewerProfileVO);
        notifyProfileUpdated(reviewerProfileVO);
        // A null profile is still stored and sent to the parent, but it skips tab setup, and
        // updateTabTitles then returns early, leaving the tabs untouched.
        if (!tabsAdded && reviewerProfileVO != null) {
            setupTabs(reviewerProfileVO);
        } else {
            updateTabTitles(reviewerProfileVO);
        }
    }
    /**
     * Arguments may carry tab, reviewProduct, REVIEW_IMAGE_POP_UP and gainedScoreText, which are
     * read in onActivityCreated; they are also passed on to the header fragment.
     */
    public static MyCoupangReviewFragment newInstance(Bundle bundle) {
        MyCoupangReviewFragment fragment = new MyCoupangReviewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupTabs(@NonNull ReviewerProfileVO reviewerProfileVO) {
        // Guarded by tabsAdded against repeats; if tabLayout is null nothing happens and the flag
        // stays false.
        if (!tabsAdded) {
            if (tabLayout != null) {
                tabLayout.addTab(tabLayout.newTab().setTag(TAG_REVIEWABLE_PRODUCT));
                tabLayout.addTab(tabLayout.newTab().setTag(TAG_WRITTEN_REVIEW));
                // Only explorers get the third tab; a non-explorer who asks for tab 2 falls back
                // to tab 0 because that tab does not exist.
                if (reviewerProfileVO.isCoupangExplorer()) {
                    tabLayout.addTab(tabLayout.newTab().setTag(TAG_COUPANG_ADVENTURER).setText(getString(R.string.coupang_explorer)));
                } else if (selectedTab == 2) { //코쿠플러가 아닌경우에는 2번탭으로 접근을 막음
                    selectedTab = 0;
                }
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                updateTabTitles(reviewerProfileVO);
                // The initial tab is selected and its fragment shown explicitly here, and the
                // listener is installed only afterwards. An index with no tab, such as 3, leaves
                // nothing selected while showTabFragment shows an empty fragment.
                TabLayout.Tab clickedTab = tabLayout.getTabAt(selectedTab);
                if (clickedTab != null) {
                    clickedTab.select();
                }
                showTabFragment(selectedTab);
                tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Keeps selectedTab in step with the user's choice so that
                        // onActivityResult knows which list was active.
                        selectedTab = tab.getPosition();
                        showTabFragment(tab.getPosition());
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                tabsAdded = true;
            }
        }
    }

    private void updateTabTitles(ReviewerProfileVO reviewerProfileVO) {
        // Rewrites the first two tab titles with the profile's counts. It is skipped when
        // detached, before the tabs exist, or with no profile, and the explorer tab keeps its
        // fixed title.
        if (getContext() == null || tabLayout == null || reviewerProfileVO == null) return;

        TabLayout.Tab tab = findTabByTag(TAG_REVIEWABLE_PRODUCT);
        //작성가능한 리뷰 개수 업데이트
        if (tab != null) {
            tab.setText(String.format(getString(R.string.reviewable_review), String.valueOf(reviewerProfileVO.getWritableReviewCount())));
        }

        tab = findTabByTag(TAG_WRITTEN_REVIEW);
        //작성한 리뷰 개수 업데이트
        if (tab != null) {
            tab.setText(String.format(getString(R.string.written_review), String.valueOf(reviewerProfileVO.getReviewCount()))); //작성한 리뷰
        }
    }

    /**
     * 작성한 리뷰 fragment 를 다시 생성하도록 참조를 해제함
     */
    private void clearFragmentReferences() {
        writtenReviewFragment = null;
        writtenReviewFragmentV2 = null;
    }

    private void resetTabs() {
        // Removing the tabs and clearing the flag lets the next profile load rebuild the tab
        // strip.
        if (tabLayout != null && tabLayout.getChildCount() > 0) {
            tabLayout.removeAllTabs();
        }
        tabsAdded = false;
    }

    private void showTabFragment(int position) {
        // Picks or creates the body fragment for a tab index, wires up scroll handling, and puts
        // the fragment in the body container.
        Fragment fragment;
        switch (position) {
            case 0:
                if (ReviewABTest.isReviewPageRenewalP1())
                    fragment = getReviewableProductFragmentV2();
                else
                    fragment = getReviewableProductFragment();
                break;
            case 1:
                Bundle arg = new Bundle();
                // Assumes that profile and its member are loaded; the id is passed as a string.
                arg.putString("memberId", String.valueOf(profile.getMember().getId()));
                if (ReviewABTest.isReviewPageRenewalP1())
                    fragment = getWrittenReviewFragmentV2(arg);
                else
                    fragment = getWrittenReviewFragment(arg);

                break;
            case 2:
                fragment = getVineProductFragment();
                break;
            default:
                // Any other index, such as 3 from the arguments, shows an empty Fragment.
                fragment = new Fragment();
                break;
        }

        // Scrolling a scrollable list while the app bar is collapsed asks for the app bar to be
        // expanded again.
        if (fragment instanceof Scrollable) {
            ((Scrollable) fragment).setScrollCallback(new ScrollCallback() {
                @Override
                public void onScroll() {
                    if (isAppBarCollapsed) {
                        setAppBarExpanded(true, false);
                    }
                }
            });
        }
        replaceChildFragment(bodyContainer.getId(), fragment);
        // Hides the empty state each time a tab's content is shown.
        showEmptyState(false, null);
    }



    /**
     * Score message from the arguments, shown as a snackbar only when no image popup is shown.
     */
    @Nullable
    private String gainedScoreText;

    private void showSnackBar(@Nullable String text) {
        // Needs the layout to anchor the snackbar; null or empty text shows nothing.
        if (coordinatorLayout != null && StringUtil.isNotEmpty(text)) {
            SnackBar.Companion.make(coordinatorLayout).setText(text).show();
        }
    }

    /**
     * 변경된 프로필을 프로필 헤더 fragment 에 반영
     */
    private void refreshProfileFragments() {
        if (profileFragment != null) {
            profileFragment.showProfile(profile);
        }
        if (profileFragmentV2 != null) {
            profileFragmentV2.showProfile(profile);
        }
    }

    /**
     * Reached from the V1 reviewable list. It refreshes only when the count actually differs, so
     * repeated equal reports cause no redraw.
     */
    private void updateWritableReviewCount(int reviewableCount) {
        if (profile != null) {
            if (profile.getWritableReviewCount() != reviewableCount) {
                profile.setWritableReviewCount(reviewableCount);
                refreshProfileFragments();
                updateTabTitles(profile);
            }
        }
    }
    /**
     * Same pattern for the written count reported by the V1 written list.
     */
    private void updateReviewCount(int reviewCount) {
        if (profile != null) {
            if (profile.getReviewCount() != reviewCount) {
                profile.setReviewCount(reviewCount);
                refreshProfileFragments();
                updateTabTitles(profile);
            }
        }
    }

    /**
     * 이미지 팝업 다이얼로그를 띄움
     * @param imageDialogVO : 팝업에 표시할 데이터
     */
    private void showImageDialog(@NonNull ReviewImageDialogVO imageDialogVO) {
        DialogFragment dialog = new ReviewImageDialog(imageDialogVO);
        // Without a fragment manager the dialog is silently not shown.
        if (getFragmentManager() != null) {
            dialog.show(getFragmentManager(), null);
        }
    }

    /**
     * V2 counterpart of updateReviewCount, with the same logic and an early return.
     */
    private void onWrittenReviewCountChanged(int updatedReviewCount) {
        if (profile == null) return;
        if (profile.getReviewCount() != updatedReviewCount) {
            profile.setReviewCount(updatedReviewCount);
            refreshProfileFragments();
            updateTabTitles(profile);
        }
    }

    /**
     * V2 counterpart of updateWritableReviewCount.
     */
    private void onReviewableCountChanged(int updatedCount) {
        if (profile == null) return;
        if (profile.getWritableReviewCount() != updatedCount) {
            profile.setWritableReviewCount(updatedCount);
            refreshProfileFragments();
            updateTabTitles(profile);
        }
    }

    /**
     * Implemented by the host activity to hear about profile loads and alarm count resets.
     */
    public interface Callback {
        void onProfileChanged(ReviewerProfileVO reviewerProfileVO);
    }

    /**
     * A linear scan that matches String tags; it returns null for an empty tag, a missing layout
     * or no match.
     */
    private TabLayout.Tab findTabByTag(String tag) {
        if (!StringUtil.isNotEmpty(tag) || tabLayout == null) return null;
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null && tab.getTag() instanceof String && tag.equals(tab.getTag())) {
                return tab;
            }
        }
        return null;
    }

    /**
     * Count changes from lists or activity results do not pass through here; only profile loads
     * and the alarm reset do.
     */
    private void notifyProfileUpdated(ReviewerProfileVO reviewerProfileVO) {
        if (this.parentCallback != null) {
            parentCallback.onProfileChanged(reviewerProfileVO);
        }
    }

    final void hideUploadProgress() {
        // Resets progress to 0 of 100 when hiding, so the next upload starts from an empty bar; it
        // does nothing before initView has set the view.
        if (uploadProgressBar != null) {
            uploadProgressBar.setVisibility(View.GONE);
            uploadProgressBar.updateProgress(0, 100);
        }
    }
}
