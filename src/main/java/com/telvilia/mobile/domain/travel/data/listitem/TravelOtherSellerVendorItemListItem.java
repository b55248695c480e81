/*
 * Describes one other seller's offer for a vendor item: shop name, price, description and unit
 * price text groups, ids, a scheme string, and sold-out, divider and current-product flags. All
 * values are plain fields that are set and read without any logic. Unlike the ILP rows, it
 * implements only the base list item interface, so its divider setter is not part of any interface
 * contract.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;

import java.util.List;

/**
 * 기타사항 : 다른사람이 판매한 특정 벤더아이템 Model Class
 */
@SuppressWarnings("unused")
public class TravelOtherSellerVendorItemListItem implements TravelListItemWrapper {

    private List<List<TravelTextAttributeVO>> descriptions;
    private boolean hasDivider;
    /**
     * The field name starts with "is", so its accessors drop that prefix: isCurrentProduct reads
     * it and setCurrentProduct writes it.
     */
    private boolean isCurrentProduct;
    private PriceVO price;
    private String productId;
    private String scheme;
    private List<TravelTextAttributeVO> shopName;
    private boolean soldOut;
    /**
     * Has the same nested shape as descriptions but is held separately, so the two text sets can
     * be filled and read independently.
     */
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions;
    private String vendorItemId;
    private String vendorItemPackageId;

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    public PriceVO getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getScheme() {
        return scheme;
    }

    public List<TravelTextAttributeVO> getShopName() {
        return shopName;
    }

    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return unitPriceDescriptions;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemPackageId() {
        return vendorItemPackageId;
    }

    public boolean isCurrentProduct() {
        return isCurrentProduct;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    /**
     * Assigns without "this." because the parameter name differs from the field name.
     */
    public void setCurrentProduct(boolean currentProduct) {
        isCurrentProduct = currentProduct;
    }

    public void setDescriptions(List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    public void setPrice(PriceVO price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setShopName(List<TravelTextAttributeVO> shopName) {
        this.shopName = shopName;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setUnitPriceDescriptions(List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setVendorItemPackageId(String vendorItemPackageId) {
        this.vendorItemPackageId = vendorItemPackageId;
    }
}
