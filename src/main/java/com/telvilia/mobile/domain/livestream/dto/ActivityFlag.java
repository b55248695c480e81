/*
 * Read-only holder for an optional list of interaction text attributes.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ActivityFlag implements VO {

    /**
     * No constructor or setter here assigns it, so it stays null unless set from outside the
     * class.
     */
    @Nullable
    private List<TextAttributeVO> interactionText;

    @Nullable
    public final List<TextAttributeVO> getInteractionText() {
        return this.interactionText;
    }
}
