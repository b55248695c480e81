/*
 * Serializable holder for one group's number, its start and close times, and closed and ongoing
 * flags. The class's own methods change only the ongoing flag, through setOnGoing.
 */
package com.telvilia.mobile.domain.review.common.model.dto;

import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;

public class AdventurerGroupVO implements Serializable, DTO {
    private boolean closed;
    private long closedAt;
    private long groupNo;
    private boolean isOnGoing;
    private long startedAt;

    public long getClosedAt() { return closedAt; }

    public long getGroupNo() {
        return groupNo;
    }

    public long getStartedAt() { return startedAt; }

    public boolean isClosed() {
        return closed;
    }

    public boolean isOnGoing() { return isOnGoing; }

    public void setOnGoing(boolean onGoing) { isOnGoing = onGoing; }
}
