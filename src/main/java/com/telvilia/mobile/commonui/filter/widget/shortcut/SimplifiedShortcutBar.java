/*
 * Shows a compact filter bar with a title and a single filter button, and passes button taps to
 * the FilterContract.ViewController. bindFilterData stores the filter data and decides whether the
 * button is shown. refreshButtonState later reads that stored data to mark the button selected,
 * and setProductListDataSet fills in the title. The controller must be set before clicks or
 * impression logs can reach it; until then both are skipped.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterViewStatus;
import com.telvilia.mobile.common.domainmodel.search.ProductListData;
import com.telvilia.mobile.common.domainmodel.search.FilterViewStatusHelper;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SimplifiedShortcutBar extends RelativeLayout implements FilterContract.View, View.OnClickListener{
    private LinearLayout filterButton;
    private FilterContract.ViewController viewController;
    private @Nullable FilterData filterData;

    private TextView selectedSubCategoryText;
    private boolean loggable;

    public SimplifiedShortcutBar(@NonNull Context context) {
        this(context, null);
    }

    public SimplifiedShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplifiedShortcutBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates the layout into this view itself, so the two lookups below must run after inflate;
     * the button then sends its clicks to onClick here.
     */
    private void initView() {
        inflate(getContext(), R.layout.common_view_filter_shortcut_simplified, this);
        selectedSubCategoryText = findViewById(R.id.selected_sub_category);
        filterButton = (LinearLayout) findViewById(R.id.button_filter);
        filterButton.setOnClickListener(this);
    }

    /**
     * Any view type other than SHORTCUT_WITHOUT_FILTER_BUTTON, including null, keeps the button
     * visible.
     */
    private boolean isFilterButtonVisible(FilterShortcutBar.ViewType shortcutType) {
        return FilterShortcutBar.ViewType.SHORTCUT_WITHOUT_FILTER_BUTTON != shortcutType;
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
    public void setLoadingStatus(@NonNull FilterLoadingStatus loadingStatus) {
    }

    @Override
    public void setProductListDataSet(@NonNull ProductListData productListData) {
        final String title = productListData.getTitle();
        // An empty or missing title leaves whatever text was shown before.
        if (StringUtil.isNotEmpty(title)) {
            selectedSubCategoryText.setText(title);
        }
    }

    @Override
    public void setViewController(@NonNull FilterContract.ViewController viewController) {
        this.viewController = viewController;
    }

    @Override
    public void bindFilterData(@NonNull FilterData filterData, @Nullable FilterShortcutBar filterShortcutBar) {
        // Stored before the null check, so refreshButtonState sees the new data even when no
        // shortcut bar is given, in which case the button visibility is left unchanged.
        this.filterData = filterData;
        if (filterShortcutBar == null) {
            return;
        }

        // This bar renders no filter toggles, so the impression is logged with an empty filter
        // list.
        final List<Filter> filterList = new ArrayList<>();

        if (loggable && viewController != null) {
            viewController.logShortcutImpression(filterShortcutBar, filterList);
        }
        filterButton.setVisibility(isFilterButtonVisible(filterShortcutBar.getViewType()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshButtonState() {
        // The button reads as selected when at least one filter in any group is selected or a
        // pre-selected filter exists; with no data bound yet it stays unselected.
        final boolean buttonStatus = filterData != null
                && (CollectionUtil.isNotEmpty(FilterUtils.getSelectedFilters(filterData.getFilterGroupList(), null)) || filterData.getPreSelectedFilter() != null);
        filterButton.setSelected(buttonStatus);
        filterButton.setClickable(true);
    }

    @Override
    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.button_filter && viewController != null) {
            // The log section is the resource string with "_all" appended, and the click is logged
            // before the full filter view is opened.
            String logSection = getContext().getString(com.telvilia.mobile.common.R.string.click_exposed_filter_button) + "_all";
            viewController.logClickEvent(null, logSection);
            viewController.openFilterView();
        }
    }
}
