/*
 * Builds the decorations around a section ListView in the constructor: a blank header spacer that
 * reserves room above the rows, a loading footer, an empty view placed in the root layout, and a
 * themed background. After construction, callers drive the footer and empty view through the
 * show/hide and empty-mode methods. canScrollList decides whether the list can move, using the
 * paging token, a tab position and the tab height.
 */
package com.telvilia.mobile.domain.home.main.view.handler;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.telvilia.mobile.common.cache.CacheFileManager;
import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.LoadingFooterView;
import com.telvilia.mobile.domain.home.main.view.common.SectionListEmptyView;
import com.telvilia.mobile.domain.home.main.widget.header.HeaderType;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SectionListCreateHandler {
    private Context context;
    private SectionListEmptyView emptyView;
    private LoadingFooterView loadingFooter;

    public SectionListCreateHandler(ViewGroup root, ListView listView, String headerImageUrl, int heightPixel) {
        context = listView.getContext();
        int headerHeight = getHeaderHeight(headerImageUrl, heightPixel);

        emptyView = new SectionListEmptyView(context);
        // The empty view receives the raw heightPixel, while the spacer below uses headerHeight,
        // which may include the extra margin.
        emptyView.setHeaderHeight(heightPixel);
        listView.setEmptyView(emptyView.getView());

        listView.addHeaderView(createHeaderSpacer(headerHeight));
        listView.addFooterView(createFooterView());

        // ListView only toggles the empty view's visibility, so the view must be attached to a
        // parent itself; index 0 places it beneath the root's other children.
        root.addView(listView.getEmptyView(), 0);
        applyListBackground(listView);
    }

    private void applyListBackground(ListView listView) {

        // A missing theme, an empty color and a color string that Color.parseColor rejects all end
        // with the light gray resource.
        final ThemeInfoVO themeInfo = CacheFileManager.getInstance().getThemeInfo();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            try {
                listView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                listView.setBackgroundColor(
                        WidgetUtil.getColor(context.getResources(), R.color.light_gray_eeeeee));
            }
        } else {
            listView.setBackgroundColor(
                    WidgetUtil.getColor(context.getResources(), R.color.light_gray_eeeeee));
        }
    }

    private int getHeaderHeight(final String headerImageUrl, final int heightPixel) {
        int headerHeight = heightPixel;
        // Only the MARGIN header type adds 10dp converted to pixels: at density 3.0 a 300px header
        // becomes 330px.
        if (HeaderType.MARGIN.name().equals(headerImageUrl)) {
            headerHeight += (int) TypedValue
                    .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        }
        return headerHeight;
    }

    private View createHeaderSpacer(int headerHeight) {
        View header = new View(context);
        header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        return header;
    }

    private View createFooterView() {
        loadingFooter = new LoadingFooterView(context);
        return loadingFooter;
    }

    public void showLoading() {
        if (loadingFooter != null) {
            loadingFooter.showLoading();
        }
    }

    public void hideLoading() {
        if (loadingFooter != null) {
            loadingFooter.hideLoading();
        }
    }

    public void setEmptyMode(final SectionListEmptyView.EmptyMode mode) {
        emptyView.setEmptyMode(mode);
    }

    public void setOnRequestClickListener(final SectionListEmptyView.OnRequestClickListener listener) {
        emptyView.setOnRequestClickListener(listener);
    }

    public boolean canScrollList(final ListView listView, final String nextPage, final int firstTab, final int tabHeight) {
        if (listView == null) {
            return false;
        }

        // A non-empty next-page token means more content can be loaded, so scrolling is allowed
        // without measuring any children.
        if (StringUtil.isNotEmpty(nextPage)) {
            return true;
        }

        boolean scrollBottom = false, scrollTop = false;

        int count = listView.getChildCount();
        int top;
        int bottom;

        if (count == 0) {
            return false;
        }

        int firstItemPos = listView.getFirstVisiblePosition();

        View lastItem = listView.getChildAt(count - 1);
        bottom = lastItem.getBottom();

        // The list can move downward if the visible rows end before the firstTab position, or if
        // the last child's bottom reaches past the height plus tabHeight, less bottom padding.
        if (firstItemPos + count < firstTab || bottom > listView.getHeight() + tabHeight - listView.getPaddingBottom()) {
            scrollBottom = true;
        }

        View firstItem = listView.getChildAt(0);
        top = firstItem.getTop();

        // At position 0 the tab height is added to the first child's top: with tabHeight 100 and
        // paddingTop 0, a first child at top -50 gives 50, which does not count as scrolled.
        if (firstItemPos > 0 || (firstItemPos == 0 ? top + tabHeight : top) < listView.getPaddingTop()) {
            scrollTop = true;
        }

        return scrollBottom || scrollTop;
    }
}
