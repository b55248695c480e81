/*
 * Turns a titled autocomplete list into a display group whose children each wrap one
 * TravelAutoCompleteItemVO and report the type AUTO_COMPLETE. create copies the list's title and
 * wraps its items in order. The group then answers count, title and position lookups through
 * TravelSearchInputGroupAble.
 */
package com.telvilia.mobile.domain.travel.input.adapter;

import com.telvilia.mobile.common.dto.product.TravelAutoCompleteItemVO;
import com.telvilia.mobile.common.dto.product.TravelSearchInputChildType;
import com.telvilia.mobile.domain.travel.input.vo.TravelAutoCompleteListVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class SearchInputGroupAutoComplete implements TravelSearchInputGroupAble<SearchInputGroupAutoComplete.ChildAble> {
    private String title;

    private List<ChildAble> items;

    public static TravelSearchInputGroupAble create(final TravelAutoCompleteListVO listVO) {
        final SearchInputGroupAutoComplete group = new SearchInputGroupAutoComplete();
        group.setTitle(listVO.getTitle());
        group.setItems(ChildAble.with(listVO.getItems()));

        return group;
    }

    @Override
    public ChildAble getItem(int pos) {
        // items.get throws for a position outside the list, so isSafeIndex is the check to make
        // first.
        return items.get(pos);
    }

    @Override
    public int getChildrenCount() {
        return CollectionUtil.size(items);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getTitleText() {
        return getTitle();
    }

    @Override
    public boolean hasChildren() {
        // True only when at least one item was wrapped.
        return getChildrenCount() > 0;
    }

    @Override
    public boolean isSafeIndex(int index) {
        return CollectionUtil.hasIndex(items, index);
    }

    public void setItems(List<ChildAble> items) {
        this.items = items;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class ChildAble implements TravelSearchInputChildAble<TravelAutoCompleteItemVO> {
        private TravelAutoCompleteItemVO autoCompleteItem;

        /**
         * Keeps input order and needs a non-null list, because the for-each loop throws
         * NullPointerException on null; an empty list gives an empty result.
         */
        public static List<ChildAble> with(final List<TravelAutoCompleteItemVO> itemList) {
            final List<ChildAble> list = ListUtil.newArrayList();

            for (TravelAutoCompleteItemVO item : itemList) {
                list.add(ChildAble.with(item));
            }

            return list;
        }

        /**
         * This overload is private, so code outside the class can build children only from a whole
         * list.
         */
        private static ChildAble with(final TravelAutoCompleteItemVO item) {
            final ChildAble ChildAble = new ChildAble();

            ChildAble.setAutoCompleteItem(item);
            return ChildAble;
        }

        public TravelAutoCompleteItemVO getAutoCompleteItem() {
            return autoCompleteItem;
        }

        @Override
        public TravelSearchInputChildType getType() {
            return TravelSearchInputChildType.AUTO_COMPLETE;
        }

        public void setAutoCompleteItem(TravelAutoCompleteItemVO autoCompleteItem) {
            this.autoCompleteItem = autoCompleteItem;
        }

        @Override
        public TravelAutoCompleteItemVO getData() {
            return getAutoCompleteItem();
        }
    }

}
