/*
 * Moves the home screen's header (title bar, search bar, sub title bar, tab menu and top button)
 * as the content list scrolls. attachRecyclerView builds a CompatSlidingScrollController whose
 * offsets reach notifyScrolled. While folded, notifyScrolled clamps them to collapseThreshold and
 * passes them to applyFoldingOffset, which moves views according to foldingMode; the GnbListener
 * gets every raw offset. The constructor binds views and builds the title bar; on phones it
 * switches to ALL_BUT_KEEP_TAB, folds, and registers a one-shot layout listener that measures
 * collapseThreshold and maxScrollOffset. The dispatch methods use scrollController, so
 * attachRecyclerView must run before them.
 */
package com.telvilia.mobile.domain.home.main.view.handler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.module.ModuleLazy;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.NewGnbUtils;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu;
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar;
import com.telvilia.mobile.commonui.gnb.titlebar.view.RdsSearchBar;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatListViewUtil;
import com.telvilia.mobile.commonui.widget.scrollcontrol.legacy.CompatSlidingScrollController;
import com.telvilia.mobile.commonui.widget.viewpager.Loopable;
import com.telvilia.mobile.commonui.widget.viewpager.MultiTouchViewPager;
import com.telvilia.mobile.domain.home.R;
import com.telvilia.mobile.domain.home.common.module.HomeDataStore;
import com.telvilia.mobile.domain.home.common.module.HomeModule;
import com.telvilia.mobile.domain.home.main.widget.NavigationView;
import com.telvilia.mobile.domain.home.main.widget.SideBtnNavigationView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.units.search.SearchBar;

public class GnbController {

    private CompatSlidingScrollController scrollController;
    private GnbListener listener;

    private Context context;

    private View headerView;
    private LinearLayout subTitleBarLayout;
    @Nullable
    private SideBtnNavigationView navigationView;
    private TabMenu tabMenu;
    private BaseTitleBar titleBar;
    private View topBtnLayout;
    private ImageView topSelectView;
    private RdsSearchBar searchBar;
    private View emptyView;
    private ImageView gradationLineView;
    @Nullable
    private MultiTouchViewPager viewPager;

    private GnbFoldingMode foldingMode;

    private Loopable loopable;
    /**
     * True once fold() has run, and only then does notifyScrolled move the header. On tablets,
     * where neither the constructor nor refresh folds, the header stays in place.
     */
    private boolean folded;
    /**
     * Scroll distance at which the header counts as fully folded. It stays 0 until the layout
     * listener measures it.
     */
    private int collapseThreshold = 0;
    private int maxScrollOffset = 0;
    /**
     * Last result of getRemainingScrollOffset. On tablets it is reused as is once it is non-zero.
     */
    private int cachedRemainingScroll = 0;

    /**
     * Set once the top button's bottom margin has been sized to clear the tab menu, so
     * applyBottomMargin does its work only once.
     */
    private boolean bottomMarginApplied;

    /**
     * Created on the constructing thread's looper. It carries the delayed settle step posted by
     * resetScrollState.
     */
    private Handler handler = new Handler();

    private final ModuleLazy<GnbBehavior> gnbBehaviorLazy = new ModuleLazy<>(CommonUiModule.GNB_BEHAVIOR);
    private final ModuleLazy<HomeDataStore> homeDataStoreLazy = new ModuleLazy<>(HomeModule.HOME_DATA_STORE);

    /**
     * ALL and ALL_BUT_KEEP_TAB scroll the whole header, ALL_BUT_KEEP_TITLE_BAR scrolls only the
     * sub title bar, and TOP and NONE move nothing.
     */
    private enum GnbFoldingMode {
        NONE, TOP, ALL, ALL_BUT_KEEP_TITLE_BAR, ALL_BUT_KEEP_TAB
    }

    /**
     * Receives every raw offset together with the controller's scroll state. It is asked whether
     * the list can scroll before a positive offset moves the header. It hears onScrollReset when
     * resetScrollState stops without a delayed settle.
     */
    public interface GnbListener {
        void onScrollReset();

        void onScroll(float offset, int scrollState);

        boolean isScrollable();
    }

    public GnbController(final Activity activity, MultiTouchViewPager viewPager) {
        bindViews(activity);
        this.context = activity;

        this.viewPager = viewPager;

        foldingMode = GnbFoldingMode.ALL;
        bottomMarginApplied = false;

        titleBar = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER).create(activity, TitleBarStyle.GRAY_GNB_LOGO_WITH_NOTI, null, true);

        NewGnbUtils.setStatusBarColor(activity, R.color.rds_white);
        titleBar.setParentScreen(activity.getResources().getString(com.telvilia.mobile.common.R.string.home_coupang));

        setupSearchBar();

        tabMenu.setParentScreen(activity.getResources().getString(com.telvilia.mobile.common.R.string.home_coupang));
        TabHelper.selectTab(tabMenu, TabType.HOME);

        unfold();
        // On phones the mode is set before the layout listener is added, so the listener measures
        // for ALL_BUT_KEEP_TAB. fold() runs last, so it sees that mode rather than a TOP or NONE
        // early return.
        if(!folded && !DeviceInfoUtil.isTablet(this.context)) {
            foldingMode = GnbFoldingMode.ALL_BUT_KEEP_TAB;
            addLayoutListener();
            fold();
        }
        hideNavigationIfNeeded();
    }

    /**
     * Detaches the navigation view from its parent and nulls the field, which turns every later
     * navigation-tab method into a no-op. The empty view shown in its place, with a white
     * background, then counts toward collapseThreshold in ALL_BUT_KEEP_TITLE_BAR mode.
     */
    private void hideNavigationView() {
        ViewGroup parent = (ViewGroup) navigationView.getParent();
        parent.removeView(navigationView);
        navigationView = null;
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white));
    }

    private void applyScrollOffset(float offset) {
        switch (foldingMode) {
            case ALL:
            case ALL_BUT_KEEP_TAB:
                headerView.scrollTo(0, (int) offset);
                break;
            case ALL_BUT_KEEP_TITLE_BAR:
                subTitleBarLayout.scrollTo(0, (int) offset);
                // The title bar turns transparent once the sub title bar has scrolled at least
                // collapseThreshold. It never does so while the threshold is still 0.
                if (collapseThreshold > 0 && subTitleBarLayout.getScrollY() >= collapseThreshold) {
                    titleBar.setTransparent(true);
                } else {
                    titleBar.setTransparent(false);
                }
                break;
            case TOP:
            case NONE:
            default:
                break;
        }
    }

    /**
     * Tablets only: gives the top button a bottom margin of the tab menu height plus 12dp. The
     * flag is set only once the tab menu has a laid-out height, so a call made before layout is
     * retried on the next qualifying scroll.
     */
    private void applyBottomMargin() {
        if (DeviceInfoUtil.isTablet(context) && !bottomMarginApplied) {
            if (tabMenu.getMeasuredHeight() == 0) {
                tabMenu.measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            }
            if (tabMenu.getHeight() > 0) {
                ((ViewGroup.MarginLayoutParams) topBtnLayout.getLayoutParams()).bottomMargin = tabMenu.getHeight() + Dp.toPixels(context, 12);
                bottomMarginApplied = true;
            }
        }
    }

    private void hideNavigationIfNeeded() {
        if (navigationView == null) {
            return;
        }
        hideNavigationView();
    }

    /**
     * Clears any typed text so the hint shows, then re-applies the current hint colours with the
     * given 0–255 alpha.
     */
    private void setHintAlpha(int alpha) {
        ColorStateList colorStates = searchBar.getSearchBarView().getEditText().getHintTextColors();
        searchBar.getSearchBarView().getEditText().setText(null);
        searchBar.getSearchBarView().getEditText().setHintTextColor(colorStates.withAlpha(alpha));
    }

    private void bindViews(Activity activity) {
        headerView = activity.findViewById(R.id.header_view);
        subTitleBarLayout = activity.findViewById(R.id.sub_titlebar_layout);
        navigationView = activity.findViewById(R.id.navigation_view);
        tabMenu = activity.findViewById(R.id.tab_menu);
        topBtnLayout = activity.findViewById(R.id.top_btn_layout);
        topSelectView = activity.findViewById(R.id.top_select_view);
        gradationLineView = activity.findViewById(R.id.gradation_line_view);
        emptyView = activity.findViewById(R.id.empty_view);
        searchBar = new RdsSearchBar((SearchBar) activity.findViewById(R.id.rds_searchbar_layout));
    }

    /**
     * Clears folded, and does nothing when already unfolded or in NONE. In TOP only the flag
     * changes. Otherwise it re-measures the tab menu and zeroes the top button's left and top
     * margins, keeping the right and bottom margins.
     */
    private void unfold() {
        if (!folded || foldingMode == GnbFoldingMode.NONE) {
            return;
        }
        folded = false;

        if (foldingMode == GnbFoldingMode.TOP) {
            return;
        }
        tabMenu.measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));

        if (topSelectView != null) {
            ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).setMargins(0,
                0,
                ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).rightMargin,
                ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).bottomMargin);
        }
    }

    /**
     * The folded guard keeps the tab menu's height from being added to topSelectView's bottom
     * margin twice. In TOP mode only the flag changes.
     */
    private void fold() {
        if (folded || foldingMode == GnbFoldingMode.NONE) {
            return;
        }
        folded = true;

        if (foldingMode == GnbFoldingMode.TOP) {
            return;
        }
        tabMenu.measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
        int height = tabMenu.getMeasuredHeight();
        ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).setMargins(
            0,
            0,
            ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).rightMargin,
            ((ViewGroup.MarginLayoutParams) topSelectView.getLayoutParams()).bottomMargin + height);
    }

    private void setupSearchBar() {
        searchBar.setParentScreen(context.getResources().getString(com.telvilia.mobile.common.R.string.home_coupang));
        searchBar.setHint(context.getResources().getString(com.telvilia.mobile.commonui.R.string.msg_search_text06));
        searchBar.setStyle(0);
    }

    /**
     * Estimates scroll distance as the first visible position times the first child's height minus
     * that child's top, which assumes rows of equal height. On a 2000px screen the limit is 3000:
     * position 3, height 800 and top -200 give 2600, so the result is false. Any position above 4
     * gives true regardless.
     */
    private boolean isScrolledPastThreshold(RecyclerView recyclerView) {
        if (recyclerView != null && recyclerView.getChildCount() > 0) {
            double height = 1.5 * DeviceInfoUtil.getDeviceHeight(context);
            View firstVisibleItem = recyclerView.getChildAt(0);
            int firstVisiblePosition = CompatListViewUtil.getFirstVisiblePosition(recyclerView);
            int scrollValue = firstVisiblePosition * firstVisibleItem.getHeight() - firstVisibleItem.getTop();

            return scrollValue > height || firstVisiblePosition > 4;
        }
        return false;
    }

    /**
     * While folded the header follows the offset up to collapseThreshold and then stops. For
     * example, 500 with a threshold of 300 applies 300. The listener always gets the unclamped
     * offset.
     */
    private void notifyScrolled(float offset) {
        if (folded) {
            if (offset <= getCollapseThreshold()) {
                applyFoldingOffset(offset);
            } else {
                applyFoldingOffset(getCollapseThreshold());
            }
        }
        if (listener != null) {
            listener.onScroll(offset, scrollController.getScrollState());
        }
    }

    /**
     * Measures on the next layout pass, when view heights are known. It removes itself afterwards
     * even if measuring threw, so each call yields one measurement.
     */
    private void addLayoutListener() {
        headerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            @SuppressLint("NewApi")
            public void onGlobalLayout() {
                try {
                    final int navigationHeight;
                    switch (foldingMode) {
                        case ALL:
                        case ALL_BUT_KEEP_TAB:
                            // The header folds until the title bar, sub title bar and gradation
                            // line are gone. It can scroll at most its own height minus the
                            // gradation line's height.
                            collapseThreshold = titleBar.getHeight() + subTitleBarLayout.getHeight() + gradationLineView.getHeight();
                            maxScrollOffset = headerView.getHeight() - gradationLineView.getHeight();
                            break;
                        case ALL_BUT_KEEP_TITLE_BAR:
                            // In this mode only the navigation view, a visible empty view and the
                            // search bar make up the folding distance.
                            navigationHeight = navigationView == null ? 0 : navigationView.getHeight();
                            int emptyHeight = emptyView == null || emptyView.getVisibility() != View.VISIBLE ? 0 : emptyView.getHeight();
                            collapseThreshold = navigationHeight + emptyHeight + searchBar.getSearchBarView().getHeight();
                            maxScrollOffset = headerView.getHeight();
                            break;
                        case NONE:
                        case TOP:
                            break;
                    }
                } catch (Exception e) {
                    L.d(this.getClass().getSimpleName(), e.getMessage());
                }
                CompatUtils.removeOnGlobalLayoutListener(headerView, this);
            }
        });
    }

    public void dispatchScrollStateChanged(RecyclerView recyclerView, int newState) {
        scrollController.onScrollStateChanged(recyclerView, newState);
    }

    public boolean dispatchTouchEvent(View view, MotionEvent ev) {
        return scrollController.onTouchEvent(view, ev);
    }

    /**
     * Re-applies the title bar, search bar and Home tab. On phones it also re-measures and folds
     * again when the header is unfolded.
     */
    public void refresh() {
        if (titleBar != null) {
            titleBar.refresh();
            setupSearchBar();
        }
        if (tabMenu != null) {
            TabHelper.selectTab(tabMenu, TabType.HOME);
        }
        if (!folded && headerView != null && !DeviceInfoUtil.isTablet(context)) {
            addLayoutListener();
            fold();
        }
    }

    /**
     * A null token removes every queued runnable, including the delayed settle posted by
     * resetScrollState.
     */
    public void cancelPendingCallbacks() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void stopSlidingScroll() {
        if (scrollController == null) {
            return;
        }
        scrollController.stopScroll(true);
    }

    /**
     * An unfolded header just stops. A folded one is sent to an edge by the controller.
     */
    public void settleScroll() {
        if (scrollController != null) {
            if (!folded) {
                scrollController.stopScroll(true);
            } else {
                scrollController.scrollToEdge(true, true);
            }
        }
    }

    /**
     * Nothing moves without a listener. Positive offsets are applied only when the listener
     * reports a scrollable list, while zero and negative offsets always are.
     */
    public void applyFoldingOffset(float offset) {
        if (listener == null) {
            return;
        }
        if (listener.isScrollable() || !(offset > 0)) {
            applyScrollOffset(offset);
            if (foldingMode != GnbFoldingMode.TOP && foldingMode != GnbFoldingMode.ALL_BUT_KEEP_TAB) {
                // Outside TOP and ALL_BUT_KEEP_TAB, the tab menu slides in proportion to the
                // header. With tab height 150, threshold 300 and offset 100, offsetByTab is -50,
                // so the tab menu moves down 50 and the top button scrolls to -50 - (-25) = -25.
                // The GNB behaviour is shown only at 0 and hidden otherwise.
                int offsetByTab = -(int) ((tabMenu.getHeight() / (float) getCollapseThreshold()) * offset);
                tabMenu.setTranslationY(-offsetByTab);
                topBtnLayout.scrollTo(0, (offsetByTab - (offsetByTab / 2)));

                if (offsetByTab == 0) {
                    gnbBehaviorLazy.get().show();
                } else {
                    gnbBehaviorLazy.get().hide();
                }
            }
        }
    }

    public void setLoopable(Loopable loopable) {
        this.loopable = loopable;
    }

    public void setGnbListener(GnbListener listener) {
        this.listener = listener;
    }

    public void setOnPageChangeListener2(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (navigationView != null) {
            navigationView.getBaseNavigationView().setOnPageChangeListener(onPageChangeListener);
        }
    }

    public void setOnTabClickListener2(NavigationView.OnTabClickListener onTabClickListener) {
        if (navigationView != null) {
            navigationView.getBaseNavigationView().setOnTabClickListener(onTabClickListener);
        }
    }

    /**
     * The controller is created once with the threshold known at that moment, and setMaxOffset
     * refreshes it on each call. Attaching after the first layout pass therefore avoids a limit of
     * 0.
     */
    public void attachRecyclerView(RecyclerView recyclerView) {
        initScrollController();
        scrollController.setMaxOffset(getCollapseThreshold());
        scrollController.setRecyclerView(recyclerView);
    }

    public void setSearchBarAlpha(float alpha) {
        // Takes a percentage: 40 gives round(102.0) = 102, and 50 gives round(127.5) = 128.
        int alphaValue = Math.round(alpha * 255 / 100);
        setHintAlpha(alphaValue);
    }

    public void initScrollController() {
        if (scrollController == null) {
            scrollController = new CompatSlidingScrollController(context, getCollapseThreshold(), (offset) -> {
                notifyScrolled(offset);
            });
        }
    }

    public void setTabViewProvider2(NavigationView.TabViewProvider tabViewProvider) {
        if (navigationView != null) {
            navigationView.getBaseNavigationView().setTabViewProvider(tabViewProvider);
        }
    }

    public void setTitleBarImage(@NonNull ImageVO imageVO) {
        titleBar.setImage(imageVO);
    }

    /**
     * Pending callbacks are cancelled first, so at most one delayed settle is queued. When asked
     * to validate while the folded header is still scrolling, it stops and, after 700 ms, sends
     * the controller to an edge. In every other case it stops at once and calls onScrollReset.
     */
    public void resetScrollState(boolean validateScrollPosition) {
        cancelPendingCallbacks();
        if (validateScrollPosition) {
            if (folded && scrollController != null && scrollController.isScrolling()) {
                scrollController.stopScroll(true);

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (validateScrollPosition) {
                            scrollController.scrollToEdge(false, true);
                        } else {
                            scrollController.stopScroll(true);
                        }
                    }
                }, 700);
            } else {
                if (scrollController != null) {
                    scrollController.stopScroll(true);
                }
                if (listener != null) {
                    listener.onScrollReset();
                }
            }
        } else {
            if (scrollController != null) {
                scrollController.stopScroll(true);
            }
            if (listener != null) {
                listener.onScrollReset();
            }
        }
    }

    public void attachViewPager() {
        if (navigationView == null || navigationView.getBaseNavigationView() == null || viewPager == null) {
            return;
        }
        navigationView.getBaseNavigationView().setViewPager(viewPager);
    }

    /**
     * Maps the pager's item onto a tab using the loopable's count; for example, item 7 with 3 tabs
     * selects tab 1. It then has NavigatorHelper restyle each tab, attaching the pager first if
     * the navigation view has none.
     */
    public void updateTabSelection() {
        if (navigationView == null) {
            return;
        }
        if (navigationView.getBaseNavigationView() != null && loopable != null && loopable.getCount() > 0) {
            if (navigationView.getBaseNavigationView().getViewPager() == null) {
                navigationView.getBaseNavigationView().setViewPager(viewPager);
            }
            int selectedPosition = viewPager.getCurrentItem() % loopable.getCount();
            final int navigationTabCount = navigationView.getBaseNavigationView().getTabCount();
            for (int x = 0; x < navigationTabCount; x++) {
                NavigatorHelper.updateTabAppearance(context, navigationView.getBaseNavigationView().getTabHolder(x), navigationTabCount, selectedPosition, x);
            }
        }
    }

    public void resetSearchBarAlpha() {
        int alpha = 255;
        setHintAlpha(alpha);
    }

    public float getHeaderScrollY() {
        return headerView.getScrollY();
    }

    /**
     * Header distance still left to scroll, never below 0: a max of 400 with scrollY 150 gives
     * 250, and scrollY 450 gives 0. Tablets reuse the first non-zero value without reading scrollY
     * again.
     */
    public int getRemainingScrollOffset() {
        if (DeviceInfoUtil.isTablet(context) && cachedRemainingScroll != 0) {
            return cachedRemainingScroll;
        }
        cachedRemainingScroll = getMaxScrollOffset() - headerView.getScrollY();
        if (cachedRemainingScroll <= 0) {
            cachedRemainingScroll = 0;
        }
        return cachedRemainingScroll;
    }

    /**
     * Prefers the value measured by the layout listener and returns 0 without a header. Before
     * that value exists, it measures the header and gradation line if they are still unmeasured
     * and returns the difference of their heights.
     */
    public int getMaxScrollOffset() {
        if (headerView == null) {
            return 0;
        }
        if (maxScrollOffset > 0) {
            return maxScrollOffset;
        }
        if (headerView.getMeasuredHeight() == 0) {
            headerView.measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
            gradationLineView.measure(0, View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST));
        }
        return headerView.getMeasuredHeight() - gradationLineView.getMeasuredHeight();
    }

    public int getCollapseThreshold() {
        return collapseThreshold;
    }

    public void resetTitleBar() {
        titleBar.reset();
    }

    public boolean isFolded() {
        return folded;
    }

    /**
     * After forwarding to the controller, it shows the top button once the list is far enough
     * down, applying the tablet margin first. Otherwise the button is made INVISIBLE, so it keeps
     * its layout space.
     */
    public void dispatchScrolled(RecyclerView recyclerView, final int x, final int y) {
        scrollController.onScrolled(recyclerView, x, y);

        if (isScrolledPastThreshold(recyclerView)) {
            applyBottomMargin();
            topBtnLayout.setVisibility(View.VISIBLE);
        } else {
            topBtnLayout.setVisibility(View.INVISIBLE);
        }
    }

}
