/*
 * Holds the more-view nudge state in two instance fields and does not persist it, so the values
 * last only as long as this object.
 */
package com.telvilia.mobile.domain.home.data.datasource;

import com.telvilia.mobile.common.dto.messageboxnudging.MessageBoxNudgingVO;

import org.jetbrains.annotations.Nullable;

public final class MoreViewNudgeDataSourceImp implements MoreViewNudgeDataSource {
    /**
     * Starts at 0. setExposedCount overwrites the value, so the caller must do any counting up by
     * reading the count, adding to it and writing it back.
     */
    private int exposedCount;
    /**
     * Stays null until a VO is set, and setting null clears it again.
     */
    @Nullable
    private MessageBoxNudgingVO messageBoxNudgingVO;

    @Override
    public int getExposedCount() {
        return this.exposedCount;
    }

    @Override
    @Nullable
    public MessageBoxNudgingVO getMessageBoxNudgingVO() {
        return this.messageBoxNudgingVO;
    }

    @Override
    public void setExposedCount(int count) {
        this.exposedCount = count;
    }

    @Override
    public void setMessageBoxNudgingVO(@Nullable MessageBoxNudgingVO messageBoxNudgingVO) {
        this.messageBoxNudgingVO = messageBoxNudgingVO;
    }
}
