/*
 * Carries one purchased product that can be reviewed, passed between Android components as a
 * Parcelable and shown in the review list through the ReviewVO methods. Six long ids, three
 * strings and a ReviewWriteInfoVO travel through the parcel. The Parcel constructor reads them
 * back in the same order that writeToParcel writes them, so a field added to one side must be
 * added at the same position on the other. getKey builds the row key from vendorItemId and falls
 * back to productId, and getReviewViewType ties every instance to the vendor-item selection row.
 */
package com.telvilia.mobile.domain.review.model.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.telvilia.mobile.domain.review.common.model.ReviewViewType;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewWriteInfoVO;

public class ReviewWriteProductVO implements Parcelable, ReviewVO {
    /**
     * Android finds this field by name when it unparcels, so it must stay public, static and named
     * CREATOR; it delegates each record to the protected Parcel constructor.
     */
    public static final Creator<ReviewWriteProductVO> CREATOR = new Creator<ReviewWriteProductVO>() {
        @Override
        public ReviewWriteProductVO createFromParcel(Parcel in) {
            return new ReviewWriteProductVO(in);
        }

        @Override
        public ReviewWriteProductVO[] newArray(int size) {
            return new ReviewWriteProductVO[size];
        }
    };
    /**
     * These six ids are written as plain longs, so an id that was never set crosses the parcel as
     * 0 and comes back as 0.
     */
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
     * This is the only constructor, so the class has no no-argument one. Reads mirror
     * writeToParcel: the six longs in order, then productName, itemName and itemImagePath, then
     * writeInfo through Java serialization, cast back to ReviewWriteInfoVO.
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
        // A positive vendorItemId wins, and zero or a negative value falls back to productId. For
        // example, vendorItemId 12 with productId 77 gives "12", while vendorItemId 0 with
        // productId 77 gives "77".
        return vendorItemId > 0 ? String.valueOf(vendorItemId) : String.valueOf(productId);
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
        // The value is fixed, so every product of this class is laid out as the same row type,
        // whatever its ids.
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
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the contract that the Parcel constructor reads back. Reordering a
        // single line here shifts every later value on the read side.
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
