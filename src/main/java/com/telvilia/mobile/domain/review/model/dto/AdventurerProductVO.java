/*
 * Describes one adventurer product as a ReviewVO row: ids, issue counters, display text, price and
 * an issuable flag. It reports the ADVENTURER_PRODUCT view type and uses its productId as its key.
 * Only the status, image path and product name have setters; every other field is read-only in
 * this class.
 */
package com.telvilia.mobile.domain.review.model.dto;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;

public class AdventurerProductVO implements ReviewVO {

    /**
     * Primitive ids default to 0 when never assigned.
     */
    private long adventurerId;
    private long adventurerProductId;
    /**
     * Per-product status object, separate from the status kept on AdventurerProductInfoVO.
     */
    private AdventurerStatusVO adventurerStatus;
    /**
     * Issues made so far, to be compared with maxIssueCount, the ceiling for this product.
     */
    private int issueCount;
    private int maxIssueCount;
    private long productId;
    private String productName;
    private String itemImagePath;
    private long vendorItemId;
    private String vendorItemName;
    private long price;
    /**
     * Read through issuable() rather than an is-prefixed getter.
     */
    private boolean issuable;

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

    public long getVendorItemId() {
        return vendorItemId;
    }

    public String getVendorItemName() {
        return vendorItemName;
    }

    /**
     * Returns the issuable flag as stored; it is not derived from issueCount or maxIssueCount.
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

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * The key is productId as a decimal string, e.g. 12345 gives "12345"; two entries with the
     * same productId but different adventurerProductId share a key.
     */
    @Override
    public String getKey() {
        return String.valueOf(productId);
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.ADVENTURER_PRODUCT;
    }
}
