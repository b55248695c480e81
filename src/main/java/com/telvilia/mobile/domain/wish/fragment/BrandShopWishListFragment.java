/*
 * Shows the user's wished brand shops as a paged list, with an empty or failure view, brand
 * opening, deletion after a confirm dialog, and a wish count pushed to the parent pager tab.
 * bindViews starts the first load through requestSteps. createHttpRequest builds each page request
 * from nextPageKey, onModelLoaded merges results into entities, and onViewUpdate attaches the
 * adapter once and installs a scroll listener that fetches further pages. A first-page load also
 * requests the wish count, whose callback refreshes the count view and then calls onResume.
 * onResume reloads from the start when the shared BrandWishStore reports a change and no request
 * is running.
 */
package com.telvilia.mobile.domain.wish.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.BrandStatusType;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.product.JsonDealList;
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.network.NetworkUtil;
import com.telvilia.mobile.common.network.step.INetworkRequestSteps;
import com.telvilia.mobile.common.network.step.RetryNetworkRequestSteps;
import com.telvilia.mobile.common.network.url.PlpUrlParamsBuilder;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.common.tti.TimeInterceptor;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.fragment.NetworkFragment;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.dialog.DialogManager;
import com.telvilia.mobile.commonui.widget.schema.ListFloatingTopClick;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.toast.ToastManager;
import com.telvilia.mobile.domain.wish.adaptor.BrandWishRecyclerAdapter;
import com.telvilia.mobile.domain.wish.common.dto.BrandShopEntity;
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO;
import com.telvilia.mobile.domain.wish.common.dto.WishUnitVO;
import com.telvilia.mobile.domain.wish.common.module.BrandWishStore;
import com.telvilia.mobile.domain.wish.common.module.WishModelProvider;
import com.telvilia.mobile.domain.wish.common.module.WishModule;
import com.telvilia.mobile.domain.wish.schema.BrandShopWishBrandAddClick;
import com.telvilia.mobile.domain.wish.schema.BrandShopWishBrandDeleteClick;
import com.telvilia.mobile.domain.wish.schema.BrandShopWishBrandImpression;
import com.telvilia.mobile.domain.wish.schema.BrandShopWishPageView;
import com.telvilia.mobile.domain.wish.schema.BrandShopWishPopularBrandClick;
import com.telvilia.mobile.domain.wish.ui.WishPagerFragment;
import com.telvilia.mobile.domain.wish.util.WishHandlerImpl;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.NetworkProcess;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.network.core.error.HttpNetworkError;
import com.telvilia.mobile.tti.Falcon;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BrandShopWishListFragment extends NetworkFragment {

    /**
     * Created in onAttach and released in onDestroy; supplies the list action URL, the count
     * request and brand deletion.
     */
    private WishHandlerImpl wishHandler;
    private LinearLayout brandsCountLayout;
    private TextView countTextView;
    /**
     * Sum of first visible position and visible child count beyond which the next page is
     * requested; recomputed as entities.size() - 10 after each non-empty load.
     */
    private int pagingThreshold = 0;

    private RecyclerView brandRecyclerView;
    private EmptyView emptyView;
    private RelativeLayout topButtonLayout;
    private LinearLayoutManager layoutManager;

    /**
     * Total from the server count call, decremented locally after each successful delete; drives
     * the count view, the tab count and the impression log.
     */
    private int wishCount;
    /**
     * Server paging cursor: an empty value stops scroll paging, and resetting it to "" makes the
     * next request unmarked by applyPageKey.
     */
    private String nextPageKey;
    /**
     * Items collected across pages; a first-page response clears it before appending, so a reload
     * replaces rather than duplicates.
     */
    private List<CommonListEntity> entities = new ArrayList<>();
    private TtiLogger ttiLogger;

    /**
     * Set in onPause so that onResume resends the page view and impression only when coming back
     * from a pause.
     */
    private boolean paused;
    /**
     * Position of the last delete-button tap; after a reload onViewUpdate keeps requesting until
     * it is reachable, then scrolls there and resets it. Zero means nothing is pending.
     */
    private int pendingScrollPosition;

    /**
     * Becomes true only after a successful count response, so no impression is logged with a count
     * that was never received.
     */
    private boolean countReceived = false;

    private final ModuleLazy<DeviceUser> deviceUserLazy = new ModuleLazy<>(CommonModule.DEVICE_USER);
    private final ModuleLazy<GlobalDispatcher> globalDispatcherLazy = new ModuleLazy<>(CommonModule.GLOBAL_DISPATCHER);
    @NonNull
    private final ModuleLazy<WishModelProvider> wishModelProviderLazy = new ModuleLazy<>(WishModule.WISH_MODEL_PROVIDER);
    private final ModuleLazy<ReferrerStore> referrerStoreLazy = new ModuleLazy<>(CommonModule.REFERRER_STORE);

    /**
     * 브랜드 위시리스트 요청 시퀀스
     */
    private INetworkRequestSteps requestSteps = new RetryNetworkRequestSteps() {
        // Provides the PLP URL builder used to attach the action URL and page key in
        // createHttpRequest.
        @NonNull
        private final ModuleLazy<UrlParamsBuilderProvider> urlParamsBuilderLazy = new ModuleLazy<>(CommonModule.URL_PARAMS_BUILDER_PROVIDER);

        // Every request carries the device user's interceptor; the timing interceptor is added
        // only when the TTI logger from onCreate exists, so request time is included in the page's
        // load measurement.
        @Override
        public RequestFactory createRequestFactory() {
            RequestFactory.Builder builder = new RequestFactory.Builder();
            builder.addInterceptor(deviceUserLazy.get().getRequestInterceptor());

            if (ttiLogger != null) {
                builder.addInterceptor(TimeInterceptor.of(ttiLogger));
            }

            return builder.build();
        }

        @Override
        public void onModelLoaded(Object response, HttpRequestVO requestVO) {
            // The response is cast to DealListVO, matching the JsonDealList type given in
            // createHttpRequest.
            final DealListVO dealListVO = (DealListVO) response;
            if (requestVO.isFirstPage()) {
                entities.clear();
            }
            // An empty or missing list leaves entities as they are, but the new page key is still
            // stored, which also recomputes the paging threshold.
            if (CollectionUtil.isNotEmpty(dealListVO.getEntityList()))
                entities.addAll(dealListVO.getEntityList());
            setNextPageKey(dealListVO.getNextPageKey());
        }

        // Builds the list request from the LIST action URL and the current nextPageKey, attaches
        // networkProcess so the base fragment tracks its state, and marks it as a next-page
        // request when a key exists.
        @Override
        public HttpRequestVO createHttpRequest() {
            String action = wishHandler.getActionUrl(WishHandlerImpl.BRAND_WISH_ACTION.LIST.getValue());
            HttpRequestVO requestVO = NetworkUtil.buildHttpRequest(this.urlParamsBuilderLazy.get()
                    .getBuilder(PlpUrlParamsBuilder.class)
                    .setUrl(action)
                    .setNextPageKey(nextPageKey).build(), JsonDealList.class, false, false, null);

            requestVO.setProcess(networkProcess);
            applyPageKey(requestVO);
            return requestVO;
        }

        @Override
        public void onViewUpdate(HttpRequestVO requestVO) {
            // No entities after any load shows the brand-specific empty state instead of the list.
            if (CollectionUtil.isEmpty(entities)) {
                showEmptyState();
            } else {
                brandRecyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // The adapter and scroll listener are installed only on the initial load; later
                // loads reuse them and just notify, so listeners never stack up.
                if (requestVO.isInitialLoad()) {
                    final BrandWishRecyclerAdapter adapter = new BrandWishRecyclerAdapter(entities);
                    adapter.setOnWishListClickEvents(clickEvents);

                    brandRecyclerView.setLayoutManager(layoutManager);
                    brandRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    brandRecyclerView.setAdapter(adapter);
                    brandRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        private int firstVisibleItem = 0;
                        private int visibleItemCount = 0;

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                            firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                            visibleItemCount = layoutManager.getChildCount();

                            // No key means the last page is already loaded, so scrolling triggers
                            // nothing.
                            if (StringUtil.isEmpty(nextPageKey)) return;

                            // Example: with 30 entities the threshold is 20, so first visible 15
                            // plus 6 visible children gives 21 and fires a request; isDone keeps
                            // it to one request in flight.
                            if (firstVisibleItem + visibleItemCount > pagingThreshold && networkProcess.isDone()) {
                                requestPage(true, requestSteps);
                            }
                            super.onScrolled(recyclerView, dx, dy);
                        }
                    });
                }
                // Runs after every non-empty load so appended or replaced items appear.
                brandRecyclerView.getAdapter().notifyDataSetChanged();
            }
            // The process moves to VIEW_UPDATED only from the model loading or loaded states,
            // leaving other states untouched.
            if (!networkProcess.isDone() && (NetworkProcess.MODEL_LOADING.equals(networkProcess) || NetworkProcess.MODEL_LOADED.equals(networkProcess))) {
                updateNetworkProcess(NetworkProcess.VIEW_UPDATED);
            }
            // The count is refreshed only when a first page arrives, i.e. on the initial load and
            // on full reloads.
            if (requestVO.isFirstPage()) {
                wishHandler.requestBrandWishCount(wishCountCallback);
            }
            // Example: delete tapped at position 45, reload brings 20 items; 20 < 45, so another
            // request is made and the method returns early. Once entities reach 45 or more, the
            // list scrolls there and the marker is cleared.
            if (pendingScrollPosition != 0) {
                if (entities.size() < pendingScrollPosition) {
                    requestData(requestSteps);
                    return;
                } else {
                    brandRecyclerView.scrollToPosition(pendingScrollPosition);
                    pendingScrollPosition = 0;
                }
            }
            // Keeps the floating top button drawn above the list after the list changes.
            topButtonLayout.bringToFront();
        }

        // On request failure the list is hidden and the empty view shows the FAIL state with its
        // own request button hidden; tapping the empty view resets the process to INIT and
        // reloads.
        @Override
        public void onRetry(@Nullable Context context, String s, String s1) {
            brandRecyclerView.setVisibility(View.GONE);
            if (emptyView != null) {
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setEmptyView(EmptyView.LoadStatus.FAIL);

                // 다시시도 버튼 없음
                emptyView.findViewById(R.id.mobile_web_request_btn).setVisibility(View.GONE);

                // 빈 페이지 눌렀을 때 다시 로딩
                emptyView.setOnEmptyViewListener(new EmptyView.OnEmptyViewListener() {
                    @Override
                    public void onEmptyViewClick(View view) {
                        networkProcess = NetworkProcess.INIT;
                        requestData(requestSteps);
                    }
                });
            }
        }
    };

    private void updatePagingThreshold() {
        // Paging starts ten items before the end; with fewer than ten entities the value is
        // negative, so any scroll requests more while a page key remains.
        pagingThreshold = entities.size() - 10;
    }

    /**
     * Uses the EMPTY_WISH layout but overrides its texts with brand messages and hides the
     * recommend button.
     */
    private void showEmptyState() {
        brandRecyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);

        emptyView.setEmptyView(EmptyView.LoadStatus.EMPTY_WISH);

        TextView noticeTitleTextView = emptyView.findViewById(R.id.notice_title);
        TextView noticeDescTextView = emptyView.findViewById(R.id.notice_description);
        ImageButton recommendButton = emptyView.findViewById(R.id.today_recommend_button);

        noticeTitleTextView.setText(getResources().getString(R.string.msg_wish_brand_empty));
        noticeDescTextView.setText(getResources().getString(R.string.msg_wish_brand_empty_description));

        recommendButton.setVisibility(View.GONE);
    }

    /**
     * Confirming calls deleteBrand with a callback that keeps the brand's name and entity for the
     * result; cancelling does nothing, though onViewClick has already stored the scroll position.
     */
    private void showDeleteDialog(final BrandShopEntity entity) {

        DialogManager.showTwoButtonDialog(getContext(), R.string.msg_wish_brand_delete_title, R.string.msg_wish_brand_delete, R.string.str_identify, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                wishHandler.deleteBrand(entity.getName(), entity.getId(), new BrandDeleteHttpResponseCallBack(entity.getName(), entity));
            }
        }, R.string.str_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }

    /**
     * Receives the total wished-brand count requested after each first-page load.
     */
    private HttpResponseCallback<WishCountVO> wishCountCallback = new HttpResponseCallback<WishCountVO>() {
        @Override
        public void onResponse(WishCountVO wishCountVO) {
            // A failed response logs the server message and redraws with the current wishCount;
            // countReceived stays false, so no impression follows.
            if (!wishCountVO.isSuccess()) {
                L.warn(getClass().getName(), "Error Receive wish count, reason: " + wishCountVO.getrMessage());
                updateCountView();
                return;
            }

            brandsCountLayout.setVisibility(View.VISIBLE);
            wishCount = wishCountVO.count;
            updateCountView();
            L.info(getClass().getName(), "Received count: " + wishCountVO.count);
            countReceived = true;
        }

        @Override
        public void onError(HttpNetworkError e) {
            // The layout is hidden here, but updateCountView shows it again if an earlier count is
            // still positive.
            L.warn(getClass().getName(), "Error Receive wish count, reason: " + e.getMessage());
            brandsCountLayout.setVisibility(View.GONE);
            updateCountView();
        }

        @Override
        @SuppressLint("RestrictedApi")
        public void onComplete() {
            super.onComplete();

            if (isMenuVisible()) {
                sendImpression(wishCount);
            }

            onResume();
        }
    };

    /**
     * Handles item taps and delete-button taps coming from the adapter.
     */
    private BrandWishRecyclerAdapter.OnWishListClickEvents clickEvents = new BrandWishRecyclerAdapter.OnWishListClickEvents() {
        @Override
        public void onItemClick(ListItemEntity listItemEntity) {
            CommonViewType viewType = getViewType(listItemEntity);
            // Only the two brand view types react; any other type is ignored.
            switch (viewType) {
                case BRAND_SHOP_WISH:
                    if (listItemEntity instanceof BrandShopEntity) {
                        BrandShopEntity brandShopEntity = (BrandShopEntity) listItemEntity;
                        // An UNUSED brand status shows the server's message as a toast instead of
                        // opening the shop.
                        if (BrandStatusType.UNUSED.equals(brandShopEntity.getStatus().getCode())) {
                            showToast(brandShopEntity.getStatus().getMessage());
                            return;
                        }

                        // Opens the brand shop by name and logs the click with the current
                        // referrer URL as currentView.
                        globalDispatcherLazy.get().openBrandShop(getContext(), brandShopEntity.getName());
                        BrandShopWishBrandAddClick click = BrandShopWishBrandAddClick.builder().setBrandName(brandShopEntity.getName()).addExtra("currentView", referrerStoreLazy.get().getCurrentUrl()).build();
                        FluentLogger.get().withData(click).log();
                    }
                    break;
                case WISH_BRAND_RECOMMEND:
                    if (listItemEntity instanceof MixedProductGroupEntity) {
                        MixedProductGroupEntity recommendBrand = (MixedProductGroupEntity) listItemEntity;
                        if (BrandStatusType.UNUSED.equals(recommendBrand.getStatus().getCode())) {
                            showToast(recommendBrand.getStatus().getMessage());
                            return;
                        }

                        // Recommended brands take their name from the group header, both for
                        // opening the shop and for the log.
                        globalDispatcherLazy.get().openBrandShop(getContext(), recommendBrand.getHeader().getName());
                        BrandShopWishPopularBrandClick click = BrandShopWishPopularBrandClick.builder().setBrandName(recommendBrand.getHeader().getName()).addExtra("currentView", referrerStoreLazy.get().getCurrentUrl()).build();
                        FluentLogger.get().withData(click).log();
                    }
                    break;
            }
        }

        @Override
        public void onViewClick(ListItemEntity listItemEntity, int id, int position) {
            // Only the delete button on a BrandShopEntity leads to deletion; its position is kept
            // so the list can scroll back after the reload.
            if (id == com.telvilia.mobile.domain.wish.R.id.brand_delete_button && listItemEntity instanceof BrandShopEntity) {
                pendingScrollPosition = position;
                final BrandShopEntity entity = (BrandShopEntity) listItemEntity;
                showDeleteDialog(entity);
            }
        }
    };

    /**
     * Hides the count bar and reports 0 to the parent pager when wishCount is zero or less;
     * otherwise builds a two-part text, the second part formatted with the count, and reports the
     * count as the tab number.
     */
    private void updateCountView() {
        WishPagerFragment wishPagerFragment = null;
        // The tab count is only pushed when this fragment sits inside WishPagerFragment.
        if (getParentFragment() instanceof WishPagerFragment) {
            wishPagerFragment = (WishPagerFragment) getParentFragment();
        }

        if (wishCount <= 0) {
            brandsCountLayout.setVisibility(View.GONE);
            if (wishPagerFragment != null) {
                wishPagerFragment.updateTabCount(this, 0);
            }
            return;
        }
        brandsCountLayout.setVisibility(View.VISIBLE);

        SpannedUtil.SpannableBuilder spannableBuilder = new SpannedUtil.SpannableBuilder();

        String beginStr = getResources().getString(com.telvilia.mobile.domain.wish.R.string.wish_brand_text);
        spannableBuilder.append(beginStr, R.color.black_111111, false);
        String endStr = String.format(Locale.getDefault(), getResources().getString(com.telvilia.mobile.domain.wish.R.string.wish_brand_count_text), wishCount);
        spannableBuilder.append(endStr, R.color.black_111111, true);

        countTextView.setText(spannableBuilder.build());

        if (wishPagerFragment != null) {
            wishPagerFragment.updateTabCount(this, wishCount);
        }
    }

    /**
     * Stores the cursor and recomputes the paging threshold only when entities exist, so an empty
     * list keeps the previous threshold.
     */
    private void setNextPageKey(String pageKey) {
        nextPageKey = pageKey;

        if (CollectionUtil.isNotEmpty(entities)) {
            updatePagingThreshold();
        }
    }

    private void showToast(final String message) {
        new ToastManager(getContext()).show(message);
    }

    private CommonViewType getViewType(ListItemEntity listItemEntity) {
        return listItemEntity.getCommonViewType();
    }

    /**
     * 플로팅 상단으로 올리기 버튼 클릭 리스너
     *
     * @param v 버튼뷰
     */
    private void onTopButtonClick(final View v) {
        scrollToTop();
    }

    /**
     * Carries the deleted brand's name and entity from the dialog to the delete result.
     */
    private class BrandDeleteHttpResponseCallBack extends HttpResponseCallback<WishUnitVO> {
        private String wishName;
        private BrandShopEntity brandEntity;


        BrandDeleteHttpResponseCallBack(String wishName, BrandShopEntity entity) {
            this.wishName = wishName;
            this.brandEntity = entity;
        }

        @Override
        public void onResponse(WishUnitVO data) {
            // An unsuccessful delete only shows an error toast; the list and count are left
            // unchanged.
            if (!data.isSuccess()) {
                showToast(getResources().getString(R.string.coupang_wish_error_remove));
                return;
            }

            BrandShopWishBrandDeleteClick click = BrandShopWishBrandDeleteClick.builder().setBrandName(wishName).addExtra("currentView", referrerStoreLazy.get().getCurrentUrl()).build();
            FluentLogger.get().withData(click).log();


            ((BrandWishRecyclerAdapter) brandRecyclerView.getAdapter()).removeItem(brandEntity);
            // The count drops by one locally right after the item leaves the adapter, without a
            // new count request.
            wishCount--;
            updateCountView();

            // Records in the shared BrandWishStore that this brand is no longer wished.
            wishModelProviderLazy.get().getBrandWishStore().updateWish(wishName, false, false);

            // Reloads from the first page when the list is now empty with a zero count, or when
            // more pages remain. Clearing nextPageKey makes the request unmarked, and
            // pendingScrollPosition then restores the scroll position.
            if ((CollectionUtil.isEmpty(entities) && wishCount == 0) || StringUtil.isNotEmpty(nextPageKey)) {
                nextPageKey = "";
                requestPage(true, requestSteps);
            }
        }

        @Override
        public void onError(HttpNetworkError e) {
            // Network failures show the same removal error toast as an unsuccessful response.
            showToast(getResources().getString(R.string.coupang_wish_error_remove));
            L.error(getClass().getName(), "Error desc: " + e.getMessage());
        }
    }

    protected void scrollToTop() {
        // Smooth-scrolls to the first item, then logs the floating top click under the PLP group
        // with the current referrer URL.
        brandRecyclerView.smoothScrollToPosition(0);
        ListFloatingTopClick click = ListFloatingTopClick.builder().setGroup(getContext().getString(com.telvilia.mobile.common.R.string.grp_plp)).addExtra("currentView", referrerStoreLazy.get().getCurrentUrl()).build();
        FluentLogger.get().withData(click).log();

    }

    ///////////////////////////////////////////////////////////////////////////
    // Schema
    ///////////////////////////////////////////////////////////////////////////

    private void sendImpression(int count) {
        // Logs the impression only after a successful count response.
        if (countReceived) {
            BrandShopWishBrandImpression impression = BrandShopWishBrandImpression.builder().setCount(count).build();
            FluentLogger.get().withData(impression).log();
        }
    }

    private void sendPageView(final String url) {
        // The referrer URL is updated before logging, so later click logs read this page as their
        // currentView.
        referrerStoreLazy.get().onUrlChanged(url);
        FluentLogger.get().withData(BrandShopWishPageView.builder().build()).log();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Life cycle
    ///////////////////////////////////////////////////////////////////////////

    public static BrandShopWishListFragment newInstance() {
        return new BrandShopWishListFragment();
    }

    /**
     * Supplies the empty-view content that bindViews adds into the layout's empty view container.
     */
    protected View createEmptyView(LayoutInflater inflater) {
        return new EmptyView(getActivity());
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Marks a TTI checkpoint and starts watching for the first laid-out list item to finish
        // the measurement.
        super.onActivityCreated(savedInstanceState);
        ttiLogger.checkpoint();
        observeListLayout();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created before any view binding, since bindViews starts a request that needs the
        // handler's action URL.
        wishHandler = new WishHandlerImpl();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The TTI logger starts before super.onCreate, so it already exists when the first request
        // builds its interceptors.
        ttiLogger = Falcon.createLogger();
        ttiLogger.putExtra("page", "WishBrandList");
        ttiLogger.putExtra("type", "/brand_shop_wish_list");
        ttiLogger.start();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Releases the handler before the base teardown.
        wishHandler.release();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    public void onResume() {
        // The page view and impression are resent only when returning from a pause while this tab
        // is visible.
        if (isMenuVisible() && paused) {
            sendPageView("/brand_shop_wish_list");
            sendImpression(wishCount);
        }
        paused = false;

        // A change flagged in the shared BrandWishStore reloads from the first page, but only when
        // no request is running; the flag is cleared after the request starts.
        BrandWishStore wishStore = ModuleManager.get(WishModule.WISH_MODEL_PROVIDER).getBrandWishStore();
        if (networkProcess.isDone() && wishStore.isChanged()) {
            nextPageKey = "";
            requestData(requestSteps);
            wishStore.setChanged(false);
        }
        super.onResume();
    }

    @Override
    public void onStop() {
        // Stops the TTI logger when the fragment leaves the screen.
        ttiLogger.stop();
        super.onStop();
    }

    @Override
    protected void inflateContentView(final LayoutInflater inflater, View rootView) {
        // Fills the base layout's content stub with the brand wish list layout before views are
        // bound.
        ViewStub contentView = rootView.findViewById(R.id.content_view_multi_fragment);
        contentView.setLayoutResource(com.telvilia.mobile.domain.wish.R.layout.fragment_brand_wish_list);
        contentView.inflate();
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        // Becoming the visible pager tab logs a page view and an impression; hiding logs nothing.
        if (visible) {
            sendPageView("/brand_shop_wish_list");
            sendImpression(wishCount);
        }

        super.setMenuVisibility(visible);
    }

    @Override
    protected void bindViews(LayoutInflater inflater, View rootView) {
        // Binds the count bar, list, empty view and floating top button from the inflated layout.
        brandsCountLayout = (LinearLayout) rootView.findViewById(com.telvilia.mobile.domain.wish.R.id.brands_count_layout);
        countTextView = (TextView) rootView.findViewById(com.telvilia.mobile.domain.wish.R.id.wish_brand_count);

        brandRecyclerView = rootView.findViewById(com.telvilia.mobile.domain.wish.R.id.wish_brand_recycler_view);
        emptyView = (EmptyView) rootView.findViewById(com.telvilia.mobile.domain.wish.R.id.wish_brand_empty_view);
        topButtonLayout = rootView.findViewById(R.id.top_button_layout);

        // The top button is optional; when present it scrolls to top and gets a 55 dp bottom
        // margin if its layout parameters support margins.
        View topButton = rootView.findViewById(R.id.top_button);
        if (topButton != null) {
            topButton.setOnClickListener(v -> onTopButtonClick(v));
            if (topButton.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams topLayoutParams = (ViewGroup.MarginLayoutParams) topButton.getLayoutParams();
                topLayoutParams.bottomMargin = Dp.toPx(55, topButton.getContext());
                topButton.setLayoutParams(topLayoutParams);
            }
        }

        // The layout manager is created here but attached to the list only in the first
        // onViewUpdate.
        layoutManager = new LinearLayoutManager(getContext());
        emptyView.addView(createEmptyView(inflater));

        // Starts the first load as soon as the views exist.
        requestData(requestSteps);
    }

    /**
     * Does nothing if views are not bound yet; otherwise waits for a layout that shows at least
     * one item.
     */
    protected void observeListLayout() {
        if (brandRecyclerView == null) {
            return;
        }
        brandRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first layout with a visible item, so visible
                // views are logged and TTI is finished only once.
                if (layoutManager.findLastVisibleItemPosition() >= 0 && brandRecyclerView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(brandRecyclerView, this);
                    ListViewSupportUtil.logVisibleViews(ttiLogger, brandRecyclerView);
                    ttiLogger.finish();
                }
            }
        });
    }

    /**
     * Marks the request as a next page only when a page key exists; an empty key leaves the
     * request unmarked.
     */
    protected void applyPageKey(HttpRequestVO requestVO) {
        if (StringUtil.isNotEmpty(nextPageKey)) {
            requestVO.markAsNextPage();
        }
    }
}
