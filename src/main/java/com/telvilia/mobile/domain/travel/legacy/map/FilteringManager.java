/*
 * Keeps the map categories the user has toggled on. It filters list items down to products that
 * have a location and match at least one of those categories.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;

import java.util.ArrayList;
import java.util.List;

/**
 * 필터링 설정 및 Filter를 관리하는 클라스
 */
public class FilteringManager {

    /**
     * Raw list of MapCategoryTypeVO; contains and remove in toggleCategory rely on that class's
     * equals.
     */
    private List selectedCategories = null;

    public FilteringManager() {
        this.selectedCategories = new ArrayList();
    }

    public void toggleCategory(MapCategoryTypeVO categoryType) {
        if (selectedCategories.contains(categoryType)) {
            selectedCategories.remove(categoryType);
        } else {
            selectedCategories.add(categoryType);
        }
    }

    /**
     * Empty input yields a new empty list; otherwise the result is whatever CollectionUtil.filter
     * returns for categoryFilter.
     */
    public List filterItems(List items) {
        List filtered = new ArrayList();
        if (CollectionUtil.isEmpty(items))
            return filtered;

        filtered = (List)CollectionUtil.filter(items, categoryFilter);
        return filtered;
    }

    /**
     * An item passes when any of its type values equals the type of any selected category, so with
     * no selections nothing passes. Example: item types A and B with only B selected gives true.
     */
    private Predicate categoryFilter = new Predicate<CommonListEntity>() {
        @Override
        public boolean apply(CommonListEntity item) {
            boolean result = false;
            if (! (item instanceof ProductBaseEntity)) {
                return false;
            }

            ProductBaseEntity productBaseEntity = (ProductBaseEntity)item;
            // Built per item only to read its location and type values.
            DisplayItemData itemData = new DisplayItemData(productBaseEntity);
            // items without a location are never shown on the map
            if (itemData.getLocation() == null) {
                return false;
            }

            List itemCategories = itemData.getTypeValues();
            if(CollectionUtil.isEmpty(itemCategories))
                return false;

            for(Object itemCat : itemCategories) {
                String itemCatValue = (String)itemCat;
                for(MapCategoryTypeVO selected : (List<MapCategoryTypeVO>)(selectedCategories)) {
                    if (selected.getType().equals(itemCatValue)) {
                        result = true;
                    }
                }
            }
            return result;
        }
    };


    public List getSelectedCategories() {
        return selectedCategories;
    }

    /**
     * Copies the given list, so the caller's later changes do not reach this manager.
     */
    public void setSelectedCategories(List selectedCategories) {
        this.selectedCategories = new ArrayList();
        this.selectedCategories.addAll(selectedCategories);
    }
}
