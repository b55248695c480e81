/*
 * Contract for items that report whether they trigger the rolling badge header, with a settable
 * ROOT or PRICE view type.
 */
package com.telvilia.mobile.domain.sdp.dto;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RollingBadgeHeaderTriggerPoint {

    final class DefaultImpls {
        /**
         * Reads the item's view type and returns true only for ROOT, so a null or PRICE type
         * yields false.
         */
        public static boolean isRootViewType(RollingBadgeHeaderTriggerPoint rollingBadgeHeaderTriggerPoint) {
            return rollingBadgeHeaderTriggerPoint.rollingBadgeHeaderTriggerViewType() == RollingBadgeHeaderTriggerViewType.ROOT;
        }
    }

    boolean isTriggerPoint();

    /**
     * Nullable on read even though the setter below accepts only non-null values.
     */
    @Nullable
    RollingBadgeHeaderTriggerViewType rollingBadgeHeaderTriggerViewType();

    void setRollingBadgeHeaderTriggerViewType(@NotNull RollingBadgeHeaderTriggerViewType rollingBadgeHeaderTriggerViewType);
}
