/*
 * Plain header data for a cart section: title, link, subtitle with icon, progress, condition and
 * popup descriptions, and a threshold.
 */
package com.telvilia.mobile.domain.cart.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.LinkVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SectionHeader implements VO {
    @Nullable
    public List<TextAttributeVO> title;
    @Nullable
    public LinkVO link;
    @Nullable
    public List<TextAttributeVO> subtitle;
    /**
     * Primitive, so it is 0 when never assigned.
     */
    public float progress;
    @Nullable
    public String subtitleIconUrl;
    @Nullable
    public List<TextAttributeVO> conditionDescriptions;
    @Nullable
    public List<TextAttributeVO> popupDescription;
    @Nullable
    public String threshold;
    /**
     * This is the only setter, and the other fields are public and assigned directly.
     */
    public void setTitle(@NonNull List<TextAttributeVO> title) {
        this.title = title;
    }
}
