/*
 * Shows a selected subcategory label beside a filter button and acts as one FilterContract.View.
 * The constructor inflates the layout and hides the button until data arrives. setFilterDataSet
 * keeps the filter data, may log an impression, then labels the bar from the first FILTER shortcut
 * and sets the button's visibility. setProductListDataSet writes the same label and visibility, so
 * whichever of the two runs last wins. updateState reads the kept filter data to show or hide the
 * button's end icon, and clicks reach the filter drawer only after setViewController has supplied
 * a controller.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterContract;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus;
import com.telvilia.mobile.common.dto.search.ProductListData;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContent;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar;
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterSimplifyServiceShortcutBarVO;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.rds.parts.ContainerButton;

import java.util.ArrayList;
import java.util.List;

public class SimplifiedShortcutBarWithBlueFilterButton extends RelativeLayout implements FilterContract.View,
        View.OnClickListener {

    private TextView subCategoryText;
    /**
     * Found by id in initViews and possibly null, which is why every use is null-checked.
     */
    private ViewGroup filterButton;
    private FilterContract.ViewController viewController;

    /**
     * Stays false until setLoggable(true), so no impression is logged before then.
     */
    private boolean loggable;
    /**
     * Saved on every setFilterDataSet call, even when the shortcut bar is null, so updateState can
     * work out the selection later.
     */
    private FilterData filterData;

    public SimplifiedShortcutBarWithBlueFilterButton(final Context context) {
        this(context, null);
    }

    public SimplifiedShortcutBarWithBlueFilterButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplifiedShortcutBarWithBlueFilterButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The button shows unless the bar is null, its view type is SHORTCUT_WITHOUT_FILTER_BUTTON, or
     * it is a simplify VO whose getFilterButtonHidden() is TRUE. For example, a VO with any other
     * view type and hidden = true gives GONE, while hidden = null or false leaves VISIBLE.
     */
    private void applyShortcutBarVisibility(final FilterShortcutBar shortcutBar) {
        int filterButtonVisibility = (shortcutBar != null) && shouldShowFilterButton(shortcutBar.getViewType()) ? View.VISIBLE : View.GONE;

        if(shortcutBar instanceof FilterSimplifyServiceShortcutBarVO) {
            final FilterSimplifyServiceShortcutBarVO shortcutBarVO = (FilterSimplifyServiceShortcutBarVO) shortcutBar;

            if(shortcutBarVO.getViewData() != null && shortcutBarVO.getViewData().getFilterButtonHidden() != null
                    && shortcutBarVO.getViewData().getFilterButtonHidden()) {
                filterButtonVisibility = View.GONE;
            }
        }

        if(filterButton != null) {
            filterButton.setVisibility(filterButtonVisibility);
        }
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.common_view_filter_shortcut_simplified_with_blue_filter_button, this);

        subCategoryText = findViewById(R.id.selected_sub_category);
        filterButton = findViewById(R.id.blue_button_filter);
        // Only a ContainerButton gets the end icon; any other ViewGroup found under this id is
        // left as inflated.
        if (filterButton instanceof ContainerButton) {
            ((ContainerButton) filterButton).setEndIconResource(R.drawable.rds_ic_filtercheck_fill_12);
        }

        // The label is told to end where the button starts so long text does not run under it. The
        // cast holds because the layout was inflated into this RelativeLayout.
        if (subCategoryText != null) {
            ((LayoutParams) subCategoryText.getLayoutParams()).addRule(START_OF, R.id.blue_button_filter);
        }

        if (filterButton != null) {
            // It stays hidden until setFilterDataSet or setProductListDataSet decides the
            // visibility.
            filterButton.setVisibility(View.GONE);
            ClickHookDispatcher.setOnClickListener(filterButton, this);
        }
    }

    private boolean shouldShowFilterButton(final FilterShortcutBar.ViewType viewType) {
        // A null view type also counts as "show".
        return FilterShortcutBar.ViewType.SHORTCUT_WITHOUT_FILTER_BUTTON != viewType;
    }

    private void setupSelectedSubCategoryTextView(@NonNull final FilterShortcut shortcut) {
        final FilterLayout layout = shortcut.getLayout();

        // Only the first left content is used, and a null or empty value leaves the current label
        // unchanged.
        if (layout != null && layout.getLefts() != null && layout.getLefts().size() != 0) {
            final FilterContent filterContent = layout.getLefts().get(0);

            if (filterContent != null && !TextUtils.isEmpty(filterContent.getValue())) {
                if(subCategoryText != null) {
                    subCategoryText.setText(filterContent.getValue());
                }
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Clicks are dropped until a controller is set.
        if (v == null || v.getId() != R.id.blue_button_filter
                || viewController == null) {
            return;
        }

        final String exposedTab = getContext().getString(com.telvilia.mobile.common.R.string.click_exposed_filter_button);

        // The tab name is the string resource with "_all" appended, and the first argument is
        // passed as null.
        viewController.openFilterDrawer(null, exposedTab + "_all");
        viewController.logFilterButtonClick();
    }

    @Override
    public void setFilterDataSet(final FilterData filterData, final FilterShortcutBar shortcutBar) {
        this.filterData = filterData;

        if (shortcutBar == null) {
            return;
        }

        // A fresh empty list is passed, and nothing is added to it here.
        final List<Filter> positionMap = new ArrayList<>();

        // The impression is logged before the shortcuts are checked, so a bar with no shortcuts is
        // still logged.
        if (loggable) {
            if (viewController != null) {
                viewController.logShortcutBarImpression(shortcutBar, positionMap);
            }
        }

        final List<FilterShortcut> shortcutList = shortcutBar.getShortcuts();

        // With no shortcuts only the visibility is updated and the label keeps its old text.
        if (shortcutList == null || shortcutList.size() == 0) {
            applyShortcutBarVisibility(shortcutBar);
            return;
        }

        // Only the first non-null FILTER shortcut is used: [null, non-FILTER, FILTER A, FILTER B]
        // labels the bar from A.
        for (final FilterShortcut shortcut : shortcutList) {
            if (shortcut == null || shortcut.getType() != FilterShortcut.Type.FILTER) {
                continue;
            }

            setupSelectedSubCategoryTextView(shortcut);
            break;
        }

        applyShortcutBarVisibility(shortcutBar);
    }

    @Override
    public void setLoadingStatus(@NonNull final FilterLoadingStatus status) {

    }

    @Override
    public void setLoggable(final boolean isLoggable) {
        loggable = isLoggable;
    }

    @Override
    public void setProductListDataSet(@NonNull final ProductListData productListData) {
        // 해당 뷰에서는 ProdutListData 에서 SubCategory, visibility 정보만 사용
        final String subCategory = productListData.getHeaderText();
        // The header text replaces the label only when it is non-empty.
        if ((subCategoryText != null) && StringUtil.isNotEmpty(subCategory)) {
            subCategoryText.setText(subCategory);
        }

        // This flag sets the button directly and overrides whatever applyShortcutBarVisibility
        // chose earlier.
        final boolean button = productListData.isVisible();

        if (filterButton != null) {
            filterButton.setVisibility(button ? View.VISIBLE : GONE);
        }
    }

    @Override
    public void setViewController(@NonNull final FilterContract.ViewController controller) {
        viewController = controller;
    }

    @Override
    public View toView() {
        return this;
    }

    @Override
    public void updateState() {
        // The button counts as selected when any selected filter is collected from the group list
        // (null means nothing is excluded) or a pre-selected filter exists. With no filter data it
        // is false.
        final boolean isSelected = filterData != null && (CollectionUtil.isNotEmpty(FilterUtils.collectSelectedFiltersExcluding(filterData.getFilterGroupList(), null))
                    || filterData.getPreSelectedFilter() != null);

        // Only a ContainerButton gets its end icon and clickable state updated here.
        if (filterButton instanceof ContainerButton) {
            ((ContainerButton) filterButton).setEndIconVisibility(isSelected);
            filterButton.setClickable(true);
        }
    }
}
