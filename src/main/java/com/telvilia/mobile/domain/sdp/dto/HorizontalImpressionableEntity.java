/*
 * Base entity that stores horizontal-scroll impression state for its items and exposes it through
 * HorizontalImpressionable and IImpressionLoggable. The shared default logic in
 * shouldLogImpression reads that state back through these accessors.
 */
package com.telvilia.mobile.domain.sdp.dto;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.common.dto.product.HorizontalImpressionable;
import com.telvilia.mobile.common.logger.IImpressionLoggable;

import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.Nullable;

public class HorizontalImpressionableEntity<T extends BaseItemDTO>
        extends BaseEntity<T>
        implements HorizontalImpressionable, IImpressionLoggable {
    /**
     * The three counters start at 0 and change only through their setters. Callers must keep them
     * up to date, since the default impression check reads them.
     */
    private int numVisibleItems;
    private int numScrolledToItems;
    private int lastSentNumScrolledToItems;
    /**
     * Stays null until a set is assigned. The setter stores the caller's reference as given.
     */
    @Nullable
    private Set<Integer> viewabilityLoggingItems;

    @Nullable
    @Override
    public List<LoggingVO> getImpressionSectionsLoggingVO() {
        // Always null, so this entity reports no per-section logging data.
        return null;
    }

    @Nullable
    @Override
    public LoggingVO getImpressionLoggingVO() {
        // Reuses the logging value inherited from BaseEntity as the single impression payload.
        return getLoggingVO();
    }

    @Override
    public int getNumVisibleItems() {
        return numVisibleItems;
    }

    @Override
    public void setNumVisibleItems(final int numVisibleItems) {
        this.numVisibleItems = numVisibleItems;
    }

    @Override
    public int getNumScrolledToItems() {
        return numScrolledToItems;
    }

    @Override
    public void setNumScrolledToItems(final int numScrolledToItems) {
        this.numScrolledToItems = numScrolledToItems;
    }

    @Override
    public int getLastSentNumScrolledToItems() {
        return lastSentNumScrolledToItems;
    }

    @Override
    public void setLastSentNumScrolledToItems(final int lastSentNumScrolledToItems) {
        this.lastSentNumScrolledToItems = lastSentNumScrolledToItems;
    }

    @Nullable
    @Override
    public Set<Integer> getViewabilityLoggingItems() {
        return viewabilityLoggingItems;
    }

    @Override
    public void setViewabilityLoggingItems(@Nullable final Set<Integer> viewabilityLoggingItems) {
        this.viewabilityLoggingItems = viewabilityLoggingItems;
    }

    @Override
    public boolean shouldLogImpression() {
        // Calls the interface's default implementation with this, so its decision follows the
        // counters and set held above.
        return HorizontalImpressionable.DefaultImpls.shouldLogImpression(this);
    }
}
