/*
 * Serializable record of what changed in a travel list search: the channel keyword and the search
 * filter list. Each has a flag of its own. The update methods store the new value and set its
 * flag, and isUpdated reports whether either flag is set. The flags start false and nothing resets
 * them, so a condition stays updated for its whole life.
 */
package com.telvilia.mobile.domain.travel;

import com.telvilia.mobile.domain.travel.common.model.dto.tlp.TravelSearchFilter;
import com.telvilia.mobile.domain.travel.input.vo.TravelChannelKeywordCategory;

import java.io.Serializable;
import java.util.List;

public class TravelListUpdateCondition implements Serializable {
    private TravelChannelKeywordCategory channelKeyword;
    private List<TravelSearchFilter> searchFilters;
    /**
     * Set true only by updateChannelKeyword, even when the new keyword is null or unchanged.
     */
    private boolean updatedKeyword = false;
    private boolean updatedFilters = false;

    public static TravelListUpdateCondition create() {
        return new TravelListUpdateCondition();
    }

    public TravelChannelKeywordCategory getChannelKeyword() {
        return channelKeyword;
    }

    public List<TravelSearchFilter> getSearchFilters() {
        return searchFilters;
    }

    /**
     * True if either update method has been called at least once. For example, only
     * updateSearchFilters gives true here and false from isUpdatedKeyword.
     */
    public boolean isUpdated() {
        return updatedKeyword || updatedFilters;
    }

    public boolean isUpdatedFilters() {
        return updatedFilters;
    }

    public boolean isUpdatedKeyword() {
        return updatedKeyword;
    }

    public void updateChannelKeyword(TravelChannelKeywordCategory channelKeyword) {
        this.channelKeyword = channelKeyword;
        this.updatedKeyword = true;
    }

    public void updateSearchFilters(List<TravelSearchFilter> searchFilters) {
        // Stores the caller's list reference as given, and marks the filters updated even for a
        // null or empty list.
        this.searchFilters = searchFilters;
        this.updatedFilters = true;
    }
}
