/*
 * Carries a channel string, a list of filter groups and a separate list of syncable filter items
 * through plain getters and setters. Nothing is validated or copied: the setters store the given
 * references, and each field stays null until it is set.
 */
package com.telvilia.mobile.common.domainmodel.product.source;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;
import com.telvilia.mobile.common.dto.search.FilterVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.util.List;

public class FilterDTO implements DTO {
    private String channel;
    private List<FilterGroupVO> filterGroupList;
    private List<FilterVO> syncableFilterList;

    public String getChannel() {
        return channel;
    }

    public List<FilterGroupVO> getFilterGroupList() {
        return filterGroupList;
    }

    public List<FilterVO> getSyncableFilterList() {
        return syncableFilterList;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public void setFilterGroupList(final List<FilterGroupVO> filterGroupList) {
        this.filterGroupList = filterGroupList;
    }

    public void setSyncableFilterList(final List<FilterVO> syncableFilterList) {
        this.syncableFilterList = syncableFilterList;
    }
}
