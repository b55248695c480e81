/*
 * Shows a two-level category header for a product list: a text tab strip for top categories, a
 * horizontal image tab list for subcategories, an optional search bar and a foldable area. Callers
 * push data in through setItemList, setSubItemList, setSearchBar and setCategoryTabColorSet.
 * Selections in either strip are reported to the OnCategoryListener as positions. Text-tab
 * impressions depend on measured tab rectangles: after tab data is bound, the rectangles are
 * computed on the next frame and the tabs already on screen are logged. A view-tree scroll
 * listener then logs further tabs one at a time as the strip scrolls.
 */
package com.telvilia.mobile.domain.plp.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.dto.category.CategoryColorSetVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.dto.rds.base.RDSViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.ActivityModuleContainer;
import com.telvilia.mobile.common.module.ActivityModuleProvider;
import com.telvilia.mobile.common.module.ViewActivityModuleExtKt;
import com.telvilia.mobile.commonui.rds.viewtype.ImageTabWithBadgeViewHolderFactory;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender;
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.common.PlpABTest;
import com.telvilia.mobile.domain.plp.common.R;
import com.telvilia.mobile.domain.plp.common.activitymodule.CategorySearchHelper;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.rds.units.ImageTab;
import com.telvilia.mobile.rds.units.ImageTabListener;
import com.telvilia.mobile.rds.units.TextTab;
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem;
import com.telvilia.mobile.rds.units.search.SearchBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RdsCategoryTabNavigator extends FrameLayout implements CategoryTabCommon, CategoryTabSearchBar {

    private TextTab categoryTabLayout;

    private ImageTab contentLayout;

    private ViewGroup foldingLayout;

    private SearchBar searchBar;

    private View tabDivider;

    private OnCategoryListener categoryListener;

    /**
     * Last non-empty top-level list passed to setItemList. logTabExposure indexes into it by tab
     * position, so tab i must correspond to item i.
     */
    private @Nullable List<CategoryTabVO> itemList;

    private @Nullable ViewEventSender viewEventSender;

    /**
     * Global screen rectangles of the text tabs' custom views, in tab order. They are rebuilt once
     * after each tab binding and are not updated while scrolling. A tab without a custom view adds
     * no entry.
     */
    private @NonNull
    List<Rect> tabRects = new ArrayList<>();

    /**
     * Read once at construction and used as the right edge of the visible area when testing tab
     * rectangles.
     */
    private int screenWidth = DeviceInfoUtil.getScreenWidth(getContext());

    /**
     * Exposure cursor: the index of the furthest text tab treated as logged. computeTabRects sets
     * it, and scrolling only moves it forward.
     */
    private int currentTabIndex = 0;

    /**
     * Held in a field so the same instance registered in initView can be removed in
     * onDetachedFromWindow.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollListener;

    public RdsCategoryTabNavigator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RdsCategoryTabNavigator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public View getFoldingView() {
        return foldingLayout;
    }

    @Override
    public int getSelectedIndex() {
        // Gives -1 when the tab layout is absent; otherwise TabLayout's own position, which is
        // also -1 when no tab is selected.
        return categoryTabLayout != null ? categoryTabLayout.getSelectedTabPosition() : -1;
    }

    public View getTabDivider() {
        return tabDivider;
    }

    public View getUnFoldingView() {
        return categoryTabLayout;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregisters the scroll listener added in initView so the view tree observer stops
        // calling advanceTabOnScroll after detach.
        if (categoryTabLayout != null) {
            categoryTabLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }

        super.onDetachedFromWindow();
    }

    /**
     * Returns the position, found via indexOf, of the first non-null item flagged selected, or 0
     * when none is. For example, flags [false, true, true] give 1, and a list with no flags gives
     * 0.
     */
    private int findSelectedIndex(@NonNull List<CategoryTabVO> items) {
        int index = 0;
        for (CategoryTabVO item : items) {
            if (item != null && item.isSelected()) {
                index = items.indexOf(item);
                break;
            }
        }
        return index;
    }

    /**
     * True as soon as any non-null item has a non-null badge URL. A null list, or a list holding
     * only nulls, gives false.
     */
    private boolean hasBadge(@Nullable List<CategoryTabVO> itemList) {
        if (itemList != null) {
            for (CategoryTabVO vo : itemList) {
                if (vo != null && vo.getBadgeUrl() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs on every scroll change in the view tree and moves the cursor by at most one tab per
     * call. The stored rects are pre-scroll global positions, so the visible right edge is
     * screenWidth + scrollX. With screenWidth 1080 and scrollX 200, a current tab whose right edge
     * is 1250 passes (1250 <= 1280), so the cursor advances and the following tab is logged.
     */
    private void advanceTabOnScroll() {
        final int scrollX = categoryTabLayout.getScrollX();

        // Nothing happens at scroll position 0 or less, before any rects exist, or once the cursor
        // has reached the last tab.
        if (scrollX <= 0 || !CollectionUtil.isNotEmpty(tabRects) || currentTabIndex >= tabRects.size() - 1) {
            return;
        }

        Rect rect = tabRects.get(currentTabIndex);

        boolean scrolledOutOfScreen = (rect.right <= screenWidth + scrollX);
        if (scrolledOutOfScreen) {
            currentTabIndex++;
            logTabExposure(currentTabIndex);
        }
    }

    @Override
    public void selectFirstTab() {
        if (categoryTabLayout != null) {
            TabLayout.Tab tab = categoryTabLayout.getTabAt(0);
            if (tab != null) {
                tab.select();
            }
        }
    }

    private void refreshTabRects() {
        computeTabRects();
    }

    /**
     * Smoothly scrolls the image tab list to the first subcategory flagged selected, or to
     * position 0 when none is flagged.
     */
    private void scrollToSelected(List items) {
        final int index = findSelectedIndex(items);
        contentLayout.smoothScrollToPosition(index);
    }

    /**
     * Opens category search for the bar's category first, then sends the bar's click log.
     */
    private void onSearchBarClicked(SearchBarVO vo, View view) {
        openCategorySearch(vo);
        ComponentLogFacade.sendClickLog(vo.getLoggingVO());
    }

    /**
     * CategorySearchHelper is looked up from the activity module container reached through this
     * view. When the activity provides none, a tap only sends the click log.
     */
    private void openCategorySearch(@NonNull SearchBarVO vo) {
        ActivityModuleContainer module = ViewActivityModuleExtKt.getActivityModuleContainer(this);
        CategorySearchHelper helper = new ActivityModuleProvider(module).getModule(CategorySearchHelper.class);
        if (helper != null) {
            helper.selectCategory(vo.getCategory());
        }
    }

    /**
     * Binds the top-level tabs, then defers rect measurement with post so it runs after the new
     * tab views are laid out. Measuring at once would read positions of views not yet placed.
     */
    private void setTabItems(@Nullable List<CategoryTabVO> itemList) {
        if (CollectionUtil.isEmpty(itemList) || categoryTabLayout == null) {
            return;
        }

        categoryTabLayout.setData(itemList);
        categoryTabLayout.post(this::refreshTabRects);
    }

    /**
     * Binds the subcategories, then scrolls to the selected one on a later frame, once the list
     * holds the new items.
     */
    private void setImageTabItems(@Nullable List<CategoryTabVO> subItemList) {
        if (CollectionUtil.isEmpty(subItemList) || getContext() == null) {
            return;
        }

        contentLayout.setData(subItemList);
        contentLayout.post(() -> scrollToSelected(subItemList));
    }

    /**
     * Rebuilds tabRects from scratch and logs every tab whose left edge is at or before
     * screenWidth. The cursor ends on the last such tab. Example: lefts 0, 400, 900, 1300 with
     * width 1080 log tabs 0–2 and leave the cursor at 2. The left-edge check reads tabRects by
     * loop index, so it relies on every tab having contributed a rect.
     */
    private void computeTabRects() {
        tabRects.clear();
        for (int i = 0; i < categoryTabLayout.getTabCount(); i++) {
            final Rect rect = new Rect();
            final TabLayout.Tab tab = categoryTabLayout.getTabAt(i);
            if (tab != null) {
                final View tabView = tab.getCustomView();
                if (tabView != null) {
                    // Fills rect with the tab's visible area in screen coordinates.
                    tabView.getGlobalVisibleRect(rect);
                    tabRects.add(rect);
                }
            }

            boolean mostLeft = tabRects.get(i).left <= screenWidth;
            if (mostLeft) {
                currentTabIndex = i;
                logTabExposure(i);
            }
        }
    }

    @Override
    public void selectTab(int position) {
        if (categoryTabLayout != null) {
            TabLayout.Tab tab = categoryTabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    @Override
    public void setCategoryTabColorSet(@Nullable CategoryColorSetVO colorSet) {
        if (colorSet == null) {
            return;
        }

        if (categoryTabLayout != null) {
            if (colorSet.getSelected() != null) {
                categoryTabLayout.setTabSelectedTextColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getTextColor(),
                        ContextCompat.getColor(getContext(), R.color.rds_green_700)));
                categoryTabLayout.setSelectedTabIndicatorColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getBorderColor(),
                        ContextCompat.getColor(getContext(), R.color.rds_green_700)));
            }
            if (colorSet.getDeselected() != null) {
                categoryTabLayout.setTabTextColor(WidgetUtil.parseColorOrDefault(colorSet.getDeselected().getTextColor(),
                        ContextCompat.getColor(getContext(), R.color.rds_bluegray_800)));
            }
            // Runs whenever the tab layout exists, even when the colour set carries no ripple
            // value, so the ripple is reset each call.
            categoryTabLayout.setTabRippleColor(ColorStateList.valueOf(WidgetUtil.parseColorOrDefault(colorSet.getRipple(),
                    ContextCompat.getColor(getContext(), R.color.rds_green_50))));
        }

        if (contentLayout != null) {
            if (colorSet.getSelected() != null) {
                contentLayout.getImageTabColors()
                        .setSelectedBorderColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getBorderColor(),
                                ContextCompat.getColor(getContext(), R.color.rds_green_700)));
                contentLayout.getImageTabColors().setSelectedTextColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getTextColor(),
                        ContextCompat.getColor(getContext(), R.color.rds_green_700)));
            }
            if (colorSet.getDeselected() != null) {
                contentLayout.getImageTabColors()
                        .setUnselectedTextColor(WidgetUtil.parseColorOrDefault(colorSet.getDeselected().getTextColor(),
                                ContextCompat.getColor(getContext(), R.color.rds_bluegray_800)));
            }
        }
    }

    @Override
    public void setItemList(@Nullable List<CategoryTabVO> itemList) {
        // Null or empty lists are ignored, so the previous tabs and itemList stay in place.
        if (!CollectionUtil.isNotEmpty(itemList)) {
            return;
        }
        // Stored before binding, because logTabExposure reads it from the posted rect computation
        // that setTabItems schedules.
        this.itemList = itemList;
        setTabItems(itemList);
    }

    @Override
    public void setOnCategoryListener(@Nullable OnCategoryListener categoryListener) {
        this.categoryListener = categoryListener;
    }

    @Override
    public void setSearchBar(@Nullable SearchBarVO searchBar) {
        // A null search bar hides the bar. A later non-null call shows it again and rebinds its
        // text and click handling.
        if (searchBar == null) {
            this.searchBar.setVisibility(GONE);
        } else {
            this.searchBar.setVisibility(VISIBLE);

            SpannableString title = SpannedUtil.getSpannableString(searchBar.getTitle());
            this.searchBar.setSearchText(title, false);

            // The same listener goes on both the edit text and the bar, so a tap on either opens
            // search.
            OnClickListener onClickListener = view -> onSearchBarClicked(searchBar, view);
            this.searchBar.getEditText().setOnClickListener(onClickListener);
            this.searchBar.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setSubItemList(@Nullable List<CategoryTabVO> subItemList) {
        if (!CollectionUtil.isNotEmpty(subItemList)) {
            return;
        }

        // The badge view holder factory is registered only when some item carries a badge URL.
        // Lists without badges keep the image tab's existing holders.
        if (hasBadge(subItemList)) {
            contentLayout.registerViewHolderFactory(RDSViewType.IMAGETAB_WITH_BADGE.name(),
                    new ImageTabWithBadgeViewHolderFactory(0));
        }
        setImageTabItems(subItemList);
    }

    @Override
    public void setViewEventSender(@Nullable ViewEventSender viewEventSender) {
        this.viewEventSender = viewEventSender;
    }

    @Override
    public void setVisible(int visibility) {
        setVisibility(visibility);
    }

    public void initView() {

        FrameLayout.inflate(getContext(), R.layout.product_list_rds_tab_header_c, this);

        this.categoryTabLayout = (TextTab) findViewById(R.id.category_tab_layout);
        this.contentLayout = (ImageTab) findViewById(R.id.content_layout);

        // Horizontal list using CenterLayoutManager, with item prefetch turned off.
        RecyclerView.LayoutManager contentLayoutManager = new CenterLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false, false);
        contentLayoutManager.setItemPrefetchEnabled(false);
        contentLayout.setLayoutManager(contentLayoutManager);
        contentLayout.setHasFixedSize(true);

        this.foldingLayout = (ViewGroup) findViewById(R.id.folding_layout);
        this.searchBar = (SearchBar) findViewById(R.id.search_bar_button);
        this.tabDivider = findViewById(R.id.tab_divider);

        // The scroll listener is attached to the tab layout's view tree observer here and detached
        // in onDetachedFromWindow.
        this.scrollListener = () -> {
            advanceTabOnScroll();
        };
        categoryTabLayout.getViewTreeObserver().addOnScrollChangedListener(scrollListener);

        // Selecting and reselecting a text tab both send its position to the listener, so tapping
        // the current tab reports it again.
        categoryTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(tab.getPosition());
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (categoryListener != null) {
                    categoryListener.onCategorySelected(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

        });

        // Impressions of subcategory items are logged only for CategoryTabVO items that have
        // logging data, using the same sender-or-A/B-flag rule as logTabExposure. Selecting and
        // reselecting a subcategory both report its position.
        contentLayout.addTabListener(new ImageTabListener() {
            @Override
            public void onItemImpression(@NotNull ImageTabItem imageTabItem, int i) {
                if (imageTabItem instanceof CategoryTabVO) {
                    final CategoryTabVO vo = (CategoryTabVO) imageTabItem;
                    if (vo.getLoggingVO() != null) {
                        if (viewEventSender != null) {
                            ViewEventLogHelper.sendImpressionLog(viewEventSender, categoryTabLayout,
                                    vo.getLoggingVO());
                        } else if (PlpABTest.isComponentImpressionLogEnabled()) {
                            ComponentLogFacade.sendImpressionLog(vo.getLoggingVO());
                        }
                    }
                }
            }

            @Override
            public void onItemSelected(@NotNull ImageTabItem imageTabItem, int i) {
                if (categoryListener != null) {
                    categoryListener.onSubCategorySelected(i);
                }
            }

            @Override
            public void onItemUnselected(@NotNull ImageTabItem imageTabItem, int i) {
                // do nothing
            }

            @Override
            public void onItemReselected(@NotNull ImageTabItem imageTabItem, int i) {
                if (categoryListener != null) {
                    categoryListener.onSubCategorySelected(i);
                }
            }
        });
    }

    @Override
    public void showImageTab() {
        contentLayout.setVisibility(VISIBLE);
    }

    @Override
    public void hideImageTab() {
        contentLayout.setVisibility(GONE);
    }

    @Override
    public boolean isNavigatorVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Sends one impression for the top-level item at position. Invalid indexes, null items and
     * items without logging data are skipped. The ViewEventSender is used when set; otherwise
     * ComponentLogFacade is used only when the A/B flag is on.
     */
    private void logTabExposure(int position) {
        List<CategoryTabVO> tabs = this.itemList;
        if (tabs == null || !CollectionUtil.isValidIndex(tabs, position)) {
            return;
        }

        CategoryTabVO tab = tabs.get(position);
        if (tab == null || tab.getLoggingVO() == null) {
            return;
        }

        if (viewEventSender != null) {
            ViewEventLogHelper.sendImpressionLog(viewEventSender, this,
                    tab.getLoggingVO());
        } else if (PlpABTest.isComponentImpressionLogEnabled()) {
            ComponentLogFacade.sendImpressionLog(tab.getLoggingVO());
        }
    }
}
