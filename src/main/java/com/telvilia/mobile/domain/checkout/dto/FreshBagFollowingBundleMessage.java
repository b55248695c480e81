/*
 * Carries an optional message as a list of text attributes and an optional style for it. Both
 * start null, and each getter returns the stored value as set.
 */
package com.telvilia.mobile.domain.checkout.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;

public class FreshBagFollowingBundleMessage implements Serializable, VO {
    @Nullable private List<TextAttributeVO> message;
    /**
     * StyleVO is written fully qualified, so the widget style type is used without an import line.
     */
    @Nullable private com.telvilia.mobile.common.dto.widget.StyleVO style;

    @Nullable
    public List<TextAttributeVO> getMessage() {
        return message;
    }

    @Nullable
    public com.telvilia.mobile.common.dto.widget.StyleVO getStyle() {
        return style;
    }

    public void setMessage(@Nullable List<TextAttributeVO> message) {
        this.message = message;
    }

    public void setStyle(@Nullable com.telvilia.mobile.common.dto.widget.StyleVO style) {
        this.style = style;
    }
}
