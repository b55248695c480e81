/*
 * Turns one subcategory block into a display group that always holds exactly one child of type
 * CATEGORY, wrapping the whole TravelAutoCompleteSubCategoryVO. The group's title comes from that
 * VO, and the group counts as having children only when both the title and its category list are
 * non-empty.
 */
package com.telvilia.mobile.domain.travel.input.adapter;

import com.telvilia.mobile.common.dto.product.TravelSearchInputChildType;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteSubCategoryVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

public class SearchInputGroupCategory implements TravelSearchInputGroupAble<SearchInputGroupCategory.ChildAble> {
    private ChildAble data;

    public static TravelSearchInputGroupAble create(final TravelAutoCompleteSubCategoryVO item) {

        final SearchInputGroupCategory group = new SearchInputGroupCategory();

        final ChildAble autoCompleteDataVO = ChildAble.with(item);
        group.setData(autoCompleteDataVO);

        return group;
    }

    @Override
    public ChildAble getItem(int pos) {
        // Ignores pos and returns the single child, so every index maps to the same data;
        // isSafeIndex matches this by always returning true.
        return data;
    }

    @Override
    public int getChildrenCount() {
        // Stays 1 even when hasChildren is false, so the two can disagree for an empty
        // subcategory.
        return 1;
    }

    @Override
    public String getTitleText() {
        // Returns null instead of throwing when no child or no subcategory VO is set.
        if (data == null || data.getSubCategoryInfo() == null) {
            return null;
        }

        return data.getSubCategoryInfo().getTitle();
    }

    @Override
    public boolean hasChildren() {
        // The title check runs first, so getCategories is read only after it passes.
        return StringUtil.isNotEmpty(getTitleText()) && CollectionUtil.isNotEmpty(data.getSubCategoryInfo().getCategories());
    }

    @Override
    public boolean isSafeIndex(int index) {
        return true;
    }

    public void setData(ChildAble data) {
        this.data = data;
    }

    public static class ChildAble implements TravelSearchInputChildAble<TravelAutoCompleteSubCategoryVO> {
        private TravelAutoCompleteSubCategoryVO subCategoryInfo;

        public static ChildAble with(final TravelAutoCompleteSubCategoryVO item) {
            final ChildAble childAble = new ChildAble();

            childAble.setSubCategoryInfo(item);
            return childAble;
        }

        public TravelAutoCompleteSubCategoryVO getSubCategoryInfo() {
            return subCategoryInfo;
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.CATEGORY;
        }

        public void setSubCategoryInfo(TravelAutoCompleteSubCategoryVO subCategoryInfo) {
            this.subCategoryInfo = subCategoryInfo;
        }

        @Override
        public TravelAutoCompleteSubCategoryVO getData() {
            return getSubCategoryInfo();
        }
    }
}
