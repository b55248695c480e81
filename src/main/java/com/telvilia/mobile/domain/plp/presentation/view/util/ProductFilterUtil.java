/*
 * Static helpers that turn filter groups into product-list content. insertBrandGroup rebuilds a
 * brand grid entry inside a mixed entity list, and filterAsyncDummies picks placeholder entries
 * whose async result is ready. buildFilterKey and getSortText render the selected filters as
 * strings. insertBrandGroup and findSearchFilterShortcut cast every element of their raw list to
 * CommonListEntity, so those lists must hold only that type or a ClassCastException follows.
 */
package com.telvilia.mobile.domain.plp.presentation.view.util;

import com.telvilia.mobile.common.domainmodel.search.FilterQueryStringUtils;
import com.telvilia.mobile.common.domainmodel.search.FilterUtils;
import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.DummyEntity;
import com.telvilia.mobile.common.dto.product.NavigatorType;
import com.telvilia.mobile.common.dto.search.FilterValueType;
import com.telvilia.mobile.common.dto.search.filter.Filter;
import com.telvilia.mobile.common.dto.search.filter.FilterContent;
import com.telvilia.mobile.common.dto.search.filter.FilterGroup;
import com.telvilia.mobile.common.dto.search.filter.FilterLayout;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductFilterUtil {
    /**
     * Mutates list in place, and priorPos is the fallback slot, where a negative value means
     * append. Example: a list of 5 with no old grid and no shortcut, and priorPos -1, gives
     * insertPos 5, so the grid is appended. A priorPos above the list size makes add throw
     * IndexOutOfBoundsException.
     */
    public static void insertBrandGroup(final List list, final List<FilterGroup> filterGroups, final int recentViewedTotalCount, final List<String> navigatorTypes, final int priorPos) {
        int insertPos = priorPos;
        final FilterGroup brandGroup = FilterUtils.findGroupByType(filterGroups, FilterValueType.BRAND_KEY);
        // In these cases nothing changes, not even removal of an old grid: an empty list, no brand
        // group, or a recentViewedTotalCount of 0.
        if (CollectionUtil.isEmpty(list) || brandGroup == null || recentViewedTotalCount == 0) {
            return;
        }

        //기존의 브랜드 리스트 삭제
        for (int i = 0; i < list.size(); i++) {
            CommonListEntity entity = (CommonListEntity) list.get(i);
            if (entity.getCommonViewType() == CommonViewType.BRAND_GRID && entity instanceof LinkGroupEntity) {
                // Only the first BRAND_GRID link group is removed. Its index becomes the insertion
                // point, so a rebuilt grid takes the old one's place.
                list.remove(i);
                insertPos = i;
                break;
            }
        }

        // The old grid is already gone here, so a display count of 0 leaves the list with no brand
        // grid at all.
        if(brandGroup.getMainViewDisplayCount() == 0) {
            return;
        }

        // When the shortcut navigator code is present and a shortcut entry is found, the grid is
        // inserted at the shortcut's index, just before it. This overrides both priorPos and the
        // old grid's slot.
        if(navigatorTypes.contains(NavigatorType.SEARCH_FILTER_SHORTCUT.getCode())) {
            for (int i = 0; i < list.size(); i++) {
                CommonListEntity entity = (CommonListEntity) list.get(i);
                if (entity instanceof DummyEntity) {
                    if (entity.getCommonViewType() == CommonViewType.SEARCH_FILTER_SHORTCUT) {
                        insertPos = i;
                        break;
                    }
                }
            }
        }

        if(insertPos < 0 && CollectionUtil.isNotEmpty(list)) {
            insertPos = list.size();
        }

        if (insertPos >= 0) {
            // createBrandGroup returns null when getMainViewFilters yields nothing, and then
            // nothing is added.
            LinkGroupEntity entity = createBrandGroup(brandGroup);
            if (entity != null) {
                list.add(insertPos, entity);
            }
        }
    }

    /**
     * Builds a BRAND_GRID group whose header uses the group title, with the total filter count as
     * sub-name, followed by links capped at getMainViewDisplayCount. Example: 12 filters, 8
     * returned by getMainViewFilters and a display count of 5 give subName "12" and 5 links.
     */
    private static LinkGroupEntity createBrandGroup(final FilterGroup group) {
        LinkGroupEntity entity = null;
        if (group != null && !CollectionUtil.isEmpty(group.getFilters())) {
            List<Filter> brands = FilterUtils.getMainViewFilters(group.getFilters());
            if (CollectionUtil.isEmpty(brands)) {
                return null;
            }
            entity = new LinkGroupEntity();
            entity.setViewType(CommonViewType.BRAND_GRID);
            LinkVO header = new LinkVO();
            header.setName(group.getTitle());
            // The count covers every filter in the group, not only the ones shown as links.
            header.setSubName(String.valueOf(group.getFilters().size()));
            header.setRequestUri("");
            header.setNewFilterGroup(group);
            entity.setHeaderNoMore(header);

            List<LinkVO> links = new ArrayList<>();
            // Math.min keeps the loop inside the brands list when the display count is larger.
            int viewCount = Math.min(brands.size(), group.getMainViewDisplayCount());
            for (int i = 0; i < viewCount; i++) {
                Filter brand = brands.get(i);
                LinkVO linkVO = new LinkVO();
                SectionVO section = new SectionVO();
                section.setTitle(brand.getTitle());
                linkVO.setSection(section);
                linkVO.setNewFilterGroup(group);
                linkVO.setNewFilter(brand);
                // The logo is optional, so brands without a layout or right-side contents get a
                // link with no image.
                FilterLayout filterLayout = brand.getLayout();
                if(filterLayout != null) {
                    List<FilterContent> contents = filterLayout.getRights();
                    if(CollectionUtil.isNotEmpty(contents)) {
                        setBrandLogo(contents, linkVO);
                    }
                }
                links.add(linkVO);
            }
            entity.setLinks(links);
        }
        return entity;
    }

    /**
     * Returns the first DummyEntity of type SEARCH_FILTER_SHORTCUT, or null if there is none. A
     * null list throws, because the loop iterates it directly.
     */
    public static DummyEntity findSearchFilterShortcut(List list) {
        for (CommonListEntity entity : (List<CommonListEntity>) list) {
            if (entity instanceof DummyEntity) {
                CommonViewType type = entity.getCommonViewType();
                if (type == CommonViewType.SEARCH_FILTER_SHORTCUT) {
                    return (DummyEntity) entity;
                }
            }
        }
        return null;
    }

    /**
     * Scans at most the first 20 entries, so with 30 entities only indices 0 to 19 are checked.
     * Returns dummies with a non-empty async key that isPendingUpdate accepts. It returns null
     * rather than an empty list when CollectionUtil reports entities or results empty, so callers
     * must check for null.
     */
    public static List<DummyEntity> filterAsyncDummies(List entities, Map results) {
        if (!CollectionUtil.isEmpty(entities) && !CollectionUtil.isMapEmpty(results)) {
            List<DummyEntity> asyncDummies = new ArrayList<>();
            int numAsync = Math.min(CollectionUtil.size(entities), 20);
            for (int i = 0; i < numAsync; i++) {
                if (entities.get(i) instanceof DummyEntity) {
                    DummyEntity dummyEntity = (DummyEntity) entities.get(i);
                    if (StringUtil.isNotEmpty(dummyEntity.getAsyncUrlKey()) && isPendingUpdate(dummyEntity, results)) {
                        asyncDummies.add(dummyEntity);
                    }
                }
            }
            return asyncDummies;
        } else {
            return null;
        }
    }

    public static String buildFilterKey(List<String> extensions, List<FilterGroup> filterGroups) {
        String queryStringSelectedFilter = FilterQueryStringUtils.buildQueryStringWithDelimiter(FilterUtils.groupSelectedFilters(filterGroups, true), "|", false);
        StringBuilder keys = new StringBuilder();
        if (StringUtil.isNotEmpty(queryStringSelectedFilter)) {
            keys.append(queryStringSelectedFilter);
        }

        // Raw map filled in place by applyStaticValues. It stays empty when filterGroups is empty.
        Map staticFilterValues = new HashMap<>();
        if (CollectionUtil.isNotEmpty(filterGroups)) {
            FilterUtils.applyStaticValues(filterGroups, staticFilterValues);
        }

        if (CollectionUtil.isMapNotEmpty(staticFilterValues)) {
            keys.append(FilterQueryStringUtils.buildPrefixedQueryString(staticFilterValues, null,
                    StringUtil.isNotEmpty(queryStringSelectedFilter), "STATIC_"));
        }

        // The suffix is added only when some key text exists, so a request with no filters yields
        // an empty string whatever the extensions are.
        if (StringUtil.hasContent(keys)) {
            if (extensions != null && extensions.contains(NavigatorType.FILTER_GROUP.getCode())) {
                keys.append("@DEFAULT");
            } else {
                keys.append("@SEARCH");
            }
        }

        return keys.toString();
    }

    /**
     * Pending means results has an entry for the dummy's key and the dummy either has no data yet
     * or is flagged to update every time.
     */
    private static boolean isPendingUpdate(DummyEntity dummyEntity, Map<String, Object> results) {
        return results.containsKey(dummyEntity.getAsyncUrlKey())
                && (!dummyEntity.isDataReceived() || dummyEntity.isAlwaysUpdate());
    }

    /**
     * Joins the titles of selected filters from every group except the sort group, separated by
     * commas. Returns an empty string when none are selected.
     */
    public static String getSortText(List<FilterGroup> filterGroups) {
        StringBuilder sortText = new StringBuilder();
        final List<Filter> selectedFilters = FilterUtils.collectSelectedFiltersExcluding(filterGroups, FilterValueType.SORT_KEY);

        if (CollectionUtil.isNotEmpty(selectedFilters)) {
            if (sortText.length() > 0) {
                sortText.append(", ");
            }
            sortText.append(FilterUtils.joinSelectedTitlesWith(selectedFilters, ", "));
        }

        return sortText.toString();
    }

    /**
     * Uses the first IMAGE content whose non-empty value contains "brandLogo" as the link's image.
     * Later matches are ignored, and no image is set when none match.
     */
    private static void setBrandLogo(List<FilterContent> filterContents, LinkVO linkVO) {
        for(FilterContent filterContent : filterContents) {
            if(filterContent.getType() == FilterContent.Type.IMAGE && StringUtil.isNotEmpty(filterContent.getValue()) && filterContent.getValue().contains("brandLogo")) {
                ImageVO imageVO = new ImageVO();
                imageVO.setUrl(filterContent.getValue());
                linkVO.setImage(imageVO);
                break;
            }
        }
    }
}
