/*
 * Shows the list of products the user can review and acts as the passive view for
 * ReviewableProductListPresenter. createPresenter wires the presenter to API interactors, a
 * one-click logger and a preference store. User actions (item taps, header taps, swipe-to-remove,
 * pull-to-refresh, dialog buttons) are forwarded to the presenter, which answers through the
 * ReviewableProductListView methods. Those methods update a ReviewProductAdapter, headers,
 * decorations and snack bars. The fragment shares inherited state (adapter, listView, binding,
 * coordinatorLayout, contentDecoration) with its base class and keeps its own event sender, logger
 * and last delete snack bar.
 */
package com.telvilia.mobile.domain.review.mvp.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListCallback;
import com.telvilia.mobile.domain.review.ReviewListDataSet;
import com.telvilia.mobile.domain.review.activity.MyCoupangReviewActivity;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewProductAdapter;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.model.dto.SnackBarMessageVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.CustomerFeedbackSubmitResponseVO;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.model.dto.WritableReviewDividerType;
import com.telvilia.mobile.domain.review.mvp.interactor.api.FeedbackResultFormBuilder;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewOneClickStarRatingInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.ReviewUndoDeleteInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewDealApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewManipulateApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewProductApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewDemandApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewOneClickLogger;
import com.telvilia.mobile.domain.review.mvp.model.ReviewPreferenceDataStore;
import com.telvilia.mobile.domain.review.mvp.model.ReviewableProductListModel;
import com.telvilia.mobile.domain.review.mvp.model.common.ReviewListModel;
import com.telvilia.mobile.domain.review.mvp.presenter.ReviewableProductListPresenter;
import com.telvilia.mobile.domain.review.mvp.view.common.ReviewListMvpFragment;
import com.telvilia.mobile.domain.review.mvp.view.renew.MyCoupangReviewRenewActivity;
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.widget.OnWritableReviewItemClickListener;
import com.telvilia.mobile.domain.review.widget.StoppableSwipeHelperCallback;
import com.telvilia.mobile.domain.review.widget.SwipeListener;
import com.telvilia.mobile.domain.review.widget.SwipeOption;
import com.telvilia.mobile.domain.review.widget.popup.SingleMessageTwoButtonDialog;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.WritableReviewViewHolderV2;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;
import com.telvilia.mobile.rds.units.SnackBar;

import java.util.Collection;
import java.util.List;

public class ReviewableProductListMvpFragment
        extends ReviewListMvpFragment<ReviewableProductListModel, ReviewableProductListView, ReviewableProductListPresenter>
        implements ReviewableProductListView {

    /**
     * Told after the empty-view action button has reset the list. Null means nobody is notified.
     */
    @Nullable
    private OnFragmentItemClickListener itemClickListener;
    /**
     * Created on first use by obtainEventSender and then reused for the adapter and for snack-bar
     * view logging.
     */
    @Nullable
    private ViewEventSender eventSender;
    /**
     * Holds only the delete-undo snack bar from showDeleteMessage, so onDeleteUndoClick can
     * dismiss it. Error and feedback snack bars are not kept here.
     */
    @Nullable
    private SnackBar snackBar;
    /**
     * Assigned in createPresenter; the same instance goes to the presenter and to the
     * TrackingEventHandler built in obtainEventSender.
     */
    @Nullable
    private ReviewOneClickLogger oneClickLogger;

    @NonNull
    private final ModuleLazy<ReviewModelProvider> modelProviderLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);
    @NonNull
    private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

    /**
     * args may be null. The hosting activity passes a Bundle with orderId, productId and
     * vendorItemId.
     */
    @NonNull
    public static ReviewableProductListMvpFragment newInstance(@Nullable final Bundle args) {
        ReviewableProductListMvpFragment reviewableProductListFragment = new ReviewableProductListMvpFragment();
        reviewableProductListFragment.setArguments(args);
        return reviewableProductListFragment;
    }

    /**
     * Bound to the empty layout's action button in initViews. The presenter resets the list first,
     * then the optional listener is told.
     */
    private void onSecondaryButtonClicked(View view) {
        getPresenter().resetListView();
        if (itemClickListener != null) {
            itemClickListener.onFragmentItemClick();
        }
    }

    @Override
    public void showNetworkProgress() {
        // Only sets contentDecoration's item count to the current review count; nothing visible is
        // shown here.
        contentDecoration.setItemCount(getReviewCount());
    }

    @Override
    public void enableAdapterSelection() {
        // setWritePending exists only on ReviewProductAdapter, so any other adapter is left
        // unchanged. createAdapter here always builds a ReviewProductAdapter.
        ReviewBaseAdapter adapter = getAdapter();
        if (adapter instanceof ReviewProductAdapter) {
            ((ReviewProductAdapter) adapter).setWritePending(true);
        }
    }

    @Override
    protected void onListReady() {
        // Installs a fresh listener that maps each item action to one presenter call.
        // showReviewItems calls this again after clearing the adapter on a new first page.
        getAdapter().setReviewListListener(new OnWritableReviewItemClickListener() {
            @Override
            public void onProductClick(@NonNull ReviewProductVO productVO) {
                getPresenter().openProductReview(productVO);
            }

            @Override
            public void onStarRatingSubmit(@NonNull ReviewProductVO productVO) {
                getPresenter().submitStarRating(productVO);
            }

            @Override
            public void onWriteClick(@NonNull final ReviewProductVO productVO, @NonNull final View startView) {
                // The tapped view is stored in the inherited extraView before the presenter starts
                // the write flow.
                extraView = startView;
                getPresenter().onWriteReview(productVO);
            }

            @Override
            public void onDetailClick(@NonNull ReviewProductVO productVO, int position) {
                // The list position is not used; only the product goes to the presenter.
                getPresenter().showReviewDetail(productVO);
            }

            @Override
            public void onRemoveClick(@NonNull ReviewProductVO productVO) {
                // Marks the removal as coming from the button, as opposed to onSwipeCompleted,
                // which goes through onSwipeRemove.
                getPresenter().removeReview(productVO, ReviewConstants.ReviewRemoveType.BUTTON);
            }

            @Override
            public void onWriteRequest(@NonNull ReviewProductVO productVO) {
                getPresenter().openReviewWrite(productVO);
            }
        });
    }

    @Override
    public void showSnackBarMessage(@Nullable SnackBarMessageVO snackBarMessageVO) {
        String message = getString(R.string.review_network_error_retry_message);

        // Falls back to the generic retry text when the VO is null or its message is empty; for
        // example, a VO with message "" shows review_network_error_retry_message.
        if (snackBarMessageVO != null && StringUtil.isEmpty(snackBarMessageVO.getMessage()) == false) {
            message = snackBarMessageVO.getMessage();
        }

        // Without a coordinator layout there is no anchor, and the message is dropped.
        if (coordinatorLayout != null) {
            SnackBar.Companion.make(coordinatorLayout)
                    .setMessage(message)
                    .setIcon(R.drawable.rds_ic_attention_filled, ContextExtensionKt.getColorCompat(getContext(), R.color.rds_red_500))
                    .show();
        }
    }

    @Override
    public void setReviewContent(@Nullable final ReviewContentVO reviewContentVO) {
        // Stores the content in the inherited selectedContent; null clears it.
        this.selectedContent = reviewContentVO;
    }

    @Override
    public void showReviewItems(final int current, @Nullable final Collection items) {
        // Current 0 with a non-empty collection marks a new first page. The adapter is emptied,
        // the header and item listeners are reinstalled, the callback gets the page number, and
        // the presenter refreshes. For current 0 with 10 items, the list is rebuilt with those 10.
        // For current 2, the items are just appended.
        if (current == 0 && items != null && items.isEmpty() == false) {
            getAdapter().clearItems();
            clearAdapterData();
            onListReady();
            if (callback != null) {
                // The page number comes from the presenter's list model, so it reflects the model
                // state at this point.
                final ReviewListModel model = getPresenter().getListModel();
                callback.onReviewSelected(model.getPageInfo().getPageNumber());
            }
            getPresenter().refreshList();
        }

        // Runs for every page, and updateEmptyView(false, null) then hides the empty state even
        // when the page was empty.
        getAdapter().appendItems(items);
        updateEmptyView(false, null);
    }

    @Override
    @NonNull
    public ReviewableProductListPresenter createPresenter() {
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        // One progress handler, built on the current Activity, is shared by the star-rating and
        // undo-delete interactors, so the fragment must be attached when this runs.
        NetworkProgressHandler<Object> handler = new NetworkProgressHandler<>(getActivity(), null, true, true);
        final ReferrerStore referrerStore = ModuleManager.get(CommonModule.REFERRER_STORE);
        // Side effect: obtainEventSender later passes this logger to its TrackingEventHandler. If
        // the sender is built before this line runs, the handler gets null.
        oneClickLogger = new ReviewOneClickLogger(referrerStore);
        return new ReviewableProductListPresenter(
                modelProviderLazy.get().provide(this),
                new ReviewManipulateApiInteractor(getContext()),
                new ReviewProductApiInteractor(getContext()),
                new ReviewDealApiInteractor(getContext()),
                new ReviewDemandApiInteractor(),
                new ReviewOneClickStarRatingInteractor(network, handler),
                new ReviewUndoDeleteInteractor(network, handler),
                oneClickLogger,
                new FeedbackResultFormBuilder(),
                new ReviewPreferenceDataStore(),
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER));
    }

    @Override
    public void showDeleteMessage(@NonNull final ReviewProductVO reviewProductVO) {
        // The undo snack bar needs both a message and link text; if either is empty, nothing is
        // shown.
        if (reviewProductVO.getDeleteMessage() != null
                && StringUtil.isNotEmpty(reviewProductVO.getDeleteMessage().getMessage())
                && StringUtil.isNotEmpty(reviewProductVO.getDeleteMessage().getLinkMessage())) {

            if (coordinatorLayout != null) {
                // Replaces the stored reference, so later dismissals act on the most recently
                // shown delete snack bar.
                snackBar = SnackBar.Companion.make(coordinatorLayout)
                        .setMessage(reviewProductVO.getDeleteMessage().getMessage())
                        .setAction(reviewProductVO.getDeleteMessage().getLinkMessage(), view -> onDeleteUndoClick(reviewProductVO, view));
                snackBar.show();
            }
        }
    }

    /**
     * Pull-to-refresh handler. The demand list reloads (only on the review-home hosts) before the
     * first page is fetched again.
     */
    private void onRefreshRequested() {
        notifyMyCoupangReview();
        getPresenter().reloadFirstPage();
    }

    /**********************************************************************************************************
     * View Event Handler
     **********************************************************************************************************/

    private void onHeaderClick(final View view, final Object viewModel, final ReviewHeaderClickType type) {
        // The tapped view is ignored; only the click type and its view model matter to the
        // presenter.
        getPresenter().onHeaderClick(type, viewModel);
    }

    private void onDeleteUndoClick(ReviewProductVO product, View view) {
        // The presenter handles the undo first, then the snack bar is closed.
        getPresenter().onDeleteMessageClick(product);
        if (snackBar != null) {
            snackBar.dismiss();
        }
    }

    /**********************************************************************************************************
     * 헤더
     **********************************************************************************************************/
    @Override
    public void showHeaderData(@Nullable List<ReviewHeaderDataWrapper> headerDataList) {
        // Headers are prepended only when there are headers, the adapter already holds items, and
        // item 0 is not already a header. This prevents duplicate headers on repeated calls. An
        // empty adapter drops the headers.
        if (CollectionUtil.isNotEmpty(headerDataList) && getAdapter().getItemCount() > 0) {
            if (ReviewViewType.isHeaderType(getAdapter().getItemViewType(0)) == false) {
                getAdapter().prependHeaders(headerDataList);
            }
        }
    }

    @Override
    public void openReviewWrite(@NonNull final ReviewProductVO reviewProduct) {
        // A detached fragment has no host to inspect and no screen to start from, so nothing
        // happens.
        if (getActivity() == null) {
            return;
        }
        // Tells the write screen which page it was opened from
        String referrerPageKey = null;
        // Either review-home host maps to "review_home" and the order-list host maps to
        // "order_list". Any other host passes null.
        if (getActivity() instanceof MyCoupangReviewActivity || getActivity() instanceof MyCoupangReviewRenewActivity) {
            referrerPageKey = "review_home";
        } else if (getActivity() instanceof ReviewableProductListMvpActivity) {
            referrerPageKey = "order_list";
        }
        ReviewWriteHandler.getInstance().writeReview(this, reviewProduct, referrerPageKey);
    }

    @Override
    public void showHideProductDialog(@NonNull final ReviewProductVO vo) {
        // Built on getActivity() without a null check, so it expects an attached fragment.
        final SingleMessageTwoButtonDialog dialog = new SingleMessageTwoButtonDialog(getActivity());
        dialog.setMessage(getString(R.string.hide_reviewable_product_title))
                .setSubTitle(getString(R.string.hide_reviewable_product_sub_title))
                .setPositiveText(getString(R.string.hide))
                .setNegativeText(getString(R.string.review_cancel));
        dialog.setListener(new SingleMessageTwoButtonDialog.OnDialogListener() {
            @Override
            public void onPositiveClick() {
                // Each button dismisses the dialog before calling the presenter. Only the positive
                // button hides the product; the other two just log.
                dialog.dismiss();
                getPresenter().discardCompletedOrder(vo);
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
                getPresenter().logProductClick(vo);
            }

            @Override
            public void onCloseButtonClick() {
                dialog.dismiss();
                getPresenter().logProductView(vo);
            }

            // Closing by other means triggers no presenter call.
            @Override
            public void onDismissed() {

            }
        });
        dialog.show();

    }

    /**
     * Passing null stops the empty-view action from notifying anyone.
     */
    public void setItemClickListener(@Nullable OnFragmentItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Only delegates; the override keeps the protected base method reachable through
     * setReviewListCallback.
     */
    @Override
    protected void setCallback(@Nullable ReviewListCallback callback) {
        super.setCallback(callback);
    }

    /**
     * Public entry point for hosts, since setCallback is protected.
     */
    public void setReviewListCallback(@Nullable ReviewListCallback callback) {
        setCallback(callback);
    }

    @Override
    public void showFeedbackSubmitResult(@Nullable CustomerFeedbackSubmitResponseVO response) {

        // A response without a write result carries nothing to apply or announce, so it is
        // ignored.
        if (response == null || response.getProductReviewWriteResponse() == null) {
            return;
        }

        final ReviewBaseAdapter adapter = getAdapter();

        // The adapter applies the response to its items before the confirmation snack bar appears.
        if (adapter instanceof ReviewProductAdapter) {
            ReviewProductAdapter reviewProductAdapter = (ReviewProductAdapter) adapter;
            reviewProductAdapter.applySubmitResponse(response);
        }

        final SnackBarMessageVO snackBarMessage = response.getProductReviewWriteResponse().getSnackBarMessage();

        if (snackBarMessage != null) {
            if (coordinatorLayout != null) {
                // This local snack bar shadows the field, so the stored delete-undo snack bar
                // stays untouched.
                final SnackBar snackBar = SnackBar.Companion.make(coordinatorLayout)
                        .setMessage(snackBarMessage.getMessage())
                        .setIcon(R.drawable.rds_ic_star_filled, ContextExtensionKt.getColorCompat(getContext(), R.color.rds_yellow_600));

                snackBar.show();

                // The view event is logged through eventSender only when the message carries
                // logging data.
                if (snackBarMessage.getLogging() != null) {
                    ViewEventLogHelper.logView(eventSender, snackBar.getView(), snackBarMessage.getLogging());
                }
            }
        }
    }

    @Override
    public void notifyMyCoupangReview() {
        // The demand list exists only on the review-home hosts; in the order-list activity this
        // does nothing.
        if (getActivity() instanceof MyCoupangReviewActivity || getActivity() instanceof MyCoupangReviewRenewActivity) {
            getPresenter().loadDemandList();
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void setupRecyclerView() {
        super.setupRecyclerView();

        // The callback reads its limits from this option: a 92 dp maximum offset and a threshold
        // fraction of 2f.
        final StoppableSwipeHelperCallback callback = new StoppableSwipeHelperCallback(new SwipeOption() {
            @Override
            public float getMaxOffset() {
                return Dp.toPxFloat(getContext(), 92);
            }

            @Override
            public float getThresholdFraction() {
                return 2f;
            }
        }, new SwipeListener() {

            @Override
            public void onSwipeReleased(@NonNull RecyclerView.ViewHolder viewHolder) {
                // Only WritableReviewViewHolderV2 rows track the expanded state; other rows are
                // unaffected.
                if (viewHolder instanceof WritableReviewViewHolderV2) {
                    ((WritableReviewViewHolderV2) viewHolder).setSwipeExpanded(false);
                }
            }

            @Override
            public void onSwiping(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof WritableReviewViewHolderV2) {
                    ((WritableReviewViewHolderV2) viewHolder).setSwipeExpanded(true);
                }
            }

            @Override
            public void onSwipeCompleted(@NonNull RecyclerView.ViewHolder viewHolder) {
                if (viewHolder instanceof WritableReviewViewHolderV2) {
                    // The item at the holder's adapter position goes to the presenter, which
                    // decides how to remove it.
                    getPresenter().onSwipeRemove(getAdapter().getItem(viewHolder.getAdapterPosition()));
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);

        // Without a list view, neither swipe handling nor the reset touch listener is attached.
        if (listView != null) {
            itemTouchHelper.attachToRecyclerView(listView);
            listView.setOnTouchListener((view, motionEvent) -> onSwipeTouch(callback, view, motionEvent));
        }
    }

    // Resets the swiped item and lets the touch pass on to the list
    private boolean onSwipeTouch(StoppableSwipeHelperCallback callback, View view, MotionEvent motionEvent) {
        // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
        // clicks after the clamp is cleared.
        callback.resetPreviousClamp(listView);
        return false;
    }

    @Override
    public void showWritableReviews(@NonNull List items) {
        // Items go after any headers, so headers stay at the top.
        getAdapter().insertItemsAfterHeaders(items);
    }

    @Override
    protected void clearAdapterData() {
        // Instead of clearing data, this reinstalls the header click listener, which
        // showReviewItems needs after the adapter is cleared.
        getAdapter().setHeaderItemClickListener((view, viewModel, type) -> onHeaderClick(view, viewModel, type));
    }

    @Override
    public void setDividerType(@Nullable WritableReviewDividerType type) {
        // A null type or LEGACY_DIVIDER adds contentDecoration; any other type adds no decoration.
        if (type == null || type.equals(WritableReviewDividerType.LEGACY_DIVIDER)) {
            addDecoration(contentDecoration);
        }
    }

    @Override
    public void handleScheme(@NonNull final String scheme) {
        // The context is passed so the scheme handler can start the target screen.
        schemeHandlerLazy.get().open(getContext(), scheme);
    }

    @Override
    protected void initViews(@NonNull final View rootView) {
        super.initViews(rootView);
        setBackgroundColorRes(R.color.review_light_gray);

        // Both listeners are wired only when view binding exists; otherwise refresh and the empty
        // action stay inactive.
        if (binding != null) {
            binding.swipeRefreshLayout.setOnRefreshListener(() -> onRefreshRequested());
            binding.emptyLayout.actionButton.setOnClickListener((View view) -> onSecondaryButtonClicked(view));
        }
    }

    @Override
    public void setDescriptionText(@NonNull List<TextAttributeVO> contentText) {
        if (binding != null) {
            binding.descriptionText.setText(SpannedUtil.toSpanned(contentText));
            // The cast expects the description view's parent to give it margin layout params.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.descriptionText.getLayoutParams();
            // The description is pushed 204 dp down from the top of its parent.
            params.topMargin = Dp.toPx(204, getContext());
        }
    }

    @NonNull
    @Override
    protected ReviewBaseAdapter createAdapter(@NonNull final ReviewListDataSet dataSet, @NonNull final ReviewListItemViewHolderFactoryImpl factory) {
        // obtainEventSender creates the shared sender here if needed, so adapter events and
        // snack-bar logging use the same sender.
        ReviewBaseAdapter adapter = new ReviewProductAdapter(dataSet, factory, obtainEventSender());
        // REVIEW_BY_ORDER tells the adapter which screen type it is rendering.
        adapter.setActivityType(ReviewActivityType.REVIEW_BY_ORDER);
        return adapter;
    }

    @Nullable
    @Override
    public ReviewProductVO findProductById(@Nullable String reviewProductId) {
        // Looks the item up by its adapter key and casts it to ReviewProductVO.
        return (ReviewProductVO) getAdapter().findItemByKey(reviewProductId);
    }

    @NonNull
    private ViewEventSender obtainEventSender() {
        // Created once and then cached. The tracking handler gets whatever oneClickLogger holds at
        // that moment.
        if (eventSender == null) {
            eventSender = ModuleManager.get(CommonUiModule.VIEW_EVENT_MANAGER).createSender(this, new TrackingEventHandler(oneClickLogger));
        }
        return eventSender;
    }
}
