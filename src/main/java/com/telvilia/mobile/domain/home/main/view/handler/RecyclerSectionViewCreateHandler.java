/*
 * Sets up the parts of a section list around its RecyclerView: an empty view added to the root
 * layout, empty and loading-footer view holder factories on the adapter, and a background color
 * from theme data. The constructor does all this setup in one pass. Later calls change the empty
 * view's mode and click handling, reset or release the kept footer factory, and decide whether
 * more content can be loaded based on the next-page URL or how the list is scrolled.
 */
package com.telvilia.mobile.domain.home.main.view.handler;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.widget.ThemeInfoVO;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.EmptyViewVHFactory;
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.LoadingFooterVHFactory;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil;
import com.telvilia.mobile.domain.home.main.view.common.SectionListEmptyView;
import com.telvilia.mobile.domain.home.main.widget.header.HeaderType;
import com.telvilia.mobile.foundation.util.StringUtil;

public class RecyclerSectionViewCreateHandler {

    @NonNull
    private SectionListEmptyView emptyView;
    /**
     * Kept so that releaseFooter and resetFooter can act on the factory that was given to the
     * adapter.
     */
    private LoadingFooterVHFactory footerFactory;
    private Context context;

    /**
     * The context must be taken from listView first, because emptyViewTopPadding uses it to
     * convert dp to pixels.
     */
    public RecyclerSectionViewCreateHandler(@NonNull ViewGroup root, @NonNull RecyclerView listView, @NonNull CommonListAdapter commonListAdapter,
                                            String headerType, int listViewFirstTopPadding) {
        context = listView.getContext();
        // For example, with a first top padding of 100 px, a MARGIN header and a density of 2,
        // this gives 100 + 20 = 120 px.
        int emptyViewTopPadding = emptyViewTopPadding(headerType, listViewFirstTopPadding);

        emptyView = new SectionListEmptyView(context);
        // The standalone empty view gets only the list's top padding. The extra MARGIN header
        // space goes only to the adapter's empty view holder.
        emptyView.setEmptyViewTopPadding(listViewFirstTopPadding);

        commonListAdapter.setEmptyViewFactory(new EmptyViewVHFactory(emptyViewTopPadding), true);
        commonListAdapter.setFooterViewFactory(createFooterFactory(), true);
        // Inserting at index 0 places the empty view before all the root's existing children, so
        // it is drawn under them.
        root.addView(emptyView.getListEmptyView(), 0);

        applyListBackground(listView);
    }

    private CommonViewHolderFactory createFooterFactory() {
        footerFactory = new LoadingFooterVHFactory();
        return footerFactory;
    }

    /**
     * Adds 10 dp only when the header type name equals MARGIN. Any other value, including null,
     * adds nothing.
     */
    private int emptyViewTopPadding(String headerType, int listViewFirstTopPadding) {
        int emptyViewTopPaddingHeader = 0;
        if (HeaderType.MARGIN.name().equals(headerType)) {
            emptyViewTopPaddingHeader = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    10,
                    context.getResources().getDisplayMetrics());
        }
        return listViewFirstTopPadding + emptyViewTopPaddingHeader;
    }

    /**
     * Uses the theme's list background color when one is set and can be parsed. Otherwise it uses
     * the light gray resource.
     */
    @SuppressLint("CoupangRestrictedParseColor")
    private void applyListBackground(RecyclerView listView) {
        final ThemeInfoVO themeInfo = ModuleManager.get(CommonUiModule.WIDGET_DATA_STORE).get();
        if (themeInfo != null && StringUtil.isNotEmpty(themeInfo.getListBgColor())) {
            // Color.parseColor throws for strings it cannot parse, and the catch turns that into
            // the gray fallback.
            try {
                listView.setBackgroundColor(Color.parseColor(themeInfo.getListBgColor()));
            } catch (Exception e) {
                listView.setBackgroundColor(WidgetUtil.getColor(context.getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
            }
        } else {
            listView.setBackgroundColor(WidgetUtil.getColor(context.getResources(), com.telvilia.mobile.commonui.R.color.light_gray_eeeeee));
        }
    }

    public void releaseFooter() {
        if (footerFactory != null) {
            footerFactory.release();
        }
    }

    /**
     * Returns true right away when a next page URL exists. Otherwise it returns true only when the
     * visible rows do not already show the whole list, so there is still room to scroll.
     */
    public boolean canLoadMore(RecyclerView listView, String nextPageUrl, int totalCount, int margin) {
        if (listView == null) {
            return false;
        }

        if (StringUtil.isNotEmpty(nextPageUrl)) {
            return true;
        }

        boolean canLoadMore = false;

        int childCount = listView.getChildCount();
        // With no laid-out children there is nothing to measure, so the answer is false.
        if (childCount == 0) return false;
        int firstPosition = CompatListViewUtil.getFirstVisiblePosition(listView);
        int firstVisibleItem = firstPosition;
        // This is one past the last visible position. For example, with first position 0 and 5
        // children, it is 5, which meets a totalCount of 5.
        int lastVisibleItem = firstPosition + childCount;

        int bottom = listView.getChildAt(childCount - 1).getBottom();
        // The last row counts as fully shown when it reaches the end of the data and its bottom
        // edge is within the list height, plus the margin, minus the bottom padding.
        boolean isLastItem = lastVisibleItem >= totalCount && bottom <= listView.getHeight() + margin - listView.getPaddingBottom();

        int top = listView.getChildAt(0).getTop();
        // At the very top, the margin is added to the first row's top, which loosens the padding
        // check below.
        if (firstVisibleItem == 0) {
            top += margin;
        }

        boolean isFirstItem = firstVisibleItem <= 0 && top >= listView.getPaddingTop();
        // The content can be scrolled unless both the first and the last item are fully visible.
        if (!isLastItem || !isFirstItem) {
            canLoadMore = true;
        }
        return canLoadMore;
    }

    public void setEmptyMode(SectionListEmptyView.EmptyMode emptyMode){
        emptyView.setEmptyMode(emptyMode);
    }

    public void setOnRequestClickListener(SectionListEmptyView.OnRequestClickListener onRequestClickListener) {
        emptyView.setOnRequestClickListener(onRequestClickListener);
    }

    /**
     * Does nothing if the footer factory is absent, like releaseFooter.
     */
    public void resetFooter() {
        if (footerFactory != null) {
            footerFactory.reset();
        }
    }
}
