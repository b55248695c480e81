/*
 * Shows a result-list header bar with a total count or a badge, a sort button, a list/grid view
 * toggle and an optional checkbox filter, and passes clicks to a FilterContract.ViewController.
 * setFilterDataSet stores the filter data and, when the first shortcut is a filter group, the sort
 * group and shortcut bar. setProductListDataSet then builds the toggles and picks badge or count
 * from the stored shortcut bar's view type, so it depends on setFilterDataSet having run first.
 * updateState refreshes the sort title, the toggle and the checkbox filter from that stored state.
 * onClick either opens the sort drawer, switches the view type or flips the checkbox filter and
 * asks the controller to reload.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.FilterResetType;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.ProductListStyleConfig;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.widget.BadgeVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ResultShortcutBar extends RelativeLayout implements FilterContract.View, View.OnClickListener {
    /**
     * Compared with a badge's type in setBadge; a match hides the sort button.
     */
    public static final String SORT_HIDDEN = "SORT_HIDDEN";

    /**
     * Groups digits with the default locale's separator, e.g. 12345 becomes "12,345" in an English
     * locale.
     */
    private static final DecimalFormat countFormat = new DecimalFormat("#,###");

    private TextView resultCountText;
    private RelativeLayout toggleItemLayout;
    private View badgeLayout;
    private ImageView badgeImage;
    private TextView badgeText;
    private LinearLayout leftCheckBoxLayout;
    private RdsCheckBoxV2 checkBox;
    private LinearLayout checkBoxLayout;
    private RelativeLayout toggleLayout;
    private View sortLayout;
    private TextView sortText;

    /**
     * Holds the toggle ImageViews in the order they were added; updateToggleSelection relies on
     * that order to pick the next one.
     */
    private List toggleViews;
    private FilterShortcutBar shortcutBar;
    private FilterGroup filterGroup;
    private ProductListData productListData;
    private FilterContract.ViewController viewController;
    private FilterData filterData;
    /**
     * Set from ProductListData.isHighlighted; when true the toggle is hidden and the sort button
     * gets the larger right padding.
     */
    private boolean sortHidden = false;

    /**
     * Field initializers run after the superclass constructor, so getContext() already returns the
     * context here.
     */
    private final int largePadding = Dp.toPixels(14, getContext());
    private final int smallPadding = Dp.toPixels(6, getContext());

    private boolean loggable;

    public ResultShortcutBar(Context context){
        this(context, null);
    }

    public ResultShortcutBar(@NonNull  Context context,
                             @Nullable AttributeSet attrs){
        this(context, attrs, 0);
    }

    public ResultShortcutBar(@NonNull  Context context,
                             @Nullable  AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public View toView() {
        return this;
    }

    private void initViews(){
        View.inflate(getContext(), R.layout.common_view_filter_shortcut_result, this);

        resultCountText = findViewById(R.id.text_result_total_count);
        toggleItemLayout = findViewById(R.id.layout_toggle_item);
        toggleLayout = findViewById(R.id.layout_toggle);
        sortText = findViewById(R.id.text_sort);
        sortLayout = findViewById(R.id.layout_sort);
        ClickHookDispatcher.setOnClickListener(sortLayout, this);
        badgeLayout = findViewById(R.id.result_badge);
        badgeImage = findViewById(R.id.result_badge_image);
        badgeText = findViewById(R.id.result_badge_text);
        leftCheckBoxLayout = findViewById(R.id.result_shortcut_left_check_box);
        checkBox = findViewById(R.id.check_box);
        checkBoxLayout = findViewById(R.id.check_box_layout_left);
    }

    /**
     * Creates one 44dp square icon button tagged with its view type, so onClick can tell it apart
     * from the sort and filter views by tag.
     */
    private void addToggleView(int drawableRes, CommonViewType commonViewType) {
        Drawable img = getResources().getDrawable(drawableRes);
        img.setAlpha(178); //70%

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Dp.convertToPixels(getContext(), 44), Dp.convertToPixels(getContext(), 44));
        final int DEFAULT_RESIZE_VALUE = 17;
        // A 17dp inset on every side of the 44dp button leaves a 10dp content box, and CENTER does
        // not scale the drawable to fit it.
        final int DEFAULT_RESIZE_VALUE_PIXE = Dp.convertToPixels(getContext(), DEFAULT_RESIZE_VALUE);

        ImageView toggleView = new ImageView(getContext());
        toggleView.setBackgroundResource(R.drawable.common_selector_search_white);
        toggleView.setLayoutParams(layoutParams);
        toggleView.setImageDrawable(img);
        toggleView.setScaleType(ImageView.ScaleType.CENTER);
        toggleView.setTag(commonViewType);
        ClickHookDispatcher.setOnClickListener(toggleView, this);
        toggleView.setPadding(DEFAULT_RESIZE_VALUE_PIXE, DEFAULT_RESIZE_VALUE_PIXE, DEFAULT_RESIZE_VALUE_PIXE, DEFAULT_RESIZE_VALUE_PIXE);
        toggleItemLayout.addView(toggleView);

        toggleViews.add(toggleView);
    }

    private int getListIconRes(boolean isFashionStyle) {
        if (isFashionStyle) {
            return com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_bluegray;
        } else {
            return com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_list_black;
        }
    }

    /**
     * Only the fashion style depends on the span count: 3 gives the three-grid icon and any other
     * value the filled grid icon; otherwise the module icon is used whatever the span count is.
     */
    private int getGridIconRes(boolean isFashionStyle, int spanCount) {
        if (isFashionStyle) {
            if (spanCount == 3) {
                return com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_3grid_bluegray;
            } else {
                return com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_grid_fill_bluegray;
            }
        } else {
            return com.telvilia.mobile.design.R.drawable.dc_iconbtn_view_module_black;
        }
    }

    private void bindToggleItems(List toggleItem, CommonViewType selected, ProductListStyleConfig styleConfig) {
        // Both the list and the layout are rebuilt on every bind, so toggles from an earlier data
        // set never pile up.
        toggleViews = new ArrayList<>();
        toggleItemLayout.removeAllViews();

        boolean styleTestEnabled = CommonABTest.isRluxW49Enabled();
        boolean isFashionStyle = styleTestEnabled
                && styleConfig != null && styleConfig.isUseFashionPLPGridStyle();
        // Falls back to 2 when the A/B test is off, the config is null or its span count is not
        // positive; with the test on and a count of 3, a fashion config gets the three-grid icon.
        int spanCount = styleTestEnabled && styleConfig != null && styleConfig.getGridLayoutSpanCount() > 0 ?
                styleConfig.getGridLayoutSpanCount() : 2;

        if (CollectionUtil.isNotEmpty(toggleItem)) {
            for (Object obj : toggleItem) {
                ViewToggleVO viewToggleVO = (ViewToggleVO) obj;
                CommonViewType type = CommonViewType.findCommonViewType(viewToggleVO.getType());
                // Items whose type is neither the default nor a grid type add no button.
                if (CommonViewType.isDefaultType(type)) {
                    addToggleView(getListIconRes(isFashionStyle), type);
                } else if (CommonViewType.isGridType(type)) {
                    addToggleView(getGridIconRes(isFashionStyle, spanCount), type);
                }

            }
        } else {
            // With no toggle items, one list button and one double-grid button are added, in that
            // order.
            addToggleView(getListIconRes(isFashionStyle), CommonViewType.LIST_DEFAULT);
            addToggleView(getGridIconRes(isFashionStyle, spanCount), CommonViewType.DOUBLE_GRID);
        }

        toggleLayout.setVisibility(VISIBLE);
        updateToggleSelection(selected);
    }

    private void updateSortButton(FilterGroup filterGroup) {
        // The first selected filter of the sort group gives the button's label.
        Filter sortFilter = FilterUtils.findFirstSelectedInGroup(filterGroup);
        if (filterGroup == null || sortFilter == null) {
            sortLayout.setVisibility(GONE);
            return;
        }

        sortLayout.setVisibility(VISIBLE);
        sortText.setText(sortFilter.getTitle());
    }

    private void updateSortPadding() {
        int top = sortLayout.getPaddingTop();
        int bottom = sortLayout.getPaddingBottom();
        int left = sortLayout.getPaddingLeft();
        int right = smallPadding;

        // Right padding is 6dp normally and 14dp when the sort is hidden.
        if (sortHidden) {
            right = largePadding;
        }
        sortLayout.setPadding(left, top, right, bottom);
    }

    // Shows only the toggle that follows the selected view type, i.e. the type a click switches to.
    private void updateToggleSelection(CommonViewType selected) {
        if (sortHidden) {
            toggleLayout.setVisibility(GONE);
            return;
        }

        toggleLayout.setVisibility(VISIBLE);

        if (CollectionUtil.isEmpty(toggleViews)) {
            return;
        }

        int size = toggleViews.size();
        // Stays 0 when no toggle's tag matches, so the toggle at index 1 (or the only one) is
        // shown. With list at 0 and double grid at 1, selecting the grid gives (1 + 1) % 2 = 0, so
        // the list button shows.
        int selectedIndex = 0;

        for (int i = 0; i < size; i++) {
            Object toggleViewType = ((ImageView) toggleViews.get(i)).getTag();
            if (selected == toggleViewType) {
                selectedIndex = i;
                break;
            }
        }

        for (Object obj : toggleViews) {
            ((ImageView) obj).setVisibility(View.GONE);
        }
        ((ImageView) toggleViews.get((selectedIndex + 1) % size)).setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    @Override
    public void setFilterDataSet(FilterData filterData, FilterShortcutBar shortcutBar) {
        // Stored before the early returns, so setupOutletFilter can still read it when the
        // shortcut bar is rejected.
        this.filterData = filterData;
        if (shortcutBar == null) {
            return;
        }

        List<FilterShortcut> shortcuts = shortcutBar.getShortcuts();
        if (CollectionUtil.isEmpty(shortcuts)) {
            return;
        }

        FilterShortcut shortcut = shortcuts.get(0);
        if (shortcut.getType() != FilterShortcut.Type.FILTER_GROUP) {
            return;
        }

        // When the group is missing, the earlier filterGroup and shortcutBar stay in place.
        FilterGroup filterGroup = filterData.getFilterGroupMap().get(shortcut.getId());
        if (filterGroup == null) {
            return;
        }
        this.filterGroup = filterGroup;
        this.shortcutBar = shortcutBar;
        // Needs setViewController to have been called first whenever loggable is true.
        if (loggable) {
            viewController.logShortcutBarImpression(shortcutBar, new ArrayList<>());
        }
    }

    @Override
    public void setLoadingStatus(@NonNull FilterLoadingStatus loadingStatus) {

    }

    @Override
    public void setProductListDataSet(@NonNull ProductListData productListData) {
        this.productListData = productListData;
        // Must be set before bindToggleItems, because updateToggleSelection reads it to decide
        // whether the toggle is shown.
        sortHidden = productListData.isHighlighted();
        bindToggleItems(productListData.getProducts(), productListData.getViewType(), productListData.getStyleConfig());
        updateSortPadding();

        // With no stored shortcut bar, neither branch runs and the bar's visibility and text stay
        // as they were. The without-total-count type shows neither a badge nor a count.
        if (shortcutBar != null && shortcutBar.getViewType() == FilterShortcutBar.ViewType.RESULT_SHORTCUT_CHANGEABLE_BADGE) {
            setBadge(productListData.getBadge());
        } else if (shortcutBar != null && shortcutBar.getViewType() != FilterShortcutBar.ViewType.RESULT_SHORTCUT_WITHOUT_TOTAL_COUNT) {
            setResultCount(productListData.getSpanCount());
        }
    }

    @Override
    public void setViewController(@NonNull FilterContract.ViewController viewController) {
        this.viewController = viewController;
    }

    @Override
    public void updateState() {
        updateSortButton(filterGroup);
        if (productListData != null) {
            updateToggleSelection(productListData.getViewType());
        }

        if (shortcutBar != null) {
            final List<FilterShortcut> shortcuts = shortcutBar.getShortcuts();
            // The second shortcut, when present, drives the checkbox filter on the left.
            if (!CollectionUtil.isEmpty(shortcuts) && shortcuts.size() > 1 && shortcuts.get(1) != null) {
                setupOutletFilter(shortcuts.get(1));
            }
        }
    }

    private void setBadge(BadgeVO badge) {
        // A missing badge hides the whole bar, not just the badge.
        if (badge == null) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        // Badge and count share the slot: the badge hides the count text here, and setResultCount
        // hides the badge.
        resultCountText.setVisibility(GONE);
        badgeLayout.setVisibility(VISIBLE);

        if (badge.getLeftIcon() != null && badge.getLeftIcon().getUrl() != null) {
            // The icon's width and height are given in dp and converted to pixels for the request.
            ImageLoader.requesterFromContext(getContext()).load(badge.getLeftIcon().getUrl())
                    .size(Dp.toPixels(badge.getLeftIcon().getWidth(), getContext()), Dp.toPixels(badge.getLeftIcon().getHeight(), getContext()))
                    .into(badgeImage);
            badgeImage.setVisibility(VISIBLE);
        } else {
            badgeImage.setVisibility(GONE);
        }
        badgeText.setText(SpannedUtil.buildSpannableList(getContext(), badge.getText()));

        // A later updateState recomputes sort visibility from the filter group and can override
        // this.
        if (SORT_HIDDEN.equals(badge.getType())) {
            sortLayout.setVisibility(GONE);
        } else {
            sortLayout.setVisibility(VISIBLE);
        }
    }

    private void setResultCount(int rawCount) {
        // A zero or negative count hides the whole bar.
        if (rawCount <= 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        badgeLayout.setVisibility(GONE);

        int color = WidgetUtil.getColorCompat(getResources(), com.telvilia.mobile.design.R.color.primary_black_text_02);
        SpannedUtil.SpannableBuilder builder = new SpannedUtil.SpannableBuilder(getContext());
        builder.appendColorText(getContext().getString(R.string.total_text), color, false);
        // Only the number segment passes true; the text before and after it is read from string
        // resources.
        builder.appendColorText(" " + countFormat.format(rawCount), color, true);
        builder.appendColorText(getContext().getString(R.string.count_of_product), color, false);

        resultCountText.setText(builder.build());
    }

    private void setupOutletFilter(@NonNull FilterShortcut shortcut) {
        if (shortcut.getType() != FilterShortcut.Type.FILTER) {
            return;
        }

        if (filterData == null) {
            return;
        }

        // The filter may be null when the id is missing from the map; the tag is then null and
        // onClick matches none of its branches for this view.
        final Filter filter = filterData.getFilterMap().get(shortcut.getId());

        leftCheckBoxLayout.setTag(filter);
        ClickHookDispatcher.setOnClickListener(leftCheckBoxLayout, this);
        leftCheckBoxLayout.setVisibility(VISIBLE);

        // A new binder is made on each call and binds the shortcut's layout into the checkbox
        // container.
        FilterContentViewBinder contentViewBinder = new FilterContentViewBinder(getContext(), checkBoxLayout, null);
        contentViewBinder.bind(shortcut.getLayout());

        final boolean enable = FilterUtils.isFilterEnabled(filterData.getFilterMap(), filter);
        final boolean isSelected = filter != null && filter.isSelected();

        contentViewBinder.setViewEnabled(enable);
        checkBox.setEnabled(enable);
        // A disabled filter always shows unchecked, even if it is selected.
        checkBox.setChecked(enable && isSelected);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_sort) {
            // The action class is the shared exposed-filter string with "_sort" appended, and it
            // is passed to the drawer along with the sort group.
            String sortActionClass = getContext().getString(com.telvilia.mobile.common.R.string.click_exposed_filter_button) + "_sort";
            viewController.openFilterDrawer(filterGroup, sortActionClass);

            viewController.logSortButtonClick();
        } else if (view.getTag() instanceof CommonViewType) {
            CommonViewType commonViewType = (CommonViewType) view.getTag();
            // The visible toggle is updated before the new type is written to productListData and
            // the controller is notified.
            updateToggleSelection(commonViewType);
            productListData.setViewType(commonViewType);
            viewController.notifyViewTypeChanged(commonViewType);

            viewController.logViewTypeChanged(commonViewType);
        } else if (view.getTag() instanceof Filter) {
            Filter selectedFilter = (Filter) view.getTag();
            // Flips the filter's selection and sets its ancestors to the same value, then lets
            // applyDeselectFilters update the rest of the filter map.
            FilterUtils.setFilterAndAncestorsSelected(selectedFilter, !selectedFilter.isSelected());
            FilterUtils.applyDeselectFilters(filterData.getFilterMap(), selectedFilter);

            final FilterGroup group = filterData.getFilterGroupMap().get(selectedFilter.getGroupId());
            // The selection change above happens before this lookup, so it stays even when this
            // returns without notifying the controller.
            if (group == null) {
                return;
            }

            // A refetchable group asks for a partial reset when reloading; any other group reloads
            // with no reset.
            final FilterResetType filterResetType = group.isRefetchable() ? FilterResetType.PORTION : FilterResetType.NONE;
            viewController.notifyFilterDataChanged();
            viewController.loadFilterData(null, selectedFilter, filterResetType);
            viewController.logShortcutFilterClick(shortcutBar, group, selectedFilter);
            viewController.logLegacyServiceShortcutFilterClick(selectedFilter);
        }
    }
}
