/*
 * Builds a horizontal strip of category tabs inside the inherited scroll view. Each tab is an
 * inflated cell with an icon and a title, dividers separate the tabs, and a spacer sized to the
 * view-all button follows the last one. setTabs first lets the base class take the tabs and
 * listener, then rebuilds the strip and indexes each tab's views by link id. The first layout pass
 * records the strip height into tabHeight. scrollToTab animates horizontally to center a child,
 * and scrollToSelectedTab uses it with the child index remembered for the selected link.
 */
package com.telvilia.mobile.domain.home.main.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CategorySelectScrollView extends BaseTabScrollView {
    /**
     * Maps a link id to that tab's views in ViewIndex order: whole layout, icon, title, then
     * divider, which is null for the last tab; a repeated id replaces the earlier entry.
     */
    private Map<String, List<View>> tabViews = new LinkedHashMap<>();
    private int cellWidth = 0;
    /**
     * Child index in tabContainer of the selected tab, or -1, which makes scrollToSelectedTab do
     * nothing.
     */
    private int selectedIndex = -1;

    /**
     * Slot positions in each tabViews list; createTab fills slots 0 to 2 before the divider goes
     * into slot 3, an order that List.add(int, E) requires.
     */
    private enum ViewIndex {
        WHOLE_LAYOUT_INDEX(0),
        ICON_LAYOUT_INDEX(1),
        TITLE_LAYOUT_INDEX(2),
        DIVIDER_LAYOUT_INDEX(3);

        int index;

        ViewIndex(int index) {
            this.index = index;
        }
    }

    public CategorySelectScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public CategorySelectScrollView(Context context) {
        this(context, null);
    }

    public CategorySelectScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void setTabs(List<LinkVO> tabList, ViewInnerItemListener.ClickListener listener) {
        super.setTabs(tabList, listener);
        setFloatingTabList(tabList);
    }

    private void setFloatingTabList(final List<LinkVO> floatingTabList) {
        if (scrollView.getChildCount() > 0) {
            scrollView.removeAllViews();
        }

        tabContainer = new LinearLayout(getContext());
        tabContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabContainer.setBackgroundColor(getResources().getColor(android.R.color.white));

        tabViews.clear();
        // With no tabs the method returns before the new container is attached, leaving the scroll
        // view empty.
        if (CollectionUtil.isEmpty(floatingTabList)) {
            return;
        }

        for (int index = 0; index < floatingTabList.size(); index++) {
            LinkVO linkVO = floatingTabList.get(index);
            if (linkVO == null) {
                continue;
            }

            List<View> viewList = new ArrayList<>();
            // getTabWidth runs for each tab and also sets cellWidth, which the spacer added after
            // the loop reads.
            View tabView = createTab(linkVO, viewList, getTabWidth());
            tabContainer.addView(tabView);

            // Dividers go only between tabs, so tabs and dividers alternate as children of
            // tabContainer.
            if (index != floatingTabList.size() - 1) {
                View divider = WidgetUtil
                        .createDivider(getContext(), getResources().getColor(R.color.hot_trend_divider_base_color),
                                1, Gravity.CENTER);
                WidgetUtil.setMargins(divider, 0, WidgetUtil.dpToPx(8), 0, 0);
                tabContainer.addView(divider);
                viewList.add(ViewIndex.DIVIDER_LAYOUT_INDEX.index, divider);
            } else {
                viewList.add(ViewIndex.DIVIDER_LAYOUT_INDEX.index, null);
            }

            tabViews.put(linkVO.getId(), viewList);

            if (linkVO.isSelected()) {
                // Tab n sits at child 2n, so selecting the link at index 2 stores 4; if several
                // links are selected, the last one wins.
                selectedIndex = index * 2;
            } //매번 두배의 뷰가 생기기 때문에
        }

        setCustomTab(tabContainer);
        scrollView.addView(tabContainer);

        // The height is known only after layout, so the listener reads it once and then removes
        // itself, and later layouts do not run it again.
        tabContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    tabHeight = tabContainer.getHeight();
                } catch (Exception e) {
                    L.e("error category title tab view layout height " + e.getMessage());
                }

                CompatUtils.removeOnGlobalLayoutListener(tabContainer, this);
            }
        });
    }

    private void setCustomTab(final ViewGroup tabContainer) {
        tabContainer.addView(getDummyView());
    }

    private View getDummyView() {
        View dummyView = new View(getContext());
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(cellWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        dummyView.setLayoutParams(params);
        return dummyView;
    }

    /**
     * Five tabs span about one screen width after subtracting four 1dp gaps: on a 1080px screen at
     * density 3.0, (1080 - 12) / 5 = 213.6 rounds up to 214px.
     */
    private int getTabWidth() {
        cellWidth = (int) getResources().getDimension(R.dimen.floating_view_all_button_width);
        final int[] screen = DeviceInfoUtil.getScreenSize(getContext());
        int fourPadding = WidgetUtil.dpToPx(1) * 4;
        return (int) Math.ceil((screen[0] - fourPadding) / (float) 5);
    }

    private View createTabCell(final int width) {
        View tab = View.inflate(getContext(), R.layout.table_menu_cell_layout_large, null);
        tab.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return tab;
    }

    private View bindTabLayout(final View tab, final LinkVO linkVO) {
        View tabLayout = tab.findViewById(R.id.floating_tab_layout);
        if (linkVO != null) {
            tabLayout.setTag(linkVO);
        }
        return tabLayout;
    }

    private View createTab(final LinkVO linkVO, final List<View> viewList, final int width) {
        View tab = createTabCell(width);
        View tabLayout = bindTabLayout(tab, linkVO);
        ImageView ibTab = (ImageView) tab.findViewById(R.id.ib_tab);
        if (linkVO != null && ibTab != null) {
            loadTabIcon(ibTab, linkVO);
        }

        TextView tvTitle = (TextView) tab.findViewById(R.id.tv_title);
        if (linkVO != null && tvTitle != null) {
            bindTabTitle(tvTitle, linkVO);
        }

        // linkVO is non-null here because setFloatingTabList skips null links; a click goes to the
        // inherited item listener, if set, and then the link's logging data is sent as a click
        // log.
        tabLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                linkVO.getId();
                if (itemListener != null) {
                    itemListener.onInnerItemClick(linkVO, view);
                }
                ComponentLogFacade.sendClickLog(linkVO.getLoggingVO());
            }
        });

        viewList.add(ViewIndex.WHOLE_LAYOUT_INDEX.index, tabLayout);
        viewList.add(ViewIndex.ICON_LAYOUT_INDEX.index, ibTab);
        viewList.add(ViewIndex.TITLE_LAYOUT_INDEX.index, tvTitle);
        return tab;
    }

    private void loadTabIcon(final ImageView ibTab, final LinkVO linkVO) {
        ImageLoader.getInstance().load(linkVO.getImage().getIconUrl(), true).placeholder(0).into(
                ibTab);
    }

    private void bindTabTitle(final TextView tvTitle, final LinkVO linkVO) {
        // The sub-name wins over the name when present, and the selected tab is drawn blue while
        // the others are black.
        tvTitle.setText((linkVO.getSubName() != null ? linkVO.getSubName() : linkVO.getName()));
        tvTitle.setTextColor(linkVO.isSelected() ? getContext().getResources().getColor(com.telvilia.mobile.commonui.R.color.blue_0073e9) : Color.parseColor("#000000"));
    }

    public void scrollToTab(final int idx, final int margin) {
        if (idx < 0) {
            return;
        }
        
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                int nextLeft = tabContainer.getChildAt(idx).getLeft() - margin;
                int nextRight = tabContainer.getChildAt(idx).getRight() - scrollView.getScrollX() + margin;
                int pos = 0;

                // A tab whose left edge sits at or left of the centering point is centered
                // directly, clamped at 0: with a 1000px viewport, a 200px tab, scrollX 0 and
                // margin 0, a tab at left 300 gives 300 + 100 - 500 = -100, so pos is 0.
                if (nextLeft <= scrollView.getScrollX() + scrollView.getMeasuredWidth() / 2 - tabContainer.getChildAt(idx).getMeasuredWidth() / 2) {
                    pos = nextLeft + tabContainer.getChildAt(idx).getMeasuredWidth() / 2 - scrollView.getMeasuredWidth() / 2;
                    pos = pos < 0 ? 0 : pos;
                } else if (nextRight < scrollView.getMeasuredWidth() / 2 + tabContainer.getChildAt(idx).getMeasuredWidth() / 2) {
                    return;
                } else {
                    // Otherwise the offset that centers the tab is added to the current scroll,
                    // capped at the container width minus the viewport plus margin: a tab at left
                    // 800 with scrollX 0 has nextRight 1000, so pos is 1000 - 500 - 100 = 400,
                    // which puts the tab's center at 900, mid-screen.
                    pos = scrollView.getScrollX()
                            + (nextRight - scrollView.getMeasuredWidth() / 2 - tabContainer.getChildAt(idx).getMeasuredWidth() / 2);
                    pos = pos > tabContainer.getMeasuredWidth() - scrollView.getMeasuredWidth() + margin ? tabContainer.getMeasuredWidth()
                            - scrollView.getMeasuredWidth() + margin : pos;
                }

                if (pos == scrollView.getScrollX()) {
                    return;
                }

                ObjectAnimator scroll = ObjectAnimator.ofInt(scrollView, "scrollX", pos);
                scroll.setDuration(300);
                scroll.start();
            }
        });
    }

    public void scrollToSelectedTab() {
        scrollToTab(selectedIndex, 0);
    }
}
