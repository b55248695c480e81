/*
 * Lets sticky-header code map adapter positions to sections, find each section's header position
 * and ask which sections pin a header, along with item count and base view type.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util;

public interface StickyHeaderAdapterInterface {

    int getSectionForAdapterPosition(int position);
    int getAdapterPositionForSectionHeader(int sectionIndex);
    boolean doesSectionHaveHeader(int sectionIndex);
    int getItemCount();
    boolean isStickyHeaderEnable(int sectionIndex);
    int sameHeaderSectionIndex(int sectionIndex);
    int getFirstProductSectionIndex();
    int getFixedStickyHeaderIndex();
    int getItemViewBaseType(int position);
}
