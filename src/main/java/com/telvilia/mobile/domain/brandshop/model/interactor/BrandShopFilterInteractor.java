/*
 * Builds the exposed filter bar entity for brand shop product lists and resolves filter selections
 * against registered filter groups. Groups are matched on value type and name. The selected groups
 * are turned into a pipe-delimited query string with a search suffix. Click listeners passed to
 * the constructor are stored once and attached to every filter entity the interactor generates.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import android.view.View;

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil;
import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterInteractor;
import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtil;
import com.telvilia.mobile.common.domainmodel.search.FilterUtil;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.common.network.CoupangNetwork;
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider;
import com.telvilia.mobile.commonui.filter.listener.ViewTypeChangeClickListener;
import com.telvilia.mobile.domain.brandshop.model.BrandShopExposeFilterEntity;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandShopFilterInteractor extends ProductFilterInteractor implements IBrandShopFilterInteractor{

    /**
     * These four listeners are given to each generated BrandShopExposeFilterEntity; none of them
     * is ever replaced after construction.
     */
    private View.OnClickListener filterButtonClickListener;
    private View.OnClickListener rocketFilterClickListener;
    private ViewTypeChangeClickListener viewTypeClickListener;
    private View.OnClickListener subCategoryClickListener;

    public BrandShopFilterInteractor(
            View.OnClickListener filterButtonClickListener,
            View.OnClickListener rocketFilterClickListener,
            ViewTypeChangeClickListener viewTypeClickListener,
            View.OnClickListener subCategoryClickListener,
            CoupangNetwork coupangNetwork,
            CommonGsonProvider gsonProvider) {
        // Passes null and an empty string for the first two base constructor arguments, and hands
        // the network and Gson provider on.
        super(null, "", coupangNetwork,gsonProvider);

        this.filterButtonClickListener = filterButtonClickListener;
        this.rocketFilterClickListener = rocketFilterClickListener;
        this.viewTypeClickListener = viewTypeClickListener;
        this.subCategoryClickListener = subCategoryClickListener;
    }

    @Override
    public BrandShopExposeFilterEntity floatingExposeFilterItemGenerator(List productList) {
        // A null list is swapped for a new local list, so the entity is still built and returned,
        // but the caller's null reference never sees the insertion.
        if (productList == null) productList = new ArrayList();
        // The insertion index comes from the helper, given the list and its size. List.add at an
        // index throws IndexOutOfBoundsException unless the index is between 0 and the list size.
        int firstSeqIndex = ListItemEntityUtil.findFirstCollectionIndex(productList, productList.size());

        BrandShopExposeFilterEntity exposeFilterEntity = new BrandShopExposeFilterEntity();

        exposeFilterEntity.setOnFilterButtonClickListener(filterButtonClickListener);
        exposeFilterEntity.setRocketFilterOnClickListener(rocketFilterClickListener);
        exposeFilterEntity.setOnViewTypeClickListener(viewTypeClickListener);
        exposeFilterEntity.setOnSubCategoryClickListener(subCategoryClickListener);

        // Mutates the caller's list: items from the index onward shift one place later. For
        // example, index 2 in a list of 5 makes the old third item the fourth.
        productList.add(firstSeqIndex,exposeFilterEntity);

        return exposeFilterEntity;
    }

    @Override
    public FilterVO getSelectedFilter(List registeredFilterList, FilterGroupVO requestedFilter) {
        // If requestedFilter is null, the group lookup returns null and the check below returns
        // before requestedFilter is dereferenced.
        FilterGroupVO groupVO = getSelectedFilterGroup(registeredFilterList, requestedFilter);

        if(groupVO == null || requestedFilter.getToggleFilterCode() == null) {
            return null;
        }

        FilterVO selectedFilter = FilterUtil.findFilterByCode(groupVO.getFilters(), requestedFilter.getToggleFilterCode());
        if (selectedFilter != null) {
            // Toggles the selection on the filter inside the registered group itself, so the
            // caller's registered list changes as a side effect of this lookup.
            FilterUtil.toggleFilterSelection(groupVO, selectedFilter);
        }

        return selectedFilter;
    }

    /**
     * Narrows the registered groups to those with the requested value type. It then returns the
     * first one whose name equals the requested name, or null when nothing matches or the request
     * is null.
     */
    @Override
    public FilterGroupVO getSelectedFilterGroup(List registeredFilterList, FilterGroupVO requestedFilter) {
        FilterGroupVO selectedFilterGroupVO = null;

        List<FilterGroupVO> everySelectedFilterGroupList = null;
        if(requestedFilter != null) {
            everySelectedFilterGroupList = FilterUtil.filterGroupsByValueType(registeredFilterList, requestedFilter.getValueType());
        }

        if (requestedFilter != null && CollectionUtil.isNotEmpty(everySelectedFilterGroupList)) {
            for (FilterGroupVO filterGroupVO : everySelectedFilterGroupList) {
                if (requestedFilter.getName().equals(filterGroupVO.getName())) {
                    selectedFilterGroupVO = filterGroupVO;

                    break;
                }
            }
        }

        return selectedFilterGroupVO;
    }

    /**
     * Returns the position of the first registered group whose value type and name both equal
     * those of updatedGroup. It returns -1 for an empty or null list, a null group, or no match.
     * Every element is cast to FilterGroupVO, so any other element type throws ClassCastException.
     */
    @Override
    public int getTargetGroupIndex(List registeredFilterList, FilterGroupVO updatedGroup) {
        if (CollectionUtil.isNotEmpty(registeredFilterList) && updatedGroup != null) {
            for (int i = 0; i < registeredFilterList.size(); i++) {
                FilterGroupVO groupVO = (FilterGroupVO) registeredFilterList.get(i);
                if (groupVO.getValueType().equals(updatedGroup.getValueType()) && groupVO.getName().equals(updatedGroup.getName())) {
                    return i;
                }
            }
        }

        return -1;
    }

    @Override
    public String updateFilterGroup(List registeredFilterList, FilterGroupVO newFilterGroup) {
        // Works on a copy, so adding the new group never changes the caller's registered list.
        List<FilterGroupVO> mSelectedList = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(registeredFilterList)) {
            mSelectedList.addAll(registeredFilterList);
        }

        if (newFilterGroup != null) {
            mSelectedList.add(newFilterGroup);
        }

        // Groups the selected entries by value type before the query string is built. The new
        // group is appended after the registered ones.
        List<FilterGroupVO> groupedSelectedList = FilterUtil.groupSelectedByValueType(mSelectedList, false);

        String brandFilterQuery = FilterQueryStringUtil.buildQueryStringWithDelimiter(groupedSelectedList, "|", false);

        // The "@SEARCH" suffix is added only when the builder returns a non-empty query, so no
        // selection gives no suffix.
        if (StringUtil.isNotEmpty(brandFilterQuery)) {
            brandFilterQuery += "@SEARCH";
        }

        return brandFilterQuery;
    }
}
