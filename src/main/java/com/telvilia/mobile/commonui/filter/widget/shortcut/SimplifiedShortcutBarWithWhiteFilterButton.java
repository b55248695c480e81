/*
 * Shows a selected subcategory label beside a white filter button and acts as one
 * FilterContract.View. The constructor inflates the layout and hides the button until data
 * arrives. setFilterDataSet keeps the filter data, may log an impression, labels the bar from the
 * first FILTER shortcut, sets the button's visibility, and picks one of two button styles from the
 * bar's tint color. setProductListDataSet writes the same label and visibility and can then
 * overwrite the label with a restyled placeholder. updateState marks the button selected from the
 * kept filter data, and clicks reach the filter drawer only after a controller is set.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.telvilia.mobile.rds.parts.util.ContextExtensionKt;

import java.util.ArrayList;
import java.util.List;

public class SimplifiedShortcutBarWithWhiteFilterButton extends RelativeLayout implements FilterContract.View,
        View.OnClickListener {

    private TextView subCategoryText;
    /**
     * The button, icon and text views are found by id in initViews and may be null, so each use is
     * null-checked.
     */
    private ViewGroup filterButton;
    private ImageView filterIcon;
    private TextView filterText;
    private FilterContract.ViewController viewController;

    /**
     * Stays false until setLoggable(true), which is what allows impression logging in
     * setFilterDataSet.
     */
    private boolean loggable;
    /**
     * Saved on every setFilterDataSet call, even when the bar is null, so updateState can read it.
     */
    private FilterData filterData;
    /**
     * Assigned only when the bar has at least one shortcut, because the empty-list case returns
     * first.
     */
    private FilterShortcutBar shortcutBar;

    public SimplifiedShortcutBarWithWhiteFilterButton(final Context context) {
        this(context, null);
    }

    public SimplifiedShortcutBarWithWhiteFilterButton(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplifiedShortcutBarWithWhiteFilterButton(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * The button shows unless the bar is null, its view type is SHORTCUT_WITHOUT_FILTER_BUTTON, or
     * it is a simplify VO whose getFilterButtonHidden() is TRUE. A null flag counts as not hidden.
     */
    private void applyShortcutBarVisibility(final FilterShortcutBar shortcutBar) {
        int filterButtonVisibility = (shortcutBar != null) && shouldShowFilterButton(shortcutBar.getViewType()) ? View.VISIBLE : View.GONE;

        if(shortcutBar instanceof FilterSimplifyServiceShortcutBarVO) {
            final FilterSimplifyServiceShortcutBarVO shortcutBarVO = (FilterSimplifyServiceShortcutBarVO) shortcutBar;

            if(shortcutBarVO.getViewData() != null && shortcutBarVO.getViewData().getFilterButtonHidden() != null && shortcutBarVO.getViewData().getFilterButtonHidden()) {
                filterButtonVisibility = View.GONE;
            }
        }

        if(filterButton != null) {
            filterButton.setVisibility(filterButtonVisibility);
        }
    }

    private void initViews() {
        View.inflate(getContext(), R.layout.common_view_filter_shortcut_simplified_with_whilte_filter_button, this);

        subCategoryText = findViewById(R.id.selected_sub_category);
        filterButton = findViewById(R.id.button_filter);
        filterIcon = findViewById(R.id.filter_icon);
        filterText = findViewById(R.id.filter_text);

        // The label is told to end where the button starts. The cast holds because the layout was
        // inflated into this RelativeLayout.
        if (subCategoryText != null) {
            ((LayoutParams) subCategoryText.getLayoutParams()).addRule(START_OF, R.id.button_filter);
        }

        if (filterButton != null) {
            // It stays hidden until data decides the visibility.
            filterButton.setVisibility(View.GONE);
            ClickHookDispatcher.setOnClickListener(filterButton, this);
        }
    }

    private boolean shouldShowFilterButton(final FilterShortcutBar.ViewType viewType) {
        // A null view type also counts as "show".
        return FilterShortcutBar.ViewType.SHORTCUT_WITHOUT_FILTER_BUTTON != viewType;
    }

    /**
     * Sets the text color, icon and background together so the three parts always match; each
     * missing view is skipped.
     */
    private void applyDefaultButtonStyle() {
        if (filterText != null) {
            filterText.setTextColor(getContext().getColor(R.color.dc_btn_rectangle_secondary_text_selector));
        }

        if (filterIcon != null) {
            filterIcon.setImageResource(R.drawable.dc_iconbtn_filter_blue_checked_selector);
        }

        if (filterButton != null) {
            filterButton.setBackgroundResource(R.drawable.dc_btn_rectangle_secondary_selector);
        }
    }

    /**
     * This is the same three-part update as the default style, using the fresh resources.
     */
    private void applyFreshButtonStyle() {
        if (filterText != null) {
            filterText.setTextColor(getContext().getColor(R.color.dc_btn_rectangle_secondary_fresh_text_selector));
        }

        if (filterIcon != null) {
            filterIcon.setImageResource(R.drawable.dc_iconbtn_filter_fresh_checked_selector);
        }

        if (filterButton != null) {
            filterButton.setBackgroundResource(R.drawable.dc_btn_rectangle_secondary_fresh_selector);
        }
    }

    /**
     * Only an exact, case-sensitive match of "#006A5A" picks the fresh style. Null or any other
     * string, including "#006a5a", falls back to the default style.
     */
    private void setFilterButtonColor(@Nullable final String tintColorCode) {
        if (tintColorCode != null) {
            if (tintColorCode.equals("#006A5A")) {
                applyFreshButtonStyle();
            } else {
                applyDefaultButtonStyle();
            }
        } else {
            applyDefaultButtonStyle();
        }
    }

    private void setupSelectedSubCategoryTextView(@NonNull final FilterShortcut shortcut) {
        final FilterLayout layout = shortcut.getLayout();

        // Only the first left content is used, and a null or empty value leaves the label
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
        if (v == null || v.getId() != R.id.button_filter
                || viewController == null) {
            return;
        }

        final String exposedTab = getContext().getString(com.telvilia.mobile.common.R.string.click_exposed_filter_button);

        // The tab name is the string resource plus "_all", and the first argument is null.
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

        // The impression is logged before the shortcuts are checked, so an empty bar is still
        // logged.
        if (loggable) {
            if (viewController != null) {
                viewController.logShortcutBarImpression(shortcutBar, positionMap);
            }
        }

        final List<FilterShortcut> shortcutList = shortcutBar.getShortcuts();

        // This early return also skips the color step, so an empty bar keeps the previous button
        // style.
        if (shortcutList == null || shortcutList.size() == 0) {
            applyShortcutBarVisibility(shortcutBar);
            return;
        }

        // Only the first non-null FILTER shortcut labels the bar: in [null, non-FILTER, FILTER A,
        // FILTER B], A wins.
        for (final FilterShortcut shortcut : shortcutList) {
            if (shortcut == null || shortcut.getType() != FilterShortcut.Type.FILTER) {
                continue;
            }

            setupSelectedSubCategoryTextView(shortcut);
            break;
        }

        // Visibility is set before the color. Both run only for a bar that has shortcuts.
        this.shortcutBar = shortcutBar;
        applyShortcutBarVisibility(shortcutBar);
        setFilterButtonColor(shortcutBar.getTintColor());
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
        final String subCategory = productListData.getHeaderText();
        // The header text replaces the label only when it is non-empty.
        if ((subCategoryText != null) && StringUtil.isNotEmpty(subCategory)) {
            subCategoryText.setText(subCategory);
        }

        // This flag sets the button directly and overrides the visibility chosen from the shortcut
        // bar.
        final boolean button = productListData.isVisible();

        if (filterButton != null) {
            filterButton.setVisibility(button ? View.VISIBLE : GONE);
        }

        // A non-null placeholder, even an empty one, overwrites the header text set just above. A
        // null one leaves the label and its style untouched.
        String placeHolder = productListData.getPlaceholder();
        if (placeHolder == null){
            return;
        }
        TextView tvPlaceholder = subCategoryText;
        if (tvPlaceholder == null){
            return;
        }

        tvPlaceholder.setText(placeHolder);

        // The size is in scaled pixels, which is what TextView.setTextSize(float) uses.
        tvPlaceholder.setTextSize(15);
        tvPlaceholder.setTypeface(null, Typeface.NORMAL);
        // The color is fetched through getColorSafely rather than getContext().getColor.
        tvPlaceholder.setTextColor(ContextExtensionKt.getColorSafely(getContext(),R.color.rds_bluegray_900));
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
        // The button counts as selected when any selected filter is collected (null means nothing
        // is excluded) or a pre-selected filter exists. With no filter data it is false.
        final boolean isSelected = filterData != null && (CollectionUtil.isNotEmpty(FilterUtils.collectSelectedFiltersExcluding(filterData.getFilterGroupList(), null))
                    || filterData.getPreSelectedFilter() != null);

        if (filterButton != null) {
            // Unlike the blue variant, any ViewGroup gets this selected state. It drives the
            // selector drawables chosen by the style methods.
            filterButton.setSelected(isSelected);
            filterButton.setClickable(true);
        }
    }
}
