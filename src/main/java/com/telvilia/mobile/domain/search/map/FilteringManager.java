/*
 * Keeps a mutable list of chosen map category types and filters product lists down to entries
 * whose map category strings match the type of any chosen one. toggleCategory and
 * setSelectedCategories change the list. The predicate reads the list when filter is called, so
 * each edit takes effect on the next filter call.
 */
package com.telvilia.mobile.domain.search.map;

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.product.ProductBaseEntity;
import com.telvilia.mobile.common.dto.search.MapCategoryTypeVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.Predicate;

import java.util.ArrayList;
import java.util.List;

public class FilteringManager {
    private List<MapCategoryTypeVO> selectedCategories = null;
    // Accepts products that carry at least one of the selected category types
    private Predicate<CommonListEntity> categoryFilter = new Predicate<CommonListEntity>() {
        @Override
        public boolean apply(CommonListEntity entity) {
            if (!(entity instanceof ProductBaseEntity)) return false;
            DisplayItemData item = new DisplayItemData((ProductBaseEntity) entity);
            if (item.getMapInfo() == null) return false;

            List<String> categories = item.getMapCategoryTypes();
            if (CollectionUtil.isEmpty(categories)) return false;
            boolean success = false;

            // There is no early exit: any match sets success, and an empty selection rejects
            // everything. Example: item types [A, B] with selected type B returns true.
            for (String category : categories) {
                for (MapCategoryTypeVO type : selectedCategories) {
                    if (type.getType().equals(category)) success = true;
                }
            }
            return success;
        }
    };

    public FilteringManager() {
        this.selectedCategories = new ArrayList<>();
    }

    public void toggleCategory(MapCategoryTypeVO mapCategoryTypeVO) {
        // Membership uses MapCategoryTypeVO.equals, so toggling the same value twice restores the
        // list.
        if (selectedCategories.contains(mapCategoryTypeVO)) selectedCategories.remove(mapCategoryTypeVO);
        else selectedCategories.add(mapCategoryTypeVO);
    }

    public List<CommonListEntity> filter(List<CommonListEntity> rawList) {
        List<CommonListEntity> filteredList = new ArrayList<>();
        // Null or empty input yields a new empty list rather than null.
        if (CollectionUtil.isEmpty(rawList))
            return filteredList;

        return (List<CommonListEntity>)CollectionUtil.filter(rawList, categoryFilter);
    }

    public List<MapCategoryTypeVO> getSelectedCategories() {
        return selectedCategories;
    }

    public void setSelectedCategories(List<MapCategoryTypeVO> categories) {
        // Copies into a new list, so later changes to the caller's list don't reach the filter.
        selectedCategories = new ArrayList<>();
        selectedCategories.addAll(categories);
    }
}
