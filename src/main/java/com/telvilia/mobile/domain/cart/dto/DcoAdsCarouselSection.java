/*
 * DcoTemplateSection subtype whose only behavior is reporting SectionType.DCO_ADS_CAROUSEL.
 */
package com.telvilia.mobile.domain.cart.dto;

import org.jetbrains.annotations.NotNull;

public final class DcoAdsCarouselSection extends DcoTemplateSection {
    @NotNull
    @Override
    public SectionType getSectionType() {
        return SectionType.DCO_ADS_CAROUSEL;
    }
}
