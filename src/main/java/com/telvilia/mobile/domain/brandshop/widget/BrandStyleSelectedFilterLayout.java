/*
 * Shows the currently selected style filters as a row of removable tags, followed by one trailing
 * tag that opens the filter popup. setBrandStyleFilter stores the filter model and rebuilds the
 * tags from the selected, non-"-1" filters of the extracted groups. It reuses existing tag views
 * and keeps the popup tag last. Tapping a filter tag deselects its filter in the shared model,
 * removes the view, logs an "off" click and reports the new selection string to the change
 * listener. Tapping the popup tag calls the popup listener. The layout is GONE whenever the
 * container holds one child or none.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.product.BrandStyleFilterVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.domain.brandshop.schema.BrandShopCollectionStyleFilterClick;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;

import dagger.hilt.android.EntryPointAccessors;

import java.util.ArrayList;
import java.util.List;

public class BrandStyleSelectedFilterLayout extends FrameLayout {
    /**
     * Shared model whose FilterVO objects are changed in place by the tags (selection flags and
     * group value type). It stays null until setBrandStyleFilter is called.
     */
    private BrandStyleFilterVO styleFilter;
    private ViewGroup containerLayout;
    private BrandStyleFilterListItemLayout.OnShowStyleFilterPopupListener showPopupListener;
    private BrandStyleFilterDialog.OnStyleFilterChangeListener changeListener;
    /**
     * Resolved once from the application's Hilt entry point and read each time a tag click is
     * logged.
     */
    private final ReferrerStore referrerStore;

    public BrandStyleSelectedFilterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BrandStyleSelectedFilterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        referrerStore = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class).getReferrerStore();
        initView();
    }

    private List<FilterGroupVO> filterGroups(List<FilterGroupVO> originGroups) {
        return BrandStyleFilterGroupBaseLayout.extractFilterGroups(originGroups);
    }

    /**
     * Collects, in group order, every selected filter except those with the value "-1". Each
     * filter is stamped with its group's value type so trackClick can later report the group type
     * from the filter alone. The FilterVO objects themselves are changed.
     */
    private List<FilterVO> collectFilters(List<FilterGroupVO> filterGroups) {
        List<FilterVO> filterSet = new ArrayList<>();
        for (FilterGroupVO group : filterGroups) {
            for (FilterVO filter : FilterUtil.getSelectedFilters(group)) {
                if ("-1".equals(filter.getValue())) {
                    continue;
                }
                filter.setFilterGroupValueType(group.getValueType());
                filterSet.add(filter);
            }
        }
        return filterSet;
    }

    private void initView() {
        inflate(getContext(), R.layout.brandshop_view_style_filter_selected, this);
        containerLayout = findViewById(R.id.brand_style_selected_filter_layout);
        WidgetUtil.prepareContainer(containerLayout);
        // Running this here makes the view start GONE unless the prepared container already holds
        // more than one child.
        updateVisibility();
    }

    /**
     * Does nothing when there is no model or the model has no style filters, so the current tags
     * and visibility stay as they were.
     */
    private void refreshTags() {
        if (styleFilter != null && !CollectionUtil.isEmpty(styleFilter.getStyleFilters())) {
            WidgetUtil.prepareContainer(containerLayout);
            List<FilterGroupVO> filterGroups = filterGroups(styleFilter.getStyleFilters());
            List<FilterVO> filters = collectFilters(filterGroups);
            // When both lists are non-empty, the tag views are resized to match. Otherwise every
            // view is dropped and all selections in the model are cleared, which leaves the layout
            // hidden.
            if (CollectionUtil.isNotEmpty(filterGroups) && CollectionUtil.isNotEmpty(filters)) {
                int count = filters.size();
                // The last child is the "more" tag that opens the filter popup
                if (containerLayout.getChildCount() == 0) {
                    StyleFilterTagItem StyleFilterTagItem = new StyleFilterTagItem(getContext());
                    containerLayout.addView(StyleFilterTagItem);
                    // Binding null shows the more view and hides the text. This tag keeps a null
                    // filter, so its click opens the popup.
                    StyleFilterTagItem.bindFilter(null);
                }
                // childCount - 1 is the number of filter tags. Missing tags are inserted at index
                // i, the popup tag's current slot, which pushes the popup tag along so it stays
                // last. Example: with 2 children (1 tag + popup) and count 3, tags are added at 1
                // and 2.
                if (containerLayout.getChildCount() - 1 <= count) {
                    for (int i = containerLayout.getChildCount() - 1; i < count; ++i) {
                        StyleFilterTagItem StyleFilterTagItem = new StyleFilterTagItem(getContext());
                        containerLayout.addView(StyleFilterTagItem, i);
                    }
                } else {
                    // With too many tags, removal runs from the last filter tag (childCount - 2)
                    // down to index count and never touches the popup tag. Example: 4 children and
                    // count 1 removes indices 2 and 1, leaving one tag plus the popup tag.
                    for (int i = containerLayout.getChildCount() - 2; i >= count; --i) {
                        containerLayout.removeViewAt(i);
                    }
                }
                // The first count children are now filter tags in the same order as filters, so
                // each is rebound by position.
                for (int i = 0; i < count; ++i) {
                    StyleFilterTagItem StyleFilterTagItem = (StyleFilterTagItem) containerLayout.getChildAt(i);
                    StyleFilterTagItem.bindFilter(filters.get(i));
                }
            } else {
                containerLayout.removeAllViews();
                FilterUtil.clearSelectedFilters(styleFilter.getStyleFilters());
            }

            updateVisibility();
        }
    }

    private void updateVisibility() {
        // More than one child means at least one filter tag beside the popup tag. The popup tag
        // alone does not make the layout visible.
        if (containerLayout.getChildCount() > 1) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public void setBrandStyleFilter(BrandStyleFilterVO styleFilter) {
        this.styleFilter = styleFilter;
        refreshTags();
    }

    public void setOnShowStyleFilterPopupListener(BrandStyleFilterListItemLayout.OnShowStyleFilterPopupListener listener) {
        this.showPopupListener = listener;
    }

    public void setOnStyleFilterChangeListener(BrandStyleFilterDialog.OnStyleFilterChangeListener listener) {
        this.changeListener = listener;
    }

    /**
     * With a filter, a tag shows the filter name and acts as a remove button. With none, it shows
     * the more view and opens the popup. It reads the outer layout's model, container and
     * listeners directly.
     */
    class StyleFilterTagItem extends FrameLayout {
        private TextView textView;
        private View moreView;
        FilterVO filter;

        public StyleFilterTagItem(Context context) {
            super(context);
            inflate(getContext(), R.layout.brandshop_view_item_style_filter_selected_tag_text, this);
            textView = findViewById(R.id.tv_tag_item_contain);
            moreView = findViewById(R.id.style_filter_more);

            ClickHookDispatcher.setOnClickListener(StyleFilterTagItem.this, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup tag is recognised only by its null filter.
                    if (filter == null) {
                        showPopup();
                    } else {
                        // Deselection happens first so that both removeTag's fallback and
                        // dispatchChange see the updated model.
                        filter.setSelected(false);
                        removeTag(v, filter);
                        trackClick(filter);
                        dispatchChange();
                    }
                }
            });
            setPadding(Dp.toPx(context, 5), 0, 0, 0);
        }

        private void dispatchChange() {
            if (changeListener != null) {
                // The selection string is rebuilt from the whole model, not just this tag. Nothing
                // is built when no listener is set.
                String currentValues = BrandStyleFilterDialog.buildSelectedFilterValues(styleFilter, filterGroups(styleFilter.getStyleFilters()));
                // Drop the trailing separator
                if ("|".equals(currentValues.substring(currentValues.length() - 1))) {
                    currentValues = currentValues.substring(0, currentValues.length() - 1);
                }
                changeListener.onStyleFilterChange(currentValues);
            }
        }

        /**
         * Removes the clicked view directly instead of rebuilding all tags. When group extraction
         * yields no groups, the selections under the removed filter's child groups are carried
         * over. All selections are cleared, then filters with the same values inside each group's
         * child groups are reselected and their tags rebound.
         */
        private void removeTag(View targetView, FilterVO removedFilter) {
            if (styleFilter == null || CollectionUtil.isEmpty(styleFilter.getStyleFilters())) {
                return;
            }
            WidgetUtil.prepareContainer(containerLayout);
            containerLayout.removeView(targetView);
            if (CollectionUtil.isEmpty(filterGroups(styleFilter.getStyleFilters()))) {
                List<FilterVO> selectedFilters = new ArrayList<>();
                for (FilterGroupVO filterGroup : FilterUtil.getChildFilterGroups(removedFilter)) {
                    selectedFilters.addAll(FilterUtil.getSelectedFilters(filterGroup));
                }
                FilterUtil.clearSelectedFilters(styleFilter.getStyleFilters());
                if (CollectionUtil.isNotEmpty(selectedFilters)) {
                    for (FilterGroupVO group : styleFilter.getStyleFilters()) {
                        selectMatching(FilterUtil.flattenFilters(FilterUtil.getChildFilterGroups(FilterUtil.getGroupFilter(group))), selectedFilters);
                    }
                }
            }
            updateVisibility();
        }

        /**
         * Marks every filter in target whose value equals the value of any filter in filters,
         * comparing by value only. Tags showing that value are then rebound so they hold the
         * reselected object.
         */
        private void selectMatching(List<FilterVO> target, List<FilterVO> filters) {
            for (FilterVO branchFilter : target) {
                for (FilterVO filter : filters) {
                    if (StringUtil.isEqual(filter.getValue(), branchFilter.getValue())) {
                        branchFilter.setSelected(true);
                        updateTagsFor(branchFilter);
                    }
                }
            }
        }

        /**
         * Finds tags by filter value and binds them to the given object, so a later click
         * deselects the object that the model now holds.
         */
        private void updateTagsFor(FilterVO filter) {
            for (int i = 0; i < containerLayout.getChildCount(); ++i) {
                StyleFilterTagItem tag = (StyleFilterTagItem) containerLayout.getChildAt(i);
                if (StringUtil.isEqual(filter.getValue(), tag.getFilter().getValue())) {
                    tag.bindFilter(filter);
                }
            }
        }

        private void showPopup() {
            if (showPopupListener != null) {
                showPopupListener.onShowStyleFilterPopup();
            }
        }

        public FilterVO getFilter() {
            return filter;
        }

        /**
         * Logs the removal as filter state "off", with the group type stamped by collectFilters,
         * the model's code id and the current tracking referrer.
         */
        protected void trackClick(FilterVO filter) {
            BrandShopCollectionStyleFilterClick schema = BrandShopCollectionStyleFilterClick.builder()
                    .setFilterGroupType(filter.getFilterGroupValueType())
                    .setFilterState("off")
                    .setPageName(getResources().getString(com.telvilia.mobile.common.R.string.brand_shop_collection))
                    .setCodeId(styleFilter.getCodeId())
                    .putExtra("currentView", referrerStore.getTrackingReferrer())
                    .build();
            FluentLogger.createEventBuilder().withSchema(schema).log();
        }

        public void bindFilter(FilterVO filter) {
            // A null filter leaves any previously held filter in place; only the visibility of the
            // two child views changes.
            if (filter == null) {
                moreView.setVisibility(View.VISIBLE);
                textView.setVisibility(View.GONE);
            } else {
                moreView.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                this.filter = filter;
                textView.setText(filter.getName());
            }
        }
    }
}
