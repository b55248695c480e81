/*
 * Identifies one item from a completed order through several ids (order item, item, product,
 * vendor item, category and review category), together with its name and image path.
 */
package com.telvilia.mobile.domain.review.dto;

import com.telvilia.mobile.foundation.dto.VO;

public class CompletedOrderVendorItemVO implements VO {
    private long categoryId;
    private long completedOrderVendorItemId;
    private long itemId;
    /**
     * Has no setter, unlike every other field here, so getItemImagePath returns null unless the
     * field is filled without one.
     */
    private String itemImagePath;
    private String itemName;
    private long productId;
    /**
     * Kept apart from categoryId, and nothing here ties the two values together or checks them.
     */
    private long reviewCategoryId;
    /**
     * All ids are plain longs that default to 0 when unset; no id is validated.
     */
    private long vendorItemId;

    public long getCategoryId() {
        return categoryId;
    }

    public long getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    public long getItemId() {
        return itemId;
    }

    public String getItemImagePath() {
        return itemImagePath;
    }

    public String getItemName() {
        return itemName;
    }

    public long getProductId() {
        return productId;
    }

    public long getReviewCategoryId() {
        return reviewCategoryId;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public void setCompletedOrderVendorItemId(long completedOrderVendorItemId) {
        this.completedOrderVendorItemId = completedOrderVendorItemId;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setReviewCategoryId(long reviewCategoryId) {
        this.reviewCategoryId = reviewCategoryId;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }
}
