/*
 * Shows the Vine product list as a review list fragment backed by an AdventurerProductAdapter and
 * VineProductListPresenter. The presenter is initialized once the activity exists and follows
 * onResume and onStop. Product, experience, header and retry clicks are forwarded to it. Each
 * resetList registers a one-shot layout listener that records list timing once rows are laid out
 * and then ends the presenter's tracking. Adventurer status reaches the adapter through
 * showAdventurerStatus, and the presenter is asked for it while the adapter is created.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.adapter.AdventurerProductAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.databinding.FragmentReviewListBinding;
import com.telvilia.mobile.domain.review.model.dto.AdventurerProductVO;
import com.telvilia.mobile.domain.review.model.dto.AdventurerStatusVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewVineApiInteractor;
import com.telvilia.mobile.domain.review.mvp.model.VineProductListModel;
import com.telvilia.mobile.domain.review.mvp.presenter.VineProductListPresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment;
import com.telvilia.mobile.domain.review.widget.viewholder.AdventurerProductViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

public class VineProductListMvpFragment
        extends ReviewListMvpFragment<VineProductListModel, VineProductListView, VineProductListPresenter>
        implements VineProductListView {
    @Nullable
    private OnFragmentItemClickListener itemClickListener;
    @NonNull
    private final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    public VineProductListMvpFragment() {
        super();
    }

    @NonNull
    public static VineProductListMvpFragment newInstance() {
        return new VineProductListMvpFragment();
    }

    @Override
    public void showAdventurerStatus(@Nullable AdventurerStatusVO adventurerStatusVO) {
        // Ignored unless the current adapter is an AdventurerProductAdapter; a null status is
        // passed through.
        if (getAdapter() instanceof AdventurerProductAdapter) {
            ((AdventurerProductAdapter) getAdapter()).setAdventurerStatus(adventurerStatusVO);
        }
    }

    @Override
    public void onActivityCreated(@Nullable final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().initialize();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onStop();
    }

    /**
     * Resets the list, then tells the host listener, if one was set, about the click.
     */
    private void onRetryClicked(final View view) {
        getPresenter().resetListView();
        if (itemClickListener != null) {
            itemClickListener.onFragmentItemClick();
        }
    }

    private void onHeaderClick(final View view, final Object data, final ReviewHeaderClickType clickType) {
        getPresenter().onHeaderClick(clickType);
    }

    private void registerLayoutListener() {
        if (listView != null) {
            listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Layout passes before any row exists are skipped. The listener removes itself
                    // on the first pass with children, so timing is tracked once per registration.
                    if (listView == null || listView.getChildCount() <= 0) {
                        return;
                    }

                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.trackListView(getPresenter().getTtiLogger(), listView);
                    getPresenter().endTracking();
                }
            });
        }
    }

    /**
     * Only an AdventurerProductAdapter gets the product listener. A product click opens its detail
     * page, and an experience click passes the product id and flag to onCouponPageShown.
     */
    @Override
    protected void onListReady() {
        ReviewBaseAdapter adapter = getAdapter();
        if (adapter instanceof AdventurerProductAdapter) {
            adapter.setProductItemClickListener(new AdventurerProductViewHolder.ProductItemClickListener() {
                @Override
                public void onProductClick(@NonNull final AdventurerProductVO product) {
                    getPresenter().openProductDetail(getActivity(), product);
                }

                @Override
                public void onExperienceClick(@NonNull final String productId, final boolean isExperienced) {
                    getPresenter().onCouponPageShown(productId, isExperienced);
                }
            });
        }
    }

    @Override
    @NonNull
    public VineProductListPresenter createPresenter() {
        // The latency tracker is labelled with the review string resource.
        return new VineProductListPresenter(reviewModelProvider.get().provideVineProductListModel(this),
                new ReviewVineApiInteractor(getContext()),
                new LatencyTrackerInteractor(getString(R.string.review)));
    }

    @Override
    public void resetList() {
        super.resetList();
        // Each reset re-arms the layout listener so the refreshed list is timed again.
        registerLayoutListener();
    }

    public void setItemClickListener(@Nullable final OnFragmentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void clearAdapterData() {
        // Only re-attaches the header click listener here; header clicks pass just their click
        // type to the presenter.
        getAdapter().setHeaderItemClickListener(this::onHeaderClick);
    }

    @Override
    protected void initViews(@NonNull final View view) {
        super.initViews(view);
        addDecoration(childDecoration);
        setEmptyText(getString(R.string.next_coupang_adventurer_noti));
        // The retry button is wired only when view binding exists.
        if (binding != null) {
            binding.emptyLayout.retryButton.setOnClickListener(this::onRetryClicked);
        }
    }

    @NonNull
    @Override
    protected ReviewBaseAdapter createAdapter(@NonNull final ReviewListDataSet dataSet, @NonNull final ReviewListItemViewHolderFactoryImpl factoryImpl) {
        ReviewBaseAdapter adapter = new AdventurerProductAdapter(dataSet, factoryImpl);
        // The adapter is marked with the DETAIL type, and the presenter is asked for adventurer
        // status before the adapter is returned.
        adapter.setActivityType(ReviewActivityType.DETAIL);
        getPresenter().showAdventurerStatus();
        return adapter;
    }
}
