/*
 * Hosts the reviewer's own review page: a collapsing app bar with a profile header fragment, a tab
 * strip, and a body container whose child fragment changes with the tab. The presenter drives it
 * through the view interface. setupProfileViews builds the tabs and the header once, and the
 * header's load callback stores the profile in the presenter, forwards it to a host activity that
 * implements ProfileCallback, and refreshes the tabs. A tab selection is reported to the
 * presenter, and the presenter's showTabContent calls swap the body fragment. The app bar offset
 * decides whether the body child may scroll. The instance is retained, so cached child fragments
 * live in fields.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListCallback;
import com.telvilia.mobile.domain.review.ScrollCallback;
import com.telvilia.mobile.domain.review.Scrollable;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.MyCoupangReviewLogInteractor;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.MyCoupangReviewMvpPresenter;
import com.telvilia.mobile.domain.review.mvp.view.VineProductListMvpFragment;
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.foundation.util.RecycleUtils;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class MyCoupangReviewMvpFragment extends BaseMvpFragment<MyCoupangReviewMvpView, MyCoupangReviewMvpPresenter> implements MyCoupangReviewMvpView, TitleBarFragment.Callback {
    /**
     * Created on first use and then reused; because the instance is retained, the same list
     * fragment and its listeners survive a configuration change.
     */
    private WrittenReviewListMvpFragment writtenReviewFragment;
    @Nullable
    private VineProductListMvpFragment vineProductFragment;

    /**
     * True only when the app bar is fully collapsed; set by the offset listener and cleared by
     * expandAppBar.
     */
    private boolean appBarCollapsed;
    @BindView(R.id.review_parent_layout)
    LinearLayout rootLayout;
    @BindView(R.id.header_fragment_container)
    ViewGroup reviewerProfileContainer;
    @BindView(R.id.reviewer_page_tab_layout)
    TabLayout profileTab;
    @BindView(R.id.body_fragment_container)
    ViewGroup fragmentContainer;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    private ReviewerNewProfileFragment profileFragment;

    private ProfileCallback profileCallback;
    /**
     * Shared by both list child fragments: an item click in either one fully expands the app bar.
     */
    private final OnFragmentItemClickListener itemClickListener = new OnFragmentItemClickListener() {
        @Override
        public void onFragmentItemClick() {
            expandAppBar(true, false);
        }
    };
    /**
     * Resolves the review model provider from the module registry on first read, which happens in
     * createPresenter.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProviderLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    public static MyCoupangReviewMvpFragment newInstance(Bundle bundle) {
        MyCoupangReviewMvpFragment fragment = new MyCoupangReviewMvpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void addProfileFragment() {
        profileFragment = ReviewerNewProfileFragment.newInstance();
        // The presenter stores the profile before the host activity is told and before refreshTabs
        // runs.
        profileFragment.setProfileCallback(new ProfileCallback() {
            @Override
            public void onProfileLoaded(ReviewerProfileVO data) {
                getPresenter().setProfile(data);
                dispatchProfile(data);
                getPresenter().refreshTabs();
            }
        });
        // The header receives this fragment's own launch arguments unchanged.
        profileFragment.setArguments(getArguments());
        replaceFragment(reviewerProfileContainer.getId(), profileFragment);
    }

    @Override
    public void dispatchProfile(ReviewerProfileVO data) {
        if (profileCallback != null) {
            profileCallback.onProfileLoaded(data);
        }
    }

    @Override
    @NonNull
    public MyCoupangReviewMvpPresenter createPresenter() {
        // The model is created with this fragment as its view. The presenter also receives the
        // shared resource wrapper and device user from the module registry.
        return new MyCoupangReviewMvpPresenter(
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                reviewModelProviderLazy.get().createModel(this),
                new MyCoupangReviewLogInteractor(),
                ModuleManager.get(CommonModule.DEVICE_USER));
    }

    private void expandAppBar(boolean expand, boolean immediately) {
        if (appBarLayout == null) {
            return;
        }

        // Expands fully without animation and clears the collapsed flag at once, rather than
        // waiting for the offset listener.
        appBarLayout.setExpanded(true, false);
        appBarCollapsed = false;
    }

    @Override
    public void setupProfileViews() {
        // Builds the tabs and the header only while the header container holds no fragment, so a
        // repeated call keeps the existing tabs and profile fragment.
        Fragment fragment = findChildFragment(reviewerProfileContainer.getId());
        if (fragment == null) {
            setupTabs();
            addProfileFragment();
        }
    }

    @Override
    public void onFragmentEvent(MultiFragmentEvent fragmentEvent, Object object) {
        getPresenter().handleEvent(fragmentEvent);
    }

    @Override
    public void selectTab(int position) {
        TabLayout.Tab tab = profileTab.getTabAt(position);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public void addCoupangAdventurerTab(String tabTag) {
        // Accepts only the exact coupangAdventurer tag, and the lookup prevents a second tab with
        // that tag. Added after the two fixed tabs, it lands at position 2, which the tab listener
        // and showTabContent treat as the certified-reviewer page.
        if ("coupangAdventurer".equals(tabTag) && findTabByTag(tabTag) == null) {
            profileTab.addTab(profileTab.newTab().setTag("coupangAdventurer").setText(getString(R.string.coupang_explorer)));
        }

    }

    /**
     * args is used only when the fragment is first created; later calls return the cached fragment
     * and ignore a new memberId.
     */
    private Fragment getWrittenReviewFragment(Bundle args) {
        if (writtenReviewFragment == null) {
            writtenReviewFragment = WrittenReviewListMvpFragment.newInstance(args);
            writtenReviewFragment.setOnFragmentItemClickListener(itemClickListener);
            writtenReviewFragment.setReviewListCallback(new ReviewListCallback() {
                @Override
                public void onReviewSelected(int count) {
                    // Counts are reported under the writtenReview tag, which matches the tag of
                    // tab 1.
                    getPresenter().onCountChanged(count, "writtenReview");
                }
            });
        }

        return writtenReviewFragment;
    }

    @NonNull
    private Fragment getVineProductFragment() {
        if (vineProductFragment == null) {
            vineProductFragment = VineProductListMvpFragment.newInstance();
            vineProductFragment.setItemClickListener(itemClickListener);
        }
        return vineProductFragment;
    }

    private String formatBadgeCount(int count) {
        // Caps the badge text: 42 gives "42", 99 gives "99", and 100 or more gives "99+".
        return count >= 100 ? "99+" : String.valueOf(count);
    }

    private Fragment findChildFragment(int id) {
        return getChildFragmentManager().findFragmentById(id);
    }

    @Override
    public void openReviewWrite(@NonNull ReviewProductVO data, @NonNull String vendorItemId) {
        // The second argument is passed to the write handler as the vendor item id.
        ReviewWriteHandler.getInstance().writeReview(this, data, vendorItemId);
    }

    private void setupAppBarListener() {
        this.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset callbacks can arrive after the fragment is detached, where
                // getChildFragmentManager would throw, so they are ignored.
                if (!isAdded()) {
                    return;
                }

                // Collapsed means the bar has scrolled its whole range: with a range of 300 px, an
                // offset of -300 gives true and -120 gives false. Only then may the body child
                // scroll, so the bar collapses before the list moves.
                appBarCollapsed = Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange());
                Fragment target = getChildFragmentManager().findFragmentById(fragmentContainer.getId());
                if (target instanceof Scrollable) {
                    ((Scrollable) target).setScrollEnabled(appBarCollapsed);
                }

                if (profileFragment != null) {
                    profileFragment.onAppBarOffsetChanged(verticalOffset);
                }
            }
        });
    }

    private TabLayout.Tab findTabByTag(String tag) {
        // Returns null for an empty tag, a missing tab layout or no match. Only tabs whose tag is
        // a String equal to the request count as a match.
        if (!StringUtil.isNotEmpty(tag) || profileTab == null) {
            return null;
        }

        for (int i = 0; i < profileTab.getTabCount(); i++) {
            TabLayout.Tab tab = profileTab.getTabAt(i);
            if (tab != null && tab.getTag() instanceof String && tag.equals((String) tab.getTag())) {
                return tab;
            }
        }
        return null;
    }

    @Override
    public void updateTabCount(String tabTag, String tabFrmt, int count) {
        if (StringUtil.isEmpty(tabTag) || profileTab == null) {
            return;
        }

        TabLayout.Tab tab = findTabByTag(tabTag);
        if (tab != null) {
            // tabFrmt needs one string placeholder: with "Reviews %s" and 150, the text becomes
            // "Reviews 99+". An unknown tag leaves every tab unchanged.
            tab.setText(String.format(tabFrmt, formatBadgeCount(count)));
        }
    }

    @Override
    public void refreshProfileFragment() {
        if (profileFragment != null) {
            profileFragment.refreshProfile();
        }
    }

    private void setupTabs() {
        if (profileTab == null) {
            return;
        }

        // Clears earlier tabs so the order below is the whole tab order: reviewableProduct at 0
        // and writtenReview at 1.
        if (profileTab.getChildCount() > 0) {
            profileTab.removeAllTabs();
        }

        profileTab.addTab(profileTab.newTab().setTag("reviewableProduct"));
        profileTab.addTab(profileTab.newTab().setTag("writtenReview"));

        profileTab.setTabMode(TabLayout.MODE_FIXED);
        profileTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The presenter hears of the selection before the click is logged. Position 1 logs
                // my_review, 2 logs certified_reviewer, and any other position, including 0, logs
                // write_review.
                getPresenter().selectTab(tab.getPosition());
                int pos = tab.getPosition();
                String eventPage;
                if (pos == 1) {
                    eventPage = "my_review";
                } else if (pos == 2) {
                    eventPage = "certified_reviewer";
                } else {
                    eventPage = "write_review";
                }

                getPresenter().logTabClick(eventPage);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        // Asks the presenter to refresh the tabs just added, before setupProfileViews attaches the
        // profile header.
        getPresenter().refreshTabs();
    }

    @Override
    public void showTabContent(int position, String memberId) {
        Fragment fragment;
        // Position 1 shows the written-review list for memberId and position 2 the product list.
        // Any other position, including 0, shows an empty placeholder Fragment.
        if (position == 1) {
            Bundle args = new Bundle();
            args.putString("memberId", memberId);
            fragment = getWrittenReviewFragment(args);
        } else if (position == 2) {
            fragment = getVineProductFragment();
        } else {
            fragment = new Fragment();
        }

        // Scrollable children get a callback that re-expands the app bar when they scroll while it
        // is collapsed.
        if (fragment instanceof Scrollable) {
            ((Scrollable) fragment).setScrollCallback(new ScrollCallback() {
                @Override
                public void onScroll() {
                    if (appBarCollapsed) {
                        expandAppBar(true, false);
                    }
                }
            });
        }

        replaceFragment(fragmentContainer.getId(), fragment);
    }

    private void replaceFragment(int containerId, Fragment fragment) {
        // commitAllowingStateLoss runs the replacement even after state is saved instead of
        // throwing; such a change can be lost if the activity is later restored.
        getChildFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The arguments reach the presenter before the app bar listener is registered.
        getPresenter().restoreFromBundle(getArguments());
        setupAppBarListener();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded, first to the body child, then to the header
        // child, then to the presenter; any other result reaches none of them.
        if (resultCode == Activity.RESULT_OK) {
            Fragment fragment = findChildFragment(R.id.body_fragment_container);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }

            fragment = findChildFragment(R.id.header_fragment_container);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }

            if (getPresenter() != null) {
                getPresenter().onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host activity that implements ProfileCallback is told of loaded profiles through
        // dispatchProfile.
        if (context instanceof ProfileCallback) {
            profileCallback = (ProfileCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the cached child fragments and flags across configuration
        // changes while the view is rebuilt.
        setRetainInstance(true);

        ReviewBaseLogInteractor.logPageUsage("MyCoupangReviewMvpFragment");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_mycoupang_review, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroy() {
        // Views are recycled before the base class teardown runs.
        recycleView(rootLayout);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides any open soft keyboard each time the screen is paused.
        SoftKeyboardUtil.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().loadDeviceUser();
        getPresenter().logActivityExit();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresenter().refreshIfEmpty();
    }

    @Override
    public void updateProfile(ReviewerProfileVO profile) {
        if (profileFragment != null) {
            profileFragment.bindProfile(profile);
        }
    }

    private void recycleView(View view) {
        RecycleUtils.recycleViews(view);
        if (view != null) {
            // The cast relies on the root being a ViewGroup, which holds for the LinearLayout
            // bound as rootLayout.
            ViewGroup vp = (ViewGroup) view;
            vp.removeAllViewsInLayout();
        }
    }

    @Override
    public void applyTabTypeface() {
        if (profileTab == null) {
            return;
        }
        // The font is loaded from assets on every call. The walk assumes the TabLayout's first
        // child holds one ViewGroup per tab, and it sets the font on each TextView directly inside
        // a tab view.
        Typeface fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/" + "Roboto-Regular.ttf");
        ViewGroup topLinearLayout = (ViewGroup) profileTab.getChildAt(0);
        for (int i = 0; i < topLinearLayout.getChildCount(); i++) {
            ViewGroup vgTab = (ViewGroup) topLinearLayout.getChildAt(i);
            int tabChildsCount = vgTab.getChildCount();
            for (int j = 0; j < tabChildsCount; j++) {
                View tabViewChild = vgTab.getChildAt(j);
                if (tabViewChild instanceof TextView) {
                    ((TextView) tabViewChild).setTypeface(fontFace);
                }
            }
        }
    }
}
