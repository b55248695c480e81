/*
 * Runs a keyword search over reviews, optionally narrowed by reviewer, product, category, role and
 * vendor taken from the fragment arguments. Typed text is copied into the shared searchParam on
 * every change, and the enter key, search icon and clear button all call refresh, which resets the
 * list, goes back to page 0 and calls requestSearch. Results come back through onDataReceived by
 * event type and fill the adapter page by page. Helpful votes and results from screens this one
 * opens come back through onReviewResult, which can scroll to, reload or remove a single review.
 * latencyTracker starts in onCreate, is marked in onActivityCreated and again once the list first
 * has rows, and stops in onStop.
 */
package com.telvilia.mobile.domain.review.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.commonui.widget.EmptyView;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.review.R;
import com.telvilia.mobile.domain.review.adapter.ReviewListAdapter;
import com.telvilia.mobile.domain.review.common.ReviewABTest;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityResult;
import com.telvilia.mobile.domain.review.common.model.ReviewActivityType;
import com.telvilia.mobile.domain.review.common.model.ReviewCommon;
import com.telvilia.mobile.domain.review.common.model.dto.JsonReviewErrorInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewAttachmentInfoVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewContentVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewHelpfulVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewMetaDataVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO;
import com.telvilia.mobile.domain.review.mvp.interactor.api.legacy.ReviewSearchApiInteractor;
import com.telvilia.mobile.domain.review.mvp.interactor.logging.ReviewSearchLogInteractor;
import com.telvilia.mobile.domain.review.network.url.ReviewSearchParam;
import com.telvilia.mobile.domain.review.util.log.ReviewBaseLogInteractor;
import com.telvilia.mobile.domain.review.widget.ReviewListView;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolder;
import com.telvilia.mobile.domain.review.widget.viewholder.ReviewListItemViewHolderFactory;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.NameValuePair;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.tti.ListViewSupportUtil;
import com.telvilia.mobile.tti.TtiLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Extends ReviewListFragment, which supplies adapter, listView, pageInfo, navigator and the other
 * inherited fields used below.
 */
public class ReviewSearchFragment extends ReviewListFragment {
    /**
     * Assigned in setupViews; onActivityCreated and refresh use it, so setupViews has to run
     * before either of them.
     */
    private EditText keywordInput;
    /**
     * The single search state sent with every request: filters come from arguments, the query from
     * the text watcher, and the page from refresh (0) or updateReviewCount.
     */
    private final ReviewSearchParam searchParam = new ReviewSearchParam();
    /**
     * Review to scroll to or remove after another screen returns a result; cleared once it has
     * been scrolled to or deleted.
     */
    private String targetReviewId;
    /**
     * Bound in onCreate and cancelled in onDestroy.
     */
    private ReviewSearchApiInteractor searchApiInteractor;
    private LatencyTrackerInteractor latencyTracker;
    private ViewGroup emptyNotificationLayout;

    @Override
    public void showLoadingView() {
        // Item click handling is installed only when the adapter is a ReviewListAdapter;
        // initAdapter always creates one, so this holds whenever initAdapter ran first.
        if (adapter instanceof ReviewListAdapter) {
            ((ReviewListAdapter) adapter).setOnReviewListItemClickListener(new ReviewListItemViewHolder.OnReviewListItemClickListener() {
                @Override
                public void onAttachmentClick(final ReviewContentVO reviewContentVO, @NonNull final View target) {
                    // Both fields are set before the null check, so clicking an item with null
                    // content clears pendingContent rather than keeping the previous item.
                    logSource = target;
                    pendingContent = reviewContentVO;
                    if (null == pendingContent) {
                        return;
                    }

                    ReviewSearchLogInteractor.logProductClick(String.valueOf(reviewContentVO.getProductId()), String.valueOf(reviewContentVO.getVendorItemId()), String.valueOf(reviewContentVO.getReviewId()));
                    handleLink(String.valueOf(reviewContentVO.getProductId()), String.valueOf(reviewContentVO.getVendorItemId()));
                }

                @Override
                public void onVineReviewerClick() {
                    showAdventurerGuide();
                }

                @Override
                public void onTopReviewerClick() {
                    showReviewerRankInfo();
                }

                @Override
                public void onAttachedItemClick(final int pos, final List<ReviewAttachmentInfoVO> attachments) {
                    navigator.openAttachmentGallery(pos, attachments);
                }

                @Override
                public void onReportReview(final String itemId, final String articleId) {
                    // Reports need a non-empty review id, and users who are not reviewers are sent
                    // to login before the report page opens.
                    if (StringUtil.isEmpty(itemId)) {
                        return;
                    }

                    if (!isReviewer) {
                        navigator.requestLogin();
                        return;
                    }

                    // The report page receives a single reviewId parameter.
                    final List<NameValuePair> params = new LinkedList<>();
                    params.add(new BasicNameValuePair("reviewId", itemId));

                    ReviewSearchLogInteractor.logReportClick();
                    navigator.openWebPage(getString(R.string.report_review), "/m/report/reviews",
                            params);
                }

                @Override
                public void onEditReview(final String orderId, final String vendorItemId, final String reviewId, String cartId) {
                    // Editing needs a review id and a logged-in reviewer; cartId is received but
                    // not passed on.
                    if (StringUtil.isEmpty(reviewId)) {
                        return;
                    }

                    if (!isReviewer) {
                        navigator.requestLogin();
                        return;
                    }
                    navigator.openReviewEdit(orderId, reviewId, false, vendorItemId);
                }

                @Override
                public void onHelpfulVote(final String itemId, final String orderId, final String vendorItemId) {
                    // orderId is passed as the review id of the vote; logged-out users go through
                    // the helpful login flow with the same id and direction.
                    if (isReviewer) {
                        applyHelpfulVote(orderId, true);
                    } else {
                        navigator.requestLoginForHelpful(orderId, true);
                    }
                }

                @Override
                public void onUnhelpfulVote(final String itemId, final String orderId, final String vendorItemId) {
                    if (isReviewer) {
                        applyHelpfulVote(orderId, false);
                    } else {
                        navigator.requestLoginForHelpful(orderId, false);
                    }
                }

                @Override
                public void onAttachedImageClick(String url, boolean isVideo, String cellLog) {
                    // Without the video A/B flag, image clicks do nothing.
                    if (ReviewABTest.isVideoEnabled()) {
                        navigator.openMediaViewer(url, isVideo, cellLog);
                    }
                }

                @Override
                public void onProfileClicked(final View view, final String orderId, final String itemId) {
                    // Opening one's own profile needs login, and that early return skips the click
                    // log; other reviewers' profiles open without any login check.
                    if (ReviewCommon.isOwnReview(itemId)) {
                        if (!isReviewer) {
                            navigator.requestLogin();
                            return;
                        }
                        navigator.openMyProfile();
                    } else {
                        navigator.openReviewerProfile(orderId, itemId);
                    }
                    ReviewSearchLogInteractor.logReviewerClick();
                }

                @Override
                public void onPopupMessageShow(@Nullable final List<TextAttributeVO> messageList) {
                }
            });
        }
    }

    @Override
    public void setPage(int page, Collection matchedItem) {
        // After the parent applies the page, the list jumps to targetReviewId if that review is
        // present. The scroll is posted so it runs after the new rows are laid out, and the id is
        // cleared only when found, so later pages can still match it.
        super.setPage(page, matchedItem);
        if (StringUtil.isNotEmpty(targetReviewId)) {
            int position = adapter.findPosition(targetReviewId);
            if (position >= 0) {
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.scrollToPositionOffset(position, 0);
                        targetReviewId = null;
                    }
                });
            }
        }
    }

    @Override
    public void showErrorView() {
        // A search narrowed to a reviewer member id uses a different activity type from a plain
        // list search.
        if (StringUtil.isNotEmpty(searchParam.getReviewerMemberId())) {
            adapter.setActivityType(ReviewActivityType.MY_COUPANG);
        } else {
            adapter.setActivityType(ReviewActivityType.LIST);
        }
    }

    @Override
    public void refresh() {
        // Order matters: the list is cleared and the page reset to 0 before the request, so page 0
        // arrives into an empty adapter.
        hideKeyboard(keywordInput);
        reset();
        searchParam.setPage(0);
        requestSearch(true);
    }

    @Override
    public void updateReviewCount(int offset, boolean isRefresh) {
        // offset is used directly as the page number; for example, offset 3 requests page 3 of the
        // current query.
        searchParam.setPage(offset);
        requestSearch(false);
    }

    @Override
    public void initAdapter(@NonNull Collection adapterItems, ReviewListItemViewHolderFactory viewHolderFactory) {
        adapter = new ReviewListAdapter(adapterItems, viewHolderFactory);
    }

    @Override
    protected void onErrorStatus(int errorStatus) {
        // Every error status shows the same generic load-failure toast.
        toastManager.show(getString(com.telvilia.mobile.commonui.R.string.temporary_load_fail));
    }

    @Override
    protected void onReviewResult(Intent intent) {
        if (null == intent) {
            return;
        }

        // A missing requestCode reads as Integer.MIN_VALUE and falls through to default.
        int requestType = intent.getIntExtra("requestCode", Integer.MIN_VALUE);
        switch (requestType) {
            case 2:
            case 3:
                // A bad or missing resultType extra is logged and ignored instead of failing the
                // callback.
                try {
                    ReviewActivityResult actionType = (ReviewActivityResult) intent.getSerializableExtra("resultType");
                    // Stored before handlePendingResult because that method reads targetReviewId.
                    targetReviewId = intent.getStringExtra("reviewId");
                    handlePendingResult(actionType);
                } catch (Exception e) {
                    L.d(getClass().getSimpleName(), e);
                }
                break;
            case 7:
                final String reviewId = intent.getStringExtra("reviewId");
                final boolean isLike = intent.getBooleanExtra("useful", false);
                // The vote request is sent, then refresh clears the list and reloads page 0.
                applyHelpfulVote(reviewId, isLike);
                refresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected void showErrorInfo(JsonReviewErrorInfoVO.ReviewErrorInfo errorInfo) {
        if (null != toastManager) {
            toastManager.show(errorInfo.getErrorMessage());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Bundle.getString returns null for absent keys, so any missing filter is set to null.
        if (null != getArguments()) {
            searchParam.setReviewerMemberId(getArguments().getString("memberId"));
            searchParam.setProductId(getArguments().getString("productId"));
            searchParam.setReviewCategoryId(getArguments().getString("reviewCategoryId"));
            searchParam.setRoleCode(getArguments().getString("roleCode"));
            searchParam.setVendorId(getArguments().getString("vendorId"));
        }
        // Searches scoped to a reviewer are sorted by id in descending order.
        if (StringUtil.isNotEmpty(searchParam.getReviewerMemberId())) {
            searchParam.setSort("id");
            searchParam.setDirection("desc");
        }

        // The keyboard opens 500 ms later, giving the view time to attach first.
        keywordInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                SoftKeyboardManager.showKeyboard(getActivity(), keywordInput);
            }
        }, 500);

        latencyTracker.markViewCreated();

        // Starts with the empty state hidden, since no search has run yet.
        showEmptyState(false, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Binding ties the interactor to this fragment; the returned value is cast back to the
        // concrete type.
        searchApiInteractor = (ReviewSearchApiInteractor) bindInteractor(new ReviewSearchApiInteractor(getContext()));

        //latency 측정을 하기 위한 작업
        latencyTracker = new LatencyTrackerInteractor(getString(R.string.review));
        // Order: init, then page name, then start, so the tracking session is labelled before it
        // begins.
        latencyTracker.init();
        latencyTracker.setPageName("review_search");
        latencyTracker.startTracking();

        ReviewBaseLogInteractor.logPageUsage("ReviewSearchFragment");
    }

    @Override
    public void onDestroy() {
        // Pending searches are cancelled before super tears the fragment down.
        searchApiInteractor.cancelProcess();

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ReviewSearchLogInteractor.logPageView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Impression logs are flushed only when the list view exists.
        latencyTracker.stopTracking();
        if (null != listView) {
            listView.flushImpressLogs();
        }
    }

    @Override
    protected void inflateContent(final LayoutInflater inflater, final View rootView) {
        // The search layout is inflated into the shared content stub of the common multi-fragment
        // layout.
        ViewStub stubView = rootView.findViewById(com.telvilia.mobile.commonui.R.id.content_view_multi_fragment);
        stubView.setLayoutResource(R.layout.fragment_review_search);
        stubView.inflate();
    }

    @Override
    protected void setupViews(final LayoutInflater inflater, final View rootView) {
        super.setupViews(inflater, rootView);

        // Clearing the text makes the watcher set an empty query, so the refresh that follows
        // clears the list and shows the empty layout without calling the API.
        AppCompatImageButton clear = rootView.findViewById(R.id.review_search_keyword_clear);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                keywordInput.setText("");
                refresh();
                SoftKeyboardManager.showKeyboard(getActivity(), keywordInput);
            }
        });

        listView.setOnItemObservable(new ReviewListView.ItemVisibleListener() {
            @Override
            public void onItemsVisible(List<Integer> positions) {
                // Impressions are recorded only when an adapter exists and the visible position
                // list is not empty.
                if (adapter != null && !CollectionUtil.isEmpty(positions)) {
                    listView.updateImpressions(adapter, positions);
                }
            }

            @Override
            public void onFirstItemChanged(int firstVisiblePosition) {

            }
        });

        keywordInput = rootView.findViewById(R.id.review_search_keyword);
        keywordInput.setHint(R.string.review_search_hint_new);
        keywordInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
                // Only the key-down of enter or D-pad center starts a search; returning true
                // consumes it, and every other key event is passed on.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
                        || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    ReviewSearchLogInteractor.logInputKeywordEnterClick(keywordInput.getText().toString());
                    refresh();
                    return true;
                }
                return false;
            }
        });
        keywordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                // Keeps searchParam's query in step with the field on every change; typing alone
                // never starts a search.
                searchParam.setQuery(s.toString());
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });

        rootView.findViewById(R.id.review_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                refresh();
                // The keyword is logged after refresh has already sent the request.
                ReviewSearchLogInteractor.logImageClick(keywordInput.getText().toString());
            }
        });

        rootView.findViewById(R.id.button_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                ReviewSearchLogInteractor.logGnbSearchClick();
                finishActivity();
            }
        });

        // Shown or hidden by onLoadingChanged3.
        emptyNotificationLayout = (RelativeLayout) rootView.findViewById(R.id.empty_notification_layout);
        setEmptyText(getString(R.string.review_no_searched_review));

        hideTopButton();
        // Registers the one-time render listener once the list view is set up.
        waitForListLayout();
    }

    @Override
    protected void onDataReceived(Object item, int eventType) {
        try {
            switch (eventType) {
                // Event 47 carries a ReviewSummaryVO with the page metadata and the reviews.
                case 47:
                    ReviewSummaryVO result = (ReviewSummaryVO) item;
                    if (null != result.getReviews()) {
                        pageInfo.updateFromMetaData(result.getReviews().getMetadata());
                        listView.applyPageInfo(pageInfo);
                    }
                    List<ReviewContentVO> reviews = result.getReviews().getContent();
                    ReviewMetaDataVO metaDataVO = result.getReviews().getMetadata();
                    if (null != metaDataVO) {
                        // On page 0 with results, the metadata object goes in front of the reviews
                        // as the first list item; for example, 20 reviews become 21 adapter items.
                        // Later pages and an empty page 0 pass the reviews unchanged.
                        if (metaDataVO.getCurrentPage() == 0 && CollectionUtil.isNotEmpty(reviews)) {
                            List pageItems = new ArrayList<>();
                            //첫페이지에 조회결과가 있을때 review Meta data를 첫번째로 세팅해줌
                            pageItems.add(result.getReviews().getMetadata());
                            pageItems.addAll(reviews);
                            setPage(metaDataVO.getCurrentPage(), pageItems);
                        } else {
                            setPage(metaDataVO.getCurrentPage(), reviews);
                        }
                    }
                    break;
                case 15:
                    // Event 15 carries a helpful-vote result: the matching item is looked up by
                    // review id, its vote data is updated and the row rebound.
                    ReviewHelpfulVO voted = (ReviewHelpfulVO) item;
                    if (null != adapter) {
                        ReviewContentVO resultItem = (ReviewContentVO) adapter.findItemByKey(String.valueOf(voted.getReviewId()));
                        ReviewContentVO content = resultItem.updateHelpfulInfo(voted);
                        updateReviewInList(content);
                    }
                    if (StringUtil.isNotEmpty(voted.getGainedScoreText())) {
                        toastManager.show(voted.getGainedScoreText());
                    }
                    // Tells the host activity which review's helpful state changed.
                    setResultWithReview(ReviewActivityResult.REVIEW_HELPFUL_MODIFIED, String.valueOf(voted.getReviewId()));
                    break;
                case 14:
                    // Event 14 replaces one review in the list with the received copy.
                    ReviewContentVO review = (ReviewContentVO) item;
                    updateReviewInList(review);
                    break;
            }
        } catch (Exception e) {
            showEmptyState(true, EmptyView.LoadStatus.FAIL);
            L.d(getClass().getSimpleName(), e);
        }
        super.onDataReceived(item, eventType);
    }

    private void applyHelpfulVote(final String reviewId, final boolean isLike) {
        // An empty id sends nothing and logs nothing.
        if (StringUtil.isEmpty(reviewId)) {
            return;
        }
        helpfulApiInteractor.requestHelpful(reviewId, isLike);
        String productId = searchParam.getProductId();
        int position = adapter.lookupPosition(reviewId); //review 위치
        // pageInfo's total is logged as a string, and as "null" when pageInfo is null, because
        // String.valueOf receives a null Integer.
        ReviewSearchLogInteractor.logHelpfulClick(isLike, reviewId, productId, position, String.valueOf(pageInfo != null ? Integer.valueOf(pageInfo.getTotalElements()) : null));
    }

    private void updateReviewInList(ReviewContentVO item) {
        // Rows are matched by the review id as a string.
        notifyItemChanged(String.valueOf(item.getReviewId()), item);
    }

    private void requestSearch(boolean changeLoading) {
        // Only a non-empty query reaches the API, with API latency tracking started and its
        // listener attached before the call. An empty query clears the list and calls
        // onLoadingChanged3(false), which hides the list and shows the empty layout.
        if (StringUtil.isNotEmpty(searchParam.getQuery())) {
            latencyTracker.startApiTracking(latencyTracker.getTrackingKey(), null);
            searchApiInteractor.setLatencyListener(latencyTracker.getApiLatencyListener());
            searchApiInteractor.searchReviews(searchParam);
        } else {
            reset();
            onLoadingChanged3(false);
        }
    }

    public static Fragment newInstance(Bundle bundle) {
        Fragment fragment = new ReviewSearchFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setResultWithReview(ReviewActivityResult action, String reviewId) {
        // A null action leaves the activity result untouched; reviewId is added only when
        // non-empty.
        if (null == action) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("resultType", action);
        if (StringUtil.isNotEmpty(reviewId)) {
            intent.putExtra("reviewId", reviewId);
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
    }

    private void waitForListLayout() {
        // The listener removes itself on the first layout that has rows, so render time and
        // list-rendered latency are recorded only once.
        listView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (listView.getChildCount() > 0) {
                    CompatUtils.removeOnGlobalLayoutListener(listView, this);
                    ListViewSupportUtil.trackRenderTime(getTtiLogger(), listView);

                    endLatencyTracking();
                }
            }
        });
    }

    private void endLatencyTracking() {
        latencyTracker.markListRendered();
    }

    private TtiLogger getTtiLogger() {
        return latencyTracker.getTtiLogger();
    }

    @Override
    protected void onLoadingChanged3(boolean showLoading) {

        // With showLoading true and at least one item, the list shows and the empty layout hides.
        // In every other case the list hides, and the empty layout shows whenever an adapter
        // exists.
        if (showLoading) {
            if (adapter != null && adapter.getItemCount() > 0) {
                emptyNotificationLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            } else {
                WidgetUtil.setVisible(emptyNotificationLayout, adapter != null);
                listView.setVisibility(View.GONE);
            }
        } else {
            WidgetUtil.setVisible(emptyNotificationLayout, adapter != null);
            listView.setVisibility(View.GONE);
        }
        hideTopButton();
    }

    private void handlePendingResult(@Nullable ReviewActivityResult action) {
        // Runs only when both a target review id and an action are present.
        if (!StringUtil.isNotEmpty(targetReviewId) || action == null) {
            return;
        }

        // A refresh keeps targetReviewId, so setPage scrolls to that review when it comes back. A
        // delete removes the row and clears the id. Any other mapped action does nothing.
        switch (ReviewCommon.mapResultToAction(action)) {
            case REFRESH_SINGLE_REVIEW:
                refresh();
                break;
            case DELETE_SINGLE_REVIEW:
                adapter.removeItemByKey(String.valueOf(targetReviewId));
                targetReviewId = null;
                break;
        }
    }
}
