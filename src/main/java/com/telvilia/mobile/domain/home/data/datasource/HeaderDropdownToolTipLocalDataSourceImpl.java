/*
 * Keeps the tooltip flag and content in plain fields of this object, so the state lasts only as
 * long as the instance and is not written to storage.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.widget.SpannedToolTipVO;

import org.jetbrains.annotations.Nullable;

public final class HeaderDropdownToolTipLocalDataSourceImpl implements HeaderDropdownToolTipLocalDataSource {
    /**
     * Starts false, and the tooltip content starts null, until a setter runs.
     */
    private boolean hasShown = false;
    @Nullable
    private SpannedToolTipVO toolTipVO = null;

    @Override
    public boolean getHasShown() {
        return hasShown;
    }

    @Override
    public void setHasShown(boolean hasShow) {
        hasShown = hasShow;
    }

    @Nullable
    @Override
    public SpannedToolTipVO getToolTipVO() {
        return toolTipVO;
    }

    @Override
    public void setToolTipVO(@Nullable SpannedToolTipVO vo) {
        toolTipVO = vo;
    }
}
