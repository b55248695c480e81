/*
 * Shows a paged list of deals for one collection package, fetched from "/v3/clp/package/<id>",
 * under a collection header and a sort/filter bar. onCreate reads the intent extras and starts a
 * timing logger, and onActivityCreated fires the first load through networkRequestSteps.
 * onResponse appends each page to the shared items list and stores the next-page cursor.
 * onComplete builds the headers, filter options and adapter only after the first load; later loads
 * just refresh the adapter. A sort or filter change resets the cursor and items and reloads, while
 * a layout switch regroups the existing items between single rows and two-item groups.
 */
package com.telvilia.mobile.domain.vfp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.CollectionInfoVO;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.product.ProductEntity;
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.BannerEntity;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.Interceptor.RequestRetryHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.commonui.architecture.fragment.list.ItemListFragment;
import com.telvilia.mobile.commonui.web.landing.WebViewIntentHandler;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.cart.common.module.CartModelFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.search.common.SearchResultModel;
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder;
import com.telvilia.mobile.domain.vfp.clp.ClpFilter;
import com.telvilia.mobile.domain.vfp.url.ClpUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 페이지명
 * <ul>
 * <li>clp - Collection List Page</li>
 * </ul>
 */

public class CollectionListFragment extends ItemListFragment<ListItemEntity>
      implements AdapterView.OnItemClickListener, ViewInnerItemListener.ClickListener, ClpFilter.OnChangeListener, ClpFilter.OnClpStyleSwitchListener {

   /**
    * Read from the intent in onCreate; forms the URL path in buildCollectionUrl and is the value
    * logged with the first request's timing attributes.
    */
   private String vendorItemPackageId;
   private String categoryId;
   private String vendorId;
   /**
    * Intent extra that is only forwarded to the product detail page. filterParam and sortParam
    * below come from ClpFilter.onChange and go into the request URL instead.
    */
   private String searchFilter;
   private String filterParam;
   private String sortParam;
   /**
    * Taken only from the response that arrives while isFirstLoad is still true, so later pages and
    * filter reloads never replace it.
    */
   private CollectionInfoVO collectionInfo;

   /**
    * Holds the most recent DealListVO; updateViews reads its extra filter groups to fill the
    * filter bar.
    */
   private SearchResultModel searchResultModel = new SearchResultModel();
   private DetailCollectionHeaderView headerView3;
   private ClpFilter clpFilter;
   private CoupangListAdapter listAdapter;

   /**
    * Cleared in the first createRequestFactory call, so only the first request gets the timing
    * interceptor.
    */
   boolean isFirstRequest = true;
   /**
    * Set in onCreate and cleared by the first onComplete. It gates both the capture of
    * collectionInfo and the one-time construction of headers and adapter in updateViews.
    */
   boolean isFirstLoad;
   private TtiLogger ttiLogger;

   /**
    * Decides whether appendItems stores incoming items as single rows or as two-item groups;
    * onCreate overwrites this initial value with ClpFilter.DEFAULT_VIEW_TYPE.
    */
   SubViewType subViewType = SubViewType.LIST_DEFAULT;

   private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);

   private final ModuleLazy<SchemeHandler> schemeHandlerLazy = new ModuleLazy<>(CommonModule.SCHEME_HANDLER);

   private final ModuleLazy<ReferrerStore> referrerStoreLazy =
         new ModuleLazy<>(CommonModule.REFERRER_STORE);

   public CollectionListFragment() {
   }

   /**
    * Takes no arguments: every input comes later from the hosting activity's intent in onCreate.
    */
   public static CollectionListFragment attachSlidingController() {
      return new CollectionListFragment();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The logger is started here, marks load start in onActivityCreated, marks rendering in the
      // layout listener and is stopped in onStop.
      ttiLogger = Falcon.createLogger("clp");
      ttiLogger.start();
      ttiLogger.setMode(2);
      // Must run before the first request is built, because the URL and parameters depend on these
      // extras.
      readIntentExtras(getActivity().getIntent());
      isFirstLoad = true;
      subViewType = ClpFilter.DEFAULT_VIEW_TYPE;
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      ttiLogger.markLoadStart();
      // The first page is requested here, and the layout listener that marks rendering is
      // registered after the base setup.
      loadItems(networkRequestSteps);
      super.onActivityCreated(savedInstanceState);
      registerLayoutListener();
   }

   @Override
   public void onResume() {
      super.onResume();
      logPageView();
   }

   /**
    * Records this screen's path as the current view on every resume; nothing is recorded while
    * detached from an activity.
    */
   private void logPageView() {
      if (getActivity() == null) {
         return;
      }

      referrerStoreLazy.get().setCurrentView("/collection_list_page");
   }

   @Override
   public void onPause() {
      super.onPause();
      // Pending requests are cancelled whenever the screen loses focus.
      cancelAllRequests();
   }

   @Override
   public void onStop() {
      ttiLogger.stop();
      super.onStop();
   }

   @Override
   protected void bindViews(LayoutInflater inflater, View rootView) {
      super.bindViews(inflater, rootView);

      listContainer.setBackgroundColor(getActivity().getResources().getColor(android.R.color.white));
   }

   /**
    * A null intent leaves every field null. pageKey and extraParam are inherited fields that are
    * later passed to the detail page as search keyword and search id.
    */
   private void readIntentExtras(Intent intent) {
      if (intent == null) {
         return;
      }
      vendorItemPackageId = intent.getStringExtra("KEY_VENDOR_ITEM_PACKAGE_ID");
      pageKey = intent.getStringExtra("KEY_SEARCH_KEYWORD");
      categoryId = intent.getStringExtra("KEY_CATEGORY_ID");
      extraParam = intent.getStringExtra("KEY_SEARCH_ID");
      searchFilter = intent.getStringExtra("KEY_SEARCH_FILTER");
      vendorId = intent.getStringExtra("KEY_VENDOR_ID");
   }

   /**
    * headerView3 and clpFilter are null until this runs; updateViews and getHeaderHeight read them
    * afterwards. Their content and visibility are set only once the first response arrives.
    */
   @Override
   protected void onHeaderAdded(ListView listView, ViewGroup headerView2) {
      // 헤더뷰3을 추가
      headerView3 = new DetailCollectionHeaderView(getActivity());
      headerView3.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      headerView2.addView(headerView3);

      // 필터 헤더 추가
      clpFilter = new ClpFilter(getActivity());
      clpFilter.setOnChangeListener(this);
      clpFilter.setOnClpStyleSwitchListener(this);
      headerView2.addView(clpFilter);

      // Raises headerView2 above its siblings in the z-order of its parent, so the headers draw on
      // top.
      headerView2.bringToFront();
   }

   /**
    * 필터/정렬 변경 시 호출
    */
   @Override
   public void onChange(int filterPosition, String filterValue, String sortValue) {
      // The new values take effect through buildCollectionUrl on the reload below.
      filterParam = filterValue;
      sortParam = sortValue;
      // A null cursor makes createRequest omit nextPageKey, so the reload starts from the first
      // page.
      cursor = null;

      cancelAllRequests(); // 이전 요청 모두 취소
      resumeSliding(); // 헤더뷰 움직이게

      // Old rows are dropped before the reload and the empty view is put into its loading state
      // meanwhile. Because isFirstLoad is already false, the reload's onComplete only notifies the
      // adapter.
      items.clear();
      showLoadingState();

      // 다시 데이터 요청, 데이터 취득 후 헤더를 포함한 각종 View 초기화
      loadItems(networkRequestSteps);
   }

   @Override
   public void onStyleSwitched(SubViewType subViewType) {
      this.subViewType = subViewType;
      switchSubViewType(subViewType);
   }

   /**
    * Converts the current rows to the other layout and keeps the scroll near the same spot. Going
    * to single rows doubles the first visible position and clamps it to the last index: grid
    * position 3 becomes 6, or 4 if only five rows exist. Going to the grid halves it: 7 becomes 3.
    */
   void switchSubViewType(SubViewType subViewType) {
      List<ListItemEntity> collectionList = new ArrayList<>();
      // With no items there is nothing to convert, and the selection stays unchanged.
      if (CollectionUtil.isEmpty(items)) {
         return;
      }

      int listViewPosition = listView.getFirstVisiblePosition();
      if (subViewType == SubViewType.LIST_DEFAULT) {
         // Only group entries contribute rows here, so top-level entries that are not
         // MixedProductGroupEntity are not carried into the single-row list.
         flattenMixedGroups(items, collectionList);
         listViewPosition = listViewPosition * 2;
         if (listViewPosition > collectionList.size() - 1) {
            listViewPosition = collectionList.size() - 1;
         }
      } else if (subViewType == SubViewType.DOUBLE_GRID) {
         groupIntoDoubleGrid(items, collectionList);
         listViewPosition = listViewPosition / 2;
         if (listViewPosition == 0) {
            resumeSliding(); // 헤더뷰 움직이게
         }
      }
      // The contents are replaced in place rather than the field being reassigned, so the list
      // object handed to the adapter in updateViews stays the same one.
      items.clear();
      items.addAll(collectionList);
      if (listAdapter != null) {
         listAdapter.notifyDataSetChanged();
      }
      listView.setSelection(listViewPosition);
   }

   /**
    * One shared step object serves the first load, filter reloads and the base class through
    * createRequestSteps, so flags such as isFirstRequest and isFirstLoad span every request.
    */
   private INetworkRequestSteps networkRequestSteps = new INetworkRequestSteps() {

      @Override
      public HttpRequestVO createRequest() {
         // Sends the cart session id and member number on every request. nextPageKey is added only
         // when a cursor from an earlier page exists.
         List<NameValuePair> params = new ArrayList<>();
         ModuleLazy<CartModelFactory> cartModelFactoryLazy = new ModuleLazy<>(CartModule.CART_MODEL_FACTORY);
         params.add(new BasicNameValuePair("sid", cartModelFactoryLazy.get().getCartDataStore().getSid()));

         params.add(new BasicNameValuePair("memberSrl", deviceUserLazy.get().getMemberSrl()));
         if (StringUtil.isNotEmpty(cursor)) {
            params.add(new BasicNameValuePair("nextPageKey", cursor));
         }
         // The response is parsed as JsonDealList, and onResponse expects a DealListVO.
         HttpRequestVO requestVO = NetworkUtil.buildRequest(buildCollectionUrl(), JsonDealList.class, false, false, params);

         // The tag is the inherited searchEditText field.
         requestVO.setTag(searchEditText);
         prepareRequest(requestVO);
         return requestVO;
      }

      @Override
      public RequestFactory createRequestFactory() {
         // Every factory retries through this fragment; the timing interceptor named
         // collectionListPageTask is attached on the first call only.
         final RequestFactory.Builder builder = new RequestFactory.Builder()
               .retryHandler(new RequestRetryHandler(CollectionListFragment.this));

         if (isFirstRequest) {

            ttiLogger.putAttribute("page", "clp");
            ttiLogger.putAttribute("type", "items");
            ttiLogger.putAttribute("key", "collectionId");
            ttiLogger.putAttribute("value", vendorItemPackageId);

            builder.addInterceptor(TimeInterceptor.create(ttiLogger, "collectionListPageTask"));

            isFirstRequest = false;
         }
         return builder.build();
      }

      @Override
      public void onResponse(Object object, HttpRequestVO requestVO) {

         // Any response that is not a DealListVO is ignored, and the list stays as it was.
         if (object instanceof DealListVO) {
            DealListVO dealListVO = (DealListVO) object;

            searchResultModel.setDealList(dealListVO);

            // page receives the total item count, not a page number. The new cursor drives the
            // next request, and an empty cursor means the next request asks for the first page
            // again.
            page = dealListVO.getTotalCount();
            cursor = dealListVO.getNextPageKey();

            if (CollectionUtil.isNotEmpty(dealListVO.getEntityList())) {
               // New entries are stored in the current layout, and may fill a half-empty trailing
               // grid group.
               appendItems(dealListVO.getEntityList());
            }

            if (isFirstLoad) {
               collectionInfo = dealListVO.getCollectionInfo();
            }
         }
      }

      /**
       * 응답을 처리하고 후속조치를 한다.
       */
      @Override
      public void onComplete(HttpRequestVO requestVO) {
         // The first completion builds the views through updateViews. Later completions only
         // notify listAdapter, which updateViews has created by then.
         if (isFirstLoad) {
            isFirstLoad = false;
         } else {
            listAdapter.notifyDataSetChanged();
            return;
         }
         updateViews();
      }

      // Errors cause no view change here.
      @Override
      public void onError(Context context, String code, String s) {

      }

      // Filter bar rule: with null extraFilters it is hidden. If the sort group or the value group
      // is found by key, the bar is shown and each found group fills its options. Otherwise it is
      // hidden.
      void updateViews() {
         boolean hasFilter = false;
         ClpFilter clpFilterView = clpFilter;
         DealListVO dealListVO = searchResultModel.getDealList();
         if (clpFilterView != null && dealListVO != null) {
            final List<FilterGroupVO> extraFilters = dealListVO.getExtraFilters();
            final FilterGroupVO sortFilterGroupVO = FilterUtil.findFilterGroup(extraFilters, FilterValueType.SORT_KEY.getKey());
            final FilterGroupVO valueFilterGroupVO = FilterUtil.findFilterGroup(extraFilters, FilterValueType.FILTER_KEY.getKey());

            if (extraFilters == null) {
               clpFilter.setFilterViewVisibility(View.GONE);
            } else if (sortFilterGroupVO != null || valueFilterGroupVO != null) {
               hasFilter = true;
               clpFilter.setFilterViewVisibility(View.VISIBLE);
               if (sortFilterGroupVO != null) {
                  clpFilter.setSortOptions(toFilterPairs(sortFilterGroupVO.getFilters()));
               }
               if (valueFilterGroupVO != null) {
                  clpFilter.setFilterOptions(toFilterPairs(valueFilterGroupVO.getFilters()));
               }
            } else {
               clpFilter.setFilterViewVisibility(View.GONE);
            }
         }

         // When collection info exists, the header is filled and shown and a blank header row is
         // added to the list to reserve space. For example, a 300px header plus a 120px filter bar
         // gives a 420px spacer. Without filters only the header height counts, and a measured
         // height of 0 or 1 adds no spacer.
         if (collectionInfo != null) {
            if (headerView3 != null) {
               headerView3.setCollectionInfo(collectionInfo);
               headerView3.setVisibility(View.VISIBLE);
            }

            if (measureFilterHeight() > 1) {
               // getHeight returns the filter bar's last laid-out height, which is 0 if it has not
               // been laid out yet.
               int headerHeight = hasFilter ? clpFilter.getHeight() : 0;
               View spaceHeaderView = new View(getActivity());
               spaceHeaderView.setLayoutParams(new AbsListView.LayoutParams(
                     ViewGroup.LayoutParams.MATCH_PARENT, measureFilterHeight() + headerHeight));
               listView.addHeaderView(spaceHeaderView);
            }
         } else {
            headerView3.setVisibility(View.GONE);
         }

         // A fresh adapter wraps the items list itself; scroll handling is set up only when there
         // are more than two entries.
         listAdapter = new CoupangListAdapter(getActivity(), items, null);
         if (CollectionUtil.isNotEmpty(items) && items.size() > 2) {
            initScrolling();
         }
         listView.setOnItemClickListener(CollectionListFragment.this);
         listAdapter.setClickListener(CollectionListFragment.this);
         listView.setAdapter(listAdapter);
      }
   };

   @Override
   protected INetworkRequestSteps createRequestSteps() {
      return networkRequestSteps;
   }

   /**
    * Switches the list's empty view to its loading state, when it is an EmptyView, and refreshes
    * the adapter so the cleared rows disappear.
    */
   void showLoadingState() {
      View emptyView = listView.getEmptyView();
      if (emptyView instanceof EmptyView) {
         ((EmptyView) emptyView).setEmptyView(EmptyView.LoadStatus.LOADING);
      }
      if (listAdapter != null) {
         listAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // The position is in the list's own numbering, header rows included; an item that comes back
      // null is ignored by handleItemClick.
      handleItemClick(parent.getItemAtPosition(position), view, position);
   }

   @Override
   public void onInnerItemClick(Object item, View view) {
      // Inner clicks have no row position, so 0 is passed.
      handleItemClick(item, view, 0);
   }

   /**
    * 1) 싱글 LIST_DEFAULT 타입 또는
    * 2) 더블 DOUBLE_GRID 타입에 맞도록 아이템을 저장하는 메서드.
    * 더블 타입에서 마지막 그룹에 아이템이 하나뿐이면 새 아이템의 첫 번째를 그 그룹에 채운다.
    */

   void appendItems(List<ListItemEntity> collectionList) {
      if (subViewType == SubViewType.LIST_DEFAULT) {
         copyVitaminItems(collectionList, items);
      } else if (subViewType == SubViewType.DOUBLE_GRID) {
         groupIntoDoubleGrid(collectionList, items);
      }
   }

   /**
    * Marks each vitamin entity with CLP_DEFAULT, changing the shared entity objects themselves,
    * and appends every entity in its original order.
    */
   void copyVitaminItems(List<ListItemEntity> collectionList, List<ListItemEntity> targetList) {
      for (ListItemEntity itemEntity : collectionList) {

         if (itemEntity instanceof ProductVitaminEntity) {
            ((ProductVitaminEntity) itemEntity).setViewType(SubViewType.CLP_DEFAULT); // Double 이지만 단순 리스트처럼 UI를 표시해야함.
         }

         targetList.add(itemEntity);
      }
   }

   /**
    * Unwraps group entries into their children in order. For example, [G(a,b), G(c)] gives [a, b,
    * c].
    */
   void flattenMixedGroups(List<ListItemEntity> collectionList, List<ListItemEntity> targetList) {
      for (ListItemEntity itemEntity : collectionList) {
         if (itemEntity instanceof MixedProductGroupEntity) {
            for (ListItemEntity entity : ((MixedProductGroupEntity) itemEntity).getEntityList()) {

               if (entity instanceof ProductVitaminEntity) {
                  ((ProductVitaminEntity) entity).setViewType(SubViewType.CLP_DEFAULT); // Double 이지만 단일로 UI를 표시해야함.
               }

               targetList.add(entity);
            }
         }
      }
   }

   /**
    * Pairs entries into DOUBLE_GRID groups, first topping up a trailing one-item group. For
    * example, a target ending in G(x) plus incoming [a,b,c,d] gives G(x,a), G(b,c), G(d). An odd
    * count leaves a one-item group for the next page to complete.
    */
   void groupIntoDoubleGrid(List<ListItemEntity> collectionList, List<ListItemEntity> targetList) {
      int startIndex = 0;
      if (endsWithSingleGroup(targetList) && CollectionUtil.isNotEmpty(collectionList)) {
         ((MixedProductGroupEntity) targetList.get(targetList.size() - 1))
               .getEntityList().add(collectionList.get(0));
         startIndex += 1;
      }

      // 더블
      for (int index = startIndex; index < collectionList.size(); index += 2) {
         List productPairs = new ArrayList<>();
         productPairs.add(collectionList.get(index));
         if (index + 1 < collectionList.size()) {
            productPairs.add(collectionList.get(index + 1));
         }

         MixedProductGroupEntity doubleGroup = new MixedProductGroupEntity();
         doubleGroup.setSubViewType(SubViewType.DOUBLE_GRID);
         doubleGroup.setProductEntities(productPairs);
         targetList.add(doubleGroup);
      }
   }

   /**
    * True only when the last entry is a group holding exactly one entity; an empty list gives
    * false.
    */
   boolean endsWithSingleGroup(List<ListItemEntity> collectionList) {
      return CollectionUtil.isNotEmpty(collectionList) &&
            collectionList.get(collectionList.size() - 1) instanceof MixedProductGroupEntity &&
            ((MixedProductGroupEntity) collectionList.get(collectionList.size() - 1)).getEntityList().size() == 1;
   }

   /**
    * Keeps the filters' order as (name, value) pairs; a null or empty list yields an empty result.
    */
   private List<Pair<String, String>> toFilterPairs(List<FilterVO> filters) {
      List<Pair<String, String>> pairList = new ArrayList<>();
      if (CollectionUtil.isNotEmpty(filters)) {
         for (FilterVO filter : filters) {
            pairList.add(new Pair<>(filter.getName(), filter.getValue()));
         }
      }
      return pairList;
   }

   /**
    * Dispatches on entity type: a product opens the detail page by product id, a vitamin opens the
    * SDP page with the search context, and a banner opens its link. Other types do nothing.
    */
   private void handleItemClick(Object item, View view, int edsFlag) {
      if (item == null) {
         return;
      }

      ListItemEntity entity = (ListItemEntity) item;

      if (entity instanceof ProductEntity) {
         final ProductEntity product = (ProductEntity) entity;

         CoupangDetailRemoteIntentBuilder.create()
               .productId(product.getProduct().getId())
               .start(getActivity());

      } else if (entity instanceof ProductVitaminEntity) {

         final ProductVitaminEntity vitamin = (ProductVitaminEntity) entity;
         CollectionInfoVO collectionInfo = this.collectionInfo;

         // Without collection info an empty package id is sent.
         String vendorItemPackageId = collectionInfo != null ? collectionInfo.getVendorItemPackageId() : "";

         SdpRemoteIntentBuilder.create(vitamin)
               .searchKeyword(pageKey)
               .searchId(extraParam)
               .searchFilter(searchFilter)
               .categoryId(categoryId)
               .vendorItemPackageId(vendorItemPackageId)
               .sourcePage("CLP")
               .clickedView(view)
               .start(getActivity());

      } else if (entity instanceof BannerEntity) {

         BannerEntity bannerEntity = (BannerEntity) entity;
         // A banner without an image passes a null parameter to the web view.
         String imageId = bannerEntity.getImage() != null ? bannerEntity.getImage().getId() : null;
         openBannerLink(bannerEntity.getUrl(), imageId);
      }
   }

   /**
    * A URL recognised as an app scheme goes to the scheme handler; anything else opens in a web
    * view with the image id parameter.
    */
   private void openBannerLink(String url, String parameter) {
      if (SchemeUtil.isScheme(url)) {
         schemeHandlerLazy.get().handle(getActivity(), url);
      } else {
         WebViewIntentHandler.open(getActivity(), url, parameter);
      }
   }

   /**
    * Returns 0 when the inherited headerView is GONE. Otherwise it measures with an unspecified
    * width (spec 0) and a very large AT_MOST height, so the natural height is returned.
    */
   private int measureFilterHeight() {
      if (headerView.getVisibility() == View.GONE) {
         return 0;
      }
      headerView.measure(0, View.MeasureSpec.makeMeasureSpec(
            (1 << 29) - 1,
            View.MeasureSpec.AT_MOST
      ));
      return headerView.getMeasuredHeight();
   }

   @Override
   protected int getHeaderHeight() {
      // The measured height is cached in the inherited headerHeight once it is nonzero; before
      // headerView3 exists the current value, normally 0, is returned.
      if (headerView3 != null && headerHeight == 0) {
         headerView3.measure(0, View.MeasureSpec.makeMeasureSpec(
               (1 << 29) - 1,
               View.MeasureSpec.AT_MOST
         ));
         headerHeight = headerView3.getMeasuredHeight();
      }
      return headerHeight;
   }

   private String buildCollectionUrl() {
      ClpUrlParamsBuilder urlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY)
            .create(ClpUrlParamsBuilder.class);
      urlParamsBuilder.setSort(sortParam);
      urlParamsBuilder.setFilter(filterParam);
      urlParamsBuilder.setVendorId(vendorId);

      // The path carries the package id, and the builder appends the sort, filter and vendor
      // parameters.
      return "/v3/clp/package/" + vendorItemPackageId + urlParamsBuilder.buildUrlString();
   }

   /**
    * Runs on every layout pass until the list shows at least one child and a last visible position
    * above 0. It then removes itself, logs the list and marks rendering complete, once.
    */
   private void registerLayoutListener() {
      listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
         @Override
         public void onGlobalLayout() {
            if (listView.getLastVisiblePosition() > 0 && listView.getChildCount() > 0) {
               CompatUtils.removeOnGlobalLayoutListener(listView, this);
               ListViewSupportUtil.logListView(ttiLogger, listView);
               ttiLogger.markRendered();
            }
         }
      });
   }
}
