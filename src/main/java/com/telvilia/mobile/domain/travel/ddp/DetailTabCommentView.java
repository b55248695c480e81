/*
 * Shows a product's comment thread in a detail tab. It fetches the list over HTTP by the item
 * serial, then shows either a ListView of comments or a no-data panel. A logged-in user can post
 * or delete comments, and the whole list is refetched after each success. The constructor inflates
 * the layout and wires both input views; onDisplay later supplies the detail data and serial,
 * triggers the first fetch and reuses the cached list on later displays. Three response callbacks
 * share one result-code scheme: success, a hand-off to the activity's inspection task, or an alert
 * with the server's message. Touch and scroll listeners on the list tell the enclosing scroll
 * view, through an injected listener, whether to intercept the gesture.
 */
package com.telvilia.mobile.domain.travel.ddp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.product.CoupangDetailVO;
import com.telvilia.mobile.common.network.NetworkProgressHandler;
import com.telvilia.mobile.common.network.NetworkUtilProvider;
import com.telvilia.mobile.common.network.data.extractor.json.JsonBase;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.travel.ddp.activity.CoupangDetailActivity;
import com.telvilia.mobile.domain.travel.ddp.dto.CommentListVO;
import com.telvilia.mobile.domain.travel.ddp.dto.JsonCommentList;
import com.telvilia.mobile.foundation.util.BasicNameValuePair;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.network.HttpMethod;
import com.telvilia.mobile.network.HttpRequestVO;
import com.telvilia.mobile.network.core.IRequest;
import com.telvilia.mobile.network.core.RequestFactory;
import com.telvilia.mobile.network.core.callback.HttpResponseCallback;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.member.service.dto.LoginParam;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class DetailTabCommentView extends RelativeLayout implements DetailActivityCycleImpl, View.OnClickListener {
    /**
     * Written by the scroll listener and read by the touch listener. Position 0 is the 1-pixel
     * spacer header, so being at the top means that spacer is at least partly on screen.
     */
    boolean scrolledToTop = false;
    private CoupangDetailVO detailVO;
    private ListView commentList;
    private EnhancedPdpDetailTabCommentInputView headerCommentInput;
    private EnhancedPdpDetailTabCommentInputView commentInput;
    private RelativeLayout noDataLayout;
    private CoupangDetailActivity activity;
    private IRequest qnaRequest;
    /**
     * Cache of the last list a successful fetch returned. It is null until then and is reset in
     * init, which is how onDisplay chooses between fetching and reusing.
     */
    private List commentItems;
    private String coupangSrl;
    private DetailTabView.OnScrollViewInterceptTouchEventListener interceptTouchListener;
    private DetailTabView.OnScrollViewScrollToListener scrollToListener;
    private IRequest insertRequest;
    private IRequest deleteRequest;
    /**
     * Holds the Y of the previous touch event in the gesture, not of ACTION_DOWN, because each
     * move overwrites it.
     */
    private float touchStartY = 0.0f;
    /**
     * Set from outside; while false, every move asks the scroll view not to intercept.
     */
    private boolean commentScrollable;
    private HttpResponseCallback qnaCallback = new HttpResponseCallback<JsonCommentList>() {
        @Override
        public void onResponse(JsonCommentList response) {
            // Replies with a null body are ignored entirely.
            if (response != null) {
                if ("RET0000".equals(response.getrCode())) {

                    try {
                        // The returned list replaces the cache even when it is empty, so unless
                        // the body's list is null, a later onDisplay reuses it instead of
                        // refetching.
                        commentItems = response.getCommentList();
                        if (CollectionUtil.isNotEmpty(commentItems)) {
                            setLayout(true);
                            applyCommentList(commentItems);
                        } else {
                            setLayout(false);
                        }
                    } catch (Exception e) {
                        L.error(getContext(), e.getMessage(), e);
                    }
                } else {
                    // Every non-success code switches to the no-data panel before its own
                    // handling, even the inspection code.
                    setLayout(false);
                    String message;
                    if ("RET0001".equals(response.getrCode())) {
                        // Skipped once onDestroy has dropped the activity; no alert is shown for
                        // this code.
                        if (activity != null) {
                            activity.executeInspectionAsyncTask();
                        }
                    } else {
                        // A null or empty server message falls back to the generic failure string.
                        if (response.getrMessage() != null && response.getrMessage().length() > 0) {
                            message = response.getrMessage();
                        } else {
                            message = getResources().getString(R.string.msg_data_fail);
                        }
                        CommonDialog.showAlertMixed(getContext(), null, message, R.string.str_identify, -1, null);
                    }
                }
            }
        }
    };
    // Lets the parent scroll view take over the gesture when the list is at its top and dragged down
    private View.OnTouchListener listTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchStartY = event.getY();
                setScrollViewInterceptTouchEvent(true);
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                float moveY = event.getY();
                // While the list can scroll and sits at its top, a downward drag (finger Y rising,
                // e.g. 300 to 320) passes false; an upward drag, or any move away from the top,
                // passes true.
                if (commentScrollable) {
                    if (scrolledToTop) {
                        if (touchStartY < moveY) {
                            setScrollViewInterceptTouchEvent(false);
                        } else {
                            setScrollViewInterceptTouchEvent(true);
                        }
                    } else {
                        setScrollViewInterceptTouchEvent(true);
                    }
                } else {
                    setScrollViewInterceptTouchEvent(false);
                }
                // Comparing against the last move rather than the down point makes the direction
                // follow each small step of the finger.
                touchStartY = moveY;
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                touchStartY = 0.0f;
            }
            // Runs after every branch, so false is the last value passed for each event. Returning
            // false leaves the event unconsumed, so the ListView still handles it.
            setScrollViewInterceptTouchEvent(false);
            return false;
        }
    };
    private AbsListView.OnScrollListener listScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Starting a finger scroll clears focus from whatever view the activity reports as
            // focused, so no input box keeps focus while the list moves.
            if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                clearCurrentFocus();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
            // firstVisibleItem counts header rows, so 0 refers to the spacer header added in
            // addListHeadersFooters, not the first comment.
            if (firstVisibleItem == 0) {
                scrolledToTop = true;
            } else {
                scrolledToTop = false;
            }
        }
    };
    private HttpResponseCallback insertCallback = new HttpResponseCallback<JsonBase>() {
        @Override
        public void onResponse(JsonBase response) {
            if (response != null) {
                if ("RET0000".equals(response.getrCode())) {
                    // Both boxes are cleared because either one may have sent the text; then the
                    // list is refetched so the new comment appears.
                    headerCommentInput.setRegisterBoxText(null);
                    commentInput.setRegisterBoxText(null);
                    try {
                        // The refetch does nothing if an earlier list request is still running,
                        // per getQnAData's guard.
                        getQnAData();
                    } catch (Exception e) {
                        L.error(getContext(), e.getMessage(),e);
                    }
                    hideKeyboard();
                    Toast.makeText(getContext(), R.string.msg_qna_comment_02, Toast.LENGTH_SHORT).show();
                } else if ("RET0001".equals(response.getrCode())) {
                    if (activity != null) {
                        activity.executeInspectionAsyncTask();
                    }
                } else {
                    String message;
                    if (response.getrMessage() != null && response.getrMessage().length() > 0) {
                        message = response.getrMessage();
                    } else {
                        message = getResources().getString(R.string.msg_data_fail);
                    }
                    CommonDialog.showAlertMixed(getContext(), null, message, R.string.str_identify, -1,
                            null);
                }
            }
        }
    };
    private HttpResponseCallback deleteCallback = new HttpResponseCallback<JsonBase>() {
        @Override
        public void onResponse(JsonBase response) {
            if (response != null) {
                if ("RET0000".equals(response.getrCode())) {
                    try {
                        // A successful delete refetches the full list rather than removing the row
                        // locally.
                        getQnAData();
                    } catch (Exception e) {
                        L.error(getContext(), e.getMessage(), e);
                    }
                    Toast.makeText(getContext(), R.string.msg_qna_comment_03, Toast.LENGTH_SHORT).show();
                } else if ("RET0001".equals(response.getrCode())) {
                    if (activity != null) {
                        activity.executeInspectionAsyncTask();
                    }
                } else {
                    String message;
                    if (response.getrMessage() != null && response.getrMessage().length() > 0) {
                        message = response.getrMessage();
                    } else {
                        message = getResources().getString(R.string.msg_data_fail);
                    }
                    CommonDialog.showAlertMixed(getContext(), null, message, R.string.str_identify, -1,
                            null);
                }
            }
        }
    };
    private final DeviceUser deviceUser;
    private final NetworkUtilProvider networkUtilProvider;

    public DetailTabCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The activity is kept only when the context resolves to the detail activity. Otherwise it
        // stays null, and the height, focus, login and inspection paths return defaults or do
        // nothing.
        if (ActivityUtil.findActivity(context) instanceof CoupangDetailActivity) {
            activity = (CoupangDetailActivity) ActivityUtil.findActivity(context);
        }
        // Both dependencies are looked up from the application's Hilt entry point before init
        // runs.
        this.deviceUser = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)
                                             .getDeviceUser();
        this.networkUtilProvider = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)
                                                      .getNetworkUtilProvider();
        init(context);
    }

    /**
     * Height left for the list below the title bar, tab strip and gnb menu, also minus rect.top,
     * the top of the visible window frame. E.g. screen 1920, title plus tab 270, gnb 150, rect.top
     * 72 gives 1920 - (270 + 150 + 72) = 1428. Without an activity it returns 0, so both panels
     * get zero height.
     */
    private int getCommentLayoutHeight() {
        if (activity == null) {
            return 0;
        }

        int gnbHeight = activity.getGnbMenuHeight();
        int titleAndTabHeight = activity.getTabWidgetHeight() + activity.getTitleBarHeight();
        int measuredHeight = DisplayMetricsProvider.INSTANCE.getScreenHeight(getContext());
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return measuredHeight - (titleAndTabHeight + gnbHeight + rect.top);

    }

    /**
     * The header input lives inside the list and is shown only with it. When the no-data panel
     * shows instead, the standalone input is the one the user typed in.
     */
    private EnhancedPdpDetailTabCommentInputView getCurrentCommentView() {
        if (commentList.getVisibility() == VISIBLE) {
            return headerCommentInput;
        }
        return commentInput;
    }

    private View getCurrentFocus() {
        Activity currentActivity = activity;
        if(currentActivity != null) {
            return currentActivity.getCurrentFocus();
        }

        return null;
    }

    private void getQnAData() {
        List<BasicNameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("coupangSrl", coupangSrl));
        HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/deal/getCommentList.pang", param);
        // && binds tighter than ||: a request is built when none exists yet, or when the previous
        // one has finished and an activity is attached. While one is running, the call does
        // nothing.
        if (qnaRequest == null || qnaRequest.isFinished() && activity != null) {
            qnaRequest = new RequestFactory.Builder()
                    .progressHandler(new NetworkProgressHandler<>(activity,R.string.str_loading, true))
                    .invalidTokenHandler(deviceUser.getInvalidTokenHandler()).build()
                    .createRequest(httpRequestVO, qnaCallback);

            qnaRequest.execute();
        }
    }

    private void clearCurrentFocus() {
        View view = getCurrentFocus();
        if (view != null) {
            view.clearFocus();
        }
    }

    private void inflateLayout() {
        View.inflate(getContext(), R.layout.activity_coupang_detail_content_tabview_commentview, this);
        initLayout();
    }

    private boolean validateCurrentComment() {
        return validateCommentInput(getCurrentCommentView());
    }

    private boolean validateCommentInput(EnhancedPdpDetailTabCommentInputView commentView) {
        // A null view returns false with no toast. Null or empty text focuses the box, shows a
        // toast and returns false. Any other text passes, even text made only of spaces.
        if (commentView != null && StringUtil.nullToEmpty(commentView.getRegisterBoxText()).length() == 0) {
            commentView.setRegisterBoxrequestFocus();
            Toast.makeText(getContext(), R.string.msg_qna_comment_01, Toast.LENGTH_SHORT).show();
            return false;
        }

        return commentView != null;
    }

    /**
     * Runs once from initLayout, before any adapter is set. Header 0 is a 1-pixel spacer and
     * header 1 is the input view. The footer is a blank row whose height is WidgetUtil.pxToDp(36),
     * leaving room below the last comment.
     */
    private void addListHeadersFooters() {
        LinearLayout header = new LinearLayout(getContext());
        header.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        commentList.addHeaderView(header);

        commentList.addHeaderView(headerCommentInput);

        LinearLayout footer = new LinearLayout(getContext());
        footer.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WidgetUtil.pxToDp(36)));
        commentList.addFooterView(footer);

    }

    private void setDelQnA(int commentSrl) {
        List<BasicNameValuePair> param = new ArrayList<>();
        param.add(new BasicNameValuePair("commentSrl", String.valueOf(commentSrl)));
        HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/deal/deleteComment.pang", param);
        // A second call while a delete is still in flight is ignored; unlike the list and insert
        // guards, this one does not check the activity.
        if (deleteRequest == null || deleteRequest.isFinished()) {
            deleteRequest = new RequestFactory.Builder()
                    .progressHandler(new NetworkProgressHandler<>(activity,R.string.str_loading, true))
                    .invalidTokenHandler(deviceUser.getInvalidTokenHandler()).build()
                    .createRequest(
                            httpRequestVO, deleteCallback);
            deleteRequest.execute();
        }
    }

    /**
     * Afterwards exactly one of the list and the no-data panel is visible, which also decides
     * which input getCurrentCommentView returns.
     */
    private void setLayout(boolean isESuccess) {
        commentList.setVisibility(isESuccess ? VISIBLE : GONE);
        noDataLayout.setVisibility(!isESuccess ? VISIBLE : GONE);
    }

    private void setScrollViewInterceptTouchEvent(boolean isScrollableView) {
        if (interceptTouchListener != null) {
            interceptTouchListener.setScrollViewInterceptTouchEvent(isScrollableView);
        }
    }

    private void applyCommentList(List commentItems) {
        // The scroll-to listener is told first, and then a fresh adapter is built on each call.
        // Rows' delete clicks are routed back to this view's onClick.
        if (scrollToListener != null) {
            scrollToListener.setScrollViewScrollTo();
        }
        CommentListAdapter adapter = new CommentListAdapter(getContext(), commentItems, deviceUser);
        adapter.setDeleteClickListener(this);
        commentList.setAdapter(adapter);

        // Tapping a row does nothing but hide the keyboard.
        ClickHookDispatcher.setOnItemClickListener(commentList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                hideKeyboard();
            }
        });
        TouchHookDispatcher.setViewOnTouchListener(commentList, listTouchListener);
        commentList.setOnScrollListener(listScrollListener);

        // Long lists get a fast-scroll thumb
        if (this.commentItems.size() > 1000) {
            // Reads the field, not the parameter, but both callers pass that same list. The test
            // is strict: 1000 items leaves fast scroll off, 1001 turns it on.
            enableFastScroll();
        }
    }

    private void enableFastScroll() {
        commentList.setFastScrollAlwaysVisible(true);
        commentList.setFastScrollEnabled(true);
    }

    /**
     * Posts documentSrl from the detail data, an empty commentSrl and the visible input's text;
     * with no detail data nothing is sent. Any exception while building or sending is logged, not
     * rethrown.
     */
    private void submitComment() {
        List<BasicNameValuePair> param = new ArrayList<>();
        try {
            if (detailVO != null) {
                param.add(new BasicNameValuePair("documentSrl", detailVO.getDocumentSrl()));
                param.add(new BasicNameValuePair("commentSrl", ""));

                if (getCurrentCommentView() != null)
                    param.add(new BasicNameValuePair("content", getCurrentCommentView().getRegisterBoxText()));

                HttpRequestVO httpRequestVO = networkUtilProvider.getHttpRequestVO("/v3/deal/insertComment.pang", param);
                httpRequestVO.setMethod(HttpMethod.POST);
                // Same precedence as in getQnAData: the first request is built even without an
                // activity, and later ones need the previous request finished and an activity
                // attached.
                if (insertRequest == null || insertRequest.isFinished() && activity != null) {
                    insertRequest = new RequestFactory.Builder()
                            .progressHandler(new NetworkProgressHandler<>(activity,R.string.str_loading, true))
                            .invalidTokenHandler(deviceUser.getInvalidTokenHandler()).build()
                            .createRequest(httpRequestVO,
                            insertCallback);

                    insertRequest.execute();
                }
            }
        } catch (Exception se) {
            L.error(getContext(), se.getMessage(), se);
        }
    }

    @Override
    public void init(Context context) {
        // Clearing the cache makes the first onDisplay fetch from the network.
        commentItems = null;
        inflateLayout();
    }

    @Override
    public void initLayout() {
        // The header input is created in code because it is added to the list as a header. Its
        // register button and the one in the inflated standalone input both go to onClick, which
        // sends from whichever input is visible.
        headerCommentInput = new EnhancedPdpDetailTabCommentInputView(getContext());
        headerCommentInput.setIsDDPStylePDP(true);
        View inputButton = headerCommentInput.findViewById(R.id.qna_reg_btn);
        ClickHookDispatcher.setOnClickListener(inputButton, this);

        commentInput = (EnhancedPdpDetailTabCommentInputView) findViewById(R.id.comment_input_layout);
        commentInput.setIsDDPStylePDP(true);
        View deleteButton = commentInput.findViewById(R.id.qna_reg_btn);
        ClickHookDispatcher.setOnClickListener(deleteButton, this);

        commentList = (ListView) findViewById(R.id.comment_list);
        noDataLayout = (RelativeLayout) findViewById(R.id.nodata);

        addListHeadersFooters();

        // Both panels get the same computed height; it is read once here, so later window changes
        // do not resize them.
        commentList.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommentLayoutHeight
                ()));
        noDataLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getCommentLayoutHeight()));
    }

    @Override
    public void initLayoutEvent() {
    }

    @Override
    public void prepareDisplay(String bulkCallingBitMask) {

    }

    @Override
    public void onDisplay(CoupangDetailVO detailVO, String coupangSrl) {
        // The fields are stored even when detailVO is null, but then nothing is fetched or
        // applied. With a cached list, the adapter is rebuilt without a request and without
        // changing which panel is visible.
        this.detailVO = detailVO;
        this.coupangSrl = coupangSrl;

        if (detailVO != null) {
            if (commentItems == null) {
                getQnAData();
            } else {
                applyCommentList(commentItems);
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onDestroy() {
        // Cancels each request that was ever created. Dropping the activity afterwards stops
        // login, inspection and focus handling, and makes later list fetches wait for a fresh
        // activity.
        if (qnaRequest != null) {
            qnaRequest.cancel();
        }

        if (insertRequest != null) {
            insertRequest.cancel();
        }

        if (deleteRequest != null) {
            deleteRequest.cancel();
        }

        hideKeyboard();

        activity = null;
    }

    public void hideKeyboard() {
        SoftKeyboardManager.hideSoftInput(getContext(), getWindowToken());
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Both register buttons share the qna_reg_btn id. Without login, either action opens login
        // with FLAG_ACTIVITY_CLEAR_TOP, and the typed comment stays unsent.
        if (id == R.id.qna_reg_btn) {
            if (deviceUser.isCoupangLogin()) {
                if (validateCurrentComment()) {
                    submitComment();
                }

            } else {
                if (activity != null) {
                    LoginParam param = new LoginParam.Builder().intentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build();
                    Member.INSTANCE.login(activity, param, null);
                }

            }
        } else if (id == R.id.item_delete) {
            if (deviceUser.isCoupangLogin()) {
                // The delete view's tag must hold a CommentListVO; its serial is sent as the
                // comment to delete.
                CommentListVO vo = (CommentListVO) v.getTag();
                setDelQnA(vo.getCommentSrl());
            } else {
                if (activity != null) {
                    LoginParam param = new LoginParam.Builder().intentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build();
                    Member.INSTANCE.login(activity, param, null);
                }

            }
        }
    }

    /**
     * Read on every move by the touch listener, so a change takes effect on the next move event.
     */
    public void setCommentScrollable(boolean commentScrollable) {
        this.commentScrollable = commentScrollable;
    }

    /**
     * Receives every intercept decision from the touch listener; with none set, the decisions are
     * dropped.
     */
    public void setScrollViewInterceptTouchEventListener(DetailTabView.OnScrollViewInterceptTouchEventListener
            listener) {
        this.interceptTouchListener = listener;
    }

    /**
     * Notified at the start of each applyCommentList, before the new adapter is set.
     */
    public void setScrollViewScrollToListener(DetailTabView.OnScrollViewScrollToListener
            listener) {
        this.scrollToListener = listener;
    }
}
