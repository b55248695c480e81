/*
 * Shows a popup for drilling into a brand shop's sub-category filter tree: a horizontal row of
 * breadcrumb chips, one per chosen level, above a grid of the options at the current level.
 * setFilterGroup builds the first chips and grid once. After that, a grid tap either drills down
 * (adds a chip and rebinds the grid to the children) or toggles a leaf. A chip tap removes the
 * chips after it and clears the selection below it. Both item views change the shared FilterVO
 * selection flags and then call back OnSuCategoryFilterListener; the loading flag, together with
 * the listener's isLoading, blocks taps while a change is in progress.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryFilterPopupSelectClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryPopupCloseClick;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopSubCategoryPopupFilterClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class BrandShopSubCategoryPopupView extends LinearLayout {
    private final ReferrerStore referrerStore;
    /**
     * Group bound by setFilterGroup. Once it is non-null, later setFilterGroup calls are ignored,
     * and trackFilterClick reads the current selection from it.
     */
    FilterGroupVO filterGroup;
    private GridLayout gridLayout;
    private ViewGroup selectedSubCategoryLayout;
    private HorizontalScrollView selectedSubCategoryScrollView;
    private NestedScrollView subCategoryScrollView;
    private ImageView closeButton;
    private OnSuCategoryFilterListener filterListener;
    private OnBrandShopCategoryPopupDismissListener dismissListener;
    private String categoryId;
    private String pageType;
    /**
     * Width given to every grid cell: half the screen width, computed once in initViews. Example:
     * a 1080 px wide screen gives 540 px cells.
     */
    private int childWidth;
    /**
     * Set while a chip or grid tap is being handled, including the delay before a grid selection
     * is applied; isBusy reads it.
     */
    private boolean loading;

    public BrandShopSubCategoryPopupView(Context context) {
        this(context, null);
    }

    public BrandShopSubCategoryPopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandShopSubCategoryPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The referrer store comes from the Hilt application entry point and is added to every
        // logged event as currentView.
        CommonModuleEntryPoint commonModuleEntryPoint = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class);
        referrerStore = commonModuleEntryPoint.getReferrerStore();
        initViews();
    }

    public void setFilterGroup(String categoryId, FilterGroupVO filterGroup, OnSuCategoryFilterListener filterListener) {
        // Binds only once, and only a non-null group with filters. A second call, a null group or
        // an empty filter list returns without changing anything.
        if (this.filterGroup != null || filterGroup == null || !CollectionUtil.isNotEmpty(filterGroup.getFilters())) {
            return;
        }
        this.filterGroup = filterGroup;
        this.categoryId = categoryId;
        this.filterListener = filterListener;
        List<FilterVO> selectedFilters = new ArrayList<>();
        // flattenFilters fills selectedFilters from the group's tree. Each entry that has children
        // becomes a breadcrumb chip, in list order.
        FilterUtil.flattenFilters(filterGroup.getFilters(), selectedFilters);
        for (FilterVO selected : selectedFilters) {
            if (CollectionUtil.isNotEmpty(selected.getChildren())) {
                addSelectedFilter(selected);
            }
        }
        // The grid shows the children of the last entry. When the last entry is a leaf, it shows
        // the children of the entry before it, so the leaf appears among its siblings. Example:
        // [A, B, C] with C a leaf gives chips A and B and a grid of B's children. A single leaf
        // entry leaves categories null and the grid empty.
        List<FilterVO> categories = null;
        if (CollectionUtil.isNotEmpty(selectedFilters)) {
            // Logs the last flattened entry as the selected filter whenever binding finds a
            // non-empty list.
            trackFilterSelect(selectedFilters.get(selectedFilters.size() - 1));
            FilterVO lastSelected = selectedFilters.get(selectedFilters.size() - 1);
            if (CollectionUtil.isNotEmpty(lastSelected.getChildren())) {
                categories = lastSelected.getChildren();
            } else if (selectedFilters.size() > 1) {
                FilterVO preItem = selectedFilters.get(selectedFilters.size() - 2);
                categories = preItem.getChildren();
            }
        }
        bindSubCategories(categories);
    }

    /**
     * Logs the close event first, then asks the dismiss listener, if one is set, to close the
     * popup.
     */
    private void onCloseClick(View v) {
        final BrandShopSubCategoryPopupCloseClick brandShopSubCategoryPopupCloseClick = BrandShopSubCategoryPopupCloseClick.builder()
                .setEventGroup(pageType)
                .setBrandName(categoryId)
                .addExtra("currentView", referrerStore.getTrackingReferrer())
                .build();
        FluentLogger.createEventBuilder()
                .withEvent(brandShopSubCategoryPopupCloseClick)
                .log();
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    private void initViews() {
        inflate(getContext(), R.layout.brandshop_view_subcategory_popup, this);
        subCategoryScrollView = findViewById(R.id.subcategory_scroll_view);
        gridLayout = findViewById(R.id.grid_layout);
        selectedSubCategoryScrollView = findViewById(R.id.selected_sub_category_scrollview);
        selectedSubCategoryLayout = findViewById(R.id.selected_sub_category_layout);
        closeButton = findViewById(R.id.close_button);
        if (closeButton != null) {
            ClickHookDispatcher.setOnClickListener(closeButton, this::onCloseClick);
        }
        Activity activity = ActivityUtil.findActivity(getContext());
        // pageType stays null when the hosting activity is not a brand shop product list screen,
        // and every event builder then gets null as the event group.
        if (activity instanceof BrandShopProductListActivityMarker) {
            BrandShopProductListActivityMarker listActivity = (BrandShopProductListActivityMarker) activity;
            pageType = listActivity.getBrandShopPageType();
        }
        LayoutTransition gridTransition = new LayoutTransition();
        // Grid cell additions and removals animate inside the grid;
        // setAnimateParentHierarchy(false) stops the parent containers from animating their own
        // resulting layout changes.
        gridTransition.setAnimateParentHierarchy(false);
        gridLayout.setLayoutTransition(gridTransition);
        setupLayoutTransitions();
        childWidth = DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext()) / 2;
        closeButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_close);
    }

    private void trackFilterSelect(FilterVO filter) {
        final BrandShopSubCategoryFilterPopupSelectClick brandShopSubCategoryFilterPopupSelectClick = BrandShopSubCategoryFilterPopupSelectClick.builder()
                .setEventGroup(pageType)
                .setBrandName(categoryId)
                .setFilterName(filter.getName())
                .setFilterValue(filter.getValue())
                .addExtra("currentView", referrerStore.getTrackingReferrer())
                .build();

        FluentLogger.createEventBuilder()
                .withEvent(brandShopSubCategoryFilterPopupSelectClick)
                .log();
    }

    /**
     * Breadcrumb chip for one chosen level; tapping it takes the popup back to that level.
     */
    class SelectedFilterItemView extends LinearLayout {
        private TextView nameText;
        private View arrowView;
        private FilterVO filter;

        public SelectedFilterItemView(Context context, FilterVO filter) {
            super(context);
            bind(filter);
        }

        void bind(FilterVO filter) {
            inflate(getContext(), R.layout.brandshop_view_item_subcategory_selected, this);
            nameText = findViewById(R.id.category_name);
            arrowView = findViewById(R.id.arrow);
            final View itemLayout = findViewById(R.id.item_layout);
            if (itemLayout != null) {
                ClickHookDispatcher.setOnClickListener(itemLayout, this::onItemClick);
            }
            this.filter = filter;
            if (filter != null) {
                // The arrow shows by default; addSelectedFilter hides it on the first chip in the
                // row.
                arrowView.setVisibility(View.VISIBLE);
                nameText.setText(filter.getName());
                updateClickable();
            }
        }

        /**
         * True when the chip's filter has a selected child, meaning the chip is not the deepest
         * chosen level. False for a null filter.
         */
        private boolean hasChildren() {
            return filter != null ? FilterUtil.findFirstSelected(filter.getChildren()) != null : false;
        }

        private void onItemClick(View v) {
            removeItem();
        }

        /**
         * Clears every selection below the chip's filter, shows that filter's children in the grid
         * again, drops the chips after it and reports the change. Returns at once if already busy.
         */
        private void removeItem() {
            if (filter == null || isBusy()) {
                return;
            }
            setLoading(true);
            if (hasChildren()) {
                // Runs only when some child is selected; otherwise the grid and the selection are
                // left as they are.
                FilterUtil.clearSelectionRecursively(filter.getChildren());
                bindSubCategories(filter.getChildren());
            }
            // Keeps this chip and removes only the chips after it.
            removeSelectedFilter(this);
            // With no selected child left, this chip becomes the non-clickable, selected-looking
            // deepest level.
            updateClickable();
            trackFilterClick();
            if (filterListener != null) {
                filterListener.onSubCategoryFilterChange();
            }
            // Loading is cleared synchronously, so after this returns only the listener's
            // isLoading can keep later taps blocked.
            setLoading(false);
        }

        /**
         * Intermediate chips (those with a selected child) look unselected and are clickable. The
         * deepest chip looks selected and is not clickable.
         */
        void updateClickable() {
            if (hasChildren()) {
                nameText.setSelected(false);
                setClickable(true);
            } else {
                nameText.setSelected(true);
                setClickable(false);
            }
        }

        /**
         * Called by addSelectedFilter for the first chip only; the text padding is removed
         * together with the arrow.
         */
        void hideArrow() {
            arrowView.setVisibility(GONE);
            nameText.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Grid cell for one option at the current level. bindSubCategories reuses cells and rebinds
     * each one to a new filter and sibling list.
     */
    class SubCategoryFilterItemView extends FrameLayout {
        private TextView nameText;
        private FilterVO filter;
        /**
         * The whole list the cell was bound from, including its own filter.
         */
        private List<FilterVO> siblings;

        public SubCategoryFilterItemView(Context context) {
            super(context);
            inflate(getContext(), R.layout.brandshop_view_item_subcategory_filter, this);
            nameText = (TextView) findViewById(R.id.category_name);
            View itemLayout = findViewById(R.id.item_layout);
            if (itemLayout != null) {
                ClickHookDispatcher.setOnClickListener(itemLayout, this::onItemClick);
            }
        }

        private void onItemClick(View v) {
            selectWithDelay();
        }

        /**
         * Sets loading before the delay, so taps on any cell or chip are ignored until
         * applySelection finishes. The delay is the duration_300_ms resource.
         */
        private void selectWithDelay() {
            if (filter == null || isBusy()) {
                return;
            }
            setLoading(true);
            this.postDelayed(() -> applySelection(), getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms));
        }

        /**
         * An option with children drills down: its siblings are cleared, it is selected, a chip is
         * added and the grid is rebound to its children. A leaf toggles, with only one choice
         * allowed among its siblings.
         */
        private void applySelection() {
            if (CollectionUtil.isNotEmpty(filter.getChildren())) {
                FilterUtil.clearSelectionRecursively(siblings);
                filter.setSelected(true);
                addSelectedFilter(filter);
                bindSubCategories(filter.getChildren());
            } else {
                // The new state is read before clearing, because siblings contains this filter and
                // clearing would reset it. Example: a selected leaf tapped again ends unselected;
                // an unselected leaf ends selected with every sibling unselected.
                boolean isSelected = !filter.isSelected();
                if (CollectionUtil.isNotEmpty(siblings)) {
                    FilterUtil.clearSelectionRecursively(siblings);
                    refreshSiblings();
                }
                filter.setSelected(isSelected);
                // The deepest chip's clickable state depends on whether its children now have a
                // selection.
                refreshSelectedFilters();
                if (isSelected) {
                    scrollToView(this);
                }
            }
            refreshState();
            trackFilterClick();
            if (filterListener != null) {
                filterListener.onSubCategoryFilterChange();
            }
            setLoading(false);
        }

        private void bindFilter(FilterVO filter) {
            this.filter = filter;
            if (filter != null) {
                nameText.setText(filter.getName());
            }
            refreshState();
        }

        private void refreshState() {
            if (filter != null) {
                nameText.setSelected(filter.isSelected());
                nameText.setTypeface(null, filter.isSelected() ? Typeface.BOLD : Typeface.NORMAL);
            }
        }

        private void refreshSiblings() {
            for (int i = 0, size = gridLayout.getChildCount(); i < size; i++) {
                // Casts every grid child; the grid holds only cells that bindSubCategories added.
                SubCategoryFilterItemView child = (SubCategoryFilterItemView) gridLayout.getChildAt(i);
                child.refreshState();
            }
        }

        void bind(FilterVO filter, List<FilterVO> siblings) {
            this.siblings = siblings;
            bindFilter(filter);
        }
    }

    /**
     * Chips fade and slide in and out. Both animators drive alpha, and scrollUpdateListener turns
     * the alpha into a horizontal content offset.
     */
    private void setupLayoutTransitions() {
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimateParentHierarchy(false);
        selectedSubCategoryLayout.setLayoutTransition(transition);

        // No target here; LayoutTransition sets each animated chip as the target.
        ObjectAnimator appearingAnim = ObjectAnimator.ofFloat(null, "alpha", 0.0f, 1.0f);
        appearingAnim.addUpdateListener(scrollUpdateListener);
        // The overshoot briefly pushes alpha above 1. That gives a negative scroll offset, so the
        // chip's content slides slightly past its rest place before settling.
        appearingAnim.setInterpolator(new OvershootInterpolator(1.5f));
        transition.setAnimator(LayoutTransition.APPEARING, appearingAnim);

        ObjectAnimator disappearingAnim = ObjectAnimator.ofFloat(null, "alpha", 1.0f, 0.0f);
        disappearingAnim.addUpdateListener(scrollUpdateListener);
        disappearingAnim.setInterpolator(new LinearOutSlowInInterpolator());
        transition.setAnimator(LayoutTransition.DISAPPEARING, disappearingAnim);
    }

    // Slides the animated view horizontally in step with its alpha.
    ValueAnimator.AnimatorUpdateListener scrollUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // Example: a 200 px wide chip at alpha 0.25 is scrolled to 150 and reaches 0 at alpha
            // 1. The cast holds because this listener is only added to ObjectAnimators.
            View targetView = (View) ((ObjectAnimator) animation).getTarget();
            if (targetView != null) {
                float alpha = (Float) animation.getAnimatedValue();
                int newScrollX = (int) (targetView.getWidth() * (1 - alpha));
                targetView.scrollTo(newScrollX, 0);
            }
        }
    };

    /**
     * Appends a chip for the filter and refreshes every chip, since the previous last chip may now
     * have a selected child. Then it scrolls the row so the new chip is in view.
     */
    void addSelectedFilter(FilterVO filter) {
        SelectedFilterItemView selectedFilterItemView = new SelectedFilterItemView(getContext(), filter);
        if (selectedSubCategoryLayout.getChildCount() == 0) {
            selectedFilterItemView.hideArrow();
        }
        selectedSubCategoryLayout.addView(selectedFilterItemView);
        refreshSelectedFilters();
        scrollSelectedToEnd();
    }

    void removeSelectedFilter(View view) {
        // removeIndex starts past the end, so a view not found in the row removes nothing.
        int removeIndex = selectedSubCategoryLayout.getChildCount();
        for (int i = 0; i < removeIndex; i++) {
            View child = selectedSubCategoryLayout.getChildAt(i);
            if (view.equals(child)) {
                removeIndex = i;
                break;
            }
        }
        final int removeStartIndex = removeIndex;
        final int size = selectedSubCategoryLayout.getChildCount();
        // Removes chips from the end down to just after the found chip, so the indexes of chips
        // still to remove don't shift. Example: chips A, B, C, D with B at index 1 removes D, then
        // C.
        for (int i = size - 1; i > removeStartIndex; i--) {
            selectedSubCategoryLayout.removeView(selectedSubCategoryLayout.getChildAt(i));
        }
        scrollSelectedToEnd();
    }

    void scrollToView(final View view) {
        // Posted so the view's position is read after layout. Example: bottom 900, height 100 and
        // a 600 px tall scroll view scroll to 400, leaving one extra row height below the view at
        // the visible bottom.
        view.post(() -> {
            final int scrollEndY = view.getBottom() + view.getHeight();
            final int visibleHeight = subCategoryScrollView.getHeight();
            subCategoryScrollView.postDelayed(() -> subCategoryScrollView.smoothScrollTo(0, scrollEndY - visibleHeight),
                    getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_500_ms));
        });
    }

    private void scrollSelectedToEnd() {
        // After the duration_300_ms delay, scrolls the chip row to its right end so the newest
        // chip shows.
        selectedSubCategoryLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (selectedSubCategoryScrollView != null) {
                    selectedSubCategoryScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }
        }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms));
    }

    /**
     * Casts every chip; the row holds only SelectedFilterItemView children added by
     * addSelectedFilter.
     */
    void refreshSelectedFilters() {
        for (int i = 0, size = selectedSubCategoryLayout.getChildCount(); i < size; i++) {
            SelectedFilterItemView view = (SelectedFilterItemView) selectedSubCategoryLayout.getChildAt(i);
            view.updateClickable();
        }
    }

    /**
     * Reuses grid cells: it adds or removes cells until the count matches the list, then rebinds
     * each cell in order. An empty or null list leaves the grid unchanged.
     */
    void bindSubCategories(List<FilterVO> subCategories) {
        if (CollectionUtil.isEmpty(subCategories)) {
            return;
        }
        // Example: 2 cells and 5 options adds 3 cells. 5 cells and 3 options removes indexes 4 and
        // 3 from the end. Equal counts add nothing.
        if (gridLayout.getChildCount() <= subCategories.size()) {
            for (int i = gridLayout.getChildCount(); i < subCategories.size(); i++) {
                SubCategoryFilterItemView itemView = new SubCategoryFilterItemView(getContext());
                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = childWidth;
                gridLayout.addView(itemView, params);
            }
        } else if (gridLayout.getChildCount() > subCategories.size()) {
            for (int i = gridLayout.getChildCount() - 1; i >= subCategories.size(); i--) {
                gridLayout.removeViewAt(i);
            }
        }
        // If several options are selected, the last one is scrolled to. With none selected, the
        // grid scrolls back to the top.
        int selectedIndex = -1;
        int size = gridLayout.getChildCount();
        for (int i = 0; i < size; i++) {
            FilterVO filter = subCategories.get(i);
            SubCategoryFilterItemView view = (SubCategoryFilterItemView) gridLayout.getChildAt(i);
            view.bind(filter, subCategories);
            if (filter.isSelected()) {
                selectedIndex = i;
            }
        }
        if (selectedIndex >= 0) {
            scrollToView(gridLayout.getChildAt(selectedIndex));
        } else {
            scrollSubCategoriesToTop();
        }
    }

    private void scrollSubCategoriesToTop() {
        // Posted on the chip row's handler after duration_300_ms; only the sub-category scroll
        // view moves.
        selectedSubCategoryLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                subCategoryScrollView.fullScroll(View.FOCUS_UP);
            }
        }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms));
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Busy while this view is handling a tap or while the filter listener reports loading; both
     * item views check this before acting.
     */
    boolean isBusy() {
        boolean loading = this.loading;
        if (!loading && filterListener != null) {
            loading = filterListener.isLoading();
        }
        return loading;
    }

    public void setOnPopupDismissListener(OnBrandShopCategoryPopupDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * filterValue comes from the currently selected filter in the whole group and stays unset when
     * nothing is selected.
     */
    void trackFilterClick() {
        BrandShopSubCategoryPopupFilterClick.Builder builder = BrandShopSubCategoryPopupFilterClick.builder()
                .setBrandName(categoryId)
                .setEventGroup(pageType)
                .addExtra("currentView", referrerStore.getTrackingReferrer());
        if (filterGroup != null) {
            FilterVO selected = FilterUtil.findSelectedFilter(filterGroup.getFilters());
            if (selected != null) {
                builder.setFilterValue(selected.getValue());
            }
        }
        final BrandShopSubCategoryPopupFilterClick brandShopSubCategoryPopupFilterClick = builder.build();
        FluentLogger.createEventBuilder()
                .withEvent(brandShopSubCategoryPopupFilterClick)
                .log();
    }

    interface OnBrandShopCategoryPopupDismissListener {
        void onDismiss();
    }

    /**
     * Host callback. onSubCategoryFilterChange runs after every chip or grid change, and isBusy
     * polls isLoading to block taps.
     */
    public interface OnSuCategoryFilterListener {
        void onSubCategoryFilterChange();

        boolean isLoading();
    }
}
