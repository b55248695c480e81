/*
 * Holds the state of a category navigation bar: an ordered list of link groups, the selected link,
 * and a cache of child group lists. markSelectedLink builds a "name_index" key from the chosen
 * link, flags every matching link as selected, unflags stale ones and records the position of the
 * group it belongs to. replaceSelectedGroupLinks then drops the groups after that position,
 * inserts the new children there, and caches them under the key before clearing it.
 * markSelectedLink has to run first, or the insertion point and cache key are stale.
 */
package com.telvilia.mobile.domain.category.widget.categoryNavigationBar;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryNavigationModel {

    /**
     * Raw list that may mix LinkGroupEntity with other entries; only LinkGroupEntity instances
     * take part in selection and replacement.
     */
    private List linkGroups = new ArrayList();
    private String selectedKey;
    /**
     * Starts at 0, so before any selection replaceSelectedGroupLinks replaces everything after the
     * first entry; it keeps its old value when no link matches.
     */
    private int selectedIndex;

    /**
     * Keyed by a selection key of the form "name_index" or by the fixed landing key; values are
     * child entity lists.
     */
    private Map groupCache = new HashMap();
    private String categoryName;
    private String categoryId;
    private String title;

    public String getCategoryName() {
        return categoryName;
    }

    public List getLinkGroups() {
        return linkGroups;
    }

    /**
     * Returns null when nothing was stored under this key; the key must have the same form that
     * was used when it was cached.
     */
    List getCachedGroups(final String linkName) {
        return (List) groupCache.get(linkName);
    }

    public String getTitle() {
        return title;
    }

    public String getCategoryId() {
        return categoryId;
    }

    /**
     * Null or empty lists are not stored, so an earlier landing list stays cached.
     */
    void cacheLandingEntityList(List<CommonListEntity> landingEntityList) {
        if (CollectionUtil.isNotEmpty(landingEntityList)) {
            groupCache.put("LANDING_ENTITY_LIST", landingEntityList);
        }
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setLinkGroups(List linkGroups) {
        this.linkGroups = linkGroups;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setCategoryId(final String categoryId) {
        this.categoryId = categoryId;
    }

    void markSelectedLink(final LinkVO linkVO) {
        // Example: a link named "Shoes" at index 2 gives the key "Shoes_2"; links in several
        // groups with the same key are all selected, and selectedIndex ends at the last such
        // group.
        selectedKey = String.format("%s_%s", linkVO.getName(), linkVO.getIndex());
        for (Object entity : linkGroups) {
            LinkGroupEntity linkGroupEntity;
            if (entity instanceof LinkGroupEntity) {
                linkGroupEntity = (LinkGroupEntity) entity;
            } else {
                continue;
            }
            if (CollectionUtil.isNotEmpty(linkGroupEntity.getLinks())) {
                for (LinkVO link : linkGroupEntity.getLinks()) {
                    final String key = String.format("%s_%s", link.getName(), link.getIndex());
                    if (StringUtil.areEqual(selectedKey, key)) {
                        link.setSelected(true);
                        // indexOf gives the position of the first element equal to this group.
                        selectedIndex = linkGroups.indexOf(linkGroupEntity);
                    } else if (link.isSelected()) {
                        link.setSelected(false);
                    }
                }
            }
        }
    }

    void replaceSelectedGroupLinks(List<CommonListEntity> childEntityList) {

        /* replace the link groups below the selected one */
        if (selectedIndex > -1) {
            List<CommonListEntity> childGroups = new ArrayList<>();
            for (Object entity :linkGroups) {
                // The position comes from indexOf, so an element equal to an earlier one is judged
                // by that earlier position.
                if (linkGroups.indexOf(entity) > selectedIndex
                        && entity instanceof LinkGroupEntity) {
                    childGroups.add((CommonListEntity) entity);
                }
            }

            // Removal runs after collection because removing inside the loop above would throw
            // ConcurrentModificationException.
            if (CollectionUtil.isNotEmpty(childGroups)) {
                /* remove all link groups below the selected */
                for (CommonListEntity group : childGroups) {
                    linkGroups.remove(group);
                }
            }
            if (CollectionUtil.isNotEmpty(childEntityList)) {
                // Example: groups [A,B,C,D] with selectedIndex 1 lose C and D, and children x,y go
                // in at 2, giving [A,B,x,y]; non-group entries after the selection stay and end up
                // after the children.
                linkGroups.addAll(selectedIndex + 1, childEntityList);
            }
        }

        /* update the child link cache */
        if (StringUtil.isNotEmpty(selectedKey)
                && CollectionUtil.isNotEmpty(childEntityList)) {
            // Clearing the key afterwards stops a later call without a new selection from
            // overwriting this entry; an empty child list leaves both key and cache unchanged.
            groupCache.put(selectedKey, childEntityList);
            selectedKey = "";
        }
    }
}
