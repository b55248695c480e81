/*
 * Tracks whether the header dropdown tooltip has been shown and holds its SpannedToolTipVO
 * content, which may be null; both values can be read and replaced.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface HeaderDropdownToolTipLocalDataSource extends DataSource {
    boolean getHasShown();

    void setHasShown(boolean hasShow);

    @Nullable
    SpannedToolTipVO getToolTipVO();

    void setToolTipVO(@Nullable SpannedToolTipVO vo);
}
