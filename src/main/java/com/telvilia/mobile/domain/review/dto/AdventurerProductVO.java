/*
 * Describes one product item for a review list: its ids, names, image path, price, issue counts
 * and a nested status. It meets the ReviewVO contract by deriving its key from productId and
 * fixing its view type to ADVENTURER_PRODUCT. Most fields have no setter; only the status, image
 * path and product name can be changed after the object is filled.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;

public class AdventurerProductVO implements ReviewVO {
    private long adventurerId;
    private long adventurerProductId;
    private AdventurerStatusVO adventurerStatus;
    private int issueCount;
    private String itemImagePath;
    private boolean issuable;
    /**
     * Nothing here limits issueCount to at most maxIssueCount; the two are stored and returned
     * independently.
     */
    private int maxIssueCount;
    private long price;
    private long productId;
    private String productName;
    private long vendorItemId;
    private String vendorItemName;

    public long getAdventurerId() {
        return adventurerId;
    }

    public long getAdventurerProductId() {
        return adventurerProductId;
    }

    public AdventurerStatusVO getAdventurerStatus() {
        return adventurerStatus;
    }

    public int getIssueCount() {
        return issueCount;
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    @Override
    public String getKey() {
        return String.valueOf(productId);
    }

    public int getMaxIssueCount() {
        return maxIssueCount;
    }

    public long getPrice() {
        return price;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ADVENTURER_PRODUCT;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemName() {
        return vendorItemName;
    }

    /**
     * Read-only accessor without an "is" prefix; the flag has no setter.
     */
    public boolean issuable() {
        return issuable;
    }

    public void setAdventurerStatus(AdventurerStatusVO adventurerStatus) {
        this.adventurerStatus = adventurerStatus;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    /**
     * Stores into productName even though the parameter is named differently.
     */
    public void setProductName(String adventurerProductName) {
        this.productName = adventurerProductName;
    }
}
