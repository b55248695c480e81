/*
 * Viewability-logging contract for horizontal lists: an implementation takes visible entities, an
 * optional LoggingInfoRule and a CollectListener. DefaultImpls lets a caller omit the rule by
 * passing a bit mask.
 */
package com.telvilia.mobile.commonui.logger;

import com.telvilia.mobile.common.logger.dto.manager.LoggingInfoRule;
import com.telvilia.mobile.commonui.widget.util.VisibleEntityInfo;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HorizontalImpressionViewabilityHandler {

    void collectViewabilityLoggingItems(
            @NotNull List<VisibleEntityInfo> visibleEntityList,
            @Nullable LoggingInfoRule loggingInfoRule,
            @NotNull CollectListener onCollectListener
    );

    final class DefaultImpls {
        public static void collectViewabilityLoggingItemsWithDefaults(HorizontalImpressionViewabilityHandler horizontalImpressionViewabilityHandler, List list, LoggingInfoRule loggingInfoRule, CollectListener onCollectListener, int maskSet, Object obj) {
            // A non-null final argument signals a super call, which is rejected by throwing.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: collectViewabilityLoggingItems");
            }
            // When bit 2 is set, the rule counts as omitted and becomes null. For example, maskSet
            // 2 drops a passed rule and maskSet 0 keeps it.
            if ((maskSet & 2) != 0) {
                loggingInfoRule = null;
            }
            horizontalImpressionViewabilityHandler.collectViewabilityLoggingItems(list, loggingInfoRule, onCollectListener);
        }
    }
}
