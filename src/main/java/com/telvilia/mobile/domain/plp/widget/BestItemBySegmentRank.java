/*
 * Shows a titled row of equal-width tabs, one per link in a LinkGroupEntity, and serves as a
 * floating header for a product list. The tabs are driven by a ViewPager whose pages are blank
 * views, so a tab tap or a swipe only changes the pager position. onPageSelected turns that change
 * into a click on the matching LinkVO, which is tracked and passed to the inner item listener.
 * Each bind shows or hides the view and sets the title. It wires the pager and tabs on the first
 * bind only, then moves the pager to the link already marked selected. isFloatingTarget decides
 * which list rows make the header float, using itemList and the position of the rank row.
 */
package com.telvilia.mobile.domain.plp.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.commonui.widget.layout.SlidingTabLayout;
import com.telvilia.mobile.commonui.widget.list.action.ViewInnerItemListener;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.design.util.DSLStyleUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.schema.PlpRankSelectedClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;

import java.util.List;

public class BestItemBySegmentRank extends BaseFloatingView implements IViewHolder<LinkGroupEntity> {
    private TextView titleView;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinkGroupEntity linkGroup;
    /**
     * Index in itemList of the rank row. Starting at Integer.MAX_VALUE means no row counts as a
     * floating target until updateBestItemIndex has seen that row.
     */
    private int bestItemIndex = Integer.MAX_VALUE;
    /**
     * Screen width in pixels, read once in initView and split evenly across the tabs.
     */
    private int deviceWidth;
    private TabColorizer tabColorizer;
    /**
     * Rows of the host list, supplied through setItemList; isFloatingTarget compares row positions
     * in this list.
     */
    private List<ListItemEntity> itemList;
    private ViewInnerItemListener.ClickListener innerItemClickListener;

    public BestItemBySegmentRank(Context context) {
        super(context);
    }

    @Override
    public void initView() {
        // bindEntityWithSender uses the views found here without null checks, so this must have
        // run before any bind.
        inflate(getContext(), R.layout.best_item_by_segment_rank, this);

        titleView = (TextView) findViewById(R.id.title);
        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        int colorIndicator = WidgetUtil.getColor(getResources(), com.telvilia.mobile.design.R.color.primary_blue_01);
        int colorBackground = WidgetUtil.getColor(getResources(), android.R.color.transparent);
        int colorDivider = WidgetUtil.getColor(getResources(), com.telvilia.mobile.design.R.color.gray_line_bg_03);
        deviceWidth = DeviceInfoUtil.getDeviceWidth(getContext());
        tabColorizer = new TabColorizer(colorIndicator, colorBackground, colorDivider);
    }

    @Override
    public void setFloatingItem(ListItemEntity item) {
        // The item argument is not read; only the inherited floating state is refreshed.
        updateFloatingState();
    }

    @Override
    public void bindEntity(LinkGroupEntity linkGroup) {

    }

    @Override
    public boolean isFloatingTarget(ListItemEntity item) {
        // Called for each candidate row, so as a side effect it also records where the rank row
        // sits.
        updateBestItemIndex(item);
        // A row floats once it is at or after the rank row. For example, with the rank row at
        // index 3, rows 3 and later return true and rows 0 to 2 return false.
        return linkGroup != null && CollectionUtil.isNotEmpty(getItemList())
                && getItemList().indexOf(item) >= bestItemIndex;
    }

    public List<ListItemEntity> getItemList() {
        return itemList;
    }

    public void setItemList(List<ListItemEntity> itemList) {
        this.itemList = itemList;
    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    @Override
    public void bindEntityWithSender(final LinkGroupEntity linkGroup, ViewEventSender sender) {
        // With no links the adapter is dropped and the view collapses, so a later bind that has
        // links rebuilds the tabs from scratch.
        if (linkGroup == null || CollectionUtil.isEmpty(linkGroup.getLinks())) {
            viewPager.setAdapter(null);
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Stored before the adapter check because the tab factory and the page listener read this
        // field, not the group the adapter was built with.
        this.linkGroup = linkGroup;
        // 타이틀
        if (linkGroup.getHeaderNoMore() != null && CollectionUtil.size(linkGroup.getHeaderNoMore().getNameAttr()) > 0) {
            // Only the first name attribute is shown, cast to TextAttributeVO. Without a header
            // the previous title text stays.
            titleView.setText(((TextAttributeVO) linkGroup.getHeaderNoMore().getNameAttr().get(0)).getText());
        }

        // Adapter, colorizer and tab listeners are set up only on the first bind. Later binds keep
        // the adapter built from the first group, so the page count follows that group's link
        // count.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(new DummyAdapter(linkGroup));

            tabLayout.setCustomTabColorizer(tabColorizer);
            tabLayout.setViewPager(viewPager, new SlidingTabLayout.TabViewInfo() {
                @Override
                public View createTabView() {
                    View view = LayoutInflater.from(getContext())
                            .inflate(com.telvilia.mobile.commonui.R.layout.common_view_tab_text, null, false);
                    DSLStyleUtil.applyStyle(view);

                    TextView textView = getTabTextView(view);
                    // The tab's width is set through these margin params to the screen width
                    // divided by the link count. For example, 1080 px over 4 links gives 270 px
                    // tabs.
                    ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();

                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the tab label is 14 dp.
                    textView.setTextSize(1, 14);

                    // 각 탭 넓이
                    p.width = deviceWidth / BestItemBySegmentRank.this.linkGroup.getLinks().size();

                    return view;
                }

                @Override
                public TextView getTabTextView(View view) {
                    return (TextView) view.findViewById(com.telvilia.mobile.commonui.R.id.tab_text);
                }

                @Override
                public void updateTabSelection(View view) {
                    // Only the child whose index equals the pager's current item is marked
                    // selected, both the tab and its label; the others are cleared. Children whose
                    // label text is null are skipped.
                    if (view instanceof ViewGroup) {
                        ViewGroup parent = (ViewGroup) view;
                        for (int i = 0; i < parent.getChildCount(); i++) {
                            View tabView = parent.getChildAt(i);
                            TextView tv = getTabTextView(tabView);
                            if (tv.getText() != null) {
                                if (viewPager.getCurrentItem() == i) {
                                    tabView.setSelected(true);
                                    tv.setSelected(true);
                                } else {
                                    tabView.setSelected(false);
                                    tv.setSelected(false);
                                }
                            }
                        }
                    }
                }
            });

            // 뷰페이저가 사용되는 것은 아니므로, ViewPage가 보여질 때 탭을 클릭한 것과 같은 것으로 처리한다.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The index check guards against a position past the current group's links,
                    // since the page count comes from the group the adapter was built with.
                    if (CollectionUtil.isValidIndex(BestItemBySegmentRank.this.linkGroup.getLinks(), position)) {
                        handleItemSelected((LinkVO) BestItemBySegmentRank.this.linkGroup.getLinks().get(position));
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }

        // Moving the pager here can fire onPageSelected, but that page's link is already selected,
        // so no click is sent.
        selectCurrentTab();
    }

    public void setViewInnerItemClickListener(ViewInnerItemListener.ClickListener listener) {
        this.innerItemClickListener = listener;
    }

    private void handleItemSelected(final LinkVO vo) {
        // An already selected link is neither tracked nor reported, which keeps the pager sync in
        // selectCurrentTab from repeating the request.
        if (innerItemClickListener != null && !vo.isSelected()) {
            trackRankClick(vo);
            innerItemClickListener.onInnerItemClick(vo, null);
        }
    }

    private void selectCurrentTab() {
        // The pager stays where it is when no link is marked selected; if several are marked, the
        // first one wins.
        if (linkGroup == null || CollectionUtil.isEmpty(linkGroup.getLinks())) {
            return;
        }

        for (int i = 0; i < linkGroup.getLinks().size(); i++) {
            LinkVO linkVO = (LinkVO) linkGroup.getLinks().get(i);
            if (linkVO.isSelected()) {
                viewPager.setCurrentItem(i);
                return;
            }
        }
    }

    public void trackRankClick(LinkVO rankData) {
        // Logs the link's name and rank value together with the current view taken from the
        // referrer store module.
        PlpRankSelectedClick click = PlpRankSelectedClick.builder()
                .setName(rankData.getName())
                .setRankValue(rankData.getRankValue())
                .putExtra(TrackingKey.CURRENT_VIEW.getKey(), ModuleManager.getModule(CommonModule.REFERRER_STORE).getCurrentView())
                .build();

        FluentLogger.getLogger().withData(click).send();
    }

    private void updateBestItemIndex(ListItemEntity item) {
        // Only a row of type BEST_ITEM_BY_RANK moves the threshold. Its position in itemList, or
        // -1 if it is absent, becomes bestItemIndex.
        if (item.getSubViewType() == SubViewType.BEST_ITEM_BY_RANK && CollectionUtil.isNotEmpty(itemList)) {
            int position = itemList.indexOf(item);
            bestItemIndex = position;
        }
    }

    /**
     * Pager adapter with one blank page per link; it lets the pager position and the page titles
     * drive the tab strip.
     */
    private class DummyAdapter extends PagerAdapter {
        private LinkGroupEntity linkGroup;

        private DummyAdapter(LinkGroupEntity linkGroup) {
            this.linkGroup = linkGroup;
        }

        @Override
        public int getCount() {
            return CollectionUtil.size(linkGroup.getLinks());
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the page view itself.
            return ObjectUtils.isEqual(view, o);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The params object is the container's own, so setting its height to 1 px changes the
            // pager's height as well.
            View view = new View(getContext());
            ViewGroup.LayoutParams params = container.getLayoutParams();
            params.height = 1;
            view.setLayoutParams(params);
            // Added at index 0 and returned as the page key, which destroyItem later removes.
            container.addView(view, 0);
            return view;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Returns the link name for a valid position and empty text otherwise.
            if (CollectionUtil.isValidIndex(linkGroup.getLinks(), position)) {
                return ((LinkVO) linkGroup.getLinks().get(position)).getName();
            }

            return "";
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Gives every tab the same indicator and background colour and uses one divider colour for the
     * whole strip.
     */
    private static class TabColorizer implements SlidingTabLayout.TabColorizer {
        int indicatorColor;
        int backgroundColor;
        int dividerColor;

        TabColorizer(int indicatorColor, int backgroundColor, int dividerColor) {
            this.indicatorColor = indicatorColor;
            this.backgroundColor = backgroundColor;
            this.dividerColor = dividerColor;
        }

        @Override
        public int getIndicatorColor(int position) {
            return indicatorColor;
        }

        @Override
        public int getBackgroundColor(int position) {
            return backgroundColor;
        }

        @Override
        public int getDividerColor() {
            return dividerColor;
        }
    }
}
