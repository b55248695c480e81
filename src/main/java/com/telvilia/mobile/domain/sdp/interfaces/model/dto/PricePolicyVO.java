/*
 * Pairs a price with its description, both held as nullable TextAttributeVO lists with plain
 * getters and setters.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object succeeds only if each stored list and its TextAttributeVO
 * elements are serializable too; with no serialVersionUID declared, changing the fields changes
 * the computed one.
 */
public class PricePolicyVO implements Serializable, DTO {
    @Nullable
    private List<TextAttributeVO> description;
    @Nullable
    private List<TextAttributeVO> price;

    @Nullable
    public List<TextAttributeVO> getDescription() {
        return this.description;
    }

    @Nullable
    public List<TextAttributeVO> getPrice() {
        return this.price;
    }

    public void setDescription(@Nullable List<TextAttributeVO> description) {
        this.description = description;
    }

    public void setPrice(@Nullable List<TextAttributeVO> price) {
        this.price = price;
    }
}
