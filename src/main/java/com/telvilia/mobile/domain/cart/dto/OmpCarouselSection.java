package com.telvilia.mobile.domain.cart.dto;

import org.jetbrains.annotations.NotNull;

/**
 * Carousel section that differs from DcoTemplateSection here only in its section type.
 */
public final class OmpCarouselSection extends DcoTemplateSection {
    // JSON 을 파싱한 결과를 유지하는 DTO 와 SectionBinder 가 연결될 때 쓰일 VO 간에는
    //  SectionType 으로 구별.
    @Override
    public @NotNull SectionType getSectionType() {
        return SectionType.OMP_CAROUSEL;
    }
}
