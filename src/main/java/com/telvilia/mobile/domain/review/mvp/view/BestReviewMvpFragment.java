/*
 * Shows the best-review list and hands user actions to BestReviewPresenter. setupRecyclerView adds
 * the divider only once, sets a white background and registers a one-shot layout listener that
 * reports rendering once the list has children. onListReady routes product and content taps to the
 * presenter, and header clicks go through onHeaderClick. The presenter's onStart runs from
 * onResume and its onStop from onStop.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.adapter.BestReviewAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewLoungeApiInteractor;
import com.telvilia.mobile.domain.review.mvp.model.BestReviewModel;
import com.telvilia.mobile.domain.review.mvp.presenter.BestReviewPresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment;
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.domain.review.widget.viewholder.BestReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

public class BestReviewMvpFragment
        extends ReviewListMvpFragment<BestReviewModel, BestReviewView, BestReviewPresenter>
        implements BestReviewView {

    /**
     * Resolved through ReviewModule; get() is first called in createPresenter.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * Created on the first setupRecyclerView call. The null check keeps later calls from adding a
     * second decoration.
     */
    @Nullable
    private ReviewListDividerDecoration dividerDecoration;

    @NonNull
    public static BestReviewMvpFragment newInstance() {
        return new BestReviewMvpFragment();
    }

    /**
     * A global layout listener fires on every layout pass, so it acts only once the list has at
     * least one child. It then removes itself, so rendering tracking and finishLatencyTracking run
     * once per registration.
     */
    private void registerLayoutListener() {
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // Runs once, as soon as the list has laid out its first children
                if (listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.trackRendering(getPresenter().getTtiLogger(), listView);
                    getPresenter().finishLatencyTracking();
                }
            }
        });
    }

    @Override
    protected void onListReady() {
        ReviewBaseAdapter adapter = getAdapter();
        // createAdapter here returns a BestReviewAdapter, so the click listener is attached unless
        // that method is overridden to return another type.
        if (adapter instanceof BestReviewAdapter) {
            ((BestReviewAdapter) adapter).setClickListener(new BestReviewViewHolder.BestReviewViewClickListener() {
                @Override
                public void onProductClick(@Nullable ReviewContentVO item, @NonNull View view) {
                    // The item may be null and is passed on as is; only content clicks filter out
                    // null.
                    extraView = view;
                    getPresenter().selectReviewContent(item);
                }

                @Override
                public void onContentClick(@Nullable ReviewContentVO item) {
                    if (item != null) {
                        getPresenter().openReviewDetail(item);
                    }
                }
            });
        }
    }

    @NonNull
    @Override
    public BestReviewPresenter createPresenter() {
        // Each API interactor gets the fragment's context, and the latency tracker is labelled
        // with the review string.
        return new BestReviewPresenter(reviewModelProvider.get().provide(this),
                new ReviewDealApiInteractor(getContext()),
                new ReviewDetailApiInteractor(getContext()),
                new ReviewHelpfulApiInteractor(getContext()),
                new ReviewLoungeApiInteractor(getContext()),
                new LatencyTrackerInteractor(getString(R.string.review)));
    }

    @Override
    public void setupRecyclerView() {
        super.setupRecyclerView();

        if (dividerDecoration == null) {
            // The first item is skipped, so no divider is drawn above it.
            dividerDecoration = new ReviewListDividerDecoration(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_review_layout_child, null));
            dividerDecoration.setSkipFirstItem(true);
            addDecoration(dividerDecoration);
        }
        setBackgroundColorRes(android.R.color.white);
        registerLayoutListener();
    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    protected void clearAdapterData() {
        getAdapter().setHeaderItemClickListener((view, item, reviewHeaderType) -> onHeaderClick(view, item, reviewHeaderType));
    }

    @Override
    @NonNull
    protected ReviewBaseAdapter createAdapter(@NonNull ReviewListDataSet reviewListDataSet,
                                              @NonNull ReviewListItemViewHolderFactoryImpl viewHolderFactory) {
        ReviewBaseAdapter adapter = new BestReviewAdapter(reviewListDataSet, viewHolderFactory);
        adapter.setActivityType(ReviewActivityType.REVIEW_HOME_DETAIL);
        return adapter;
    }

    /**
     * The view argument is dropped; the presenter receives only the item and the click type.
     */
    private void onHeaderClick(View view, Object item, ReviewHeaderClickType type) {
        getPresenter().onHeaderClick(item, type);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getPresenter().onViewDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Because this runs from onResume, the presenter's onStart is called each time the
        // fragment comes back to the foreground.
        getPresenter().onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }
}
