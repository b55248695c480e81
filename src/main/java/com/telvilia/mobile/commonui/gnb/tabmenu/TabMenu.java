/*
 * A bottom navigation bar that inflates its container, builds one tab view per configured tab
 * type, and turns each tab tap into a navigation call on the injected GnbBehavior plus a
 * click-tracking event. The tracking event carries the screen, product, category and search
 * context given through the setters. populateTabs must run first, because selection, badge
 * updates, lookups and compass add/remove all work on the tab views it creates. While attached, a
 * resume observer refreshes tab selection and registers a global layout listener that shows or
 * hides the cart tooltip and chip filter. On each resume it also adds or removes the compass tab
 * to match the controller's availability.
 */
package com.telvilia.mobile.commonui.gnb.tabmenu;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domain.compass.CompassDataController;
import com.telvilia.mobile.common.dto.category.CategoryVO;
import com.telvilia.mobile.common.dto.tabmenu.ProductInfoVO;
import com.telvilia.mobile.common.dto.tabmenu.TabMenuStyle;
import com.telvilia.mobile.common.dto.widget.CompassDataVO;
import com.telvilia.mobile.common.event.lifecycle.OnResumeObserver;
import com.telvilia.mobile.common.landing.scheme.SchemeUtilKt;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper;
import com.telvilia.mobile.common.wrapper.HorizontalChipFilterWrapper;
import com.telvilia.mobile.commonui.CommonUiModuleEntryPoint;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.gnb.GnbBehavior;
import com.telvilia.mobile.commonui.gnb.schema.ClickBottomGnbAiShoppingAgent;
import com.telvilia.mobile.commonui.gnb.schema.ClickNotificationIcon;
import com.telvilia.mobile.commonui.gnb.schema.GnbBottomCartClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbBottomClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbBottomHomeClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbBottomLoginClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbBottomMycoupangClick;
import com.telvilia.mobile.commonui.gnb.schema.GnbBottomSearchClick;
import com.telvilia.mobile.design.snackbar.SnackBarCallback;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.CompatUtils;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.member.init.Member;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.parts.Divider;
import com.google.android.material.snackbar.Snackbar;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabMenu extends LinearLayout implements View.OnClickListener, SnackBarCallback {
    /**
     * Supplies the "currentView" value attached to the home, category, login, my-page, compass,
     * search and cart click events.
     */
    private final ReferrerStore referrerStore;
    /**
     * Receives every navigation request raised by onClick; the call always comes before that tab's
     * tracking event is sent.
     */
    @NonNull
    private final GnbBehavior gnbBehavior;
    /**
     * Only read by the two style checks that set the style flags on tracking events; it is null
     * until setTabStyle is called.
     */
    private TabMenuStyle tabStyle;
    /**
     * When null, every product, item, vendor item and visit key field on the tracking events is
     * sent as null.
     */
    @Nullable private ProductInfoVO productInfoVO;
    @Nullable private CategoryVO categoryVO;
    @Nullable private CategoryVO subCategoryVO;
    /**
     * Passed on category clicks and exposed through getTabId.
     */
    @Nullable private String tabId;
    @Nullable private String parentScreenName;
    /**
     * Passed to the navigation behavior on cart clicks.
     */
    @Nullable private String cartFirstGroupId;
    @Nullable private String searchId;
    @Nullable private String sectionName;
    /**
     * When non-empty, used instead of the compass controller's own scheme URL on compass clicks.
     */
    @Nullable private String compassSchemeUrl;
    /**
     * Handed to the navigation behavior on search clicks.
     */
    @Nullable private RdsTextViewVO unfinishedIntentQuery;
    /**
     * Gates whether search clicks carry the current category; see getSearchCategoryVO.
     */
    private boolean availableInCategorySearch;

    /**
     * Set in initViews and used for tab creation and for most navigation calls.
     */
    private Context context;
    private final CartTooltipWrapper cartTooltipWrapper;
    private HorizontalChipFilterWrapper horizontalChipFilterWrapper;

    private LinearLayout tabContainer;
    private Divider divider;

    private final TabMenuConfiguration tabMenuConfiguration;

    /**
     * One entry per created tab, kept in the same order as tabContainer's children; findTabView
     * relies on matching indexes.
     */
    private List<View> tabViews = new ArrayList<>();
    /**
     * Filled once from the configuration and not cleared by populateTabs; only the compass add and
     * remove change it afterwards.
     */
    private final List<TabType> tabTypes = new ArrayList<>();
    private final CompassDataController compassDataController;

    /**
     * The older and the newer gradation lines; activeGradationLineView points at whichever one
     * setGradationLineViewVisibility chose last.
     */
    @Nullable ImageView gradationLineView;
    @Nullable ImageView newGradationLineView;
    @Nullable ImageView activeGradationLineView;
    @Nullable View dimmedForeground;

    /**
     * The view last marked selected by a click, or the current tab's layout after the compass tab
     * is removed; resume deselects it when its tag no longer matches selectedTabType.
     */
    @Nullable View selectedTab;

    /**
     * Written by populateTabs from the member login state.
     */
    boolean loggedIn = false;
    //자동 선택
    boolean autoSelect = false;

    /**
     * The tab type of the current screen, as given to populateTabs; it drives selection and the
     * click guard on that tab.
     */
    TabType selectedTabType;

    /**
     * Reported as the new message count on notification clicks.
     */
    int notificationCount;

    /**
     * When true, attach, pause, resume and layout all skip the tooltip show/hide calls, but
     * showCartTabContentIfNeed still runs on every layout.
     */
    private boolean tooltipAttachDisabled = false;
    /**
     * When true, the layout listener stops sending the ghost log and only sendGhostLogManually
     * sends it.
     */
    private boolean autoSendTabContentGhostLogDisabled = false;
    private boolean chipFilterEnabled = false;
    /**
     * Set by addCompassTab and cleared by removeCompassTab, so resume adds or removes the compass
     * tab at most once per change in availability.
     */
    private boolean compassTabAdded = false;

    /**
     * Attached in onAttachedToWindow and detached in onDetachedFromWindow, so these callbacks only
     * fire while the view is in a window.
     */
    private final OnResumeObserver resumeObserver = new OnResumeObserver() {
        @Override
        protected void onPaused() {
            // Removing the listener here pairs with the add in onResumed, so each pause/resume
            // cycle leaves exactly one registration.
            CompatUtils.removeLayoutListener(TabMenu.this, layoutListener);

            if(!tooltipAttachDisabled) {
                cartTooltipWrapper.onActivityPaused();
            }
        }

        @Override
        protected void onResumed() {
            // In indicator mode, selection is rebuilt in full: the stale tab is deselected and the
            // current screen's tab is selected.
            if (shouldShowBottomBarIndicator()) {
                updateSelectedState();
            } else if (CommonABTestMap.isImproveBottomBarV4()) {
                // 다른 Type 으로 이동한 경우 기존 Type 은 비선택 상태로 변경
                // 같은 Type 인 경우는 선택 상태 유지
                if (selectedTab != null && selectedTab.getTag() != null && (
                        (selectedTabType == null) || (!TabType.isSimilarTo((TabType) selectedTab.getTag(), selectedTabType))
                )) {
                    selectedTab.setSelected(false);
                }
            }

            // Registered again on every resume because onPaused removes it.
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

            if(!tooltipAttachDisabled) {
                cartTooltipWrapper.onActivityResume(TabMenu.this);
            }

            // Keeps the compass tab in line with the controller on each resume, using the
            // selectedTabType and autoSelect saved by populateTabs.
            if (compassDataController.availableCompass()) {
                if (!compassTabAdded) {
                    addCompassTab(selectedTabType, autoSelect);
                }
            } else {
                if (compassTabAdded) {
                    removeCompassTab();
                }
            }
        }
    };

    /**
     * Runs on every global layout pass while registered between resume and pause.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        private final int defaultHeight100 = 100;
        private final int defaultHeight148 = 148;

        // 148dp converted to pixels; at a density of 3.0 this is 444 px.
        private final int keyboardThreshold = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultHeight148, getResources().getDisplayMetrics());
        private final Rect visibleFrame = new Rect();

        private boolean isKeyboardShown() {
            getWindowVisibleDisplayFrame(visibleFrame);
            // Treats the keyboard as shown when the root height minus the visible frame height
            // reaches the threshold, e.g. root 2400 and frame 0..1800 gives 600 ≥ 444, so it
            // counts as shown.
            return (getRootView().getHeight() - (visibleFrame.bottom - visibleFrame.top)) >= keyboardThreshold;
        }

        @Override
        public void onGlobalLayout() {
            // The chip filter is notified only when the wrapper exists, setChipFilterEnabled(true)
            // was called and the menu is actually shown.
            if (horizontalChipFilterWrapper != null && chipFilterEnabled && isShown()) {
                horizontalChipFilterWrapper.onTabMenuShowed(TabMenu.this);
            }

            if (!tooltipAttachDisabled) {
                // The tooltip is hidden whenever the menu is not shown or the keyboard covers the
                // screen, and shown again on a later layout.
                if (isShown() && !isKeyboardShown()) {
                    cartTooltipWrapper.onTabMenuShowed(TabMenu.this);
                } else {
                    cartTooltipWrapper.onTabMenuDisappeared(TabMenu.this);
                }
            }
            // Runs on every layout, regardless of tooltipAttachDisabled.
            cartTooltipWrapper.showCartTabContentIfNeed();

            if(!autoSendTabContentGhostLogDisabled) {
                cartTooltipWrapper.sendTabContentGhostLog();
            }
        }
    };

    /**
     * Prefers the view tree's lifecycle owner and falls back to the context when it is one; a null
     * result makes compass add/remove skip pausing the tooltip.
     */
    @Nullable
    private LifecycleOwner getLifecycleOwnerOrNull() {
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(TabMenu.this);
        return lifecycleOwner != null ?
                lifecycleOwner :
                getContext() instanceof LifecycleOwner ? (LifecycleOwner) getContext() : null;
    }

    /**
     * Clears the selected flag on every tab's layout first, so only the given view remains
     * selected.
     */
    private void selectTab(@NonNull View tabView) {
        clearSelection();
        selectedTab = tabView;
        tabView.setSelected(true);
    }

    /**
     * Deselects a stale selection before marking the current screen's tab, so two tabs never stay
     * selected after a resume.
     */
    private void updateSelectedState() {
        deselectIfChanged();
        selectCurrentTab();
    }

    /**
     * Returns the sub-category first, then the category, and only when category search is allowed;
     * e.g. flag on with only a category set returns that category, while flag off always returns
     * null.
     */
    @Nullable
    private CategoryVO getSearchCategoryVO() {
        if (availableInCategorySearch) {
            if (subCategoryVO != null) {
                return subCategoryVO;
            }
            return categoryVO;
        }
        return null;
    }

    /**
     * Tabs with no gnb_tab_layout child are skipped.
     */
    private void clearSelection() {
        for (View tabView : tabViews) {
            View tabLayout = tabView.findViewById(R.id.gnb_tab_layout);
            if (tabLayout != null) {
                tabLayout.setSelected(false);
            }
        }
    }

    /**
     * A selection is kept when its tag type is similar to the current type, and dropped when the
     * types differ or there is no current type.
     */
    private void deselectIfChanged() {
        if (selectedTab != null && selectedTab.getTag() != null && (selectedTabType == null || !TabType.isSimilarTo((TabType) selectedTab.getTag(), selectedTabType))) {
            selectedTab.setSelected(false);
        }
    }

    /**
     * Does nothing when there is no current type or no tab matches it; otherwise it marks the
     * matching tab's inner layout as selected.
     */
    private void selectCurrentTab() {
        if (selectedTabType == null) {
            return;
        }
        View tabView = findTabView(selectedTabType);
        if (tabView == null) {
            return;
        }
        View tabLayout = tabView.findViewById(R.id.gnb_tab_layout);
        if (tabLayout != null) {
            tabLayout.setSelected(true);
        }
    }

    public TabMenu(@NonNull Context context) {
        this(context, null);
    }

    public TabMenu(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // The configuration must be set before initTabTypes and initViews, because both read it.
        this.tabMenuConfiguration = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class).getTabMenuConfiguration();
        this.compassDataController = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class).getCompassDataController();
        this.referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();

        gnbBehavior = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class).getGnbBehavior();
        cartTooltipWrapper = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class).getCartTooltipWrapper();
        horizontalChipFilterWrapper = EntryPointAccessors.fromApplication(context, CommonUiModuleEntryPoint.class).getHorizontalChipFilterWrapper();
        // Tab types are loaded before the views are inflated; tabs themselves are only built later
        // by populateTabs.
        initTabTypes();
        initViews(context);
    }

    private void initTabTypes() {
        final TabType[] tabTypes = tabMenuConfiguration.getTabTypes();

        // Copies the configured order, which later becomes the display order of the tabs.
        Collections.addAll(this.tabTypes, tabTypes);

        // Gives the bar an 8dp elevation.
        ViewCompat.setElevation(this, Dp.convertToPixels(getContext(), 8));
    }

    private void initViews(Context context) {
        this.context = context;
        inflate(context, R.layout.common_view_gnb_tabmenu, this);

        gradationLineView = findViewById(R.id.gradation_line_view);
        newGradationLineView = findViewById(R.id.new_gradation_line_view);
        dimmedForeground = findViewById(R.id.dimmed_foreground);
        tabContainer = findViewById(R.id.tab_container_layout);
        // Starts with the newer gradation line; this call needs both gradation views found, since
        // it sets their visibility directly.
        setGradationLineViewVisibility(true);
        divider = findViewById(R.id.divider_rlux);

        // RDS 테마 적용
        if (tabMenuConfiguration.getTabMenuTheme() == Theme.RLUX) {
            divider.setVisibility(VISIBLE);
            newGradationLineView.setVisibility(GONE);
            gradationLineView.setVisibility(GONE);
        } else {
            divider.setVisibility(GONE);
        }
    }

    /**
     * The indicator is never used under the RLUX theme, whatever the A/B flag says.
     */
    private boolean shouldShowBottomBarIndicator() {
        return tabMenuConfiguration.getTabMenuTheme() != Theme.RLUX && CommonABTestMap.isBottomBarIndicator();
    }

    private boolean isFarfetchStyle() {
        return tabStyle == TabMenuStyle.FARFETCH;
    }

    private boolean isRluxOrFarfetchStyle() {
        return tabStyle == TabMenuStyle.RLUX || tabStyle == TabMenuStyle.FARFETCH;
    }

    /**
     * Used only for the tab of the current screen: a tap re-runs onClick when the type allows
     * clicks while selected and autoSelect is on, and is ignored otherwise.
     */
    private void clickIfSelectable(@NonNull TabType tabType, boolean autoSelect, @NonNull View view) {
        if (tabType.isSelectedClickable() && autoSelect) {
            onClick(view);
        }
    }

    /**
     * The delegate builds the view for the configured theme, and bindTabClick then installs the
     * click guard when this tab matches the current screen.
     */
    private View createTab(@NonNull final TabType tabType, final TabType selectedTabType, boolean autoSelect) {
        final View tabView = TabMenuViewDelegateFactory.createViewDelegate(context, tabMenuConfiguration).makeTab(tabType, selectedTabType);
        bindTabClick(tabView, tabType, selectedTabType, autoSelect);
        return tabView;
    }

    /**
     * Sends only when automatic sending is disabled, so the ghost log is never sent by both this
     * call and the layout listener.
     */
    public void sendGhostLogManually() {
        if (autoSendTabContentGhostLogDisabled) {
            cartTooltipWrapper.sendTabContentGhostLog();
        }
    }

    public void updateCartBadge(long count, boolean showTooltip, @Nullable Animator.AnimatorListener animatorListener) {
        // The long count is narrowed to int, so a value above Integer.MAX_VALUE wraps around.
        updateBadgeCount(TabType.CART, (int) count, showTooltip, animatorListener);
    }

    /**
     * Does nothing before populateTabs has built tabs.
     */
    public void updateBadgeCount(@NonNull final TabType tabType, final int count, final boolean showTooltip, @Nullable Animator.AnimatorListener animatorListener) {
        if (CollectionUtil.isEmpty(tabViews)) {
            return;
        }

        for (final View cartTabView : tabViews) {
            final View tabMenuRoot = cartTabView.findViewById(R.id.gnb_tab_layout);
            // Every tab is expected to contain a gnb_tab_layout whose tag is its TabType.
            final TabType tag = (TabType)tabMenuRoot.getTag();

            if ((tag != null) && (TabType.isSimilarTo(tag, tabType))) {
                // A cart tab view takes the count together with the tooltip and animation options;
                // other matching tabs only get a plain badge count.
                if (cartTabView instanceof CartTabView) {
                    final CartTabView cartTabMenu = (CartTabView) cartTabView;
                    cartTabMenu.setCartCount(count, showTooltip, animatorListener);
                    continue;
                }

                final CountBadgeView tabCountBadgeView = cartTabView.findViewById(R.id.tb_tab_count_badge);

                // A matching tab without a badge view ends the whole loop, so later tabs are not
                // updated in that call.
                if (tabCountBadgeView == null) {
                    return;
                }

                tabCountBadgeView.setCount(count);
            }
        }
    }

    /**
     * The listener goes on the inner gnb_tab_layout, so onClick receives that layout and reads its
     * TabType tag; the current screen's tab gets the guarded listener instead of the plain one.
     */
    public void bindTabClick(View tabView, @NonNull final TabType tabType, TabType selectedTabType, boolean autoSelect) {
        final View tabLayout = tabView.findViewById(R.id.gnb_tab_layout);
        if (selectedTabType != null && TabType.isSimilarTo(tabType, selectedTabType)) {
            ClickHookDispatcher.setOnClickListener(tabLayout, v -> clickIfSelectable(tabType, autoSelect, v));
        } else {
            ClickHookDispatcher.setOnClickListener(tabLayout, this);
        }
    }

    //탭 아이템 생성 .
    public void populateTabs(TabType tabType, boolean autoSelect) {
        // Saved for resume, for the compass tab and for the click guards built below.
        selectedTabType = tabType;
        this.autoSelect = autoSelect;
        //로그인 bool 처리
        loggedIn = Member.INSTANCE.isLogin2();
        // Clears both the container and the list, so repeated calls rebuild the tabs rather than
        // append to them.
        tabContainer.removeAllViews();
        tabViews.clear();

        for (TabType tabTypeForDisplay : tabTypes) {
            // Each configured type is resolved again through its style; types with no match are
            // skipped, so fewer tabs than tabTypes entries can appear.
            tabTypeForDisplay = TabType.getTabTypeByStyle(tabTypeForDisplay.getStyle());
            if (tabTypeForDisplay == null) {
                continue;
            }

            final View tabView = createTab(tabTypeForDisplay, tabType, autoSelect);
            tabViews.add(tabView);
            tabContainer.addView(tabView);
        }
    }

    /**
     * Does nothing when the layout has no dimmed foreground view.
     */
    public void setDimmedForegroundVisible(boolean visible) {
        if (dimmedForeground != null) {
            dimmedForeground.setVisibility(visible ?
                    VISIBLE : GONE);
        }
    }

    @Nullable
    public String getParentScreenName() {
        return parentScreenName;
    }

    @Nullable
    public ProductInfoVO getProductInfoVO() {
        return productInfoVO;
    }

    @Nullable
    public String getTabId() {
        return tabId;
    }

    /**
     * Appends the compass tab at the end, but only once tabs exist, the container and tabViews
     * have the same count, and tabTypes holds no COMPASS yet.
     */
    public void addCompassTab(TabType tabType, boolean autoSelect) {
        int childCount = tabContainer != null ? tabContainer.getChildCount() : 0;
        int tabViewsCount = tabViews.size();

        if (childCount == 0 || childCount != tabViewsCount) {
            return;
        }

        for (int i = 0; i < tabTypes.size(); ++i) {
            if (tabTypes.get(i) == TabType.COMPASS) {
                return;
            }
        }

        final LifecycleOwner lifecycleOwner = getLifecycleOwnerOrNull();
        if (lifecycleOwner != null) {
            // The cart tooltip is paused under a fixed key and restarted with the same key after
            // insertion, so it is laid out again against the new tab row.
            cartTooltipWrapper.onPauseCartTooltip("tab_menu_compass_tab", lifecycleOwner);
        }

        TabType compassTab = TabType.COMPASS;
        View tabView = createTab(compassTab, tabType, autoSelect);
        tabContainer.addView(tabView);
        tabViews.add(tabView);
        // Keeping COMPASS in tabTypes is what stops a second insertion and lets removeCompassTab
        // find its index.
        tabTypes.add(compassTab);
        compassTabAdded = true;

        cartTooltipWrapper.onRestartCartTooltip("tab_menu_compass_tab");
    }

    public void setTooltipAttachDisabled(boolean tooltipAttachDisabled) {
        this.tooltipAttachDisabled = tooltipAttachDisabled;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The attach callback runs only when tooltips are enabled and the bar is visible at attach
        // time.
        if(!tooltipAttachDisabled && getVisibility() == VISIBLE) {
            cartTooltipWrapper.onTabMenuAttached(TabMenu.this);
        }
        resumeObserver.attach(getContext(), true);
    }

    @Override
    public void onClick(View v) {
        //bottom bar indicator 가 활성화 중일때 선택된 상태 리플레시 해준다.
        if (shouldShowBottomBarIndicator()) {
            // Indicator mode clears every tab and selects the clicked one.
            selectTab(v);
        } else if (CommonABTestMap.isImproveBottomBarV4()) {
            // In this mode only the clicked view is marked and others are not cleared; the resume
            // logic later deselects it if the screen type changed.
            selectedTab = v;
            v.setSelected(true);
        }

        // v is the tab's inner layout; a null tag would throw a NullPointerException at the
        // switch.
        TabType tabType = (TabType) v.getTag();

        switch (tabType) {
            case HOME:
            case HOME2:
            case RLUX_HOME: {
                gnbBehavior.onHomeClick(context);
                // The home event takes the referrer through this map, while the other builders use
                // putExtra.
                Map<String, String> trackingMap = new HashMap<>();
                trackingMap.put("currentView", referrerStore.getTrackingReferrer());
                GnbBottomHomeClick.Builder builder = new GnbBottomHomeClick.Builder(parentScreenName,
                        productInfoVO != null ? productInfoVO.getProductId() : null,
                        productInfoVO != null ? productInfoVO.getItemId() : null,
                        productInfoVO != null ? productInfoVO.getVendorItemId() : null,
                        productInfoVO != null ? productInfoVO.getSdpVisitKey() : null,
                        isRluxOrFarfetchStyle(), isFarfetchStyle(), trackingMap);

                // The search id is attached only when set, the same as in the other click
                // branches.
                if (searchId != null) {
                    builder.putExtra("searchId", searchId);
                }
                FluentLogger.createEventBuilder().withLog(builder.build()).send();
                break;
            }
            case CATEGORY:
            case CATEGORY2:
            case RLUX_CATEGORY: {

                // Category navigation gets the stored category and tab id, not the search
                // category.
                gnbBehavior.onCategoryClick(context, categoryVO, tabId);
                GnbBottomClick.Builder builder = new GnbBottomClick.Builder(GnbBottomClick.EventName.CLICK_BOTTOM_GNB_CATEGORY, null)
                        .setParentView(parentScreenName)
                        .setProductId(productInfoVO != null ? productInfoVO.getProductId() : null)
                        .setItemId(productInfoVO != null ? productInfoVO.getItemId() : null)
                        .setVendorItemId(productInfoVO != null ? productInfoVO.getVendorItemId() : null)
                        .setSdpVisitKey(productInfoVO != null ? productInfoVO.getSdpVisitKey() : null)
                        .setIsRlux(isRluxOrFarfetchStyle())
                        .setIsFarfetch(isFarfetchStyle())
                        .putExtra("currentView", referrerStore.getTrackingReferrer());

                if (searchId != null) {
                    builder.putExtra("searchId", searchId);
                }
                FluentLogger.createEventBuilder().withLog(builder.build()).send();
                break;
            }
            case MYCOUPANG:
            case MYCOUPANG2:
            case RLUX_MY_PAGE: {
                gnbBehavior.onMyCoupangClick(context);
                //Login 여부 확인

                TextView tabText = v.findViewById(R.id.ib_tab_text);

                // Decides between the login and my-page events by comparing the tab label with the
                // login string, so the logged-out tab must show exactly that text.
                if (context.getResources().getString(R.string.login).contentEquals(tabText.getText())) {
                    GnbBottomLoginClick.Builder builder = new GnbBottomLoginClick.Builder("list", "gnb_bottom_login_click")
                            .setEventGroup("bottom_gnb")
                            .setParentView(parentScreenName)
                            .putExtra("currentView", referrerStore.getTrackingReferrer());

                    if (searchId != null) {
                        builder.putExtra("searchId", searchId);
                    }

                    FluentLogger.createEventBuilder().withLog(builder.build()).send();
                }
                else{
                    GnbBottomMycoupangClick.Builder builder = new GnbBottomMycoupangClick.Builder()
                            .setParentView(parentScreenName)
                            .setProductId(productInfoVO != null ? productInfoVO.getProductId() : null)
                            .setItemId(productInfoVO != null ? productInfoVO.getItemId() : null)
                            .setVendorItemId(productInfoVO != null ? productInfoVO.getVendorItemId() : null)
                            .setSdpVisitKey(productInfoVO != null ? productInfoVO.getSdpVisitKey() : null)
                            .setIsRlux(isRluxOrFarfetchStyle())
                            .setIsFarfetch(isFarfetchStyle())
                            .putExtra("currentView", referrerStore.getTrackingReferrer());

                    if (searchId != null) {
                        builder.putExtra("searchId", searchId);
                    }

                    FluentLogger.createEventBuilder().withLog(builder.build()).send();
                }

                break;
            }
            case COMPASS: {
                // Without compass data from the controller, the tap neither navigates nor logs.
                CompassDataVO compassDataVO = compassDataController.getCompassDataVO();

                if (compassDataVO != null) {
                    String compassSchemeUrl = this.compassSchemeUrl;
                    // Falls back to the controller's scheme URL when the stored URL is null or
                    // empty.
                    if (!StringUtil.isNotEmpty(this.compassSchemeUrl)) {
                        compassSchemeUrl = compassDataVO.getSchemeUrl();
                    }
                    // The current screen name is added as the "parentView" parameter before
                    // navigating.
                    final String schemeUrl = SchemeUtilKt.appendParamToSchemeUrl(compassSchemeUrl, "parentView", this.parentScreenName);
                    gnbBehavior.onCompassClickFromBottomGnb(getContext(), schemeUrl);

                    ClickBottomGnbAiShoppingAgent.Builder trackingBuilder = new ClickBottomGnbAiShoppingAgent.Builder()
                            .setParentView(parentScreenName)
                            .setEventGroup("bottom_gnb")
                            .putExtra("currentView", referrerStore.getTrackingReferrer());

                    FluentLogger.createEventBuilder().withLog(trackingBuilder.build()).send();
                }

                break;
            }
            case SEARCH:
            case RLUX_SEARCH:
                // The category may be null, depending on availableInCategorySearch, the
                // sub-category and the category.
                CategoryVO categoryVO = getSearchCategoryVO();
                gnbBehavior.onSearchClickFromTabMenu(getContext(), categoryVO, unfinishedIntentQuery);
                GnbBottomSearchClick.Builder builder = new GnbBottomSearchClick.Builder()
                        .setParentView(parentScreenName)
                        .setProductId(productInfoVO != null ? productInfoVO.getProductId() : null)
                        .setItemId(productInfoVO != null ? productInfoVO.getItemId() : null)
                        .setVendorItemId(productInfoVO != null ? productInfoVO.getVendorItemId() : null)
                        .setSdpVisitKey(productInfoVO != null ? productInfoVO.getSdpVisitKey() : null)
                        .setIsRlux(isRluxOrFarfetchStyle())
                        .setIsFarfetch(isFarfetchStyle())
                        .putExtra("currentView", referrerStore.getTrackingReferrer());

                // Category id and type are added to the event only when a category is passed to
                // search.
                if (categoryVO != null) {
                    builder.setCategoryId(categoryVO.getId())
                            .setCategoryType(categoryVO.getType());
                }

                if (searchId != null) {
                    builder.putExtra("searchId", searchId);
                }

                FluentLogger.createEventBuilder().withLog(builder.build()).send();
                break;
            case CART:
            case CART2:
            case RLUX_SHOPPING_BAG: {
                // The cart click passes cartFirstGroupId and, unlike the other events, also logs
                // sectionName.
                gnbBehavior.onCartClickFromBottomGnb(getContext(), cartFirstGroupId);

                GnbBottomCartClick.Builder trackingBuilder = new GnbBottomCartClick.Builder()
                        .setParentView(parentScreenName)
                        .setProductId(productInfoVO != null ? productInfoVO.getProductId() : null)
                        .setItemId(productInfoVO != null ? productInfoVO.getItemId() : null)
                        .setVendorItemId(productInfoVO != null ? productInfoVO.getVendorItemId() : null)
                        .setSdpVisitKey(productInfoVO != null ? productInfoVO.getSdpVisitKey() : null)
                        .setIsRlux(isRluxOrFarfetchStyle())
                        .setIsFarfetch(isFarfetchStyle())
                        .setSectionName(sectionName)
                        .putExtra("currentView", referrerStore.getTrackingReferrer());

                if (searchId != null) {
                    trackingBuilder.putExtra("searchId", searchId);
                }

                FluentLogger.createEventBuilder().withLog(trackingBuilder.build()).send();
                break;
            }
            case NOTIFICATION:
                // The notification event uses its own builder with the screen name as currentView
                // and the stored notification count.
                gnbBehavior.onNotificationClickFromTabMenu(getContext());

                ClickNotificationIcon.Builder trackingBuilder = ClickNotificationIcon.newBuilder()
                        .setNewMessageCount(notificationCount)    // 미확인 알림함 메시지 개수
                        .setCurrentView(parentScreenName)   // 현재 화면명
                        .setPosition("GNB");               // GNB/MY Coupang

                if (searchId != null) {
                    trackingBuilder.putExtra("searchId", searchId);
                }

                FluentLogger.createEventBuilder()
                        .withLog(trackingBuilder.build())
                        .send();
            default:
                break;
        }
    }

    @Override
    public void onShown(final Snackbar snackbar) {
    }

    @Override
    public void onDismissed(final Snackbar snackbar, final int event) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops resume and pause callbacks once the view leaves its window.
        resumeObserver.detach(getContext());
    }

    /**
     * Hides the active gradation line while the given view is attached and shows it again when it
     * detaches.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        if(activeGradationLineView != null) {
            activeGradationLineView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if(activeGradationLineView != null) {
            activeGradationLineView.setVisibility(View.VISIBLE);
        }
    }

    public void setChipFilterEnabled(boolean chipFilterEnabled) {
        this.chipFilterEnabled = chipFilterEnabled;
    }

    /**
     * Matches each container child's tab layout tag against the type and returns the tabViews
     * entry at the same index; it returns null for a null type or no match.
     */
    public View findTabView(TabType tabType) {
        for (int i = 0; i < tabContainer.getChildCount(); i++) {
            TabType childTabType = (TabType) tabContainer.getChildAt(i).findViewById(R.id.gnb_tab_layout).getTag();

            if ((tabType != null && childTabType != null)  && TabType.isSimilarTo(tabType, childTabType)) {
                return tabViews.get(i);
            }
        }
        return null;
    }

    public void setAutoSendTabContentGhostLogDisabled(boolean autoSendTabContentGhostLogDisabled) {
        this.autoSendTabContentGhostLogDisabled = autoSendTabContentGhostLogDisabled;
    }

    public void setAvailableInCategorySearch(boolean availableInCategorySearch) {
        this.availableInCategorySearch = availableInCategorySearch;
    }

    public void setCartFirstGroupId(@Nullable String cartFirstGroupId) {
        this.cartFirstGroupId = cartFirstGroupId;
    }

    /**
     * Setting a category clears the sub-category, so setSubCategoryVO must be called after this
     * for the sub-category to stay.
     */
    public void setCategoryVO(@Nullable CategoryVO categoryVO) {
        this.categoryVO = categoryVO;
        this.subCategoryVO = null;
    }

    public void setCompassSchemeUrl(@Nullable String compassSchemeUrl) {
        this.compassSchemeUrl = compassSchemeUrl;
    }

    /**
     * True shows the newer line and hides the older one; false hides the newer line but leaves the
     * older line's visibility unchanged, and the active reference is updated in both cases.
     */
    public void setGradationLineViewVisibility(boolean isVisibleNewLine) {
        if(isVisibleNewLine){
            newGradationLineView.setVisibility(View.VISIBLE);
            gradationLineView.setVisibility(View.GONE);
            activeGradationLineView = newGradationLineView;
        }
        else {
            newGradationLineView.setVisibility(View.GONE);
            activeGradationLineView = gradationLineView;
        }
    }

    public void setParentScreen(String parentName) {
        parentScreenName = parentName;
    }

    public void setProductInfoVO(@Nullable ProductInfoVO productInfoVO) {
        this.productInfoVO = productInfoVO;
    }

    public void setSearchId(@Nullable String searchId) {
        this.searchId = searchId;
    }

    public void setSectionName(@Nullable String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSubCategoryVO(@Nullable CategoryVO subCategoryVO) {
        this.subCategoryVO = subCategoryVO;
    }

    public void setTabId(@Nullable String tabId) {
        this.tabId = tabId;
    }

    public void setTabStyle(@NonNull TabMenuStyle style) {
        this.tabStyle = style;
    }

    public void setUnfinishedIntentQuery(@Nullable RdsTextViewVO searchText) {
        this.unfinishedIntentQuery = searchText;
    }

    /**
     * Finds COMPASS in tabTypes and removes the same index from the container, tabViews and
     * tabTypes, under the same guards as addCompassTab.
     */
    public void removeCompassTab() {
        int childCount = tabContainer != null ? tabContainer.getChildCount() : 0;
        int tabViewsCount = tabViews.size();

        if (childCount == 0 || childCount != tabViewsCount) {
            return;
        }

        if (tabTypes.isEmpty()) {
            return;
        }

        for (int i = 0; i < tabTypes.size(); ++i) {
            if (tabTypes.get(i) == TabType.COMPASS) {
                final LifecycleOwner lifecycleOwner = getLifecycleOwnerOrNull();
                if (lifecycleOwner != null) {
                    cartTooltipWrapper.onPauseCartTooltip("tab_menu_compass_tab", lifecycleOwner);
                }

                final View tabView = this.tabContainer.getChildAt(i);
                final View tabLayout = tabView != null ?
                        tabView.findViewById(R.id.gnb_tab_layout) : null;
                // Read before removal, since the removed view can no longer report whether it was
                // selected.
                final boolean isCompassSelected = tabLayout != null && tabLayout.isSelected();

                if (tabView != null) {
                    this.tabContainer.removeViewAt(i);
                }
                tabViews.remove(i);
                tabTypes.remove(i);

                // When the compass tab was selected, the current screen's tab is selected again
                // and its layout becomes selectedTab.
                if (isCompassSelected) {
                    selectCurrentTab();
                    if (selectedTabType != null) {
                        View currentTabView = findTabView(selectedTabType);
                        View currentTabLayout = currentTabView != null ?
                                currentTabView.findViewById(R.id.gnb_tab_layout) : null;
                        if (currentTabLayout != null) {
                            selectedTab = currentTabLayout;
                        }
                    }
                }
                compassTabAdded = false;

                cartTooltipWrapper.onRestartCartTooltip("tab_menu_compass_tab");
                // Stops after the first compass entry is removed.
                return;
            }
        }
    }
}
