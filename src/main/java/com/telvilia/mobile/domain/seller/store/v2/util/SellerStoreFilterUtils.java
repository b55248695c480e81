/*
 * Copies the filter, sort, sub-category and layout data of a fetched deal list into a
 * SellerStorePageModel. It also derives values the page needs from that model: the sort key, the
 * sub view type, the header position and the list offset. buildFilterKey turns the selected
 * filters into one key string, with buildCategoryFilter and findSelectedLeaf walking a category
 * tree down to its deepest selected node. All methods are static and hold no state, and every
 * change goes into the page model passed in.
 */
package com.telvilia.mobile.domain.seller.store.v2.util;

import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterValueType;
import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.dto.widget.LayoutInfoVO;
import com.telvilia.mobile.common.dto.widget.LayoutListVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.dto.widget.ViewToggleVO;
import com.telvilia.mobile.domain.seller.store.v2.model.SellerStorePageModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellerStoreFilterUtils {

    /**
     * The sort key always comes from the first sort filter the model holds after the loop, so a
     * deal list with no SORT_KEY group keeps the previous sort filters and key. If several groups
     * carry SORT_KEY, the last one wins because the loop does not stop early. The view toggle is
     * applied only while no sub view type is set, so a type chosen earlier survives later pages.
     */
    public static void applyDealListFilters(SellerStorePageModel pageModel, DealListVO dealList, boolean fromNetworkInteractor) {
        if (CollectionUtil.isNotEmpty(dealList.getExtraFilters())) {
            for (FilterGroupVO dynamicVO : dealList.getExtraFilters()) {
                if ("SORT_KEY".equals(dynamicVO.getValueType())) {
                    pageModel.setSortFilters(dynamicVO.getFilters());
                }
            }
        }
        if (CollectionUtil.isNotEmpty(pageModel.getSortFilters())) {
            pageModel.setSortKey(pageModel.getSortFilters().get(0).getValue());
        }
        if (pageModel.getSubViewType() == null) {
            applyViewToggle(pageModel, getViewToggles(pageModel));
        }
        pageModel.setLayoutList(dealList.getLayoutList());
        pageModel.setLoading(false);
    }

    /**
     * The group is stored even when null, which clears it, but the selected filter is replaced
     * only when a group is present, so a null group leaves the previous selection in the model.
     */
    public static void applySubCategoryFilter(SellerStorePageModel pageModel, DealListVO dealList) {
        pageModel.setSubCategoryFilterGroup(dealList.getSubCategoryFilterGroup());
        if (dealList.getSubCategoryFilterGroup() != null) {
            pageModel.setSelectedSubCategoryFilter(FilterUtil.findSelectedFilter(dealList.getSubCategoryFilterGroup().getFilters()));
        }
    }

    /**
     * The index is read from the model's current item list, so it reflects only items set before
     * this call.
     */
    public static void applyHeaderIndex(SellerStorePageModel pageModel, String categoryCode) {
        pageModel.setHeaderIndex(SellerStoreUtils.findHeaderIndex(pageModel.getItemList()));
    }

    public static SubViewType normalizeSubViewType(SubViewType subViewType) {
        return subViewType == null ? SubViewType.LIST_DEFAULT : subViewType;
    }


    public static String buildFilterKey(List<FilterGroupVO> filterList, FilterGroupVO subCategoryFilter) {

        List<FilterGroupVO> filterGroups = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(filterList)) {
            // A null or empty input leaves filterGroups as an empty list, so getFilterKey below
            // never receives null.
            filterGroups = new ArrayList<>(filterList);
        }
        StringBuilder builder = new StringBuilder();

        final String platformFilters = FilterUtil.getFilterKey(filterGroups);
        if (StringUtil.isNotBlank(platformFilters)) {
            builder.append(platformFilters);
        }
        if (subCategoryFilter != null) {
            // 2차 카테고리
            String category = buildCategoryFilter(subCategoryFilter, "|", StringUtil.isNotBlank(platformFilters));
            if (StringUtil.isNotBlank(category)) {
                builder.append(category);
            }
        }
        builder.append(FilterUtil.getFilterKey(filterList));

        // 필터키가 없다면 @SEARCH 를 붙인다.
        if (StringUtil.isEmpty(builder)) {
            builder.append("@SEARCH");
        }
        return builder.toString();
    }

    /**
     * Returns null unless the group is a CATEGORY group with filters and a selected top-level
     * filter. Only the first selected top-level filter counts, and its value is replaced by that
     * of its deepest selected descendant. Example: a selected filter with value 100 whose selected
     * child has value 120, with required true, gives "|" + valueType + ":120".
     */
    private static String buildCategoryFilter(FilterGroupVO group, String spr, boolean required) {
        List<FilterVO> filters = group.getFilters();
        if (CollectionUtil.isEmpty(filters) || !FilterValueType.CATEGORY.getValue().equals(group.getValueType())) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String value = null;
        for (FilterVO dynamicVO : filters) {
            if (dynamicVO.isSelected()) {
                FilterVO leaf = findSelectedLeaf(dynamicVO);
                if (leaf != null) {
                    value = leaf.getValue();
                } else {
                    value = dynamicVO.getValue();
                }
                break;
            }
        }
        // A selected filter with a blank value also yields null, so no empty category part is
        // written.
        if (StringUtil.isBlank(value)) {
            return null;
        }
        if (required) {
            builder.append(spr);
        }
        builder.append(group.getValueType()).append(":").append(value);
        return builder.toString();
    }

    /**
     * Follows the first selected child at each level, depth first; a selected child with no
     * selected descendant is itself the leaf. Returns null when there are no children or none is
     * selected, and the caller then uses the parent's own value.
     */
    private static FilterVO findSelectedLeaf(FilterVO dynamicFilterVO) {
        if (CollectionUtil.isEmpty(dynamicFilterVO.getChildren())) {
            return null;
        }
        FilterVO leaf = null;
        for (FilterVO child : dynamicFilterVO.getChildren()) {
            if (child.isSelected()) {
                leaf = findSelectedLeaf(child);
                if (leaf == null) {
                    leaf = child;
                }
                break;
            }
        }
        return leaf;
    }

    private static List<ViewToggleVO> getViewToggles(SellerStorePageModel pageModel) {
        return pageModel.getViewToggles();
    }

    /**
     * Only the first toggle counts: its type, when not blank, is mapped to a SubViewType by
     * SubViewType.findSubViewType.
     */
    private static void applyViewToggle(SellerStorePageModel pageModel, List<ViewToggleVO> viewToggles) {
        if (CollectionUtil.isNotEmpty(viewToggles)
                && viewToggles.get(0) != null
                && StringUtil.isNotBlank(viewToggles.get(0).getType())) {
            List<ViewToggleVO> viewToggleList = getViewToggles(pageModel);
            if (viewToggleList != null) {
                pageModel.setSubViewType(SubViewType.findSubViewType(viewToggleList.get(0).getType()));
            }
        }
    }

    /**
     * Keys are layout types, and when two layouts share a type the later one replaces the earlier.
     * A null or empty list returns null rather than an empty map.
     */
    public static Map<String, LayoutInfoVO> toLayoutMap(List<LayoutListVO> layoutList) {
        Map<String, LayoutInfoVO> map = new HashMap<>();
        if (CollectionUtil.isEmpty(layoutList)) {
            return null;
        }
        for (LayoutListVO layout : layoutList) {
            map.put(layout.getType(), layout.getLayoutInfo());
        }
        return map;
    }

    /**
     * Example: 30 items in DOUBLE_GRID give 25, 30 items in any other view give 20, and an empty
     * list gives 0.
     */
    public static int getListOffset(SellerStorePageModel pageModel) {
        if (CollectionUtil.isEmpty(pageModel.getItemList())) {
            return 0;
        }
        return pageModel.getItemList().size() - (pageModel.getSubViewType() == SubViewType.DOUBLE_GRID ? 5 : 10);
    }
}
