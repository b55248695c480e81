/*
 * Top-level data for a product detail page. It covers API URL info, attribute types, logistics
 * price and purchase guide, entity info and entity list, options, the product, subscription info,
 * style and winner item images. Lombok @Setter generates a setter for every field except options,
 * whose accessors are written by hand as getOption and setOption. getApiUrlInfoVO never returns
 * null: on a call with no value it creates and stores an empty ApiUrlInfoVO. Every other getter
 * returns its field as it stands, null included.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.product.ApiUrlInfoVO;
import com.telvilia.mobile.common.dto.product.EntityInfoVO;
import com.telvilia.mobile.common.dto.product.OptionListVO;
import com.telvilia.mobile.common.dto.product.ProductDetailPageStyle;
import com.telvilia.mobile.common.dto.product.ProductSubscriptionInfoVO;
import com.telvilia.mobile.common.dto.product.ProductWinnerItemImagesVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

import lombok.AccessLevel;
import lombok.Setter;

@Setter
public class ProductDetailPageVO implements VO {
    @Nullable
    private ApiUrlInfoVO apiUrlInfoVO;
    @Nullable
    private BrandOptionBaseAttributeVO attributeType;
    @Nullable
    private List<BrandOptionBaseAttributeVO> attributeTypes;
    /**
     * A primitive long that reads 0 when never set.
     */
    private long basisPriceOfLogistics;
    @Nullable
    private EntityInfoVO entityInfo;
    /**
     * Elements are typed Object, so each one must be type-checked before it is used as anything
     * specific.
     */
    @Nullable
    private List<Object> entityList;
    /**
     * Primitive flag that defaults to false when never set.
     */
    private boolean mvpPattern;
    // Exposed through getOption/setOption instead of a generated setter
    @Nullable
    @Setter(AccessLevel.NONE)
    private OptionListVO options;
    /**
     * Primitive count that defaults to 0 when never set.
     */
    private int preloadOptionNum;
    @Nullable
    private ProductVO productDto;
    @Nullable
    private ProductSubscriptionInfoVO productSubscriptionInfo;
    @Nullable
    private List<TextAttributeVO> purchaseGuideOfLogistics;
    @Nullable
    private String requestAttributeUri;
    @Nullable
    private ProductDetailPageStyle style;
    @Nullable
    private List<ProductWinnerItemImagesVO> winnerItemImages;

    /**
     * Because the new object is stored, changes made to it persist. Setting null through the
     * generated setApiUrlInfoVO makes the next call create a fresh one.
     */
    @NonNull
    public ApiUrlInfoVO getApiUrlInfoVO() {
        if (apiUrlInfoVO == null) {
            apiUrlInfoVO = new ApiUrlInfoVO();
        }
        return apiUrlInfoVO;
    }

    @Nullable
    public BrandOptionBaseAttributeVO getAttributeType() {
        return attributeType;
    }

    @Nullable
    public List<BrandOptionBaseAttributeVO> getAttributeTypes() {
        return attributeTypes;
    }

    public long getBasisPriceOfLogistics() {
        return basisPriceOfLogistics;
    }

    @Nullable
    public EntityInfoVO getEntityInfo() {
        return entityInfo;
    }

    @Nullable
    public List<Object> getEntityList() {
        return entityList;
    }

    public boolean isMvpPattern() {
        return mvpPattern;
    }

    /**
     * Under JavaBeans naming, the accessor pair makes the property option, while the field is
     * named options.
     */
    @Nullable
    public OptionListVO getOption() {
        return options;
    }

    public void setOption(@Nullable final OptionListVO options) {
        this.options = options;
    }

    public int getPreloadOptionNum() {
        return preloadOptionNum;
    }

    @Nullable
    public ProductVO getProductDto() {
        return productDto;
    }

    @Nullable
    public ProductSubscriptionInfoVO getProductSubscriptionInfo() {
        return productSubscriptionInfo;
    }

    @Nullable
    public List<TextAttributeVO> getPurchaseGuideOfLogistics() {
        return purchaseGuideOfLogistics;
    }

    @Nullable
    public String getRequestAttributeUri() {
        return requestAttributeUri;
    }

    @Nullable
    public ProductDetailPageStyle getStyle() {
        return style;
    }

    @Nullable
    public List<ProductWinnerItemImagesVO> getWinnerItemImages() {
        return winnerItemImages;
    }
}
