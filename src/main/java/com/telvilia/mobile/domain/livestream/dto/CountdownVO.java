/*
 * Read-only pair of countdown text fragments and a numeric time value.
 */
package com.telvilia.mobile.domain.livestream.dto;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class CountdownVO implements VO {

    @Nullable
    private List<TextAttributeVO> text;
    /**
     * A primitive long, so it reads as 0 when never assigned, not null; the class does not fix its
     * unit.
     */
    private long time;

    @Nullable
    public final List<TextAttributeVO> getText() {
        return this.text;
    }

    public final long getTime() {
        return this.time;
    }
}
