/*
 * Shows a row of filter toggles, one per FILTER-type shortcut in a FilterShortcutBar, and turns
 * taps into filter selection changes sent to a FilterContract.ViewController. setFilterDataSet
 * picks a layout, pairs each shortcut with its Filter from the FilterData map, and creates one
 * ToggleViewHolder per pair in toggleHolders. updateState then binds every holder and syncs its
 * enabled and toggle state from the filter map. A tap runs from the holder, which flips its
 * toggle, to the bar's onClick, which changes selection and asks the controller to reload and log.
 * setViewController must come before any tap or impression log, since the bar uses the controller
 * without a null check.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.arch.core.util.Function;
import androidx.core.util.Pair;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.FilterTooltipVO;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContent;
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.DynamicFilterSharedPref;
import com.telvilia.mobile.commonui.filter.FilterSharedPref;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.parts.Toggle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SubServiceShortcutBar extends RelativeLayout implements FilterContract.View, View.OnClickListener {
    private FilterContract.ViewController viewController;
    /**
     * Gates the impression log in setFilterDataSet and stays false until setLoggable(true).
     */
    private boolean loggable;

    /**
     * Stays null until setFilterDataSet receives a non-empty shortcut list.
     */
    private FilterData filterData;
    private ViewGroup layoutRoot;
    private ViewGroup layoutItems;

    private FilterShortcutBar filterShortcutBar;
    /**
     * Raw map from each Pair of shortcut and filter to its ToggleViewHolder, so values are cast on
     * lookup. Iteration follows hash order, not the order the views were added.
     */
    private Map toggleHolders = new HashMap();
    /**
     * Starts true to match the static layout the constructor inflates, so a first request for the
     * static layout is a no-op.
     */
    private boolean useStaticLayout = true;

    public SubServiceShortcutBar(@NonNull Context context) {
        this(context, null);
    }

    public SubServiceShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubServiceShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateStaticLayout();
    }

    /**
     * Every item except the last gets a 9 dp right margin as spacing. With three items, indices 0
     * and 1 get it and index 2 does not.
     */
    private ToggleViewHolder createToggleViewHolder(ViewGroup parent, boolean isDividerEnabled) {
        ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The cast holds because LinearLayout.LayoutParams extends MarginLayoutParams.
        if (isDividerEnabled) {
            ((ViewGroup.MarginLayoutParams) layoutParams).rightMargin = Dp.viewToPixels(parent, 9);
        }

        // Inflated without attaching, so the caller can add it in order; the params built above
        // replace the inflated ones.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_toggle, parent, false);
        itemView.setLayoutParams(layoutParams);
        return new ToggleViewHolder(itemView);
    }

    /**
     * Rebuilds the view tree only when the requested kind differs from the current one, and
     * re-finds layoutRoot and layoutItems. Toggle views added before are dropped, so holders must
     * be rebuilt afterwards, as setFilterDataSet does.
     */
    private void setHierarchyLayout(boolean isStaticLayout) {
        if (this.useStaticLayout == isStaticLayout) {
            return;
        }

        this.useStaticLayout = isStaticLayout;
        removeAllViews();

        if (isStaticLayout) {
            inflate(getContext(), R.layout.common_view_filter_shortcut_hierachy_static, this);

            layoutRoot = findViewById(R.id.layout_root);
            layoutItems = findViewById(R.id.layout_items);
        } else {
            inflate(getContext(), R.layout.common_view_filter_shortcut_hierachy, this);

            layoutRoot = findViewById(R.id.layout_root);
            layoutItems = findViewById(R.id.layout_items);
            // Only the non-static layout sets START foreground gravity on the items container.
            layoutItems.setForegroundGravity(Gravity.START);
        }
    }

    private void inflateStaticLayout() {
        inflate(getContext(), R.layout.common_view_filter_shortcut_hierachy_static, this);
        layoutRoot = findViewById(R.id.layout_root);
        layoutItems = findViewById(R.id.layout_items);
    }

    /**
     * Hides the root when there are no holders, then rebinds every holder. Each gets the bar as
     * anchor, the controller, its filter and content, and its state. Enabled comes from whether
     * the filter is enabled in the map; selected comes from the filter's own flag, which is false
     * for a null filter. filterData is read only inside the loop, and holders exist only after
     * setFilterDataSet stored it.
     */
    private void updateToggles(Map toggleHolders) {
        layoutRoot.setVisibility(CollectionUtil.isMapEmpty(toggleHolders) ? GONE : VISIBLE);

        Set<Pair<FilterShortcut, Filter>> keySet = toggleHolders.keySet();
        for (Pair<FilterShortcut, Filter> key : keySet) {
            boolean parentSelected = FilterUtils.isFilterEnabled(filterData.getFilterMap(), key.second);
            boolean isSelected = key.second != null && key.second.isSelected();
            ToggleViewHolder toggleViewHolder = (ToggleViewHolder) toggleHolders.get(key);
            toggleViewHolder.setTooltipAnchor(this);
            toggleViewHolder.setViewController(viewController);
            toggleViewHolder.bind(key.second, key.first, this);
            toggleViewHolder.updateState(parentSelected, isSelected);
        }
    }

    /**
     * Clears the holders and builds new ones in list order, but does not bind them; updateState
     * must follow to show content. If two pairs compare equal, the later holder replaces the
     * earlier one in the map while both views stay in the layout.
     */
    private void setupHierarchyView(List<Pair<FilterShortcut, Filter>> displayItems) {
        toggleHolders.clear();
        layoutItems.removeAllViews();

        final int size = displayItems.size();
        for (int i = 0; i < size; i++) {
            Pair<FilterShortcut, Filter> filterPair = displayItems.get(i);
            ToggleViewHolder toggleViewHolder = createToggleViewHolder(layoutItems, i < (size - 1));
            layoutItems.addView(ToggleViewHolder.getItemView(toggleViewHolder));
            toggleHolders.put(filterPair, toggleViewHolder);
        }
    }

    /**
     * Reached through ToggleViewHolder.onClick with the item view, whose tag bind set to its
     * Filter. Items paired with a null filter carry a null tag and are ignored. Flips the filter
     * and its ancestors and applies the deselect rules. It then reloads with a PORTION reset when
     * the filter's group is refetchable, and NONE otherwise, before logging both click events.
     */
    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof Filter) {
            Filter selectedFilter = (Filter) v.getTag();
            FilterUtils.setFilterAndAncestorsSelected(selectedFilter, !selectedFilter.isSelected());
            FilterUtils.applyDeselectFilters(filterData.getFilterMap(), selectedFilter);
            FilterGroup filterGroup = (FilterGroup) filterData.getFilterGroupMap().get(selectedFilter.getGroupId());
            FilterResetType filterResetType = filterGroup.isRefetchable() ? FilterResetType.PORTION : FilterResetType.NONE;
            viewController.notifyFilterDataChanged();
            viewController.loadFilterData(null, selectedFilter, filterResetType);
            viewController.logShortcutFilterClick(filterShortcutBar, filterGroup, selectedFilter);
            viewController.logLegacySubServiceShortcutFilterClick(selectedFilter);
        }
    }

    /**
     * A null bar changes nothing. An empty shortcut list removes all toggles but keeps the old
     * filterData and bar, and leaves the root visible until updateState hides it. Otherwise only
     * the left-alignment view type selects the non-static layout.
     */
    @Override
    public void setFilterDataSet(FilterData filterData, FilterShortcutBar filterShortcutBar) {
        if (filterShortcutBar == null) {
            return;
        }

        final List<FilterShortcut> shortcuts = filterShortcutBar.getShortcuts();
        if (CollectionUtil.isEmpty(shortcuts)) {
            this.toggleHolders.clear();
            this.layoutItems.removeAllViews();
            return;
        }

        setHierarchyLayout(FilterShortcutBar.ViewType.SUB_SERVICE_SHORTCUT_LEFT_ALIGNMENT != filterShortcutBar.getViewType());

        List<Pair<FilterShortcut, Filter>> displayItems = new ArrayList<>();
        List<Filter> filterList = new ArrayList<>();

        for (FilterShortcut filterShortcut: shortcuts) {
            // Null entries and non-FILTER shortcuts get neither a toggle nor an impression entry.
            // An id missing from the filter map still gets a toggle, paired with a null filter.
            if (filterShortcut == null || filterShortcut.getType() != FilterShortcut.Type.FILTER) {
                continue;
            }
            Filter filter = (Filter) filterData.getFilterMap().get(filterShortcut.getId());
            displayItems.add(new Pair<>(filterShortcut, filter));
            filterList.add(filter);
        }

        this.filterData = filterData;
        this.filterShortcutBar = filterShortcutBar;
        setupHierarchyView(displayItems);

        // Logging needs setLoggable(true) and the bar visible at call time; filterList may hold
        // nulls for unmatched ids.
        if (loggable && getVisibility() == VISIBLE) {
            viewController.logShortcutBarImpression(filterShortcutBar, filterList);
        }
    }

    @Override
    public void setProductListDataSet(@NonNull ProductListData productListData) {

    }

    /**
     * Only FAIL has an effect, making every toggle disabled and unclickable. The next updateState
     * undoes this, since it restores clickability and sets enabled state from the filter map.
     */
    @Override
    public void setLoadingStatus(@NonNull FilterLoadingStatus filterLoadingStatus) {
        if (filterLoadingStatus == FilterLoadingStatus.FAIL) {
            Set<Pair<FilterShortcut, Filter>> filterKeySet = toggleHolders.keySet();

            for (Pair<FilterShortcut, Filter> filterKey : filterKeySet) {
                ToggleViewHolder toggleViewHolder = (ToggleViewHolder) toggleHolders.get(filterKey);
                ToggleViewHolder.getItemView(toggleViewHolder).setEnabled(false);
                ToggleViewHolder.getItemView(toggleViewHolder).setClickable(false);
                ToggleViewHolder.getContentBinder(toggleViewHolder).setViewEnabled(false);
            }
        }
    }

    @Override
    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    @Override
    public void setViewController(@NonNull FilterContract.ViewController viewController) {
        this.viewController = viewController;
    }

    @Override
    public View toView() {
        return this;
    }

    /**
     * Must follow setFilterDataSet for the toggles to get content, state and tooltips.
     */
    @Override
    public void updateState() {
        updateToggles(this.toggleHolders);
    }

    /**
     * Wraps one inflated toggle item. It binds the shortcut layout into the left area, reports
     * taps to the bar, and may schedule a tooltip on the bar.
     */
    public static class ToggleViewHolder implements View.OnClickListener {
        private View itemView;
        private Toggle toggle;
        private ViewGroup leftLayout;
        private FilterContentViewBinder contentBinder;
        private View.OnClickListener clickListener;
        private FilterContract.ViewController viewController;
        private View tooltipAnchor;

        ToggleViewHolder(View itemView) {
            this.itemView = itemView;
            this.toggle = itemView.findViewById(R.id.rds_switch_filter);
            this.leftLayout = itemView.findViewById(R.id.layout_left);
            // A POPUP action in the bound layout opens an alert through showPopup.
            this.contentBinder = new FilterContentViewBinder(itemView.getContext(), leftLayout, null);
            this.contentBinder.registerAction(FilterContentAction.Type.POPUP,
                    (Function<FilterContentAction, Void>) action -> showPopup(itemView, action));
        }

        static View getItemView(ToggleViewHolder toggleViewHolder) {
            return toggleViewHolder.itemView;
        }

        static FilterContentViewBinder getContentBinder(ToggleViewHolder toggleViewHolder) {
            return toggleViewHolder.contentBinder;
        }

        /**
         * Returns the first action among the shortcut layout's left contents whose tooltip passes
         * shouldShowTooltip. Returns null when the shortcut, its id, layout or lefts is missing,
         * or when no action passes. Because shouldShowTooltip rejects POPUP, a POPUP action is
         * never returned.
         */
        private FilterContentAction findPopupAction(FilterShortcut filterShortcut) {
            if (filterShortcut != null && filterShortcut.getLayout() != null && filterShortcut.getLayout().getLefts() != null) {
                List<FilterContent> lefts = filterShortcut.getLayout().getLefts();

                for (FilterContent content: lefts) {
                    FilterContentAction action = content.getAction();
                    if (action != null && filterShortcut.getId() != null
                            && shouldShowTooltip(filterShortcut.getId(), action.getTooltip(), action.getType())) {
                        return action;
                    }
                }
            }

            return null;
        }

        /**
         * Needs both a tooltip and an id. TOOLTIP follows FilterSharedPref.isFilterTooltipShown,
         * TOOLTIP_DYNAMIC asks DynamicFilterSharedPref about this filter id, and every other type
         * answers false.
         */
        private boolean shouldShowTooltip(String tooltipFilterId, FilterTooltipVO tooltip, FilterContentAction.Type type) {
            if (tooltip == null || tooltipFilterId == null) {
                return false;
            }

            switch (type) {
                case TOOLTIP:
                    return FilterSharedPref.isFilterTooltipShown();
                case TOOLTIP_DYNAMIC:
                    return DynamicFilterSharedPref.shouldShowTooltip(tooltipFilterId);
                case POPUP:
                default:
                    return false;
            }
        }

        /**
         * Returns null only to fit the Function<FilterContentAction, Void> shape the binder takes.
         * It passes the action's value and the str_identify string to CommonDialog.showAlert.
         */
        private static Void showPopup(View anchor, FilterContentAction action) {
            CommonDialog.showAlert(
                    anchor.getContext(),
                    null,
                    action.getValue(),
                    anchor.getResources().getString(R.string.str_identify),
                    null,
                    null
            );

            return null;
        }

        /**
         * Runs the same code as showTooltipNow; the two differ only in how setupTooltip schedules
         * them.
         */
        private void showTooltipDelayed(FilterShortcut filterShortcut, FilterTooltipVO tooltip, FilterContentAction.Type filterAction, SubServiceShortcutBarTooltip tooltipToShow) {
            showTooltip(filterShortcut.getId(), tooltip, filterAction, tooltipToShow);
        }

        private void showTooltipNow(FilterShortcut filterShortcut, FilterTooltipVO tooltip, FilterContentAction.Type filterAction, SubServiceShortcutBarTooltip tooltipToShow) {
            showTooltip(filterShortcut.getId(), tooltip, filterAction, tooltipToShow);
        }

        /**
         * Runs later from the anchor's message queue, so it checks visibility at that moment; a
         * hidden bar shows and records nothing. After showing, the tooltip is recorded in shared
         * preferences by type. Its impression is logged when a controller is set.
         */
        private void showTooltip(String tooltipFilterId, FilterTooltipVO tooltip, FilterContentAction.Type filterAction, SubServiceShortcutBarTooltip tooltipToShow) {
            if (tooltipAnchor.getVisibility() == VISIBLE) {
                tooltipToShow.show();

                switch (filterAction) {
                    case TOOLTIP:
                        FilterSharedPref.hideFilterTooltip();
                        break;
                    case TOOLTIP_DYNAMIC:
                        DynamicFilterSharedPref.addTooltipKey(tooltipFilterId);
                        break;
                    case POPUP:
                    default:
                }

                if (viewController != null) {
                    viewController.logSubShortcutBarTooltipImpression(tooltip);
                }
            }
        }

        /**
         * filterShortcut must be non-null, which setFilterDataSet ensures by skipping null
         * entries. The holder takes the click itself so it can flip the toggle before forwarding
         * to the bar.
         */
        void bind(Filter filter, FilterShortcut filterShortcut, View.OnClickListener listener) {
            ClickHookDispatcher.setOnClickListener(this.itemView, this);
            this.itemView.setTag(filter);
            this.contentBinder.bind(filterShortcut.getLayout());
            this.clickListener = listener;

            // Every bind, and so every updateState, re-checks the tooltip rules and may schedule
            // another tooltip.
            setupTooltip(filterShortcut);
        }

        public void setViewController(FilterContract.ViewController viewController) {
            this.viewController = viewController;
        }

        public void setTooltipAnchor(View tooltipAnchor) {
            this.tooltipAnchor = tooltipAnchor;
        }

        /**
         * Does nothing until setTooltipAnchor has run, which updateToggles does before bind. With
         * the A/B flag on, the tooltip waits 400 ms on the anchor; otherwise it is posted to run
         * after the current message.
         */
        void setupTooltip(FilterShortcut filterShortcut) {
            FilterContentAction action = findPopupAction(filterShortcut);
            if (action != null && tooltipAnchor != null) {
                FilterTooltipVO tooltip = action.getTooltip();
                FilterContentAction.Type filterAction = action.getType();
                if (tooltip != null && filterAction != null) {
                    SubServiceShortcutBarTooltip tooltipToShow = new SubServiceShortcutBarTooltip(tooltip, filterAction, itemView);
                    if (CommonABTest.isSubServiceFilterTooltipPositionFixed()) {
                        tooltipAnchor.postDelayed(() -> showTooltipDelayed(filterShortcut, tooltip, filterAction, tooltipToShow), 400);

                    } else {
                        tooltipAnchor.post(() -> showTooltipNow(filterShortcut, tooltip, filterAction, tooltipToShow));
                    }
                }
            }
        }

        @Override
        public void onClick(View v) {
            // Flips the toggle at once, then forwards the same item view so the bar can read its
            // Filter tag.
            this.toggle.toggle(false);
            if (this.clickListener != null) {
                this.clickListener.onClick(v);
            }
        }

        /**
         * Clickable is always restored here, which undoes a FAIL status. The toggle is flipped
         * only to match the selection. For example, with enabled true, selected true and the
         * toggle off, it flips on. While disabled, the toggle keeps its last state.
         */
        void updateState(boolean enabled, boolean selected) {
            this.itemView.setEnabled(enabled);
            this.itemView.setClickable(true);

            this.contentBinder.setViewEnabled(enabled);
            this.toggle.setEnabled(enabled);
            if (enabled && selected != this.toggle.isSelected()) {
                this.toggle.toggle(false);
            }
        }
    }
}
