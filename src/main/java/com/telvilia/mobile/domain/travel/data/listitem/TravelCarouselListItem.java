/*
 * Carousel entry holding wrapped child items, display attribute flags and an optional title.
 * newInstance builds a fresh carousel from raw entities by wrapping each one with its list item
 * type name; the object it is called on is neither read nor changed. Flags are looked up in the
 * attributes list by their exact strings.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.travel.tlp.adapter.TravelListItemType;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListItemCompositeWrapper;
import com.telvilia.mobile.domain.travel.tlp.vo.TravelListItemWrapperVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.ListUtil;

import java.util.List;

public class TravelCarouselListItem implements TravelListItemWrapper, TravelListItemCompositeWrapper {
    private List<String> attributes;
    private List<TravelListItemWrapperVO> items;

    @Nullable
    private String title;

    public List<String> getAttributes() {
        return attributes;
    }

    public List<TravelListItemWrapperVO> getItems() {
        return items;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    /**
     * Looks for the "DOT_INDICATOR" flag; the over-item variant is a separate flag with its own
     * check.
     */
    public boolean hasDotIndicator() {
        return CollectionUtil.contains(getAttributes(), "DOT_INDICATOR");
    }

    /**
     * Looks for the "OVER_ITEM_DOT_INDICATOR" flag, independent of the plain dot indicator check.
     */
    public boolean hasOverItemDotIndicator() {
        return CollectionUtil.contains(getAttributes(), "OVER_ITEM_DOT_INDICATOR");
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public void setItems(List<TravelListItemWrapperVO> items) {
        this.items = items;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Override
    @Nullable
    public TravelCarouselListItem newInstance(@Nullable List<TravelListItemWrapper> entities, @Nullable List<String> attributes, @Nullable String title) {
        // Stays null when CollectionUtil treats entities as empty, so callers must handle a null
        // carousel.
        TravelCarouselListItem item = null;

        if (!CollectionUtil.isEmpty(entities)) {
            item = new TravelCarouselListItem();

            List<TravelListItemWrapperVO> list = ListUtil.newArrayList();

            // One wrapper per entity, in input order; e.g. three entities give a three-item list.
            for (TravelListItemWrapper entity : entities) {
                TravelListItemWrapperVO itemWrapperVO = new TravelListItemWrapperVO();
                itemWrapperVO.setEntity(entity);
                // Stores the enum constant's name as the type string, so it must stay in step with
                // TravelListItemType's constant names.
                itemWrapperVO.setType(TravelListItemType.findByItem(entity).name());

                list.add(itemWrapperVO);
            }

            item.setItems(list);
            // Attributes and title are passed through as given, even if null; only the entities
            // are wrapped.
            item.setAttributes(attributes);
            item.setTitle(title);
        }

        return item;
    }
}
