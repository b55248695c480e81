/*
 * Turns a search tag into an IN_CATEGORY pre-selected filter. invoke first gets a filter from
 * resolveFilter, which looks up the tag's filter id in filterData. When that data or that entry is
 * missing, it falls back to createFallbackFilter, built from the search's first pre-selected
 * filter. invoke then gets a category id from resolveCategoryId. A null search, a filter that
 * cannot be resolved or a missing category id each make invoke return null. The resolved filter's
 * value and group id feed the SearchOption and the value type of the result.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter;

import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter;
import com.telvilia.mobile.common.dto.search.FilterData;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.PreSelectedFilterType;
import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.search.SearchTag;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.domain.search.domain.contract.filter.CreatePreSelectedFilterFromSearchTagUseCase;
import com.telvilia.mobile.domain.search.dto.Search;

public class CreatePreSelectedFilterFromSearchTagUseCaseImpl implements CreatePreSelectedFilterFromSearchTagUseCase {
    /**
     * Example: tag filter id "c1" with a map entry whose value is "v9" and group is "g2" builds a
     * filter from ("c1", "v9", tag title) with group id "g2". The tag's id, not the entry's, is
     * the first argument.
     */
    private Filter resolveFilter(final Search search, final SearchTag tag,
                                 final FilterData filterData) {
        if (filterData == null) {
            return createFallbackFilter(search, tag);
        }
        // The map is read by the tag's filter id and the entry is cast to Filter; a missing key
        // gives null and leads to the fallback.
        final Filter filter = (Filter) filterData.getFilterMap().get(tag.getFilterId());
        if (filter != null) {
            final Filter newFilter = FilterUtils.createFilterWithCampaign(
                    tag.getFilterId(), filter.getValue(), tag.getTitle());
            newFilter.setGroupId(filter.getGroupId());
            return newFilter;
        } else {
            return createFallbackFilter(search, tag);
        }
    }

    /**
     * search must be non-null here, which invoke checks before calling. Unlike the main path, the
     * group id comes from the pre-selected filter's value type rather than from a filter's own
     * group id.
     */
    private Filter createFallbackFilter(final Search search, final SearchTag tag) {
        final PreSelectedFilter preSelectedFilter = search.getFirstPreSelectedFilter();
        if (preSelectedFilter == null) {
            return null;
        }
        final Filter outFilter = preSelectedFilter.getNewFilter();
        if (outFilter != null) {
            final Filter filter = FilterUtils.createFilterWithCampaign(tag.getFilterId(),
                    outFilter.getValue(), tag.getTitle());
            filter.setGroupId(preSelectedFilter.getValueType());
            return filter;
        }
        return null;
    }

    /**
     * The search's category id takes priority. The tag's filter id is used only when the tag's
     * group equals the CATEGORY value type; any other group, including null, leaves the result
     * null.
     */
    String resolveCategoryId(final Search search, final SearchTag tag) {
        String categoryId = null;
        if (search != null) {
            categoryId = search.getCategoryIdFirstPreselectedFilter();
            if (categoryId != null) {
                return categoryId;
            }
        }


        // CategoryId 가 무조건 들어가야하는데, 위에서 못가져왔을때 categoryId를 Tag에서 추가로 설정하는 부분.
        if (FilterValueType.CATEGORY.getValueType().equals(tag.getGroup())) {
            categoryId = tag.getFilterId();
        }

        return categoryId;
    }

    @Override
    public PreSelectedFilter invoke(final Search search, final SearchTag tag,
                                    final FilterData filterData) {
        if (search == null) {
            return null;
        }

        Filter newFilter = resolveFilter(search, tag, filterData);
        if (newFilter == null) {
            return null;
        }

        final String categoryId = resolveCategoryId(search, tag);
        if (categoryId == null) {
            return null;
        }

        // isStub is true only when filterData was given but lacks the tag's id, meaning the filter
        // came from the fallback. With null filterData the fallback is also used, yet isStub stays
        // false.
        boolean isStub = filterData != null && filterData.getFilterMap().get(tag.getFilterId()) == null;

        final SearchOption searchOption = new SearchOption();
        searchOption.setColor(tag.getColor());
        searchOption.setBorderColor(tag.getBorderColor());
        searchOption.setType(tag.getType());
        searchOption.setTitle(tag.getTitle());
        // selectedService holds the resolved filter's value: the map entry's value, or on the
        // fallback path the pre-selected filter's value.
        searchOption.setSelectedService(newFilter.getValue());
        searchOption.setGroup(tag.getGroup());
        searchOption.setIcon(tag.getIcon());

        final PreSelectedFilter preSelectedFilter = new PreSelectedFilter(PreSelectedFilterType.IN_CATEGORY);
        preSelectedFilter.setCategory(search.getCategoryOfFirstPreselectedFilter());
        preSelectedFilter.setNewFilter(newFilter);
        // The value type mirrors the new filter's group id, the same field the fallback path reads
        // from a pre-selected filter.
        preSelectedFilter.setValueType(newFilter.getGroupId());
        preSelectedFilter.setSearchOption(searchOption);
        preSelectedFilter.setCategoryId(categoryId);
        preSelectedFilter.setStub(isStub);

        return preSelectedFilter;
    }
}
