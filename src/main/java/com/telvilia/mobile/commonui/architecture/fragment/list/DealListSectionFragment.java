/*
 * Shows one section of a deal list. It builds the page request from the section's URIs plus sort,
 * filter, tracking and category values, and sends taps on products, promotions and banners to the
 * matching screen. Responses pass through handleResponse and then bindData or appendData, which
 * also hand each DealListVO to a ProductListAsyncDataHandler; that handler's callback refreshes
 * the list adapter when its extra data arrives. The handler is created in the constructor and
 * released in onDestroy. setEmptyMode switches the empty view between loading, empty, filter-empty
 * and failure panels, and the filter-empty panel loads categories asynchronously to write its
 * message.
 */
package com.telvilia.mobile.commonui.architecture.fragment.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.category.Categories;
import com.telvilia.mobile.common.domainmodel.category.CategoryHelper;
import com.telvilia.mobile.common.domainmodel.category.CategoryRepository;
import com.telvilia.mobile.common.domainmodel.product.ProductListAsyncDataHandler;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.PromotionEntity;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacade;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderFactory;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.CoupangListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.network.HttpRequestVO;

import java.util.List;

public abstract class DealListSectionFragment extends DealListFragment {
    private String sortOrder;

    /**
     * Redraws the list whenever the async handler reports new data; it is registered only in
     * bindData, so appendData relies on bindData having run first.
     */
    private ProductListAsyncDataHandler.Callback dataHandlerCallback = new ProductListAsyncDataHandler.Callback() {
        @Override
        public void onDataUpdated() {
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    };

    protected enum DealListType {
        HOME,
        CATEGORY
    }

    /**
     * Defaults to HOME.
     */
    protected DealListType listType = DealListType.HOME;
    protected int sectionPosition;
    /**
     * Category id passed to the product, collection and vitamin screens and used to look up the
     * category name; setExpiresAt is the only setter here.
     */
    protected String categoryId2;
    /**
     * When empty the section is treated as a non-category list; when set, requests add category
     * parameters and handleResponse checks the deal list before binding.
     */
    protected String categoryCode2;
    protected String sectionLabel;
    /**
     * When non-null, replaces every other request URI in createRequestVO, including the next-page
     * URL.
     */
    protected String requestUriOverride;
    protected String trackingCode;
    protected String sortValue;
    protected String filterQuery;
    protected NameValuePair filterPair;

    /**
     * Created in the constructor so bindData and appendData can use it without a null check;
     * released in onDestroy.
     */
    private ProductListAsyncDataHandler asyncDataHandler;

    private final ModuleLazy<UrlParamsBuilderFactory> urlBuilderFactory = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_FACTORY);
    private final ModuleLazy<SchemeHandler> schemeHandler = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcher = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);

    public DealListSectionFragment() {
        asyncDataHandler = new ProductListAsyncDataHandler();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        registerLayoutListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (asyncDataHandler != null) {
            asyncDataHandler.release();
        }
    }

    @Override
    public void refresh() {
        reloadList();
    }

    @Override
    public void setDisplayPosition(int visibleItemCount) {
        // Stores the visible item count itself as the display position.
        displayPosition = visibleItemCount;
    }

    @Override
    protected View createEmptyView(final LayoutInflater inflater) {
        // 에러 발생 했거나 데이터 없을 때 보이는 레이아웃 inflate
        View view = inflater.inflate(R.layout.item_no_list_section, null);
        applyListBackground(view);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected void setEmptyMode(EmptyMode mode) {
        // Does nothing until the list has an empty view attached.
        if (listView == null || listView.getEmptyView() == null) {
            return;
        }

        View empty = listView.getEmptyView();
        View loadingView = empty.findViewById(R.id.nolist_loading_img);
        View failedView = empty.findViewById(R.id.nolist_data_request_failed);
        View emptyView = empty.findViewById(R.id.nolist_data_request_emptydata);
        View emptyViewWithFilter = empty.findViewById(R.id.nolist_data_request_emptydata_filter);
        View searchHeaderView = empty.findViewById(R.id.layout_search_header);

        // These three ids must exist in the empty layout, or the calls below throw; the filter and
        // search header views are optional and null-checked.
        loadingView.setVisibility(View.GONE);
        failedView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);

        if (emptyViewWithFilter != null) {
            emptyViewWithFilter.setVisibility(View.GONE);
        }
        if (searchHeaderView != null) {
            searchHeaderView.setVisibility(View.GONE);
        }

        // 빈 화면 보여주기
        if (mode == EmptyMode.EMPTY) {
            emptyView.setVisibility(View.VISIBLE);
        } else if (mode == EmptyMode.EMPTY_WITH_FILTER) {
            // The search header is preferred when the layout has it; the plain filter-empty view
            // is used only as a fallback.
            if (searchHeaderView != null) {
                // Passes the selected filters, excluding the sort key, so that the message lists
                // only real filter choices.
                showFilterEmptyMessage(searchHeaderView, FilterUtil.getSelectedFilters(getFilterGroups(), FilterValueType.SORT_KEY));
                searchHeaderView.setVisibility(View.VISIBLE);
            } else if (emptyViewWithFilter != null) {
                emptyViewWithFilter.setVisibility(View.VISIBLE);
            }
        }
        // 에러 화면 보여주기
        else if (mode == EmptyMode.FAIL) {
            failedView.setVisibility(View.VISIBLE);
            if (failedView.findViewById(R.id.data_request_btn) != null) {
                failedView.findViewById(R.id.data_request_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View view) {
                        // The retry button re-requests the list with true.
                        requestList(true);
                    }
                });
            }
            if (failedView.findViewById(R.id.mobile_web_request_btn) != null) {
                failedView.findViewById(R.id.mobile_web_request_btn).setOnClickListener(createWebRequestListener());
            }
        }
        // 로딩바 보여주기
        else if (mode == EmptyMode.LOADING) {
            loadingView.setVisibility(View.VISIBLE);
        }
    }


    protected void showFilterEmptyMessage(View searchEmptyView, final List<FilterVO> filterList) {
        // Category loading is asynchronous; the header's text and reset button are bound only when
        // the callback returns non-null categories, otherwise they keep their previous state.
        CategoryRepository.getInstance().loadCategories(getActivity(), new CategoryRepository.LoadCategoriesCallback() {
            @Override
            public void onLoadedCategory(Categories categories) {
                if (categories != null) {
                    bindEmptyFilterMessage(categories, searchEmptyView, filterList);
                }
            }
        });
    }

    private void bindEmptyFilterMessage(Categories categories, View empty, List<FilterVO> filterList) {
        Button resetFilterButton = (Button) empty.findViewById(R.id.reset_filter_btn);
        TextView noResultMsg = (TextView) empty.findViewById(R.id.no_result_msg);

        // The host activity must implement the list activity marker, or this cast throws when the
        // button is tapped.
        resetFilterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                ((CoupangListActivityMarker) getActivity()).resetFilters(getFilterGroups());
            }
        });

        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder();
        // Builds, for example, 'Category name' plus text02, then on a new line the joined filter
        // names in blue, then on another line text03; the quoted name is the only bold part.
        builder.
                append("'", "#222222", true).
                append(getCategoryName(categories), "#222222", true).
                append("'", "#222222", true).
                append(getString(R.string.msg_search_text02), "#222222", false).
                newLine().
                append(findCategoryExtra(filterList), "#0073E9", false).
                newLine().
                append(getString(R.string.msg_search_text03), "#222222", false);

        resetFilterButton.setVisibility(View.VISIBLE);
        noResultMsg.setText(builder.build());
    }

    protected String getCategoryName(Categories categories) {
        // Falls back to the detailed-search label when categoryId2 matches no category.
        return (CategoryHelper.findCategory(categories, categoryId2) != null ? CategoryHelper.findCategory(categories, categoryId2).getName() : getString(R.string.detailed_search));
    }

    private String findCategoryExtra(List<FilterVO> filterList) {
        StringBuilder extra = new StringBuilder();

        if (CollectionUtil.isNotEmpty(filterList)) {
            if (extra.length() > 0) {
                extra.append(", ");
            }
            // Filter names are joined with ", "; an empty or null list yields an empty string.
            extra.append(FilterUtil.joinFilterNames(filterList, ", "));
        }

        return extra.toString();
    }

    /**
     * Joins the non-empty parts with "|" in this order: message, referrer, template type, device
     * model, OS version.
     */
    protected String buildLogKey(String referrer, String templateType, String message) {
        // For message "Section requestUrl Null", referrer "r1" and template "best", the result is
        // "Section requestUrl Null|r1|best|" followed by the device model, "|" and the OS version.
        StringBuilder logMessage = new StringBuilder();
        try {
            if (message != null) {
                logMessage.append(message);
                logMessage.append("|");
            }
            if (StringUtil.isNotEmpty(referrer)) {
                logMessage.append(referrer);
                logMessage.append("|");
            }
            if (StringUtil.isNotEmpty(templateType)) {
                logMessage.append(templateType);
                logMessage.append("|");
            }
            logMessage.append(DeviceInfoSharedPref.getDeviceModel());
            logMessage.append("|");
            logMessage.append(DeviceInfoSharedPref.getOsVersion());
        } catch (Exception e) {
            logMessage.append("exception : ");
            logMessage.append(e);
        }

        return logMessage.toString();
    }

    public SectionVO checkAppPushIntent() {
        return section;
    }

    @Override
    public void bindData(Object response) {
        super.bindData(response);
        // The response must be a DealListVO, or this cast throws after super.bindData has already
        // run.
        asyncDataHandler.setDealList((DealListVO) response);
        asyncDataHandler.setCallback(dataHandlerCallback);
        asyncDataHandler.requestAsyncData();
    }

    @Override
    protected void appendData(Object data) {
        super.appendData(data);
        // Adds the next page to the handler's existing list and requests its async data; it does
        // not set a callback again.
        asyncDataHandler.addDealList((DealListVO) data);
        asyncDataHandler.requestAsyncData();
    }

    @Override
    public String getPageName() {
        if (null == section) {
            return null;
        }
        // Builds the page name as a PLP URL from the section's request URI with the current sort,
        // filter and tracking values, without the next key or category.
        return urlBuilderFactory.get().create(PlpUrlParamsBuilder.class).setRequestUri(section.getRequestUri()).setSortValue(sortValue).setFilterPair(filterPair).setFilterQuery(filterQuery).setTrackingCode(trackingCode).build();
    }

    public void setExpiresAt(String categoryId) {
        this.categoryId2 = categoryId;
    }

    @Override
    protected HttpRequestVO createRequestVO(String nextKey) {
        // Without a section no request is made.
        if (section == null) {
            return null;
        }

        String requestUrl = section.getRequestUri();
        // An empty section URI is only reported to the error collector; the request is still
        // built, using a later source if one is set.
        if (StringUtil.isEmpty(requestUrl)) {
            String referrerIdxStr = ModuleManager.get(CommonModule.REFERRER_STORE).getReferrer();
            ErrorCollectorFacade.collect(getContext().getClass().getSimpleName(), buildLogKey(referrerIdxStr, sectionLabel, "Section requestUrl Null"),
                    referrerIdxStr, sectionLabel);
        }

        // URI priority, lowest to highest: the section's request URI, then nextUrl, then the
        // image-category URI, then requestUriOverride. With nextUrl "n" and no image-category URI
        // or override, "n" is requested.
        if (StringUtil.isNotEmpty(section.getImageCateRequestUri())) {
            requestUrl = section.getImageCateRequestUri();
        } else if (StringUtil.isNotEmpty(nextUrl)) {
            requestUrl = nextUrl;
        }

        if (requestUriOverride != null) {
            requestUrl = requestUriOverride;
        }

        PlpUrlParamsBuilder urlBuilder = urlBuilderFactory.get().create(PlpUrlParamsBuilder.class);

        // Non-category requests carry the filter query; category requests leave it out and add the
        // category code, the section id, the "category" type, the filter pair and the tracking
        // code.
        if (StringUtil.isEmpty(categoryCode2)) { // 카테고리가 아닐때..
            urlBuilder.setRequestUri(requestUrl).setNextKey(nextKey).setSortOrder(sortOrder).setRankingIndex(rankingIndex).setSortValue(sortValue).setFilterPair(filterPair).setFilterQuery(filterQuery).setTrackingCode(trackingCode);
        } else { // 카테고리일때..
            urlBuilder.setRequestUri(requestUrl).setNextKey(nextKey).setSortOrder(sortOrder).setRankingIndex(rankingIndex).setSortValue(sortValue).setFilterPair(filterPair).setTrackingCode(trackingCode).setCategory(categoryCode2, section.getId(), "category", filterPair, trackingCode);
        }

        return NetworkUtil.createRequest(urlBuilder.build(), JsonDealList.class, false, false, null);
    }

    @Override
    protected void configureListView(ListView listView) {
        // Adds the header only when both the header and the list exist.
        if (headerView != null && listView != null) {
            listView.addHeaderView(headerView);
        }
    }

    @Override
    protected void configureListLayout(ListView listView) {
        if (listView == null) {
            return;
        }

        // A new loading footer is always added before the optional footerView, so it sits directly
        // under the items.
        loadingFooter = new LoadingFooterView(getActivity());
        listView.addFooterView(loadingFooter);
        if (footerView != null) {
            listView.addFooterView(footerView);
        }
    }

    /**
     * List 아이템 클릭 이벤트 핸들링
     *
     * @param v 뷰
     * @param item 리스트 아이템
     */
    @Override
    protected void handleItemClick(View v, Object item) {
        // Items that are not list entities, such as headers and footers, are ignored.
        if (!(item instanceof ListItemEntity)) {
            return;
        }

        ListItemEntity entity = (ListItemEntity) item;
        if (entity instanceof ProductEntity) {
            ProductEntity productEntity = (ProductEntity) entity;
            // A product with a collection type opens the collection screen; otherwise it opens
            // product detail with the recommendation and the tracking id.
            if (productEntity.getResource().getPdpCollectionType() != null) {
                globalDispatcher.get().openProductCollection(getActivity(), productEntity.getResource().getPdpCollectionType(), productEntity.getProduct().getId(), categoryId2);
            } else {
                globalDispatcher.get().openProductDetail(getContext(), productEntity.getProduct().getId(), categoryId2, null, recommendation,
                        productEntity.getMabIdOfMabVoOfTrackingOfResource(), false);
            }
        }
        else if (entity instanceof ProductVitaminEntity) {
            // The flag after the view is true when the current filters give a non-empty query
            // string.
            globalDispatcher.get().openVitaminProductDetail(getContext(), ((ProductVitaminEntity) entity), categoryId2, v,
                    StringUtil.hasNotEmpty(new String[]{FilterQueryStringUtil.toQueryString(filters)}), null,
                    true, null, null, null, null, null);
        }
        else if (entity instanceof PromotionEntity) {
            PromotionEntity promotionEntity = (PromotionEntity) entity;
            globalDispatcher.get().openPromotion((Context) getActivity(), promotionEntity.getPromotion().getId());
        }
        else if (entity instanceof BannerEntity) {
            BannerEntity banner = (BannerEntity) entity;
            // Banner component logs are sent before the link is opened.
            ComponentLogFacade.sendComponentLogs(banner.getComponentTrackingList(), false);
            openLink(banner.getUrl(), null);
        }
    }

    public void openLink(String link, String referrer) {
        // Does nothing for a null or empty link.
        if (StringUtil.isEmpty(link)) {
            return;
        }

        // App-scheme links go to the scheme handler; any other link opens in the web view with the
        // given referrer.
        if (SchemeUtil.isAppScheme(link)) {
            schemeHandler.get().handle(getActivity(), link);
        } else {
            WebViewIntentHandler.open(getActivity(), link, referrer);
        }
    }

    @Override
    public void resetEmptyViewPosition() {
        // 엠티뷰를 루트 레이아웃의 첫번째 위치로 다시 추가함.
        if (rootLayout != null) {
            // Moves the empty view to index 0 of the root layout; listView must be non-null
            // whenever rootLayout is set.
            rootLayout.removeView(listView.getEmptyView());
            rootLayout.addView(listView.getEmptyView(), 0);
            rootLayout.requestFocus();
        }
    }

    protected boolean isReloadPending() {
        // True only when the host activity implements the main activity marker and this fragment
        // is its current fragment.
        return (getActivity() instanceof MainActivityMarker && this == ((MainActivityMarker) getActivity()).getCurrentFragment());
    }
    @Override
    protected void handleResponse(Object response, boolean isOnlyHeader) {
        // Non-category lists hand every response to the superclass unchanged.
        if (StringUtil.isEmpty(categoryCode2)) {
            super.handleResponse(response, isOnlyHeader);
        } else {
            // 카테고리일 경우는 json 내 데이터를 체크
            if (response instanceof DealListVO) {
                // For category lists only a DealListVO with a non-empty deal list is bound; an
                // empty list just signals that the view has loaded.
                if (CollectionUtil.isNotEmpty(((DealListVO) response).getDealList())) {
                    super.handleResponse(response, isOnlyHeader);
                } else {
                    notifyViewLoaded();
                }
            } else {
                // Any other response type shows the empty state.
                showEmptyState();
            }
        }
    }
}
