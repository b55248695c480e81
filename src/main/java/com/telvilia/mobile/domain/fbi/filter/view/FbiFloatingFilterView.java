/*
 * Shows a floating filter bar above a result list and keeps it in step with an FbiFilterData. The
 * base class is expected to call init, which inflates the layout and fills the view fields;
 * setData needs those fields. setData picks which sections and shortcut show, then binds each
 * option by its type string: exclude-OOS checkbox, price drop, see-only-on-sales, sub fill tab or
 * sub image tab. Checkbox handlers write the new choice into the stored filterData and then call
 * the click listener taken from that data. Sub tab selections report a category id to
 * OnCategoryChangeListener, and the image tab's scroll offset is kept across rebinds.
 */
package com.telvilia.mobile.domain.fbi.filter.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionActionVO;
import com.telvilia.front.datamodel.common.definition.action.ApplyTabSelectionVO;
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultFillTabItemDataVO;
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemDataVO;
import com.telvilia.front.datamodel.common.definition.rds.units.DefaultImageTabItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabItemVO;
import com.telvilia.front.datamodel.common.definition.rds.units.ImageTabVO;
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.search.StaticFilterInfoVO;
import com.telvilia.mobile.common.dto.widget.StyleVO;
import com.telvilia.mobile.common.module.FeatureControl;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.floating.BaseFloatingView;
import com.telvilia.mobile.commonui.widget.sdp.bundleoption.SpannableStringUtil;
import com.telvilia.mobile.domain.fbi.R;
import com.telvilia.mobile.domain.fbi.abtest.FbiABTestMap;
import com.telvilia.mobile.domain.fbi.common.model.FbiFilterData;
import com.telvilia.mobile.domain.fbi.featureflag.FbiFeatureFlag;
import com.telvilia.mobile.domain.fbi.filter.FbiFilterShortCutView;
import com.telvilia.mobile.domain.fbi.filter.FbiFilterShortCutViewWithOosRemove;
import com.telvilia.mobile.domain.fbi.filter.FbiFilterSubRocketView;
import com.telvilia.mobile.domain.fbi.filter.IFbiFilterShortCutView;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.rds.extension.FillTabExtensionKt;
import com.telvilia.mobile.rds.extension.ImageTabExtensionKt;
import com.telvilia.mobile.rds.extension.OnFillTabSelectedListener;
import com.telvilia.mobile.rds.extension.TextViewUtil;
import com.telvilia.mobile.rds.extension.richtext.RichTextUtil;
import com.telvilia.mobile.rds.parts.RdsCheckBoxV2;
import com.telvilia.mobile.rds.units.FillTab;
import com.telvilia.mobile.rds.units.ImageTab;
import com.telvilia.mobile.rds.units.ImageTabListener;
import com.telvilia.mobile.rds.units.imagetab.ImageTabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

/**
 * hide is ignored while the always-visible flag is set; show is not affected.
 */
public class FbiFloatingFilterView extends BaseFloatingView {

    /**
     * Both tab binders call this only with a non-null id taken from an ApplyTabSelectionVO.
     */
    public interface OnCategoryChangeListener {
        void onCategoryChange(@Nullable String id);
    }

    private ViewGroup subFoldView;
    private FbiFilterSubRocketView subRocketFilter;
    private LinearLayout customFiltersSection;
    private @Nullable RdsCheckBoxV2 oosCheckbox;
    private @Nullable FbiPriceDropFilterView priceDropFilter;
    private @Nullable ViewGroup foldableLayout;
    private @Nullable FillTab subFillTab;
    private @Nullable ImageTab subImageTab;
    private @Nullable TextView totalCountText;
    private @Nullable RelativeLayout defaultFiltersSection;
    /**
     * Taken from the data in setData; every checkbox handler here reports to it after changing
     * filterData.
     */
    private @Nullable View.OnClickListener shortcutClickListener;
    private @Nullable IFbiFilterShortCutView shortcutView;
    private @Nullable View.OnClickListener editModeClickListener;
    private @Nullable OnCategoryChangeListener categoryChangeListener;
    /**
     * The last data given to setData. Checkbox handlers change this object in place instead of
     * building a new one.
     */
    private @Nullable FbiFilterData filterData;
    private @Nullable TextView editModeButton;
    /**
     * Pixel offset recorded when the image tab last came to rest. It is a field, so it outlives a
     * rebind and is replayed by scrollBy afterwards.
     */
    private int horizontalScrollOffset = 0;
    /**
     * Starts at -1 and only grows, because each scroll keeps the larger of the old and new values.
     */
    private int lastVisiblePosition = -1;
    /**
     * Stays -1 until the first delayed restore finds a positive position. After that it is never
     * overwritten.
     */
    private int foldPosition = -1;
    private boolean alwaysVisible;
    private boolean editMode;

    /**
     * Attached only to subImageTab, in setSubImageTab.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Recording only at idle captures the resting position, not a value from the middle of
            // a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                horizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // With an earlier value of 5 and a later scroll back that yields 3, the field stays 5.
            lastVisiblePosition = Math.max(lastVisiblePosition, findLastVisiblePosition(recyclerView));
        }
    };

    public FbiFloatingFilterView(Context context) {
        super(context);
    }

    /**
     * Any non-null entity shows the bar. A null entity leaves visibility as it was.
     */
    @Override
    public void setFloatingItem(CommonListEntity entity) {
        if (entity != null) {
            show();
        }
    }

    public void setOnCategoryChangeListener(@Nullable OnCategoryChangeListener listener) {
        this.categoryChangeListener = listener;
    }

    /**
     * Returns one past the last fully visible index. For example, items 0 to 3 fully visible give
     * 4, and no fully visible item (NO_POSITION, -1) gives 0. A null view or a manager that is not
     * a LinearLayoutManager gives -1.
     */
    private int findLastVisiblePosition(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return -1;
        }

        LinearLayoutManager linearLayoutManager = null;

        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }

        return linearLayoutManager != null ? linearLayoutManager.findLastCompletelyVisibleItemPosition() + 1 : -1;
    }

    /**
     * Only the FbiFilterShortCutView variant is updated. With the OOS-remove variant the call does
     * nothing.
     */
    public void setCheckBoxEnable(boolean isEnable) {
        if (shortcutView instanceof FbiFilterShortCutView) {
            FbiFilterShortCutView fbiShortcutView = (FbiFilterShortCutView) shortcutView;
            fbiShortcutView.setRocketCheckBoxEnable(isEnable);
        }
    }

    /**
     * Constant answers: every entity counts as having a preference category, and content height is
     * reported as 0.
     */
    @Override
    public boolean hasPreferenceCategory(CommonListEntity commonListEntity) {
        return true;
    }

    @Override
    public int getContentHeight() {
        return 0;
    }

    @Override
    public void hide() {
        if (!isAlwaysVisible()) {
            super.hide();
        }
    }

    @Nullable
    public ViewGroup getFoldableLayout() {
        return foldableLayout;
    }

    public View getSubFoldView() {
        return subFoldView;
    }

    public void setAlwaysVisibleFloatingView(boolean isAlwaysVisible) {
        this.alwaysVisible = isAlwaysVisible;
    }

    public void setEditModeClickListener(@Nullable View.OnClickListener listener) {
        editModeClickListener = listener;
    }

    @Override
    public void init() {
        // Passing this as parent attaches the inflated tree, so the findViewById calls below
        // search it.
        View.inflate(getContext(), R.layout.fbi_floating_filter, this);

        totalCountText = findViewById(R.id.total_count_text);
        subFoldView = findViewById(R.id.sub_fold_view);
        subRocketFilter = findViewById(R.id.sub_rocket_filter);
        customFiltersSection = findViewById(R.id.custom_filters_section);
        defaultFiltersSection = findViewById(R.id.default_filters_section);
        oosCheckbox = findViewById(R.id.oos_checkbox);
        priceDropFilter = findViewById(R.id.price_drop_filter);
        foldableLayout = findViewById(R.id.foldable_layout);
        editModeButton = findViewById(R.id.edit_mode_button);
        subFillTab = findViewById(R.id.sub_fill_tab);
        subImageTab = findViewById(R.id.sub_image_tab);

        CheckBox filterCheckBox;

        // The feature flag picks both the shortcut variant and the OOS checkbox to wire. The
        // OOS-remove variant brings its own checkbox and keeps subFoldView gone until setData
        // finds options.
        if (FbiFeatureFlag.isOosRemoveShortcutEnabled()) {
            FbiFilterShortCutViewWithOosRemove remove = findViewById(R.id.top_filter_shortcut_with_oos_remove);
            shortcutView = remove;
            filterCheckBox = remove.getOosCheckbox();
            subFoldView.setVisibility(GONE);
        } else {
            shortcutView = findViewById(R.id.top_filter_shortcut);
            filterCheckBox = findViewById(R.id.remove_oos_checkbox);
            subFoldView.setVisibility(VISIBLE);
            if (shortcutView instanceof FbiFilterShortCutView) {
                FbiFilterShortCutView viewShortcutView = (FbiFilterShortCutView) shortcutView;
                viewShortcutView.setShortcutFilterClickListener(shortcutClickListener);
            }
        }

        if (editModeButton != null) {
            // Clicks are throttled. The text refresh returns early until filterData carrying edit
            // mode is present.
            WidgetUtil.setThrottledClickListener(editModeButton, this::onEditModeClick);
            refreshEditModeText();
        }
        if (filterCheckBox != null) {
            // The lambda captures the local checkbox, so its checked state is read at click time.
            ClickHookDispatcher.setOnClickListener(filterCheckBox, view -> onOosCheckBoxClick(filterCheckBox, view));
        }
    }

    /**
     * The argument is ignored; the edit button is always passed as the source view.
     */
    private void onEditModeClick(Object ignore) {
        if (editModeClickListener != null) {
            editModeClickListener.onClick(editModeButton);
        }
    }

    private void onOosCheckBoxClick(CheckBox oosCheckBox, View view) {
        applyOosFilter(view, oosCheckBox.isChecked());
    }

    private void setDividerVisibility(boolean visible) {
        View divider = findViewById(R.id.divider);
        divider.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Turns the stored data into an OOS request: selection and loading-more follow the checkbox,
     * the title is cleared, and the type and sort option are set to OOS. The data is changed
     * before the listener runs, so the listener sees the new state. The listener is still called
     * when filterData is null.
     */
    private void applyOosFilter(View view, boolean isSelected) {
        FbiFilterData data = filterData;
        if (data != null) {
            data.setSelected(isSelected);
            data.setFilterTitle(null);
            data.setFilterType(FbiFilterData.FilterType.OOS);
            data.setSortOption(FbiFilterData.FilterType.OOS.getEventName());
            data.setLoadingMore(isSelected);
        }
        if (shortcutClickListener != null) {
            shortcutClickListener.onClick(view);
        }
    }

    /**
     * Fallback rule: the shortcut is hidden whenever any option exists. Callers check shortcutView
     * for null first.
     */
    private void setShortcutHidden(boolean hasOption) {
        shortcutView.getView().setVisibility(hasOption ? GONE : VISIBLE);
    }

    /**
     * The shortcut is hidden only when options exist and product-only is off. For example,
     * hasOption true with showProductOnly true keeps it visible. The divider shows exactly when
     * the shortcut is not visible.
     */
    private void updateShortcutVisibility(boolean hasOption, boolean showProductOnlyOption) {
        boolean hide = hasOption && !showProductOnlyOption;
        shortcutView.getView().setVisibility(hide ? GONE : VISIBLE);
        setDividerVisibility(shortcutView.getView().getVisibility() != VISIBLE);
    }

    /**
     * Shows the edit-mode text while editMode is set, otherwise the placeholder. It returns
     * silently if the button, the data or its edit mode is missing.
     */
    private void refreshEditModeText() {
        if (editModeButton == null || filterData == null || filterData.getEditMode() == null) {
            return;
        }

        if (editMode) {
            TextViewUtil.bindText(editModeButton, filterData.getEditMode().getEditModeText());
        } else {
            TextViewUtil.bindText(editModeButton, filterData.getEditMode().getPlaceholder());
        }
    }

    /**
     * setData passes isVisible here, so visible data hides the default section and the total
     * count.
     */
    private void setSectionsHidden(boolean isHidden) {
        if (defaultFiltersSection != null) {
            defaultFiltersSection.setVisibility(isHidden ? GONE : VISIBLE);
        }

        if (totalCountText != null) {
            totalCountText.setVisibility(isHidden ? GONE : VISIBLE);
        }
    }

    public void setEditMode(boolean isEditMode) {
        editMode = isEditMode;
        refreshEditModeText();
    }

    /**
     * The parameter shadows the field. Null data leaves every view untouched.
     */
    private void setFilterShortcutData(@Nullable FbiFilterData filterData) {

        if (filterData == null) {
            return;
        }

        // Fills the total count from the data's items.
        SpannableStringUtil.setSpannableText(totalCountText, filterData.getItems(), null, false, false, 8);
        // The rocket delivery display follows isFiltered.
        subRocketFilter.setShowRocketWowDelivery(filterData.isFiltered());
        subRocketFilter.setSubRocketFilter(filterData);
        if (shortcutView != null) {
            shortcutView.update(filterData);
        }
    }

    public void setData(@NonNull FbiFilterData searchFilterData) {
        List<StaticFilterInfoVO> options = searchFilterData.getOptions();
        boolean hasOption = !options.isEmpty();
        boolean showProductOnlyOption = searchFilterData.isShowProductOnly();
        boolean isVisible = searchFilterData.isVisible();
        boolean hasEditMode = searchFilterData.getEditMode() != null;

        // Section visibility is set before the data is stored. The branches below may show or hide
        // the same sections again.
        setSectionsHidden(isVisible);
        if (editModeButton != null) {
            // The edit button shows only when the data has edit mode and oosCheckbox is visible at
            // this moment. That visibility comes from earlier binds, because the code below has
            // not run yet.
            editModeButton.setVisibility(hasEditMode && oosCheckbox != null && oosCheckbox.getVisibility() == VISIBLE ? VISIBLE : GONE);
        }
        // Data without edit mode forces the flag back to false.
        if (!hasEditMode) {
            setEditMode(false);
        }
        refreshEditModeText();

        // Click handlers read these two fields, so rebinding points them at the new data and
        // listener.
        filterData = searchFilterData;
        shortcutClickListener = searchFilterData.getOnFilterClickListener();

        // Both tabs are hidden and price drop is reset on every bind, so options from the previous
        // data do not linger. Each binder below shows its own view again.
        if (subFillTab != null) {
            subFillTab.setVisibility(GONE);
        }

        if (subImageTab != null) {
            subImageTab.setVisibility(GONE);
        }

        if (priceDropFilter != null) {
            priceDropFilter.reset();
        }

        // Under this A/B test the OOS checkbox starts hidden. Only an EXCLUDE_OOS option shows it
        // again, through bindOosFilter.
        if (FbiABTestMap.tcDisplayPriceDropFilter() && oosCheckbox != null) {
            oosCheckbox.setVisibility(GONE);
        }

        // With options, the shortcut data is filled only when product-only is requested. Without
        // options it is always filled.
        if (hasOption) {
            if (showProductOnlyOption) {
                setFilterShortcutData(searchFilterData);
            }
            if (FbiFeatureFlag.isOosRemoveShortcutEnabled()) {
                subFoldView.setVisibility(VISIBLE);
            }
            // Options are dispatched by type string, and the literal-first equals also handles a
            // null type. Unknown types are skipped. SEE_ONLY_ON_SALES counts only when isVisible.
            // A repeated type binds again, so the last one wins.
            for (StaticFilterInfoVO option : options) {
                if ("EXCLUDE_OOS".equals(option.getType())) {
                    bindOosFilter(option, searchFilterData);
                } else if ("PRICE_DROP".equals(option.getType())) {
                    bindPriceDropFilter(option, searchFilterData);
                } else if (isVisible && "SEE_ONLY_ON_SALES".equals(option.getType())) {
                    bindSeeOnlyOnSales(option);
                } else if ("SUB_FILL_TAB".equals(option.getType())) {
                    setSubFillTab(option);
                } else if ("SUB_IMAGE_TAB".equals(option.getType())) {
                    setSubImageTab(option);
                }
            }
        } else {
            setFilterShortcutData(searchFilterData);
        }

        // When not visible, the custom and default sections become exclusive by hasOption. This
        // overrides any visibility the binders set above.
        if (!isVisible) {
            if (customFiltersSection != null) {
                customFiltersSection.setVisibility(hasOption ? VISIBLE : GONE);
            }

            if (defaultFiltersSection != null) {
                defaultFiltersSection.setVisibility(hasOption ? GONE : VISIBLE);
            }
        }

        // A feature switch picks the rule for shortcut visibility. When isVisible, the
        // product-only flag alone then overrides whatever that rule set.
        if (shortcutView != null) {
            FeatureControl.runFeatureOrFallback("ECFS-52959",
                    () -> updateShortcutVisibility(hasOption, showProductOnlyOption),
                    () -> setShortcutHidden(hasOption));
            if (isVisible) {
                shortcutView.getView().setVisibility(showProductOnlyOption ? VISIBLE : GONE);
            }
        }
    }

    /**
     * The label comes from bindIconText when the data is visible, which also toggles the custom
     * section and padding; otherwise it is the plain icon text. The click listener is replaced on
     * each bind.
     */
    private void bindOosFilter(StaticFilterInfoVO option, FbiFilterData searchFilterData) {
        if (oosCheckbox != null) {
            if (FbiABTestMap.tcDisplayPriceDropFilter()) {
                oosCheckbox.setVisibility(VISIBLE);
            }
            if (searchFilterData.isVisible()) {
                bindIconText(option);
            } else {
                oosCheckbox.setText(option.getIconText());
            }

            FeatureControl.runFeatureOrFallback("ECFS-52959",
                    () -> applyOosChecked(option, searchFilterData),
                    () -> restoreOosChecked(searchFilterData));

            ClickHookDispatcher.setOnClickListener(oosCheckbox, this::onOosClick);
        }
    }

    private void onOosClick(View v) {
        applyOosFilter(v, oosCheckbox.isChecked());
    }

    /**
     * An explicit checked value on the option wins. Otherwise the stored rocketFresh is kept, with
     * null treated as false. For example, no option value and a null stored value give false, so
     * the box is unchecked. The checkbox always shows the resulting rocketFresh.
     */
    private void applyOosChecked(StaticFilterInfoVO option, FbiFilterData searchFilterData) {
        if (option.getChecked() != null) {
            searchFilterData.setRocketFresh(option.getChecked());
        } else {
            searchFilterData.setRocketFresh(searchFilterData.getRocketFresh() != null && searchFilterData.getRocketFresh());
        }
        oosCheckbox.setChecked(Boolean.TRUE.equals(searchFilterData.getRocketFresh()));
    }

    /**
     * Fallback path: the box shows isSelected, which applyOosFilter writes on each click.
     */
    private void restoreOosChecked(FbiFilterData searchFilterData) {
        oosCheckbox.setChecked(searchFilterData.isSelected());
    }

    /**
     * Shows the custom section and the price drop view. The check listener captures this bind's
     * data object.
     */
    private void bindPriceDropFilter(StaticFilterInfoVO option, FbiFilterData searchFilterData) {
        if (priceDropFilter != null) {
            if (customFiltersSection != null) {
                customFiltersSection.setVisibility(VISIBLE);
            }
            priceDropFilter.setVisibility(VISIBLE);
            priceDropFilter.bindFilter(option);
            priceDropFilter.setCheckListener(isSelected -> onPriceDropChecked(searchFilterData, isSelected));
        }
    }

    /**
     * Mirrors applyOosFilter but writes removeOos instead of selected, uses the PRICE_DROP type,
     * and reports the price drop view as the source.
     */
    private void onPriceDropChecked(FbiFilterData searchFilterData, boolean isSelected) {
        searchFilterData.setRemoveOos(isSelected);
        searchFilterData.setFilterTitle(null);
        searchFilterData.setFilterType(FbiFilterData.FilterType.PRICE_DROP);
        searchFilterData.setSortOption(FbiFilterData.FilterType.PRICE_DROP.getEventName());
        searchFilterData.setLoadingMore(isSelected);
        if (shortcutClickListener != null) {
            shortcutClickListener.onClick(priceDropFilter);
        }
    }

    /**
     * The section is hidden first and shown again only when iconText is non-empty, which takes
     * priority, or the expression list is non-empty. With neither, the checkbox keeps its previous
     * text. Padding is applied in every case that passes the null check.
     */
    private void bindIconText(StaticFilterInfoVO option) {
        if (customFiltersSection == null || oosCheckbox == null) {
            return;
        }

        customFiltersSection.setVisibility(GONE);
        if (StringUtil.isNotEmpty(option.getIconText())) {
            customFiltersSection.setVisibility(VISIBLE);
            oosCheckbox.setText(option.getIconText());
        } else if (option.getIconTextExpression() != null && !option.getIconTextExpression().isEmpty()) {
            customFiltersSection.setVisibility(VISIBLE);
            oosCheckbox.setText(RichTextUtil.buildRichText(option.getIconTextExpression(), getContext()));
        }

        applyStylePadding(option.getStyle());
    }

    /**
     * Only positive values override. Right space sets the section's right padding and left space
     * sets the checkbox's left padding; all other paddings are kept. For example, a leftSpace of 0
     * keeps the existing left padding.
     */
    private void applyStylePadding(StyleVO style) {
        if (customFiltersSection == null || style == null) {
            return;
        }

        int leftPadding = Dp.viewToPixels(this, style.getLeftSpace());
        int rightPadding = Dp.viewToPixels(this, style.getRightSpace());
        customFiltersSection.setPadding(customFiltersSection.getPaddingLeft(), customFiltersSection.getPaddingTop(), rightPadding <= 0 ? customFiltersSection.getPaddingRight() : rightPadding, customFiltersSection.getPaddingBottom());
        if (oosCheckbox != null) {
            oosCheckbox.setPadding(leftPadding <= 0 ? oosCheckbox.getPaddingLeft() : leftPadding, oosCheckbox.getPaddingTop(), oosCheckbox.getPaddingRight(), oosCheckbox.getPaddingBottom());
        }
    }

    /**
     * A missing option, or an empty or missing expression, hides the whole default section.
     * Otherwise the rich text goes on the checkbox inside it.
     */
    private void bindSeeOnlyOnSales(StaticFilterInfoVO option) {
        if (defaultFiltersSection == null) {
            return;
        }

        if (option == null || option.getIconTextExpression() == null || option.getIconTextExpression().isEmpty()
        ) {
            defaultFiltersSection.setVisibility(GONE);
            return;
        }

        CheckBox checkBox = defaultFiltersSection.findViewById(R.id.remove_oos_checkbox);
        checkBox.setText(RichTextUtil.buildRichText(option.getIconTextExpression(), getContext()));
        defaultFiltersSection.setVisibility(VISIBLE);
        applyRemoveOosStyle(option.getStyle());
    }

    /**
     * Styling is skipped while the total count is visible, so margins and alignment apply only
     * when the count is hidden.
     */
    private void applyRemoveOosStyle(StyleVO style) {
        if (defaultFiltersSection == null || style == null) {
            return;
        }

        CheckBox checkbox = defaultFiltersSection.findViewById(R.id.remove_oos_checkbox);
        if (checkbox == null) {
            return;
        }

        if (totalCountText != null && totalCountText.getVisibility() == VISIBLE) {
            return;
        }

        String align = style.getAlign();
        int leftMargin = Dp.viewToPixels(this, style.getLeftSpace());
        int rightMargin = Dp.viewToPixels(this, style.getRightSpace());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) checkbox.getLayoutParams();

        // Only positive margins replace the layout's own, the same rule used for padding.
        if (leftMargin > 0) {
            lp.leftMargin = leftMargin;
        }

        if (rightMargin > 0) {
            lp.rightMargin = rightMargin;
        }

        // Both parent alignments are cleared so that only one remains. Exactly "LEFT" aligns left,
        // and any other non-empty value aligns right; for example, "left" aligns right.
        if (!TextUtils.isEmpty(align)) {
            lp.removeRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(align.equals("LEFT") ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT, checkbox.getId());
        }

        // Setting the params again makes the changed margins and rules take effect.
        checkbox.setLayoutParams(lp);
    }

    public boolean isAlwaysVisible() {
        return alwaysVisible;
    }

    /**
     * A selection walks item data, then DefaultFillTabItemDataVO, then ApplyTabSelectionActionVO,
     * then its data and id, and reports the id. Any missing or other-typed link stops the walk
     * silently. Every callback returns false.
     */
    private void setSubFillTab(@NonNull StaticFilterInfoVO option) {
        if (subFillTab != null) {
            final FillTabVO fillTabVO = option.getFillTab();
            FillTabExtensionKt.bindFillTab(subFillTab, fillTabVO, true, new OnFillTabSelectedListener() {

                @Override
                public boolean onTabSelected(@NonNull TabLayout.Tab tab, int position, @Nullable FillTabItemVO item) {
                    if (item == null || item.getData() == null) {
                        return false;
                    }

                    DefaultFillTabItemDataVO dataVO = item.getData() instanceof DefaultFillTabItemDataVO ? (DefaultFillTabItemDataVO) item.getData() : null;

                    if (dataVO != null) {
                        ApplyTabSelectionActionVO actionVO = dataVO.getAction() instanceof ApplyTabSelectionActionVO ? (ApplyTabSelectionActionVO) dataVO.getAction() : null;

                        if (actionVO != null) {
                            ApplyTabSelectionVO applyTabSelectionVO = actionVO.getData();
                            if (applyTabSelectionVO != null && applyTabSelectionVO.getId() != null) {
                                if (categoryChangeListener != null) {
                                    categoryChangeListener.onCategoryChange(applyTabSelectionVO.getId());
                                }
                            }
                        }
                    }

                    return false;
                }

                @Override
                public boolean onTabReselected(@NonNull TabLayout.Tab tab, int position, @Nullable FillTabItemVO item) {
                    return false;
                }

                @Override
                public void onTabUnselected(@NonNull TabLayout.Tab tab, int position, @Nullable FillTabItemVO item) {
                }

            });
        }
    }

    /**
     * Selection looks up the item by position in the tab list captured at bind time, so the
     * position must index into that list. It then walks the same data, action and id chain as the
     * fill tab.
     */
    private void setSubImageTab(@NonNull StaticFilterInfoVO option) {
        if (subImageTab != null) {
            ImageTabVO imageTabVO = option.getImageTab();
            ImageTabExtensionKt.bindImageTab(subImageTab, imageTabVO, true, new ImageTabListener() {
                @Override
                public void onBindTab(@NonNull ImageTabItem tab, int position) {
                }

                @Override
                public void onTabSelected(@NonNull ImageTabItem tab, int position) {
                    if (imageTabVO != null && imageTabVO.getTabItems() != null) {
                        ImageTabItemVO item = imageTabVO.getTabItems().get(position);
                        DefaultImageTabItemDataVO dataVO = item instanceof DefaultImageTabItemVO ? ((DefaultImageTabItemVO) item).getData() : null;

                        if (dataVO != null) {
                            ApplyTabSelectionActionVO actionVO = dataVO.getAction() instanceof ApplyTabSelectionActionVO ? (ApplyTabSelectionActionVO) dataVO.getAction() : null;

                            if (actionVO != null) {
                                ApplyTabSelectionVO applyTabSelectionVO = actionVO.getData();
                                if (applyTabSelectionVO != null && applyTabSelectionVO.getId() != null) {
                                    if (categoryChangeListener != null) {
                                        categoryChangeListener.onCategoryChange(applyTabSelectionVO.getId());
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onTabReselected(@NonNull ImageTabItem tab, int position) {
                }

                @Override
                public void onTabUnselected(@NonNull ImageTabItem tab, int position) {
                }

            });
            // Clearing first keeps a single copy of scrollListener across repeated binds. It also
            // removes any other scroll listeners on this view.
            FbiFloatingFilterView.this.subImageTab.clearOnScrollListeners();
            FbiFloatingFilterView.this.subImageTab.addOnScrollListener(scrollListener);
            // restore the last idle scroll offset after the tabs are laid out
            FbiFloatingFilterView.this.subImageTab.postDelayed(() -> {
                // scrollBy moves relative to the current position. For example, a stored 240 px
                // applied to freshly bound tabs at 0 lands at 240.
                FbiFloatingFilterView.this.subImageTab.scrollBy(horizontalScrollOffset, 0);
                int position = findLastVisiblePosition(subImageTab);
                // Recorded only the first time a positive position is found. Later restores leave
                // it unchanged.
                if (position > 0 && foldPosition < 0) {
                    foldPosition = position;
                }
            }, 50);
        }
    }
}
