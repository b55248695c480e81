/*
 * Contract for tracking visible and scrolled-to item counts of a recommendation list and sending
 * them as exposure logs, either on impression or when the user switches tabs.
 */
package com.telvilia.mobile.domain.plp.monitoring.logger.recommendation;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.widget.CommonViewType;

import org.jetbrains.annotations.Nullable;

public interface RecommendationListImpressionLogger {

    void enableLogImpression();

    void listScrolled(int firstVisibleItem, int visibleItemCount);

    void logImpression(@Nullable LoggingVO loggingVO, int totalCount);

    void onListInitialized(int visibleItemCount);

    void onScrollStateChanged(int newState);

    void sendTabSwitchLog(@Nullable LoggingVO loggingVO);

    void setSelectedToggleViewType(@Nullable CommonViewType viewType);
}
