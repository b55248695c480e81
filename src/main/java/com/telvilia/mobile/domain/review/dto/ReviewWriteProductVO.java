/*
 * Carries one purchased item that can be reviewed, as ids, names, an image path and its
 * ReviewWriteInfoVO, so it can be passed between Android components as a Parcelable and shown as a
 * list row of type REVIEW_VENDORITEM_SELECTION. The Parcel constructor and writeToParcel must
 * handle the same ten fields in the same order: six longs, three strings, then the serializable
 * write info. getKey gives each row a string identity that prefers the vendor item id and falls
 * back to the product id.
 */
package com.telvilia.mobile.domain.review.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;

public class ReviewWriteProductVO implements Parcelable, ReviewVO {

    /**
     * Android finds this public static field named CREATOR to unmarshal the class. It rebuilds
     * each instance through the protected Parcel constructor and sizes arrays for typed Parcel
     * reads.
     */
    public static final Creator<ReviewWriteProductVO> CREATOR = new Creator<ReviewWriteProductVO>() {
        @Override
        public ReviewWriteProductVO createFromParcel(Parcel source) {
            return new ReviewWriteProductVO(source);
        }

        @Override
        public ReviewWriteProductVO[] newArray(int size) {
            return new ReviewWriteProductVO[size];
        }
    };

    private long completedOrderVendorItemId;
    private long vendorItemId;
    private long deliveryDateRaw;
    private long productId;
    private long itemId;
    private long orderId;
    private String productName;
    private String itemName;
    private String itemImagePath;
    private ReviewWriteInfoVO writeInfo;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field in one method without the other shifts every later value and misreads the
     * rest of the parcel.
     */
    protected ReviewWriteProductVO(Parcel in) {
        completedOrderVendorItemId = in.readLong();
        vendorItemId = in.readLong();
        deliveryDateRaw = in.readLong();
        productId = in.readLong();
        itemId = in.readLong();
        orderId = in.readLong();
        productName = in.readString();
        itemName = in.readString();
        itemImagePath = in.readString();
        // The write info travels through Java serialization rather than as a Parcelable, so the
        // cast needs the stored object to be a ReviewWriteInfoVO or null.
        writeInfo = (ReviewWriteInfoVO) in.readSerializable();
    }

    public long getCompletedOrderVendorItemId() {
        return completedOrderVendorItemId;
    }

    public long getDeliveryDateRaw() {
        return deliveryDateRaw;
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

    @Override
    public String getKey() {
        // Uses the vendor item id only when it is positive, otherwise the product id. With
        // vendorItemId 0 and productId 42 the key is "42". With vendorItemId 7 it is "7", whatever
        // productId holds.
        if (vendorItemId > 0) {
            return String.valueOf(vendorItemId);
        }
        return String.valueOf(productId);
    }

    public long getOrderId() {
        return orderId;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    @Override
    public ReviewViewType getReviewViewType() {
        return ReviewViewType.REVIEW_VENDORITEM_SELECTION;
    }

    public long getVendorItemId() {
        return vendorItemId;
    }

    public ReviewWriteInfoVO getWriteInfo() {
        return writeInfo;
    }

    public void setCompletedOrderVendorItemId(long completedOrderVendorItemId) {
        this.completedOrderVendorItemId = completedOrderVendorItemId;
    }

    public void setDeliveryDateRaw(long deliveryDateRaw) {
        this.deliveryDateRaw = deliveryDateRaw;
    }

    public void setItemId(long itemId) {
        this.itemId = itemId;
    }

    public void setItemImagePath(String itemImagePath) {
        this.itemImagePath = itemImagePath;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setVendorItemId(long vendorItemId) {
        this.vendorItemId = vendorItemId;
    }

    public void setWriteInfo(ReviewWriteInfoVO writeInfo) {
        this.writeInfo = writeInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(completedOrderVendorItemId);
        dest.writeLong(vendorItemId);
        dest.writeLong(deliveryDateRaw);
        dest.writeLong(productId);
        dest.writeLong(itemId);
        dest.writeLong(orderId);
        dest.writeString(productName);
        dest.writeString(itemName);
        dest.writeString(itemImagePath);
        dest.writeSerializable(writeInfo);
    }
}
