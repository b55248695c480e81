/*
 * Shows review slots for a list of product IDs as a paged list on the detail screen's review tab,
 * and lets the user open review galleries, review lists, review details and per-item summaries
 * from it. The host supplies IDs through setProductIdList before onDisplay; onDisplay requests the
 * first page of ten IDs, and scrolling near the end requests the next page, each response
 * appending to one shared adapter. A single request field is shared by page and summary calls, so
 * a new call is made only when no earlier one is still running. Touch handling passes vertical
 * scrolling between this list and its parent based on the comment-scroll flag and the list
 * position.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.review.common.ReviewSingletonEntryPoint;
import com.telvilia.mobile.domain.review.common.model.dto.DetailReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonDetailReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewListVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductIdInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider;
import com.telvilia.mobile.domain.review.common.module.ReviewNavigator;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.DelimiterUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 상세 화면 (DDP) 리뷰 탭 뷰
 */
public class DetailTabReviewView extends RelativeLayout implements DetailActivityCycleImpl, View.OnClickListener {
    private Context context;
    private RecyclerView reviewRecyclerView;
    private LinearLayoutManager layoutManager;
    private TextView emptyListText;
    private CoupangDetailActivity detailActivity;

    /**
     * Set by the host. While false, every move gesture leaves scrolling to the parent; it is
     * cleared when the user drags down while the first item is visible.
     */
    private boolean commentScrollable;
    /**
     * Next page to request; it advances only when a page response holds at least one review.
     */
    private int page = 0;
    /**
     * Number of full ten-ID pages, with remainderCount holding the IDs left over; both come from
     * setProductIdList.
     */
    private int pageCount = 0;
    private int remainderCount = 0;
    /**
     * First visible position, saved in onPause and restored in onResume.
     */
    private int savedPosition;
    /**
     * Holds the reviews from the most recent page response, not the whole list; onDisplay reuses
     * them instead of requesting again.
     */
    private List<DetailReviewContentVO> reviewContents;
    private List<String> productIds = new ArrayList<>();
    /**
     * The single in-flight request, whether for a page or a summary; onDestroy cancels it.
     */
    private IRequest request;
    /**
     * Summaries keyed by product ID, filled on successful summary responses so a repeated tap
     * reuses them without a new request.
     */
    private Map<Long, ReviewSummaryVO> summaryCache = new HashMap<>();

    private ProductDetailReviewListAdapter adapter;
    private ReviewNavigator reviewNavigator;

    private final DeviceUser deviceUser;
    private final ReviewModelProvider reviewModelProvider;
    private final NetworkUtilProvider networkUtilProvider;

    public DetailTabReviewView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The dependencies are taken from the application's entry points before init, because init
        // already uses the review model provider.
        deviceUser = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getDeviceUser();
        reviewModelProvider = EntryPointAccessors.fromApplication(getContext(), ReviewSingletonEntryPoint.class).getReviewModelProvider();
        networkUtilProvider = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getNetworkUtilProvider();
        init(context);
    }

    @Override
    public void init(Context context) {
        this.context = context;

        Activity activity = ActivityUtil.findActivity(context);
        if (activity instanceof CoupangDetailActivity) {
            detailActivity = (CoupangDetailActivity) ActivityUtil.findActivity(context);
        }

        reviewNavigator = reviewModelProvider.newReviewNavigator(context);
        inflate(getContext(), com.telvilia.mobile.domain.travel.R.layout.activity_coupang_detail_content_tabview_review, this);
        initLayout();
    }

    @Override
    public void initLayout() {
        emptyListText = (TextView) findViewById(com.telvilia.mobile.domain.travel.R.id.empty_list_text);
        layoutManager = new LinearLayoutManager(getContext());
        reviewRecyclerView = (RecyclerView) findViewById(com.telvilia.mobile.domain.travel.R.id.detail_tab_review_list);
        reviewRecyclerView.setLayoutManager(layoutManager);
        reviewRecyclerView.setFocusableInTouchMode(true);
        // Sizes the list and the empty text to the space left under the activity's bars. This
        // needs the detail activity found in init; without it the height is 0.
        updateListHeights();

        // The parent controls scrolling at first, until the user touches or drags the list.
        setViewScrollable(false);

        reviewRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int firstVisiblePosition = 0;
            private int childCount = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Any drag or fling gives scrolling to the list and clears focus from whichever
                // view in the activity holds it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    setViewScrollable(true);
                    clearCurrentFocus();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                childCount = layoutManager.getChildCount();

                // Prefetch rule: request more once no more than seven items remain past the
                // visible ones. Example: with 20 items, 5 shown and first visible 8, 20 - 5 = 15
                // <= 8 + 7 = 15, so the next page is requested.
                if ((layoutManager.getItemCount() - childCount) <= (firstVisiblePosition + 7)) {
                    // Stops once pages up to pageCount have been asked for; buildProductIdsForPage
                    // also returns null for a final page with no IDs.
                    if (page > pageCount) {
                        return;
                    }

                    requestReviewSlots(page);
                }
            }
        });

        reviewRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            private float lastY = 0;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // The down position is the reference for the whole gesture and is not
                        // updated during moves, so each move is compared with where the finger
                        // first landed.
                        lastY = e.getY();
                        setViewScrollable(true);

                        break;
                    case MotionEvent.ACTION_MOVE:
                        float rawY = e.getY();

                        if (commentScrollable) {
                            if (layoutManager.findFirstVisibleItemPosition() != 0) {
                                setViewScrollable(true);
                            } else { // 리스트의 첫번쨰 아이템이 보일경우
                                // A downward drag while the top item shows means the user is
                                // pulling past the top, so scrolling goes back to the parent and
                                // the comment flag stays cleared until the host sets it again.
                                if (lastY < rawY) {
                                    commentScrollable = false;
                                    setViewScrollable(false);
                                }
                                if (lastY > rawY) {
                                    setViewScrollable(true);
                                }
                            }
                        } else { //comment 위치가 아닌 경우
                            setViewScrollable(false);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        lastY = 0;
                        break;
                    default:
                        break;
                }
                // Returning false never consumes the event: this listener only decides who may
                // intercept, and the list still handles its own scrolling.
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) { }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) { }
        });
    }

    @Override
    public void initLayoutEvent() {

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onDestroy() {
        // Cancels whichever page or summary request is in flight; clearing the adapter makes the
        // item click handlers and summary callback return early.
        if (request != null) {
            request.cancel();
        }
        detailActivity = null;
        adapter = null;
    }

    @Override
    public void onBackPressed() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {
        // Restores the position recorded by onPause; before any pause it is 0.
        reviewRecyclerView.scrollToPosition(savedPosition);
    }

    @Override
    public void onPause() {
        savedPosition = layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void prepareDisplay(String listCacheKey) {

    }

    @Override
    public void onDisplay(CoupangDetailVO vo, String coupangSrl) {
        // 리뷰조회
        if (CollectionUtil.isEmpty(reviewContents)) {
            // With nothing cached, loads page 0 of the product IDs. Otherwise it reuses the last
            // page's reviews, and when an adapter already exists it is only reattached.
            requestReviewSlots(0);
        } else {
            setupAdapter(reviewContents);
        }
    }

    private boolean isRatingOnly(ReviewProductIdInfoVO reviewProductIdInfoVO) {
        // True when ratings exist but written reviews do not; this is sent to the review list
        // screen as onlyRatingAvailable.
        return reviewProductIdInfoVO.isRatingAvailable() && !reviewProductIdInfoVO.isReviewAvailable();
    }

    private void startReviewList(DetailReviewContentVO pdpContent) {
        if (pdpContent == null) {
            return;
        }

        // Copies only the product ID and the survey and review flags, which are what isRatingOnly
        // and the extras below read.
        ReviewProductIdInfoVO reviewProductIdInfoVO = new ReviewProductIdInfoVO();
        reviewProductIdInfoVO.setProductId(pdpContent.getProductId());
        reviewProductIdInfoVO.setSurveyAvailable(pdpContent.isSurveyAvailable());
        reviewProductIdInfoVO.setReviewAvailable(pdpContent.isReviewAvailable());

        // Opens the legacy review list activity with the product ID as a string, and passes the
        // full content object as an extra.
        Intent intent = new Intent(context, reviewModelProvider.newReviewNavigator(context).getReviewListMvpActivityClassForLegacy());
        intent.putExtra("productId", String.valueOf(reviewProductIdInfoVO.getProductId()));
        intent.putExtra("surveyAvailable", reviewProductIdInfoVO.isSurveyAvailable());
        intent.putExtra("onlyRatingAvailable", isRatingOnly(reviewProductIdInfoVO));
        intent.putExtra("pdpContent", pdpContent);

        context.startActivity(intent);
    }

    private void updateListHeights() {
        // Both views get the same computed height, so switching between the list and the empty
        // text keeps the tab's size.
        emptyListText.getLayoutParams().height = getReviewListLayoutHeight();
        reviewRecyclerView.getLayoutParams().height = getReviewListLayoutHeight();
    }

    private void setupAdapter(List<DetailReviewContentVO> reviewContents) {
        if (CollectionUtil.isEmpty(reviewContents)) {
            return;
        }

        // The adapter and its click listener are created once. Later calls only attach the
        // existing adapter, and later pages go through appendReviews.
        if (adapter == null) {
            adapter = new ProductDetailReviewListAdapter(reviewContents);
            adapter.setItemClickListener(new ProductDetailReviewListAdapter.ProductDetailReviewListItemClickListener() {
                @Override
                public void onReviewListItemClick(int position, DetailReviewContentVO pdpContent) {
                    if (adapter == null || pdpContent == null) {
                        return;
                    }

                    // A cached summary is applied at once; otherwise a summary request runs and
                    // fills the cache on success.
                    if (summaryCache.containsKey(pdpContent.getProductId())) {
                        // 리뷰존재
                        applySummary(position, summaryCache.get(pdpContent.getProductId()));
                    } else {
                        requestReviewSummary(position, pdpContent.getProductId());
                    }
                }

                @Override
                public void onReviewSlotHeaderClick(long productId) {
                    // Non-positive product IDs are ignored.
                    if (productId <= 0) {
                        return;
                    }
                    if (reviewNavigator != null) {
                        reviewNavigator.toReviewImageGalleryActivity(String.valueOf(productId));
                    }
                }

                @Override
                public void onReviewSlotFooterClick(DetailReviewContentVO pdpContent) {
                    if (pdpContent == null) {
                        return;
                    }

                    startReviewList(pdpContent);
                }

                @Override
                public void onReviewSlotListItemClick(ReviewContentVO riContent) {
                    if (riContent == null) {
                        return;
                    }

                    if (reviewNavigator != null) {
                        reviewNavigator.toReviewDetailActivity(String.valueOf(riContent.getProductId()),
                                String.valueOf(riContent.getReviewId()),
                                String.valueOf(riContent.getSellerReviewId()),
                                riContent.getMarket());
                    }
                }
            });
        }

        reviewRecyclerView.setAdapter(adapter);
    }

    private View getCurrentFocus() {
        if (ActivityUtil.findActivity(context) != null) {
            return ActivityUtil.findActivity(context).getCurrentFocus();
        } else {
            return null;
        }
    }

    public void setCommentScrollable(boolean commentScrollable) {
        this.commentScrollable = commentScrollable;
    }

    /**
     * Height left for the list is the screen height minus the tab widget, title bar, bottom menu
     * and the top of the visible window frame. Example: screen 2000, tab 100, title 150, menu 120
     * and frame top 60 give 2000 - 430 = 1570.
     */
    private int getReviewListLayoutHeight() {
        if (detailActivity == null) {
            return 0;
        }

        int gnbMenuHeight = detailActivity.getGnbMenuHeight();
        int panelTouchViewHeight = detailActivity.getTabWidgetHeight() + detailActivity.getTitleBarHeight();

        int screenHeight = DisplayMetricsProvider.INSTANCE.getScreenHeight(getContext());

        Rect rect = new Rect();
        // If no activity is found, the rect stays at zero and no top offset is subtracted.
        if (ActivityUtil.findActivity(getContext()) != null) {
            detailActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        }

        int height = screenHeight - (panelTouchViewHeight + gnbMenuHeight + rect.top);

        return height;
    }

    private void setLayout(Boolean isData) {
        // Shows exactly one of the two: the list or the empty text.
        if (isData) {
            emptyListText.setVisibility(GONE);
            reviewRecyclerView.setVisibility(VISIBLE);
        } else {
            emptyListText.setVisibility(VISIBLE);
            reviewRecyclerView.setVisibility(GONE);
        }
    }

    /**
     * Passing true lets the list scroll itself and stops its parent from intercepting touches;
     * false gives both back to the parent.
     */
    private void setViewScrollable(boolean scrollable) {
        reviewRecyclerView.setNestedScrollingEnabled(scrollable);

        ViewParent viewParent = reviewRecyclerView.getParent();
        viewParent.requestDisallowInterceptTouchEvent(scrollable);
    }

    private void applySummary(int position, ReviewSummaryVO reviewSummaryVO) {
        if (reviewSummaryVO == null) {
            return;
        }

        if (adapter != null) {
            // Inserts the summary into the adapter at the tapped item's position.
            adapter.insertSummary(position, reviewSummaryVO);
        }
    }

    private void appendReviews(List<DetailReviewContentVO> reviews) {
        if (CollectionUtil.isEmpty(reviews)) {
            return;
        }

        if (adapter != null) {
            adapter.appendItems(reviews);
        }
    }

    private void clearCurrentFocus() {
        View currentFocus = getCurrentFocus();

        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    /**
     * Slices productIds into pages of ten and joins each page's IDs with commas. Example: 23 IDs
     * give pageCount 2 and remainderCount 3, so page 0 covers 0–10, page 1 covers 10–20, page 2
     * covers 20–23, and page 3 returns null.
     */
    private String buildProductIdsForPage(int page) {
        if (page > pageCount || CollectionUtil.isEmpty(productIds)) {
            return null;
        }
        int start = page * 10;
        int endIndex = 0;

        if (page < pageCount) {
            endIndex = start + 10;
        }

        // When the count is an exact multiple of ten, the last page index has no IDs, so null ends
        // paging; with 20 IDs, page 2 returns null.
        if (page == pageCount) {
            if (remainderCount == 0) {
                return null;
            }

            endIndex = start + remainderCount;
        }

        List<String> pageData = productIds.subList(start, endIndex);
        return DelimiterUtil.joinCollectionWith(pageData, ",");
    }

    private void requestReviewSlots(final int page) {
        List params = new ArrayList<>();
        String productIds = buildProductIdsForPage(page);

        // Null or empty means no page is left or no IDs were set, so nothing is sent.
        if (StringUtil.isEmpty(productIds)) {
            return;
        }

        params.add(new BasicNameValuePair("productIds", productIds));

        HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/review/ddp-slot-list", params);

        // 서버 API 호출
        if (request == null || request.isFinished()) {
            // A page request is dropped, not queued, while another request is still running; the
            // scroll listener asks again on a later scroll.
            Activity activity = ActivityUtil.findActivity(context);

            RequestFactory.Builder factory = new RequestFactory.Builder();
            factory.addInterceptor(deviceUser.getInvalidTokenHandler());
            // Only the first page shows the loading progress, so later pages load while the user
            // keeps scrolling.
            if (page == 0 && activity != null) {
                factory.addInterceptor(new NetworkProgressHandler<>(activity, R.string.str_loading, true));
            }
            request = factory.build().createRequest(httpRequestVO, responseCallback);
            request.execute();
        }
    }

    private void requestReviewSummary(final int position, final long productId) {
        List params = new ArrayList<>();
        params.add(new BasicNameValuePair("productId", String.valueOf(productId)));

        HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/review/list", params);

        // Same single-request rule as for pages: a tap during a running request sends nothing.
        if (request == null || request.isFinished()) {
            Activity activity = ActivityUtil.findActivity(getContext());
            RequestFactory.Builder factory = new RequestFactory.Builder();
            factory.addInterceptor(deviceUser.getInvalidTokenHandler());
            if (activity != null) {
                factory.addInterceptor(new NetworkProgressHandler<>(activity, R.string.str_loading, true));
            }

            request = factory.build().createRequest(httpRequestVO, new HttpResponseCallback<JsonReviewListVO>() {
                @Override
                public void onResponse(JsonReviewListVO vo) {
                    // With no adapter the view has been destroyed, so the response is ignored.
                    if (adapter == null || vo == null) {
                        return;
                    }

                    if ("RET0000".equals(vo.getrCode())) {
                        try {
                            ReviewSummaryVO reviewSummaryVO = vo.getRdata();
                            // A summary without reviews is neither cached nor shown, so a later
                            // tap requests it again.
                            if (reviewSummaryVO.getReviews() == null) {
                                return;
                            }
                            summaryCache.put(productId, reviewSummaryVO);
                            applySummary(position, reviewSummaryVO);
                        } catch (Exception e) {
                            L.error(getContext(), e.getMessage(), e);
                        }
                    }
                }
            });
            request.execute();
        }
    }

    // 리뷰 API CallBack
    private HttpResponseCallback<JsonDetailReviewListVO> responseCallback = new HttpResponseCallback<JsonDetailReviewListVO>() {
        @Override
        public void onResponse(JsonDetailReviewListVO vo) {
            if (vo == null) {
                return;
            }

            if ("RET0000".equals(vo.getrCode())) {
                try {
                    // Each response replaces reviewContents with only its own page.
                    reviewContents = vo.getRdata().getReviewList();
                    // Defaults to the empty text and switches to the list only when this page
                    // holds reviews.
                    setLayout(false);
                    if (CollectionUtil.isNotEmpty(reviewContents)) {
                        setLayout(true);
                        if (adapter != null) {
                            appendReviews(reviewContents);
                        } else {
                            setupAdapter(reviewContents);
                        }
                        // The page advances only on non-empty results, so an empty response leaves
                        // page unchanged.
                        page++;
                    }
                } catch (Exception e) {
                    L.error(getContext(), e.getMessage(), e);
                }
            } else {
                setLayout(false);
                // Any result code other than RET0000 shows an alert, using the generic
                // data-failure string when the server message is null or empty.
                String responseMsg = (vo.getrMessage() == null || vo.getrMessage().length() <= 0) ? getResources().getString(R.string.msg_data_fail) : vo.getrMessage();
                CommonDialog.showAlertMixed(getContext(), null, responseMsg, R.string.str_identify, -1, null);
            }
        }
    };

    /**
     * Replaces the ID list and recomputes paging. A null or empty list is ignored and keeps the
     * previous IDs and counts. Example: 35 IDs give pageCount 3 and remainderCount 5.
     */
    public void setProductIdList(List<String> productIds) {
        if (CollectionUtil.isEmpty(productIds)) {
            return;
        }
        this.productIds = productIds;
        // 상품 id 10개 단위로 페이지 수 계산
        pageCount = productIds.size() / 10;
        remainderCount = productIds.size() % 10;
    }
}
