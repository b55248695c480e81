/*
 * Hosts a reviewer's page: a collapsing app bar with a header container for a profile child
 * fragment and a second container for that reviewer's written-review list. onCreateView must run
 * first, because initViews caches the containers whose ids the child transactions in
 * onActivityCreated target. The profile is added first, and the list is only added from the
 * profile's load callback, which also relays the profile to the host activity through Callback.
 * The ReviewABTest renewal flag picks version 1 or version 2 of each child, and which child
 * receives app-bar offsets and forwarded activity results.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.model.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewerProfileLogInteractor;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerProfileMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.ReviewerProfileMvpFragmentV2;
import com.telvilia.mobile.domain.review.mvp.view.WrittenReviewMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.WrittenReviewMvpFragmentV2;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.google.android.material.appbar.AppBarLayout;

/**
 * 리뷰어의 리뷰 모음 페이지
 */
public class ReviewerPageFragment extends ReviewFragment implements TitleBarFragment.Callback  {

    /**
     * Set in onAttach only when the host context implements Callback; otherwise it stays null and
     * notifyProfileLoaded does nothing.
     */
    private Callback callback;
    private ViewGroup headerContainer;
    private ViewGroup writtenReviewContainer;

    /**
     * Assigned only when the renewal flag is off at onActivityCreated; the offset listener and
     * onActivityResult null-check it because the listener exists before any child is created.
     */
    private ReviewerProfileMvpFragment profileFragment;

    @Nullable
    private ReviewerProfileMvpFragmentV2 profileFragmentV2;

    @Nullable
    private WrittenReviewMvpFragment writtenReviewFragment;

    @Nullable
    private WrittenReviewMvpFragmentV2 writtenReviewFragmentV2;

    @Override
    public void onTitleBarEvent(MultiFragmentEvent type, Object value) {
        // Acts only when the arguments carry a non-empty "memberId"; the string is parsed as a
        // long for the search navigation, e.g. "12345" becomes 12345L.
        if (MultiFragmentEvent.SEARCH.equals(type) && getArguments() != null && StringUtil.isNotEmpty(getArguments().getString("memberId"))) {
            navigator.goToReviewSearch(Long.valueOf(getArguments().getString("memberId")));
        }
    }

    private void initViews(final View rootView) {
        headerContainer = (FrameLayout) rootView.findViewById(R.id.header_fragment_container);
        writtenReviewContainer = (FrameLayout) rootView.findViewById(R.id.written_review_list_container);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(final AppBarLayout appBarLayout, final int verticalOffset) {
                // Collapsed means the offset's magnitude equals the total scroll range: with a
                // range of 400, an offset of -400 is collapsed and -399 is not.
                isAppBarCollapsed = Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange());
                // Only the profile version that the flag selects receives the offset: version 2
                // gets the raw value, and version 1 uses it for its scroll alpha.
                if (ReviewABTest.isReviewPageRenewalP1()) {
                    if (profileFragmentV2 != null) {
                        profileFragmentV2.onAppBarOffsetChanged(verticalOffset);
                    }
                } else {
                    if (profileFragment != null) {
                        profileFragment.applyScrollAlpha(verticalOffset);
                    }
                }
            }
        });
    }

    /**
     * Runs from the version 1 list's item click listener and re-expands the app bar so the header
     * shows again.
     */
    private void onWrittenReviewReload() {
        setAppBarExpanded(true, false);
    }

    private void onWrittenReviewV2Reload() {
        setAppBarExpanded(true, false);
    }

    public static ReviewerPageFragment newInstance(final Bundle param) {
        ReviewerPageFragment fragment = new ReviewerPageFragment();
        // The same bundle is later handed to every child fragment, so keys such as "memberId"
        // reach the profile and the list unchanged.
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        if (context instanceof Callback) {
            this.callback = (Callback) context;
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (ReviewABTest.isReviewPageRenewalP1()) {
            addProfileFragmentV2();
        } else {
            addProfileFragment();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Only RESULT_OK results are forwarded, and only to the two children of the active
        // version; canceled results are dropped here.
        if (resultCode == Activity.RESULT_OK) {
            if (ReviewABTest.isReviewPageRenewalP1()) {
                if (profileFragmentV2 != null) {
                    profileFragmentV2.onActivityResult(requestCode, resultCode, data);
                }

                if (writtenReviewFragmentV2 != null) {
                    writtenReviewFragmentV2.onActivityResult(requestCode, resultCode, data);
                }
            } else {
                if (profileFragment != null) {
                    profileFragment.onActivityResult(requestCode, resultCode, data);
                }

                if (this.writtenReviewFragment != null) {
                    this.writtenReviewFragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    private void addProfileFragment() {
        profileFragment = new ReviewerProfileMvpFragment();
        profileFragment.setArguments(getArguments());
        profileFragment.setCallback(new ReviewerProfileMvpFragment.Callback() {
            @Override
            public void onProfileLoaded(final ReviewerProfileVO reviewerProfile) {
                // The list is built only after a load, so if the profile never loads the list
                // container stays empty; each load replaces the list with a fresh instance.
                showEmptyState(false, null);
                notifyProfileLoaded(reviewerProfile);
                if (ReviewABTest.isReviewPageRenewalP1()) {
                    addWrittenReviewFragmentV2();
                } else {
                    addWrittenReviewFragment();
                }
            }

        });
        // replace rather than add, so a second call swaps the header content instead of stacking
        // another profile.
        getChildFragmentManager()
                .beginTransaction()
                .replace(headerContainer.getId(), profileFragment)
                .commit();
    }

    private void addProfileFragmentV2() {
        profileFragmentV2 = new ReviewerProfileMvpFragmentV2();
        profileFragmentV2.setArguments(getArguments());
        profileFragmentV2.setCallback(new ReviewerProfileMvpFragmentV2.Callback() {
            @Override
            public void onProfileLoaded(@Nullable final ReviewerProfileVO reviewerProfileVO) {
                showEmptyState(false, null);
                notifyProfileLoaded(reviewerProfileVO);
                // The flag is read again at load time, so the list version follows the flag's
                // current value.
                if (ReviewABTest.isReviewPageRenewalP1()) {
                    addWrittenReviewFragmentV2();
                } else {
                    addWrittenReviewFragment();
                }
            }
        });
        getChildFragmentManager()
                .beginTransaction()
                .replace(headerContainer.getId(), profileFragmentV2)
                .commit();
    }

    private void addWrittenReviewFragment() {
        // Built from this fragment's own arguments, the same bundle the profile received.
        writtenReviewFragment = WrittenReviewMvpFragment.newInstance(getArguments());
        writtenReviewFragment.setItemClickListener(() -> ReviewerPageFragment.this.onWrittenReviewReload());
        getChildFragmentManager().beginTransaction()
                .replace(writtenReviewContainer.getId(), writtenReviewFragment)
                .commit();
    }

    private void addWrittenReviewFragmentV2() {
        writtenReviewFragmentV2 = WrittenReviewMvpFragmentV2.Companion.newInstance(getArguments());
        writtenReviewFragmentV2.setItemClickListener(() -> ReviewerPageFragment.this.onWrittenReviewV2Reload());
        getChildFragmentManager().beginTransaction()
                .replace(writtenReviewContainer.getId(), writtenReviewFragmentV2)
                .commit();
    }

    private void notifyProfileLoaded(final ReviewerProfileVO reviewerProfile) {
        if (callback != null) {
            callback.onProfileLoaded(reviewerProfile);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        final View rootView = inflater.inflate(R.layout.fragment_reviewer_page, container, false);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, so returning from another screen counts as another page view.
        ReviewerProfileLogInteractor.logPageView();
    }

    @Override
    protected void setContentVisible(final boolean visible) {
        // Only the app bar is toggled; GONE also removes it from the layout.
        if (visible) {
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    public interface Callback {
        void onProfileLoaded(ReviewerProfileVO reviewerProfile);
    }
}
