/*
 * Shows one filter group as text tags that can each be toggled on and off, so several filters in
 * the group can be selected at once. setTagView turns each filter into a KeywordLinkVO keyed by
 * the filter's value and hands the list to TagView. It then uses each item's data view to mirror
 * the filter's selected state. A tag click looks the filter up by that value, flips both the
 * filter and the tag view, and logs through trackFilterClick. Selection reporting covers only this
 * group, because this layout has no nested child layouts.
 */
package com.telvilia.mobile.domain.brandshop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.telvilia.mobile.common.domainmodel.search.FilterLayoutType;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.product.KeywordLinkVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.commonui.widget.TagView;
import com.telvilia.mobile.domain.brandshop.R;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandStyleFilterGroupTagTextLayout extends BrandStyleFilterGroupBaseLayout {

    private TextView nameView;
    private TagView tagView;

    public BrandStyleFilterGroupTagTextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandStyleFilterGroupTagTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BrandStyleFilterGroupTagTextLayout(Context context, FilterGroupVO filterGroup) {
        super(context);
        inflate(getContext(), R.layout.brandshop_view_style_filter_tag_text, this);
        nameView = findViewById(R.id.style_filter_group_name);
        tagView = findViewById(R.id.style_filter_tag_view);
        disableParentAnimation(this);
        setTagView(filterGroup);
    }

    /**
     * A null group hides the layout and leaves the tags from any earlier bind untouched.
     */
    private void setTagView(final FilterGroupVO group) {
        filterGroup = group;

        if (filterGroup == null) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        List<KeywordLinkVO> items = new ArrayList<>();

        tagView.setInflateTagItemResId(R.layout.brandshop_view_item_style_filter_tag_text);
        nameView.setText(group.getName());

        // An empty filter list hides the tag view, and the loops below then add no tags.
        if (CollectionUtil.isEmpty(group.getFilters())) {
            tagView.setVisibility(GONE);
        } else {
            tagView.setVisibility(VISIBLE);
        }

        for (FilterVO filter : group.getFilters()) {
            KeywordLinkVO keywordLinkVO = new KeywordLinkVO();
            keywordLinkVO.setKeyword(filter.getName());
            // The filter value serves as the lookup key that findFilterInTree uses both below and
            // in the click handler.
            keywordLinkVO.setCustomScheme(filter.getValue());
            items.add(keywordLinkVO);
        }
        tagView.setTags(items);

        // Runs after setTags so that each item can carry its tag view in getData. Items without a
        // view are skipped.
        for (KeywordLinkVO keywordLinkVO : items) {
            FilterVO filter = FilterUtil.findFilterInTree(group.getFilters(), keywordLinkVO.getCustomScheme());
            if (filter!= null && keywordLinkVO.getData() instanceof View ) {
                ((View)keywordLinkVO.getData()).setSelected(filter.isSelected());
            }
        }

        // The handler is replaced on every bind and closes over the current group.
        tagView.setOnTagClick(new TagView.OnTagClick() {
            @Override
            public void onClick(KeywordLinkVO keywordLinkVO) {
                final FilterVO filter = FilterUtil.findFilterInTree(group.getFilters(), keywordLinkVO.getCustomScheme());
                if (filter != null) {
                    // The filter and the tag view are each flipped from their own current state,
                    // and the log is sent after the flip so that it records the new state.
                    filter.setSelected(!filter.isSelected());
                    if (keywordLinkVO.getData() instanceof View) {
                        ((View)keywordLinkVO.getData()).setSelected(!((View)keywordLinkVO.getData()).isSelected());
                    }
                    trackFilterClick(group, filter);
                }
            }
        });
    }

    @Override
    public void bindFilterGroup(FilterGroupVO filterGroup) {
        setTagView(filterGroup);
    }

    @Override
    public String getLayoutType() {
        return FilterLayoutType.TAG_TEXT.getType();
    }

    @Override
    public List<FilterGroupVO> getSelectedFilterGroupList() {
        List<FilterGroupVO> filterGroupList = new ArrayList<>();

        if (FilterUtil.getSelectedFilter(filterGroup) != null) {
            filterGroupList.add(filterGroup);
        }
        return filterGroupList;
    }
}
