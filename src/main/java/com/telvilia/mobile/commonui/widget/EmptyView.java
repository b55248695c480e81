/*
 * Placeholder panel for list screens. It inflates one layout into itself, caches its child views,
 * and maps each LoadStatus to one state view. setEmptyView then shows the mapped view for the
 * given status and hides the rest. Clicks on the network-error buttons go to optional listeners,
 * which are read at click time. The recommend button navigates home through a GlobalDispatcher
 * taken from a Hilt entry point. The remaining setters change images, texts and button visibility.
 */
package com.telvilia.mobile.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.landing.GlobalDispatcher;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.foundation.util.StringUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

public class EmptyView extends LinearLayout {
    private View recommendButton;
    private TextView noResultMessage;
    private Button emptyListButton;

    private View emptyViewContainer;

    private CoupangProgressBar loadingProgressBar;
    private LinearLayout noDataLayout;
    private LinearLayout wishListLayout;
    private CommonErrorView networkErrorView;

    private ImageView emptyImage;
    private TextView emptyMessage;
    private RelativeLayout filterEmptyLayout;
    private Button resetFilterButton;

    private TextView noticeTitleView;
    private TextView noticeDescriptionView;

    private OnEmptyViewListener emptyViewListener;
    private OnEmptyViewFilterResetListener filterResetListener;
    private OnEmptyViewMobileWebVisibleListener mobileWebVisibleListener;

    public enum LoadStatus {
        FAIL,
        LOADING,
        NODATA,
        EMPTY_WITH_FILTER,
        EMPTY_WISH
    }

    /**
     * Raw Map with LoadStatus keys and state-view values. mapStatusViews fills it once during
     * construction, so its puts and reads are unchecked.
     */
    private Map statusViewMap = new HashMap<LoadStatus, View>();

    public interface OnEmptyViewFilterResetListener {
        void onFilterResetClick(View v);
    }

    public interface OnEmptyViewListener {
        void onRequestButtonClick(View v);
    }

    public interface OnEmptyViewMobileWebVisibleListener {
        void onMobileWebVisibleClick(View v);
    }

    public EmptyView(Context context) {
        super(context);
        initViews();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public EmptyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as root attaches the layout's children to this LinearLayout. The
        // findViewById calls then search those children.
        View emptyView = View.inflate(getContext(), R.layout.item_no_list, this);

        emptyViewContainer = emptyView.findViewById(R.id.empty_view);

        loadingProgressBar = emptyView.findViewById(R.id.nolist_loading_img);

        networkErrorView = emptyView.findViewById(R.id.network_error_view);
        noDataLayout = emptyView.findViewById(R.id.nolist_data_request_emptydata);
        wishListLayout = emptyView.findViewById(R.id.no_data_wish_list);
        // The error view may be missing from the layout, so every use of it is guarded. The
        // lambdas call methods that read the listener fields on each click, so listeners set later
        // still take effect.
        if (networkErrorView != null) {
            networkErrorView.setOnClickFirstButton(v -> onRequestButtonClicked(v));
            networkErrorView.setOnClickSecondButton(v -> onMobileWebVisibleClicked(v));
        }

        emptyImage = emptyView.findViewById(R.id.img_nolist);
        emptyMessage = emptyView.findViewById(R.id.nolist_message);
        emptyListButton = emptyView.findViewById(R.id.nolist_button);

        filterEmptyLayout = emptyView.findViewById(R.id.nolist_data_request_emptydata_with_filter);
        resetFilterButton = emptyView.findViewById(R.id.reset_filter_btn);
        noResultMessage = emptyView.findViewById(R.id.no_list_msg_text);

        recommendButton = emptyView.findViewById(R.id.today_recommend_button);

        // Requires the application context to expose the CommonModuleEntryPoint through Hilt. The
        // dispatcher is resolved once here and captured by the click lambda.
        GlobalDispatcher globalDispatcher = EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class).getGlobalDispatcher();
        ClickHookDispatcher.setOnClickListener(recommendButton, v -> onRecommendButtonClicked(globalDispatcher, v));

        noticeTitleView = emptyView.findViewById(R.id.notice_title);
        noticeDescriptionView = emptyView.findViewById(R.id.notice_description);

        // Must run after every findViewById above, because the map stores whatever the fields hold
        // at this moment.
        mapStatusViews();
    }

    /**
     * setEmptyView calls setVisibility on every value, so each of these five views must exist in
     * the inflated layout.
     */
    private void mapStatusViews() {
        statusViewMap.put(LoadStatus.FAIL, networkErrorView);
        statusViewMap.put(LoadStatus.LOADING, loadingProgressBar);
        statusViewMap.put(LoadStatus.NODATA, noDataLayout);
        statusViewMap.put(LoadStatus.EMPTY_WITH_FILTER, filterEmptyLayout);
        statusViewMap.put(LoadStatus.EMPTY_WISH, wishListLayout);
    }

    /**
     * Does nothing when no listener is set. It returns Unit.INSTANCE so it can be the result of
     * the lambda handed to the error view.
     */
    private Unit onRequestButtonClicked(View v) {
        if (emptyViewListener != null) {
            emptyViewListener.onRequestButtonClick(v);
        }
        return Unit.INSTANCE;
    }

    private Unit onMobileWebVisibleClicked(View v) {
        if (mobileWebVisibleListener != null) {
            mobileWebVisibleListener.onMobileWebVisibleClick(v);
        }
        return Unit.INSTANCE;
    }

    /**
     * Ignores the clicked view and asks the dispatcher to open home with the flag true.
     */
    private void onRecommendButtonClicked(GlobalDispatcher globalDispatcher, View v) {
        globalDispatcher.moveToHome(getContext(), true);
    }

    public Button getEmptyListButton() {
        return emptyListButton;
    }

    public TextView getNoResultMessage() {
        return noResultMessage;
    }

    public void hideNetworkErrorSecondButton() {
        if (networkErrorView != null) {
            networkErrorView.setSecondButtonVisible(false);
        }
    }

    /**
     * Calls recommendButton without a null check, so the layout must contain
     * today_recommend_button.
     */
    public void hideRecommendButton() {
        recommendButton.setVisibility(View.GONE);
    }

    public void showNetworkErrorSecondButton() {
        if (networkErrorView != null) {
            networkErrorView.setSecondButtonVisible(true);
        }
    }

    /**
     * Sets the image view's background, not its src, so any src drawable still draws over it.
     */
    public void setEmptyListImage(@DrawableRes int resId) {
        emptyImage.setBackgroundResource(resId);
    }

    /**
     * If StringUtil.isNotEmpty rejects the message, the previous text stays in place.
     */
    public void setEmptyListMessage(String messageStr) {
        if (StringUtil.isNotEmpty(messageStr)) {
            emptyMessage.setText(messageStr);
        }
    }

    /**
     * Shows only the view whose key matches status and sets all others to GONE. For LOADING, the
     * progress bar becomes visible and the four other state views are hidden.
     */
    public void setEmptyView(LoadStatus status) {
        for (Map.Entry<LoadStatus, View> statusViewEntry : (Set<Map.Entry>) statusViewMap.entrySet()) {
            statusViewEntry.getValue().setVisibility(status == statusViewEntry.getKey() ? VISIBLE : GONE);
        }
    }

    /**
     * Changes the container's layout height, not its padding. It edits the params in place without
     * setLayoutParams, so the new value applies at the next layout pass.
     */
    public void setEmptyViewTopPadding(int topPadding) {
        ViewGroup.LayoutParams params = emptyViewContainer.getLayoutParams();
        params.height = topPadding;
    }

    public void setNoResultMassage(CharSequence message) {
        noResultMessage.setText(message);
    }

    public void setNoticeDescription(@NonNull String noticeDescription) {
        this.noticeDescriptionView.setText(noticeDescription);
    }

    public void setNoticeTitle(@NonNull String noticeTitle) {
        this.noticeTitleView.setText(noticeTitle);
    }

    /**
     * A null listener clears the reset button's click handling. Otherwise each click forwards to
     * the filterResetListener field as it stands at that moment.
     */
    public void setOnEmptyViewFilterResetListener(OnEmptyViewFilterResetListener onEmptyViewFilterResetListener) {
        filterResetListener = onEmptyViewFilterResetListener;
        if (onEmptyViewFilterResetListener != null) {
            ClickHookDispatcher.setOnClickListener(resetFilterButton, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterResetListener.onFilterResetClick(v);
                }
            });
        } else {
            ClickHookDispatcher.setOnClickListener(resetFilterButton, null);
        }
    }

    /**
     * Only stores the listener; onRequestButtonClicked reads it when the error view's first button
     * is clicked.
     */
    public void setOnEmptyViewListener(OnEmptyViewListener onEmptyViewListener) {
        emptyViewListener = onEmptyViewListener;
    }

    /**
     * Only stores the listener; onMobileWebVisibleClicked reads it when the error view's second
     * button is clicked.
     */
    public void setOnEmptyViewMobileWebVisibleListener(OnEmptyViewMobileWebVisibleListener mobileWebVisibleListener) {
        this.mobileWebVisibleListener = mobileWebVisibleListener;
    }

    /**
     * Changes only the error view's visibility and leaves the other state views as setEmptyView
     * last set them.
     */
    public void setVisibleNetworkErrorView(boolean visible) {
        if (networkErrorView != null) {
            networkErrorView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
