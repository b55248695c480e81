/*
 * Identifies one vendor item of a product by product, item and vendor item ids, and carries up to
 * two option name-value pairs, an image URL and a ProductItemVO. Each option getter prefers its
 * stored string, and only when StringUtil.d is false for it falls back to the product item's
 * attribute list: index 0 feeds the first option and index 1 the second. That fallback requires
 * productItemVo to be set and the attribute at the index to be a SimpleAttributeVO, since it is
 * cast without a type check. The no-argument constructor leaves every field null.
 */
package com.telvilia.mobile.domain.seller.dto;

import com.telvilia.mobile.common.dto.product.ProductItemVO;
import com.telvilia.mobile.common.dto.product.attribute.SimpleAttributeVO;
import com.telvilia.mobile.foundation.dto.DTO;
import com.telvilia.mobile.foundation.util.CollectionUtil;
import com.telvilia.mobile.foundation.util.StringUtil;

import java.io.Serializable;

public class VendorItemOptionDTO implements DTO, Serializable {
    private String productId;

    private String itemId;

    private String vendorItemId;

    private String firstOptionName;

    private String firstOptionValue;

    private String secondOptionName;

    private String secondOptionValue;

    private String itemImageUrl;

    private ProductItemVO productItemVo;

    public VendorItemOptionDTO() {
    }

    /**
     * Sets only the three ids; option fields, the image URL and productItemVo stay null until
     * their setters are called.
     */
    public VendorItemOptionDTO(String productId, String itemId, String vendorItemId) {
        this.productId = productId;
        this.itemId = itemId;
        this.vendorItemId = vendorItemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public String getFirstOptionName() {
        if (StringUtil.d(firstOptionName)) return firstOptionName;
        // If CollectionUtil.b is false for the attributes or the first one is null, the stored
        // value is returned as is, which may be null or whatever StringUtil.d rejected.
        if (!CollectionUtil.b(productItemVo.getAttributes()) || productItemVo.getAttributes().get(0) == null) {
            return firstOptionName;
        }
        return ((SimpleAttributeVO) productItemVo.getAttributes().get(0)).getName();
    }

    public void setFirstOptionName(String firstOptionName) {
        this.firstOptionName = firstOptionName;
    }

    public String getFirstOptionValue() {
        if (StringUtil.d(firstOptionValue)) return firstOptionValue;
        if (!CollectionUtil.b(productItemVo.getAttributes()) || productItemVo.getAttributes().get(0) == null) {
            return firstOptionValue;
        }
        return ((SimpleAttributeVO) productItemVo.getAttributes().get(0)).getValue();
    }

    public void setFirstOptionValue(String firstOptionValue) {
        this.firstOptionValue = firstOptionValue;
    }

    public String getSecondOptionName() {
        if (StringUtil.d(secondOptionName)) return secondOptionName;
        // The size check guards get(1): with attributes [color] the size is 1, so the stored value
        // is returned instead of indexing past the end.
        if (!CollectionUtil.b(productItemVo.getAttributes()) || productItemVo.getAttributes().size() <= 1 || productItemVo.getAttributes().get(1) == null) {
            return secondOptionName;
        }
        return ((SimpleAttributeVO) productItemVo.getAttributes().get(1)).getName();
    }

    public void setSecondOptionName(String secondOptionName) {
        this.secondOptionName = secondOptionName;
    }

    public String getSecondOptionValue() {
        if (StringUtil.d(secondOptionValue)) return secondOptionValue;
        if (!CollectionUtil.b(productItemVo.getAttributes())|| productItemVo.getAttributes().size() <= 1 || productItemVo.getAttributes().get(1)== null) {
            return secondOptionValue;
        }
        return ((SimpleAttributeVO) productItemVo.getAttributes().get(1)).getValue();
    }

    public void setSecondOptionValue(String secondOptionValue) {
        this.secondOptionValue = secondOptionValue;
    }

    public String getItemImageUrl() {
        return itemImageUrl;
    }

    public void setItemImageUrl(String itemImageUrl) {
        this.itemImageUrl = itemImageUrl;
    }

    public ProductItemVO getProductItemVO() {
        return productItemVo;
    }

    /**
     * The getter and setter spell VO in capitals while the field is productItemVo; both use the
     * same field, and all four option getters read it for their fallback.
     */
    public void setProductItemVO(ProductItemVO productItemVo) {
        this.productItemVo = productItemVo;
    }
}
