/*
 * Shows a category filter tree as a popup with two parts: a horizontal trail of chips for selected
 * categories that have children, and a grid of the options on the current level. bindFilterGroup
 * fills both from the already-selected filters, and it does this once. After that, a grid tap
 * either drills into that option's children or toggles a leaf option. A chip tap clears the
 * selections below that chip and trims the trail after it. A loading flag, combined with the
 * listener's isLoading, turns away taps while one is being handled. Each handled tap ends by
 * calling the listener's onFilterSelected and clearing the flag.
 */
package com.telvilia.mobile.domain.seller.store.v2.widget;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telvilia.mobile.common.application.preference.DeviceInfoSharedPref;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.architecture.activity.marker.SellerStoreActivityMarker;
import com.telvilia.mobile.domain.seller.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class SellerStoreSubCategoryPopupView extends LinearLayout {
    @BindView(R.id.subcategory_scroll_view) NestedScrollView subCategoryScrollView;
    @BindView(R.id.grid_layout) GridLayout gridLayout;
    @BindView(R.id.selected_sub_category_scrollview) HorizontalScrollView selectedSubCategoryScrollView;
    @BindView(R.id.selected_sub_category_layout) ViewGroup selectedSubCategoryLayout;
    @BindView(R.id.close_button) ImageView closeButton;
    /**
     * Read only when the context implements SellerStoreActivityMarker, and null otherwise.
     */
    private String pageKey;
    private OnSellerStoreCategoryPopupDismissListener dismissListener;
    private OnSuCategoryFilterListener filterListener;

    /**
     * Set by a tap handler before it does its work and cleared at the end, so isBusy rejects
     * overlapping taps.
     */
    private boolean loading;
    private ReferrerStore referrerStore;

    /**
     * Once this is non-null, bindFilterGroup ignores any further calls.
     */
    FilterGroupVO filterGroup;
    private String categoryCode;
    /**
     * Width given to each grid item, equal to half the device width, so a 1080-pixel screen gives
     * 540.
     */
    private int itemWidth;

    /**
     * Turns the alpha animators of a layout transition into a horizontal slide. The scroll offset
     * is width × (1 − value). At value 0 a 300-pixel chip is scrolled by 300, and at value 1 it is
     * scrolled by 0.
     */
    ValueAnimator.AnimatorUpdateListener scrollAnimationListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            View target = (View) ((ObjectAnimator) animation).getTarget();
            if (target != null) {
                final float currentValue = (float) animation.getAnimatedValue();
                // The overshoot interpolator briefly pushes the value above 1, so the offset goes
                // slightly negative before it settles at 0.
                target.scrollTo((int) (target.getWidth() * (1.f - currentValue)), 0);
            }
        }
    };

    @OnClick(R.id.close_button)
    public void closeClick(View view) {
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public SellerStoreSubCategoryPopupView(Context context) {
        super(context);
        initView();
    }

    public SellerStoreSubCategoryPopupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SellerStoreSubCategoryPopupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout must be inflated and bound before anything below touches gridLayout or
        // selectedSubCategoryLayout.
        inflate(getContext(), R.layout.seller_store_subcategory_popup_view, this);
        ButterKnife.bind(this);
        if (getContext() instanceof SellerStoreActivityMarker) {
            this.pageKey = ((SellerStoreActivityMarker) getContext()).getPageKey();
        }
        LayoutTransition transition = new LayoutTransition();
        // Only the grid animates its own children. Parent layouts are not animated when items are
        // added or removed.
        transition.setAnimateParentHierarchy(false);
        gridLayout.setLayoutTransition(transition);

        initLayoutTransitions();
        itemWidth = DeviceInfoSharedPref.getDeviceWidth() / 2;

        closeButton.setImageResource(com.telvilia.mobile.commonui.R.drawable.common_selector_iconbtn_close);

        referrerStore = ModuleManager.getModule(CommonModule.REFERRER_STORE);
    }

    private void initLayoutTransitions() {
        LayoutTransition transition = new LayoutTransition();
        transition.setAnimateParentHierarchy(false);
        selectedSubCategoryLayout.setLayoutTransition(transition);

        // The target is null because LayoutTransition assigns each child view as the target when
        // the animation runs. The update listener reads that target.
        ObjectAnimator appearingAnimator = ObjectAnimator.ofFloat(null, "alpha", 0f, 1f);
        appearingAnimator.addUpdateListener(scrollAnimationListener);
        appearingAnimator.setInterpolator(new OvershootInterpolator(1.5f));
        transition.setAnimator(LayoutTransition.APPEARING, appearingAnimator);

        ObjectAnimator disAppearingAnimator = ObjectAnimator.ofFloat(null, "alpha", 1f, 0f);
        disAppearingAnimator.addUpdateListener(scrollAnimationListener);
        disAppearingAnimator.setInterpolator(new LinearOutSlowInInterpolator());
        transition.setAnimator(LayoutTransition.DISAPPEARING, disAppearingAnimator);
    }

    /**
     * Takes no action when a group is already bound, when filterGroupVO is null, or when it has no
     * filters. Otherwise it stores the category code and listener, adds a chip for each selected
     * filter that has children, and fills the grid.
     */
    public void bindFilterGroup(final String categoryCode, final FilterGroupVO filterGroupVO, final OnSuCategoryFilterListener filterListener) {
        if (filterGroup != null
                || filterGroupVO == null
                || !CollectionUtil.isNotEmpty(filterGroupVO.getFilters())) {
            return;
        }

        filterGroup = filterGroupVO;
        this.categoryCode = categoryCode;
        this.filterListener = filterListener;
        List<FilterVO> selectedFilters = new ArrayList<>();

        FilterUtil.collectSelectedFilters(filterGroupVO.getFilters(), selectedFilters);

        for (FilterVO selectedItem : selectedFilters) {
            if (CollectionUtil.isNotEmpty(selectedItem.getChildren())) {
                addSelectedFilter(selectedItem);
            }
        }

        // Picks the grid's level. With selected filters [A, B, C] where C has children, the grid
        // shows C's children. If C has none, it shows B's children, which include C itself. With
        // one childless selection, or none at all, subCategories stays null and the grid is left
        // unchanged.
        List<FilterVO> subCategories = null;
        if (CollectionUtil.isNotEmpty(selectedFilters)) {
            onFilterBound(selectedFilters.get(selectedFilters.size() - 1));

            FilterVO lastSelected = selectedFilters.get(selectedFilters.size() - 1);

            if (CollectionUtil.isNotEmpty(lastSelected.getChildren())) {
                subCategories = lastSelected.getChildren();
            } else if (selectedFilters.size() > 1) {
                subCategories = selectedFilters.get(selectedFilters.size() - 2).getChildren();
            }
        }
        updateSubCategoryItems(subCategories);
    }

    public void setOnPopupDismissListener(final OnSellerStoreCategoryPopupDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Reuses grid items. It adds or removes views until the count matches children, then rebinds
     * each view in order. An empty or null list leaves the grid as it is.
     */
    void updateSubCategoryItems(final List<FilterVO> children) {
        if (CollectionUtil.isEmpty(children)) {
            return;
        }
        // With 2 items and 5 children, new views are created for indices 2 to 4. With 5 items and
        // 3 children, the loop below removes index 4, then index 3.
        if (gridLayout.getChildCount() <= children.size()) { // Add Items
            final int current = gridLayout.getChildCount();
            int size = children.size();
            for (int i = current; i < size; i++) {
                SubCategoryFilterItemView itemView = new SubCategoryFilterItemView(getContext());
                android.widget.GridLayout.LayoutParams params = new android.widget.GridLayout.LayoutParams();
                params.width = itemWidth;
                gridLayout.addView(itemView, params);
            }
        } else { // Remove Items
            // Removal runs from the end, so the indices still to be removed stay valid.
            for (int i = gridLayout.getChildCount() - 1; i >= children.size(); i--) {
                gridLayout.removeViewAt(i);
            }
        }

        int childCount = gridLayout.getChildCount();
        SubCategoryFilterItemView selectedItemView = null;
        for (int i = 0; i < childCount; i++) {
            FilterVO item = children.get(i);
            SubCategoryFilterItemView itemView = (SubCategoryFilterItemView) gridLayout.getChildAt(i);
            itemView.bind(item, children);

            if (item.isSelected()) {
                selectedItemView = itemView;
            }
        }
        // Each view gets the whole list, so a tap can reset its siblings. If more than one item is
        // selected, the scroll goes to the last of them.
        if (selectedItemView != null) {
            scrollToBottomOf(selectedItemView);
        } else {
            scrollSubCategoryToTop();
        }
    }

    /**
     * The first chip in the trail has no leading arrow. Every chip is refreshed afterwards because
     * adding one changes which chip has a selected child.
     */
    void addSelectedFilter(final FilterVO filter) {
        SelectedFilterItemView itemView = new SelectedFilterItemView(getContext(), filter);
        if (selectedSubCategoryLayout.getChildCount() == 0) {
            itemView.hideArrow();
        }
        selectedSubCategoryLayout.addView(itemView);

        refreshSelectedItems();
        scrollSelectedToEnd();
    }

    void refreshSelectedItems() {
        int count = selectedSubCategoryLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            SelectedFilterItemView view = (SelectedFilterItemView) selectedSubCategoryLayout.getChildAt(i);
            view.refreshState();
        }
    }

    /**
     * Removes every chip after the given one. With 4 chips and the tapped chip at index 1, indices
     * 3 and 2 are removed. If the view is not in the trail, position stays at childCount and
     * nothing is removed.
     */
    void removeSelectedItemsAfter(final View view) {
        int childCount = selectedSubCategoryLayout.getChildCount();
        int position = childCount;
        for (int i = 0; i < childCount; i++) {
            if (view.equals(selectedSubCategoryLayout.getChildAt(i))) {
                position = i;
                break;
            }
        }
        for (int i = childCount - 1; i > position; i--) {
            selectedSubCategoryLayout.removeView(selectedSubCategoryLayout.getChildAt(i));
        }
        scrollSelectedToEnd();
    }

    /**
     * Positions are read in a post so that layout has run. The scroll then waits for the grid's
     * layout transition.
     */
    void scrollToBottomOf(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                // The target is the item's bottom plus one more item height, minus the viewport
                // height. An item with bottom 800 and height 100 in a 600-pixel viewport gives
                // 300.
                final int subCategoryViewBottom = view.getBottom() + view.getHeight();
                final int parentHeight = subCategoryScrollView.getHeight();
                subCategoryScrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        subCategoryScrollView.smoothScrollTo(0, subCategoryViewBottom - parentHeight);
                    }
                }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_500_ms));
            }
        });
    }

    private void scrollSubCategoryToTop() {
        selectedSubCategoryLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                subCategoryScrollView.fullScroll(FOCUS_UP);
            }
        }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms));

    }
    
    private void scrollSelectedToEnd() {
        selectedSubCategoryLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The field may be cleared by unbind before the delayed runnable fires.
                if (selectedSubCategoryScrollView != null) {
                    selectedSubCategoryScrollView.fullScroll(View.FOCUS_RIGHT);
                }
            }
        }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms));
    }

    void onSelectionChanged() {

    }

    private void onFilterBound(final FilterVO filterVO) {

    }

    /**
     * True while this view is handling a tap or while the listener reports loading. A null
     * listener counts as not loading.
     */
    boolean isBusy() {
        return loading || (filterListener != null && filterListener.isLoading());
    }

    public void setLoading(final boolean loading) {
        this.loading = loading;
    }

    /**
     * One option in the grid, rebound again and again by updateSubCategoryItems to whatever level
     * is being shown.
     */
    class SubCategoryFilterItemView extends FrameLayout {
        @BindView(R.id.category_name) TextView categoryName;
        private FilterVO filter;
        /**
         * The list the item was bound from, which includes this item's own filter.
         */
        private List<FilterVO> siblingFilters;

        public SubCategoryFilterItemView(final Context context) {
            super(context);
            inflate(getContext(), R.layout.seller_store_sub_category_filter_item_layout, this);
            ButterKnife.bind(this, this);
        }

        void bind(final FilterVO filter, final List<FilterVO> siblingFilters) {
            this.siblingFilters = siblingFilters;
            setFilter(filter);
        }

        private void setFilter(final FilterVO filter) {
            this.filter = filter;
            if (filter != null) {
                categoryName.setText(filter.getName());
            }
            refreshSelectedState();
        }

        @OnClick(R.id.item_layout)
        public void onItemClick() {
            // The flag is set before the delay, so further taps during the 300 ms wait are
            // rejected.
            if (filter == null || isBusy()) {
                return;
            }
            setLoading(true);

            this.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleSelection();
                }
            }, getResources().getInteger(com.telvilia.mobile.commonui.R.integer.duration_300_ms));
        }

        private void toggleSelection() {
            // An option with children moves the popup one level down. The option is selected alone
            // among its siblings, added to the trail, and its children replace the grid's
            // contents.
            if (CollectionUtil.isNotEmpty(filter.getChildren())) { // show next level
                FilterUtil.resetSelection(siblingFilters);
                filter.setSelected(true);
                addSelectedFilter(filter);
                updateSubCategoryItems(filter.getChildren());
            } else {
                // The new state is read before the reset, because the sibling list includes this
                // filter. A leaf that was on ends up off, and a leaf that was off ends up as the
                // only selected sibling.
                boolean selected = !filter.isSelected();
                if (CollectionUtil.isNotEmpty(siblingFilters)) {
                    FilterUtil.resetSelection(siblingFilters);
                    refreshAllItems();
                }
                filter.setSelected(selected);
                refreshSelectedItems();
                if (selected) {
                    scrollToBottomOf(this);
                }
            }
            refreshSelectedState();

            onSelectionChanged();

            if (filterListener != null) {
                filterListener.onFilterSelected();
            }
            // Cleared only after the listener has been told, so isBusy stays true for the whole
            // update.
            setLoading(false);
        }

        private void refreshSelectedState() {
            if (filter != null) {
                categoryName.setSelected(filter.isSelected());
            }
        }

        private void refreshAllItems() {
            int childCount = gridLayout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                final SubCategoryFilterItemView view = (SubCategoryFilterItemView) gridLayout.getChildAt(i);
                view.refreshSelectedState();
            }
        }
    }

    /**
     * A chip in the trail for a selected category. Tapping it returns the grid to that category's
     * children.
     */
    class SelectedFilterItemView extends LinearLayout {
        @BindView(R.id.category_name) TextView categoryName;
        @BindView(R.id.arrow) View arrow;
        private FilterVO filter;

        public SelectedFilterItemView(final Context context, final FilterVO filter) {
            super(context);
            bindFilter(filter);
        }

        void bindFilter(final FilterVO filter) {
            inflate(getContext(), R.layout.seller_store_sub_category_selected_item_layout, this);
            ButterKnife.bind(this, this);
            this.filter = filter;
            if (filter != null) {
                arrow.setVisibility(VISIBLE);
                categoryName.setText(filter.getName());
                refreshState();
            }
        }

        /**
         * Clears any selection among this filter's children and shows them in the grid when one
         * was selected. Either way, it then drops the chips after this one and notifies the
         * listener.
         */
        @OnClick(R.id.item_layout)
        void onItemUnSelect() {
            if (filter == null || isBusy()) {
                return;
            }
            setLoading(true);
            if (hasChildren()) {
                FilterUtil.resetSelection(filter.getChildren());
                updateSubCategoryItems(filter.getChildren());
            }
            removeSelectedItemsAfter(this);
            refreshState();

            onSelectionChanged();
            if (filterListener != null) {
                filterListener.onFilterSelected();
            }
            setLoading(false);
        }

        void hideArrow() {
            arrow.setVisibility(GONE);
            categoryName.setPadding(0, 0, 0, 0);
        }

        /**
         * A chip with a selected child is a step the user can go back to, so it is shown
         * unselected and accepts taps. The last chip, with no selected child, is highlighted and
         * does not accept taps.
         */
        void refreshState() {
            if (hasChildren()) {
                categoryName.setSelected(false);
                setClickable(true);
            } else {
                categoryName.setSelected(true);
                setClickable(false);
            }
        }

        /**
         * True only when FilterUtil.getSelectedFilter returns a child of this filter.
         */
        private boolean hasChildren() {
            return filter != null && FilterUtil.getSelectedFilter(filter.getChildren()) != null;
        }
    }

    /**
     * When Popup dismissed.
     */
    interface OnSellerStoreCategoryPopupDismissListener {
        void onDismiss();
    }

    /**
     * When Category FilterVO Changed or Reseted
     */
    public interface OnSuCategoryFilterListener {
        void onFilterSelected();

        /**
         * Consulted by isBusy, so the listener can block taps while its own work is pending.
         */
        boolean isLoading();

        void onFilterReset();
    }
}
