/*
 * Keeps running counts of how many recommendation list items were visible at start and how far the
 * user has scrolled, then writes them into the exposure schemas of a LoggingVO and sends them.
 * Nothing is counted until enableLogImpression has been called. setSelectedToggleViewType must
 * come before onListInitialized and listScrolled, because those read the view type to double
 * counts for DOUBLE_GRID. logImpression sends only when the scrolled-to depth has grown since its
 * last send, while sendTabSwitchLog sends the raw counts and then zeroes them.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger.recommendation;

import com.telvilia.mobile.common.dto.logging.LoggingItemVO;
import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;

import java.util.List;
import java.util.Map;

public final class RecommendationListImpressionLoggerImpl implements RecommendationListImpressionLogger {

    private int numVisibleItems;
    /**
     * Deepest item position reached; updateNumScrolledToItems only raises it, and sendTabSwitchLog
     * zeroes it.
     */
    private int numScrolledToItems;
    private boolean impressionEnabled;
    private CommonViewType selectedToggleViewType;

    private int scrollState = -1;
    /**
     * Depth sent by the last logImpression; the starting value of -1 lets the first call through
     * even at depth 0.
     */
    private int lastLoggedScrolledToItems = -1;

    /**
     * Writes only keys the schema maps already hold. The single exposure schema gets the visible
     * and scrolled counts, while each schema in the list also gets totalCount. The scrolled count
     * is capped at totalCount: totalCount 10 with scrolledCount 12 writes 10.
     */
    private void applyImpressionCounts(LoggingVO loggingVO, int totalCount, int visibleCount, int scrolledCount) {
        EventModel exposureSchema2;
        Map<String, Object> mandatory2;
        if (loggingVO != null) {
            LoggingItemVO loggingBypass = loggingVO.getLoggingBypass();
            if (loggingBypass != null && (exposureSchema2 = loggingBypass.getExposureSchema()) != null && !(mandatory2 = exposureSchema2.getMandatory()).isEmpty()) {
                if (mandatory2.containsKey("numVisibleItems")) {
                    mandatory2.put("numVisibleItems", visibleCount);
                }
                if (mandatory2.containsKey("numScrolledToItems")) {
                    mandatory2.put("numScrolledToItems", Math.min(totalCount, scrolledCount));
                }
            }
        }
        if (loggingVO != null) {
            LoggingItemVO loggingBypass2 = loggingVO.getLoggingBypass();
            if (loggingBypass2 != null) {
                List<EventModel> exposureSchemas = loggingBypass2.getExposureSchemas();
                if (exposureSchemas != null) {
                    for (EventModel exposureSchema : exposureSchemas) {
                        Map<String, Object> mandatory = exposureSchema.getMandatory();
                        if (!mandatory.isEmpty()) {
                            if (mandatory.containsKey("totalCount")) {
                                mandatory.put("totalCount", totalCount);
                            }
                            if (mandatory.containsKey("numVisibleItems")) {
                                mandatory.put("numVisibleItems", visibleCount);
                            }
                            if (mandatory.containsKey("numScrolledToItems")) {
                                mandatory.put("numScrolledToItems", Math.min(totalCount, scrolledCount));
                            }
                        }
                    }
                }
            }
        }
    }

    private boolean hasNewScrolledToItems() {
        // Strictly greater, so a repeat call at the same depth sends nothing.
        return getNumScrolledToItems() > lastLoggedScrolledToItems;
    }

    private void recordLoggedScrolledToItems() {
        lastLoggedScrolledToItems = getNumScrolledToItems();
    }

    public final int getNumScrolledToItems() {
        return numScrolledToItems;
    }

    public final int getNumVisibleItems() {
        return numVisibleItems;
    }

    /**
     * Keeps the maximum: scrolling back to position 4 after reaching 9 leaves 9.
     */
    public final void updateNumScrolledToItems(int value) {
        if (value > numScrolledToItems) {
            numScrolledToItems = value;
        }
    }

    @Override
    public void enableLogImpression() {
        this.impressionEnabled = true;
    }

    @Override
    public void listScrolled(int firstVisibleItem, int visibleItemCount) {
        if (impressionEnabled) {
            // Position of the last visible item: first 3 with 4 visible gives 6, which is doubled
            // to 12 for DOUBLE_GRID.
            int i = firstVisibleItem + visibleItemCount - 1;
            if (selectedToggleViewType == CommonViewType.DOUBLE_GRID) {
                i *= 2;
            }
            updateNumScrolledToItems(i);
        }
    }

    @Override
    public void logImpression(LoggingVO loggingVO, int totalCount) {
        if (loggingVO != null && impressionEnabled && hasNewScrolledToItems()) {
            // Recorded before sending, so the next call compares against this depth.
            recordLoggedScrolledToItems();
            applyImpressionCounts(loggingVO, totalCount, getNumVisibleItems(), getNumScrolledToItems());
            ComponentLogFacade.logExposureSchemas(loggingVO);
        }
    }

    @Override
    public void onListInitialized(int visibleItemCount) {
        if (impressionEnabled) {
            this.numVisibleItems = visibleItemCount;
            // Five visible items become 10 in DOUBLE_GRID.
            if (selectedToggleViewType == CommonViewType.DOUBLE_GRID) {
                this.numVisibleItems = visibleItemCount * 2;
            }
        }
    }

    @Override
    public void onScrollStateChanged(int newState) {
        scrollState = newState;
    }

    @Override
    public void sendTabSwitchLog(LoggingVO loggingVO) {
        if (loggingVO != null) {
            LoggingItemVO loggingBypass = loggingVO.getLoggingBypass();
            if (loggingBypass != null) {
                List<EventModel> exposureSchemas = loggingBypass.getExposureSchemas();
                if (exposureSchemas != null) {
                    for (EventModel exposureSchema : exposureSchemas) {
                        Map<String, Object> mandatory = exposureSchema.getMandatory();
                        if (!mandatory.isEmpty()) {
                            // Each counter is zeroed right after the first schema holding its key
                            // takes it, so later schemas in the list with that key get 0; no
                            // totalCount cap applies here.
                            if (mandatory.containsKey("numVisibleItems")) {
                                mandatory.put("numVisibleItems", numVisibleItems);
                                numVisibleItems = 0;
                            }
                            if (mandatory.containsKey("numScrolledToItems")) {
                                mandatory.put("numScrolledToItems", numScrolledToItems);
                                numScrolledToItems = 0;
                            }
                        }
                    }
                }
            }
        }
        // Called whether or not any map was updated, including when loggingVO is null.
        ComponentLogFacade.sendExposureLogs(loggingVO);
    }

    @Override
    public void setSelectedToggleViewType(CommonViewType commonViewType) {
        this.selectedToggleViewType = commonViewType;
    }
}
