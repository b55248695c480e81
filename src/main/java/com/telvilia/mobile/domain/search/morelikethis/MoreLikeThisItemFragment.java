/*
 * Lists items similar to an original product. newInstance stores adapters built from that item.
 * onActivityCreated starts a single MoreLikeThisItemNetwork load of the item's MLT URI. The
 * onDealListLoaded and onLoadFailed callbacks switch between the list and an EmptyView that starts
 * in the loading state. A tap opens either a product detail page, a PDP collection or an SDP
 * screen. Back events from the hosting activity close that activity, and onDestroy cancels the
 * pending load.
 */
package com.telvilia.mobile.domain.search.morelikethis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvilia.mobile.common.domainmodel.category.CategoryType;
import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.ProductAdapter;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEvent;
import com.telvilia.mobile.commonui.architecture.fragment.event.MultiFragmentEventListener;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.List;

public class MoreLikeThisItemFragment extends Fragment implements MultiFragmentEventListener, MoreLikeThisItemNetwork.MoreLikeItemLoadModelListener {
    private ListView listView;
    private EmptyView emptyView;

    private MoreLikeThisItemNetwork network;
    private DealListVO dealList;
    private ProductAdapter productAdapter;
    private ResourceAdapter resourceAdapter;
    private SubViewType viewType;
    /**
     * Both dependencies are resolved through get() at the point of use.
     */
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    public static MoreLikeThisItemFragment newInstance(ListItemEntity originalItem, SubViewType viewType) {
        MoreLikeThisItemFragment fragment = new MoreLikeThisItemFragment();
        // The original item and view type are kept in fields, not in fragment arguments.
        fragment.productAdapter = new ProductAdapter(originalItem);
        fragment.viewType = viewType;
        fragment.resourceAdapter = new ResourceAdapter(originalItem);
        return fragment;
    }

    @Override
    public void onMultiFragmentEvent(MultiFragmentEvent eventType, Object data) {
        switch (eventType) {
            case BACK_PRESSED:
            case HARDWARE_BACK:
                closeScreen();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.more_like_item_list_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The null check on network keeps the load to once per fragment instance. Without a
        // productAdapter, no load starts and the empty view stays in the loading state.
        if (network == null && productAdapter != null) {
            network = new MoreLikeThisItemNetwork(this);
            network.loadMoreLikeItems(productAdapter.getMltUri());
        }

        super.onActivityCreated(savedInstanceState);
    }

    private void initViews(View view) {
        if (view == null) {
            return;
        }

        listView = (ListView) view.findViewById(R.id.list_view);
        // These settings remove dividers, fading edges, the selector highlight and the cache
        // colour hint from the list.
        listView.setFadingEdgeLength(0);
        listView.setDivider(null);
        listView.setDividerHeight(0);
        listView.setScrollingCacheEnabled(false);
        listView.setSelector(android.R.color.transparent);
        listView.setCacheColorHint(0);

        emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        initEmptyView();

        // The header is bound to the original item. bind ignores null adapters.
        MLTOriginItemSlimView slimView = (MLTOriginItemSlimView) view.findViewById(R.id.origin_item);

        slimView.bind(productAdapter, resourceAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (network != null) {
            network.cancel();
        }
    }

    @Override
    public void onDealListLoaded(DealListVO result) {
        dealList = result;
        List entityList = buildItemList();
        // A null or empty result shows the no-data state. Otherwise the adapter is installed, and
        // then the row-tap listener.
        if (CollectionUtil.isEmpty(entityList)) {
            showNoData();
        } else {
            showList(viewType);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Rows with no adapter item are ignored.
                    Object item = parent.getItemAtPosition(position);
                    if (item == null) {
                        return;
                    }
                    MoreLikeThisItemFragment.this.openItem(item, view);
                }
            });
        }
    }

    @Override
    public void onLoadFailed() {
        // Shows the failure state, whose request button triggers the retry set up in
        // initEmptyView.
        listView.setVisibility(View.GONE);
        emptyView.setEmptyView(EmptyView.LoadStatus.FAIL);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyView(EmptyView.LoadStatus.NODATA);
    }

    public void showList(SubViewType viewType) {
        // Taps inside a row arrive through this adapter's inner-item listener, and whole-row taps
        // arrive through the ListView listener. Both go to openItem.
        CoupangListAdapter adapter = new CoupangListAdapter(getActivity(),
                buildItemList(),
                CategoryType.SEARCH.name());
        adapter.setClickListener(new ViewInnerItemListener.ClickListener() {
            @Override
            public void onInnerItemClick(Object item, View view) {
                if (item == null) {
                    return;
                }

                MoreLikeThisItemFragment.this.openItem(item, view);
            }
        });

        listView.setAdapter(adapter);
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private List buildItemList() {
        // Converts the loaded deals for the stored view type. A null dealList is passed on as a
        // null list.
        return ListItemEntityUtil.createListItems((dealList == null) ? null : dealList.getDealList(), viewType, null, null);
    }

    public void openItem(Object item, View attachedView) {
        if (item == null) {
            return;
        }

        // The cast throws ClassCastException for an object that is not a ListItemEntity. Entities
        // of other types fall through without opening anything.
        ListItemEntity itemEntity = (ListItemEntity) item;
        if (itemEntity instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) itemEntity;

            // A product with a PDP collection type opens that collection. Any other product opens
            // the plain product detail page with its tracking id.
            if (productEntity.getResource().getPdpCollectionType() != null) {
                globalDispatcher.get().openPdpCollection(getActivity(), productEntity.getResource().getPdpCollectionType(), productEntity.getProduct().getId(), "");
            } else {
                globalDispatcher.get().openProductDetail(getActivity(), productEntity.getProduct().getId(), null, null, null, productEntity.getMabIdOfMabVoOfTrackingOfResource(), false);
            }

        } else if (itemEntity instanceof ProductVitaminEntity) {
            // The tapped view is passed as the transition view for the SDP screen.
            SdpRemoteIntentBuilder.create((ProductVitaminEntity) item)
                    .setSourceType("search")
                    .setTransitionView(attachedView)
                    .start(getActivity());
        }
    }

    protected void closeScreen() {
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initEmptyView() {
        // The loading state stays on screen until the first load calls back.
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setEmptyView(EmptyView.LoadStatus.LOADING);
        emptyView.setEmptyListMessage(getString(R.string.empty_list_mlt_message));
        emptyView.setMobileWebVisible(false);
        emptyView.setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
            @Override
            public void onRequestButtonClick(View requestButton) {
                // A retry goes back to the loading state and then reloads the same URI. Before
                // onActivityCreated has created network, only the loading state changes.
                if (emptyView != null) {
                    emptyView.setEmptyView(EmptyView.LoadStatus.LOADING);
                }

                if (network != null) {
                    network.loadMoreLikeItems(productAdapter.getMltUri());
                }
            }
        });
    }

    private void trackScreen() {
        if (productAdapter == null) {
            return;
        }

        // The current view is recorded on every resume, but only when an original product exists.
        referrerStore.get().setCurrentView("/search_mlt");
    }
}
