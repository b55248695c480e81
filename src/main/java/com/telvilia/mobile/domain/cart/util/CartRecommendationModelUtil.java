/*
 * Copies a deal-list response into a cart recommendation model. The sub view type, total count,
 * title and extra data are set first. Then the model's item list is rebuilt from the response's
 * entities. Layout entries become a type-to-layout-info map, and the sub view type given to the
 * item builder becomes the server-driven layout when a matching entry carries layout info.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.dto.ListItemEntity;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.domain.cart.model.CartRecommendationModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CartRecommendationModelUtil {

    public static void applyDealList(CartRecommendationModel model, DealListVO response) {
        // This is set before the item list is rebuilt, because the rebuild reads the sub view type
        // back from the model.
        model.setSubViewType(SubViewType.findSubViewType(response.getListViewType()));
        model.setTotalCount(response.getTotalCount());
        model.setTitle(response.getTitle());
        model.setExtraData(response.getExtraDataMap());
        // The list is cleared first so that a repeated apply replaces the earlier items instead of
        // appending to them.
        model.getItemList().clear();
        model.getItemList().addAll(buildItemList(response.getEntityList(), response.getLayoutList(), model.getSubViewType()));
    }

    private static List<ListItemEntity> buildItemList(List<ListItemEntity> entityList, List<LayoutListVO> layoutList, SubViewType subViewType) {
        // The resolved type goes in as the layout type and the original type as the last argument,
        // so the builder receives both.
        return ListItemEntityUtil.createListItems(entityList, resolveSubViewType(subViewType, layoutList), null, null, buildLayoutInfoMap(layoutList), subViewType);
    }

    private static Map<String, LayoutInfoVO> buildLayoutInfoMap(List<LayoutListVO> layoutList) {
        // A null or empty layout list yields a null map, not an empty one.
        if (CollectionUtil.isEmpty(layoutList)) {
            return null;
        }
        Map<String, LayoutInfoVO> layoutInfoVOMap = new HashMap<>();
        for (LayoutListVO layoutListVO : layoutList) {
            // When two entries share a type, the later entry overwrites the earlier one.
            layoutInfoVOMap.put(layoutListVO.getType(), layoutListVO.getLayoutInfo());
        }
        return layoutInfoVOMap;
    }

    // Uses the server-driven layout when the layout list carries layout info for this sub view type.
    private static SubViewType resolveSubViewType(SubViewType originalSubViewType, List<LayoutListVO> layoutList) {
        if (CollectionUtil.isEmpty(layoutList)) {
            return originalSubViewType;
        }
        for (LayoutListVO layoutListVO : layoutList) {
            // An entry only counts when its type equals the original type's value and its layout
            // info is non-null; a matching type with null info is skipped and the search goes on.
            if (layoutListVO.getType().equals(originalSubViewType.value()) && layoutListVO.getLayoutInfo() != null) {
                return SubViewType.SERVER_DRIVEN_LAYOUT;
            }
        }
        return originalSubViewType;
    }
}
