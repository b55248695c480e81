/*
 * Builds the fixed parts of a sectioned RecyclerView list. The constructor adds an empty-state
 * view to the parent layout and puts an empty-slot header factory and a loading footer factory on
 * the shared CommonListAdapter. It then paints the list background from the theme held in
 * WidgetDataStore. After that, callers toggle the footer spinner, change the empty view's mode and
 * click listener, and add header factories without duplicates.
 */
package com.telvilia.mobile.domain.home.presentation.view.handler;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.WidgetDataStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.EmptyViewVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LoadingFooterVHFactory;
import com.telvilia.mobile.domain.home.presentation.view.common.SectionListEmptyView;
import com.telvilia.mobile.foundation.util.StringUtil;

/**
 * 리사이클러뷰 섹션 리스트를 구성하기 위한 핸들러
 */
public class RecyclerSectionViewCreateHandler {
    /**
     * Adapter passed in by the caller; this handler only adds header and footer factories to it.
     */
    private CommonListAdapter adapter;
    private Context context;

    /**
     * Empty-state view inserted into the parent layout; it is created once in the constructor and
     * never replaced.
     */
    private SectionListEmptyView emptyView;
    /**
     * Footer factory that the hideFooter and showFooter calls act on.
     */
    private LoadingFooterVHFactory vhFactory;
    private EmptyViewVHFactory emptyViewVHFactory;
    private final WidgetDataStore dataStore;

    public RecyclerSectionViewCreateHandler(ViewGroup parent, RecyclerView recyclerView, final CommonListAdapter adapter, String topMargin, int emptyViewPadding, WidgetDataStore dataStore) {
        // Context must be set first, because setTopMargin and applyListBackground below read its
        // resources.
        this.context = recyclerView.getContext();
        this.dataStore = dataStore;

        this.adapter = adapter;

        // Combined offset used for the header factory. For example, with "MARGIN" and padding 20
        // at density 3.0, this gives 30 + 20 = 50 px.
        int topOffset = setTopMargin(topMargin, emptyViewPadding);

        // empty view 생성
        emptyView = new SectionListEmptyView(context, dataStore);
        emptyView.setEmptyViewTopPadding(emptyViewPadding);

        // The header slot gets the same offset that was computed above, so the header and the
        // empty view are pushed down by the same amount.
        emptyViewVHFactory = new EmptyViewVHFactory(topOffset);
        adapter.setHeaderViewFactory(emptyViewVHFactory);

        // Footer view factory 생성
        adapter.addFooterViewFactory(createFooterViewFactory(), true);

        // empty View 추가
        parent.addView(emptyView.getEmptyView(), 0);

        applyListBackground(recyclerView);
    }

    private CommonViewHolderFactory createFooterViewFactory() {
        vhFactory = new LoadingFooterVHFactory();
        return vhFactory;
    }

    /**
     * Computes and returns an offset but sets no field. An extra 10dp is added only when topMargin
     * equals "MARGIN"; a null or any other value adds nothing.
     */
    private int setTopMargin(String topMargin,int emptyViewPadding){
        int top = 0;
        if("MARGIN".equals(topMargin)){
            // Converts 10dp to pixels for the current density, truncated to int; at density 3.0
            // this is 30 px.
            top = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,context.getResources().getDisplayMetrics());
        }

        return top + emptyViewPadding;
    }


    /**
     * 리스트 하단 스피너를 숨김
     */
    public void hideFooter() {
        if (vhFactory != null) {
            vhFactory.hide();
        }
    }

    /**
     * 리스트 하단 스피너를 보여줌
     */
    public void showFooter() {
        if (vhFactory != null) {
            vhFactory.show();
        }
    }

    /**
     * 테마 색상을 적용함
     */
    public void applyListBackground(RecyclerView recyclerView) {
        // Reads the theme from dataStore on each call, so calling this method again picks up a
        // theme that changed since construction.
        final ThemeInfoVO themeInfo = dataStore.getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                // Color.parseColor throws IllegalArgumentException for strings it cannot parse,
                // such as one without a leading '#'. The catch then uses the same light gray as
                // the no-theme case.
                recyclerView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                recyclerView.setBackgroundColor(WidgetUtil.getColorCompat(context.getResources(), R.color.light_gray_eeeeee));
            }
        } else {
            recyclerView.setBackgroundColor(WidgetUtil.getColorCompat(context.getResources(), R.color.light_gray_eeeeee));
        }
    }

    /**
     * 리스트 emptyView 클릭 리스너 설정
     */
    public void setRequestClickListener(SectionListEmptyView.OnRequestClickListener onRequestClickListener) {
        emptyView.setRequestClickListener(onRequestClickListener);
    }

    /**
     * 리스트 header view 추가
     */
    public void addHeaderIfAbsent(CommonViewHolderFactory factory) {
        // Skips factories the adapter already holds, so repeated calls with the same factory add
        // one header only.
        if (!adapter.containsHeaderViewFactory(factory)) {
            adapter.addHeaderViewFactory(factory, true);
        }
    }

    /**
     * 자식 위젯 처리 emptyMode 값 설정
     */
    public void setEmptyMode(SectionListEmptyView.EmptyMode emptyMode){
        emptyView.setEmptyMode(emptyMode);
    }
}
