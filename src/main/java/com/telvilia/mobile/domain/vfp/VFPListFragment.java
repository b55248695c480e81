/*
 * Shows the products of a vendor item package as a two-column grid under a header card, paging
 * through a URL cursor supplied by the server. onCreate reads the package id, keyword, category
 * and search id from the host activity's intent. onActivityCreated fires the first request, whose
 * URL is built from the package id while firstLoad is true; after that each response's nextPageUrl
 * becomes the next URL. Each page's products are paired into DOUBLE_GRID group rows and appended
 * to the inherited items list. They are also indexed by vendor item id, so a second detail-content
 * request can merge extra fields into the same objects and refresh the adapter. A timing logger
 * starts in onCreate, tags only the first page and the first detail request, and stops in onStop.
 */
package com.telvilia.mobile.domain.vfp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.ResourceAdapter;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.VfpEntityVo;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.network.Interceptor.RequestRetryHandler;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.commonui.architecture.fragment.list.ItemListFragment;
import com.telvilia.mobile.commonui.web.view.CoupangWebView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.adapter.CoupangListAdapter;
import com.telvilia.mobile.domain.cart.common.module.CartModelFactory;
import com.telvilia.mobile.domain.cart.common.module.CartModule;
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder;
import com.telvilia.mobile.domain.vfp.dto.ClpBaseInfoVo;
import com.telvilia.mobile.domain.vfp.dto.ClpEntityListVo;
import com.telvilia.mobile.domain.vfp.dto.JsonClpEntityList;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VFPListFragment extends ItemListFragment<ListItemEntity> implements AdapterView.OnItemClickListener,
        ViewInnerItemListener.ClickListener {
    /**
     * Runs the detail-content requests; onDestroy cancels everything started through it.
     */
    private MultitaskingNetworkHelper networkHelper = new MultitaskingNetworkHelper();
    private final ModuleLazy<DeviceUser> deviceUser = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<ReferrerStore> referrerStore = new ModuleLazy<>(CommonModule.REFERRER_STORE);
    /**
     * Entity list of the latest page. onComplete checks it for null to decide whether to fetch the
     * next page straight away.
     */
    private List<VfpEntityVo> vfpEntityVoList;
    /**
     * Package id from the intent. It forms the first page URL and the timing extras.
     */
    private String packageId;
    private String categoryId;
    /**
     * True until the first onComplete. While it is true, buildRequest resets the cursor to the
     * first page and onResult keeps the base info.
     */
    boolean firstLoad;
    private ClpBaseInfoVo baseInfo;
    /**
     * Created in onHeaderAdded and null before that.
     */
    private VFPHeaderView headerView4;
    private CoupangListAdapter listAdapter;
    /**
     * Keyed by vendorItemId so detail responses can be merged into entities already in the grid. A
     * later entity with the same id replaces the earlier one in the map, but both stay in the
     * list.
     */
    private Map<String, VfpEntityVo> productMap = new HashMap<>();
    /**
     * Lets only the first main request carry the timing interceptor.
     */
    private boolean needPageTrace = true;

    private TtiLogger ttiLogger;

    /**
     * vendorItemPackageId에 해당하는 상품 리스트 FragMent create
     */
    public static VFPListFragment attachSlidingController() {
        // Takes no arguments; onCreate reads every input from the host activity's intent.
        VFPListFragment fragment = new VFPListFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ttiLogger = Falcon.newLogger("vfp");
        // Started before any request, so the request and render marks fall within this run.
        ttiLogger.start();
        ttiLogger.setFlags(2);

        // Must run before the first request is built, because buildRequest needs packageId.
        readIntentExtras(getActivity().getIntent());

        firstLoad = true;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The request start is marked and the first page is requested before the base class
        // finishes onActivityCreated.
        ttiLogger.markRequestStart();

        requestNetwork(networkSteps);//request list data

        super.onActivityCreated(savedInstanceState);

        // Registered after the list view exists, so the first rendered rows can be reported.
        setupLayoutListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreen();
    }

    private void trackScreen() {
        if (getActivity() == null) return;
        // Records this screen as the current page for referrer tracking on every resume.
        referrerStore.get().setCurrentPage("/vfp_list_page");
    }

    @Override
    public void onPause() {
        super.onPause();
        handlePause();
    }

    @Override
    public void onStop() {
        ttiLogger.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancels requests started through the helper, which here are only detail-content
        // requests.
        networkHelper.cancelAll();
        super.onDestroy();
    }

    @Override
    public void updatePrefetchPosition() {
        // With no items and no cursor, the empty view is shown.
        if (!hasItems() && StringUtil.isEmpty(cursor)) {
            showEmptyView();
            prefetchPosition = 0;
        } else {
            // The trigger sits ten rows before the end, and rows are grid groups of two products.
            // For example, 30 rows give 20; fewer than 10 rows give a negative value.
            prefetchPosition = (items.size() - 10);
        }
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View view) {
        super.bindViews(inflater, view);
        listContainer.setBackgroundColor(getActivity().getResources().getColor(android.R.color.white));
    }

    private void readIntentExtras(Intent requestIntent) {
        if (requestIntent == null) {
            return;
        }

        // pageKey and extraParam are inherited fields. Here they hold the search keyword and
        // search id that openProductDetail passes on.
        packageId = requestIntent.getStringExtra("KEY_VENDOR_ITEM_PACKAGE_ID");
        pageKey = requestIntent.getStringExtra("KEY_SEARCH_KEYWORD");
        categoryId = requestIntent.getStringExtra("KEY_CATEGORY_ID");
        extraParam = requestIntent.getStringExtra("KEY_SEARCH_ID");
    }

    @Override
    protected INetworkRequestSteps createRequestSteps() {
        // Returns the shared steps instance, so any request built through it follows the same
        // firstLoad and cursor rules.
        return networkSteps;
    }

    @Override
    protected void onHeaderAdded(ListView listView, ViewGroup headerContainer) {
        // The header card is full width with wrapped height; bringToFront draws its container
        // above sibling views.
        headerView4 = new VFPHeaderView(getActivity());
        headerView4.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headerContainer.addView(headerView4);
        headerContainer.bringToFront();
    }

    /**
     * Main page request lifecycle: buildRequest, buildRequestFactory, onResult, then onComplete.
     * All state lives in the fragment's fields.
     */
    private INetworkRequestSteps networkSteps = new INetworkRequestSteps(){

        @Override
        public HttpRequestVO buildRequest() {
            // Session id and member number are passed to createRequest as its header list on every
            // page request.
            List<NameValuePair> headerList = new ArrayList<>();
            ModuleLazy<CartModelFactory> cartModelFactory = new ModuleLazy<>(CartModule.CART_MODEL_FACTORY);
            headerList.add(new BasicNameValuePair("sid", cartModelFactory.get().getCartDataStore().getSessionId()));
            headerList.add(new BasicNameValuePair("memberSrl", deviceUser.get().getMemberSrl()));
            // On the first load the cursor is forced to page key 0. For example, package 123 gives
            // /v3/clp/package/123?type=vfp&nextPageKey=0. Later requests use whatever URL the last
            // response supplied.
            if(firstLoad)
                cursor = "/v3/clp/package/" + packageId + "?type=vfp&nextPageKey=0";

            HttpRequestVO request = NetworkUtil.createRequest(cursor, JsonClpEntityList.class, false, false, headerList);
            request.setTag(requestTag);
            prepareRequest(request);
            return request;
        }

        @Override
        public RequestFactory buildRequestFactory() {
            // Every page request gets a retry interceptor bound to this fragment.
            final RequestFactory.Builder requestFactoryBuilder = new RequestFactory.Builder()
                    .addInterceptor(new RequestRetryHandler(VFPListFragment.this));
            // Only the first factory built gets the timing extras and interceptor. Clearing the
            // flag keeps later pages untimed.
            if (needPageTrace) {
                ttiLogger.putExtra("page", "vfp");
                ttiLogger.putExtra("type", "items");
                ttiLogger.putExtra("key", "collectionId");
                ttiLogger.putExtra("value", packageId);

                String uniquePageName = "vfpListPageTask";

                requestFactoryBuilder.addInterceptor(TimeInterceptor.create(ttiLogger, uniquePageName));
                needPageTrace = false;
            }
            return requestFactoryBuilder.build();
        }

        @Override
        public void onResult(Object data, HttpRequestVO requestVO) {
            // Other result types are ignored, and cursor and items stay unchanged.
            if(data instanceof ClpEntityListVo) {
                ClpEntityListVo vo = (ClpEntityListVo) data;

                // The next page URL replaces the cursor. When it is empty, updatePrefetchPosition
                // and onComplete treat paging as finished.
                cursor = vo.nextPageUrl;

                // Kept so onComplete can tell whether this page carried an entity list at all.
                vfpEntityVoList = vo.entityVoList;

                // The inherited page field receives the total product count, not a page number.
                if(vo.baseInfoVo!=null)
                    page = vo.baseInfoVo.totalCount;

                // Null or empty pages add no rows.
                if(CollectionUtil.isNotEmpty(vo.entityVoList))
                    addEntities(vo.entityVoList);

                //set detailContent Url
                if(StringUtil.isNotEmpty(vo.detailContentUrl))
                    requestDetailContent(vo.detailContentUrl);

                // Base info is kept only from the first page. initListView uses it for the header,
                // the banner and the scrolling decision.
                if(firstLoad) {
                    baseInfo = vo.baseInfoVo;
                }
            }
        }

        @Override
        public void onComplete(HttpRequestVO requestVO) {
            // The first completion builds the list view. Later pages only refresh the adapter that
            // already wraps items.
            if (firstLoad) {
                firstLoad = false;
                initListView();
            } else {
                listAdapter.notifyDataSetChanged();
            }

            // A page with no entity list but with a next URL triggers an immediate follow-up
            // request. Such pages are skipped until one carries entities or the cursor runs out.
            if(vfpEntityVoList==null&&
                    StringUtil.isNotEmpty(cursor)) {
                setNetworkProcess(NetworkProcess.VIEW_UPDATED);
                requestNetwork(VFPListFragment.this.networkSteps);
            }
        }

        // Runs once, on the first completion, after baseInfo has been captured.
        void initListView() {
            //set header , add offset view
            if (baseInfo != null) {
                if (headerView4 != null) {
                    headerView4.bindInfo(baseInfo);
                    headerView4.setVisibility(View.VISIBLE);
                }
                // A spacer header with the top view's measured height is added only when that
                // height is over 1px. The banner and separator are added only inside this branch.
                if (measureTopViewHeight() > 1) {
                    View view = new View(getActivity());
                    view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, measureTopViewHeight()));
                    listView.addHeaderView(view);

                    // With a banner URL, a web view loads it as a list header, followed by a 1dp
                    // separator line.
                    if( StringUtil.isNotEmpty(baseInfo.bannerUrl) ) {
                        //bannerUrl for campage banner
                        CoupangWebView bannerView = new CoupangWebView(getActivity());
                        bannerView.setOnWebViewTouchEventListener(new CoupangWebView.OnWebViewTouchEventListener() {
                            @Override
                            public boolean onTouch(MotionEvent event) {
                                // Returns false for every touch event.
                                return false;
                            }
                        });
                        bannerView.loadUrl(baseInfo.bannerUrl);
                        listView.addHeaderView(bannerView);

                        View separator = new View(getActivity());
                        separator.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.dpToPx(1)));
                        separator.setBackgroundColor(Color.parseColor("#DDDDDD"));
                        listView.addHeaderView(separator);
                    }
                }
            } else {
                headerView4.setVisibility(View.GONE);
            }
            // adapter설정 > 2개씩 Grid로 구성함
            listAdapter = new CoupangListAdapter(getActivity(), items, null);
            // Scrolling support is set up only for more than four products. For example,
            // totalCount 5 enables it and 4 does not.
            if (baseInfo != null && baseInfo.totalCount > 4) {
                initScrolling();
            } // 상품 4개 이하시 Scroll 노출 안됨
            // Row taps arrive in onItemClick, and taps inside a grid cell arrive in
            // onInnerItemClick.
            listView.setOnItemClickListener(VFPListFragment.this);
            listAdapter.setClickListener(VFPListFragment.this);
            listView.setAdapter(listAdapter);
        }

        @Override
        public void onError(Context context, String errorMessage, String requestUrl) {

        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row object is passed on unchanged; openProductDetail acts only when it is a
        // VfpEntityVo.
        Object parentItem = parent.getItemAtPosition(position);

        openProductDetail(parentItem, view , position);
    }

    // for double grid
    @Override
    public void onInnerItemClick(Object tag, View v) {
        // The tag carries the tapped product. The position argument is 0 because openProductDetail
        // never reads it.
        openProductDetail(tag, v, 0);
    }

    /**
     * Indexes each entity for later detail merges, then pairs them into grid rows.
     */
    void addEntities(List<VfpEntityVo> entities) {
        for (VfpEntityVo vfp: entities) {
            productMap.put(vfp.vendorItemId, vfp);
        }
        groupEntities(entities, items);
    }

    /** vfp는 2x2로 구성하기 위해 Grid List 구성
     *
     * @param vfpList
     * @param items
     */
    void groupEntities(List<VfpEntityVo> vfpList, List<ListItemEntity> items) {
        // Index in vfpList where new pairing starts.
        int offset = 0;
        // 마지막 Grid 에서 상품이 한개만 존재하는 경우 다음 로딩 Data와 합쳐 DoubleGrid형태로 구성하기 위해
        // 기존 Adapter Item의 마지막이 GridView 이면서  상품이 1개만 있는 경우 추가 구성 Item Index를 변경
        if(hasSingleTrailingGroup(items) && CollectionUtil.isNotEmpty(vfpList)) {
            MixedProductGroupEntity lastEntity = (MixedProductGroupEntity) items.get(items.size() - 1);
            // Mutates the existing row in place, so the adapter shows it as complete after the
            // next refresh.
            lastEntity.getEntityList().add(vfpList.get(0));

            offset = 1;
        }

        // Steps by two, with index i as the left cell and i+1 as the right when present. An odd
        // remainder leaves a one-product row at the end.
        for (int i = offset; i < vfpList.size(); i+=2) {
            List<VfpEntityVo> vfpEntityList = new ArrayList<>();

            vfpEntityList.add(vfpList.get(i)); //left item add

            if( i+1 < vfpList.size() )
                vfpEntityList.add(vfpList.get(i+1)); //right

            MixedProductGroupEntity groupEntity = new MixedProductGroupEntity();
            groupEntity.setSubViewType(SubViewType.DOUBLE_GRID);
            groupEntity.setProductEntities(vfpEntityList);
            items.add(groupEntity);
        }
    }

    /**
     * True only when the last item is a group holding exactly one product. An empty list or a last
     * item that is not a group gives false.
     */
    boolean hasSingleTrailingGroup(List<ListItemEntity> items) {
        boolean hasLeftSingleGroup = false;
        if (CollectionUtil.isNotEmpty(items) && items.get(items.size() - 1) instanceof MixedProductGroupEntity) {
            MixedProductGroupEntity lastEntity = (MixedProductGroupEntity) items.get(items.size() - 1);
            if(lastEntity.getEntityList().size()==1)
                hasLeftSingleGroup = true;
        }

        return hasLeftSingleGroup;
    }

    /**
     * Only the first detail request is timed.
     */
    private boolean detailTraceNeeded = true;
    private void requestDetailContent(final String detailContentUrl) {
        MultitaskingNetworkRequestSteps requestSteps = new MultitaskingNetworkRequestSteps() {
            @Override
            public HttpRequestVO createHttpRequest() {
                // The detail response is parsed with the same JSON type as a page, and no extra
                // headers are sent.
                return NetworkUtil.createRequest(detailContentUrl, JsonClpEntityList.class, false, false, null);
            }

            @Override
            public final RequestFactory createRequestFactory() {
                RequestFactory.Builder requestFactoryBuilder = new RequestFactory.Builder();
                if (detailTraceNeeded) {
                    ttiLogger.putExtra("page", "vfp");
                    ttiLogger.putExtra("key", "collectionId");
                    ttiLogger.putExtra("type", "items");
                    ttiLogger.putExtra("value", packageId);

                    String uniquePageName = "requestVfpDetailContent";
                    requestFactoryBuilder.addInterceptor(TimeInterceptor.create(ttiLogger, uniquePageName));

                    detailTraceNeeded = false;
                }
                return requestFactoryBuilder.build();
            }

            @Override
            public void onSuccess(Object data) {
                if( data instanceof ClpEntityListVo ) {
                    ClpEntityListVo vo = (ClpEntityListVo) data;
                    List<VfpEntityVo> vfpVoList = vo.entityVoList;
                    // Detail entities with an unknown vendorItemId are skipped. Matches are merged
                    // into the objects already in the grid.
                    if( vfpVoList!=null ) {
                        for(VfpEntityVo vfp : vfpVoList) {
                            VfpEntityVo targetVfp = productMap.get(vfp.vendorItemId);
                            if( targetVfp != null ) {
                                targetVfp.merge(vfp);
                            }
                        }

                        // reflash for all products
                        listAdapter.notifyDataSetChanged();
                    }
                }
                // Response end is marked whatever the outcome, on both success and failure.
                ttiLogger.markResponseEnd();
            }

            @Override
            public void onFailure() {
                ttiLogger.markResponseEnd();
            }
        };
        networkHelper.execute(requestSteps);
    }

    private void openProductDetail(Object tag, View v, int position) {
        // Anything other than a single product object is ignored.
        if(!(tag instanceof VfpEntityVo)) return;

        final VfpEntityVo vo = (VfpEntityVo)tag;
        final String productId = vo.productId;
        final String vendorItemId = vo.vendorItemId;
        final String vItemId = vo.itemId;
        // Without base info, the package id and title sent to the detail screen are empty strings.
        final String cpackId = baseInfo==null? "": baseInfo.vendorItemPackageId;
        SdpRemoteIntentBuilder.IntentBuilder intentBuilder = SdpRemoteIntentBuilder.create(productId)
                .setSearchKeyword(pageKey)
                .setCategoryId(categoryId)
                .setVendorItemId("0".equals(vendorItemId)? "": vendorItemId)
                .setVendorItemPackageId(cpackId)
                .setItemId("0".equals(vItemId)? "": vItemId)
                .setSearchId(extraParam)
                .setSourceType("others")
                .setSourcePage("VFP")
                .setTransitionView(v)
                .setPackageTitle(baseInfo==null? "": baseInfo.title)
                .setProductTitle(vo.name);

        // Review info is attached only when at least one rating exists.
        if (vo.ratingCount > 0) {
            intentBuilder.setReviewInfo(vo.ratingAverage, String.valueOf(vo.ratingCount));
        }

        intentBuilder.setProductImageUrl(new ResourceAdapter(vo).getThumbnailSquareImage());
        // Price is attached only when present.
        if (vo.price != null) {
            intentBuilder.setProductFinalPrice(String.valueOf(vo.price));
        }

        intentBuilder.start(getActivity());
    }

    private int measureTopViewHeight() {
        // A GONE header counts as height 0.
        if (headerView.getVisibility() == View.GONE) { return 0; }
        // Width spec 0 is UNSPECIFIED. Integer.MAX_VALUE >> 2 is 536870911, which fits in the 30
        // size bits of a measure spec and gives a large AT_MOST height bound.
        headerView.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
        return headerView.getMeasuredHeight();
    }

    @Override
    protected int getHeaderHeight() {
        // Measured once and cached in the inherited headerHeight. A measured height of 0 is
        // remeasured on the next call.
        if ((headerView4 != null) && (headerHeight == 0)) {
            headerView4.measure(0, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
            headerHeight = headerView4.getMeasuredHeight();
        }
        return headerHeight;
    }

    private void setupLayoutListener() {
        ViewTreeObserver vto = listView.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Waits for a layout in which the list shows rows past position 0. It then removes
                // itself, so rendering is reported only once.
                if ((listView.getLastVisiblePosition() > 0) && (listView.getChildCount() > 0)) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.reportListRendered(ttiLogger, listView);
                }
            }
        });
    }
}
