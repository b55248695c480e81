/*
 * Pairs a domestic and an overseas category list item with a flag telling which of the two is
 * selected. Both category items are fixed at construction and may be null, while the selection
 * flag alone can change later.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import org.jetbrains.annotations.Nullable;

public final class TravelTabCategoryListItem implements TravelListItemWrapper {
    @Nullable
    private final TravelHorizontalCategoryListItem domestic;
    @Nullable
    private final TravelHorizontalCategoryListItem overseas;
    private boolean isOverseasSelected;

    public TravelTabCategoryListItem(@Nullable TravelHorizontalCategoryListItem domestic, @Nullable TravelHorizontalCategoryListItem overseas, boolean isOverseasSelected) {
        this.domestic = domestic;
        this.overseas = overseas;
        this.isOverseasSelected = isOverseasSelected;
    }

    @Nullable
    public final TravelHorizontalCategoryListItem getDomestic() {
        return domestic;
    }

    @Nullable
    public final TravelHorizontalCategoryListItem getOverseas() {
        return overseas;
    }

    public final boolean isOverseasSelected() {
        return isOverseasSelected;
    }

    /**
     * Only the flag changes; it is stored whether or not the selected side is null.
     */
    public final void setOverseasSelected(final boolean isOverseasSelected) {
        this.isOverseasSelected = isOverseasSelected;
    }
}
