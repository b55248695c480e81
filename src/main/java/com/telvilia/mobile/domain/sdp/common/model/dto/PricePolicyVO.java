/*
 * A description and a price, each a nullable list of text attribute objects. Lombok @Setter
 * generates the setters, the getters are written by hand, and the class is Serializable as well as
 * a DTO.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;

import java.io.Serializable;
import java.util.List;

import lombok.Setter;

@Setter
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
}
