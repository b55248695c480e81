/*
 * Shows one filter group as a grid of image tiles where only one tile can be selected, and shows
 * the selected filter's child groups below it as nested group layouts. bindFilterGroup stores the
 * group, rebuilds the child layouts for the current selection, then reuses, adds or removes tiles
 * to match the filter count. A tile click clears the group's selection and selects that filter. It
 * then refreshes the tiles and child groups, logs the click, and after a post scrolls the
 * enclosing NestedScrollView to the top and notifies the BrandStyleFilterView. Only the
 * constructor that takes a FilterGroupVO inflates and finds the views that binding relies on.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.common.domainmodel.search.FilterLayoutType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.util.DisplayMetricsProvider;
import com.telvilia.mobile.commonui.widget.image.RoundedImageView;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.view.Dp;
import com.telvilia.mobile.image.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BrandStyleFilterGroupTagImageLayout extends BrandStyleFilterGroupBaseLayout {
    private TextView nameView;
    /**
     * Used only to switch off parent animation.
     */
    private ViewGroup childrenLayout;
    /**
     * Holds one nested group layout per child group of the selected filter, with position i
     * matching child group i.
     */
    private LinearLayout addChildLayout;
    private GridLayout gridLayout;
    /**
     * Visible when the selected filter has no child groups.
     */
    private TextView noFilterText;

    public BrandStyleFilterGroupTagImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStyleFilterGroupTagImageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BrandStyleFilterGroupTagImageLayout(Context context, FilterGroupVO filterGroup) {
        super(context);
        inflate(getContext(), R.layout.brandshop_view_style_filter_tag_image, this);
        nameView = findViewById(R.id.style_filter_group_name);
        childrenLayout = findViewById(R.id.children_layout);
        addChildLayout = findViewById(R.id.add_child_layout);
        gridLayout = findViewById(R.id.grid_layout);
        noFilterText = findViewById(R.id.no_style_filter_text);
        // Animations are switched off before binding, so the first child layouts are added without
        // animating the ancestors.
        disableParentAnimation(gridLayout);
        disableParentAnimation(childrenLayout);
        disableParentAnimation(addChildLayout);
        bindFilterGroup(filterGroup);
    }

    /**
     * Walks up the ancestors until it reaches the BrandStyleFilterView. The last NestedScrollView
     * seen on the way is the one that gets scrolled, and the style filter view is asked to expand
     * the dialog. If neither is found, nothing happens.
     */
    private void scrollParentsToTop() {
        ViewParent viewParent = getParent();
        NestedScrollView scrollView = null;
        BrandStyleFilterView styleFilterView = null;
        while (viewParent != null) {
            if (viewParent instanceof NestedScrollView) {
                scrollView = (NestedScrollView) viewParent;
            }

            if (viewParent instanceof BrandStyleFilterView) {
                styleFilterView = (BrandStyleFilterView) viewParent;
                break;
            }
            viewParent = viewParent.getParent();
        }
        if (scrollView != null) {
            scrollView.smoothScrollTo(0, 0);
        }
        if (styleFilterView != null) {
            styleFilterView.notifyExpandedDialog();
        }
    }

    private void populateFilterItems() {
        // Splits the screen width, minus the padding on both sides, evenly across the grid
        // columns. For example, (1080 - 2*48) / 3 = 328px per tile, and integer division drops any
        // remainder.
        int itemWidth = (DisplayMetricsProvider.INSTANCE.getScreenWidth(getContext())
                - (int) getResources().getDimension(R.dimen.brand_style_filter_tag_image_layout_padding) * 2) / gridLayout.getColumnCount();

        // grid view count 에 따라 layout cnt 조정
        if (gridLayout.getChildCount() <= filterGroup.getFilters().size()) {
            // Adds tiles until their number matches the filters. When the counts are already
            // equal, this loop runs zero times.
            for (int j = gridLayout.getChildCount(); j < filterGroup.getFilters().size(); j++) {
                StyleFilterTagImageItem itemView = new StyleFilterTagImageItem(getContext());
                GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.bottomMargin = Dp.toPixel(getContext(), 4);
                layoutParams.topMargin = Dp.toPixel(getContext(), 4);
                gridLayout.addView(itemView, layoutParams);
            }
        } else {
            // Removes surplus tiles from the end. For example, 5 tiles and 3 filters remove
            // indices 4 and 3.
            for (int j = gridLayout.getChildCount() - 1; j >= filterGroup.getFilters().size(); j--) {
                gridLayout.removeViewAt(j);
            }
        }

        // populate item
        for (int index = 0; index < filterGroup.getFilters().size(); index++) {
            // Children that are not tiles are skipped, and their filter gets no tile.
            if (gridLayout.getChildAt(index) instanceof StyleFilterTagImageItem) {
                final StyleFilterTagImageItem tagItem = (StyleFilterTagImageItem) gridLayout.getChildAt(index);
                tagItem.setFilter(filterGroup.getFilters().get(index));

                // The listener is set again on each bind. It reads the tile's current filter at
                // click time, so a reused tile acts on the filter it now shows.
                ClickHookDispatcher.setOnClickListener(tagItem.findViewById(R.id.filter_item_layout), new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FilterVO selectedFilter = tagItem.getFilter();
                        // Clicking the tile that is already selected does nothing, so the group
                        // cannot be left with no selection by tapping.
                        if (!selectedFilter.isSelected()) {
                            // Clearing the group before selecting keeps at most one filter
                            // selected in this group.
                            FilterUtil.clearGroupSelection(filterGroup);
                            selectedFilter.setSelected(true);
                            updateItemSelection();
                            refreshChildGroups();

                            // logging
                            trackFilterClick(filterGroup, selectedFilter);
                            // Posted so the scroll and the expand request run after the child
                            // layout changes from refreshChildGroups have been queued.
                            addChildLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    scrollParentsToTop();
                                }
                            });
                        }
                    }
                });
                tagItem.syncSelected();
            }
        }
    }

    private void updateItemSelection() {
        // Refreshes each tile's selected state from its FilterVO.
        for (int index = 0; index < gridLayout.getChildCount(); index++) {
            ((StyleFilterTagImageItem) gridLayout.getChildAt(index)).syncSelected();
        }
    }

    /**
     * Does nothing when no filter is selected, leaving any existing child layouts in place.
     */
    private void refreshChildGroups() {
        final FilterVO selectedFilter = FilterUtil.getSelectedFilter(filterGroup);
        if (selectedFilter != null) {
            if (CollectionUtil.isNotEmpty(selectedFilter.getChildrenFilterGroup())) {
                noFilterText.setVisibility(View.GONE);

                // Trims child layouts beyond the number of child groups, from the end.
                if (selectedFilter.getChildrenFilterGroup().size() < addChildLayout.getChildCount()) {
                    for (int j = addChildLayout.getChildCount() - 1; j >= selectedFilter.getChildrenFilterGroup().size(); j--) {
                        addChildLayout.removeViewAt(j);
                    }
                }

                // Reuses a layout of the same type by rebinding it, replaces a layout of a
                // different type at the same index, and appends one when no view exists at that
                // index. For example, existing [image, text] with new children [text] is first
                // trimmed to [image], and then index 0 is replaced by a text layout.
                for (int i = 0; i < selectedFilter.getChildrenFilterGroup().size(); i++) {
                    FilterGroupVO childFilterGroup = selectedFilter.getChildrenFilterGroup().get(i);
                    View addView = addChildLayout.getChildAt(i);
                    if (addView instanceof BrandStyleFilterGroupBaseLayout) {
                        BrandStyleFilterGroupBaseLayout childLayout = (BrandStyleFilterGroupBaseLayout) addView;
                        if (StringUtil.isEqual(childFilterGroup.getLayoutType(), childLayout.getLayoutType())) {
                            childLayout.bindFilterGroup(childFilterGroup);
                        } else {
                            addChildLayout.removeViewAt(i);
                            BrandStyleFilterView.addFilterGroupView(getContext(), childFilterGroup, addChildLayout, i, codeId);
                        }
                    } else if (addView == null) {
                        BrandStyleFilterView.addFilterGroupAtEnd(getContext(), childFilterGroup, addChildLayout, codeId);
                    }
                }
            } else {
                noFilterText.setVisibility(View.VISIBLE);
                addChildLayout.removeAllViews();
            }
        }
    }

    @Override
    public void bindFilterGroup(FilterGroupVO filterGroup) {
        this.filterGroup = filterGroup;
        if (filterGroup != null && !CollectionUtil.isEmpty(filterGroup.getFilters())) {
            setVisibility(View.VISIBLE);
            nameView.setText(filterGroup.getName());
            refreshChildGroups();
            populateFilterItems();
        } else {
            addChildLayout.removeAllViews();
            this.setVisibility(View.GONE);
        }
    }

    @Override
    public String getLayoutType() {
        return FilterLayoutType.TAG_IMAGE.getType();
    }

    @Override
    public List<FilterGroupVO> getSelectedFilterGroupList() {
        List<FilterGroupVO> filterGroupList = new ArrayList<>();

        if (FilterUtil.getSelectedFilter(filterGroup) != null) {
            filterGroupList.add(filterGroup);
        }

        for (int j = 0; j < addChildLayout.getChildCount(); j++) {
            if (addChildLayout.getChildAt(j) instanceof BrandStyleFilterGroupBaseLayout) {
                filterGroupList.addAll(((BrandStyleFilterGroupBaseLayout) addChildLayout.getChildAt(j)).getSelectedFilterGroupList());
            }
        }
        return filterGroupList;
    }

    /**
     * One grid tile that holds its FilterVO. Its view's selected state mirrors the filter only
     * when syncSelected is called.
     */
    protected static class StyleFilterTagImageItem extends RelativeLayout {
        private RoundedImageView image;
        private TextView nameText;
        FilterVO filter;

        public StyleFilterTagImageItem(Context context) {
            super(context);
            inflate(getContext(), R.layout.brandshop_view_item_style_filter_tag_image, this);
            image = findViewById(R.id.filter_image);
            nameText = findViewById(R.id.filter_name);
        }

        /**
         * When the filter has no image or an empty URL, no request is made.
         */
        private void loadImage() {
            if (getFilter() != null && getFilter().getImage() != null) {
                ImageVO imageVO = getFilter().getImage();
                if (StringUtil.isNotEmpty(imageVO.getUrl())) {
                    ImageLoader.newRequester().load(imageVO.getUrl()).into(image);
                }
            }
        }

        /**
         * Requires setFilter to have been called first.
         */
        public void syncSelected() {
            setSelected(filter.isSelected());
        }

        public FilterVO getFilter() {
            return filter;
        }

        public void setFilter(FilterVO filter) {
            this.filter = filter;
            nameText.setText(filter.getName());
            loadImage();
        }
    }
}
