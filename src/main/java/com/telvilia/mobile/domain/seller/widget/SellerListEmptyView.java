/*
 * Shows one of several list status screens (loading, no data, failure, failure with only a request
 * button, empty with a filter) and forwards clicks on their buttons to listeners. Each status sits
 * in a ViewStub that is inflated the first time setEmptyView asks for it and is then cached in
 * statusViews. Every call shows the chosen status view and hides all others already inflated.
 * Message texts set before their views exist are kept in fields and written into the views when
 * setEmptyView refreshes them.
 */
package com.telvilia.mobile.domain.seller.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.network.NetworkSharedPref;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class SellerListEmptyView extends LinearLayout {
    public interface OnListEmptyViewRequestListener {
        void onRequest(View v);
    }

    public interface OnListEmptyViewMobileWebVisibleListener {
        void onMobileWebVisible(View v);
    }

    public interface OnListEmptyViewFilterResetListener {
        void onFilterReset(View v);
    }

    /**
     * Each constant carries the id of the ViewStub that holds its screen, and that stub is looked
     * up by this id the first time the status is shown.
     */
    public enum LoadStatus {
        LOADING(R.id.loading_view_stub),
        NO_DATA(R.id.no_data_view_stub),
        FAIL(R.id.fail_view_stub),
        FAIL_ONLY_REQUEST(R.id.fail_only_request_view_stub),
        EMPTY_WITH_FILTER(R.id.no_data_with_filter_view_stub);

        private int layoutId;

        LoadStatus(int layoutId) {
            this.layoutId = layoutId;
        }

        public int getLayoutId() {
            return layoutId;
        }
    }

    /**
     * Lets a caller register one object for all three callbacks and override only what it needs;
     * request and filter reset do nothing by default.
     */
    public static class OnListEmptyViewListenerAdapter implements OnListEmptyViewRequestListener, OnListEmptyViewMobileWebVisibleListener, OnListEmptyViewFilterResetListener {

        @Override
        public void onRequest(View v) {
            //override for specific listener
        }

        @Override
        public void onMobileWebVisible(View v) {
            // The default mobile-web action opens the URL from NetworkSharedPref with an
            // ACTION_VIEW intent, started from the clicked view's context.
            Uri uri = Uri.parse(NetworkSharedPref.getMobileWebUrl());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            v.getContext().startActivity(intent);
        }

        @Override
        public void onFilterReset(View v) {
            //override for specific listener
        }
    }

    private View emptyView;
    private TextView noListMessageText;
    private TextView noListSubMessageText;
    private TextView noResultMessageText;

    /**
     * While this is true, each refresh shows the reset button; otherwise the button is set to
     * GONE.
     */
    private boolean resetFilterVisible = true;
    private Button resetFilterButton;

    private CharSequence message;
    private CharSequence subMessage;
    private CharSequence noResultMessage;

    private OnListEmptyViewRequestListener requestListener;
    private OnListEmptyViewMobileWebVisibleListener mobileWebVisibleListener;
    private OnListEmptyViewFilterResetListener filterResetListener;

    /**
     * Status views inflated so far, keyed by status. A ViewStub can be inflated only once and
     * leaves the hierarchy afterwards, so this map is the only way back to an inflated status
     * view.
     */
    private Map<LoadStatus, View> statusViews = new HashMap<>();

    public SellerListEmptyView(Context context) {
        super(context);
        init();
    }

    public SellerListEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.seller_list_status_layout, this);
        bindClickListeners();
    }

    /**
     * Runs at construction and again after every stub inflation, because views inside a stub
     * cannot be found until it is inflated. Each run replaces the field references and reattaches
     * the click handlers, skipping any button that is not found.
     */
    private void bindClickListeners() {
        emptyView = findViewById(R.id.empty_view);
        noListMessageText = (TextView) findViewById(R.id.nolist_message);
        noListSubMessageText = (TextView) findViewById(R.id.nolist_sub_message);
        noResultMessageText = (TextView) findViewById(com.telvilia.mobile.commonui.R.id.no_list_msg_text);
        resetFilterButton = (Button) findViewById(com.telvilia.mobile.commonui.R.id.reset_filter_btn);
        if (resetFilterButton != null) {
            resetFilterButton.setOnClickListener(v -> notifyFilterReset(v));
        }

        View requestButton = findViewById(R.id.data_request_btn);
        if (requestButton != null) {
            requestButton.setOnClickListener(v -> notifyRequest(v));
        }

        View mobileWebVisibleButton = findViewById(com.telvilia.mobile.commonui.R.id.mobile_web_request_btn);
        if (mobileWebVisibleButton != null) {
            mobileWebVisibleButton.setOnClickListener(v -> notifyMobileWebVisible(v));
        }
    }

    /**
     * This sets the height of emptyView's layout params, in pixels, rather than its padding.
     */
    public void setEmptyViewTopPadding(int topPadding) {
        emptyView.getLayoutParams().height = topPadding;
    }

    public void setOnListEmptyViewRequestListener(OnListEmptyViewRequestListener requestListener) {
        this.requestListener = requestListener;
    }

    public void setOnListEmptyViewMobileWebVisibleListener(OnListEmptyViewMobileWebVisibleListener mobileWebVisibleListener) {
        this.mobileWebVisibleListener = mobileWebVisibleListener;
    }

    public void setOnListEmptyViewFilterResetListener(OnListEmptyViewFilterResetListener filterResetListener) {
        this.filterResetListener = filterResetListener;
    }

    /**
     * Registers the same adapter as all three listeners, replacing any listeners set one by one
     * before.
     */
    public void setOnListEmptyViewListenerAdapter(OnListEmptyViewListenerAdapter listenerAdapter) {
        setOnListEmptyViewRequestListener(listenerAdapter);
        setOnListEmptyViewMobileWebVisibleListener(listenerAdapter);
        setOnListEmptyViewFilterResetListener(listenerAdapter);
    }

    /**
     * Order matters: inflating first puts the new view in the map so the loop makes it VISIBLE,
     * and refreshing afterwards lets newly found text views receive the stored texts.
     */
    public void setEmptyView(LoadStatus loadStatus) {
        inflateStatusView(loadStatus);

        for (Map.Entry<LoadStatus, View> pair : statusViews.entrySet()) {
            pair.getValue().setVisibility(loadStatus == pair.getKey() ? View.VISIBLE : View.GONE);
        }

        refreshMessages();
    }

    private void inflateStatusView(LoadStatus loadStatus) {
        View statusView = statusViews.get(loadStatus);
        if (statusView == null) {
            ViewStub viewStub = (ViewStub) findViewById(loadStatus.getLayoutId());
            // inflate replaces the stub with its layout and returns that layout's root, which is
            // cached so the next call for this status skips the lookup.
            statusView = viewStub.inflate();
            statusViews.put(loadStatus, statusView);

            // rebind
            bindClickListeners();
        }
    }

    private void refreshMessages() {
        setTextIfValid(noListMessageText, message);
        setTextIfValid(noListSubMessageText, subMessage);
        setTextIfValid(noResultMessageText, noResultMessage);
        refreshResetButton();
    }

    /**
     * Null or empty text leaves the view's current text in place rather than clearing it.
     */
    private void setTextIfValid(TextView textView, CharSequence text) {
        if (textView != null && StringUtil.isNotEmpty(text)) {
            textView.setText(text);
        }
    }

    /**
     * The stored texts are applied now if their views already exist; otherwise they wait for the
     * next setEmptyView.
     */
    public void setMessages(String message, String subMessage) {
        this.message = message;
        this.subMessage = subMessage;

        setTextIfValid(noListMessageText, this.message);
        setTextIfValid(noListSubMessageText, this.subMessage);
    }



    private void refreshResetButton() {
        if (resetFilterButton != null) {
            resetFilterButton.setVisibility(resetFilterVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setNoResultMassage(CharSequence noResultMassage) {
        this.noResultMessage = noResultMassage;
        setTextIfValid(noResultMessageText, this.noResultMessage);
    }

    private void notifyRequest(View view) {
        // The listener is read once into a local so the null check and the call use the same
        // reference.
        OnListEmptyViewRequestListener requestListener = this.requestListener;
        if (requestListener != null) {
            requestListener.onRequest(view);
        }
    }

    private void notifyMobileWebVisible(View view) {
        OnListEmptyViewMobileWebVisibleListener mobileWebVisibleListener = this.mobileWebVisibleListener;
        if (mobileWebVisibleListener != null) {
            mobileWebVisibleListener.onMobileWebVisible(view);
        }
    }

    private void notifyFilterReset(View view) {
        OnListEmptyViewFilterResetListener filterResetListener = this.filterResetListener;
        if (filterResetListener != null) {
            filterResetListener.onFilterReset(view);
        }
    }
}
