/*
 * Tracks how far a recommendation list has been scrolled and logs an exposure event only when that
 * reach has grown since the last log. Before an anchor is recorded, each scroll report overwrites
 * a base count of visible items; after that, scroll reports only raise a running maximum index.
 * Both values are doubled for DOUBLE_GRID layouts. Nothing is measured or logged until enable() is
 * called, and logImpression writes the two values into the model's exposure schema before passing
 * its logging data to ComponentLogFacade.
 */
package com.telvilia.mobile.domain.recommendation.model.logger;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.SubViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.recommendation.model.RecommendationModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class RecommendationListImpressionInteractor implements RecommendationListImpression {
    /**
     * -1 means no anchor recorded yet; onItemsVisible uses it to choose between setting the base
     * count and raising the maximum.
     */
    private int anchorPosition = -1;
    private int maxIndex;
    private int baseIndex;
    /**
     * Starts at -1 so the first logImpression passes hasNewExposure even while maxIndex is still
     * 0.
     */
    private int lastReportedIndex = -1;
    private boolean enabled;
    private SubViewType subViewType;

    @Override
    public void recordAnchor(final int position) {
        setAnchorPosition(position);
    }

    @Override
    public void onItemsVisible(final int firstVisibleIndex, final int scrolledItemCount) {
        if (isEnabled()) {
            if (getAnchorPosition() == -1) {
                // Example: scrolledItemCount 5 gives a base of 4, or 8 for DOUBLE_GRID; it is
                // overwritten on every call until an anchor exists.
                setBaseIndex(getSubViewType() == SubViewType.DOUBLE_GRID ? (scrolledItemCount - 1) * 2
                        : (scrolledItemCount - 1));
            } else {
                // Example: first visible 3 with 4 items on screen gives 6, or 12 for DOUBLE_GRID.
                recordMaxIndex(getSubViewType() == SubViewType.DOUBLE_GRID
                        ? (firstVisibleIndex + scrolledItemCount - 1) * 2
                        : firstVisibleIndex + scrolledItemCount - 1);
            }
        }
    }

    @Override
    public void logImpression(final RecommendationModel model) {
        if (isEnabled() && hasNewExposure()) {
            // Marked before logging, so a repeated call without further scrolling logs nothing.
            updateReportedIndex();
            applyExposureSchema(model, getBaseIndex(), getMaxIndex());
            ComponentLogFacade.logExposure(model.getLoggingVO());
        }
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public void setSubViewType(final SubViewType subViewType) {
        this.subViewType = subViewType;
    }

    private void updateReportedIndex() {
        lastReportedIndex = getMaxIndex();
    }

    private boolean hasNewExposure() {
        return getMaxIndex() > lastReportedIndex;
    }

    int getAnchorPosition() {
        return anchorPosition;
    }

    void setAnchorPosition(final int anchorPosition) {
        this.anchorPosition = anchorPosition;
    }

    int getMaxIndex() {
        return maxIndex;
    }

    /**
     * Keeps the largest value seen; because maxIndex starts at 0, negative positions never
     * register.
     */
    void recordMaxIndex(int currentPosition) {
        if (currentPosition > maxIndex) {
            maxIndex = currentPosition;
        }
    }

    int getBaseIndex() {
        return baseIndex;
    }

    void setBaseIndex(final int baseIndex) {
        this.baseIndex = baseIndex;
    }

    boolean isEnabled() {
        return enabled;
    }

    SubViewType getSubViewType() {
        return subViewType;
    }

    private void applyExposureSchema(final RecommendationModel model, final int numVisibleItem, final int scrolledToIndex) {
        LoggingVO loggingVO = model.getLoggingVO();
        if (loggingVO == null || loggingVO.getLoggingBypass() == null) {
            return;
        }
        EventModel exposureSchema = loggingVO.getLoggingBypass().getExposureSchema();
        if (exposureSchema == null || !CollectionUtil.isNotEmpty(exposureSchema.getMandatory())) {
            return;
        }
        if (exposureSchema.getMandatory().containsKey("numVisibleItems")) {
            exposureSchema.getMandatory().put("numVisibleItems", numVisibleItem);
        }
        if (exposureSchema.getMandatory().containsKey("numScrolledToItems")) {
            // Capped at the number of items loaded, e.g. maxIndex 12 with 10 items exposed writes
            // 10.
            exposureSchema.getMandatory().put("numScrolledToItems", Math.min(model.getExposeCount(), scrolledToIndex));
        }
    }
}
