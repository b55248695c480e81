/*
 * Shows a paged, pull-to-refresh list of products that can still be reviewed, and passes each user
 * action to a presenter, which answers through the view interface this fragment implements. The
 * presenter is built from network, device-user and resource services taken from the module
 * registry, plus list, review-info, latency, logging and demand interactors. Once the activity
 * exists, the fragment gives the presenter its arguments, initializes it, builds the adapter,
 * shows the loading state and requests offset 0. Scrolling to the end asks for more, using the
 * loaded item count as the offset. An empty view covers the list while loading, after a failure or
 * when there is no data, and is hidden again when a page arrives.
 */
package com.telvilia.mobile.domain.review.mvp.view.renew;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.resource.ResourceWrapper;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.design.dialog.DialogButtonInfo;
import com.telvilia.mobile.design.dialog.Popup;
import com.telvilia.mobile.domain.review.OnFragmentItemClickListener;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.ReviewListCallback;
import com.telvilia.mobile.domain.review.ScrollCallback;
import com.telvilia.mobile.domain.review.activity.MyCoupangReviewActivity;
import com.telvilia.mobile.domain.review.adapter.ReviewBaseAdapter;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelFactory;
import com.telvilia.mobile.domain.review.common.module.ReviewModule;
import com.telvilia.mobile.domain.review.model.dto.ReviewHeaderDataWrapper;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewDemandApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.ReviewInfoInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.api.renew.WritableReviewListInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.renew.WritableReviewListLogInteractor;
import com.telvilia.mobile.domain.review.mvp.model.PageInfo;
import com.telvilia.mobile.domain.review.mvp.presenter.renew.WritableReviewListPresenter;
import com.telvilia.mobile.domain.review.mvp.view.ReviewableProductListMvpActivity;
import com.telvilia.mobile.domain.review.util.ReviewWriteHandler;
import com.telvilia.mobile.domain.review.widget.ReviewListDividerDecoration;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactoryImpl;
import com.telvilia.mobile.domain.review.widget.viewholder.WritableReviewViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderClickType;
import com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder.ReviewHeaderViewHolder;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.device.NetworkInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.Collection;
import java.util.List;

@SuppressWarnings({"PMD.TooManyMethods", "PMD.ExcessivePublicCount"})
public class WritableReviewListMvpFragment extends BaseMvpFragment implements WritableReviewListView {

    // Resolved through the module registry when get() is called; newPresenter uses it to build the
    // navigator bound to this fragment.
    @NonNull
    private final ModuleLazy<ReviewModelFactory> reviewModelFactoryLazy = new ModuleLazy<>(ReviewModule.REVIEW_MODEL_FACTORY);

    // Given the item total when a page with index 0 or below arrives, or when the presenter
    // reports a refresh; while null, those notifications are dropped.
    @Nullable
    private ReviewListCallback listCallback;
    // Notified when the list reaches the top, but only if it is non-null.
    @Nullable
    private ScrollCallback scrollCallback;
    // Created in setupList and replaced each time that runs; the header, removal and append paths
    // check it for null.
    @Nullable
    private ReviewBaseAdapter adapter;
    @Nullable
    private OnFragmentItemClickListener itemClickListener;
    // The product view tapped last; stays null until the first product click.
    @Nullable
    private View clickedView;

    // These view fields are filled when onCreateView calls ButterKnife.bind and set back to null
    // by the binding's unbind.
    @BindView(R.id.list_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.empty_view)
    ListEmptyView listEmptyView;

    @BindView(R.id.review_listview)
    ReviewListView reviewListView;

    @BindView(R.id.review_top_button)
    ImageView goToTopBtn;

    // Every later cast of getPresenter() to WritableReviewListPresenter depends on this returning
    // that type.
    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @NonNull
    public static WritableReviewListMvpFragment newInstance(@Nullable Bundle arguments) {
        // The arguments are stored unchanged, and may be null; the presenter reads them in
        // onActivityCreated through handleArguments.
        final WritableReviewListMvpFragment fragment = new WritableReviewListMvpFragment();

        fragment.setArguments(arguments);

        return fragment;
    }

    // getString here needs the fragment to be attached to a context, so this only works once the
    // base class asks for the presenter after attachment.
    @NonNull
    public WritableReviewListPresenter newPresenter() {
        final CoupangNetwork coupangNetwork = ModuleManager.get(CommonModule.NETWORK);
        final DeviceUser deviceUser = ModuleManager.get(CommonModule.DEVICE_USER);
        final ResourceWrapper resourceWrapper = ModuleManager.get(CommonModule.RESOURCE_WRAPPER);

        return new WritableReviewListPresenter(resourceWrapper,
                reviewModelFactoryLazy.get().createFragmentNavigator(this),
                new WritableReviewListInteractor(coupangNetwork, deviceUser),
                new ReviewInfoInteractor(coupangNetwork, deviceUser),
                new LatencyTrackerInteractor(getString(R.string.review)), new WritableReviewListLogInteractor(),
                new ReviewDemandApiInteractor());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the instance retained, this object keeps its presenter, adapter and callback fields
        // across configuration changes while its view is still rebuilt.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final View view = layoutInflater.inflate(R.layout.fragment_reviewable_list, container, false);
        // Binding has to happen here, before onViewCreated runs initViews, which uses every bound
        // view.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Order matters: the presenter needs its arguments before initialize, and the adapter must
        // exist before the first request so showPage has somewhere to add items.
        super.onActivityCreated(savedInstanceState);

        ((WritableReviewListPresenter) getPresenter()).handleArguments(getArguments());
        ((WritableReviewListPresenter) getPresenter()).initialize();
        setupList();
        showLoading();
        refreshMyReviews();
        ((WritableReviewListPresenter) getPresenter()).requestList(0);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((WritableReviewListPresenter) getPresenter()).onResume();
    }

    // Runs on every view creation, because the bound views are new objects each time and their
    // listeners must be attached again.
    private void initViews() {
        hideGoToTop();

        // A pull-to-refresh reloads the header review info and restarts the list from offset 0.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshMyReviews();
                ((WritableReviewListPresenter) getPresenter()).requestList(0);
            }
        });

        swipeRefreshLayout.setColorSchemeColors(getResources()
                .getColor(com.telvilia.mobile.commonui.R.color.progress_bar_color));

        // Retry restarts the list from offset 0, but unlike pull-to-refresh it does not request
        // the review info again.
        listEmptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRetryClick(View clickedView) {
                ((WritableReviewListPresenter) getPresenter()).requestList(0);
            }
        });

        setupLayoutListener();

        reviewListView.addItemDecoration(new ReviewListDividerDecoration(ResourcesCompat.getDrawable(getResources(),
                R.drawable.spacer_review_layout_content, null)));
        reviewListView.setBackgroundColor(getResources().getColor(com.telvilia.mobile.design.R.color.gray_line_bg_02));

        reviewListView.setImpressLogName(getString(com.telvilia.mobile.common.R.string.review_list_impression));

        reviewListView.setLayoutManager(new LinearLayoutManager(getContext()));

        reviewListView.setCallback(new ReviewListView.Callback() {
            // Counts the signed scroll distance since the go-to-top button was last shown.
            private int scrollDistance;

            @Override
            public void onLoadMore(int totalItemsCount) {
                ((WritableReviewListPresenter) getPresenter()).requestList(totalItemsCount);
            }

            @Override
            public void onScrolled(int dx, int dy) {
                // Because dy is signed, scrolling down 600px and then up 600px nets 0 and shows
                // nothing; reaching +1000 or -1000 shows the button and starts the count again
                // from 0.
                scrollDistance += dy;

                // show the go-to-top button after scrolling 1000px
                if (Math.abs(scrollDistance) >= 1000) {
                    showGoToTop();
                    scrollDistance = 0;
                }
            }

            @Override
            public void onScrolledToTop() {
                hideGoToTop();

                if (scrollCallback != null) {
                    scrollCallback.onScrolledToTop();
                }
            }

            @Override
            public void onListReset() {
                hideGoToTop();
            }
        });

        goToTopBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToTop();

                if (itemClickListener != null) {
                    itemClickListener.onGoToTopClick();
                }
            }
        });
    }

    // Waits for the first layout pass in which the list has at least one child, then removes
    // itself. Rendering is therefore tracked and onListDisplayed fired once per registration.
    // Layout passes with an empty list leave the listener in place.
    private void setupLayoutListener() {
        reviewListView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (reviewListView.getChildCount() > 0) {
                            // The listener is removed before the work is done so that the layout
                            // passes triggered by that work do not run it again.
                            CompatUtils.removeOnGlobalLayoutListener(reviewListView, this);

                            ListViewSupportUtil.trackRendering(
                                    ((WritableReviewListPresenter) getPresenter()).getLatencyTracker(), reviewListView);


                            ((WritableReviewListPresenter) getPresenter()).onListDisplayed();
                        }
                    }
                });
    }

    @Override
    public void onStop() {
        super.onStop();
        ((WritableReviewListPresenter) getPresenter()).onStop();
    }

    @Override
    public void setupList() {
        initAdapter(createViewHolderFactory());
        reviewListView.setAdapter(adapter);
        setupHeaderClickListener();
        ((WritableReviewListPresenter) getPresenter()).onListReady();
        if (reviewListView != null) {
            reviewListView.reset();
        }
    }

    public void scrollToTop() {
        reviewListView.scrollToPosition(0);
    }

    @Override
    public void showPage(@NonNull PageInfo pageInfo, @NonNull List<ReviewProductVO> reviewProducts) {
        reviewListView.setPageInfo(pageInfo);
        adapter.addAll((Collection) reviewProducts);
        if (pageInfo.getPageIndex() <= 0) {
            notifyListRefreshed(pageInfo.getTotalCount());
        }

        onLoadingComplete();
    }

    // The refresh spinner is stopped only while the refresh layout is enabled; then the empty view
    // is hidden and the list is brought in front of it.
    public void onLoadingComplete() {
        if (swipeRefreshLayout != null && swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        listEmptyView.setVisibility(View.GONE);
        reviewListView.bringToFront();
    }

    @Override
    public void showLoading() {
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
        listEmptyView.bringToFront();
    }

    @Override
    public void showLoadFailed() {
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        listEmptyView.bringToFront();
        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void showNoData(@NonNull String message) {
        listEmptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
        listEmptyView.setEmptyListMessage(message);
        listEmptyView.bringToFront();

        if (swipeRefreshLayout.isEnabled()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    public void notifyListRefreshed(int count) {
        if (listCallback != null) {
            listCallback.onListRefreshed(count);
        }
    }

    // Sets the REVIEW_BY_ORDER activity type on each new adapter, and routes the write, hide and
    // product taps from its rows to the presenter.
    private void initAdapter(@NonNull ReviewListItemViewHolderFactory viewHolderFactory) {
        adapter = new ReviewListAdapter(viewHolderFactory);
        adapter.setActivityType(ReviewActivityType.REVIEW_BY_ORDER);

        adapter.setWritableReviewItemClickListener(new WritableReviewViewHolder.OnWritableReviewItemClickListener() {
            @Override
            public void onWriteReviewClick(@NonNull ReviewProductVO reviewProductVO) {
                ((WritableReviewListPresenter) getPresenter()).onWriteReviewClick(reviewProductVO);
            }

            @Override
            public void onHideClick(@NonNull ReviewProductVO reviewProductVO, int position) {
                ((WritableReviewListPresenter) getPresenter()).onHideClick(reviewProductVO, position);
            }

            @Override
            public void onProductClick(@NonNull ReviewProductVO reviewProductVO, @NonNull View targetView) {
                // Stored before the presenter is called, so getClickedView already returns this
                // view while the click is being handled.
                clickedView = targetView;
                ((WritableReviewListPresenter) getPresenter()).onProductClick(reviewProductVO);
            }
        });
    }

    @NonNull
    private ReviewListItemViewHolderFactory createViewHolderFactory() {
        return ReviewListItemViewHolderFactoryImpl.create(false);
    }

    @Override
    public void updateHeaders(@Nullable List<ReviewHeaderDataWrapper> headers) {
        if (adapter != null && headers != null && adapter.getItemCount() > 0 && !ReviewViewType.isHeaderType(adapter.getItemViewType(0))) {
            adapter.setHeaders(headers);
        }
    }

    private void setupHeaderClickListener() {
        if (adapter != null) {
            adapter.setHeaderItemClickListener(new ReviewHeaderViewHolder.ReviewHeaderItemClickListener() {
                @Override
                public void onHeaderItemClick(View v, Object o, ReviewHeaderClickType type) {
                    // Only banner clicks are forwarded; every other header click type is ignored.
                    switch (type) {
                        case REVIEW_HEADER_BANNER_CLICK:
                            ((WritableReviewListPresenter) getPresenter()).onHeaderBannerClick();
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void showHideConfirm(@NonNull final ReviewProductVO reviewProductVO, final int position) {
        try {
            Popup.with(getContext())
                    .title(getString(R.string.hide_writable_product_title))
                    .message(getString(R.string.hide_writable_product_content))
                    .leftButton(DialogButtonInfo.negative(getString(R.string.review_cancel), createHideDialogListener(reviewProductVO, position)))
                    .rightButton(DialogButtonInfo.positive(getString(R.string.review_delete), createHideDialogListener(reviewProductVO, position)))
                    .build()
                    .show();
        } catch (Exception e) {
            L.e(getClass().getSimpleName(), "[", getContext().getClass().getSimpleName(), "]", e);
        }
    }


    @NonNull
    private DialogInterface.OnClickListener createHideDialogListener(final ReviewProductVO reviewProductVO, final int position) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A neutral press does nothing. A positive press hides the product at the given
                // position, and any other button, here the negative one, reports a cancel for that
                // product.
                if (which != DialogInterface.BUTTON_NEUTRAL) {
                    if (which != DialogInterface.BUTTON_POSITIVE) {
                        ((WritableReviewListPresenter) getPresenter()).onHideCanceled(reviewProductVO);
                    } else {
                        ((WritableReviewListPresenter) getPresenter()).hideProduct(reviewProductVO, position);
                    }
                }
            }
        };
    }

    @Override
    public void removeItemAt(int position) {
        if (adapter != null) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void onListRefreshed(int listCount) {
        notifyListRefreshed(listCount);
    }

    // If the button has been disabled it stays hidden, even after the scroll threshold is reached.
    private void showGoToTop() {
        if (goToTopBtn.isEnabled()) {
            goToTopBtn.setVisibility(View.VISIBLE);
        }
    }

    private void hideGoToTop() {
        goToTopBtn.setVisibility(View.GONE);
    }

    // May be called before the presenter exists; in that case the call is ignored.
    public void setUserVisible(boolean isVisibleToUser) {
        if (getPresenter() != null) {
            ((WritableReviewListPresenter) getPresenter()).setUserVisible(isVisibleToUser);
        }
    }

    public void setItemClickListener(@NonNull OnFragmentItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setListCallback(@NonNull ReviewListCallback listCallback) {
        this.listCallback = listCallback;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A successful result for request code 1 reloads the list from offset 0, but only once a
        // presenter exists.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && getPresenter() != null) {
            ((WritableReviewListPresenter) getPresenter()).requestList(0);
        }
    }

    @Override
    public void showErrorToast(@Nullable String message, int messageCount) {
        // Connectivity is checked with the application context. When offline, the generic network
        // message is shown in place of the given one; when online, the given message is shown only
        // if it is not empty.
        final Context applicationContext = ModuleManager.get(CommonModule.APPLICATION_CONTEXT);
        if (!NetworkInfoUtil.isNetworkConnected(applicationContext)) {
            Toast.makeText(getContext(), getString(com.telvilia.mobile.commonui.R.string.msg_network_status_error),
                    Toast.LENGTH_SHORT).show();
        } else {
            if (StringUtil.isNotEmpty(message)) {
                Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void moveToWrite(ReviewProductVO reviewProduct) {
        // Picks a source tag from the host activity type. The two activity types checked first
        // give review_home and the reviewable-product list activity gives order_list; any other
        // host gives null. This fragment is passed to the write handler together with the tag.
        if (getActivity() != null) {
            String ownName = null;
            if (getActivity() instanceof MyCoupangReviewActivity || getActivity() instanceof MyCoupangReviewRenewActivity) {
                ownName = "review_home";
            } else if (getActivity() instanceof ReviewableProductListMvpActivity) {
                ownName = "order_list";
            }
            ReviewWriteHandler.getInstance().moveToReviewWrite(this, reviewProduct, ownName);
        }
    }

    // Review info is requested only for the same two activity types as in moveToWrite; when there
    // is no activity, instanceof is false and nothing is requested.
    public void refreshMyReviews() {
        if (getActivity() instanceof MyCoupangReviewActivity || getActivity() instanceof MyCoupangReviewRenewActivity) {
            ((WritableReviewListPresenter) getPresenter()).requestReviewInfo();
        }
    }

    @Override
    public void addItems(List items) {
        if (adapter != null) {
            adapter.appendItems(items);
        }
    }

    @Override
    public View getClickedView() {
        return clickedView;
    }
}
