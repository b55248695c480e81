/*
 * Shows a paged collection list that the user can switch between filters. The arguments give the
 * request URI, a default filter id, the best flag and a group id. A URI starting with "LOCAL" is
 * loaded at once from a recommendation deal store in onCreateView; otherwise retryRequestSteps
 * runs in onActivityCreated and again after each filter change. The steps page with a nextPageKey
 * cursor, rank products and append them to items, and take the collection filter group from the
 * first response that has one. The first update shows the header dropdown with the selected filter
 * and adds a spacer header, and choosing another filter in the popup swaps requestUri and
 * refreshes.
 */
package com.telvilia.mobile.domain.plp.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.ProductBase;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.Interceptor.RequestRetryHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.network.step.RetryNetworkRequestSteps;
import com.telvilia.mobile.common.network.url.SimpleUrlParamsBuilder;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.fragment.list.ItemListFragment;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dropdown.FlexibleTableDropDownView;
import com.telvilia.mobile.commonui.widget.list.action.OnItemActionClickListener;
import com.telvilia.mobile.commonui.widget.list.adapter.AdapterFactory;
import com.telvilia.mobile.commonui.widget.list.adapter.BaseItemAdapter;
import com.telvilia.mobile.domain.plp.widget.DropdownTextView;
import com.telvilia.mobile.domain.recommendation.common.module.IDealStore;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendModelFactory;
import com.telvilia.mobile.domain.recommendation.common.module.RecommendationModule;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;

import java.util.List;
import java.util.Map;

public class MoreCollectionFragment extends ItemListFragment<ListItemEntity> {

    /**
     * Public argument keys; the request URI and default id use literal keys that only newInstance
     * and readArguments share.
     */
    public static final String KEY_GROUP_ID = "KEY_GROUP_ID";
    public static final String KEY_USE_BEST = "KEY_USE_BEST";
    private PopupWindow popupWindow;
    private DropdownTextView dropdownView;
    /**
     * Replaced on every refresh response and by loadLocalData; updates that are not refreshes call
     * notifyDataSetChanged on whichever adapter was set last.
     */
    BaseItemAdapter adapter;
    /**
     * Spacer added to the list once so rows start below the floating header; null means it has not
     * been added yet.
     */
    View headerView2;
    private String requestUri;
    private String defaultId;
    private boolean useBest;
    private String groupId;
    /**
     * Set in readArguments when the request URI starts with "LOCAL"; it then replaces network
     * requests with a deal store load.
     */
    private boolean localRequest = false;
    private int headerHeight2 = 0;
    /**
     * Filled from the first response that carries a collection filter group, and not replaced
     * while it holds any filters.
     */
    private List<FilterVO> filters;
    /**
     * Position in filters of the current choice; the dropdown highlights it, and picking it again
     * is ignored.
     */
    private int selectedFilterIndex = 0;
    /**
     * Next rank to assign, carried across pages and reset to 1 on refresh; a first page of 20
     * products takes ranks 1 to 20, and the next page starts at 21.
     */
    private int rankCounter = 1;
    private ModuleLazy<RecommendModelFactory> recommendModelFactoryLazy = new ModuleLazy<>(RecommendationModule.RECOMMEND_MODEL_FACTORY);
    private ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    private RetryNetworkRequestSteps retryRequestSteps = new RetryNetworkRequestSteps() {
        @Override
        public HttpRequestVO buildRequest() {

            // Built from the current requestUri, which a filter choice can change, plus the cursor
            // from the last response as nextPageKey.
            HttpRequestVO httpRequestVO = NetworkUtil.createRequest(
                    ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY).create(SimpleUrlParamsBuilder.class).url(requestUri)
                            .addParam("nextPageKey", cursor)
                            .build(),
                    JsonDealList.class,
                    false,
                    false,
                    null);
            // The request gets requestTag and passes through the base prepareRequest before it is
            // returned.
            httpRequestVO.setTag(requestTag);

            prepareRequest(httpRequestVO);

            return httpRequestVO;
        }

        @Override
        public RequestFactory buildRequestFactory() {
            // The retry handler is bound to this fragment.
            return  new RequestFactory.Builder().retryHandler(new RequestRetryHandler(MoreCollectionFragment.this)).build();
        }

        @Override
        public void onResponse(final Object data, final HttpRequestVO responseVO) {
            // The cursor is stored first, so the next buildRequest continues after this page.
            final DealListVO dealListVO = (DealListVO) data;
            cursor = dealListVO.getNextPageKey();

            // A refresh clears items and ranks, so a new filter's list starts at rank 1.
            if (responseVO.isRefresh()) {
                rankCounter = 1;
                items.clear();
            }

            // Ranks are assigned before appending, in list order, and entries that are not
            // ProductBase use no rank: [product, banner, product] from counter 1 gives ranks 1 and
            // 2 and leaves the counter at 3.
            if (CollectionUtil.isNotEmpty(dealListVO.getEntityList())) {
                assignRanks(dealListVO.getEntityList());
                items.addAll(dealListVO.getEntityList());
            }

            // Only looked up while filters is empty, so later responses cannot change the filter
            // list.
            if (CollectionUtil.isEmpty(filters)) {
                applyFilterGroup(FilterUtil.findFilterGroup(dealListVO.getGroups(), FilterValueType.COLLECTION));
            }
        }

        private void applyFilterGroup(FilterGroupVO groupVO) {
            // A null group or one with no filters leaves filters as it is.
            if (groupVO == null || CollectionUtil.isEmpty(groupVO.getFilters())) {
                return;
            }

            filters = groupVO.getFilters();
        }

        private void assignRanks(List<ListItemEntity> itemList) {
            if (CollectionUtil.isEmpty(itemList)) {
                return;
            }

            for (ListItemEntity listItemEntity: itemList) {
                if (listItemEntity instanceof ProductBase) {
                    ((ProductBase) listItemEntity).setRank(rankCounter ++);
                }
            }
        }

        @Override
        public void onUpdateView(final HttpRequestVO responseVO) {
            // Header setup runs only for the first request; the selected index is taken from
            // defaultId.
            if (responseVO.isFirstRequest()) {
                selectedFilterIndex = getSelectedFilterIndex();
                // With no valid filter at that index, or no dropdown, the dropdown is hidden and
                // no spacer is added.
                if (!CollectionUtil.isValidIndex(filters, selectedFilterIndex) || dropdownView == null) {
                    if (dropdownView != null) {
                        dropdownView.setVisibility(View.GONE);
                    }

                } else {
                    dropdownView.setText(filters.get(selectedFilterIndex).getName());
                    // onHeaderAdded left the header INVISIBLE, so it is shown only now that there
                    // is a filter name to display.
                    if (headerView2 == null) {
                        headerView.setVisibility(View.VISIBLE);
                        int measureHeight = measureHeaderHeight();
                        // A spacer is added only when the header measures above 1 pixel; its
                        // height is measured again for the spacer's layout params.
                        if (measureHeight > 1) {
                            // spacer so the list starts below the floating header
                            headerView2 = new View(getActivity());
                            headerHeight2 = measureHeaderHeight();
                            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight2);
                            headerView2.setLayoutParams(params);
                            listView.addHeaderView(headerView2);
                        }
                    }
                }
            }

            // A refresh builds a new adapter over items; other updates only notify the existing
            // one.
            if (responseVO.isRefresh()) {
                adapter = AdapterFactory.createAdapter(getActivity(), items, useBest);
                listView.setAdapter(adapter);
            }

            adapter.notifyDataSetChanged();
        }

        // Returns the position of the filter whose id equals defaultId, or 0 when the list is
        // empty or nothing matches; defaultId "b" with ids [a, b, c] gives 1.
        private int getSelectedFilterIndex() {
            int i = 0;
            if (CollectionUtil.isEmpty(filters)) {
                return i;
            }

            for(FilterVO filter : filters) {
                if (StringUtil.isSame(defaultId, filter.getId())) {
                    return i;
                }

                i++;
            }

            return 0;
        }

        // Errors are not handled here.
        @Override
        public void onError(Context context, String errorCode, String errorMessage) {
        }
    };

    /**
     * defaultUri is stored under the default id key and compared with filter ids, not used as a
     * URI.
     */
    public static MoreCollectionFragment newInstance(String uri, String defaultUri, boolean useBest, String groupId) {
        MoreCollectionFragment fragment = new MoreCollectionFragment();

        Bundle args = new Bundle();
        args.putString("KEY_REQUEST_URI", uri);
        args.putString("KEY_DEFAULT_ID", defaultUri);
        args.putBoolean(KEY_USE_BEST, useBest);
        args.putString(KEY_GROUP_ID, groupId);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are read in onCreate so localRequest is known before onCreateView and
        // onActivityCreated check it.
        readArguments(getArguments());
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void readArguments(final Bundle bundle) {
        if (bundle != null) {
            requestUri = bundle.getString("KEY_REQUEST_URI");
            defaultId = bundle.getString("KEY_DEFAULT_ID");
            useBest = bundle.getBoolean(KEY_USE_BEST, false);
            groupId = bundle.getString(KEY_GROUP_ID);

            // A null or empty URI never counts as local.
            if (StringUtil.isNotEmpty(requestUri) && requestUri.startsWith("LOCAL")) {
                localRequest = true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // Runs after super.onCreateView because loadLocalData sets an adapter on listView.
        if (localRequest) {
            loadLocalData(requestUri);
        }

        return view;
    }

    @Override
    protected void bindViews(final LayoutInflater inflater, final View rootView) {
        super.bindViews(inflater, rootView);

        attachSlidingController();
    }

    @Override
    protected int getHeaderHeight() {
        // This fragment reports no header height to the base.
        return 0;
    }

    private void attachSlidingController() {
        // Row clicks are resolved against items, the list that network responses fill.
        listView.setOnItemClickListener(new OnItemActionClickListener<>(getActivity(), items));

        initScrolling();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        // Local URIs skip the network request, since onCreateView already loaded their data.
        if (!localRequest) {
            executeRequest(retryRequestSteps);
        }
        super.onActivityCreated(savedInstanceState);
    }

    private void loadLocalData(String requestUri) {
        // A null deal store leaves the list without an adapter.
        IDealStore dealStore = recommendModelFactoryLazy.get().createDealStore(requestUri);
        if (dealStore == null) {
            return;
        }
        List<ListItemEntity> listItemEntities = dealStore.getDeals(getActivity());
        // The adapter wraps the deal store's list directly rather than items.
        adapter = AdapterFactory.createAdapter(getActivity(), listItemEntities, useBest);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected INetworkRequestSteps createRequestSteps() {
        // The same steps instance that executeRequest runs, so the cursor, ranks and filters are
        // shared between both paths.
        return retryRequestSteps;
    }

    @Override
    public void onResume() {
        super.onResume();

        sendPageLog();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Stops the running request whenever the fragment pauses.
        stopRequest();
    }

    private void sendPageLog() {
        // Marks this screen as the current view on every resume.
        referrerStoreLazy.get().setCurrentView("/more_collection");
    }

    @Override
    protected void onHeaderAdded(final ListView listView, final ViewGroup headerView) {
        // The dropdown lives in the header, which stays INVISIBLE until the first update finds a
        // filter to show.
        dropdownView = new DropdownTextView(getActivity());
        dropdownView.setClickable(true);
        dropdownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup();
            }
        });

        headerView.addView(dropdownView);
        headerView.setVisibility(View.INVISIBLE);

        // to prevent forwarding click event to the listView
        headerView.bringToFront();
        headerView.setClickable(true);
    }

    /**
     * Clears the dropdown's selected state and dismisses the popup only if it is showing.
     */
    private void dismissFilterPopup() {
        if (dropdownView != null) {
            dropdownView.setSelected(false);
        }

        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    private void showFilterPopup() {
        if (CollectionUtil.isEmpty(filters)) {
            return;
        }
        // A popup is opened only when none is showing; a click while one is open changes nothing.
        final FlexibleTableDropDownView dropDown = createFilterDropDown();

        if (popupWindow == null || !popupWindow.isShowing()) {
            dropdownView.setSelected(true);

            popupWindow = new PopupWindow(dropDown, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setAnimationStyle(0);
            popupWindow.setTouchable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setFocusable(true);
            // A background drawable together with outside touch makes a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // On any dismissal the dropdown's children are cleared and the header dropdown
                    // is deselected.
                    dropDown.removeAllViews();
                    
                    if (dropdownView != null) {
                        dropdownView.setSelected(false);
                    }
                }
            });
            WidgetUtil.showPopupWindow(getActivity(), popupWindow, dropdownView);
        }
    }

    private FlexibleTableDropDownView createFilterDropDown() {
        FlexibleTableDropDownView dropDownView = new FlexibleTableDropDownView(getActivity());
        dropDownView.setItemList(filters);
        // Highlights the currently selected filter.
        dropDownView.setItemIndex(selectedFilterIndex);
        dropDownView.setItemContentProvider(new FlexibleTableDropDownView.ItemContentProvider() {
            @Override
            public String getItemName(int index) {
                if (CollectionUtil.isValidIndex(filters, index)) {
                    return  filters.get(index).getName();
                } else {
                    return null;
                }
            }

            @Override
            public Map getItemAttributes(int index) {
                // No extra attributes are given for any item.
                return null;
            }
        });
        dropDownView.initItems();

        dropDownView.setOnDropDownListener(new FlexibleTableDropDownView.OnDropDownClickListener() {
            @Override
            public void onItemClick(int position) {
                dismissFilterPopup();

                // An invalid position or the filter already selected only closes the popup.
                if (!CollectionUtil.isValidIndex(filters, position) || selectedFilterIndex == position) {
                    return;
                }

                selectedFilterIndex = position;
                dropdownView.setText(filters.get(position).getName());
                // The new filter's request URI replaces requestUri, then refresh runs before the
                // request so the next response is handled as a refresh.
                requestUri = filters.get(position).getRequestUri();
                refresh();
                if (!localRequest) {
                    executeRequest(retryRequestSteps);
                }
            }

            @Override
            public void onCancel() {
                dismissFilterPopup();
            }
        });

        return dropDownView;
    }

    private int measureHeaderHeight() {
        // Passing UNSPECIFIED as the width spec leaves the width unconstrained, while the height
        // is capped at Integer.MAX_VALUE >> 2, a bound that fits within MeasureSpec's size bits.
        headerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return headerView.getMeasuredHeight();
    }
}
