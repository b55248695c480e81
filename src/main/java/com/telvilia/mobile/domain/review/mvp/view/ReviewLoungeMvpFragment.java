/*
 * Shows the review lounge, a list that mixes best reviews, banners and reviewer rankings, and
 * sends every tap on them to ReviewLoungePresenter. Listeners are bound while the adapter is
 * built, not in onListReady. The presenter is built with list and deal load interactors, a log
 * interactor and the module-provided model. The view methods showLoungeItems and refreshLounge
 * append items to the adapter and apply the gray, padded, divided styling with load-more hidden.
 * Pull to refresh is disabled, and back and resume events are passed on to the presenter.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewLoungeListAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.ReviewBannerVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewerRankMemberVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.lounge.ReviewLoungeDealLoadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.lounge.ReviewLoungeListLoadInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.lounge.ReviewLoungeMvpLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.ReviewLoungeModel;
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewLoungePresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment;
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.domain.review.widget.viewholder.BestReviewContainerViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewerRankContainerViewHolder;

import java.util.Collection;
import java.util.Objects;

public class ReviewLoungeMvpFragment extends ReviewListMvpFragment<ReviewLoungeModel, ReviewLoungeView, ReviewLoungePresenter>
        implements ReviewLoungeView {

    /**
     * Resolved on the first get(); used only in createPresenter to build the model for this view.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    @NonNull
    public static ReviewLoungeMvpFragment newInstance() {
        return new ReviewLoungeMvpFragment();
    }

    @Override
    protected void setupSwipeRefresh() {
        // binding may be null before the views exist; when it is present, pull to refresh is
        // turned off for the lounge.
        if (binding != null) {
            binding.swipeRefreshLayout.setEnabled(false);
        }
    }

    @Override
    public boolean onBackPressed() {
        getPresenter().onBackPressed();
        return super.onBackPressed();
    }

    private void addDividerDecoration() {
        // Skipped when the list view is absent. requireNonNull throws if the fragment is detached.
        // Each call adds one more decoration to the list view.
        if (listView != null) {
            FragmentActivity activity = getActivity();
            Objects.requireNonNull(activity);
            Drawable divider = ResourcesCompat.getDrawable(activity.getResources(), R.drawable.spacer_review_layout_content, null);
            ReviewListDividerDecoration dividerDecoration = new ReviewListDividerDecoration(divider);
            listView.addItemDecoration(dividerDecoration);
        }
    }

    private void setBackgroundGray() {
        if (listView != null) {
            listView.setBackgroundResource(R.color.review_light_gray);
        }
    }

    private void applyPadding() {
        if (listView != null) {
            // The same base padding is applied to all four sides.
            int basePadding = getResources().getDimensionPixelSize(R.dimen.review_base_padding);
            listView.setPadding(basePadding, basePadding, basePadding, basePadding);
        }
    }

    /**
     * Best review, banner and reviewer rank taps are each forwarded to the presenter; the anchor
     * view from an option tap is stored in extraView before the presenter is called.
     */
    private void bindAdapterListeners(@NonNull ReviewLoungeListAdapter adapter) {
        adapter.setBestReviewClickListener(new BestReviewContainerViewHolder.BestReviewViewClickListener() {
            @Override
            public void onOptionClick(@Nullable ReviewContentVO item, @NonNull View anchorView) {
                extraView = anchorView;
                getPresenter().onReviewOptionClick(item);
            }

            @Override
            public void onReviewClick(@NonNull ReviewContentVO item) {
                getPresenter().onBestReviewClick(item);
            }

            @Override
            public void onMoreClick() {
                getPresenter().onBestReviewMoreClick();
            }
        });
        adapter.setBannerClickListener(info -> onBannerClicked(info));
        adapter.setReviewerRankClickListener(new ReviewerRankContainerViewHolder.ReviewerRankViewClickListener() {
            @Override
            public void onReviewerClick(@Nullable View view, @Nullable ReviewerRankMemberVO particle) {
                getPresenter().onReviewerClick(particle);
            }

            @Override
            public void onMoreClick() {
                getPresenter().onReviewerRankMoreClick();
            }
        });
    }

    private void onBannerClicked(ReviewBannerVO info) {
        getPresenter().onBannerClick(info);
    }

    @Override
    protected void onContentVisibilityChanged(boolean visible) {
        //ignored
    }

    @NonNull
    @Override
    public ReviewLoungePresenter createPresenter() {
        CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        DeviceUser deviceUserStorage = ModuleManager.get(CommonModule.DEVICE_USER);
        // createProgressHandler is called once for each load interactor, and the model is built
        // last from the provider bound to this view.
        return new ReviewLoungePresenter(new ReviewLoungeListLoadInteractor(createProgressHandler(), coupangNetwork, deviceUserStorage),
                new ReviewLoungeDealLoadInteractor(createProgressHandler()),
                new ReviewLoungeMvpLogInteractor(getContext()),
                reviewModelProvider.get().create(this));
    }

    @Override
    public void resetList() {
        //ignored
    }

    /**
     * Appends to whatever the adapter already holds; resetList and clearAdapterData are empty
     * here, so this class never clears earlier items.
     */
    @Override
    public void showLoungeItems(@Nullable Collection items) {
        getAdapter().appendItems(items);
    }

    @Override
    public void refreshLounge() {
        applyPadding();
        setBackgroundGray();
        hideLoadMore();
        addDividerDecoration();
    }

    @Override
    protected void clearAdapterData() {
        //ignored
    }

    /**
     * Listeners are bound in createAdapter through bindAdapterListeners instead.
     */
    @Override
    protected void onListReady() {
        //ignored
    }

    @NonNull
    @Override
    protected ReviewBaseAdapter createAdapter(@NonNull ReviewListDataSet listDataSet, @NonNull ReviewListItemViewHolderFactoryImpl viewHolderFactory) {
        final ReviewLoungeListAdapter adapter = new ReviewLoungeListAdapter(listDataSet, viewHolderFactory);
        // The activity type is fixed to REVIEW_HOME, and listeners are attached before the adapter
        // is handed to the base class.
        adapter.setActivityType(ReviewActivityType.REVIEW_HOME);
        bindAdapterListeners(adapter);
        return adapter;
    }

    @Override
    public void onResume() {
        // The presenter hears of the resume only after the base class has handled it.
        super.onResume();
        getPresenter().onViewResume();
    }
}
