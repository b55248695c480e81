/*
 * Declares the state kept for the more-view nudge: an exposure count and an optional
 * MessageBoxNudgingVO, each read and replaced through a getter and setter pair.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;
import com.telvilia.mobile.foundation.arch.DataSource;

import org.jetbrains.annotations.Nullable;

public interface MoreViewNudgeDataSource extends DataSource {
    int getExposedCount();

    @Nullable
    MessageBoxNudgingVO getMessageBoxNudgingVO();

    void setExposedCount(int count);

    void setMessageBoxNudgingVO(@Nullable MessageBoxNudgingVO messageBoxNudgingVO);
}
