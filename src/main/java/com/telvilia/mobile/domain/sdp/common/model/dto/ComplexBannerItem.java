/*
 * Extends the resource type with three optional header lines, each a list of styled text segments
 * that can be read and replaced on its own.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;

import java.util.List;

public class ComplexBannerItem extends SdpResourceVO {

    /**
     * The fields are declared in the order 1, 3, 2, but each getter and setter reaches only its
     * own field, so that order carries no meaning.
     */
    @Nullable
    private List<TextAttributeVO> header1;

    @Nullable
    private List<TextAttributeVO> header3;

    @Nullable
    private List<TextAttributeVO> header2;

    @Nullable
    public List<TextAttributeVO> getHeader1() {
        return header1;
    }

    @Nullable
    public List<TextAttributeVO> getHeader2() {
        return header2;
    }

    @Nullable
    public List<TextAttributeVO> getHeader3() {
        return header3;
    }

    /**
     * The setters store the given list reference as is, and null is accepted to clear a header.
     */
    public void setHeader1(@Nullable List<TextAttributeVO> header1) {
        this.header1 = header1;
    }

    public void setHeader2(@Nullable List<TextAttributeVO> header2) {
        this.header2 = header2;
    }

    public void setHeader3(@Nullable List<TextAttributeVO> header3) {
        this.header3 = header3;
    }
}
