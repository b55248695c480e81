/*
 * Wraps a ListEmptyView that shows a loading, no-data or failure state for a section list, tinted
 * with the list background color from the theme in the WidgetDataStore. The constructor builds the
 * view at once, so getEmptyView returns it from then on. A click on the empty view's request
 * button goes to whichever OnRequestClickListener is set at the moment of the click, so the
 * listener may be set after construction. setEmptyMode sets the status and the visibility
 * together.
 */
package com.telvilia.mobile.domain.home.presentation.view.common;

import android.content.Context;
import android.view.View;

import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.ListEmptyView;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SectionListEmptyView {
    private ListEmptyView emptyView;
    private WidgetDataStore dataStore;

    /**
     * 데이터가 없을때 클릭시 발동되는 리스너 (빈화면 클릭)
     */
    private OnRequestClickListener requestClickListener;

    public SectionListEmptyView(Context context, WidgetDataStore dataStore) {
        this.dataStore = dataStore;
        initView(context);
    }

    private void initView(Context context) {
        emptyView = new ListEmptyView(context);

        ThemeInfoVO themeInfo = dataStore.getThemeInfo();
        // The background keeps the view's default when there is no theme or its color string is
        // null or empty.
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            emptyView.setBackgroundColor(WidgetUtil.parseColor(themeInfo.getListBgColor()));
        }

        emptyView.setOnListEmptyViewListenerAdapter(new ListEmptyView.OnListEmptyViewListenerAdapter() {
            @Override
            public void onRequestButtonClick(View view) {
                // The listener field is read at click time, so clicks before
                // setRequestClickListener is called, or after it is set to null, are ignored.
                if (requestClickListener != null) {
                    requestClickListener.onRequestClick();
                }
            }
        });
    }

    public ListEmptyView getEmptyView() {
        return emptyView;
    }

    public void setEmptyMode(EmptyMode mode) {
        if (mode == EmptyMode.EMPTY) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA);
        } else if (mode == EmptyMode.FAIL) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL);
        } else if (mode == EmptyMode.LOADING) {
            emptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING);
        }
        // NONE only hides the view and keeps the last status, which shows again once a visible
        // mode is set; a null mode matches no branch and leaves the view visible.
        emptyView.setVisibility(mode == EmptyMode.NONE ? View.GONE : View.VISIBLE);
    }

    public void setRequestClickListener(OnRequestClickListener listener) {
        this.requestClickListener = listener;
    }

    public void setEmptyViewTopPadding(int topPadding) {
        emptyView.setEmptyViewTopPadding(topPadding);
    }

    public enum EmptyMode {
        LOADING,
        EMPTY,
        NONE,
        FAIL;
    }

    public interface OnRequestClickListener {
        void onRequestClick();
    }
}
