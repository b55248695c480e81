/*
 * Tracks how far the user has scrolled through a recommendation list and logs an exposure only
 * when that furthest position has grown since the last log. Scroll and visible-count updates are
 * ignored until enable() is called, and in the double-grid view both are doubled to turn rows into
 * items. logImpression writes the visible count and the capped scroll depth into the model's
 * exposure schema, then hands the model's logging data to the component log facade.
 */
package com.telvilia.mobile.domain.plp.recommendation.model.logger;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.plp.recommendation.model.RecommendationModel;
import com.telvilia.mobile.foundation.util.CollectionUtil;

public class RecommendationListImpressionInteractor implements RecommendationListImpression {

    /**
     * Furthest item position seen so far; it starts at 0 and only grows, through
     * updateMaxPosition.
     */
    private int maxPosition;
    private int visibleCount;
    private CommonViewType viewType;
    private boolean enabled;

    private int lastPosition = -1;
    /**
     * Max position at the last logged exposure; because it starts at -1, the first logImpression
     * after enabling logs even while maxPosition is still 0.
     */
    private int lastLoggedPosition = -1;

    /**
     * Overwrites only keys that the exposure schema's mandatory map already holds. The map is
     * edited in place, so the logExposure call that follows sends the new values.
     * numScrolledToItems is capped at the model's limit, e.g. limit 20 and maxPosition 34 give 20.
     */
    private void applyExposureParams(RecommendationModel model, int visibleCount, int maxPosition) {
        LoggingVO loggingVO = model.getLogging();
        if (loggingVO != null && loggingVO.getLoggingBypass() != null) {
            EventModel eventModel = loggingVO.getLoggingBypass().getExposureSchema();
            if (eventModel != null && CollectionUtil.isNotEmpty(eventModel.getMandatory())) {
                if (eventModel.getMandatory().containsKey("numVisibleItems")) {
                    eventModel.getMandatory().put("numVisibleItems", visibleCount);
                }

                if (eventModel.getMandatory().containsKey("numScrolledToItems")) {
                    eventModel.getMandatory().put("numScrolledToItems", Math.min(model.getLimit(), maxPosition));
                }
            }
        }
    }

    private boolean hasNewPosition() {
        return getMaxPosition() > lastLoggedPosition;
    }

    private void markLogged() {
        lastLoggedPosition = getMaxPosition();
    }

    @Override
    public void setLastPosition(final int lastPosition) {
        storeLastPosition(lastPosition);
    }

    @Override
    public void onItemsScrolled(final int firstVisibleItem, final int visibleItemCount) {
        if (isEnabled()) {
            // Index of the last visible row, e.g. first 3 and count 2 give 4, which the
            // double-grid case turns into 8.
            int position = firstVisibleItem + visibleItemCount - 1;

            // each grid row holds two items
            if (getViewType() == CommonViewType.DOUBLE_GRID) {
                position *= 2;
            }

            updateMaxPosition(position);
        }
    }

    @Override
    public void setVisibleCount(final int visibleCount) {
        if (isEnabled()) {
            int resolvedVisibleCount = visibleCount;
            // Reads the current view type, so setViewType must run first for the doubling to
            // apply.
            if (getViewType() == CommonViewType.DOUBLE_GRID) {
                resolvedVisibleCount *= 2;
            }

            this.visibleCount = resolvedVisibleCount;
        }
    }

    @Override
    public void setViewType(final CommonViewType viewType) {
        this.viewType = viewType;
    }

    @Override
    public void logImpression(@NonNull final RecommendationModel model) {
        // markLogged runs first, so repeated calls without further scrolling send nothing.
        if (isEnabled() && hasNewPosition()) {
            markLogged();
            applyExposureParams(model, getVisibleCount(), getMaxPosition());
            ComponentLogFacade.logExposure(model.getLogging());
        }
    }

    @Override
    public void enable() {
        this.enabled = true;
    }

    @VisibleForTesting
    int getMaxPosition() {
        return maxPosition;
    }

    @VisibleForTesting
    int getVisibleCount() {
        return visibleCount;
    }

    @VisibleForTesting
    CommonViewType getViewType() {
        return viewType;
    }

    @VisibleForTesting
    boolean isEnabled() {
        return enabled;
    }

    @VisibleForTesting
    void storeLastPosition(final int lastPosition) {
        this.lastPosition = lastPosition;
    }

    @VisibleForTesting
    void updateMaxPosition(final int maxPosition) {
        // Smaller values are ignored, so scrolling back up never lowers the recorded depth.
        if (maxPosition > this.maxPosition) {
            this.maxPosition = maxPosition;
        }
    }
}
