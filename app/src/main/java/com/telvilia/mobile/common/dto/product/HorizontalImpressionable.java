/*
 * Declares the state a horizontally scrolling list of items keeps for impression logging (visible,
 * scrolled-to and last-sent counts, plus a nullable integer set) and a default rule that an
 * impression is due once any item is visible.
 */
package com.telvilia.mobile.common.dto.product;

import java.util.Set;

import org.jetbrains.annotations.Nullable;

public interface HorizontalImpressionable {

    int getLastSentNumScrolledToItems();

    int getNumVisibleItems();

    int getNumScrolledToItems();

    @Nullable
    Set<Integer> getViewabilityLoggingItems();

    void setViewabilityLoggingItems(@Nullable Set<Integer> viewabilityLoggingItems);

    void setLastSentNumScrolledToItems(int numScrolledToItems);

    void setNumVisibleItems(int numVisibleItems);

    void setNumScrolledToItems(int numScrolledToItems);

    /**
     * Impressions are logged once any item has been visible.
     */
    default boolean shouldLogImpression() {
        return DefaultImpls.hasVisibleItems(this);
    }

    final class DefaultImpls {
        public static boolean hasVisibleItems(HorizontalImpressionable impressionable) {
            // The comparison is strictly greater than zero, so a count of zero or a negative count
            // yields false.
            return impressionable.getNumVisibleItems() > 0;
        }
    }
}
