/*
 * Shows one toggle per FILTER shortcut plus a button that opens the full filter view, and turns
 * toggle taps into filter selection changes sent to the FilterContract.ViewController.
 * bindFilterData pairs each shortcut with the filter found under its id in the filter map,
 * inflates one ToggleViewHolder per pair and keys it by that pair in holderMap. refreshButtonState
 * then binds every holder and sets its enabled, selected and bold state from the shared
 * FilterData, so it must follow bindFilterData before the toggles show content. A tap flips the
 * filter in that shared data, then asks the controller to apply and log the change.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterResetType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterViewStatus;
import com.telvilia.mobile.common.domainmodel.search.ProductListData;
import com.telvilia.mobile.common.domainmodel.search.FilterViewStatusHelper;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.FilterTheme;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.filter.widget.FilterTextStyle;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TargetShortcutBar extends RelativeLayout implements FilterContract.View, View.OnClickListener{
    /**
     * Wraps one inflated toggle view. FilterContentViewBinder fills its left and right layouts
     * from the shortcut layout, and its click is passed on to the listener given in bind.
     */
    public static class ToggleViewHolder implements View.OnClickListener {
        private View view;
        private ViewGroup leftLayout;
        private ViewGroup rightLayout;
        private FilterContentViewBinder contentBinder;
        private View.OnClickListener clickListener;

        ToggleViewHolder(View inflatedView) {
            view = inflatedView;
            leftLayout = (ViewGroup) view.findViewById(R.id.layout_left);
            rightLayout = (ViewGroup) view.findViewById(R.id.layout_right);
            contentBinder = new FilterContentViewBinder(view.getContext(), leftLayout, rightLayout);
        }

        /**
         * The filter is stored as the view's tag so the bar's onClick can tell a toggle apart from
         * the filter button. The theme is applied before the layout content is bound, and the
         * listener is replaced on every bind, which runs again on each refresh.
         */
        void bind(Filter filter, FilterShortcut filterShortcut, View.OnClickListener listener) {
            view.setOnClickListener(this);
            view.setTag(filter);

            FilterTextStyle style = FilterTextStyle
                    .builder()
                    .textSize(12)
                    .bold(false)
                    .build();
            contentBinder.setTextStyle(style);
            applyTheme(filterShortcut.getLayout().getTheme(), view);
            contentBinder.bind(filterShortcut.getLayout());

            this.clickListener = listener;
        }

        private void applyTheme(@Nullable FilterTheme filterTheme, View target) {
            // No tint is applied when the theme or its tint color is missing, which leaves the
            // binder's default look.
            if (filterTheme != null && !StringUtil.isEmpty(filterTheme.getTintColor())) {
                int tintColorId = WidgetUtil.parseColor(filterTheme.getTintColor());
                contentBinder.applyTintColor(target, tintColorId, (t) -> createTextColor(t), (t) -> createStateBackground(target, t));
            }
        }

        /**
         * Two layers share one rounded shape: a filled layer, and a 1 dp stroke layer inset by 1
         * dp on every side. The eight radii give each of the four corners the same x and y radius.
         */
        private Drawable createToggleBackground(int fillColor, int strokeColor, float cornerSizeInDp, View target) {
            float cornerSize = Dp.toPxFloat(target, cornerSizeInDp);
            // the stroke width is given as a boxed Integer
            final Integer strokeWidthInDp = 1;
            RoundRectShape mDrawableShape = new RoundRectShape(new float[]{cornerSize, cornerSize,
                    cornerSize, cornerSize,
                    cornerSize, cornerSize,
                    cornerSize, cornerSize}, null, null);
            ShapeDrawable shapeDrawable = new ShapeDrawable();
            shapeDrawable.setShape(mDrawableShape);
            shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
            shapeDrawable.getPaint().setColor(fillColor);

            ShapeDrawable strokeShapeDrawable = new ShapeDrawable();
            strokeShapeDrawable.setShape(mDrawableShape);
            strokeShapeDrawable.getPaint().setStyle(Paint.Style.STROKE);
            strokeShapeDrawable.getPaint().setAntiAlias(true);
            strokeShapeDrawable.getPaint().setStrokeWidth(Dp.toPxSize(target, strokeWidthInDp));
            strokeShapeDrawable.setIntrinsicWidth(Dp.toPxSize(target, strokeWidthInDp));
            strokeShapeDrawable.getPaint().setColor(strokeColor);
            Drawable[] layers = {shapeDrawable, strokeShapeDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layers);
            layerDrawable.setLayerInset(1, Dp.toPxSize(target, strokeWidthInDp), Dp.toPxSize(target, strokeWidthInDp), Dp.toPxSize(target, strokeWidthInDp), Dp.toPxSize(target, strokeWidthInDp));

            return layerDrawable;
        }

        /**
         * ColorStateList takes the first matching state set, so pressed and selected use the tint
         * color, and the empty set, which matches every state, must stay last as the fallback.
         */
        private ColorStateList createTextColor(Integer textColor) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_pressed},
                    new int[]{android.R.attr.state_selected},
                    new int[]{}
            };

            return new ColorStateList(states, new int[]{textColor, textColor, view.getContext().getResources().getColor(com.telvilia.mobile.design.R.color.primary_black_text_01)});
        }

        /**
         * Selected and pressed share a white background with a tinted stroke; any other state gets
         * a white background with a gray line stroke. The normal entry has an empty state set, so
         * it is added last.
         */
        private Drawable createStateBackground(View target, Integer selectedColor) {
            final int secondaryWhiteColor = view.getContext().getResources().getColor(com.telvilia.mobile.design.R.color.primary_white_01);
            final int grayLineColor = view.getContext().getResources().getColor(com.telvilia.mobile.design.R.color.gray_line_bg_04);
            StateListDrawable stateDrawable = new StateListDrawable();
            final int[] stateSelected = {android.R.attr.state_selected};
            final int[] statePressed = {android.R.attr.state_pressed};
            final int[] stateNormal = {};

            int cornerSizeInDp = 14;
            Drawable selectedDrawable = createToggleBackground(secondaryWhiteColor, selectedColor, cornerSizeInDp, target);
            Drawable normalDrawable = createToggleBackground(secondaryWhiteColor, grayLineColor, cornerSizeInDp, target);

            stateDrawable.addState(stateSelected, selectedDrawable);
            stateDrawable.addState(statePressed, selectedDrawable);
            stateDrawable.addState(stateNormal, normalDrawable);

            return stateDrawable;
        }

        /**
         * A toggle whose filter is not selectable is disabled and never shown as selected, yet
         * stays clickable; the bold text follows isSelected alone.
         */
        void updateState(boolean isSelectable, boolean isSelected) {
            view.setEnabled(isSelectable);
            view.setClickable(true);

            view.setSelected(isSelectable && isSelected);
            contentBinder.setSelectable(isSelectable);
            setBoldState(isSelected);
        }

        public void setBoldState(boolean selected) {
            if (leftLayout != null) {
                setTextBold(leftLayout, selected);
            }

            if (rightLayout != null) {
                setTextBold(rightLayout, selected);
            }
        }

        /**
         * Only direct TextView children are changed; text nested deeper keeps its style.
         */
        private void setTextBold(@NonNull ViewGroup container, boolean isBold) {
            for (int i = 0; i < container.getChildCount(); i++) {
                final View child = container.getChildAt(i);
                if (child instanceof TextView) {
                    final TextView textView = ((TextView)child);
                    textView.setTypeface(textView.getTypeface(), isBold ? Typeface.BOLD : Typeface.NORMAL);
                }
            }
        }

        /**
         * The view passed on is the toggle view itself, whose tag carries the filter.
         */
        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                clickListener.onClick(view);
            }
        }
    }

    private ViewGroup contentLayout;
    private ImageView filterIcon;
    private LinearLayout filterButton;

    private @Nullable FilterData filterData;
    /**
     * Kept so logShortcutClick can report which bar a toggle tap came from.
     */
    private FilterShortcutBar shortcutBar;
    private FilterContract.ViewController viewController;

    /**
     * Holders for the toggles now shown, keyed by shortcut-filter pair. It is rebuilt by
     * renderToggles and read on refresh and on loading failure.
     */
    private Map<Pair<FilterShortcut, Filter>, ToggleViewHolder> holderMap = new HashMap<>();

    private boolean loggable;


    public TargetShortcutBar(Context context) {
        this(context, null);
    }

    public TargetShortcutBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TargetShortcutBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflated without attaching so the params can be adjusted first; the caller adds the view.
     * The cast holds only when parent is a LinearLayout, because inflating with a parent takes the
     * params type from that parent.
     */
    private ToggleViewHolder createToggleViewHolder(ViewGroup parent, boolean isAttachToParent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_toggle_green, parent, false);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        // shortcut bar의 width가 fill parent 이기 때문에
        // margin은 shortcutBar의 item의 사이에서만 생기도록.
        if (isAttachToParent) {
            layoutParams.rightMargin = Dp.toPx(getContext(), 6);
        }
        view.setLayoutParams(layoutParams);
        return new ToggleViewHolder(view);
    }

    private void initView() {
        inflate(getContext(), R.layout.common_view_filter_shortcut_target, this);
        contentLayout = (ViewGroup) findViewById(R.id.layout_content);
        filterIcon = findViewById(R.id.filter_icon);
        filterButton = findViewById(R.id.button_filter);
        filterButton.setOnClickListener(this);
    }

    /**
     * Checkbox filters flip on their own, while radio filters pass the group to
     * setRadioFilterSelected along with the flipped value. Any other view type leaves the
     * selection unchanged, but the filter map is still updated. Needs filterData from an earlier
     * bindFilterData.
     */
    private void toggleFilterSelection(final FilterGroup filterGroup, final Filter filter) {
        if (filterGroup == null) {
            return;
        }
        final FilterGroup.ViewType viewType = filterGroup.getViewType();

        if (FilterGroup.ViewType.CHECKBOX == viewType) {
            FilterUtils.setFilterSelected(filter, !filter.isSelected());
        } else if (FilterGroup.ViewType.RADIO == viewType) {
            FilterUtils.setRadioFilterSelected(filterGroup, filter, !filter.isSelected());
        }
        FilterUtils.updateFilterMap(filterData.getFilterMap(), filter);
    }

    private void updateToggles(Map<Pair<FilterShortcut, Filter>, ToggleViewHolder> toggleViewHolderMap) {
        for(Pair<FilterShortcut, Filter> pair : toggleViewHolderMap.keySet()) {
            // A filter missing from the map gives a null pair.second, which is then treated as not
            // selected.
            boolean isSelectable = FilterUtils.isSelectable(filterData.getFilterMap(), pair.second);
            boolean isSelected = pair.second != null && pair.second.isSelected();

            ToggleViewHolder toggleViewHolder = toggleViewHolderMap.get(pair);
            toggleViewHolder.bind(pair.second, pair.first, this);
            toggleViewHolder.updateState(isSelectable, isSelected);
        }
    }

    /**
     * All old holders and views are dropped first. Every toggle except the last gets a right
     * margin, so gaps appear only between toggles. New holders are only inflated here;
     * refreshButtonState later binds their content, tag and listener.
     */
    private void renderToggles(List<Pair<FilterShortcut, Filter>> list, FilterShortcutBar.ViewType shortcutType) {
        holderMap.clear();
        contentLayout.removeAllViews();

        int size = list.size();
        for(int i = 0; i < size; i++) {
            Pair<FilterShortcut, Filter> pair = list.get(i);

            ToggleViewHolder toggleViewHolder = createToggleViewHolder(contentLayout, i < size - 1);
            contentLayout.addView(toggleViewHolder.view);

            holderMap.put(pair, toggleViewHolder);
        }
    }

    @Override
    @NonNull
    public View getView() {
        return this;
    }

    @Override
    public void setViewStatus(@NonNull FilterViewStatus viewStatus) {
        FilterViewStatusHelper.applyViewStatus(this, viewStatus);
    }

    @Override
    public void refreshButtonState() {
        // Uses the same rule as the button: selected when any filter is selected or a pre-selected
        // filter exists. Every toggle is then rebound from the current data.
        final boolean buttonStatus = filterData != null && (CollectionUtil.isNotEmpty(FilterUtils.getSelectedFilters(filterData.getFilterGroupList(), null)) || filterData.getPreSelectedFilter() != null);
        filterButton.setSelected(buttonStatus);
        filterButton.setClickable(true);

        updateToggles(holderMap);
    }

    @Override
    public void setLoadingStatus(@NonNull FilterLoadingStatus loadingStatus) {
        // Only FAIL changes anything: every toggle is disabled and made unclickable. Other
        // statuses leave the toggles as they are, and the next refreshButtonState restores them.
        if (loadingStatus == FilterLoadingStatus.FAIL) {
            for(Pair<FilterShortcut, Filter> pair : holderMap.keySet()) {
                ToggleViewHolder holder = holderMap.get(pair);
                holder.view.setEnabled(false);
                holder.view.setClickable(false);
                holder.contentBinder.setSelectable(false);
            }
        }
    }

    @Override
    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    @Override
    public void setProductListDataSet(@NonNull ProductListData productListData) {
    }

    @Override
    public void setViewController(@NonNull FilterContract.ViewController viewController) {
        this.viewController = viewController;
    }

    @Override
    public void bindFilterData(@NonNull FilterData filterData, @Nullable FilterShortcutBar filterShortcutBar) {
        // A null bar or an empty shortcut list returns before filterData is stored, so the earlier
        // toggles and data stay in place.
        if (filterShortcutBar == null) {
            return;
        }

        final List<FilterShortcut> shortcuts = filterShortcutBar.getShortcuts();
        if (CollectionUtil.isEmpty(shortcuts)) {
            return;
        }

        List<Pair<FilterShortcut, Filter>> shortcutsList = new ArrayList<>();
        List<Filter> filters = new ArrayList<>();
        for(FilterShortcut shortcut : shortcuts) {
            // Null shortcuts and any type other than FILTER are skipped.
            if (shortcut == null || shortcut.getType() != FilterShortcut.Type.FILTER) {
                continue;
            }

            // The filter may be null when the map has no entry for the id; it is still paired and
            // included in the impression log.
            Filter filter = filterData.getFilterMap().get(shortcut.getId());
            shortcutsList.add(new Pair<>(shortcut, filter));
            filters.add(filter);
        }

        // Stored only after a usable shortcut list is found; onClick and refreshButtonState read
        // both fields.
        this.filterData = filterData;
        this.shortcutBar = filterShortcutBar;

        renderToggles(shortcutsList, filterShortcutBar.getViewType());

        if (loggable && viewController != null) {
            viewController.logShortcutImpression(filterShortcutBar, filters);
        }
    }

    @Override
    public void onClick(final View view) {
        // Without a controller, neither toggle taps nor the filter button do anything, and a
        // toggle's selection is not flipped.
        if (viewController == null) {
            return;
        }

        if (view.getTag() instanceof Filter) {
            final Filter updatedFilter = (Filter) view.getTag();
            // The group is found by the filter's group id, and the reset type then depends on
            // whether that group is refetchable.
            final FilterGroup filterGroup = filterData.getFilterGroupMap().get(updatedFilter.getGroupId());

            // The selection is flipped in the shared data before the controller is called, so
            // applyFilter sees the new state; prepareFilterChange runs before applyFilter.
            toggleFilterSelection(filterGroup, updatedFilter);
            final FilterResetType type = filterGroup.isRefetchable() ? FilterResetType.PORTION : FilterResetType.NONE;

            viewController.prepareFilterChange();
            viewController.applyFilter(null, updatedFilter, type);
            viewController.logShortcutClick(shortcutBar, filterGroup, updatedFilter);
            viewController.onFilterClicked(updatedFilter);
        } else if (view.getId() == R.id.button_filter) {
            // Same log section and order as the simplified bar: the click is logged first, then
            // the filter view is opened.
            String logSection = getContext().getString(com.telvilia.mobile.common.R.string.click_exposed_filter_button) + "_all";
            viewController.logClickEvent(null, logSection);
            viewController.openFilterView();
        }
    }


}
