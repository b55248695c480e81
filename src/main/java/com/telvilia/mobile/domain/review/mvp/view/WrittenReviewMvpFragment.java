/*
 * Shows the user's written reviews as a list on top of the shared review-list fragment. Every list
 * event goes to a WrittenReviewPresenter, built from a model supplied by a lazily resolved module
 * provider plus API, logging and latency interactors. initViews sets the empty text and retry
 * button, starts a one-shot layout observer that logs the first render, and forwards visible
 * positions for exposure logging. onListReady attaches click listeners that turn item actions into
 * presenter calls. createAdapter always builds a ReviewListAdapter, and the cast in the visibility
 * callback relies on that.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListCallback;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDetailApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewHelpfulApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewWrittenApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.WrittenReviewModel;
import com.telvilia.mobile.domain.review.mvp.presenter.WrittenReviewPresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListPageItemViewHolder;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

public class WrittenReviewMvpFragment extends ReviewListMvpFragment<WrittenReviewModel, WrittenReviewView,
        WrittenReviewPresenter> implements WrittenReviewView {
    /**
     * Resolved through the module key only when get() is called, which first happens in
     * createPresenter to build the written-review model bound to this view.
     */
    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    /**
     * Notified after a retry click, once the presenter has reset the list; it stays null unless a
     * host sets it.
     */
    @Nullable private OnFragmentItemClickListener itemClickListener;

    /**
     * The args bundle may be null and is passed to setArguments as is.
     */
    @NonNull
    public static WrittenReviewMvpFragment newInstance(@Nullable Bundle args) {
        final WrittenReviewMvpFragment writtenReviewFragment = new WrittenReviewMvpFragment();
        writtenReviewFragment.setArguments(args);
        return writtenReviewFragment;
    }

    /**
     * Every interactor except the logger and the latency tracker receives getContext(), so this
     * must run while the fragment is attached. The latency tracker is labelled with the review
     * string resource, and getString also needs an attached fragment.
     */
    @Override
    @NonNull
    public WrittenReviewPresenter createPresenter() {
        return new WrittenReviewPresenter(
                modelProvider.get().createWrittenReviewModel(this),
                new ReviewWrittenApiInteractor(getContext()),
                new ReviewListLogInteractor(),
                new ReviewDetailApiInteractor(getContext()),
                new ReviewDealApiInteractor(getContext()),
                new ReviewHelpfulApiInteractor(getContext()),
                new LatencyTrackerInteractor(getString(R.string.review))
        );
    }

    /**
     * Forwards to the inherited setCallback, so hosts can supply the list callback through this
     * fragment's own API.
     */
    public void setReviewListCallback(@Nullable ReviewListCallback callback) {
        setCallback(callback);
    }

    public void setItemClickListener(@Nullable final OnFragmentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The clicked view is ignored. The presenter resets the list first, and the optional host
     * listener is told afterwards.
     */
    private void onRetryClicked(@Nullable View v) {
        getPresenter().resetListView();
        if (itemClickListener != null) {
            itemClickListener.onFragmentItemClick();
        }
    }

    /**
     * The listener is called on every layout pass. While the list has no children it stays
     * registered. On the first pass with at least one child it removes itself before logging, so
     * the render log and tracker clear happen only once.
     */
    private void observeListLayout() {
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs once, after the first items have been laid out
                if (listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    // Passes the presenter's TTI logger and the list itself, so the render is
                    // measured once real rows exist.
                    ListViewSupportUtil.logListViewRendered(getPresenter().getTtiLogger(), listView);
                    // The tracker is cleared only after the render has been logged.
                    getPresenter().clearTracker();
                }
            }
        });
    }

    @Override
    protected void onListReady() {
        // The item-view-holder listener is attached only when the adapter is a ReviewListAdapter.
        // The page-item listener further down is set on any adapter.
        final ReviewBaseAdapter adapter = getAdapter();
        if (adapter instanceof ReviewListAdapter) {
            ((ReviewListAdapter)adapter).setOnReviewListItemClickListener(new ReviewListItemViewHolder.OnReviewListItemClickListener() {
                @Override
                public void onAttachedImageClick(@Nullable String imageUrl, boolean isFirstAttached, @Nullable String reviewId) {
                    // The boolean flag goes through unchanged as the presenter's second argument.
                    getPresenter().openReviewAbTestPage(imageUrl, isFirstAttached, reviewId);
                }

                // Profile, badge and popup events are accepted but do nothing on this screen.
                @Override public void onProfileClicked(@Nullable View itemView, @Nullable String userId, @Nullable String profileUrl) {
                }

                @Override
                public void onTopReviewerClick() {
                }

                @Override
                public void onVineReviewerClick() {
                }

                @Override
                public void onPopupMessageShow(@Nullable List<TextAttributeVO> messageItemList) {
                }

                @Override
                public void onEditReview(@Nullable String token, @Nullable String productId, @Nullable String reviewId, @Nullable String uid) {
                    getPresenter().submitReport(token, productId, reviewId, false);
                }

                @Override
                public void onReportReview(@Nullable String token, @Nullable String productId) {
                    // Only the token reaches the presenter; the product id is not used.
                    getPresenter().reportReview(token);
                }

                @Override
                public void onHelpfulVote(@Nullable String token, @Nullable String productId, @Nullable String attachmentId) {
                    // Helpful and unhelpful share one presenter method, told apart by the true or
                    // false flag.
                    getPresenter().voteHelpful(token, productId, true);
                }

                @Override
                public void onUnhelpfulVote(@Nullable String token, @Nullable String productId, @Nullable String attachmentId) {
                    getPresenter().voteHelpful(token, productId, false);
                }

                @Override
                public void onAttachmentClick(@Nullable ReviewContentVO contentVO, @NonNull View view) {
                    // The anchor view is stored in the inherited lastClickedView before the
                    // presenter handles the selected content.
                    lastClickedView = view;
                    getPresenter().selectReviewContent(contentVO);
                }

                @Override
                public void onAttachedItemClick(int selectedPosition, @Nullable List<ReviewAttachmentInfoVO> list) {
                    WrittenReviewPresenter presenter = getPresenter();
                    // The selected index and the attachment list go to the presenter as given,
                    // including a null list.
                    presenter.openAttachment(selectedPosition, list);
                }
            });
        }

        // Mirrors the listener above for page-style item holders and routes each event to the same
        // presenter calls, so both holder types behave alike.
        adapter.setReviewListListener(new ReviewListPageItemViewHolder.OnReviewListItemClickListener() {
            @Override public void onProfileClick(@Nullable View itemView, @Nullable String userId, @Nullable String profileUrl) {
            }

            @Override
            public void onAttachedImageClick(@Nullable String imageUrl, boolean isVideo, @Nullable String reviewId) {
                getPresenter().openReviewAbTestPage(imageUrl, isVideo, reviewId);
            }

            @Override
            public void onTopReviewerBadgeClick() {
            }

            @Override
            public void onVineReviewerBadgeClick() {
            }

            @Override
            public void onHelpfulClick(@Nullable String token, @Nullable String productId, @Nullable String attachmentId) {
                getPresenter().voteHelpful(token, productId, true);
            }

            @Override
            public void onUnhelpfulClick(@Nullable String token, @Nullable String productId, @Nullable String attachmentId) {
                getPresenter().voteHelpful(token, productId, false);
            }

            @Override
            public void onModifyClick(@Nullable String token, @Nullable String productId, @Nullable String reviewId, @Nullable String s) {
                getPresenter().submitReport(token, productId, reviewId, false);
            }

            @Override
            public void onReportClick(@Nullable String token, @Nullable String productId) {
                getPresenter().reportReview(token);
            }

            @Override
            public void onOptionClick(@Nullable ReviewContentVO contentVO, @NonNull View anchorView) {
                // As in onAttachmentClick, the anchor is recorded before the selection reaches the
                // presenter.
                lastClickedView = anchorView;
                getPresenter().selectReviewContent(contentVO);
            }

            @Override
            public void onAttachedItemSelected(int selectedPosition, @Nullable List<ReviewAttachmentInfoVO> list) {
                WrittenReviewPresenter presenter = getPresenter();
                presenter.openAttachment(selectedPosition, list);
            }
        });
    }

    @Override
    protected void initViews(@NonNull View rootView) {
        // Base setup runs first because the inherited binding and listView are used right after
        // it.
        super.initViews(rootView);

        setEmptyText(getString(com.telvilia.mobile.domain.review.common.R.string.review_no_review));
        // The empty layout's action button acts as a retry.
        binding.emptyLayout.actionButton.setOnClickListener(v -> onRetryClicked(v));

        // Registered here so it sees the first layout pass after the views are set up.
        observeListLayout();

        listView.setOnItemObservable(new ReviewListView.ItemVisibleListener() {
            @Override
            public void onItemsVisible(@Nullable List<Integer> list) {
                WrittenReviewPresenter presenter = getPresenter();
                // This unchecked cast holds because createAdapter always returns a
                // ReviewListAdapter.
                ReviewListAdapter adapter = (ReviewListAdapter) getAdapter();
                // The visible positions list goes to the presenter as received and may be null.
                presenter.logExposure(adapter, list);
            }

            // First-item changes are not used here.
            @Override
            public void onFirstItemChanged(int firstItem) {
            }
        });
    }

    @NonNull
    @Override
    protected ReviewBaseAdapter createAdapter(@NonNull ReviewListDataSet dataSet, @NonNull ReviewListItemViewHolderFactoryImpl itemViewHolderFactory) {
        ReviewBaseAdapter adapter = new ReviewListAdapter(dataSet, itemViewHolderFactory);
        // Tags the adapter with an activity type so its rows can act for this context.
        adapter.setActivityType(ReviewActivityType.MY_COUPANG);

        return adapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Presenter tracking is called only after the base activity-created handling has run.
        super.onActivityCreated(savedInstanceState);
        getPresenter().onPauseTracking();
    }

    @Override
    public void onStop() {
        super.onStop();
        // The presenter is stopped after the base class has stopped.
        getPresenter().onStop();
    }

    @Override
    public void setEmptyMessage(@Nullable String msgs) {
        getAdapter().removeItemByKey(msgs);
    }

    @Override
    protected void clearAdapterData() {
        // do nothing
    }
}
