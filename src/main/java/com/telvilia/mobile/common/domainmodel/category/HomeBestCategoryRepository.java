/*
 * Keeps a process-wide static store of links: a map by id in insertion order and a list of links
 * to show as enabled. setLinks rebuilds both collections from scratch, and the other methods only
 * read them. Each collection is created on first access. getEnabledLinks hands out the live list,
 * so callers see later rebuilds.
 */
package com.telvilia.mobile.common.domainmodel.category;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.dto.widget.LinkVO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HomeBestCategoryRepository {
    private static Map<String, LinkVO> linkMap;
    private static List<LinkVO> enabledLinks;

    /**
     * Appends up to count links that are not enabled, in input order. Example: with count 2 and
     * disabled links X, Y, Z, only X and Y are added.
     */
    private static void fillDisabledLinks(List<LinkVO> allLinks, int count) {
        int appended = 0;
        for (LinkVO link : allLinks) {
            if (link.isEnabled() || appended >= count) {
                continue;
            }
            getEnabledLinkList().add(link);
            appended++;
        }
    }

    /**
     * True when any link in the list is itself enabled but has an index of zero or below; padded
     * disabled links are never counted.
     */
    public static boolean hasUnindexedEnabledLink() {
        for (LinkVO linkVO : getEnabledLinkList()) {
            if (linkVO.isEnabled() && linkVO.getIndex() <= 0) {
                return true;
            }
        }
        return false;
    }

    public static List<LinkVO> getEnabledLinks() {
        return getEnabledLinkList();
    }

    public static LinkVO getLink(@NonNull String linkId) {
        return getLinkMap().get(linkId);
    }

    private static Map<String, LinkVO> getLinkMap() {
        if (linkMap == null) {
            linkMap = new LinkedHashMap<>();
        }

        return linkMap;
    }

    private static List<LinkVO> getEnabledLinkList() {
        if (enabledLinks == null) {
            enabledLinks = new ArrayList<>();
        }

        return enabledLinks;
    }

    /**
     * Keeps list order and leaves out links whose index is zero or below.
     */
    public static List<LinkVO> getIndexedLinks() {
        List<LinkVO> indexedLinks = new ArrayList<>();
        for (LinkVO linkVO : getEnabledLinks()) {
            if (linkVO.getIndex() > 0) {
                indexedLinks.add(linkVO);
            }
        }
        return indexedLinks;
    }

    /**
     * Returns the first selected link in map order, or null when none is selected or nothing was
     * set.
     */
    public static LinkVO getSelectedLink() {
        for (String key : getLinkMap().keySet()) {
            LinkVO linkVO = getLinkMap().get(key);
            if (linkVO.isSelected()) {
                return linkVO;
            }
        }
        return null;
    }

    public static void setLinks(@NonNull List<LinkVO> linkVOs, int enableLinkCount) {
        // get all list
        getLinkMap().clear();
        getEnabledLinkList().clear();
        // A duplicate id replaces the earlier link's value but keeps the earlier position, since
        // the map is a LinkedHashMap.
        for (LinkVO linkVO : linkVOs) {
            getLinkMap().put(linkVO.getId(), linkVO);
        }

        // get enabled list
        for (String key : getLinkMap().keySet()) {
            LinkVO linkVO = getLinkMap().get(key);
            if (linkVO.isEnabled()) {
                getEnabledLinkList().add(linkVO);
            }
        }

        // Pads the list with disabled links up to the requested size. Example: 5 links with 2
        // enabled and enableLinkCount 4 gives 2 disabled links appended after the enabled ones.
        if (getEnabledLinkList().size() < enableLinkCount) {
            fillDisabledLinks(linkVOs, enableLinkCount - getEnabledLinkList().size());
        }
    }
}
