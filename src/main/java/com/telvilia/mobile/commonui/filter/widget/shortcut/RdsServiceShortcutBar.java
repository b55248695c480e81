/*
 * A horizontal filter shortcut bar: setFilterDataSet pairs each FILTER-type shortcut with its
 * Filter from the filter map, builds one ShortcutViewHolder per pair in a scrollable row, and sits
 * them beside a button that opens the filter drawer. updateState then rebinds every holder to the
 * current selection and refreshes the button's indicator icon. Item clicks come back to this
 * view's onClick, which toggles the filter and asks the ViewController to reload and log. Three
 * kinds of tooltip are managed: per-shortcut tooltips, a drawer tooltip on the filter button, and
 * a discount-range tooltip. Collapsing the app bar suppresses the first two. setViewController
 * must come before updateState, because bindShortcuts calls the controller without a null check.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.telvilia.front.datamodel.common.definition.rds.parts.TooltipVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher;
import com.telvilia.mobile.common.data.repository.ShortcutTooltipExposureRepository;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterDrawerTooltipVO;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterServiceShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.viewdata.FilterDrawerViewDataVO;
import com.telvilia.mobile.common.logger.internal.UnusedChecking;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.MainActivityMarker;
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker;
import com.telvilia.mobile.commonui.filter.FilterSharedPref;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.platform.rds.theme.Theme;
import com.telvilia.mobile.rds.extension.TooltipUtil;
import com.telvilia.mobile.rds.parts.ContainerButton;
import com.telvilia.mobile.rds.parts.TooltipV2;
import com.google.android.material.appbar.AppBarLayout;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One instance is the click listener for both the filter button and every shortcut item, because
 * each holder forwards its clicks here. It is also the ITooltipLogger that tooltip handlers report
 * impressions to.
 */
public class RdsServiceShortcutBar extends RelativeLayout implements FilterContract.ShortcutBar, View.OnClickListener, ITooltipLogger {
    /**
     * Read once in the constructor and never changed. In onMeasure it decides whether the bar
     * height follows the filter button's measured height or barHeight.
     */
    private final boolean fontScaleEnabled;
    private HorizontalScrollView scrollLayout;
    private ViewGroup contentLayout;
    private ContainerButton filterButton;
    private View gradationView;
    private TooltipV2 discountRangeTooltip;

    /**
     * Raw map from Pair<FilterShortcut, Filter> to ShortcutViewHolder, rebuilt by
     * setupServiceShortcutsView. The row's visual order comes from the order of addView calls, not
     * from the order of this HashMap.
     */
    private Map viewHolders = new HashMap();

    private FilterData filterData;
    private FilterShortcutBar shortcutBar;

    /**
     * Pixel height forced in onMeasure when font scaling is off; 0 leaves the parent's height spec
     * untouched. initView sets a default and applyTheme overrides it per theme.
     */
    private int barHeight = 0;
    /**
     * Set on the first touch of a scrollable row and cleared again each time bindShortcuts runs.
     */
    private boolean touchHandled = false;
    /**
     * Recomputed once per setupServiceShortcutsView, on the first global layout after the items
     * are added.
     */
    private boolean scrollable = false;
    private FilterContract.ViewController viewController;
    private boolean loggable;
    private DrawerTooltipHandler drawerTooltipHandler;
    /**
     * While true, createTooltipHandler returns null, so rebinding gives shortcuts no tooltip. The
     * app-bar listener sets it; a new data set or a detach clears it.
     */
    private boolean tooltipSuppressed;
    /**
     * Null means not subscribed. ensureScrollListener subscribes it at most once and
     * onDetachedFromWindow unsubscribes it.
     */
    private ScrollChangeListener scrollChangeListener;
    /**
     * Last theme applied from a shortcut bar; updateButtonMinWidth only adjusts the button for
     * themes other than RLUX.
     */
    private Theme theme;

    /**
     * Fetched through the Hilt entry point during field initialization, which runs after super()
     * so getContext() is already set. It gates shortcut tooltips and is passed to each
     * ShortcutTooltipHandler.
     */
    private final ShortcutTooltipExposureRepository tooltipExposureRepository = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getShortcutTooltipExposureRepository();
    private final CrashlyticsWrapper crashlytics = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(getContext(), CommonModuleEntryPoint.class)).getCrashlytics();
    /**
     * Limits the discount-range tooltip to one showing per bar instance, on top of the stored
     * limit of three showings.
     */
    private boolean tooltipShown = false;

    public RdsServiceShortcutBar(Context context) {
        this(context, null);
    }

    public RdsServiceShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * All three constructors end here; the layout is inflated at once, so child views exist before
     * any setter is called.
     */
    public RdsServiceShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.fontScaleEnabled = FontScaleInfoProvider.Companion.isFontScaleEnabled(context);
        initView();
    }

    /**
     * Reacts only to the app bar moving off zero offset. For example, -12 gives abs 12 > 0, which
     * dismisses the drawer tooltip and suppresses shortcut tooltips. Returning to 0 does not lift
     * the suppression; only resetTooltipSuppression does.
     */
    private class ScrollChangeListener implements FilterContract.ScrollChangeListener {
        @Override
        public void onAppBarLayoutOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (Math.abs(verticalOffset) > 0) {
                if (drawerTooltipHandler != null) {
                    drawerTooltipHandler.dismissTooltip();
                }
                setTooltipSuppressed(true);
            }
        }

        /**
         * Result-list scrolling is deliberately ignored; only the app-bar offset affects tooltips.
         */
        @Override
        public void onSearchResultScrollChanged(int verticalOffset, int dy) {
        }
    }

    /**
     * Hides the row when there are no holders. It tells the controller to show the SUB_SERVICE bar
     * when any selected key has children, otherwise to hide it. It then refreshes each holder with
     * a new tooltip handler and its selection state.
     */
    private void bindShortcuts(Map viewHolders) {
        contentLayout.setVisibility(CollectionUtil.isMapEmpty(viewHolders) ? GONE : VISIBLE);

        Set<Pair<FilterShortcut, Filter>> keySet = (Set) viewHolders.keySet();
        if (FilterUtils.hasSelectedWithChildren(keySet)) {
            viewController.showShortcut(FilterShortcutBar.Type.SUB_SERVICE);
        } else {
            viewController.hideShortcut(FilterShortcutBar.Type.SUB_SERVICE);
        }

        for (Pair<FilterShortcut, Filter> key : keySet) {
            // The isSelectedInMap result drives the holder's enabled state; the filter's own
            // isSelected flag drives the check mark. A null filter gives isSelectedItem false.
            boolean isSelectedGroup = FilterUtils.isSelectedInMap(filterData.getFilterMap(), key.second);
            boolean isSelectedItem = key.second != null && key.second.isSelected();
            ShortcutViewHolder viewHolder = (ShortcutViewHolder) viewHolders.get(key);
            if (viewHolder != null && key.first != null) {
                // A new handler is built on every bind. When suppression is on or the shortcut has
                // no tooltip it is null, which also replaces any handler the holder kept from
                // before.
                ShortcutTooltipHandler tooltipHandler = createTooltipHandler(key.first);
                viewHolder.bind(key.second, key.first, this, tooltipHandler);
                viewHolder.updateState(isSelectedGroup, isSelectedItem);
            }
        }

        this.touchHandled = false;
    }

    /**
     * True when any filter is selected across all groups (null excludes nothing) or a non-stub
     * preselected filter exists. It is false when filterData has not been set yet. The result
     * decides whether the filter button shows its indicator icon.
     */
    private boolean getShowIndicator() {
        boolean visible = false;
        if (this.filterData != null) {
            List selectedFilters = FilterUtils.collectSelectedFiltersExcluding(this.filterData.getFilterGroupList(), null);
            PreSelectedFilter preSelectedFilter = this.filterData.getPreSelectedFilter();
            if (CollectionUtil.isNotEmpty(selectedFilters) || preSelectedFilter != null && !preSelectedFilter.isStub()) {
                visible = true;
            }
        }

        return visible;
    }

    /**
     * Picks the bar height, button style and button sizing from the bar's theme. Because barHeight
     * changes here, the next onMeasure uses the height that goes with the new theme.
     */
    private void applyTheme(FilterShortcutBar shortcutBar) {
        theme = shortcutBar.getTheme();
        setFilterButtonEndIcon(theme);
        if (theme == Theme.RLUX) {
            // FiltershortcutBar의 viewData의 narrowStyle 컬럼에 따라 RLUX 전용 레이아웃을 사용합니다.
            boolean isNarrowWidth = false;
            // Only service shortcut bars carry view data, so any other bar under RLUX falls
            // through to the wide layout.
            if (shortcutBar instanceof FilterServiceShortcut) {
                FilterServiceShortcut filterServiceShortcut = (FilterServiceShortcut) shortcutBar;
                FilterDrawerViewDataVO viewData = filterServiceShortcut.getViewData();
                isNarrowWidth = viewData != null && viewData.isNarrowStyle();
            }
            if (isNarrowWidth) {
                // The narrow RLUX layout uses its own height dimension, the medium button style,
                // 12dp side padding and a 2dp right margin on the button's inner text.
                barHeight = getResources().getDimensionPixelSize(R.dimen.rlux_filter_bar_view_height);
                filterButton.setButtonStyle(R.style.Button_Fill_Blue_Medium);
                filterButton.setPadding(Dp.toPixels(12, getContext()), 0, Dp.toPixels(12, getContext()), 0);
                View textView = filterButton.findViewById(R.id.text_view);
                if (textView != null) {
                    ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = Dp.toPixels(2, getContext());
                    }
                }
            } else {
                barHeight = getResources().getDimensionPixelSize(R.dimen.filter_bar_view_height);
                filterButton.setButtonStyle(R.style.Button_Fill_Blue_Small);
                filterButton.setMinWidth(Dp.toPixels(84, getContext()));
            }
            filterButton.applyTheme(Theme.RLUX);
        } else {
            barHeight = getResources().getDimensionPixelSize(R.dimen.filter_bar_view_height);
            filterButton.setButtonStyle(R.style.Button_Fill_Blue_Small);
            filterButton.setMinWidth(Dp.toPixels(84, getContext()));
            filterButton.applyTheme(Theme.COUPANG);
        }
        // Applied after the style calls above so the font scaling is not lost when the style is
        // reset.
        filterButton.setFontScale(this.fontScaleEnabled);
    }

    /**
     * Does nothing for RLUX. Otherwise, once the shortcut content reaches 312dp the button drops
     * its 84dp minimum width and narrows its side padding to 4dp; below that the 84dp minimum
     * comes back.
     */
    private void updateButtonMinWidth() {
        if (theme != Theme.RLUX) {
            if (isContentWide()) {
                filterButton.setMinWidth(0);
                int paddding = Dp.toPixels(4, getContext());
                filterButton.setPadding(paddding, filterButton.getPaddingTop(), paddding, filterButton.getPaddingBottom());
            } else {
                filterButton.setMinWidth(Dp.toPixels(84, getContext()));
            }
        }
    }

    /**
     * Suppression is checked before the tooltip itself. When a handler is made, the scroll
     * listener is subscribed first so that a later app-bar scroll can still suppress it. The
     * handler is anchored to this bar's parent.
     */
    private ShortcutTooltipHandler createTooltipHandler(FilterShortcut shortcut) {
        if (tooltipSuppressed) {
            return null;
        }

        if (shortcut.getTooltip() == null) {
            return null;
        }

        ensureScrollListener();
        return ShortcutTooltipHandler.create(getParent(), this.tooltipExposureRepository);
    }

    /**
     * Wraps one inflated shortcut item. The content binder renders the shortcut's layout into the
     * left area, and its POPUP actions show an alert with the action's value and a confirm label.
     */
    public static class ShortcutViewHolder implements View.OnClickListener {
        private final View itemView;
        private final CheckBox checkBox;
        private final FilterContentViewBinder contentBinder;
        private View.OnClickListener clickListener;
        private ShortcutTooltipHandler tooltipHandler;

        private FilterShortcut shortcut;
        private final ViewGroup leftLayout;

        private ShortcutViewHolder(View itemView) {
            this.itemView = itemView;
            checkBox = itemView.findViewById(R.id.checkbox_service);
            leftLayout = itemView.findViewById(R.id.layout_left);
            contentBinder = new FilterContentViewBinder(itemView.getContext(), leftLayout, null);
            contentBinder.registerAction(FilterContentAction.Type.POPUP, action -> {
                CommonDialog.showAlert(
                        itemView.getContext(),
                        null,
                        action.getValue(),
                        itemView.getResources().getString(R.string.str_identify),
                        null,
                        null);

                return null;
            });
        }

        /**
         * Both the item and its checkbox lead to onClick. The handler is stored even when null,
         * which clears any earlier one; tooltip info is set only when both a handler and the left
         * layout exist.
         */
        void bind(Filter filter, FilterShortcut shortcut, View.OnClickListener listener, ShortcutTooltipHandler shortcutTooltipHandler) {
            ClickHookDispatcher.setOnClickListener(itemView, this);
            // RdsServiceShortcutBar.onClick reads this tag to find the filter. With a null filter
            // the tag is null, so the outer click does nothing with it.
            itemView.setTag(filter);
            if (checkBox != null) {
                ClickHookDispatcher.setOnClickListener(checkBox, view -> onCheckboxClick(view));
            }
            this.contentBinder.bind(shortcut.getLayout());

            this.clickListener = listener;
            this.shortcut = shortcut;
            // 툴팁 초기화 생성
            if (shortcutTooltipHandler != null && leftLayout != null) {
                shortcutTooltipHandler.setTooltipInfo(shortcut.getTooltip(), leftLayout);
            }
            this.tooltipHandler = shortcutTooltipHandler;
        }

        /**
         * The checkbox is checked only when both flags are true; with isSelectedGroup false the
         * item, content and checkbox are all disabled. Each call ends by trying to show the
         * tooltip.
         */
        void updateState(boolean isSelectedGroup, boolean isSelectedItem) {
            itemView.setEnabled(isSelectedGroup);
            itemView.setClickable(true);

            this.contentBinder.setViewEnabled(isSelectedGroup);

            if (checkBox != null) {
                checkBox.setEnabled(isSelectedGroup);
                checkBox.setChecked(isSelectedGroup && isSelectedItem);
            }

            showTooltip();
        }

        @Override
        public void onClick(View v) {
            if (tooltipHandler != null) {
                tooltipHandler.dismissByUser();
            }
            if (checkBox != null) {
                checkBox.setChecked(!checkBox.isChecked());
            }
            if (clickListener != null) {
                clickListener.onClick(v);
            }
        }

        /**
         * Forwards itemView instead of the checkbox so the outer listener finds the Filter tag,
         * which is set only on itemView.
         */
        private void onCheckboxClick(View view) {
            this.onClick(itemView);
        }

        void dismissTooltip() {
            if (tooltipHandler != null) {
                tooltipHandler.hide();
            }
        }

        /**
         * Needs a bound shortcut with a layout and a handler; before bind has run, nothing is
         * shown.
         */
        void showTooltip() {
            if (shortcut != null && shortcut.getLayout() != null && tooltipHandler != null) {
                tooltipHandler.show();
            }
        }
    }

    /**
     * Unsubscribes only when both the listener and the controller exist. Resetting suppression
     * also hides any open shortcut tooltips and lets a reattached bar show them again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.scrollChangeListener != null && this.viewController != null) {
            this.viewController.unsubscribeParentScrollChanged(this.scrollChangeListener);
            this.scrollChangeListener = null;
        }

        resetTooltipSuppression();
    }

    /**
     * With font scaling on, the button is measured unconstrained and the bar gets exactly its
     * height plus 20dp; for example, a 48px button at density 2 gives 48 + 40 = 88px. With it off,
     * barHeight is forced when it is positive.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (this.fontScaleEnabled) {
            int widthMeasureSpecFilterButton = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int heightMeasureSpecFilterButton = View.MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            this.filterButton.measure(widthMeasureSpecFilterButton, heightMeasureSpecFilterButton);

            int padding = Dp.toPixels(20, getContext());
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(filterButton.getMeasuredHeight() + padding, View.MeasureSpec.EXACTLY);
        } else {
            if (barHeight > 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(barHeight, View.MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Inflates the bar into this view, wires the filter button, and sets the default icon,
     * background and focus behavior. The divider is hidden when the host activity carries one of
     * the four listed markers.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.common_view_filter_shortcut_services_rds, this);
        scrollLayout = this.findViewById(R.id.scroll_layout);
        contentLayout = this.findViewById(R.id.layout_content);
        filterButton = this.findViewById(R.id.button_filter);
        gradationView = this.findViewById(R.id.view_gradation);

        ClickHookDispatcher.setOnClickListener(filterButton, this);
        filterButton.setEndIconResource(R.drawable.rds_ic_filtercheck_fill_12);
        setBackgroundResource(R.color.rds_white);
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);

        // Default height until applyTheme picks one for the theme.
        barHeight = getResources().getDimensionPixelSize(R.dimen.filter_bar_view_height);

        // divider
        View divider = findViewById(R.id.divider);
        Activity activity = ActivityUtil.findActivity(getContext());
        if (activity instanceof CategoryProductListActivityMarker ||
                activity instanceof SearchRenewActivityMarker ||
                activity instanceof BrandShopProductListActivityMarker ||
                activity instanceof MainActivityMarker) {
            divider.setVisibility(View.GONE);
        }

        // The listener returns false, so scrolling and child clicks still get every touch event.
        TouchHookDispatcher.setViewOnTouchListener(scrollLayout, (v, event) -> onShortcutTouch(v, event));

        discountRangeTooltip = findViewById(R.id.discount_range_tool_tip);
    }

    /**
     * measure(0, 0) passes UNSPECIFIED specs for both sides, giving the row's natural width. That
     * width is compared with 312dp, which is 936px at density 3.
     */
    private boolean isContentWide() {
        contentLayout.measure(0, 0);
        return contentLayout.getMeasuredWidth() >= Dp.toPixels(312, getContext());
    }

    /**
     * True only when at least one current shortcut has a tooltip and the repository still allows
     * showing one.
     */
    private boolean canShowShortcutTooltip() {
        return hasShortcutTooltip() && isTooltipAllowed();
    }

    /**
     * RLUX gets a red-tinted check icon. Every other theme, including null, gets the default icon
     * with its tint cleared, so switching back removes the red.
     */
    private void setFilterButtonEndIcon(@Nullable Theme theme) {
        if (theme == Theme.RLUX) {
            filterButton.setEndIconResource(R.drawable.rds_ic_check_circle_fill);
            filterButton.setEndIconTintColor(ColorStateList.valueOf(getResources().getColor(R.color.rds_red_500, null)));
        } else {
            filterButton.setEndIconResource(R.drawable.rds_ic_filtercheck_fill_12);
            filterButton.setEndIconTintColor(null);
        }
    }

    /**
     * A drawer tooltip turns off the parent's child clipping so the tooltip can draw outside it,
     * and a new handler replaces any old one on every call. Without one, an existing handler is
     * dismissed and dropped and the plain end icon is restored. The parent is cast to ViewGroup.
     */
    private void setupDrawerTooltip(@NonNull FilterShortcutBar shortcutBar) {
        FilterDrawerTooltipVO tooltip = DrawerTooltipHandler.Companion.fromShortcut(shortcutBar);

        if (tooltip != null) {
            ((ViewGroup) getParent()).setClipChildren(false);
            this.drawerTooltipHandler = new DrawerTooltipHandler(this, tooltip, filterButton, (ViewGroup) getParent());
            this.drawerTooltipHandler.loadIconImage(getShowIndicator());
            ensureScrollListener();
        } else if (this.drawerTooltipHandler != null) {
            setFilterButtonEndIcon(shortcutBar.getTheme());
            this.drawerTooltipHandler.dismissTooltip();
            this.drawerTooltipHandler = null;
        }
    }

    /**
     * Suppression is reset first, so a new data set can show tooltips again after a scroll had
     * suppressed them. All old holders and views are cleared before new ones are added.
     */
    private void setupServiceShortcutsView(@NonNull List<Pair<FilterShortcut, Filter>> shortcuts) {
        resetTooltipSuppression();
        viewHolders.clear();
        contentLayout.removeAllViews();
        applyContentPadding();

        int size = shortcuts.size();

        for (int i = 0; i < size; i++) {
            Pair<FilterShortcut, Filter> filterShortcutMap = shortcuts.get(i);
            // Every item but the last gets a right margin; with 3 shortcuts, i = 0 and 1 get one
            // and i = 2 does not.
            ShortcutViewHolder viewHolder = createViewHolder(this.contentLayout, i < size - 1);
            contentLayout.addView(viewHolder.itemView);
            viewHolders.put(filterShortcutMap, viewHolder);
        }
        // Widths are only known after layout, so scrollable is computed once in a one-shot
        // listener that removes itself.
        this.scrollLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Scrollable when the content is wider than the scroll viewport.
                scrollable = contentLayout.getMeasuredWidth() > scrollLayout.getMeasuredWidth();

                if (scrollable) {
                    UnusedChecking.logKey("MPA-8372/RdsServiceShortcutBar-isScrollableHorizontally");
                }

                scrollLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    // 마지막 뷰홀더를 제외한 나머지에 오른쪽 마진을 줌
    private ShortcutViewHolder createViewHolder(ViewGroup parent, boolean isMarginExists) {
        // Items wrap their content; a margin-bearing item gets a 4dp right margin.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isMarginExists) {
            params.rightMargin = Dp.convertToPixels(parent.getContext(), 4);
        }

        View itemView = inflateShortcutItem(parent);
        itemView.setLayoutParams(params);
        ShortcutViewHolder viewHolder = new ShortcutViewHolder(itemView);

        return viewHolder;
    }

    private View inflateShortcutItem(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_checkbox_rds_left_c, parent, false);
    }

    private boolean isTooltipAllowed() {
        return tooltipExposureRepository.canShowTooltip();
    }

    /**
     * Scans the current keys and stops at the first shortcut that has a tooltip; an empty map
     * gives false.
     */
    private boolean hasShortcutTooltip() {
        for (Pair<FilterShortcut, Filter> filterShortcutFilterPair : (Set<Pair<FilterShortcut, Filter>>) viewHolders.keySet()) {
            if (filterShortcutFilterPair.first != null && filterShortcutFilterPair.first.getTooltip() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only records the first touch on a scrollable row; returning false never consumes the event.
     */
    private boolean onShortcutTouch(View view, MotionEvent motionEvent) {
        if (!touchHandled && scrollable) {
            touchHandled = true;
        }
        return false;
    }

    private void dismissDrawerTooltip() {
        if (this.drawerTooltipHandler != null) {
            this.drawerTooltipHandler.dismissTooltip();
        }
    }

    /**
     * Every holder's tooltip is hidden whatever the new value is, so even a reset closes the
     * tooltips that are open.
     */
    private void setTooltipSuppressed(boolean suppressed) {
        Set<Pair<FilterShortcut, Filter>> keySet = (Set<Pair<FilterShortcut, Filter>>) this.viewHolders.keySet();
        for (Pair<FilterShortcut, Filter> pair : keySet) {
            ShortcutViewHolder viewHolder = (ShortcutViewHolder) this.viewHolders.get(pair);
            if (viewHolder != null) {
                viewHolder.dismissTooltip();
            }
        }

        this.tooltipSuppressed = suppressed;
    }

    private void resetTooltipSuppression() {
        setTooltipSuppressed(false);
    }

    /**
     * Idempotent: it subscribes only when a controller is set and no listener exists yet. Without
     * a controller it does nothing.
     */
    private void ensureScrollListener() {
        if (this.viewController != null && this.scrollChangeListener == null) {
            this.scrollChangeListener = new ScrollChangeListener();
            this.viewController.subscribeParentScrollChanged(this.scrollChangeListener);
        }
    }

    /**
     * Only the left padding becomes 4dp; the other three sides keep their current values.
     */
    private void applyContentPadding() {
        int padding = Dp.convertToPixels(getContext(), 4);
        contentLayout.setPadding(
                padding,
                contentLayout.getPaddingTop(),
                contentLayout.getPaddingRight(),
                contentLayout.getPaddingBottom()
        );
    }

    /**
     * Shown only when no shortcut tooltip can be shown, fewer than 3 showings are stored, and this
     * instance has not shown it yet. For example, a stored count of 2 shows it for 5000ms and
     * raises the count to 3; the next check gives 3 < 3, which is false, so it stays hidden.
     */
    private boolean showDiscountTooltip(TooltipVO toolTip) {
        if (toolTip == null) {
            discountRangeTooltip.setVisibility(GONE);
            return false;
        }

        boolean isLimitNotExceeded = FilterSharedPref.getDiscountRangeTooltipShownCount() < 3;
        boolean neverShown = !tooltipShown;
        boolean isInitialExposure = isLimitNotExceeded && neverShown;

        if (!canShowShortcutTooltip() && isInitialExposure) {
            tooltipShown = true;
            discountRangeTooltip.setVisibility(VISIBLE);
            TooltipUtil.bindTooltip(discountRangeTooltip, toolTip);
            discountRangeTooltip.show(5000L);
            FilterSharedPref.incrementDiscountRangeTooltipShownCount();
            return true;
        } else {
            discountRangeTooltip.setVisibility(GONE);
            return false;
        }
    }

    /**
     * Used only when there is no drawer tooltip handler; otherwise that handler loads the button's
     * icon itself.
     */
    private void setFilterButtonIndicator(boolean indicator) {
        this.filterButton.setEndIconVisibility(indicator);
        this.filterButton.setClickable(true);
    }

    /**
     * Logs only when logging is on and a controller exists; the third argument is always null
     * here.
     */
    @Override
    public void logTooltipImpression(String pageName, String filterName) {
        if (this.loggable && this.viewController != null) {
            this.viewController.logTooltipImpression(pageName, filterName, null);
        }
    }

    @Override
    public View toView() {
        return this;
    }

    /**
     * The button is hidden only when the view data's flag is explicitly true; null view data or a
     * null flag keeps it visible. Bars that are not service shortcuts leave its visibility
     * unchanged.
     */
    void updateFilterButtonVisibility(FilterShortcutBar shortcutBar) {
        if (shortcutBar instanceof FilterServiceShortcut) {
            FilterServiceShortcut filterServiceShortcut = (FilterServiceShortcut) shortcutBar;
            FilterDrawerViewDataVO viewData = filterServiceShortcut.getViewData();
            int visibility = (viewData != null && viewData.getFilterButtonHidden() != null && viewData.getFilterButtonHidden()) ? GONE : VISIBLE;
            filterButton.setVisibility(visibility);
        }
    }

    /**
     * Shortcut items carry a Filter tag. The filter and its ancestors are flipped, dependent
     * deselections are applied, and its group is looked up by id. A refetchable group reloads with
     * PORTION reset, otherwise NONE. A missing group only reports an exception, with no reload or
     * logging.
     */
    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        if (tag instanceof Filter) {
            Filter filter = (Filter) tag;
            FilterUtils.setFilterAndAncestorsSelected(filter, !filter.isSelected());
            FilterUtils.applyDeselectFilters(this.filterData.getFilterMap(), filter);
            FilterGroup group = (FilterGroup) this.filterData.getFilterGroupMap().get(filter.getGroupId());

            if (group != null) {
                FilterResetType filterResetType = group.isRefetchable() ? FilterResetType.PORTION : FilterResetType.NONE;
                this.viewController.notifyFilterDataChanged();
                this.viewController.loadFilterData(null, filter, filterResetType);
                this.viewController.logShortcutFilterClick(this.shortcutBar, group, filter);
                this.viewController.logLegacyServiceShortcutFilterClick(filter);
            } else {
                this.crashlytics.logException(new Exception("Filter group linked this shortcut is not found."));
            }
        }

        // The filter button opens the drawer with the exposed-button string plus "_all" as the
        // view name.
        if (view.getId() == R.id.button_filter) {
            String viewName = getContext().getString(com.telvilia.mobile.common.R.string.click_exposed_filter_button) + "_all";
            this.viewController.openFilterDrawer(null, viewName);
            this.viewController.logFilterButtonClick();
        }
    }

    /**
     * filterData is stored even when the bar is null, and in that case nothing else changes. With
     * no shortcuts, only the holder map is cleared and the button visibility is updated.
     */
    @Override
    public void setFilterDataSet(FilterData filterData, FilterShortcutBar filterShortcutBar) {
        this.filterData = filterData;

        if (filterShortcutBar == null) {
            return;
        }
        applyTheme(filterShortcutBar);

        List<FilterShortcut> shortcuts = filterShortcutBar.getShortcuts();

        if (CollectionUtil.isEmpty(shortcuts)) {
            this.viewHolders.clear();
            updateFilterButtonVisibility(filterShortcutBar);
            return;
        }

        List<Pair<FilterShortcut, Filter>> list = new ArrayList();
        List<Filter> filtersList = new ArrayList();

        for (FilterShortcut filterShortcut : shortcuts) {
            // Only FILTER-type shortcuts are kept. An id missing from the filter map still
            // produces a pair with a null filter, and that null is also added to filtersList.
            if (filterShortcut != null && filterShortcut.getType() == FilterShortcut.Type.FILTER) {
                Map filterMap = filterData.getFilterMap();
                Filter filter = (Filter) filterMap.get(filterShortcut.getId());
                list.add(new Pair(filterShortcut, filter));
                filtersList.add(filter);
            }
        }

        this.filterData = filterData;
        this.shortcutBar = filterShortcutBar;
        // 화면 구성
        setupServiceShortcutsView(list);
        setupDrawerTooltip(filterShortcutBar);
        if (this.loggable) {
            this.viewController.logShortcutBarImpression(filterShortcutBar, filtersList);
        }
        updateFilterButtonVisibility(filterShortcutBar);
        // 할인율 구간 툴팁 표시
        showDiscountTooltip(filterShortcutBar.getDiscountRangeToolTip());
    }

    /**
     * LOADING and FAIL make the scroll row and content non-clickable and DONE makes them clickable
     * again. FAIL also disables the content layout; any other status changes nothing.
     */
    @Override
    public void setLoadingStatus(@NonNull FilterLoadingStatus loadingStatus) {
        if (loadingStatus == FilterLoadingStatus.DONE) {
            scrollLayout.setClickable(true);
            contentLayout.setClickable(true);
        } else if (loadingStatus == FilterLoadingStatus.LOADING) {
            scrollLayout.setClickable(false);
            contentLayout.setClickable(false);
        } else if (loadingStatus == FilterLoadingStatus.FAIL) {
            scrollLayout.setClickable(false);
            contentLayout.setClickable(false);
            contentLayout.setEnabled(false);
        }
    }

    @Override
    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    /**
     * Tracking info goes only to the current drawer handler, which setFilterDataSet replaces. It
     * is dropped when no drawer tooltip exists.
     */
    @Override
    public void setProductListDataSet(@NonNull ProductListData productListData) {
        if (this.drawerTooltipHandler != null) {
            this.drawerTooltipHandler.setTrackingInfo(productListData.getSourceName(), productListData.getTrackingId());
        }
    }

    @Override
    public void setViewController(@NonNull FilterContract.ViewController viewController) {
        this.viewController = viewController;
    }

    /**
     * Refreshes the indicator through the drawer handler or directly on the button. Rebinding the
     * holders, which also tries to show their tooltips, comes before the drawer tooltip is
     * dismissed. The minimum width is recomputed last, so it measures the rebound content.
     */
    @Override
    public void updateState() {
        boolean showIndicator = getShowIndicator();
        if (this.drawerTooltipHandler != null) {
            this.drawerTooltipHandler.loadIconImage(showIndicator);
        } else {
            setFilterButtonIndicator(showIndicator);
        }

        bindShortcuts(this.viewHolders);
        dismissDrawerTooltip();
        updateButtonMinWidth();
    }
}
