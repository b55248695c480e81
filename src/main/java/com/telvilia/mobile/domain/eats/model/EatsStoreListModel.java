/*
 * Holds the mutable state that EatsStoreListPresenter keeps between its load, scroll and pause
 * callbacks. This state covers the entities received so far, the next-page key, the section
 * logging and bottom button, video and pause flags, and the view-count figures used for store view
 * logging. Two methods derive values from the entity list: totalStoreViewCount sums the per-group
 * store view counts, and getPanoramaIndex finds and caches the position of the panorama entity.
 */
package com.telvilia.mobile.domain.eats.model;

import com.telvilia.mobile.common.dto.CommonListEntity;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.domain.eats.dto.entity.EatsProductGroupEntity;
import com.telvilia.mobile.domain.eats.dto.entity.EatsSimplyEntity;

import java.util.ArrayList;
import java.util.List;

public class EatsStoreListModel {

    /**
     * Only grows: addEntities appends and nothing in this class removes or clears entries.
     */
    private List entities = new ArrayList();
    /**
     * Null means no further page. The presenter sets it to an empty string before the first load
     * and then copies each response's key into it.
     */
    private String nextPageKey;
    private LoggingVO sectionLogging;
    private LinkVO bottomButton;
    private boolean bottomButtonVisible = false;
    private boolean paused;
    private boolean sectionLogPending;
    /**
     * Starts at -1 until setVideoPosition stores a position.
     */
    private int videoPosition = -1;
    /**
     * Zero means not yet computed; getPanoramaIndex fills it lazily.
     */
    private int panoramaIndex;
    /**
     * Stored as a count plus one by the presenter. logStoreViewCount subtracts the panorama index
     * from it.
     */
    private int lastBiggestViewCount;

    /**
     * A null list is ignored. Otherwise entries are appended after those already held, keeping
     * arrival order.
     */
    public void addEntities(final List entities) {
        if (entities != null) {
            this.entities.addAll(entities);
        }
    }

    public LoggingVO getSectionLogging() {
        return sectionLogging;
    }

    public LinkVO getBottomButton() {
        return bottomButton;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public boolean isBottomButtonVisible() {
        return bottomButtonVisible;
    }

    public String getNextPageKey() {
        return nextPageKey;
    }

    /**
     * Entities of any type other than EatsProductGroupEntity add nothing. For example, two groups
     * with counts 3 and 4 plus any number of other entities give 7.
     */
    public int totalStoreViewCount() {
        int total = 0;
        for (CommonListEntity entity : (List<CommonListEntity>) entities) {
            if (entity instanceof EatsProductGroupEntity) {
                total += ((EatsProductGroupEntity) entity).getStoreViewCount();
            }
        }
        return total;
    }

    // Index of the first panorama entity, or -1 if there is none
    public int getPanoramaIndex() {
        // Only a positive cached index short-circuits. A panorama found at index 0, or none found
        // (-1), is searched again on every call. A panorama at index 3 is found once and then
        // returned from the cache.
        if (panoramaIndex > 0) {
            return panoramaIndex;
        }

        // Reset first so that an empty list or a list without a panorama returns -1.
        panoramaIndex = -1;

        for (int i = 0; i < entities.size(); i++) {
            final CommonListEntity entity = (CommonListEntity) entities.get(i);
            if (entity instanceof EatsSimplyEntity &&
                    "EATS_PANORAMA".equals(((EatsSimplyEntity) entity).getViewTypeStr())) {
                panoramaIndex = i;
                break;
            }
        }

        return panoramaIndex;
    }

    public int getLastBiggestViewCount() {
        return lastBiggestViewCount;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSectionLogPending() {
        return sectionLogPending;
    }

    public void setSectionLogging(final LoggingVO sectionLogging) {
        this.sectionLogging = sectionLogging;
    }

    public void setBottomButton(final LinkVO bottomButton) {
        this.bottomButton = bottomButton;
    }

    public void setVideoPosition(final int videoPosition) {
        this.videoPosition = videoPosition;
    }

    public void setPaused(final boolean paused) {
        this.paused = paused;
    }

    public void setBottomButtonVisible(final boolean bottomButtonVisible) {
        this.bottomButtonVisible = bottomButtonVisible;
    }

    public void setNextPageKey(final String nextPageKey) {
        this.nextPageKey = nextPageKey;
    }

    public void setSectionLogPending(final boolean sectionLogPending) {
        this.sectionLogPending = sectionLogPending;
    }

    public void setLastBiggestViewCount(final int lastBiggestViewCount) {
        this.lastBiggestViewCount = lastBiggestViewCount;
    }
}
