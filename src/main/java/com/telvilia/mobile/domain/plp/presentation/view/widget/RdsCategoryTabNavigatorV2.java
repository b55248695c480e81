/*
 * Hosts a header of horizontal category tab strips, each either a text tab or an image tab, inside
 * a frame inflated from a layout that also holds a search bar, a module tab container and a
 * folding layout. Strips arrive through addTextTab and addImageTab, which fill a first slot and
 * then replace a second one, or through addModuleTab, which appends strips in order to moduleTabs
 * and places each in the folding layout or in the container just before the folding layout. Every
 * add path and both category update methods overwrite the shared itemList, which binding, the
 * selected-index scrolls and impression logging all read. Selections on any strip go to one
 * OnCategoryListener: a category change for the first strip and a sub-category change for any
 * other. clearModuleTabs and trimModuleTabs take the module layout apart again, including the 1dp
 * dividers found by their fold tag.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.category.CategoryColorSetVO;
import com.telvilia.mobile.common.dto.category.CategoryTabEntityVO;
import com.telvilia.mobile.common.dto.category.CategoryTabVO;
import com.telvilia.mobile.common.dto.category.SearchBarVO;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.module.di.ViewGetModuleExtKt;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.recyclerview.layoutmanager.CenterLayoutManager;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.domain.plp.R;
import com.telvilia.mobile.domain.plp.common.activitymodule.CategorySearchNavigator;
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabCommon;
import com.telvilia.mobile.domain.plp.common.widget.CategoryTabSearchBar;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.ImageTab;
import com.telvilia.mobile.rds.units.ImageTabListener;
import com.telvilia.mobile.rds.units.TextTab;
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem;
import com.telvilia.mobile.rds.units.search.SearchBar;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;

/**
 * RDS 기반 카테고리 탭 네비게이터
 *
 * - 레이아웃: product_list_rds_tab_header_v2.xml
 * - 인플레이션 시점: 생성자
 * - RDS TextTab 또는 ImageTab을 모듈 탭으로 배치
 */
public class RdsCategoryTabNavigatorV2 extends FrameLayout implements CategoryTabCommon, CategoryTabSearchBar {

    /**
     * Height in dp of a strip added through addImageTab. Module image strips use wrap_content
     * instead.
     */
    private static final int TAB_IMAGE_HEIGHT = 101;
    /**
     * Divider thickness in dp, used by addDivider and showStickyBottomDivider.
     * removeFoldBehaviorViews also matches a child's height against this value in pixels, so
     * dividers are only created and removed in step while all three use it.
     */
    private static final int TAB_DIVIDER_HEIGHT = 1;
    /** param : tab 높이, TextTab의 최소 높이 고정용 */
    private static final int MIN_TAB_SIZE_DP = 42;
    /**
     * Left and right padding in dp for text strips added through addModuleTab; top and bottom
     * padding are set to zero.
     */
    private static final int TAB_DEFAULT_PADDING_DP = 10;

    /**
     * Global visible rectangles of the bound text tab's custom views, rebuilt by recordVisibleTabs
     * and read by onTextTabScrolled to decide when the next tab has come into view.
     */
    private final List<Rect> tabRects = new ArrayList<>();
    /**
     * Read once while the field initialisers run; the field is final, so it is never refreshed
     * afterwards.
     */
    private final int screenWidth = DeviceInfoUtil.getScreenWidth(getContext());
    /**
     * Index of the last text tab whose impression was logged. recordVisibleTabs sets it, and
     * scrolling only ever raises it, one step per scroll callback.
     */
    private int lastVisibleIndex = 0;

    /**
     * First strip added by any add method. Selections on it are reported as category changes, and
     * getSelectedIndex, getTabCount and selectTabInFirstView read it only when it is a TextTab.
     */
    private View firstTabView = null;
    /**
     * Sub-category strip from addTextTab or addImageTab; each later call to either replaces it.
     * addModuleTab never sets it.
     */
    private View secondTabView = null;
    /**
     * Order matters: index 0 is what getFirstModuleTab returns, the last entry is what the bottom
     * divider methods act on, and trimModuleTabs keeps only index 0.
     */
    private final List<View> moduleTabs = new ArrayList<>();  // [모듈화] 추가된 모든 모듈 탭 순차 저장
    /**
     * Created on first use by showStickyBottomDivider and reused after that;
     * removeStickyBottomDivider detaches it and sets the field back to null.
     */
    @Nullable
    private View stickyBottomDivider = null;  // [모듈화] 스티키 하단 고정 구분선 (ImageTab용)

    /**
     * Strips and dividers added with fold set are appended here. Non-folding module strips are
     * inserted at this layout's index inside moduleTabContainer, so they stack above it in the
     * order they arrive.
     */
    private ViewGroup foldingLayout;
    private ViewGroup moduleTabContainer; // [모듈화] 모듈 탭 컨테이너
    /**
     * setSearchBar checks this for null, so a layout without the search bar id leaves the bar
     * calls without effect.
     */
    private SearchBar searchBar;

    /**
     * Held so onDetachedFromWindow can remove the same listener instance; each setupTextTab call
     * stores a new one here.
     */
    private ViewTreeObserver.OnScrollChangedListener scrollChangedListener;
    /**
     * May be null, in which case every selection callback is dropped.
     */
    private OnCategoryListener categoryListener;
    /**
     * Always the most recently accepted list. Impression logging indexes into it, so a later add
     * with a different list changes what a text tab's positions log.
     */
    private List<CategoryTabVO> itemList;

    /**
     * Resolved on the first getValue, which happens only when a search bar click carries a
     * category.
     */
    private final Lazy<CategorySearchNavigator> searchNavigatorLazy =
            ViewGetModuleExtKt.injectLazy(this, CategorySearchNavigator.class);

    /**
     * Passes a zero default style attribute on to the three-argument constructor.
     */
    public RdsCategoryTabNavigatorV2(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RdsCategoryTabNavigatorV2(@NonNull final Context context,
                                   @Nullable final AttributeSet attrs,
                                   final int defStyleAttr) {
        // Views are inflated here, so the container, folding layout and search bar fields are set
        // before any add method can run.
        super(context, attrs, defStyleAttr);

        // 레이아웃 인플레이션
        inflateViews();
    }

    /**
     * [모듈화] 두 모듈 사이 구분선 추가 (bluegray_150 색상, 1dp 높이)
     */
    private void addDivider(final boolean fold) {
        // Divider that separates two module strips; its pixel height is what
        // removeFoldBehaviorViews later matches on.
        View line = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                Dp.convertToPixels(getContext(), TAB_DIVIDER_HEIGHT));
        line.setLayoutParams(params);
        line.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.rds_bluegray_150));
        // fold 여부를 tag로 기록 → removeFoldBehaviorViews에서 구분선 식별에 사용
        line.setTag(R.id.tag_is_fold_behavior, fold);

        // A folding divider is appended to the folding layout. Otherwise it goes in at the folding
        // layout's current index, just after the strips already placed in the container. Without
        // the folding layout the divider is never attached.
        if (fold && foldingLayout != null) {
            foldingLayout.addView(line);
        } else if (moduleTabContainer != null && foldingLayout != null) {
            int foldIndex = moduleTabContainer.indexOfChild(foldingLayout);
            if (foldIndex >= 0) {
                moduleTabContainer.addView(line, foldIndex);
            }
        }
    }

    /**
     * [모듈화] List에서 isSelected=true인 아이템의 인덱스 반환. 없으면 0.
     */
    private int findSelectedIndex(final List<CategoryTabVO> list) {
        // Returns the position of the first selected non-null entry; null entries are skipped.
        // Example: flags false, true, true give 1. An empty list or no selection gives 0, so
        // callers fall back to the first tab.
        for (final CategoryTabVO vo : list) {
            if (vo != null && vo.isSelected()) {
                return list.indexOf(vo);
            }
        }
        return 0;
    }

    /**
     * 두 번째 탭 배치용 파라미터. 두 번째 탭이 있으면 첫 번째 탭 높이만큼 위쪽 여백을 둔다.
     */
    @NonNull
    private ViewGroup.MarginLayoutParams getSecondTabParams() {
        // The second strip is pushed below the first by the first strip's measured height.
        // Example: a visible first strip 120px tall gives a 120px top margin, and a gone first
        // strip gives 0. getHeight is still 0 before the first layout pass, and without a second
        // strip plain match_parent by wrap_content params come back.
        ViewGroup.MarginLayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (secondTabView == null) {
            return params;
        }
        final int topMargin = firstTabView != null && firstTabView.getVisibility() != View.GONE
                ? firstTabView.getHeight() : 0;
        params.setMargins(0, topMargin, 0, 0);
        return params;
    }

    /**
     * 첫 번째 탭 뷰가 TextTab이면 position 탭 선택. 스크롤 없음.
     */
    private void selectTabInFirstView(final int position) {
        // Only a TextTab first strip is handled; an image first strip or none leaves the selection
        // unchanged.
        if (firstTabView != null && firstTabView instanceof TextTab) {
            TabLayout.Tab tab = ((TextTab) firstTabView).getTabAt(position);
            if (tab != null) {
                tab.select();
            }
        }
    }

    /**
     * Binds itemList and jumps straight to the selected index. The centring is posted so it runs
     * once the strip has laid out its children, because the offset needs the child's width.
     */
    private void bindImageTabWithScroll(final ImageTab tab, final boolean shouldSelectTab) {
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        tab.setData(itemList);

        final int selectedIndex = findSelectedIndex(itemList);
        tab.scrollToPosition(selectedIndex);
        tab.post(() -> scrollToCenterPositionFixed(tab, selectedIndex));
    }

    @Override
    public int getSelectedIndex() {
        // Returns -1 when the first strip is an ImageTab or absent, since only TextTab exposes a
        // selected position here.
        if (firstTabView != null && firstTabView instanceof TextTab) {
            return ((TextTab) firstTabView).getSelectedTabPosition();
        }
        return -1;
    }

    @Nullable
    public View getFirstModuleTab() {
        // Returns null before any module strip is added and after clearModuleTabs.
        return moduleTabs.isEmpty() ? null : moduleTabs.get(0);
    }

    @Override
    @Nullable
    public View getFoldingView() {
        return foldingLayout;
    }

    public int getModuleTabCount() {
        return moduleTabs.size();
    }

    @Override
    public int getTabCount() {
        // Only a TextTab first strip is counted; an image first strip reports 0.
        if (firstTabView != null && firstTabView instanceof TextTab) {
            return ((TextTab) firstTabView).getTabCount();
        }
        return 0;
    }

    @Override
    public void hideSubCategory() {
        // Hides only the second strip; module strips and the first strip are not touched.
        if (secondTabView == null) {
            return;
        }
        secondTabView.setVisibility(View.GONE);
    }

    @Override
    public void hideScrollableSubCategoryOnly() {
        hideSubCategory();
    }

    /**
     * The three methods below are left empty, so the tab mode set when a strip is added stays as
     * it is.
     */
    @Override
    public void switchTabToScrollable() {
        // no-op
    }

    @Override
    public void switchTabToFixed() {
        // no-op
    }

    @Override
    public void clearSwitchTabCache() {
        // no-op
    }

    @Override
    public boolean isCategoryVisible() {
        // Checks only this view's own visibility flag, not whether its ancestors are shown.
        return getVisibility() == VISIBLE;
    }

    /**
     * Navigation is requested before the click log is sent; when the data carries no category,
     * only the log is sent.
     */
    private void onSearchBarClicked(final SearchBarVO data, final View view) {
        moveToSearchCategory(data);
        ComponentLogFacade.sendClickLogs(data.getLoggingVO());
    }

    /**
     * ImageTab 설정
     * - 레이아웃 매니저 설정
     * - 카테고리 변경 콜백
     * - 로깅 처리
     */
    private void setupImageTab(final ImageTab tab) {
        // Horizontal centring layout manager with item prefetch turned off. setHasFixedSize tells
        // the RecyclerView that adapter changes do not alter its own size.
        final RecyclerView.LayoutManager layoutManager = new CenterLayoutManager(getContext(), RecyclerView.HORIZONTAL, false, false);
        layoutManager.setItemPrefetchEnabled(false);
        tab.setLayoutManager(layoutManager);
        tab.setHasFixedSize(true);

        // Selection and reselection are treated alike and report the position. firstTabView is
        // compared when the callback fires, so the category or sub-category role follows the field
        // at that moment, not at the time the listener was attached.
        tab.addImageTabListener(new ImageTabListener() {
            @Override
            public void onTabSelected(final ImageTabItem tabItem, final int position) {
                if (categoryListener != null) {
                    if (firstTabView == tab) {
                        categoryListener.onCategoryChanged(position);
                    } else {
                        categoryListener.onSubCategoryChanged(position);
                    }
                }
            }

            @Override
            public void onTabReselected(final ImageTabItem tabItem, final int position) {
                if (categoryListener != null) {
                    if (firstTabView == tab) {
                        categoryListener.onCategoryChanged(position);
                    } else {
                        categoryListener.onSubCategoryChanged(position);
                    }
                }
            }

            @Override
            public void onTabUnselected(final ImageTabItem tabItem, final int position) {
                // No-op
            }

            @Override
            public void onBindTab(final ImageTabItem target, final int position) {
                // Image tabs log exposure on each bind of a CategoryTabVO that has logging data,
                // instead of through tabRects as text tabs do.
                if (target instanceof CategoryTabVO) {
                    CategoryTabVO tabVO = (CategoryTabVO) target;
                    if (tabVO.getLoggingVO() != null) {
                        ComponentLogFacade.sendExposureLogs(tabVO.getLoggingVO());
                    }
                }
            }
        });
    }

    /**
     * TextTab 리스너 설정
     * - 스크롤 시 노출 로깅
     * - 카테고리 변경 콜백
     */
    private void setupTextTab(final TextTab tab) {
        // 스크롤 리스너 설정 (가시성 추적용)
        scrollChangedListener = () -> onTextTabScrolled(tab);
        // The listener is registered on the strip's view tree observer, which calls it for scrolls
        // anywhere in that tree. onTextTabScrolled then reads this strip's own scrollX.
        tab.getViewTreeObserver()
                .addOnScrollChangedListener(scrollChangedListener);

        // Same routing as the image listener: selection and reselection both report tabItem's
        // position, split by whether this strip is firstTabView when the event arrives.
        ClickHookDispatcher.addOnTabSelectedListener(tab, new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(final TabLayout.Tab tabItem) {
                if (categoryListener != null) {
                    if (firstTabView == tab) {
                        categoryListener.onCategoryChanged(tabItem.getPosition());
                    } else {
                        categoryListener.onSubCategoryChanged(tabItem.getPosition());
                    }
                }
            }

            @Override
            public void onTabReselected(final TabLayout.Tab tabItem) {
                if (categoryListener != null) {
                    if (firstTabView == tab) {
                        categoryListener.onCategoryChanged(tabItem.getPosition());
                    } else {
                        categoryListener.onSubCategoryChanged(tabItem.getPosition());
                    }
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {
                //no-op
            }
        });
    }

    private void onTextTabScrolled(final TextTab tab) {
        // Moves forward by at most one tab per scroll event. tabRects were captured before
        // scrolling, so screenWidth plus scrollX is the right edge of the visible range in those
        // coordinates. Example: screenWidth 1080, scrollX 200 and a right edge of 1250 give 1250
        // <= 1280, so the index moves from 3 to 4 and tab 4 is logged. Scrolling back never lowers
        // the index, so each tab is logged by scrolling at most once per recording.
        final int currentScrollPosition = tab.getScrollX();
        if (currentScrollPosition > 0 && CollectionUtil.isNotEmpty(tabRects)
                && lastVisibleIndex < tabRects.size() - 1
                && tabRects.get(lastVisibleIndex).right <= screenWidth + currentScrollPosition) {
            lastVisibleIndex++;
            logTabImpression(lastVisibleIndex);
        }
    }

    private void hideStickyBottomDivider() {
        // The divider is only hidden and stays attached, so showStickyBottomDivider just makes it
        // visible again.
        if (stickyBottomDivider != null) {
            stickyBottomDivider.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes only the listener held in scrollChangedListener. With no first strip, nothing is
        // removed.
        if (firstTabView != null) {
            final ViewTreeObserver viewTreeObserver = firstTabView.getViewTreeObserver();
            viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener);
        }

        super.onDetachedFromWindow();
    }

    private void moveToSearchCategory(final SearchBarVO data) {
        // Does nothing when the data has no category or the injected navigator is null.
        if (data.getCategory() != null) {
            CategorySearchNavigator navigator = searchNavigatorLazy.getValue();
            if (navigator != null) {
                navigator.moveToSearch(data.getCategory());
            }
        }
    }

    /**
     * Marks as selected exactly the entries whose categoryId equals category and clears all
     * others. Only an ImageTab first module strip is then rebound. stopScroll halts any running
     * scroll so it cannot override the jump, and the posted centring runs after layout. A TextTab
     * first module strip is re-marked but not rebound.
     */
    public void updateCategoryTabs(final String category, final List<CategoryTabVO> categoryTabs) {
        if (category == null || categoryTabs == null) {
            return;
        }

        itemList = categoryTabs;

        for (int i = 0; i < categoryTabs.size(); i++) {
            CategoryTabVO categoryVO = categoryTabs.get(i);
            if (categoryVO != null) {
                categoryVO.setSelected(category.equals(categoryVO.getCategoryId()));
            }
        }

        View tabs = getFirstModuleTab();
        if (tabs instanceof ImageTab) {
            ImageTab tab = (ImageTab) tabs;
            tab.stopScroll();
            tab.setData(itemList);
            final int selectedIndex = findSelectedIndex(itemList);
            tab.scrollToPosition(selectedIndex);
            tab.post(() -> scrollToCenterPosition(tab, selectedIndex));
        }
    }


    /**
     * Marks entries the same way as updateCategoryTabs but touches no view; the new selection
     * shows only when a later bind reads itemList.
     */
    public void markSelectedCategory(final String category, final List<CategoryTabVO> categoryTabs) {
        if (category == null || categoryTabs == null) {
            return;
        }

        itemList = categoryTabs;

        for (int i = 0; i < categoryTabs.size(); i++) {
            CategoryTabVO categoryVO = categoryTabs.get(i);
            if (categoryVO != null) {
                categoryVO.setSelected(category.equals(categoryVO.getCategoryId()));
            }
        }
    }

    private static void scrollToCenterPosition(final ImageTab imageTab, final int position) {
        // A strip that is no longer attached to the window is left alone.
        if (!imageTab.isAttachedToWindow()) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = imageTab.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            final View childView = linearLayoutManager.findViewByPosition(position);
            if (childView != null) {
                // The offset lines up the centres. Example: a 1080px strip and a 200px child put
                // the item 540 - 100 = 440px from the start. If the child is not laid out yet, a
                // plain scroll brings it into view without centring.
                linearLayoutManager.scrollToPositionWithOffset(
                        position,
                        imageTab.getWidth() / 2 - childView.getWidth() / 2);
            } else {
                imageTab.scrollToPosition(position);
            }
        }
    }

    /**
     * Follows the same centring steps as scrollToCenterPosition and is called from
     * bindImageTabWithScroll on the module image path.
     */
    private static void scrollToCenterPositionFixed(final ImageTab imageTab, final int position) {
        if (!imageTab.isAttachedToWindow()) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = imageTab.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            final View childView = linearLayoutManager.findViewByPosition(position);
            if (childView != null) {
                linearLayoutManager.scrollToPositionWithOffset(
                        position,
                        imageTab.getWidth() / 2 - childView.getWidth() / 2);
            } else {
                imageTab.scrollToPosition(position);
            }
        }
    }

    private void smoothScrollToSelected(final ImageTab imageTab) {
        // Reads itemList when the posted task runs, not when it was posted, so a list swapped in
        // before then decides the target.
        final int selectedIndex = findSelectedIndex(itemList);
        imageTab.smoothScrollToPosition(selectedIndex);
    }

    // === CategoryTabCommon 구현 ===

    /**
     * 카테고리 선택 리스너 등록
     */
    @Override
    public void setOnCategoryListener(@Nullable OnCategoryListener listener) {
        // Passing null stops all selection callbacks.
        this.categoryListener = listener;
    }

    @Override
    public void addTextTab(List items, View textTab, boolean fold) {
        // Two-slot path: the first call sets firstTabView, and each later call replaces the second
        // strip. The old strip is removed from this frame and from the folding layout, since it
        // may sit in either. The strip is not added to moduleTabs, so trimming and the bottom
        // divider ignore it. An empty list returns before anything is stored.
        if (CollectionUtil.isEmpty(items)) {
            return;
        }
        final TextTab tab = (TextTab) textTab;
        itemList = items;

        // The A/B test result decides whether listeners are attached before or after binding. That
        // in turn decides whether events raised while setData runs reach the listeners.
        if (!CommonABTestMap.isTcForRLUX2026W11()) {
            setupTextTab(tab);
        }

        tab.setMinimumHeight(Dp.convertToPixels(getContext(), MIN_TAB_SIZE_DP));

        bindTextTab(tab);

        if (CommonABTestMap.isTcForRLUX2026W11()) {
            setupTextTab(tab);
        }

        // 첫 탭이 이미 있으면 기존 두 번째 탭을 제거하고 새 탭으로 교체
        if (firstTabView == null) {
            firstTabView = tab;
        } else {
            removeView(secondTabView);
            if (foldingLayout != null) {
                foldingLayout.removeView(secondTabView);
            }
            secondTabView = tab;
        }

        // Folding placement needs the folding layout; without it the strip goes directly into this
        // frame.
        if (fold && foldingLayout != null) {
            foldingLayout.addView(tab);
            return;
        }
        addView(tab);
    }

    @Override
    public void addImageTab(List items, View imageTab, boolean fold) {
        // Image strips get TAB_IMAGE_HEIGHT, scrollable mode and a posted smooth scroll to the
        // selected entry, then fill the first or second slot the way addTextTab does.
        if (CollectionUtil.isEmpty(items)) {
            return;
        }
        final ImageTab tab = (ImageTab) imageTab;
        itemList = items;
        setupImageTab(tab);
        RecyclerView.LayoutParams imageTabParams =
                new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Dp.convertToPixels(getContext(),
                        TAB_IMAGE_HEIGHT));
        tab.setLayoutParams(imageTabParams);
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        tab.setVisibility(View.VISIBLE);

        bindImageTab(tab);

        // 첫 탭이 이미 있으면 기존 두 번째 탭을 제거하고 새 탭으로 교체
        if (firstTabView == null) {
            firstTabView = tab;
        } else {
            removeView(secondTabView);
            if (foldingLayout != null) {
                foldingLayout.removeView(secondTabView);
            }
            secondTabView = tab;
        }

        if (fold && foldingLayout != null) {
            // The margin params are built after the slot is assigned, so only a second strip is
            // pushed below the first. They replace the RecyclerView params set above.
            foldingLayout.addView(tab, getSecondTabParams());
            return;
        }
        addView(tab, getSecondTabParams());
    }

    private void bindImageTab(final ImageTab tab) {
        // The smooth scroll is posted, so it uses the selection in itemList at the time it runs.
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        tab.setData(itemList);
        tab.post(() -> smoothScrollToSelected(tab));    }

    private void bindTextTab(final TextTab tab) {
        if (CollectionUtil.isEmpty(itemList)) {
            return;
        }
        // Tab bounds are recorded in a posted task, after the new tabs have had a chance to be
        // laid out, so getGlobalVisibleRect reflects their positions.
        tab.setData(itemList);
        tab.post(() -> recordVisibleTextTabs(tab));
    }

    /**
     * The list setters below have no effect. Lists reach this view only through the add and update
     * methods.
     */
    @Override
    public void setItemList(@Nullable List<CategoryTabVO> items) {
        // no-op
    }

    @Override
    public void setSubItemList(@Nullable List<CategoryTabVO> items) {
        // V2에서는 subItemList 미사용
    }

    @Override
    public void setFixedSubItemList(List items, CategoryColorSetVO colorSet) {
        // no-op
    }

    @Override
    public void showFixedSubCategoryIfNeeded() {
        // no-op
    }

    /**
     * 두 번째 카테고리 탭 표시
     */
    @Override
    public void displaySubCategory() {
        if (secondTabView == null) {
            return;
        }
        secondTabView.setVisibility(View.VISIBLE);
    }

    /**
     * 카테고리 탭을 첫 번째 탭으로 초기화
     */
    @Override
    public void backToFirstCategoryTab() {
        // Works only when the first strip is a TextTab; see selectTabInFirstView.
        selectTabInFirstView(0);
    }

    /**
     * 카테고리 탭 여백 설정
     * - RDS 버전에서는 미지원
     */
    @Override
    public void setCategoryTabStyle(@Nullable String specifiedTabMarginTop) {
        // RDS 버전에서는 탭 마진 설정 미지원
        // no-op
    }

    // === CategoryTabSearchBar 구현 ===
    @Override
    public void setVisible(int visibility) {
        // 카테고리 네비게이터 전체 가시성 제어
        this.setVisibility(visibility);
    }

    @Override
    public void setSearchBar(@Nullable SearchBarVO item) {
        // A null item hides the bar. Otherwise the title is built as a span list, and both the
        // edit text and the bar get the same click handler, so a tap on either navigates and logs
        // with the item given here.
        if (searchBar == null) {
            return;
        }
        if (item == null) {
            searchBar.setVisibility(View.GONE);
        } else {
            searchBar.setVisibility(View.VISIBLE);
            SpannableString spannedTitle =
                    SpannedUtil.buildSpannableList(getContext(), item.getTitle());
            searchBar.setTextWithNotify(spannedTitle, false);
            final View.OnClickListener onClickListener = (view) -> onSearchBarClicked(item, view);
            ClickHookDispatcher.setOnClickListener(searchBar.getEditText(), onClickListener);
            ClickHookDispatcher.setOnClickListener(searchBar, onClickListener);
        }
    }

    @Override
    public void showCategoryTabTooltip(final List categoryTabVOs) {
        // no-op
    }

    /**
     * Always null: this layout has no separate fixed search bar or unfolding view.
     */
    @Nullable
    @Override
    public View getFixedSearchBar() {
        // No-op
        return null;
    }

    @Nullable
    @Override
    public View getUnFoldingView() {
        // No-op
        return null;
    }

    /**
     * Inflates into this frame and stores the three child views that the other methods null-check
     * before use.
     */
    public void inflateViews() {
        inflate(getContext(), R.layout.product_list_rds_tab_header_v2, this);
        moduleTabContainer = findViewById(R.id.module_tab_container);
        foldingLayout = findViewById(R.id.folding_layout);
        searchBar = findViewById(R.id.search_bar_button);
    }

    @Override
    public void setCategoryTabColorSet(@Nullable CategoryColorSetVO colorSet) {
        // A null colour set changes nothing. Colours go to firstTabView and secondTabView,
        // whatever type each is; other module strips keep the colours given to addModuleTab.
        if (colorSet == null) {
            return;
        }

        applyColorSet(colorSet, firstTabView);
        applyColorSet(colorSet, secondTabView);
    }

    /** [모듈화] 마지막 모듈에 하단 고정 구분선 표시/제거 (TextTab/ImageTab 타입 분기) */
    public void setLastModuleTabBottomDividerVisible(final boolean isVisible) {
        // Only the last entry of moduleTabs is affected. A TextTab draws its own divider, while an
        // ImageTab gets the separate sticky view placed after it in its parent.
        if (moduleTabs.isEmpty()) {
            return;
        }
        final View tab = moduleTabs.get(moduleTabs.size() - 1);
        if (tab instanceof TextTab) {
            ((TextTab) tab).setHasDivider(isVisible);
        } else if (tab instanceof ImageTab) {
            if (isVisible) {
                showStickyBottomDivider(tab);
            } else {
                hideStickyBottomDivider();
            }
        }
    }

    private void recordVisibleTextTabs(final TextTab tab) {
        recordVisibleTabs(tab);
    }

    private void recordVisibleTabs(final TextTab tab) {
        // Rebuilds tabRects from scratch and logs every tab whose left edge is within the screen
        // width, leaving lastVisibleIndex at the highest such index. Example: a 1080px screen and
        // left edges 0, 300, 700, 1100 log tabs 0 to 2 and set the index to 2. Scroll tracking
        // carries on from there.
        tabRects.clear();

        for (int i = 0; i < tab.getTabCount(); i++) {
            Rect tabRect = new Rect();
            final TabLayout.Tab tabItem = tab.getTabAt(i);
            if (tabItem != null && tabItem.getCustomView() != null) {
                tabItem.getCustomView()
                        .getGlobalVisibleRect(tabRect);
                tabRects.add(tabRect);
            }

            if (tabRects.get(i).left <= screenWidth) {
                lastVisibleIndex = i;
                logTabImpression(i);
            }
        }
    }

    private void logTabImpression(int index) {
        // Indexes into itemList, not into the strip's own data, so it needs itemList to still be
        // the list that strip was bound with. Out-of-range indices and entries without logging
        // data are skipped.
        if (itemList != null && CollectionUtil.hasIndex(itemList, index)) {
            CategoryTabVO category = itemList.get(index);
            if (category != null && category.getLoggingVO() != null) {
                ComponentLogFacade.sendExposureLogs(category.getLoggingVO());
            }
        }
    }

    /**
     * [모듈화] 추가된 모든 모듈 탭 제거
     */
    public void clearModuleTabs() {
        // Each module strip is removed from both possible parents, because its fold flag decided
        // which one holds it; removing a view from a parent that does not hold it has no effect.
        // Dividers and the sticky divider go next, then both slots are reset, so the next add
        // starts a new first strip. Strips from addTextTab or addImageTab are not in moduleTabs
        // and stay attached.
        for (View tab : moduleTabs) {
            if (foldingLayout != null) {
                foldingLayout.removeView(tab);
            }
            if (moduleTabContainer != null) {
                moduleTabContainer.removeView(tab);
            }
        }
        removeFoldBehaviorViews(foldingLayout);
        removeFoldBehaviorViews(moduleTabContainer);
        removeStickyBottomDivider();
        moduleTabs.clear();
        firstTabView = null;
        secondTabView = null;
    }

    /**
     * [모듈화] 첫 번째 모듈 탭만 남기고 나머지 모듈 및 구분선 제거
     */
    public void trimModuleTabs() {
        // With zero or one module strip, only the dividers are cleared.
        if (moduleTabs.size() <= 1) {
            removeFoldBehaviorViews(foldingLayout);
            removeFoldBehaviorViews(moduleTabContainer);
            removeStickyBottomDivider();
            return;
        }
        // Removes from the end so the remaining indices stay valid. Index 0 survives and keeps its
        // firstTabView role if addModuleTab set it.
        for (int i = moduleTabs.size() - 1; i >= 1; i--) {
            final View tab = moduleTabs.get(i);
            if (foldingLayout != null) {
                foldingLayout.removeView(tab);
            }
            if (moduleTabContainer != null) {
                moduleTabContainer.removeView(tab);
            }
            moduleTabs.remove(i);
        }
        removeFoldBehaviorViews(foldingLayout);
        removeFoldBehaviorViews(moduleTabContainer);
        removeStickyBottomDivider();
        secondTabView = null;
    }

    private void removeFoldBehaviorViews(final ViewGroup container) {
        if (container == null) return;
        // Walks backwards so removals do not shift children not yet visited. A child counts as a
        // divider only if it is a plain View rather than a subclass, carries the fold tag with any
        // value, and has the divider's pixel height. Module strips carry the same tag but are
        // subclasses, so they are kept.
        for (int i = container.getChildCount() - 1; i >= 0; i--) {
            final View child = container.getChildAt(i);
            if (child.getClass() == View.class
                    && child.getTag(R.id.tag_is_fold_behavior) != null
                    && child.getLayoutParams().height == Dp.convertToPixels(getContext(), TAB_DIVIDER_HEIGHT)) {
                container.removeView(child);
            }
        }
    }

    private void removeStickyBottomDivider() {
        // Once the field is null, the next showStickyBottomDivider builds a new view.
        if (stickyBottomDivider != null) {
            final ViewGroup parent = (ViewGroup) stickyBottomDivider.getParent();
            if (parent != null) {
                parent.removeView(stickyBottomDivider);
            }
            stickyBottomDivider = null;
        }
    }

    /**
     * TextTab/ImageTab 색상을 ColorSet에 따라 적용
     */
    private void applyColorSet(@NonNull CategoryColorSetVO colorSet, @Nullable View tab) {
        // Null views and other view types are ignored.
        if (tab instanceof TextTab) {
            applyTextTabColors(colorSet, (TextTab) tab);
        } else if (tab instanceof ImageTab) {
            applyImageTabColors(colorSet, (ImageTab) tab);
        }
    }

    /**
     * [모듈화] 주어진 뷰 바로 뒤에 스티키 하단 구분선 표시
     * ImageTab 스크롤과 무관하게 고정되어 마지막 모듈 하단 경계 역할
     */
    private void showStickyBottomDivider(final View precedingView) {
        // The view is created once and reused until removeStickyBottomDivider clears the field.
        if (stickyBottomDivider == null) {
            stickyBottomDivider = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    Dp.convertToPixels(getContext(), TAB_DIVIDER_HEIGHT));
            stickyBottomDivider.setLayoutParams(params);
            stickyBottomDivider.setBackgroundColor(
                    ContextCompat.getColor(getContext(), R.color.rds_bluegray_150));
            // Tagged under its own key rather than the fold tag, so removeFoldBehaviorViews never
            // removes it.
            stickyBottomDivider.setTag(R.id.tag_is_sticky_bottom_divider, Boolean.TRUE);
        }

        // If the divider is already attached anywhere, it is only made visible, even when
        // precedingView has changed. Otherwise it goes in right after precedingView; a
        // precedingView without a parent leaves it detached but marked visible.
        if (stickyBottomDivider.getParent() != null) {
            stickyBottomDivider.setVisibility(View.VISIBLE);
            return;
        }

        final ViewGroup parent = (ViewGroup) precedingView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(precedingView);
            if (index >= 0) {
                parent.addView(stickyBottomDivider, index + 1);
            }
        }
        stickyBottomDivider.setVisibility(View.VISIBLE);
    }

    /**
     * [모듈화] 모듈 탭 추가
     * - 전달받은 탭 뷰를 타입별로 설정하고 List 데이터 세팅
     * - fold 여부에 따라 foldingLayout 또는 모듈 탭 컨테이너에 addView
     */
    public void addModuleTab(
            final List<CategoryTabVO> list,
            final View tab,
            final CategoryTabEntityVO.CategoryNavigatorViewType navigatorViewType,
            final boolean fold,
            final CategoryColorSetVO colorSet,
            final boolean hasDivider,
            final String categoryTabRefTitle,
            final boolean shouldSelectTab
    ) {
        // Marks the selection, configures the strip by type, records it in moduleTabs, inserts a
        // divider when the previous module has none of its own, and then places the strip. Divider
        // and strip go to the same spot in that order, so the divider lands between the previous
        // module and the new one. Every type other than IMAGE is cast to TextTab. An empty list
        // returns before itemList changes.
        if (CollectionUtil.isEmpty(list)) {
            return;
        }

        // List 직접 세팅
        itemList = list;

        // categoryId 일치 여부로 선택 상태 설정
        if (categoryTabRefTitle != null) {
            // Compared against each entry's categoryId. A null categoryTabRefTitle keeps the
            // selection flags the list already has.
            for (CategoryTabVO categoryTabVO : list) {
                if (categoryTabVO != null) {
                    categoryTabVO.setSelected(categoryTabRefTitle.equals(categoryTabVO.getCategoryId()));
                }
            }
        }

        if (navigatorViewType == CategoryTabEntityVO.CategoryNavigatorViewType.IMAGE) {
            // ImageTab 설정
            ImageTab imageTab = (ImageTab) tab;
            setupImageTab(imageTab);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // A negative 2dp top margin pulls the image strip up onto the element above it.
            params.topMargin = Dp.convertToPixels(getContext(), -2);
            imageTab.setLayoutParams(params);
            imageTab.setTabMode(TabLayout.MODE_SCROLLABLE);
            imageTab.setVisibility(View.VISIBLE);
            bindImageTabWithScroll(imageTab, shouldSelectTab);
        } else {
            // TextTab 설정
            TextTab textTab = (TextTab) tab;
            // Listener timing follows the same A/B test ordering as addTextTab.
            if (!CommonABTestMap.isTcForRLUX2026W11()) {
                setupTextTab(textTab);
            }
            textTab.setPadding(
                    Dp.convertToPixels(getContext(), TAB_DEFAULT_PADDING_DP),
                    0,
                    Dp.convertToPixels(getContext(), TAB_DEFAULT_PADDING_DP),
                    0);
            // Text colours are applied before binding. Image colours are applied further down,
            // after the strip is recorded.
            if (colorSet != null) {
                applyTextTabColors(colorSet, textTab);
            }
            // Besides drawing the divider, this flag lets the next module skip its separating
            // divider.
            textTab.setHasDivider(hasDivider);
            bindTextTab(textTab);

            if (CommonABTestMap.isTcForRLUX2026W11()) {
                setupTextTab(textTab);
            }
        }

        // firstTabView 설정
        if (firstTabView == null) {
            // Only the first module becomes firstTabView; later modules report sub-category
            // changes.
            firstTabView = tab;
        }

        // 추가된 탭 추적
        moduleTabs.add(tab);

        // fold 여부를 tag로 기록
        tab.setTag(R.id.tag_is_fold_behavior, fold);

        // ImageTab 색상 적용
        if (colorSet != null && tab instanceof ImageTab) {
            applyImageTabColors(colorSet, (ImageTab) tab);
        }

        // [모듈화] 두 모듈 사이 단일 구분선 — 이전 TextTab 모듈이 이미 하단 구분선을 가진 경우 생략
        if (moduleTabs.size() > 1) {
            // Example: a TextTab module with its own divider followed by any module adds no extra
            // line, while an ImageTab module followed by another gets a 1dp line.
            final View prevModule = moduleTabs.get(moduleTabs.size() - 2);
            final boolean prevHasBottomDivider = prevModule instanceof TextTab
                    && ((TextTab) prevModule).getHasDivider();
            if (!prevHasBottomDivider) {
                addDivider(fold);
            }
        }

        // Detached first, because adding a view that already has a parent throws
        // IllegalStateException.
        if (tab.getParent() != null) {
            ((ViewGroup) tab.getParent()).removeView(tab);
        }

        // When the folding layout is missing, or the container does not hold it, the strip stays
        // in moduleTabs but is never attached.
        if (fold && foldingLayout != null) {
            foldingLayout.addView(tab);
        } else if (moduleTabContainer != null && foldingLayout != null) {
            int foldIndex = moduleTabContainer.indexOfChild(foldingLayout);
            if (foldIndex >= 0) {
                moduleTabContainer.addView(tab, foldIndex);
            }
        }

        // ImageTab + hasDivider → 스크롤 컨테이너 바깥 스티키 구분선 표시
        if (tab instanceof ImageTab && hasDivider) {
            // This comes after placement because the divider is inserted after the strip in the
            // strip's parent, which needs the strip to be attached.
            showStickyBottomDivider(tab);
        }

        // 배치 후 선택 상태의 탭 선택
        if (tab instanceof TextTab) {
            final TextTab textTab = (TextTab) tab;
            // Selection is posted so it runs after the strip is attached and its tabs exist.
            textTab.post(() -> selectIndexedTab(list, textTab));
        }
    }

        private void selectIndexedTab(final List<CategoryTabVO> list, final TextTab textTab) {
            // Reads the flags on list rather than itemList, so a later add does not change which
            // tab this strip selects. An index past the tab count yields a null tab and nothing is
            // selected.
            final int selectedIndex = findSelectedIndex(list);
            TabLayout.Tab tabToSelect = textTab.getTabAt(selectedIndex);
            if (tabToSelect != null) {
                tabToSelect.select();
            }
        }

    /**
     * ImageTab 테두리색 및 텍스트색 적용
     */
    private void applyImageTabColors(@NonNull CategoryColorSetVO colorSet,
                                    @NonNull ImageTab tab) {
        // The second argument of each parseColorOrDefault call is the fallback colour resource.
        // Selected border and text share the same fallback, and deselected settings touch only the
        // text colour.
        if (colorSet.getSelected() != null) {
            tab.getImageTabColors().setSelectedBorderColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getBorderColor(),
                    ContextCompat.getColor(getContext(), R.color.rds_green_700)));
            tab.getImageTabColors().setSelectedTextColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getTextColor(),
                    ContextCompat.getColor(getContext(), R.color.rds_green_700)));
        }
        if (colorSet.getDeselected() != null) {
            tab.getImageTabColors().setUnselectedTextColor(WidgetUtil.parseColorOrDefault(colorSet.getDeselected().getTextColor(),
                    ContextCompat.getColor(getContext(), R.color.rds_bluegray_800)));
        }
    }

    /**
     * TextTab 글자색, 인디케이터색 및 ripple 색 적용
     */
    private void applyTextTabColors(@NonNull CategoryColorSetVO colorSet,
                                   @NonNull TextTab tab) {
        // The selected border colour drives the indicator. Unlike the image variant, the ripple
        // colour is set on every call, from colorSet.getRipple or its fallback.
        if (colorSet.getSelected() != null) {
            tab.setTabSelectedTextColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getTextColor(),
                    ContextCompat.getColor(getContext(), R.color.rds_green_700)));
            tab.setSelectedTabIndicatorColor(WidgetUtil.parseColorOrDefault(colorSet.getSelected().getBorderColor(),
                    ContextCompat.getColor(getContext(), R.color.rds_green_700)));
        }
        if (colorSet.getDeselected() != null) {
            tab.setTabTextColor(WidgetUtil.parseColorOrDefault(colorSet.getDeselected().getTextColor(),
                    ContextCompat.getColor(getContext(), R.color.rds_bluegray_800)));
        }
        // 탭 터치 ripple 색 적용
        tab.setTabRippleColor(
                ColorStateList.valueOf(
                        WidgetUtil.parseColorOrDefault(colorSet.getRipple(), ContextCompat.getColor(getContext(), R.color.rds_green_50))
                )
        );
    }
}
