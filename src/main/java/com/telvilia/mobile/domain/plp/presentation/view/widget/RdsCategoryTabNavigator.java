/*
 * Hosts a category tab header: a row of first-depth text tabs, second-depth image tabs shown
 * either in a scrollable area (contentLayout) or a fixed area (fixedContentLayout inside
 * fixedLayout), and two search bars. Callers push data through setItemList, setSubItemList,
 * setFixedSubItemList and setSearchBar, and tab taps from both depths are forwarded to the
 * OnCategoryListener as positions. secondDepthTabCache keeps the last fixed-area tab list, its
 * color set and which area currently owns it, so switchTabToFixed and switchTabToScrollable can
 * move the same tabs between areas. First-depth exposure logs are sent once layout is known and
 * then one tab at a time as the row scrolls, using tabRects and loggedTabIndex.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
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

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO;
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.rds.unit.tab.RoundedSquareImageTextTabItemViewHolderFactory;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.CenterLayoutManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.activitymodule.CategorySearchNavigator;
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon;
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabSearchBar;
import com.telvilia.mobile.domain.plp.presentation.view.util.CategoryTabEx;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.foundation.util.view.WidgetUtilKt;
import com.telvilia.mobile.rds.units.ImageTab;
import com.telvilia.mobile.rds.units.ImageTabListener;
import com.telvilia.mobile.rds.units.TextTab;
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem;
import com.telvilia.mobile.rds.units.search.SearchBar;
import com.google.android.material.tabs.TabLayout;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

public class RdsCategoryTabNavigator extends FrameLayout implements CategoryTabCommon, CategoryTabSearchBar {

    /**
     * Last value given to setSearchBar; updateSearchBarVisibility reads it so the fixed search bar
     * appears only when it carries a category.
     */
    private SearchBarVO searchBarVo;
    /**
     * May be null; every forward in the tab listeners checks it before calling.
     */
    private CategoryTabCommon.OnCategoryListener categoryListener;

    private TextTab categoryTabLayout;
    private ImageTab contentLayout;
    private ImageTab fixedContentLayout;
    private ViewGroup fixedLayout;
    private SearchBar fixedSearchBarButton;
    private ViewGroup foldingLayout;
    private SearchBar searchBarButton;

    /**
     * Kept as a field so onDetachedFromWindow removes the same instance that initViews registered.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * Replaced only by a non-empty list in setItemList; its indices line up with first-depth tab
     * positions for exposure logging, text colors and selection styling.
     */
    private List<CategoryTabVO> itemList;
    /**
     * Set by setCategoryTabStyle; once non-null it makes applyTabList turn tabColorEnabled on even
     * when no item has a color set.
     */
    private TextTab.Style tabStyle;
    /**
     * Both flags are recomputed in applyTabList and read by the first-depth tab listener at
     * selection time.
     */
    private boolean tabHighlightEnabled;
    private boolean tabColorEnabled;
    private TooltipManager tooltipManager;
    /**
     * Non-null only while a tooltip created by showCategoryTabTooltip may be showing;
     * hideCurrentTooltip clears it.
     */
    private String tooltipId;
    /**
     * Starts with no tabs, so showFixedSubCategoryIfNeeded, switchTabToFixed and
     * switchTabToScrollable do nothing until setFixedSubItemList fills it.
     */
    private SecondDepthTabCache secondDepthTabCache = SecondDepthTabCache.Companion.empty();

    /**
     * Screen width in pixels, compared with the global visible edges of tab views to decide
     * whether a tab is on screen.
     */
    private int deviceWidth = DeviceInfoUtil.getScreenWidth(getContext());
    /**
     * Global visible rects of the first-depth tab custom views, rebuilt by collectTabRects after
     * each tab list is applied.
     */
    private List<Rect> tabRects = new ArrayList<>();
    /**
     * Index of the last first-depth tab treated as on screen; onTabScrolled only moves it forward,
     * one step per scroll event.
     */
    private int loggedTabIndex = 0;

    /**
     * Resolved on first use in openSearch rather than at construction.
     */
    private final Lazy<CategorySearchNavigator> categorySearchNavigator = ViewGetModuleExtKt.injectLazy(this, CategorySearchNavigator.class);

    public RdsCategoryTabNavigator(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RdsCategoryTabNavigator(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation and listener setup happen here, so every view field is set before any public
        // method can be called.
        initViews();
    }

    /**
     * The whole list counts as rounded-rectangle tabs based on its first item alone; an empty list
     * gives false.
     */
    private boolean isRoundedRectTabList(List<CategoryTabVO> tabs) {
        return CollectionUtil.hasIndex(tabs, 0) && tabs.get(0).getViewType().equals("IMAGETAB_TYPE_ROUNDED_RECTANGLE");
    }

    /**
     * Navigation comes first, then the click log from the same search bar data.
     */
    private void onSearchBarClicked(SearchBarVO item, View v) {
        openSearch(item);
        ComponentLogFacade.sendClickLogs(item.getLoggingVO());
    }

    /**
     * Runs on every view-tree scroll change. It returns until the row is scrolled right and rects
     * exist. It then checks whether the right edge of the last logged tab fits within the screen
     * shifted by scrollX, and if so logs the next tab. Example: deviceWidth 1080, scrollX 200,
     * loggedTabIndex 3, tabRects[3].right 1250: 1250 <= 1280, so tab 4 is logged and becomes
     * loggedTabIndex. Each event advances at most one tab, and the last index is never passed.
     */
    private void onTabScrolled() {
        final int scrollX = categoryTabLayout.getScrollX();
        if (scrollX <= 0 || !CollectionUtil.isNotEmpty(tabRects)) return;

        if (loggedTabIndex < tabRects.size() - 1 && tabRects.get(loggedTabIndex).right <= deviceWidth + scrollX) {
            logTabImpression(++loggedTabIndex);
        }
    }

    /**
     * Posted from applyTabList so the tab custom views are laid out before their rects are
     * measured and their text colors are applied.
     */
    private void refreshTabStyle() {
        collectTabRects();
        CategoryTabEx.applyTabTextColors(categoryTabLayout, itemList, categoryTabLayout.getTabSelectedTextColor(), categoryTabLayout.getTabTextColor());
    }

    /**
     * For rounded tabs the area height is first shrunk to the height of the first visible item,
     * then it smooth-scrolls to the selected tab, or to 0 when none is selected.
     */
    private void scrollToSelectedContent(boolean isRoundedRectTab, List<CategoryTabVO> tabs) {
        if (isRoundedRectTab) {
            alignContentTabHeight();
        }
        int targetPosition = findSelectedIndex(tabs);
        contentLayout.smoothScrollToPosition(targetPosition);
    }

    private void scrollToSelectedFixedContent(boolean isRoundedRectTab, List<CategoryTabVO> tabs) {
        if (isRoundedRectTab) {
            alignFixedTabHeight();
        }
        int targetPosition = findSelectedIndex(tabs);
        fixedContentLayout.smoothScrollToPosition(targetPosition);
    }

    private void scrollFixedTabToPosition(int selectedPosition) {
        fixedContentLayout.smoothScrollToPosition(selectedPosition);
    }

    private void scrollContentTabToPosition(int selectedPosition) {
        contentLayout.smoothScrollToPosition(selectedPosition);
    }

    /**
     * When the injected navigator resolves to null the click only sends its log and opens nothing.
     */
    private void openSearch(SearchBarVO searchBarVo) {
        CategorySearchNavigator searchNavigator = categorySearchNavigator.getValue();
        if (searchNavigator != null) {
            searchNavigator.moveToSearch(searchBarVo.getCategory());
        }
    }

    /**
     * Ignores empty lists. The flags are read from itemList, which is the same list when called
     * from setItemList. The style refresh is posted so it runs after setData has built the tabs.
     */
    private void applyTabList(List<CategoryTabVO> tabs) {
        if (CollectionUtil.isEmpty(tabs) || categoryTabLayout == null) {
            return;
        }
        tabColorEnabled = CategoryTabEx.hasColorSet(itemList) || tabStyle != null;
        tabHighlightEnabled = CategoryTabEx.hasFlexBoxSet(itemList);
        categoryTabLayout.setData(tabs);
        categoryTabLayout.post(() -> refreshTabStyle());
    }

    /**
     * The multi-line setting and the rounded view-holder factory are applied before setData so the
     * items bind with them. The scroll is posted to run after layout, when item heights and
     * positions exist.
     */
    private void applySubTabList(List<CategoryTabVO> subItemList) {
        if (CollectionUtil.isEmpty(subItemList) || getContext() == null) {
            return;
        }

        setMultiLineTitle(subItemList);

        final boolean isRoundedRectTab = CollectionUtil.hasIndex(subItemList, 0) && subItemList.get(0).getViewType().equals("IMAGETAB_TYPE_ROUNDED_RECTANGLE");
        if (isRoundedRectTab) {
            setupSubRoundedTabs();
        }

        contentLayout.setData(subItemList);
        contentLayout.post(() -> scrollToSelectedContent(isRoundedRectTab, subItemList));
    }

    /**
     * Configures the fixed area for rounded-rectangle tabs: a starting height of 104dp, later
     * fitted to the item height by alignFixedTabHeight. All existing decorations are removed
     * before one is added, so repeated calls do not stack spacing.
     */
    private void setupContentRoundedTabs() {
        WidgetUtilKt.applyLayoutParams(fixedContentLayout, ViewGroup.LayoutParams.class, (layoutParams) ->{
            applyFixedTabLayoutHeight(layoutParams);
        });
        while (fixedContentLayout.getItemDecorationCount() > 0) {
            fixedContentLayout.removeItemDecorationAt(0);
        }
        fixedContentLayout.addItemDecoration(new RdsCategoryTabItemDecoration(), 0);

        fixedContentLayout.addViewHolderFactory("IMAGETAB_TYPE_ROUNDED_RECTANGLE",
                new RoundedSquareImageTextTabItemViewHolderFactory(fixedContentLayout.getTabMode()));
    }

    /**
     * Same setup as setupContentRoundedTabs, applied to the scrollable area, whose height is later
     * fitted by alignContentTabHeight.
     */
    private void setupSubRoundedTabs() {
        WidgetUtilKt.applyLayoutParams(contentLayout, ViewGroup.LayoutParams.class, (layoutParams) ->{
            applyContentTabLayoutHeight(layoutParams);
        });
        while (contentLayout.getItemDecorationCount() > 0) {
            contentLayout.removeItemDecorationAt(0);
        }
        contentLayout.addItemDecoration(new RdsCategoryTabItemDecoration(), 0);

        contentLayout.addViewHolderFactory("IMAGETAB_TYPE_ROUNDED_RECTANGLE",
                new RoundedSquareImageTextTabItemViewHolderFactory(contentLayout.getTabMode()));
    }

    /**
     * Records each tab's on-screen rect and logs every tab whose left edge lies within the screen
     * width. Because the check repeats for each i, loggedTabIndex ends on the last such tab.
     * Example: left edges 0, 300, 700, 1100 with width 1080 log tabs 0, 1 and 2 and leave
     * loggedTabIndex at 2, from where onTabScrolled continues.
     */
    private void collectTabRects() {
        tabRects.clear();
        for (int i = 0; i < categoryTabLayout.getTabCount(); i++) {
            Rect rect = new Rect();
            TabLayout.Tab categoryTab = categoryTabLayout.getTabAt(i);
            if (categoryTab != null) {
                View customView = categoryTab.getCustomView();
                if (customView != null) {
                    customView.getGlobalVisibleRect(rect);
                    tabRects.add(rect);
                }
            }
            if (tabRects.get(i).left <= deviceWidth) {
                loggedTabIndex = i;
                logTabImpression(loggedTabIndex);
            }
        }
    }

    /**
     * An index outside itemList, a null item or an item without logging data sends nothing.
     */
    private void logTabImpression(int index) {
        if (itemList != null && CollectionUtil.hasIndex(itemList, index)) {
            final CategoryTabVO vo = itemList.get(index);
            if (vo != null && vo.getLoggingVO() != null) {
                ComponentLogFacade.sendExposureLogs(vo.getLoggingVO());
            }
        }
    }

    /**
     * The fixed search bar follows the fixed area only when the bar has a category. Example:
     * VISIBLE with a null category gives GONE, and any non-VISIBLE value also gives GONE.
     */
    private void updateSearchBarVisibility(int visibility) {
        if (fixedSearchBarButton == null) return;

        final boolean hasCategory = searchBarVo != null && searchBarVo.getCategory() != null;
        final int searchVisibility = (visibility == View.VISIBLE && hasCategory) ? View.VISIBLE : View.GONE;
        fixedSearchBarButton.setVisibility(searchVisibility);
    }

    private static void setFixedTabHeight(int measuredHeight, ViewGroup.LayoutParams layoutParams) {
        layoutParams.height = measuredHeight;
    }

    private static void setContentTabHeight(int measuredHeight, ViewGroup.LayoutParams layoutParams) {
        layoutParams.height = measuredHeight;
    }

    /**
     * Only acts after layout: when no item is visible yet (-1) or its view is not found, the
     * height stays unchanged. The CenterLayoutManager set in setImageTab is the
     * LinearLayoutManager this checks for.
     */
    private void alignFixedTabHeight() {
        RecyclerView.LayoutManager layoutManager = fixedContentLayout.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePosition == -1) return;

            View view = linearLayoutManager.findViewByPosition(firstVisiblePosition);
            if (view == null) return;

            int measuredHeight = view.getHeight();
            WidgetUtilKt.applyLayoutParams(fixedContentLayout, ViewGroup.LayoutParams.class, (layoutParams) ->{
                setFixedTabHeight(measuredHeight, layoutParams);
            });
        }
    }

    /**
     * Same measurement as alignFixedTabHeight, applied to the scrollable area.
     */
    private void alignContentTabHeight() {
        RecyclerView.LayoutManager layoutManager = contentLayout.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            if (firstVisiblePosition == -1) return;

            View view = linearLayoutManager.findViewByPosition(firstVisiblePosition);
            if (view == null) return;

            int measuredHeight = view.getHeight();
            WidgetUtilKt.applyLayoutParams(contentLayout, ViewGroup.LayoutParams.class, (layoutParams) ->{
                setContentTabHeight(measuredHeight, layoutParams);
            });
        }
    }

    /**
     * Pushes the folding and fixed layouts down by the text tab height for the two scrollable
     * styles so they sit below the tab row. Any other style leaves the existing margins untouched
     * instead of setting them to 0.
     */
    private void applyTabStyleMargin(TextTab.Style tabStyle) {
        int topMargin = 0;
        if (tabStyle == TextTab.Style.SCROLLABLE_LARGE) {
            topMargin = getResources().getDimensionPixelSize(R.dimen.text_tab_height_large);
        } else if (tabStyle == TextTab.Style.SCROLLABLE_MEDIUM) {
            topMargin = getResources().getDimensionPixelSize(R.dimen.text_tab_height_medium);
        }
        if (topMargin > 0) {
            MarginLayoutParams foldingLp = (MarginLayoutParams) foldingLayout.getLayoutParams();
            foldingLp.topMargin = topMargin;
            foldingLayout.setLayoutParams(foldingLp);

            if (fixedLayout != null) {
                MarginLayoutParams fixedLp = (MarginLayoutParams) fixedLayout.getLayoutParams();
                fixedLp.topMargin = topMargin;
                fixedLayout.setLayoutParams(fixedLp);
            }
        }
    }

    /**
     * Keeps the fixed tab list, its container and the fixed search bar in step.
     */
    private void setFixedContentVisibility(int visibility) {
        fixedContentLayout.setVisibility(visibility);
        if (fixedLayout != null) {
            fixedLayout.setVisibility(visibility);
        }
        updateSearchBarVisibility(visibility);
    }

    /**
     * Colors only the fixed area, with the given resource colors passed to parseColorOrDefault as
     * fallbacks. The selected and deselected parts are applied separately, and either may be
     * absent.
     */
    private void setFixedSubCategoryTabColorSet(@Nullable CategoryColorSetVO colorSetVO) {
        if (colorSetVO == null) return;
        if (fixedContentLayout != null) {
            if (colorSetVO.getSelected() != null) {
                fixedContentLayout.getImageTabColors().setSelectedBorderColor(WidgetUtil.parseColorOrDefault(colorSetVO.getSelected().getBorderColor(), ContextCompat.getColor(getContext(), R.color.rds_green_700)));
                fixedContentLayout.getImageTabColors().setSelectedTextColor(WidgetUtil.parseColorOrDefault(colorSetVO.getSelected().getTextColor(), ContextCompat.getColor(getContext(), R.color.rds_green_700)));
            }
            if (colorSetVO.getDeselected() != null) {
                fixedContentLayout.getImageTabColors().setDeselectedTextColor(WidgetUtil.parseColorOrDefault(colorSetVO.getDeselected().getTextColor(), ContextCompat.getColor(getContext(), R.color.rds_bluegray_800)));
            }
        }
    }

    /**
     * A null value hides the bar. Otherwise both the bar and its edit text open search, so a tap
     * on either part reacts the same way.
     */
    private void bindSearchBar(SearchBar searchBar, SearchBarVO searchBarVO) {
        if (searchBar == null) return;

        if (searchBarVO == null) {
            searchBar.setVisibility(GONE);
        } else {
            searchBar.setTextWithNotify(SpannedUtil.buildSpannableList(getContext(), searchBarVO.getTitle()), false);
            View.OnClickListener searchBarClickListener = (v) -> onSearchBarClicked(searchBarVO, v);
            ClickHookDispatcher.setOnClickListener(searchBar.getEditText(), searchBarClickListener);
            ClickHookDispatcher.setOnClickListener(searchBar, searchBarClickListener);
            searchBar.setVisibility(VISIBLE);
        }
    }

    /**
     * Removes the scroll listener added in initViews before the view leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (categoryTabLayout != null) {
            categoryTabLayout.getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        }
        super.onDetachedFromWindow();
    }

    /**
     * These static accessors are what the anonymous listeners in initViews and setImageTab use, so
     * they read the current field values at event time.
     */
    static CategoryTabCommon.OnCategoryListener getCategoryListener(RdsCategoryTabNavigator rdsCategoryTabNavigator) {
        return rdsCategoryTabNavigator.categoryListener;
    }

    static TextTab getTextTab(RdsCategoryTabNavigator rdsCategoryTabNavigator) {
        return rdsCategoryTabNavigator.categoryTabLayout;
    }

    static boolean isTabColorEnabled(RdsCategoryTabNavigator rdsCategoryTabNavigator) {
        return rdsCategoryTabNavigator.tabColorEnabled;
    }

    static boolean isTabHighlightEnabled(RdsCategoryTabNavigator rdsCategoryTabNavigator) {
        return rdsCategoryTabNavigator.tabHighlightEnabled;
    }

    static List<CategoryTabVO> getItemList(RdsCategoryTabNavigator rdsCategoryTabNavigator) {
        return rdsCategoryTabNavigator.itemList;
    }

    @Override
    public void addImageTab(List list, View view, boolean z) {
    }

    @Override
    public void addTextTab(List list, View view, boolean z) {
    }

    /**
     * Selecting tab 0 goes through the registered tab listener, so the category listener receives
     * position 0. If tab 0 is already selected, TabLayout reports a reselection, which is
     * forwarded the same way.
     */
    @Override
    public void backToFirstCategoryTab() {
        if(categoryTabLayout != null) {
            TabLayout.Tab tab = categoryTabLayout.getTabAt(0);
            if(tab != null) {
                tab.select();
            }
        }
    }

    /**
     * With the cache emptied, the show and switch methods return early until setFixedSubItemList
     * supplies tabs again.
     */
    @Override
    public void clearSwitchTabCache() {
        secondDepthTabCache = SecondDepthTabCache.Companion.empty();
    }

    @Override
    public void displaySubCategory() {
        contentLayout.setVisibility(VISIBLE);
    }

    @Nullable
    @Override
    public View getFixedSearchBar() {
        return fixedSearchBarButton;
    }

    @Nullable
    @Override
    public View getFoldingView() {
        return foldingLayout;
    }

    /**
     * Returns -1 when the tab row is missing; otherwise returns TabLayout's selected position.
     */
    @Override
    public int getSelectedIndex() {
        if(categoryTabLayout != null) {
            return categoryTabLayout.getSelectedTabPosition();
        }
        return -1;
    }

    @Override
    public int getTabCount() {
        if(categoryTabLayout != null) {
            return categoryTabLayout.getTabCount();
        } else {
            return 0;
        }
    }

    @Override
    public View getUnFoldingView() {
        return categoryTabLayout;
    }

    /**
     * Leaves the fixed area as it is, unlike hideSubCategory, which also hides the fixed area and
     * its search bar.
     */
    @Override
    public void hideScrollableSubCategoryOnly() {
        contentLayout.setVisibility(GONE);
    }

    @Override
    public void hideSubCategory() {
        contentLayout.setVisibility(GONE);
        setFixedContentVisibility(GONE);
    }

    @Override
    public boolean isCategoryVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Applies to the first-depth row and the scrollable second-depth area. The ripple is set on
     * every call with a non-null value, falling back to the green resource color. The fixed area
     * is colored separately through setFixedSubCategoryTabColorSet.
     */
    @Override
    public void setCategoryTabColorSet(@Nullable CategoryColorSetVO colorSetVO) {
        if (colorSetVO == null) {
            return;
        }
        // Update first depth tab colors
        if (categoryTabLayout != null) {
            if (colorSetVO.getSelected() != null) {
                categoryTabLayout.setTabSelectedTextColor(WidgetUtil.parseColorOrDefault(colorSetVO.getSelected().getTextColor(), ContextCompat.getColor(getContext(), R.color.rds_green_700)));
                categoryTabLayout.setSelectedTabIndicatorColor(WidgetUtil.parseColorOrDefault(colorSetVO.getSelected().getBorderColor(), ContextCompat.getColor(getContext(), R.color.rds_green_700)));
            }
            if (colorSetVO.getDeselected() != null) {
                categoryTabLayout.setTabTextColor(WidgetUtil.parseColorOrDefault(colorSetVO.getDeselected().getTextColor(), ContextCompat.getColor(getContext(), R.color.rds_bluegray_800)));
            }
            categoryTabLayout.setTabRippleColor(ColorStateList.valueOf(WidgetUtil.parseColorOrDefault(colorSetVO.getRipple(), ContextCompat.getColor(getContext(), R.color.rds_green_50))));
        }
        // Update second depth tab colors
        if (contentLayout != null) {
            if (colorSetVO.getSelected() != null) {
                contentLayout.getImageTabColors().setSelectedBorderColor(WidgetUtil.parseColorOrDefault(colorSetVO.getSelected().getBorderColor(), ContextCompat.getColor(getContext(), R.color.rds_green_700)));
                contentLayout.getImageTabColors().setSelectedTextColor(WidgetUtil.parseColorOrDefault(colorSetVO.getSelected().getTextColor(), ContextCompat.getColor(getContext(), R.color.rds_green_700)));
            }
            if (colorSetVO.getDeselected() != null) {
                contentLayout.getImageTabColors().setDeselectedTextColor(WidgetUtil.parseColorOrDefault(colorSetVO.getDeselected().getTextColor(), ContextCompat.getColor(getContext(), R.color.rds_bluegray_800)));
            }
        }
    }

    /**
     * The string must match a TextTab.Style constant name; otherwise Enum.valueOf throws
     * IllegalArgumentException. The default resource colors are set here, so a later
     * setCategoryTabColorSet call is needed for custom first-depth colors to win.
     */
    @Override
    public void setCategoryTabStyle(@Nullable String tabStyleText) {
        if (tabStyleText != null) {
            tabStyle = TextTab.Style.valueOf(tabStyleText);
            categoryTabLayout.setStyle(tabStyle);
            categoryTabLayout.setTabRippleColorResource(R.color.rds_green_50);
            categoryTabLayout.setTabSelectedTextColor(getContext().getColor(R.color.rds_green_700));
            categoryTabLayout.setTabTextColor(getContext().getColor(R.color.rds_bluegray_800));
            applyTabStyleMargin(tabStyle);
        }
    }

    /**
     * An empty list hides the fixed area and leaves the cache unchanged. When the scrollable area
     * owns the tabs, only the cache is replaced (flag kept true) and nothing is drawn until
     * switchTabToFixed. Otherwise the tabs are cached as fixed-area tabs, the fixed area is shown
     * and the scrollable area is hidden.
     */
    @Override
    public void setFixedSubItemList(List subItemList, CategoryColorSetVO categoryColorSetVO) {
        if (CollectionUtil.isEmpty(subItemList) || getContext() == null) {
            setFixedContentVisibility(GONE);
            return;
        }

        // While the scrollable area shows the tabs, only update the cache
        if (secondDepthTabCache.isInScrollableArea()) {
            secondDepthTabCache = new SecondDepthTabCache(subItemList, categoryColorSetVO, true);
            return;
        }

        cacheSecondDepthTabs(subItemList, categoryColorSetVO);
        setFixedContentVisibility(VISIBLE);
        contentLayout.setVisibility(GONE);
        setFixedSubCategoryTabColorSet(categoryColorSetVO);

        setMultiLineTitle(subItemList);

        boolean isRoundedRectTab = isRoundedRectTabList(subItemList);
        if (isRoundedRectTab) {
            setupContentRoundedTabs();
        }

        fixedContentLayout.setData(subItemList);

        // Posted so the height fit and the scroll run after the new data is laid out.
        fixedContentLayout.post(() -> scrollToSelectedFixedContent(isRoundedRectTab, subItemList));
    }

    /**
     * As soon as one item is multi-line, the scrollable area's title limit becomes two lines. This
     * runs for fixed-area lists too. Lists without such items leave the current limit as it is.
     */
    private void setMultiLineTitle(@NonNull List<CategoryTabVO> subItemList) {
        for (CategoryTabVO item : subItemList) {
            if (item == null) continue;
            if (item.getViewType().equals("IMAGETAB_TYPE_MULTI_LINE")) {
                contentLayout.setTitleMaxLine(2);
                break;
            }
        }
    }

    /**
     * A null or empty list is ignored and the previous tabs stay.
     */
    @Override
    public void setItemList(@Nullable List<CategoryTabVO> itemList) {
        if(CollectionUtil.isNotEmpty(itemList)) {
            this.itemList = itemList;
            applyTabList(this.itemList);
        }
    }

    @Override
    public void setOnCategoryListener(@Nullable CategoryTabCommon.OnCategoryListener listener) {
        categoryListener = listener;
    }

    @Override
    public void setSearchBar(@Nullable SearchBarVO searchBarVo) {
        this.searchBarVo = searchBarVo;
        bindSearchBar(searchBarButton, searchBarVo);
        bindSearchBar(fixedSearchBarButton, searchBarVo);
    }

    /**
     * Fills the scrollable area without touching the cache or contentLayout's visibility;
     * displaySubCategory makes it visible.
     */
    @Override
    public void setSubItemList(@Nullable List<CategoryTabVO> subItemList) {
        if(CollectionUtil.isNotEmpty(subItemList)) {
            applySubTabList(subItemList);

            // Hide fixed area
            setFixedContentVisibility(GONE);
        }
    }

    @Override
    public void setVisible(int visible) {
        setVisibility(visible);
    }

    /**
     * Any earlier tooltip is hidden first. Only the first tab with tooltip data is considered: if
     * that tab has no custom view, the loop still stops and no tooltip is shown. Example: tabs 0
     * and 2 have tooltips and tab 0 has no view, so nothing appears. Items are cast to
     * CategoryTabVO.
     */
    @Override
    public void showCategoryTabTooltip(List tabVOS) {
        hideCurrentTooltip();

        if (categoryTabLayout == null || CollectionUtil.isEmpty(tabVOS)) {
            return;
        }

        TooltipNudgeDataVO tooltipNudgeDataVO = null;
        View tooltipAnchorView = null;

        // Only the first tab with a tooltip is considered
        for (int i = 0; i < tabVOS.size(); i++) {
            CategoryTabVO tabVO = (CategoryTabVO) tabVOS.get(i);
            if (tabVO.getTooltip() == null) {
                continue;
            }
            TabLayout.Tab tab = categoryTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                tooltipNudgeDataVO = tabVO.getTooltip();
                tooltipAnchorView = tab.getCustomView();
            }
            break;
        }

        if (tooltipNudgeDataVO != null && tooltipAnchorView != null) {
            tooltipId = tooltipNudgeDataVO.getId();
            tooltipManager = ((CommonUiModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonUiModuleEntryPoint.class)).getTooltipManager();
            tooltipManager.createTooltip(getContext(), tooltipNudgeDataVO, tooltipAnchorView, null);
            tooltipManager.show();
        }
    }

    /**
     * Shows the fixed area only when cached tabs exist and the scrollable area does not own them.
     */
    @Override
    public void showFixedSubCategoryIfNeeded() {
        if (!secondDepthTabCache.hasTabs()) return;
        if (secondDepthTabCache.isInScrollableArea()) return; // Scrollable area has the tabs
        setFixedContentVisibility(VISIBLE);
    }

    /**
     * Clears the scrollable flag before showFixedTabs, which redraws the fixed area from the
     * cached list and color set.
     */
    @Override
    public void switchTabToFixed() {
        if (!secondDepthTabCache.isInScrollableArea()) return; // Not in scrollable area, nothing to switch
        if (!secondDepthTabCache.hasTabs()) return; // No cached tabs

        secondDepthTabCache = secondDepthTabCache.withInScrollableArea(false);
        contentLayout.setVisibility(GONE);
        showFixedTabs();
    }

    /**
     * switchToScrollableTabs returns without setting the flag when the cache has no tabs.
     */
    @Override
    public void switchTabToScrollable() {
        if (secondDepthTabCache.isInScrollableArea()) return; // Already in scrollable mode
        switchToScrollableTabs();
    }

    /**
     * Returns the first selected item's index, or 0 when none is selected. Example: [a,
     * b(selected), c] gives 1. indexOf returns the first equal element, so an earlier item equal
     * to the selected one yields that earlier index.
     */
    private int findSelectedIndex(List<CategoryTabVO> list) {
        for (CategoryTabVO item : list) {
            if (item != null && item.isSelected()) {
                return list.indexOf(item);
            }
        }
        return 0;
    }

    /**
     * Starting height for rounded tabs before alignFixedTabHeight measures a real item.
     */
    private void applyFixedTabLayoutHeight(ViewGroup.LayoutParams params) {
        params.height = Dp.toPixels(104, getContext());
    }

    /**
     * Starting height for rounded tabs before alignContentTabHeight measures a real item.
     */
    private void applyContentTabLayoutHeight(ViewGroup.LayoutParams params) {
        params.height = Dp.toPixels(104, getContext());
    }

    // --- Cache management ---

    private void cacheSecondDepthTabs(List<CategoryTabVO> subItemList, CategoryColorSetVO colorSetVO) {
        // The false flag marks the fixed area as the owner of these tabs.
        secondDepthTabCache = new SecondDepthTabCache(subItemList, colorSetVO, false);
    }

    // --- Internal fixed tab display ---

    /**
     * Shows cached tabs in the fixed area, or hides the fixed area when there are none.
     * Does NOT update {@link SecondDepthTabCache#isInScrollableArea()}.
     */
    private void showFixedTabs() {
        List<CategoryTabVO> tabs = secondDepthTabCache.getTabs();
        if (CollectionUtil.isEmpty(tabs) || getContext() == null) {
            setFixedContentVisibility(GONE);
            return;
        }

        setFixedContentVisibility(VISIBLE);
        setFixedSubCategoryTabColorSet(secondDepthTabCache.getColorSet());
        setMultiLineTitle(tabs);

        if (isRoundedRectTabList(tabs)) {
            setupContentRoundedTabs();
        }

        int selectedIndex = findSelectedIndex(tabs);
        fixedContentLayout.setData(tabs);
        // Jumps straight to the selected tab, then smooth-scrolls again after layout so the center
        // layout manager can settle it.
        fixedContentLayout.scrollToPosition(selectedIndex);
        fixedContentLayout.post(() -> scrollFixedTabToPosition(selectedIndex));
    }

    /**
     * Shows cached second depth tabs in the scrollable area, scrolled to the selected tab.
     */
    private void switchToScrollableTabs() {
        if (!secondDepthTabCache.hasTabs()) return;

        List<CategoryTabVO> tabs = secondDepthTabCache.getTabs();
        if (CollectionUtil.isEmpty(tabs)) return;

        // Mark as now showing in the scrollable area
        secondDepthTabCache = secondDepthTabCache.withInScrollableArea(true);

        // Hide fixed area, show scrollable area
        setFixedContentVisibility(GONE);
        contentLayout.setVisibility(VISIBLE);

        final boolean isRoundedRectTab = isRoundedRectTabList(tabs);
        if (isRoundedRectTab) {
            setupSubRoundedTabs();
        }

        // Scroll to the selected item
        int selectedIndex = findSelectedIndex(tabs);
        contentLayout.setData(tabs);
        // Same jump-then-smooth-scroll as showFixedTabs, for the scrollable area.
        contentLayout.scrollToPosition(selectedIndex);
        contentLayout.post(() -> scrollContentTabToPosition(selectedIndex));
    }

    /**
     * Called from the constructor. Views are looked up before setImageTab and the listeners need
     * them. The scroll listener on the tab row's view tree drives onTabScrolled.
     */
    public void initViews() {
        inflate(getContext(), R.layout.product_list_rds_tab_header_c, this);
        categoryTabLayout = findViewById(R.id.category_tab_layout);
        contentLayout = findViewById(R.id.content_layout);
        fixedContentLayout = findViewById(R.id.fixed_content_layout);
        fixedLayout = findViewById(R.id.fixed_layout);
        fixedSearchBarButton = findViewById(R.id.fixed_search_bar_button);

        setImageTab(contentLayout);
        setImageTab(fixedContentLayout);

        foldingLayout = findViewById(R.id.folding_layout);
        searchBarButton = findViewById(R.id.search_bar_button);

        scrollChangedListener = RdsCategoryTabNavigator.this::onTabScrolled;
        categoryTabLayout.getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
        ClickHookDispatcher.addOnTabSelectedListener(categoryTabLayout, new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A reselected tab is reported through the same callback and position as a new
                // selection.
                if(getCategoryListener(RdsCategoryTabNavigator.this) != null) {
                    getCategoryListener(RdsCategoryTabNavigator.this).onCategoryChanged(tab.getPosition());
                }
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (getCategoryListener(RdsCategoryTabNavigator.this) != null) {
                    getCategoryListener(RdsCategoryTabNavigator.this).onCategoryChanged(tab.getPosition());
                }

                // The indicator color for the chosen tab comes from its item data, with the green
                // resource color as the fallback passed in.
                if (isTabColorEnabled(RdsCategoryTabNavigator.this)) {
                    CategoryTabEx.applySelectedIndicatorColor(getTextTab(RdsCategoryTabNavigator.this), tab, getItemList(RdsCategoryTabNavigator.this), RdsCategoryTabNavigator.this.getResources().getColor(R.color.rds_green_700));
                }

                if (isTabHighlightEnabled(RdsCategoryTabNavigator.this)) {
                    CategoryTabEx.applyTabFlexBoxStyle(tab, getItemList(RdsCategoryTabNavigator.this), true);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Only unselection undoes the highlight style; indicator colors are set again on
                // the next selection.
                if (isTabHighlightEnabled(RdsCategoryTabNavigator.this)) {
                    CategoryTabEx.applyTabFlexBoxStyle(tab, getItemList(RdsCategoryTabNavigator.this), false);
                }
            }
        });
    }

    /**
     * Both image tab areas share this setup: a horizontal center layout manager without prefetch,
     * fixed size, and a listener that reports selection and reselection as onSubCategoryChanged.
     */
    private void setImageTab(@NonNull final ImageTab imageTab) {
        LinearLayoutManager layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, false);
        layoutManager.setItemPrefetchEnabled(false);

        imageTab.setLayoutManager(layoutManager);
        imageTab.setHasFixedSize(true);
        imageTab.addImageTabListener(new ImageTabListener() {
            @Override
            public void onTabSelected(final ImageTabItem imageTabItem, int position) {
                if (getCategoryListener(RdsCategoryTabNavigator.this) != null) {
                    getCategoryListener(RdsCategoryTabNavigator.this).onSubCategoryChanged(position);
                }
            }

            @Override
            public void onTabReselected(final ImageTabItem imageTabItem, int position) {
                if (getCategoryListener(RdsCategoryTabNavigator.this) != null) {
                    getCategoryListener(RdsCategoryTabNavigator.this).onSubCategoryChanged(position);
                }
            }

            @Override
            public void onTabUnselected(ImageTabItem imageTabItem, int position) {
                // Do nothing.
            }

            @Override
            public void onBindTab(final ImageTabItem imageTabItem, int position) {
                // Sends the exposure log on each bind of a tab item that carries logging data.
                if (imageTabItem instanceof CategoryTabVO) {
                    final CategoryTabVO categoryTabVO = (CategoryTabVO) imageTabItem;
                    if (categoryTabVO.getLoggingVO() != null) {
                        ComponentLogFacade.sendExposureLogs(categoryTabVO.getLoggingVO());
                    }
                }
            }
        });
    }

    /**
     * Does nothing when no tooltip was created. The id is cleared so a second call does not hide
     * it again.
     */
    private void hideCurrentTooltip() {
        if (tooltipManager != null && tooltipId != null) {
            tooltipManager.hideTooltip(tooltipId);
            tooltipId = null;
        }
    }

}
