/*
 * Rental car vendor item entry with price, stock, sold-out state, usage period and request urls.
 * It keeps quantity and oldQuantity side by side, both starting at 1 rather than 0. Nothing here
 * keeps the two equal or within stockCount, and no field is checked against another.
 */
package com.telvilia.mobile.domain.travel.data.listitem;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.widget.TravelTextAttributeVO;
import com.telvilia.mobile.domain.travel.tdp.handlebar.model.TravelHandleBarVO;
import com.telvilia.mobile.domain.travel.tdp.vo.PriceVO;

import java.util.List;

public class TravelIlpRentalCarVendorItemListItem implements TravelListItemWrapper {
    private List<List<TravelTextAttributeVO>> descriptions;
    /**
     * Null when absent, so callers must check before use.
     */
    @Nullable
    private TravelHandleBarVO handleBar;
    /**
     * The field keeps its is prefix, so its accessors are isCurrentProduct and setCurrentProduct.
     */
    private boolean isCurrentProduct;

    /**
     * May be null.
     */
    @Nullable
    private String itemId;
    /**
     * Defaults to 1; only setOldQuantity changes it, and setQuantity leaves it alone.
     */
    private int oldQuantity = 1;
    private List<String> periodIds;
    private PriceVO price;
    /**
     * Defaults to 1; nothing here blocks zero, negative or above-stock values.
     */
    private int quantity = 1;
    /**
     * Kept apart from reserveRequestUrl; nothing here builds or checks either url.
     */
    private String requestUrl;
    private String reserveRequestUrl;
    /**
     * Separate from stockCount, so a zero stock does not by itself make isSoldOut true.
     */
    private boolean soldOut;
    /**
     * Starts at 0 until set.
     */
    private int stockCount;
    private List<List<TravelTextAttributeVO>> unitPriceDescriptions;
    /**
     * Start and end of use are raw strings, with no parsing or order check between them.
     */
    private String useEndedAt;
    private String useStartedAt;
    private String vendorItemId;

    public List<List<TravelTextAttributeVO>> getDescriptions() {
        return descriptions;
    }

    @Nullable
    public TravelHandleBarVO getHandleBar() {
        return handleBar;
    }

    @Nullable
    public String getItemId() {
        return itemId;
    }

    public int getOldQuantity() {
        return oldQuantity;
    }

    public List<String> getPeriodIds() {
        return periodIds;
    }

    public PriceVO getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRequestUrl() {
        return requestUrl;
    }

    public String getReserveRequestUrl() {
        return reserveRequestUrl;
    }

    public int getStockCount() {
        return stockCount;
    }

    public List<List<TravelTextAttributeVO>> getUnitPriceDescriptions() {
        return unitPriceDescriptions;
    }

    public String getUseEndedAt() {
        return useEndedAt;
    }

    public String getUseStartedAt() {
        return useStartedAt;
    }

    public String getVendorItemId() {
        return vendorItemId;
    }

    public boolean isCurrentProduct() {
        return isCurrentProduct;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setCurrentProduct(boolean currentProduct) {
        isCurrentProduct = currentProduct;
    }

    public void setDescriptions(List<List<TravelTextAttributeVO>> descriptions) {
        this.descriptions = descriptions;
    }

    public void setHandleBar(@Nullable TravelHandleBarVO handleBar) {
        this.handleBar = handleBar;
    }

    public void setItemId(@Nullable String itemId) {
        this.itemId = itemId;
    }

    /**
     * Never touches quantity, so the two values move only through their own setters.
     */
    public void setOldQuantity(int oldQuantity) {
        this.oldQuantity = oldQuantity;
    }

    public void setPeriodIds(List<String> periodIds) {
        this.periodIds = periodIds;
    }

    public void setPrice(PriceVO price) {
        this.price = price;
    }

    /**
     * Accepts any int, including values above stockCount.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public void setReserveRequestUrl(String reserveRequestUrl) {
        this.reserveRequestUrl = reserveRequestUrl;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public void setUnitPriceDescriptions(List<List<TravelTextAttributeVO>> unitPriceDescriptions) {
        this.unitPriceDescriptions = unitPriceDescriptions;
    }

    public void setUseEndedAt(String useEndedAt) {
        this.useEndedAt = useEndedAt;
    }

    public void setUseStartedAt(String useStartedAt) {
        this.useStartedAt = useStartedAt;
    }

    public void setVendorItemId(String vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
