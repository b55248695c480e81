/*
 * Shows one page of a seller collection list as the view half of an MVP pair: the fragment owns a
 * RecyclerView, its adapter and a scroll listener, and forwards clicks, exposures, impressions,
 * paging and retry requests to a SellerCollectionListPagePresenter. The presenter drives the
 * screen back through the SellerCollectionListPageView methods (items, load status, paging
 * trigger, title, scroll to top). The presenter is built from the arguments written by
 * newInstance, and it takes the host activity's latency logger only if the page is visible at that
 * moment. Visibility from setUserVisibleHint and from the lifecycle callbacks is passed on so the
 * presenter can refresh or flush logs. onCreateView must bind the views and run setupViews before
 * any view method touches adapter or scrollListener.
 */
package com.telvilia.mobile.domain.seller.clp;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.tti.SimpleLatencyLogger;
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.domain.seller.R2;
import com.telvilia.mobile.domain.seller.dto.OnSellerAdapterEventListener;
import com.telvilia.mobile.domain.seller.dto.SellerListHeaderEntity;
import com.telvilia.mobile.domain.seller.interactor.clp.SellerCollectionListPageInteractorImpl;
import com.telvilia.mobile.domain.seller.sellerdomain.clp.SellerCollectionListPagePresenter;
import com.telvilia.mobile.domain.seller.sellerdomain.clp.SellerCollectionListPageView;
import com.telvilia.mobile.domain.seller.widget.SellerListEmptyView;
import com.telvilia.mobile.domain.seller.widget.SellerRecyclerViewScrollEventListener;
import com.telvilia.mobile.domain.seller.widget.SellerRecyclerViewScrollListener;
import com.telvilia.mobile.domain.seller.widget.list.SellerRecyclerViewAdapter;
import com.telvilia.mobile.domain.seller.widget.list.SellerViewInnerItemListener;
import com.telvilia.mobile.foundation.mvp.MvpPresenter;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;

import java.util.List;

public class SellerCollectionListPageFragment extends BaseMvpFragment implements SellerCollectionListPageView {

    /**
     * First visible adapter position at or above which the move-top button is shown. With 1, the
     * button appears as soon as the first row has scrolled fully out of view.
     */
    public static final int SHOW_MOVE_TOP_LIST_POSITION = 1;

    @BindView(R2.id.product_list_view)
    RecyclerView itemListView;
    @BindView(R2.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R2.id.list_empty_scroll_view)
    View listEmptyScrollView;
    @BindView(R2.id.scrolling_empty_view)
    SellerListEmptyView scrollingEmptyView;
    @BindView(R2.id.static_empty_view)
    SellerListEmptyView staticEmptyView;
    @BindView(R2.id.move_top_image)
    ImageView moveTopImage;

    private SellerRecyclerViewAdapter adapter;
    private SellerRecyclerViewScrollListener scrollListener;

    /**
     * Last value passed to setUserVisibleHint. Only while it is true does the page reposition the
     * move-top button, hand the activity's latency logger to the presenter, or change the
     * activity's toolbar flags.
     */
    private boolean userVisible;

    /**
     * Receives an offset that onTitleBarScroll adds to the list's bottom edge when it places the
     * move-top button.
     */
    public interface OnTitleBarScrollListener {
        void onTitleBarScroll(int targetRatio);
    }

    /**
     * Only CLICK events are handled. A header entity with the IMAGE_ICON_TITLE sub-view type
     * changes the filter through onRocketFilterChanged, and every other clicked item goes to
     * onItemClicked.
     */
    private OnSellerAdapterEventListener adapterEventListener = new OnSellerAdapterEventListener() {
        @Override
        public void onAdapterEvent(ListItemEntity.ItemEvent eventType, View eventView, ListItemEntity listItemEntity, int position, Object eventData) {
            if (ListItemEntity.ItemEvent.CLICK == eventType) {
                if (listItemEntity instanceof SellerListHeaderEntity &&
                        SubViewType.IMAGE_ICON_TITLE == listItemEntity.getSubViewType()) {
                    ((SellerCollectionListPagePresenter) presenter).onRocketFilterChanged((SellerListHeaderEntity) listItemEntity);
                    // Returning here stops a header filter click from also being reported as an
                    // item click.
                    return;
                }
                ((SellerCollectionListPagePresenter) presenter).onItemClicked(listItemEntity, position);
            }
        }
    };

    private SellerViewInnerItemListener innerItemListener = new SellerViewInnerItemListener() {
        @Override
        public void onItemViewEvent(ListItemEntity listItemEntity, View view) {
            ((SellerCollectionListPagePresenter) presenter).onItemExposed(listItemEntity);
        }

        @Override
        public void onItemPositionEvent(ListItemEntity listItemEntity, int position) {
            ((SellerCollectionListPagePresenter) presenter).onItemDisplayed(listItemEntity, position);
        }
    };

    /**
     * Keeps the move-top button's bottom edge on the list's bottom edge plus the offset: Y = list
     * Y + list height + offset - button height. For example, a list at 100 that is 800 high, an
     * offset of -50 and a button 60 high give Y = 790.
     */
    private OnTitleBarScrollListener titleBarScrollListener = new OnTitleBarScrollListener() {
        @Override
        public void onTitleBarScroll(int targetRatio) {
            if (userVisible) {
                moveTopImage.setY(itemListView.getY() + itemListView.getHeight() + targetRatio - moveTopImage.getHeight());
            }
        }
    };

    private SellerRecyclerViewAdapter.ItemImpressionListener itemImpressionListener = new SellerRecyclerViewAdapter.ItemImpressionListener() {
        @Override
        public void onImpression(ListItemEntity itemEntity, int position) {
            ((SellerCollectionListPagePresenter) presenter).onItemShown(itemEntity, position);
        }
    };

    /**
     * buildPresenter reads userVisible and the arguments at whatever moment the base class calls
     * this, so the presenter gets a latency logger only if the page was already visible by then.
     */
    @Override
    public MvpPresenter createPresenter() {
        return buildPresenter();
    }

    @OnClick(R2.id.move_top_image)
    public void setOnTopClick() {
        // The null check covers a click that arrives before the presenter exists.
        if (presenter != null) {
            ((SellerCollectionListPagePresenter) presenter).scrollToTop();
        }
    }

    /**
     * The "request_uri" and "category_id" keys written here are read back by buildPresenter.
     */
    public static SellerCollectionListPageFragment newInstance(String requestUri, String categoryId, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("request_uri", requestUri);
        bundle.putString("category_id", categoryId);
        bundle.putInt("position", position);

        SellerCollectionListPageFragment fragment = new SellerCollectionListPageFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_seller_collection_list_page, null);
        // Binding must come before setupViews, because setupViews dereferences the bound view
        // fields.
        ButterKnife.bind(this, view);

        setupViews();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // setUserVisibleHint returns early while the presenter is null, so the current visibility
        // is reported once more here after the activity exists.
        if (presenter != null) {
            ((SellerCollectionListPagePresenter) presenter).onVisibilityChanged(userVisible);
        }
    }

    @Override
    public void onPause() {
        // Reports visibility to the presenter before super.onPause runs.
        if (presenter != null) {
            ((SellerCollectionListPagePresenter) presenter).onBypassVisibilityChanged(userVisible);
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        if (presenter != null) {
            ((SellerCollectionListPagePresenter) presenter).onUnbindLogging();
        }
        super.onStop();
    }

    @Override
    public void showContent() {
        // ignore this method
    }

    /**
     * The flag is stored before the null check so that onActivityCreated and buildPresenter see
     * the latest value. A visible page refreshes its list, and a hidden page flushes its pending
     * bypass logs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        if (presenter == null) {
            return;
        }

        if (userVisible) {
            ((SellerCollectionListPagePresenter) presenter).refreshList();
        } else {
            ((SellerCollectionListPagePresenter) presenter).flushBypassLogs();
        }
    }

    public SellerCollectionListPagePresenter buildPresenter() {
        // Empty strings are the defaults only when there is no argument bundle. A bundle without a
        // key gives null from getString.
        String categoryId = "";
        String requestUri = "";
        if (getArguments() != null) {
            requestUri = getArguments().getString("request_uri");
            categoryId = getArguments().getString("category_id");
        }

        SimpleLatencyLogger latencyLogger = null;
        // The cast requires the host to be a SellerCollectionListPageActivity, or it throws
        // ClassCastException. Pages built while off screen get a null logger.
        if (getActivity() != null && userVisible) {
            SellerCollectionListPageActivity activity = (SellerCollectionListPageActivity) getActivity();
            latencyLogger = activity.getLatencyLogger();
        }

        return new SellerCollectionListPagePresenter(
                SellerCollectionListPageInteractorImpl.create(),
                categoryId,
                requestUri,
                ModuleManager.get(CommonModule.RESOURCE_WRAPPER),
                latencyLogger
        );
    }

    @Override
    public void setTitle(String title) {
        if (getActivity() != null) {
            ((SellerCollectionListPageActivity) getActivity()).setPageTitle(title);
        }
    }

    @Override
    public void setItems(List<ListItemEntity> itemEntities) {
        // Items that arrive before setupItemList has created the adapter are dropped.
        if (adapter != null) {
            adapter.setEntities(itemEntities);
        }
    }

    /**
     * A null status hides both empty containers. Otherwise showListEmptyScroll chooses between the
     * scrolling container and the static view, and both views get the status so the one shown is
     * current. For example, a non-null status with showListEmptyScroll true shows
     * listEmptyScrollView and hides staticEmptyView.
     */
    @Override
    public void setLoadStatus(SellerListEmptyView.LoadStatus loadStatus, boolean enabledScrollable, boolean showListEmptyScroll) {
        boolean blankLoadStatus = loadStatus == null;
        WidgetUtil.setVisible(listEmptyScrollView, !blankLoadStatus && showListEmptyScroll);
        WidgetUtil.setVisible(staticEmptyView, !blankLoadStatus && !showListEmptyScroll);

        if (!blankLoadStatus) {
            scrollingEmptyView.setEmptyView(loadStatus);
            staticEmptyView.setEmptyView(loadStatus);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Only the visible page changes the shared toolbar's scroll flags.
        if (getActivity() != null && userVisible) {
            ((SellerCollectionListPageActivity) getActivity()).setToolbarScrollFlags(enabled);
        }
    }

    @Override
    public void clearItems() {
        // Resets only the scroll listener's paging state and leaves the adapter's entities
        // untouched. scrollListener exists only after onCreateView, so an earlier call throws
        // NullPointerException.
        scrollListener.reset();
    }

    @Override
    public void setNextPageTrigger(boolean isTriggerable, int pageNo) {
        // Tells the scroll listener whether reaching the end may request another page, and which
        // page number is current.
        scrollListener.configure(isTriggerable, pageNo);
    }

    @Override
    public void scrollToTop() {
        // Jumps straight to the first row without animation, then expands the activity's app bar
        // so the header is back in view.
        itemListView.scrollToPosition(0);
        if (getActivity() != null) {
            ((SellerCollectionListPageActivity) getActivity()).expandAppBar();
        }
    }

    public OnTitleBarScrollListener getTitleBarScrollListener() {
        return titleBarScrollListener;
    }

    public boolean isRefreshable() {
        // Needs a built presenter and returns the presenter's isComplexList result.
        return ((SellerCollectionListPagePresenter) presenter).isComplexList();
    }

    private void setupViews() {
        setupItemList();
        setupEmptyViews();
    }

    private void setupItemList() {
        adapter = new SellerRecyclerViewAdapter();
        adapter.setAdapterEventListener(adapterEventListener);
        adapter.setInnerItemListener(innerItemListener);
        adapter.setItemImpressionListener(itemImpressionListener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        itemListView.setLayoutManager(layoutManager);
        itemListView.setFadingEdgeLength(0);
        // Declares that content changes do not resize the RecyclerView itself, so item updates can
        // skip a full relayout of the list.
        itemListView.setHasFixedSize(true);
        itemListView.setAdapter(adapter);

        // finish latency logging once the first items have been laid out
        itemListView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Global layout fires many times. The listener waits until at least one
                        // row is laid out and removes itself before finishing, so latency logging
                        // ends exactly once. The TTI logger is registered only when the presenter
                        // holds a latency logger.
                        if (itemListView.getChildCount() > 0) {
                            CompatUtils.removeOnGlobalLayoutListener(itemListView, this);
                            if (((SellerCollectionListPagePresenter) presenter).getLatencyLogger() != null) {
                                ListViewSupportUtil.registerListView(((SellerCollectionListPagePresenter) presenter).getTtiLogger(), itemListView);
                            }
                            ((SellerCollectionListPagePresenter) presenter).finishLatencyLogging();
                        }
                    }
                });

        scrollListener = new SellerRecyclerViewScrollListener(layoutManager, new SellerRecyclerViewScrollEventListener() {
            @Override
            public void onFirstVisiblePositionChanged(int firstVisiblePosition) {
                // INVISIBLE rather than GONE keeps the button's layout space, so its Y set by
                // onTitleBarScroll still applies.
                moveTopImage.setVisibility(firstVisiblePosition >= SHOW_MOVE_TOP_LIST_POSITION ? View.VISIBLE : View.INVISIBLE);
            }

            @Override
            public void onLoadNextRequired() {
                ((SellerCollectionListPagePresenter) presenter).requestCollectionList(true);
            }
        });

        itemListView.addOnScrollListener(scrollListener);
    }

    /**
     * Both empty views get the same messages, and both retry by asking the presenter for the list
     * with false.
     */
    private void setupEmptyViews() {
        String emptyMessage = getString(R.string.seller_collection_list_empty_main);
        String additionalMessage = getString(R.string.seller_collection_list_empty_sub);

        scrollingEmptyView.setOnListEmptyViewRequestListener(new SellerListEmptyView.OnListEmptyViewRequestListener() {
            @Override
            public void onRequest(View view) {
                ((SellerCollectionListPagePresenter) presenter).requestCollectionList(false);
            }
        });
        scrollingEmptyView.setMessages(emptyMessage, additionalMessage);

        staticEmptyView.setOnListEmptyViewRequestListener(new SellerListEmptyView.OnListEmptyViewRequestListener() {
            @Override
            public void onRequest(View view) {
                ((SellerCollectionListPagePresenter) presenter).requestCollectionList(false);
            }
        });
        staticEmptyView.setMessages(emptyMessage, additionalMessage);
    }
}
