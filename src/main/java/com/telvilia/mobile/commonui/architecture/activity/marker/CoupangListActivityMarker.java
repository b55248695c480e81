/*
 * Declares activity hooks to clear filters for given filter groups and to reset the GNB, with or
 * without scrolling.
 */
package com.telvilia.mobile.commonui.architecture.activity.marker;

import com.telvilia.mobile.common.dto.search.FilterGroupVO;

import java.util.List;

public interface CoupangListActivityMarker {
    void clearAllFilter(List<FilterGroupVO> filterGroups);
    void resetGNB();
    void resetGNBNotScroll();
}
