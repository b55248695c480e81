/*
 * Lookup contract over an indexed list of cart sections, implemented by CartPageVO, covering
 * section counts, item counts per section, bundle types, the sticky header config, and finding
 * sections by class.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface CartSectionData {
    @Nullable
    CartSection getSection(int sectionIndex);

    int getFirstProductSectionIndex();

    int getNumberOfItemsInSection(final int sectionIndex);

    int getNumberOfSections();

    int getFixedHeaderSectionIndex();

    @NonNull
    CartSection.BundleType getSectionBundleType(final int sectionIndex);

    @Nullable
    StickyHeaderConfig getStickyHeaderConfig();

    @Nullable
    CartSection getSection(@NonNull final Class<? extends CartSection> sectionClass);
}
