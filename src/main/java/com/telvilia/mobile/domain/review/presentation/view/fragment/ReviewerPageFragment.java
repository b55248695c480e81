/*
 * Hosts a reviewer page in which a profile header fragment loads first, and a written-review list
 * fragment is added only after the profile reports data. onCreateView binds the containers and the
 * app bar, and onActivityCreated puts the profile fragment into the header container. The
 * profile's update callback clears the empty view, tells the host activity through Callback, adds
 * the review list and logs the first page view. The logged and resumed flags decide whether
 * onResume logs a page view, and OK activity results are passed on to both child fragments.
 */
package com.telvilia.mobile.domain.review.presentation.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.util.ViewUtilsKt;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.dto.ReviewerProfileVO;
import com.telvilia.mobile.domain.review.monitoring.logger.ReviewerProfileLogInteractor;
import com.telvilia.mobile.domain.review.presentation.viewmodels.ReviewerPageViewModel;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ReviewerPageFragment extends Hilt_ReviewerPageFragment implements TitleBarFragment.Callback {
    /**
     * Set only when the attached context implements Callback; otherwise it stays null and profile
     * updates are not reported upward.
     */
    private @Nullable Callback callback;
    @Inject ReviewerProfileLogInteractor logInteractor;

    private ViewGroup headerContainer;
    private ViewGroup writtenReviewContainer;
    private ReviewerProfileFragment profileFragment;
    private WrittenReviewFragment writtenReviewFragment;
    private ReviewerPageViewModel viewModel;
    /**
     * When the A/B flag is on, this is true once the first page view after the profile load has
     * been logged. addProfileFragment resets it.
     */
    private boolean logged = false;
    /**
     * Becomes true after the first onResume, so only later resumes count as returns to the page.
     */
    private boolean resumed = false;

    /**
     * The same arguments Bundle is later handed unchanged to both child fragments through
     * getArguments().
     */
    public static ReviewerPageFragment newInstance(Bundle extras) {
        final ReviewerPageFragment fragment = new ReviewerPageFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * Logs at most one page view per profile setup, and only while the A/B flag is on. When the
     * flag is off, logging happens in onResume instead.
     */
    private void logOnce() {
        if (CommonABTest.isNativeReviewSubmissionLogEnabled() && !logged) {
            logInteractor.logPageView();
            logged = true;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_reviewer_page, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The profile fragment is added here, after the view containers exist, because it is
        // placed into headerContainer by id.
        addProfileFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        // Results other than RESULT_OK, such as a cancel, are dropped here and reach neither
        // child. Each child is forwarded the result only if it has been created.
        if (resultCode == Activity.RESULT_OK) {
            if (profileFragment != null) {
                profileFragment.onActivityResult(requestCode, resultCode, intent);
            }
            if (writtenReviewFragment != null) {
                writtenReviewFragment.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        if ( context instanceof Callback) {
            callback = (Callback) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A ViewModelProvider scoped to this fragment returns the same ReviewerPageViewModel
        // instance across configuration changes of this fragment.
        viewModel = new ViewModelProvider(this).get(ReviewerPageViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Flag on, worked through: the first resume only sets resumed, the profile load then logs
        // once via logOnce, and each later resume logs because logged and resumed are both true.
        // Flag off: every resume logs.
        if (CommonABTest.isNativeReviewSubmissionLogEnabled()) {
            if (logged && resumed) {
                logInteractor.logPageView();
            }
            resumed = true;
        } else
            logInteractor.logPageView();
    }

    @Override
    public void onReceiveEvent(MultiFragmentEvent event, @Nullable Object o) {

    }

    @Override
    protected void onLoadingStateChanged(final boolean visible) {
        // GONE removes the app bar from layout entirely, rather than just hiding it as INVISIBLE
        // would.
        if (visible) {
            appBarLayout.setVisibility(View.VISIBLE);
        } else {
            appBarLayout.setVisibility(View.GONE);
        }
    }

    private void bindViews(@NonNull View view) {
        headerContainer = (FrameLayout) view.findViewById(R.id.header_fragment_container);
        writtenReviewContainer = (FrameLayout) view.findViewById(R.id.written_review_list_container);
        appBarLayout = view.findViewById(R.id.app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsed only at full collapse: with a scroll range of 300, an offset of -300
                // gives true and an offset of -150 gives false. The raw offset is also passed to
                // the profile header for its alpha.
                collapsed = (Math.abs(verticalOffset) == Math.abs(appBarLayout.getTotalScrollRange()));
                if (profileFragment != null) {
                    profileFragment.updateHeaderAlpha(verticalOffset);
                }
            }
        });

        // On API level 35 and above, system bar insets are applied to the app bar and the toolbar
        // layout.
        if (Build.VERSION.SDK_INT >= 35) {
            ViewUtilsKt.applySystemBarInsets(appBarLayout);
            ViewUtilsKt.applySystemBarInsets(view.findViewById(R.id.toolbar_layout));
        }
    }

    private void addProfileFragment() {
        if (CommonABTest.isNativeReviewSubmissionLogEnabled()) {
            // Resets logging so that the next profile update logs one page view.
            logged = false;
        }
        profileFragment = ReviewerProfileFragment.newInstance(getArguments());
        profileFragment.setUpdateProfileCallback(
            new ReviewerProfileFragment.UpdateProfileCallback() {
            @Override
            public void updateProfile(ReviewerProfileVO vo) {
                // Each profile update replaces the written-review list with a new fragment,
                // because the replace transaction runs again.
                updateEmptyView(false, null);
                notifyProfileUpdated(vo);
                addWrittenReviewFragment();
                logOnce();

            }
        });
        getChildFragmentManager().beginTransaction()
                .replace(headerContainer.getId(), profileFragment)
                .commit();
    }

    private void addWrittenReviewFragment() {
        writtenReviewFragment = WrittenReviewFragment.newInstance(getArguments());
        // A click on a review item only calls setAppBarExpanded(true, false) through
        // reloadReviews.
        writtenReviewFragment.setItemClickListener(() -> reloadReviews());
        getChildFragmentManager().beginTransaction()
                .replace(writtenReviewContainer.getId(), writtenReviewFragment)
                .commit();
    }

    private void reloadReviews() {
        setAppBarExpanded(true, false);
    }

    private void notifyProfileUpdated(ReviewerProfileVO vo) {
        if (callback != null) {
            callback.onProfileUpdated(vo);
        }
    }

    /**
     * Implemented by the host activity to receive the loaded reviewer profile.
     */
    public interface Callback {
        void onProfileUpdated(ReviewerProfileVO vo);
    }
}
