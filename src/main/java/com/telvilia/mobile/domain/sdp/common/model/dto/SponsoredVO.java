/*
 * Holds a sponsored label made of a plain description string and a name given as text runs, each
 * with a plain setter and getter.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

public class SponsoredVO implements VO {
    @Nullable
    private String description;
    /**
     * Styled name text as TextAttributeVO runs, kept separate from the plain description string.
     */
    @Nullable
    private List<TextAttributeVO> nameAttr;

    public void setDescription(@Nullable final String description) {
        this.description = description;
    }

    public void setNameAttr(@Nullable final List<TextAttributeVO> nameAttr) {
        this.nameAttr = nameAttr;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @Nullable
    public List<TextAttributeVO> getNameAttr() {
        return nameAttr;
    }
}
