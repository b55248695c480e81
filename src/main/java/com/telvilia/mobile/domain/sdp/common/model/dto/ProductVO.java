/*
 * Holds one product's display and purchase data as a mutable bean, with a plain getter and setter
 * for each field and no validation, copying or derived values. Primitive fields (expose,
 * subscription, basisPriceOfLogistics) read as false or 0 until set. Boxed and reference fields
 * read as null until set. Lists and nested objects are stored and returned as the same references
 * that were passed in, so a change made through one holder is seen by every other holder of that
 * reference.
 */
package com.telvilia.mobile.domain.sdp.common.model.dto;

import com.telvilia.mobile.common.dto.product.ContentVO;
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO;
import com.telvilia.mobile.common.dto.widget.ImageVO;
import com.telvilia.mobile.foundation.dto.VO;

import java.util.List;

/**
 * The suppression covers the 42 accessors: one getter and one setter for each of the 21 fields.
 */
@SuppressWarnings({"PMD.TooManyMethods"})
public class ProductVO  implements VO {

    /**
     * 	상품의 기본 단위 - ex)50g
     */
    private String baseUnit;

    /**
     * 	상품가(도서산간, 제주 지방에 따른 차등값)의 기준
     */
    private long basisPriceOfLogistics;

    /**
     * 	상품의 브랜드
     */
    private String brand;

    /**
     * 	번들상품 유무
     */
    private Boolean bundled;

    /**
     * 	카테고리아이디
     */
    private Long categoryId;

    /**
     * 	결제 정보 입력 페이지 URI
     */
    private String checkoutUrl;

    /**
     * 	상품 설명 - 상품조건, 인삿말 등 기타 텍스트 정보
     */
    private String description;

    // Nested detail content, held as given and null until setDetailContent is called.
    private ContentVO detailContent;

    /**
     * 	상품 유형
     */
    private String divisionType;

    /**
     * 	요청 상품 유효 여부
     */
    private boolean expose;

    /**
     * 	상품 아이템 아이디
     */
    private String itemId;

    /**
     * 	상품명
     */
    private String name;

    /**
     * 	상품 옵션 리스트 요청 URI
     */
    private String optionRequestUri;

    /**
     * 	상품 아이디
     */
    private Long productId;

    /**
     * 	상품가(도서산간, 제주 지방에 따른 차등값)
     */
    private List<TextAttributeVO> purchaseGuideOfLogistics;

    /**
     *  상품의 대표 이미지
     */
    private ImageVO representativeImage;

    /**
     * 	해당 상품 태그 정보
     */
    private List<String> tag;

    /**
     * 	단위가격 표시 기준 단위
     */
    private Integer unitPriceBasis;

    /**
     * 	현재 상품이 유효한 약관 정보를 가지고 있는지 여부
     */
    private Boolean valid;

    /**
     * 	Winner 아이템 id
     */
    private Long winnerVendorItemId;

    // The explicit false matches the Java default for a boolean field, so a new instance reads as
    // not a subscription.
    private boolean subscription = false;



    public String getBaseUnit() {
        return baseUnit;
    }

    // Because the field is a primitive long, this returns 0 when it was never set, and a caller
    // cannot tell 0 from unset.
    public long getBasisPriceOfLogistics() {
        return basisPriceOfLogistics;
    }

    public String getBrand() {
        return brand;
    }

    // Boxed, so the result is null when no value was set, and unboxing it straight into a boolean
    // would throw.
    public Boolean getBundled() {
        return bundled;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCheckoutUrl() {
        return checkoutUrl;
    }

    public String getDescription() {
        return description;
    }

    public ContentVO getDetailContent() {
        return detailContent;
    }

    public String getDivisionType() {
        return divisionType;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() {
        return name;
    }

    public String getOptionRequestUri() {
        return optionRequestUri;
    }

    public Long getProductId() {
        return productId;
    }

    // Returns the stored list itself, not a copy, so editing it changes this product.
    public List<TextAttributeVO> getPurchaseGuideOfLogistics() {
        return purchaseGuideOfLogistics;
    }

    public ImageVO getRepresentativeImage() {
        return representativeImage;
    }

    public List<String> getTag() {
        return tag;
    }

    public Integer getUnitPriceBasis() {
        return unitPriceBasis;
    }

    // Null means no value was set, which is not the same as false.
    public Boolean getValid() {
        return valid;
    }

    public Long getWinnerVendorItemId() {
        return winnerVendorItemId;
    }

    // Primitive boolean, so this reads false when never set.
    public boolean isExpose() {
        return expose;
    }

    public boolean isSubscription() {
        return subscription;
    }

    public void setBaseUnit(final String baseUnit) {
        this.baseUnit = baseUnit;
    }

    public void setBasisPriceOfLogistics(final long basisPriceOfLogistics) {
        this.basisPriceOfLogistics = basisPriceOfLogistics;
    }

    public void setBrand(final String brand) {
        this.brand = brand;
    }

    public void setBundled(final Boolean bundled) {
        this.bundled = bundled;
    }

    public void setCategoryId(final Long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCheckoutUrl(final String checkoutUrl) {
        this.checkoutUrl = checkoutUrl;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setDetailContent(final ContentVO detailContent) {
        this.detailContent = detailContent;
    }

    public void setDivisionType(final String divisionType) {
        this.divisionType = divisionType;
    }

    public void setExpose(final boolean expose) {
        this.expose = expose;
    }

    public void setItemId(final String itemId) {
        this.itemId = itemId;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOptionRequestUri(final String optionRequestUri) {
        this.optionRequestUri = optionRequestUri;
    }

    public void setProductId(final Long productId) {
        this.productId = productId;
    }

    // Keeps the caller's list reference, so later changes the caller makes show through
    // getPurchaseGuideOfLogistics.
    public void setPurchaseGuideOfLogistics(final List<TextAttributeVO> purchaseGuideOfLogistics) {
        this.purchaseGuideOfLogistics = purchaseGuideOfLogistics;
    }

    public void setRepresentativeImage(final ImageVO representativeImage) {
        this.representativeImage = representativeImage;
    }

    public void setSubscription(final boolean subscription) {
        this.subscription = subscription;
    }

    public void setTag(final List<String> tag) {
        this.tag = tag;
    }

    public void setUnitPriceBasis(final Integer unitPriceBasis) {
        this.unitPriceBasis = unitPriceBasis;
    }

    public void setValid(final Boolean valid) {
        this.valid = valid;
    }

    public void setWinnerVendorItemId(final Long winnerVendorItemId) {
        this.winnerVendorItemId = winnerVendorItemId;
    }
}
