/*
 * Shows the signed-in user's written reviews as a paged list. The presenter is built in
 * createPresenter and loads data, then calls back into the view methods here to show loading,
 * failure, empty and list states. The adapter is built lazily on the first page and grows as the
 * list view asks for more pages. Delete confirmations, edit and product clicks, and activity
 * results are all forwarded to the presenter or applied to the adapter by review key. The views
 * must be bound in onCreateView before setupListeners runs in onViewCreated, and the first request
 * is made in onActivityCreated.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.R2;
import com.telvilia.mobile.domain.review.ReviewListCallback;
import com.telvilia.mobile.domain.review.ScrollCallback;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.WrittenReviewVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewInfoInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.WrittenReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.WrittenReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.WrittenReviewListPresenter;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.WrittenReviewListItemViewHolder;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.Collection;
import java.util.List;

public class WrittenReviewListMvpFragment extends BaseMvpFragment<WrittenReviewListView, WrittenReviewListPresenter> implements WrittenReviewListView {
    @BindView(R2.id.list_refresh_layout) SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R2.id.review_listview) ReviewListView reviewListView;
    @BindView(R2.id.empty_view) ListEmptyView listEmptyView;
    @BindView(R2.id.review_top_button) ImageView goToTopBtn;

    /**
     * Resolved from the review module only when get() is first called, which happens in
     * createPresenter.
     */
    private @NonNull final ModuleLazy<ReviewModelProvider> reviewModelProvider = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_PROVIDER);

    private OnFragmentItemClickListener itemClickListener;
    private ReviewListCallback reviewListCallback;
    private ReviewBaseAdapter adapter;
    /**
     * Holds the view from the most recent product click, so that getClickedView can hand it back
     * after onReviewSelected.
     */
    private View clickedView;

    public static WrittenReviewListMvpFragment newInstance(final Bundle bundle) {
        WrittenReviewListMvpFragment fragment = new WrittenReviewListMvpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The global layout listener can fire on every layout pass. It removes itself at the first
     * pass where the list has at least one child, so the list tracking and onScreenClose run once,
     * after real rows are on screen.
     */
    private void setupScrollOnLayout() {
        reviewListView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (reviewListView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(reviewListView, this);

                    // 리스트뷰 TTI 정보 전달
                    ListViewSupportUtil.trackListView(getPresenter().getTtiLogger(), reviewListView);
                    getPresenter().onScreenClose();
                }
            }
        });
    }

    /**
     * The button is only shown while it is enabled, so disabling it keeps it hidden even after
     * long scrolls.
     */
    private void showGoToTopButton(){
        if (this.goToTopBtn.isEnabled()) {
            this.goToTopBtn.setVisibility(View.VISIBLE);
        }
    }

    private ReviewListItemViewHolderFactoryImpl createViewHolderFactory() {
        return ReviewListItemViewHolderFactoryImpl.create(false);
    }

    /**
     * Pull-to-refresh and the empty view's retry button both restart loading from page 0. Further
     * pages come from the list view's onLoadMore with its own page number.
     */
    private void setupListeners() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getPresenter().requestPage(0);
            }
        });
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.progress_bar_color));

        listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClick(View view) {
                getPresenter().requestPage(0);
            }
        });
        setupScrollOnLayout();
        reviewListView.addItemDecoration(new ReviewListDividerDecoration(ResourcesCompat.getDrawable(getResources(), com.telvilia.mobile.domain.review.R.drawable.spacer_review_layout_content, null)));
        reviewListView.setBackgroundColor(getResources().getColor(com.telvilia.mobile.design.R.color.gray_line_bg_02));
        reviewListView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression));
        reviewListView.setLayoutManager(new LinearLayoutManager(getContext()));
        reviewListView.setCallback(new ReviewListView.Callback() {
            // Running sum of vertical scroll deltas since the button was last shown, kept per
            // callback instance.
            private int scrollDistance = 0;

            @Override
            public void onReachedTop() {
                hideGoToTopButton();
                if (scrollCallback != null) {
                    scrollCallback.onScroll();
                }
            }

            @Override
            public void onReachedBottom() {
                hideGoToTopButton();
            }

            @Override
            public void onLoadMore(int pageNumber) {
                getPresenter().requestPage(pageNumber);
            }

            @Override
            public void onScrollChanged(int dx, int dy) {
                // Scrolling up adds negative deltas, so movement in both directions cancels out.
                // For example, dy of 400, 400 and 300 sums to 1100, so the button shows and the
                // sum resets to 0. Scrolling 600 down and then 600 up sums back to 0 and shows
                // nothing.
                scrollDistance += dy;
                if(Math.abs(scrollDistance) >= 1000){
                    showGoToTopButton();
                    scrollDistance = 0;
                }
            }
        });
        // Besides scrolling to the top, the tap is reported to the host through the optional
        // item-click listener.
        goToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                scrollToTop();
                if(itemClickListener != null){
                    itemClickListener.onFragmentItemClick();
                }
            }
        });
    }

    private ScrollCallback scrollCallback;

    /**
     * Reads the result type and the review ids from the returned intent. A null intent or a
     * missing result type does nothing. A refresh result reloads that one review through the
     * presenter, and a delete result drops the item from the adapter by its review id. Any
     * exception in this step is logged at debug level and swallowed.
     */
    private void handleActivityResult(@Nullable final Intent data) {
        if (data == null) {
            return;
        }
        ReviewActivityResult resultType = (ReviewActivityResult) data.getSerializableExtra("resultType");
        String reviewId = data.getStringExtra("reviewId");
        String sellerReviewId = data.getStringExtra("sellerReviewId");

        if (resultType == null) {
            return;
        }

        try {
            switch (ReviewCommon.mapResultToAction(resultType)) {
                case REFRESH_SINGLE_REVIEW:
                    if (getPresenter() != null){
                        getPresenter().loadReviews(reviewId, sellerReviewId);
                    }
                    break;
                case DELETE_SINGLE_REVIEW:
                    if (adapter != null) {
                        adapter.removeItemByKey(reviewId);
                    }
                    break;
            }
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), e);
        }
    }

    private void hideGoToTopButton(){
        goToTopBtn.setVisibility(View.GONE);
    }

    /**
     * Switches the empty view to its no-data state with the given text. The refresh spinner is
     * cleared only while pull-to-refresh is enabled.
     */
    @Override
    public void showEmptyMessage(String message) {
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
        listEmptyView.setEmptyListMessage(message);
        listEmptyView.bringToFront();

        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void setOnFragmentItemClickListener(final OnFragmentItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
    public void scrollToTop(){
        reviewListView.scrollToPosition(0);
    }

    /**
     * When the device is offline, the fixed network-error text is shown instead of the given
     * message. When online, an empty message shows no toast at all.
     */
    @Override
    public void showMessage(String message, int errorCode) {
        Context context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);

        if (!NetworkInfoUtil.isConnected(context)) {
            Toast.makeText(getContext(), getString(R.string.msg_network_status_error), Toast.LENGTH_SHORT).show();
        } else {
            if (StringUtil.isNotEmpty(message)) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * The same listener is attached to both buttons, so the caller must check the button id it
     * receives. If building the popup throws, the error is logged and null is returned.
     */
    public Dialog createConfirmDialog(Context context, String msg, String yesButton, String cancelButton, final DialogInterface.OnClickListener positiveListener) {
        AlertDialog dialog = null;
        try {
            dialog =  Popup.with(context)
                    .setMessage(msg)
                    .setNegativeButton(DialogButtonInfo.createNegative(cancelButton, positiveListener))
                    .setPositiveButton(DialogButtonInfo.createPositive(yesButton, positiveListener))
                    .create();
        } catch (Exception e) {
            L.d(getClass().getSimpleName(), "[", context.getClass().getSimpleName(), "]", e);
        }
        return dialog;
    }

    public void setReviewListCallback(ReviewListCallback reviewListCallback){
        this.reviewListCallback = reviewListCallback;
    }


    /**
     * Dropping the adapter makes the next showReviewList build a fresh one from its items. Paging
     * state is cleared in both the presenter and the list view. The list view can be null because
     * the binder clears it on unbind.
     */
    @Override
    public void reset() {
        adapter = null;
        getPresenter().resetPageInfo();
        if (reviewListView != null) {
            reviewListView.resetPageInfo();
        }
    }

    @Override
    public void notifyListEmpty(int total) {
        notifyListCallback(total);
    }

    /**
     * Network, device user and resources come from the shared module registry. Both API
     * interactors are given the same network and user. The model is created with this fragment.
     */
    @Override
    public WrittenReviewListPresenter createPresenter() {
        CoupangNetwork network = ModuleManager.get(CommonModule.NETWORK);
        DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);
        return new WrittenReviewListPresenter(
                resourceWrapper,
                reviewModelProvider.get().createModel(this),
                new WrittenReviewListInteractor(network, deviceUser),
                new ReviewInfoInteractor(network, deviceUser),
                new LatencyTrackerInteractor(getString(com.telvilia.mobile.domain.review.R.string.review)),
                new WrittenReviewListLogInteractor(),
                deviceUser
        );
    }

    @Override
    public void showLoadFailed() {
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        listEmptyView.bringToFront();
        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Wraps the items in a list adapter marked as the written-review type and wires the item
     * actions. Delete is confirmed through a dialog first, and only the positive button calls
     * onDeleteReview.
     */
    public void setupAdapter(@NonNull Collection items, ReviewListItemViewHolderFactoryImpl viewHolderFactory) {
        adapter = new ReviewListAdapter(items, viewHolderFactory);
        adapter.setActivityType(ReviewActivityType.WRITTEN_REVIEW);

        adapter.setReviewListListener(new WrittenReviewListItemViewHolder.OnReviewListItemClickListener() {
            @Override
            public void onDeleteClick(final WrittenReviewVO vo) {
                createConfirmDialog(getActivity(), getString(com.telvilia.mobile.domain.review.R.string.review_delete_question), getString(com.telvilia.mobile.domain.review.R.string.review_delete_new), getString(com.telvilia.mobile.domain.review.R.string.review_cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == DialogInterface.BUTTON_POSITIVE) {
                                    getPresenter().onDeleteReview(vo);
                                }
                            }
                        }
                ).show();
            }

            @Override
            public void onEditClick(final WrittenReviewVO vo) {
                getPresenter().onEditReview(vo);
            }

            @Override
            public void onProductClick(ReviewContentVO vo, @NonNull View view) {
                clickedView = view;
                getPresenter().onReviewSelected(vo);
            }
        });
    }

    /**
     * restoreState runs before initialize so the presenter starts from the fragment arguments.
     * reset then clears any paging left on the retained instance before the loading state is shown
     * and page 0 is requested.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getPresenter().restoreState(getArguments());
        getPresenter().initialize();
        reset();
        showLoading();
        getPresenter().requestPage(0);
    }

    /**
     * Results that are not RESULT_OK are ignored. Request codes 2, 3 and 47 share the same
     * handling, and any other code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 2:
            case 3:
            case 47:
                handleActivityResult(data);
                break;
        }
    }

    /**
     * Retaining the instance keeps this object, its adapter and its listeners across configuration
     * changes, while the views are inflated and bound again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    /**
     * Views are bound here, before onViewCreated runs setupListeners, which dereferences all four
     * bound fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.telvilia.mobile.domain.review.R.layout.fragment_reviewable_list, container, false);
        ButterKnife.bind(this, view);
        ReviewBaseLogInteractor.logPageUsage("WrittenReviewListMvpFragment");
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().onViewResumed();
    }

    @Override
    public void onStop() {
        super.onStop();
        getPresenter().onViewStopped();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupListeners();
    }

    /**
     * Stops the spinner if refresh is enabled, hides the empty view and raises the list above it.
     */
    public void showList() {
        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        listEmptyView.setVisibility(View.GONE);
        reviewListView.bringToFront();
    }

    @Override
    public void updateItem(@NonNull String reviewKey, @NonNull Object item) {
        if (adapter != null) {
            adapter.replaceItemByKey(reviewKey, item);
        }
    }

    @Override
    public void showLoading() {
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
        listEmptyView.bringToFront();
    }

    @Override
    public void removeReview(String reviewKey) {
        if (adapter != null) {
            adapter.removeItemByKey(reviewKey);
        }
    }

    @Override
    public View getClickedView() {
        return clickedView;
    }

    /**
     * The first page builds and attaches the adapter from the items. Then the list view takes the
     * paging state. Page 0 reports the total to the host callback, and later pages append their
     * items to the adapter. For example, page 0 with 20 items and a total of 45 builds the adapter
     * and reports 45, and page 1 then appends its items.
     */
    @Override
    public void showReviewList(@NonNull PageInfo pageInfo, List<WrittenReviewVO> items) {
        if (adapter == null) {
            setupAdapter(items, createViewHolderFactory());
            reviewListView.setAdapter(adapter);
        }
        reviewListView.applyPageInfo(pageInfo);

        if (pageInfo.getCurrentPage() > 0) {
            adapter.appendItems(items);
        } else {
            notifyListCallback(pageInfo.getTotalElements());
        }
        showList();
    }

    /**
     * The total count is passed through the host's onReviewSelected, and nothing happens if no
     * callback has been set.
     */
    public void notifyListCallback(int totalElements) {
        if (reviewListCallback != null) {
            reviewListCallback.onReviewSelected(totalElements);
        }
    }
}
