/*
 * Extends the shared FilterInteractor contract with brand-shop filter operations. These build an
 * expose-filter entity from list items and locate the selected filter, the selected filter group
 * and that group's index within a list of groups. They also update a group list from a previous
 * group, returning a String.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.interactor.FilterInteractor;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.domain.brandshop.model.BrandShopExposeFilterEntity;

import java.util.List;

public interface IBrandShopFilterInteractor extends FilterInteractor {

    BrandShopExposeFilterEntity floatingExposeFilterItemGenerator(List<CommonListEntity> items);

    FilterVO getSelectedFilter(final List<FilterGroupVO> filterGroupVOList, FilterGroupVO filterGroupVO);

    FilterGroupVO getSelectedFilterGroup(List<FilterGroupVO> filterGroups, FilterGroupVO filterGroupVO);

    int getTargetGroupIndex(final List<FilterGroupVO> filterGroupVOList, FilterGroupVO filterGroupVO);

    String updateFilterGroup(final List<FilterGroupVO> filterGroups, FilterGroupVO oldFilterGroupVO);

}
