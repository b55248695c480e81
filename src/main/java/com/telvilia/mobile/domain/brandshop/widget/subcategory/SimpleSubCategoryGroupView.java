/*
 * Shows a group of sub-category links as a horizontally paged grid with two columns and at most
 * six links per page, inside an infinite pager. setData stores the entity, sizes the pager
 * container, shows the page indicator when there are more than six links, and attaches the adapter
 * only once. The inner adapter slices the shared linkGroupEntity into pages of six, and each page
 * is built by a ViewHolder that fills a GridLayout with ViewItemHolder cells. Selecting a page
 * updates the "current/total" indicator and logs a swipe; tapping a cell logs a click and opens
 * its section.
 */
package com.telvilia.mobile.domain.brandshop.widget.subcategory;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.SchemeHandler;
import com.telvilia.mobile.common.landing.scheme.SchemeUtil;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.list.viewholder.IViewHolder;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerAdapter;
import com.telvilia.mobile.commonui.widget.viewpager.InfinitePagerContainer;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.landing.intentbuilder.BrandShopProductListRemoteIntentBuilder;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategorySwipe;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ObjectUtils;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class SimpleSubCategoryGroupView extends LinearLayout implements ViewPager.OnPageChangeListener, IViewHolder<LinkGroupEntity> {
    private final ReferrerStore referrerStore;
    private final SchemeHandler schemeHandler;

    /**
     * Only bindData sets this, and only with a non-empty link list. The adapter and both log
     * methods read it at call time, so they rely on bindData having run first.
     */
    private LinkGroupEntity linkGroupEntity;

    private InfinitePagerContainer pagerContainer;
    private View subCategoryPageLayout;
    private TextView currentPageText;
    private TextView totalPageText;

    /**
     * Null until the first successful bindData. After that it is reused across binds, and
     * setPositionText and onPageSelected dereference it.
     */
    private InfinitePagerAdapter pagerAdapter;

    public SimpleSubCategoryGroupView(Context context) {
        this(context, null);
    }

    public SimpleSubCategoryGroupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The referrer store and scheme handler come from the application-level Hilt entry point
     * before the layout is inflated, so cell clicks and logs can use them.
     */
    public SimpleSubCategoryGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
        referrerStore = commonModuleEntryPoint.getReferrerStore();
        schemeHandler = commonModuleEntryPoint.getSchemeHandler();
        initView();
    }

    @Override
    public void adjustStyle(LinkGroupEntity data) {

    }

    @Override
    public void setData(@Nullable LinkGroupEntity data) {
        bindData(data);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Infinite pager positions can exceed the number of real pages, so the modulo maps them
        // back. For example, with 3 real pages, position 7 gives index 1, which is shown and
        // logged as page 2 of 3.
        int realPosition = position % pagerAdapter.getRealCount();
        setPositionText(realPosition);
        logSubCategorySwipe(realPosition + 1, pagerAdapter.getRealCount()); // 실제 기기에서는 1,2,3으로 표시되므로 +1 함
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    private void bindData(LinkGroupEntity linkGroupEntity) {
        // A null entity or an empty link list returns early, before any field or view changes, so
        // the previous binding stays on screen.
        if (linkGroupEntity == null || CollectionUtil.isEmpty(linkGroupEntity.getLinks())) {
            return;
        }

        this.linkGroupEntity = linkGroupEntity;

        // More than six links need a second page, so the indicator is shown. Exactly six fit on
        // one page, so it stays hidden.
        if (linkGroupEntity.getLinks().size() > 6) {
            subCategoryPageLayout.setVisibility(VISIBLE);
        } else {
            subCategoryPageLayout.setVisibility(GONE);
        }

        setViewHeight(linkGroupEntity);

        ViewPager viewPager = pagerContainer.getViewPager();

        // The adapter is created only on the first bind. Later binds reuse it, and it picks up the
        // new data because it reads the linkGroupEntity field whenever the pager queries it.
        if (viewPager.getAdapter() == null) {
            pagerAdapter = new InfinitePagerAdapter(new CategoryGroupPagerAdapter());
            viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter = (InfinitePagerAdapter) viewPager.getAdapter();
        }

        // The raw pager position is passed here because setPositionText applies the modulo itself.
        setPositionText(viewPager.getCurrentItem());
        pagerContainer.setUseAutoRolling(false);
        // Registering this view as the listener is what routes swipes to onPageSelected and its
        // swipe log.
        pagerContainer.setOnContainerPageChangeListener(this);
    }

    private void initView() {
        inflate(getContext(), R.layout.brandshop_view_item_simple_subcategory_group, this);
        pagerContainer = (InfinitePagerContainer) findViewById(R.id.pager_container);
        subCategoryPageLayout = findViewById(R.id.sub_category_page_layout);
        ClickHookDispatcher.setOnClickListener(findViewById(R.id.sub_category_page_click_layout), view -> onNextClicked(view));
        currentPageText = (TextView) findViewById(R.id.sub_category_current_page);
        totalPageText = (TextView) findViewById(R.id.sub_category_total_page);
        pagerContainer.enableClipping();
        subCategoryPageLayout.setClickable(true);
        // 페이지 표시 영역의 터치를 아래쪽 뷰페이저로 전달
        TouchHookDispatcher.setViewOnTouchListener(subCategoryPageLayout, new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The copy's y coordinate is shifted by the container's layout height before it is
                // dispatched to the ViewPager. Returning false leaves the event unconsumed, so the
                // indicator's own click handling still runs.
                MotionEvent e = MotionEvent.obtain(event);
                e.offsetLocation(0.0f, pagerContainer.getLayoutParams().height);
                pagerContainer.getViewPager().dispatchTouchEvent(e);
                return false;
            }
        });
    }

    /**
     * ViewHolder reads this while building cells. A hidden indicator means a single page, so the
     * bottom row's divider lines are dropped.
     */
    private boolean isPageVisible() {
        return subCategoryPageLayout.getVisibility() == VISIBLE;
    }

    private void onNextClicked(View view) {
        pagerContainer.setNextItem(true);
    }

    /**
     * The click event carries the section id and title, the group title from the bound entity, a
     * type string resource and the current tracking referrer.
     */
    private void logSubCategoryClick(SectionVO section) {
        BrandShopSubCategoryClick clickLog = BrandShopSubCategoryClick.builder()
                .setSubCategoryId(section.getId())
                .setGroupTitle(linkGroupEntity.getTitle())
                .setSubCategoryTitle(section.getTitle())
                .setType(getResources().getString(R.string.type_text))
                .withExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(clickLog)
                .send();
    }

    /**
     * The page number arrives already 1-based from onPageSelected, and the total is the real page
     * count.
     */
    private void logSubCategorySwipe(int currentPageNumber, int pageCount) {
        BrandShopSubCategorySwipe swipeLog = BrandShopSubCategorySwipe.builder()
                .setCurrentPage(currentPageNumber)
                .setTotalPage(pageCount)
                .setGroupTitle(linkGroupEntity.getTitle())
                .setType(getResources().getString(R.string.type_text))
                .withExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(swipeLog)
                .send();
    }


    /**
     * The text is written only when there are at least two real pages; with one page both views
     * keep their previous text. For example, position 4 with 3 pages shows "2" and "/3".
     */
    private void setPositionText(int position) {
        if (pagerAdapter.getRealCount() > 1) {
            currentPageText.setText(String.valueOf(position % pagerAdapter.getRealCount() + 1));
            String pageCount = "/" + pagerAdapter.getRealCount();
            totalPageText.setText(pageCount);
        }
    }

    /**
     * Builds its pages lazily from the outer linkGroupEntity, six links per page.
     */
    private class CategoryGroupPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            if (CollectionUtil.isEmpty(linkGroupEntity.getLinks())) {
                return 0;
            }

            // This is a ceiling division by six: 12 links give 2 pages, and 13 links give 2 + 1 =
            // 3 pages.
            return (linkGroupEntity.getLinks().size() % 6 == 0) ?
                    linkGroupEntity.getLinks().size() / 6 : (linkGroupEntity.getLinks().size() / 6) + 1;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // object 가 인스턴스화 된 것이고, 뷰와 연관되어 있는지?
            return ObjectUtils.equals(view, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ViewHolder viewHolder = new ViewHolder();

            List<LinkVO> linkVoList = new ArrayList<>();
            // Each page takes a window of six links, and the last window is clamped to the list
            // size. For example, page 2 of 13 links has start 12, and its end of 18 is cut to 13,
            // leaving one link.
            int startIndex = position * 6;
            int endIndex = startIndex + 6;
            if (endIndex > linkGroupEntity.getLinks().size()) {
                endIndex = linkGroupEntity.getLinks().size();
            }

            for (int index = startIndex; index < endIndex; index++) {
                linkVoList.add(linkGroupEntity.getLinks().get(index));
            }
            viewHolder.addItemViews(linkVoList);

            View view = viewHolder.getRootView();
            container.addView(view, 0);
            return view;
        }
    }

    /**
     * The container is sized only while its height is still 0, so a rebind after layout with a
     * different link count keeps the old height. With six or more links there are 3 rows;
     * otherwise the row count is the link count divided by two, rounded up. For example, 5 links
     * give 2 + 1 = 3 rows and 2 links give 1 row, and the height is the row dimension times the
     * row count.
     */
    private void setViewHeight(LinkGroupEntity linkGroupEntity) {
        if (pagerContainer.getHeight() == 0 && linkGroupEntity != null && CollectionUtil.isNotEmpty(linkGroupEntity.getLinks())) {
            ViewGroup.LayoutParams params = pagerContainer.getLayoutParams();
            int heightCount;
            List<LinkVO> linkVoList = linkGroupEntity.getLinks();
            if (linkVoList.size() >= 6) {
                heightCount = 3;
            } else {
                heightCount = (linkVoList.size() / 2) + ((linkVoList.size() % 2 > 0) ? 1 : 0);
            }
            params.height = ((int) getResources().getDimension(R.dimen.simple_sub_category_height)) * heightCount;
            pagerContainer.setLayoutParams(params);
        }
    }

    /**
     * Builds one pager page: a GridLayout filled with one cell per link.
     */
    protected class ViewHolder {
        private View rootView;

        private GridLayout gridLayout;
        private int columnWidth;

        public ViewHolder() {
            rootView = inflate(getContext(), R.layout.brandshop_view_subcategory_group_grid, null);
            gridLayout = (GridLayout) rootView.findViewById(R.id.grid_layout);
            // Each cell gets half the screen width, which makes two columns.
            columnWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) / 2;
        }

        private ViewItemHolder createItemHolder(LinkVO linkVo) {
            return new ViewItemHolder(linkVo);
        }


        private View getRootView() {
            return rootView;
        }

        private void addItemViews(List<LinkVO> linkVoList) {
            int gridSize;
            if (linkVoList.size() > 6) {
                gridSize = 6;
            } else {
                // An odd count is padded with one extra cell so the last row is full. For example,
                // 5 links become 6 cells, and the sixth cell receives null.
                gridSize = (linkVoList.size() % 2 == 0) ? linkVoList.size() : linkVoList.size() + 1;
            }

            for (int index = 0; index < gridSize; index++) {
                ViewItemHolder viewItemHolder = createItemHolder((index < linkVoList.size()) ? linkVoList.get(index) : null);
                // When the indicator is hidden, the last two cells, which form the bottom row,
                // lose their bottom line. For example, with gridSize 4 these are indices 2 and 3.
                if (!isPageVisible() && (gridSize - 2 == index || gridSize - 1 == index)) {
                    viewItemHolder.hideBottomLine();
                }
                // Even indices are the left column, and only those cells show the left separator
                // line.
                if (index % 2 == 0) {
                    viewItemHolder.showSeparator();
                }
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = columnWidth;
                gridLayout.addView(viewItemHolder.getView(), layoutParams);
            }
        }
    }

    /**
     * One grid cell. A null link or a link without a section becomes an invisible placeholder that
     * keeps the grid aligned.
     */
    class ViewItemHolder {
        private LinkVO linkVo;
        private View itemView;
        private TextView categoryNameText;
        private View itemLayout;
        private View bottomLine;
        private View separatorLeftLine;

        private ViewItemHolder(LinkVO linkVO) {
            itemView = inflate(getContext(), R.layout.brandshop_view_item_simple_subcategory_group_grid, null);
            categoryNameText = (TextView) itemView.findViewById(R.id.category_name);
            itemLayout = itemView.findViewById(R.id.item_layout);
            ClickHookDispatcher.setOnClickListener(itemLayout, view -> onItemClicked(view));
            bottomLine = itemView.findViewById(R.id.bottom_line);
            separatorLeftLine = itemView.findViewById(R.id.separator_left_line);
            bindItem(linkVO);
        }

        private View getView() {
            return itemView;
        }

        private void hideBottomLine() {
            bottomLine.setVisibility(GONE);
        }

        private void onItemClicked(View view) {
            // A cell without a section does nothing when tapped. Otherwise the click is logged
            // before navigation.
            if (linkVo.getSection() == null) {
                return;
            }

            logSubCategoryClick(linkVo.getSection());

            // If SchemeUtil's scheme check accepts the request URI, the scheme handler opens it.
            // Any other URI starts the product-list screen for this section as a sub-category
            // page.
            if (SchemeUtil.isCoupangSchemeUrl(linkVo.getSection().getRequestUri())) {
                schemeHandler.handleUrl(getContext(), linkVo.getSection().getRequestUri());
            } else {
                BrandShopProductListRemoteIntentBuilder.newBuilder()
                        .pageType(BrandShopPageType.BRAND_SHOP_SUB_CATEGORY)
                        .section(linkVo.getSection())
                        .start(getContext());
            }
        }

        private void bindItem(LinkVO linkVo) {
            this.linkVo = linkVo;

            if (linkVo == null || linkVo.getSection() == null) {
                // INVISIBLE is used rather than GONE so the empty cell still takes its column
                // width and the row stays aligned.
                itemLayout.setVisibility(View.INVISIBLE);
            } else {
                itemLayout.setVisibility(VISIBLE);
                categoryNameText.setText(linkVo.getSection().getTitle());
            }
        }

        private void showSeparator() {
            separatorLeftLine.setVisibility(VISIBLE);
        }
    }
}
